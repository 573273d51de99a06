/*
 * Shows a confirmation step before a code is displayed. Confirm dismisses this dialog and opens a
 * LookOrderSmsCodeDialog, passing orderNo as the code text along with showSuccess. Cancel only
 * dismisses. show stores its values in fields and adds the fragment under a fixed tag only when no
 * fragment with that tag is attached.
 */
package com.weltavan.niumowang.order.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.weltavan.niumowang.app.base.NMWDialogFragment;
import com.weltavan.niumowang.order.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LookOrderSmsCodePreDialog extends NMWDialogFragment {
    private View rootView;
    /**
     * Passed to LookOrderSmsCodeDialog as the text it displays when confirm is tapped.
     */
    String orderNo;
    boolean showSuccess;
    String ticketName;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // Outside taps do not dismiss, so the user has to choose confirm or cancel.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NMWDialog_fadeTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null parent means the XML root params are ignored, hence the MATCH_PARENT params set
        // next.
        rootView = inflater.inflate(R.layout.order_layout_look_order_smscode_pre, null);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(p);
        rootView.findViewById(R.id.comfirm_btn).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Dismisses first, then shows the next dialog through this fragment's manager,
                // which is still available inside the click while the fragment is attached.
                dismissAllowingStateLoss();
                LookOrderSmsCodeDialog lookOrderSmsCodeDialog = new LookOrderSmsCodeDialog();
                lookOrderSmsCodeDialog.show(getFragmentManager(), orderNo, showSuccess);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        rootView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        TextView titleView = rootView.findViewById(R.id.smscode_pre_content_tv);
        // Fixed warning text: the numeric code is only used when collecting tickets and must not
        // be sent to anyone else.
        String message = "数字码仅在取票时使用,\n请不要发送给他人。";

        titleView.setText(message);
        return rootView;
    }

    public void show(FragmentManager fragmentManager, String orderNo, String ticketName, boolean showSuccess) {
        this.orderNo = orderNo;
        this.showSuccess = showSuccess;
        this.ticketName = ticketName;
        // Guards against adding a duplicate while one with this tag is already attached.
        if (fragmentManager.findFragmentByTag("lookSmsCodePreDialog") == null) {
            show(fragmentManager, "lookSmsCodePreDialog");
        }
    }

}
