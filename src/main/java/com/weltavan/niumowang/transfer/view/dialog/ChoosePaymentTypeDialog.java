/*
 * Shows a bottom-anchored sheet that lets the user pay by bank card or by award points, and
 * reports the pick to a caller-supplied DialogCallback. The caller opens it with
 * show(FragmentManager, DialogCallback), which stores the callback before the fragment is shown.
 * onViewCreated then wires the rows, and onActivityCreated sizes and places the window. Each row
 * tap records the choice, passes it to the callback if one is set, and dismisses.
 */
package com.weltavan.niumowang.transfer.view.dialog;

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

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.module.api.apiconst.PaymentTypeEnum;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.base.NMWDialogFragment;

import mf.common.res.R;

public class ChoosePaymentTypeDialog extends NMWDialogFragment {
    /**
     * Holds the last row picked; in this class it is set just before the callback call and only
     * read to pass to it.
     */
    PaymentTypeEnum choosePaymentType;
    private DialogCallback callback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CommonDialog_CommonTheme);
    }

    /**
     * Open the dialog through this overload so callback is set. The row handlers skip it when it is
     * null, as after the dialog is recreated.
     */
    public void show(FragmentManager fragmentManager, DialogCallback callback) {
        this.callback = callback;
        show(fragmentManager, "TransferChooseBankDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.weltavan.niumowang.transfer.R.layout.transfer_choose_payment_type_dialog, container, false);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The award point row shows only when the app properties enable magic payment; when it is
        // GONE it takes no space and cannot be tapped, so only the bank row remains.
        if (NMWAppManager.get().getProperties().isSupportMagicPayment()) {
            view.findViewById(com.weltavan.niumowang.transfer.R.id.awardPointLl).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(com.weltavan.niumowang.transfer.R.id.awardPointLl).setVisibility(View.GONE);
        }
        // Close dismisses without calling the callback, so the caller receives no choice in that
        // case.
        view.findViewById(com.weltavan.niumowang.transfer.R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                dismiss();
            }
        });
        view.findViewById(com.weltavan.niumowang.transfer.R.id.bankTypeLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                choosePaymentType = PaymentTypeEnum.BANK;
                if (callback != null) {
                    callback.clickNext(choosePaymentType);
                }
                dismiss();
            }
        });
        view.findViewById(com.weltavan.niumowang.transfer.R.id.awardPointLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                choosePaymentType = PaymentTypeEnum.AWARD_POINT;
                if (callback != null) {
                    callback.clickNext(choosePaymentType);
                }
                dismiss();
            }
        });
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() must be non-null here, as it is while the fragment shows as a dialog. The
        // window is stretched to full width, wraps its height and is pinned to the bottom, and a
        // tap outside or back closes it.
        Dialog dialog = getDialog();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Receives BANK or AWARD_POINT once per pick, before the dialog dismisses.
     */
    public interface DialogCallback {
        void clickNext(PaymentTypeEnum paymentType);
    }

}
