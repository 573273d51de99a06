/*
 * A dialog anchored to the bottom of the screen that lets the user pick an ID type from a list,
 * with pull-to-refresh. newInstance packs the initial index and list into arguments. onCreate
 * reads them back, and onViewCreated builds an IdTypeAdapter from them and wires the refresh
 * layout and close button. A pull, or an empty initial list when a loading listener is already
 * set, asks that listener for data. New data can then be pushed with setAudienceIdTypeList, and
 * the spinner stopped with setRefreshing(false). A row tap records the index and forwards the
 * chosen type to the confirm listener without dismissing the dialog. Both listeners are cleared on
 * dismiss.
 */
package com.weltavan.niumowang.other.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.entity.api.UserAudienceIdTypeEn;
import com.weltavan.niumowang.app.helper.ResourceHelper;
import com.weltavan.niumowang.app.widgets.dialog.base.BaseDialogFragment;
import com.weltavan.niumowang.other.R;
import com.weltavan.niumowang.other.presenter.adapter.IdTypeAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class IdTypeChooseDialog extends BaseDialogFragment {
    SwipeRefreshLayout swipeRefreshLayout;
    private IdTypeAdapter adapter;

    private OnConfirmClickListener confirmListener;
    private OnLoadingDataListener loadingListener;

    private ArrayList<UserAudienceIdTypeEn> idTypes;
    private int selectPos = 0;

    /**
     * Runs on a pull; with no loading listener nothing is requested, and the spinner keeps showing
     * until setRefreshing(false) is called.
     */
    private void loadData() {
        if (loadingListener != null)
            loadingListener.onLoadingData();
    }

    private void onConfirmSelected(View v, UserAudienceIdTypeEn selectData) {
        // Copying the adapter's index here means a later setAudienceIdTypeList keeps the tapped
        // row checked instead of reverting to the initial one.
        selectPos = adapter.getSelectPos();
        if (confirmListener != null)
            confirmListener.onConfirmClick(selectData);
    }


    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        // Dismissing with state loss allowed avoids an exception when the host's state has already
        // been saved.
        dismissAllowingStateLoss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    private void applyRefreshing(boolean isRefresh) {
        swipeRefreshLayout.setRefreshing(isRefresh);
    }


    /**
     * @param selectPos        选中身份类型下标
     * @param audienceIdTypeEn 身份类型列表
     */
    public static IdTypeChooseDialog newInstance(int selectPos, ArrayList<UserAudienceIdTypeEn> audienceIdTypeEn) {
        IdTypeChooseDialog dialog = new IdTypeChooseDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("selectPos", selectPos);
        bundle.putSerializable("audienceIdTypeList", audienceIdTypeEn);
        dialog.setArguments(bundle);
        return dialog;
    }


    public void initSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout == null) {
            LogUtils.e("NMWDialogFragment", "swipeRefreshLayout is null");
            return;
        }
        // The spinner's end position is 64dp converted with the screen density; for example,
        // density 3.0 gives 192 pixels.
        swipeRefreshLayout.setProgressViewOffset(false, 0, (int) (64 * swipeRefreshLayout.getContext().getResources().getDisplayMetrics().density));
        // The field is set only after the null check, so setRefreshing stays a no-op when the
        // layout is missing.
        this.swipeRefreshLayout = swipeRefreshLayout;
        ResourceHelper.setSwipeRefreshLayoutColors(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this::loadData);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // Both a touch outside the dialog and the back key close it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        // Anchored to the bottom, full screen width and as tall as its content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Falls back to the first type when no index was passed.
            selectPos = getArguments().getInt("selectPos", 0);
            idTypes = (ArrayList<UserAudienceIdTypeEn>) getArguments().getSerializable("audienceIdTypeList");
            // A load is started here only if setOnLoadingDataListener was called before the
            // fragment was created, i.e. between newInstance and showing it.
            if ((idTypes == null || idTypes.isEmpty()) && loadingListener != null) {
                setRefreshing(true);
                loadingListener.onLoadingData();
            }
        }

        // The theme is applied in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.Dialog_CommonTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_audience_id_type_choose_dialog, container, false);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cleared so no callback reaches the host after dismissal; an instance shown again needs
        // both listeners set again.
        confirmListener = null;
        loadingListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.rvIdType);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setHasFixedSize(true);

        adapter = new IdTypeAdapter();
        // idTypes may still be null here; setData then leaves the list empty until
        // setAudienceIdTypeList supplies data.
        adapter.setData(idTypes, selectPos);
        recyclerView.setAdapter(adapter);

        // Each tap confirms at once; the dialog has no separate confirm step.
        adapter.setOnItemClickListener((v, selectData) -> onConfirmSelected(v, selectData));
        initSwipeRefreshLayout(view.findViewById(R.id.pullrefreshLayout));
        view.findViewById(R.id.ivClose).setOnClickListener(this::onCloseClick);
    }

    public void setAudienceIdTypeList(ArrayList<UserAudienceIdTypeEn> idTypes) {
        // Before the view exists only the field is stored, and onViewCreated uses it. Afterwards
        // the adapter is refilled, keeping the last confirmed index.
        this.idTypes = idTypes;
        if (adapter != null)
            adapter.setData(idTypes, selectPos);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setOnLoadingDataListener(OnLoadingDataListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public void setRefreshing(boolean isRefresh) {
        // Posting defers the change until the layout's message queue runs. Before the view is
        // created the layout is null and the call does nothing.
        if (swipeRefreshLayout != null) swipeRefreshLayout.post(() -> applyRefreshing(isRefresh));
    }

    public interface OnLoadingDataListener {
        void onLoadingData();
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(UserAudienceIdTypeEn idType);
    }
}
