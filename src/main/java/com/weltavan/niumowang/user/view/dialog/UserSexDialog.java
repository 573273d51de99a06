/*
 * Presents a bottom sheet with two choices and a cancel action, and sends the chosen value through
 * UserInfoPresenter only when it differs from the stored profile value. While the request runs, a
 * loading dialog is shown. On failure the loading dialog is hidden and the server message is
 * toasted; on success it is hidden, the SexChangeListener is called and the sheet closes. Callers
 * open it through show(FragmentManager, SexChangeListener), which supplies the listener for the
 * success path, and a sheet restored from saved state closes itself at once.
 */
package com.weltavan.niumowang.user.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.weltavan.android.utility.utils.app.ToastUtils;
import com.weltavan.niumowang.app.base.NMWDialogFragment;
import com.weltavan.niumowang.app.base.dialog.NMWLoadingDialog;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.user.R;
import com.weltavan.niumowang.user.model.impl.UserInfoPresenter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UserSexDialog extends NMWDialogFragment {
    UserInfoPresenter userPresenter;
    NMWLoadingDialog loadingDialog;
    /**
     * Set only by show(FragmentManager, SexChangeListener) and read only in the success callback
     * of updateSex.
     */
    private SexChangeListener sexChangeListener;

    private void selectMan() {
        updateSex(1);
    }

    private void selectWoman() {
        updateSex(2);
    }

    /**
     * Sends 1 from selectMan or 2 from selectWoman. If the stored detail already holds that value,
     * for example 2 stored and 2 tapped, the sheet just closes and no request is made. The loading
     * dialog is created on first use and reused for later choices.
     */
    private void updateSex(int sex) {
        if (userPresenter.getUserDetailInfo().sex == sex) {
            dismiss();
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new NMWLoadingDialog();
        }
        loadingDialog.show(getFragmentManager(), "上传中");
        userPresenter.setUserSex(sex, new ResponseListener() {
            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                // The loading dialog is hidden before the error is toasted, and the sheet stays
                // open so another choice can be made.
                if (loadingDialog != null) {
                    loadingDialog.dismissDialog();
                }
                ToastUtils.show(getContext(), s);
            }

            @Override
            public void onSuccess(Object o, String s) {
                loadingDialog.dismissDialog();
                // The listener is notified before this sheet is dismissed. Allowing state loss
                // keeps an answer that comes after the host saved its state from crashing.
                sexChangeListener.setUserSexSuccess();
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        // Full width, wrapped height and bottom gravity place the dialog as a sheet along the
        // bottom edge, and a tap outside cancels it.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_CommonTheme);
        userPresenter = new UserInfoPresenter(getContext());
        // The listener is not kept across recreation, so a restored sheet closes instead of
        // showing without it.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_dialog_sex_choose, container);
        view.findViewById(R.id.user_dialog_sex_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The inflated root is given match-parent width and wrap-content height so it spans the
        // window set up in onActivityCreated.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        view.findViewById(R.id.user_dialog_sex_man_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                selectMan();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        view.findViewById(R.id.user_dialog_sex_woman_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                selectWoman();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void show(FragmentManager fragmentManager, SexChangeListener listener) {
        // Showing is skipped when the fragment is already added, its state is saved or it is
        // detached, so repeated calls on one instance do nothing while it is showing.
        if (isAdded() || isStateSaved() || isDetached()) {
            return;
        }
        show(fragmentManager, "compensateDialog");
        this.sexChangeListener = listener;
    }

    public interface SexChangeListener {
        void setUserSexSuccess();
    }
}
