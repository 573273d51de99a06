/*
 * Shows a bottom-anchored dialog that lists support info entries, with a confirm button that
 * closes it. Callers use the show(FragmentManager, List) overload, which stores the list and then
 * shows the fragment. onCreateView later hands that list to the list adapter, so the list must be
 * set before the view is built. Each remaining lifecycle override calls its super method and then
 * reports the event to the SensorsData auto-track helper.
 */
package com.weltavan.niumowang.show.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.entity.internal.ShowSupportInfo;
import com.weltavan.niumowang.show.presenter.adapter.ShowDetailSupportInfoDialogAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ShowDetailSupportInfoDialog extends DialogFragment {

    /**
     * Serves as both the fragment tag and the log tag.
     */
    public static final String TAG = "ShowDetailSupportInfoDialog";

    RecyclerView recyclerView;

    public ShowDetailSupportInfoDialog() {

    }

    /**
     * Set only by show(FragmentManager, List) and read when the view is built.
     */
    List<ShowSupportInfo> supportInfos;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_CommonTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.show_detail_dialog_support_info, container);

        rootView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener(){
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The state-loss-tolerant dismissal does not throw if the click lands after the
                // host has saved its state.
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Full width with height fitted to the content, matching the window layout set in
        // onActivityCreated.
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView = rootView.findViewById(R.id.content_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(new ShowDetailSupportInfoDialogAdapter(getContext(), supportInfos));
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Window size and gravity are applied once the dialog has been built, giving a full-width
        // sheet at the bottom that closes on back or on a tap outside.
        Dialog dialog = getDialog();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); // content高度自适应
        // 设置Content底部
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    public void show(FragmentManager manager, List<ShowSupportInfo> supportInfos) {
        // If the dialog is already shown, the call is ignored, so a repeated tap neither adds a
        // second copy nor replaces its list.
        if(isAdded() && isVisible()){
            LogUtils.d(TAG, "fragment is visable");
            return;
        }
        this.supportInfos = supportInfos;
        show(manager, TAG);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
