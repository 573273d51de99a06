/*
 * Session picker shown at the bottom of the screen. A list of SeekSessionEn items and the show
 * travel in serializable arguments, onCreate reads them back, and onViewCreated lays the sessions
 * out as wrapping horizontal chips through a ShowSeekSessionAdapter. Picking a chip reports the
 * position and session to the registered listener and closes the dialog; the confirm and close
 * buttons only close it. The listener is a plain field, so it has to be set on each instance
 * before a pick can be reported.
 */
package com.weltavan.niumowang.show.view.ui.buy.seek;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.weltavan.niumowang.app.base.NMWDialogFragment;
import com.weltavan.niumowang.app.entity.api.SeekSessionEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.presenter.adapter.ShowSeekSessionAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ShowSeekSessionDialog extends NMWDialogFragment {
    private OnSessionClickListener sessionClickListener;
    /**
     * Read from the "sessionList" argument; it stays null when no arguments were set.
     */
    private ArrayList<SeekSessionEn> sessionList;
    private ShowEn show;
    private RecyclerView recyclerView;

    /**
     * The list and show are stored as Serializable, so each SeekSessionEn and the ShowEn must
     * serialize for the arguments to be saved.
     */
    public static ShowSeekSessionDialog newInstance(ArrayList<SeekSessionEn> list, ShowEn show) {
        ShowSeekSessionDialog dialog = new ShowSeekSessionDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("sessionList", list);
        bundle.putSerializable("show", show);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window dialogWindow = getDialog().getWindow();
        // The window fills the screen and anchors its content to the bottom edge.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is the normal dialog style; the look comes from Dialog_CommonTheme.
        setStyle(0, R.style.Dialog_CommonTheme);
        if (getArguments() != null) {
            sessionList = (ArrayList<SeekSessionEn>) getArguments().getSerializable("sessionList");
            show = (ShowEn) getArguments().getSerializable("show");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_show_seek_session, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rv_show_time);
        // HORIZONTAL fills each row from the start and wraps chips onto the next row when it is
        // full.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(recyclerView.getContext())
            .setOrientation(ChipsLayoutManager.HORIZONTAL)
            .build();
        // The same half window padding is used as both the horizontal and the vertical gap between
        // chips.
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(getResources().getDimensionPixelOffset(R.dimen.MTLAppMainWindowPaddingHalf),
            getResources().getDimensionPixelOffset(R.dimen.MTLAppMainWindowPaddingHalf));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(chipsLayoutManager);
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        view.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        setupSessionList(sessionList);
    }


    /**
     * Builds a new adapter on each call and hands it the list after attaching it. A pick forwards
     * to sessionClickListener, when one is set, before dismissing, so the listener runs while the
     * dialog is still added.
     */
    private void setupSessionList(List<SeekSessionEn> showTimeEn) {
        ShowSeekSessionAdapter adapter = new ShowSeekSessionAdapter();
        adapter.setOnItemListener(new ShowSeekSessionAdapter.OnSessionClickListener() {
            @Override
            public void onSessionClick(int pos, SeekSessionEn seekSessionEn) {
                // The listener is optional; without one a pick only closes the dialog.
                if (sessionClickListener != null) {
                    sessionClickListener.onSessionClick(pos, seekSessionEn);
                }
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setData(showTimeEn);
    }


    public void setOnSessionClickListener(OnSessionClickListener sessionClickListener) {
        this.sessionClickListener = sessionClickListener;
    }

    public void show(FragmentManager fragmentManager) {
        // Returns instead of showing when the dialog is already added or visible, or when either
        // side has saved state, since the fragment manager would throw on those commits.
        if (isAdded() || isVisible() || isStateSaved() || fragmentManager.isStateSaved()) return;
        show(fragmentManager, "ShowSeekSessionDialog");
    }

    public interface OnSessionClickListener {
        void onSessionClick(int position, SeekSessionEn seekSessionEn);
    }
}
