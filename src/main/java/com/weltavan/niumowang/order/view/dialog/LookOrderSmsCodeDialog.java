/*
 * Shows a full-screen dialog with a code string, a tappable customer-service phone number and a
 * close button, and styles the code as a success when asked. show stores the code and flag in
 * plain fields, then adds the fragment under a fixed tag. onCreateView inflates the layout and
 * wires the phone span and the close listener. onActivityCreated runs after the views exist, so it
 * is where the stored code is copied into the view and the success styling is applied.
 */
package com.weltavan.niumowang.order.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.base.NMWDialogFragment;
import com.weltavan.niumowang.app.widgets.CellphoneClickSpan;
import com.weltavan.niumowang.order.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LookOrderSmsCodeDialog extends NMWDialogFragment {
    View rootView;
    TextView smsCodeView;
    TextView serviceTelephoneView;
    TextView closeView;
    TextView smsCodeCoverView;

    /**
     * Set by show before the fragment is added and read in onActivityCreated; these values are not
     * put into the argument bundle.
     */
    String smsCode;
    boolean isSuccess;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // Tapping outside the dialog does not dismiss it, so the close button is the on-screen way
        // out.
        dialog.setCanceledOnTouchOutside(false);
        // Stretches the window to fill the screen in both directions, matching the MATCH_PARENT
        // params given to the root view.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        if (smsCodeView != null) {
            smsCodeView.setText(smsCode);
        }
        // Only the success case changes the look: text color, background and a visible cover view.
        // Otherwise the layout's defaults stay.
        if (isSuccess) {
            smsCodeView.setTextColor(getResources().getColor(R.color.order_look_sms_success_text_color));
            smsCodeView.setBackgroundColor(getResources().getColor(R.color.order_look_sms_success_text_bg));
            smsCodeCoverView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NMWDialog_fadeTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent drops the root layout params from the XML, which is why
        // explicit MATCH_PARENT params are set right after.
        rootView = inflater.inflate(R.layout.order_layout_look_order_smscode, null);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(p);
        smsCodeView = rootView.findViewById(R.id.smsCode);
        serviceTelephoneView = rootView.findViewById(R.id.serviceTelephone);
        closeView = rootView.findViewById(R.id.closeBtn);
        smsCodeCoverView = rootView.findViewById(R.id.smsCodeCover);
        // Without LinkMovementMethod the TextView would not pass taps to the clickable span set
        // below.
        serviceTelephoneView.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spannableString = new SpannableString(NMWAppManager.get().getProperties().getCustomerPhone());
        // The span runs from 0 to the full length, so a tap anywhere on the phone number reaches
        // CellphoneClickSpan.
        spannableString.setSpan(new CellphoneClickSpan(getContext(), NMWAppManager.get().getProperties().getCustomerPhone(), ""),
                0,
                spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        serviceTelephoneView.setText(spannableString);
        if (closeView != null) {
            closeView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // dismissAllowingStateLoss does not throw if the host has already saved its
                    // state, which plain dismiss would.
                    dismissAllowingStateLoss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        return rootView;
    }

    public void show(FragmentManager fragmentManager, String smsCode, boolean isSuccess) {
        this.smsCode = smsCode;
        this.isSuccess = isSuccess;
        // The tag check keeps a second copy from stacking. The fields above are still set on this
        // instance even when it is not shown.
        if (fragmentManager.findFragmentByTag("lookSmsCodeDialog") == null) {
            show(fragmentManager, "lookSmsCodeDialog");
        }
    }
}
