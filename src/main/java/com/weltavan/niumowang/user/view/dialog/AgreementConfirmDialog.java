/*
 * Shows a non-cancelable dialog that asks the user to accept a set of agreements, with each
 * agreement name shown as a tappable link. newInstance stores the AgreementsEn in the arguments
 * bundle under "extra_key", and onCreate reads it back. onCreateView inflates the layout and finds
 * three text views, then onViewCreated builds the link text and wires the buttons. Confirm
 * notifies every positive-button listener from the base class with mRequestCode, then the optional
 * ConfirmCallback, then dismisses; cancel only dismisses. Cancelability is turned off in
 * newInstance and again once the dialog exists, and closing by a tap outside is also turned off.
 */
package com.weltavan.niumowang.user.view.dialog;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltavan.module.api.entity.AgreementsEn;
import com.weltavan.module.api.entity.AgreementsItemEn;
import com.weltavan.niumowang.app.util.SpannableStringUtil;
import com.weltavan.niumowang.app.widgets.dialog.base.BaseDialogFragment;
import com.weltavan.niumowang.app.widgets.dialog.iface.IButtonConfirmDialogListener;
import com.weltavan.niumowang.user.R;
import com.weltavan.niumowang.user.login.span.LoginAgreementClickSpan;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * <pre>
 * desc   : 账号协议确认 Dialog
 * </pre>
 */

public class AgreementConfirmDialog extends BaseDialogFragment {

    private TextView confirmTv,contentTv,cancelTv;
    private ConfirmCallback confirmCallback = null;
    private AgreementsEn agreements=null;

    /**
     * The agreements go into the arguments bundle rather than a field; onCreate reads them back
     * from there.
     */
    public static AgreementConfirmDialog newInstance(AgreementsEn agreementsEn) {
        AgreementConfirmDialog agreementConfirmDialog = new AgreementConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_key", agreementsEn);
        agreementConfirmDialog.setArguments(bundle);
        agreementConfirmDialog.setCancelable(false);
        return agreementConfirmDialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCancelable(false);
        // getDialog() is used after super.onActivityCreated, so the Dialog object exists when its
        // outside-touch flag is cleared.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Dialog_CommonTheme);
        if (getArguments() != null)
            agreements = (AgreementsEn) getArguments().getSerializable("extra_key");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so no parent layout params are applied to the view.
        View view = inflater.inflate(R.layout.dialog_agreement_confirm, null);
        confirmTv = view.findViewById(R.id.tvConfirm);
        contentTv = view.findViewById(R.id.tvContent);
        cancelTv    = view.findViewById(R.id.tvCancel);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // The text is replaced only when both the agreements object and its list are present;
        // otherwise contentTv keeps the text from the layout.
        if (agreements!=null&&agreements.getAgreements()!=null){
            // LinkMovementMethod is what lets the clickable spans in contentTv receive taps.
            contentTv.setMovementMethod(LinkMovementMethod.getInstance());
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(getString(R.string.login_agreement_desc_first));
            int size=agreements.getAgreements().size();
            if(size>0) {
                // Each item's name is wrapped in the quote strings and passed to
                // SpannableStringUtil.setClickableSpan with a span that carries its URL. The
                // separator string is added only when i < size-1; with three agreements, it
                // follows the first and second items but not the last.
                for (int i=0;i<size;i++) {
                    AgreementsItemEn agreementsItemEn = agreements.getAgreements().get(i);
                    String title = getString(R.string.angle_quotes_left) + agreementsItemEn.getAgreementName() + getString(R.string.angle_quotes_right);
                    SpannableStringUtil.setClickableSpan(getContext(), spannableStringBuilder, title, new LoginAgreementClickSpan(getContext(), agreementsItemEn.getAgreementUrl()));
                    if(i<size-1)
                        spannableStringBuilder.append(getString(R.string.text_and));
                }
            }
            spannableStringBuilder.append(getString(R.string.login_agreement_desc_second));
            contentTv.setText(spannableStringBuilder);
        }

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Base-class listeners run before confirmCallback, and both run before the
                // dismissal.
                for (IButtonConfirmDialogListener listener : getPositiveButtonDialogListeners()) {
                    listener.onButtonConfirmClicked(mRequestCode);
                }
                if (confirmCallback != null) {
                    confirmCallback.onConfirm();
                }
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    public void setOnConfirmCallback(ConfirmCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    public interface ConfirmCallback {
        void onConfirm();
    }
}
