/*
 * Shows a two-button dialog fragment built from the dialog_close_notification layout. onCreateView
 * inflates that layout without attaching it, because the fragment attaches the returned view
 * itself, and then wires the confirm and cancel texts. Both buttons dismiss the dialog. Confirm
 * first sets the close-notice preference flag and calls the notification helper.
 */
package com.weltavan.niumowang.user.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.weltavan.niumowang.app.base.NMWDialogFragment;
import com.weltavan.niumowang.app.helper.MtlNotificationHelper;
import com.weltavan.niumowang.app.util.SpUtils;
import com.weltavan.niumowang.user.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 关闭消息通知的弹窗
 *
 */

public class CloseNotificationDialog extends NMWDialogFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_close_notification, container, false);
        view.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // getContext is read here before dismiss is called, while the fragment is still
                // shown.
                SpUtils.setCloseNotice(getContext(), true);
                MtlNotificationHelper.toOpenNotification(getContext());
                dismiss();
                // The click is reported to the Sensors analytics helper after the dialog's own
                // work.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Cancel only dismisses and leaves the close-notice flag as it was.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }
}
