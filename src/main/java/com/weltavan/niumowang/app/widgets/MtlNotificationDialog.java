/*
 * Dialog asking the user to turn on notifications, shown through the priority dialog base class.
 * The open button passes the host activity to MtlNotificationHelper and then dismisses; the close
 * button only dismisses.
 */
package com.weltavan.niumowang.app.widgets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.weltavan.niumowang.app.R;
import com.weltavan.niumowang.app.base.dialog.prioritydialog.AbstractPriorityDialogFragment;
import com.weltavan.niumowang.app.helper.MtlNotificationHelper;

public class MtlNotificationDialog extends AbstractPriorityDialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here in onCreate, before the dialog is built, for the untitled theme
        // to take effect.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_NoticeTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mtl_dialog_open_notification, container, false);
        view.findViewById(R.id.open_notification_btn).setOnClickListener(v -> {
            MtlNotificationHelper.toOpenNotification(getActivity());
            dismiss();
        });
        view.findViewById(R.id.close_btn).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public int getPriority() {
        // Priority value that the base class reads.
        return 2;
    }
}
