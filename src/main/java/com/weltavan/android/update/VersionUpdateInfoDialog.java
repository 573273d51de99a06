/*
 * Full-screen, non-cancellable dialog showing a VersionEn's description, with a button that either
 * starts the download or installs the finished APK. show stores the VersionEn in the arguments,
 * and onCreate reads it back so the fragment can be recreated. For a forced update, close is
 * hidden and the dialog stays open with a disabled "下载中" button until setDownloadComplete
 * re-enables it. Otherwise the dialog dismisses once the download starts. The lifecycle overrides
 * near the end only forward events to FragmentTrackHelper.
 */
package com.weltavan.android.update;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VersionUpdateInfoDialog extends DialogFragment {
    TextView contentTv;
    TextView confirmBtn;
    VersionEn versionEn;
    View rootView;
    View closeBtn;
    boolean isDownloadComplete;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // Both flags block back-press and outside taps, so forced updates can only be left through
        // the buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_NoticeTheme);
        // Throws if the fragment was shown without going through show(FragmentManager, VersionEn),
        // since arguments would be null.
        versionEn = (VersionEn) getArguments().getSerializable("versionEn");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.update_dialog, null);
        LinearLayout.LayoutParams rootViewLayouParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(rootViewLayouParams);
        contentTv = rootView.findViewById(R.id.content_tv);
        confirmBtn = rootView.findViewById(R.id.confirm_btn);
        closeBtn = rootView.findViewById(R.id.closeBtn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                VersionUpdate.get((AppCompatActivity) getActivity()).noUpdate();
                VersionUpdateInfoDialog.this.dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // INVISIBLE rather than GONE keeps the close button's space, so the layout does not shift
        // for forced updates.
        closeBtn.setVisibility(versionEn.isForce ? View.INVISIBLE : View.VISIBLE);
        contentTv.setText(versionEn.description);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // isDownloadComplete is set only by setDownloadComplete, so the first tap always
                // starts a download.
                if (isDownloadComplete) {
                    VersionUpdate.get((AppCompatActivity) getActivity()).checkInstallApk(getActivity());
                } else {
                    VersionUpdate.get((AppCompatActivity) getActivity()).startDownload(versionEn);
                    if (!versionEn.isForce) {
                        VersionUpdateInfoDialog.this.dismissAllowingStateLoss();
                        Toast.makeText(getContext(), "正在下载，请稍后", Toast.LENGTH_LONG).show();
                    } else {
                        confirmBtn.setText("下载中");
                        confirmBtn.setEnabled(false);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return rootView;
    }

    /**
     * Touches confirmBtn, so it must be called after onCreateView has run.
     */
    public void setDownloadComplete() {
        isDownloadComplete = true;
        confirmBtn.setText("立即升级");
        confirmBtn.setEnabled(true);
    }

    public void show(FragmentManager manager, VersionEn versionEn) {
        // Skips a second show while already on screen, and skips when the manager is destroyed.
        // Exceptions from super.show, such as a state-loss error after onSaveInstanceState, are
        // ignored, so the dialog may silently not appear.
        if(isAdded() && isVisible()){
            return;
        }
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN && manager.isDestroyed() ){
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("versionEn",versionEn);
        setArguments(bundle);
        try{
            super.show(manager, "versionUpdateInfoDialog");
        }catch(Exception e){

        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
