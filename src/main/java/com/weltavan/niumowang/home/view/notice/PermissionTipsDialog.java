/*
 * A confirm-only dialog fragment that the user cannot dismiss with back or an outside touch.
 * Tapping the confirm button runs the optional callback registered through setOnConfirmCallback,
 * then dismisses the dialog. The button is found in onCreateView and gets its listener in
 * onViewCreated, which runs after it, so the field is already set when used.
 */
package com.weltavan.niumowang.home.view.notice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltavan.niumowang.app.widgets.dialog.base.BaseDialogFragment;
import com.weltavan.niumowang.home.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PermissionTipsDialog extends BaseDialogFragment {
    /**
     * Optional, and may stay null; the click handler checks it before use.
     */
    private OnConfirmCallback confirmCallback = null;
    private TextView confirmButton;

    public static PermissionTipsDialog newInstance() {
        PermissionTipsDialog dialog = new PermissionTipsDialog();
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCancelable(false);
        // getDialog() returns a dialog only once the fragment has built it, so disabling outside
        // touches has to happen here rather than in newInstance.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Dialog_CommonTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout params from the XML are not applied
        // against a container.
        View rootView = inflater.inflate(R.layout.dialog_permission_tips, null);
        confirmButton = (TextView) rootView.findViewById(R.id.confirm);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The callback runs before the dismiss, so the dialog is still showing while it
                // executes.
                if (confirmCallback != null) confirmCallback.onConfirm();
                // dismissAllowingStateLoss lets the dismiss go through even after the host has
                // saved its state.
                PermissionTipsDialog.this.dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public interface OnConfirmCallback {
        void onConfirm();
    }

    public void setOnConfirmCallback(OnConfirmCallback onConfirmCallback) {
        confirmCallback = onConfirmCallback;
    }
}
