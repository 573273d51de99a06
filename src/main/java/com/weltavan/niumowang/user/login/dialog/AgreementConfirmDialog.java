/*
 * Shows a non-cancelable dialog that asks the user to accept a list of agreements, each shown as a
 * clickable link inside one sentence. The agreements go into the fragment arguments in newInstance
 * and are read back in onCreate. The views are looked up in onCreateView before onViewCreated
 * fills the text and wires the buttons. Confirm notifies each listener from
 * getPositiveButtonDialogListeners, then the optional callback, then dismisses; cancel only
 * dismisses.
 */
package com.weltavan.niumowang.user.login.dialog;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltavan.module.api.entity.AgreementsEn;
import com.weltavan.module.api.entity.AgreementsItemEn;
import com.weltavan.module.utils.SpanUtils;
import com.weltavan.niumowang.app.widgets.dialog.base.BaseDialogFragment;
import com.weltavan.niumowang.app.widgets.dialog.iface.IButtonConfirmDialogListener;
import com.weltavan.niumowang.user.R;
import com.weltavan.niumowang.user.login.span.LoginAgreementClickSpan;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AgreementConfirmDialog extends BaseDialogFragment {

    private TextView confirmButton, contentText, cancelButton;

    /**
     * Not stored in the arguments, so after the fragment is recreated this is null until
     * setOnConfirmCallback is called again.
     */
    private ConfirmCallback confirmCallback = null;
    private AgreementsEn agreements = null;

    public static AgreementConfirmDialog newInstance(AgreementsEn agreements) {
        AgreementConfirmDialog agreementConfirmDialog = new AgreementConfirmDialog();
        Bundle bundle = new Bundle();
        // Stored as arguments rather than a field so the agreements survive fragment recreation
        // and are restored in onCreate.
        bundle.putSerializable("extra_key", agreements);
        agreementConfirmDialog.setArguments(bundle);
        agreementConfirmDialog.setCancelable(false);
        return agreementConfirmDialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Repeated here because the dialog object exists by this point, which
        // setCanceledOnTouchOutside needs.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Dialog_CommonTheme);
        if (getArguments() != null) {
            agreements = (AgreementsEn) getArguments().getSerializable("extra_key");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_agreement_confirm, null);
        confirmButton = view.findViewById(R.id.tvConfirm);
        contentText = view.findViewById(R.id.tvContent);
        cancelButton = view.findViewById(R.id.tvCancel);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no agreements the text keeps its layout default, but both buttons are still wired
        // below.
        if (agreements != null && agreements.getAgreements() != null) {

            // Without this movement method the click spans on agreement names would not receive
            // taps.
            contentText.setMovementMethod(LinkMovementMethod.getInstance());

            // Builds "<first> «name1» and «name2» ... <second>" with each agreement name clickable
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append(getString(R.string.login_agreement_desc_first));
            int agreementsSize = agreements.getAgreements().size();
            // With agreements A and B the text becomes first, «A», and, «B», second; with an empty
            // list only the first and second parts appear.
            if (agreementsSize > 0) {
                for (int i = 0; i < agreementsSize; i++) {
                    AgreementsItemEn agreementsItemEn = agreements.getAgreements().get(i);
                    spanUtils.append(getString(R.string.angle_quotes_left) +
                            agreementsItemEn.getAgreementName() + getString(R.string.angle_quotes_right))
                            .setClickSpan(new LoginAgreementClickSpan(getContext(), agreementsItemEn.getAgreementUrl()));
                    // The joining word goes only between items, never after the last one.
                    if (i < agreementsSize - 1) {
                        spanUtils.append(getString(R.string.text_and));
                    }
                }
            }
            spanUtils.append(getString(R.string.login_agreement_desc_second));

            contentText.setText(spanUtils.create());
        }

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                com.bytedance.applog.tracker.Tracker.onClick(v);
                for (IButtonConfirmDialogListener dialogListener : getPositiveButtonDialogListeners()) {
                    // Listeners get the request code held by the base class, so one listener can
                    // tell several dialogs apart.
                    dialogListener.onButtonConfirmClicked(mRequestCode);
                }
                if (confirmCallback != null) {
                    confirmCallback.onConfirm();
                }
                // Dismissing allows state loss so a tap arriving after the host saved its state
                // does not throw.
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                com.bytedance.applog.tracker.Tracker.onClick(v);
                // Cancel notifies neither the listeners nor the callback.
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
