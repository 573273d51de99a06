/*
 * Bottom sheet dialog that shows a show's purchase notes in one of two forms. Callers open it
 * through one of the `show` overloads, which store the show and its content before the fragment is
 * added. When `onCreateView` runs, `showEn.isShowDescription` picks the mode: a list of tip
 * entries in a RecyclerView, fetched through `TipInfoPresenter` when no list was given, or a
 * numbered plain-text block. `onCreate` creates the presenter before any fetch can start, and
 * `onDetach` cancels the request.
 */
package com.weltavan.niumowang.show.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.android.utility.utils.app.ToastUtils;
import com.weltavan.niumowang.app.base.NMWDialogFragment;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.common.data.api.entity.ShowBuyTipInfoEn;
import com.weltavan.niumowang.show.showdetail.adapter.TipInfosAdapter;
import com.weltavan.niumowang.show.showdetail.TipInfoPresenter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ShowDetailTipInfoDialog extends NMWDialogFragment {
    public static final String TAG = "ShowDetailTipInfoDialog";

    /**
     * Set only by the `show` overloads and not saved in any bundle.
     */
    ShowEn showEn;
    TextView titleView;
    private View contentLayout;
    RecyclerView recyclerView;

    TipInfoPresenter tipInfoPresenter;

    private String tipContent;
    TextView contentView;
    /**
     * Holds tips passed in by the caller; while it is null, list mode loads them over the network
     * instead.
     */
    private List<ShowBuyTipInfoEn> tipInfoList;

    private void loadTipInfos() {
        tipInfoPresenter.loadShowTipInfos(showEn.getShowOID(), new ResponseListener<List<ShowBuyTipInfoEn>>() {
            @Override
            public void onFailure(int httpCode, String errCode, Throwable error) {
                // On failure the error code is shown in a toast; the list stays empty.
                ToastUtils.show(getContext(), errCode);
            }

            @Override
            public void onSuccess(List<ShowBuyTipInfoEn> ens, String t) {
                // A null result leaves the RecyclerView without an adapter.
                if (ens != null) {
                    recyclerView.setAdapter(new TipInfosAdapter(getContext(), ens));
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog can be closed by back or by touching outside it, as well as by the confirm
        // button.
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();

        // Full width, height fitted to the content, anchored at the bottom.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.Dialog_CommonTheme);
        // Built in `onCreate`, so it exists before `onCreateView` may call `loadTipInfos` and
        // before `onDetach` cancels through it.
        tipInfoPresenter = new TipInfoPresenter(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.show_detail_dialog_tip_info, container);
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        titleView = view.findViewById(R.id.title_tv);
        contentLayout = view.findViewById(R.id.contentLayout);
        // A dialog recreated by the system without show(...) has no showEn and is closed.
        if (showEn == null) {
            dismissAllowingStateLoss();
            return view;
        }
        // The mode comes from the show's flag, not from which `show` overload was called, so list
        // mode ignores `tipContent` and text mode ignores `tipInfoList`.
        if (showEn.isShowDescription) {
            recyclerView = view.findViewById(R.id.recyclerView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            titleView.setText("购票须知");
            if (tipInfoList != null) {
                recyclerView.setAdapter(new TipInfosAdapter(getContext(), tipInfoList));
            } else {
                loadTipInfos();
            }
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            contentView = view.findViewById(R.id.content);
            contentView.setText(tipContent);
            titleView.setText("购票提示");
            contentLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onDetach() {
        // Cancels any tip request still pending from `loadTipInfos` before the fragment detaches.
        tipInfoPresenter.cancelHttpRequest();
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returns without changing any state if the dialog is already added and visible.
     */
    public void show(FragmentManager fragmentManager, ShowEn showEn, String[] tipInfos) {
        if (this.isAdded() && this.isVisible()) {
            LogUtils.d(TAG, "fragment is visable");
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < tipInfos.length; i++) {
            // Entries are numbered from 1 and separated by blank lines; for {"A","B"} the text is
            // "1、A\n\n2、B" once `trim` drops the trailing newlines.
            stringBuilder.append(i + 1).append("、").append(tipInfos[i]).append("\n\n");
        }
        this.tipContent = stringBuilder.toString().trim();
        this.showEn = showEn;
        show(fragmentManager, TAG);
    }

    public void show(FragmentManager fragmentManager, ShowEn showEn, List<ShowBuyTipInfoEn> tipInfos) {
        if (this.isAdded() && this.isVisible()) {
            LogUtils.d(TAG, "fragment is visable");
            return;
        }
        // Storing the list here lets `onCreateView` bind it directly and skip the network fetch.
        tipInfoList = tipInfos;
        this.showEn = showEn;
        show(fragmentManager, TAG);
    }
}
