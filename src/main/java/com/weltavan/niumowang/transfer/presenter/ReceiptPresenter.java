/*
 * Collects a transfer order's payout details on the receipt screen and commits them. initIntent
 * takes the order's id and cell phone. The payment-type dialog switches the view between bank-card
 * fields and award points, and the bank fields are filled from the default bank or from the bank
 * list dialog. setLocation keeps the bank's region; submitEnable builds a fresh TransferOrderEn
 * from these values and the typed fields, and on success closes the screen with RESULT_OK. All
 * requests go through one MFHttpNet, which is cancelled on destroy.
 */
package com.weltavan.niumowang.transfer.presenter;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.module.api.apiconst.PaymentTypeEnum;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.api.BankEn;
import com.weltavan.niumowang.app.entity.api.LocationEn;
import com.weltavan.niumowang.transfer.common.data.api.TransferOrderApi;
import com.weltavan.niumowang.transfer.entity.api.TransferOrderEn;
import com.weltavan.niumowang.transfer.view.IReceiptView;
import com.weltavan.niumowang.transfer.view.dialog.ChoosePaymentTypeDialog;
import com.weltavan.niumowang.transfer.view.dialog.TransferChooseBankDialog;

import java.util.ArrayList;

/**
 * Edits where a transfer order's payout goes (bank card or award points) and commits it for the
 * order the screen was opened with ("order" extra).
 */
public class ReceiptPresenter extends NMWPresenter<IReceiptView, IBaseModel> {

    /**
     * A single client serves every request here, so onDestory can cancel all of them with one
     * cancelAll.
     */
    private final MFHttpNet httpNet = new MFHttpNet(null);
    private String transferOrderOID;
    private String cellPhone;
    private LocationEn location;

    public ReceiptPresenter(IReceiptView uiView) {
        super(uiView, null);
    }

    /**
     * A null order leaves both the id and the cell phone unset.
     */
    public void initIntent(TransferOrderEn transferOrderEn) {
        if (transferOrderEn != null) {
            transferOrderOID = transferOrderEn.getTransferOrderOID();
            cellPhone = transferOrderEn.getCellPhone();
        }
    }

    public void setLocation(LocationEn location) {
        this.location = location;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void getDefaultBank() {
        TransferOrderApi.INSTANCE.getDefaultBank(httpNet, new MFRespListener<BankEn>() {
            @Override
            public void onSuccess(@Nullable BankEn bankEn) {
                // A null default bank leaves the bank fields already shown as they were.
                if (bankEn != null) {
                    uiView.setBankInfo(bankEn);
                }
            }

            @Override
            public void onFailure(int code, @Nullable String message, @Nullable Throwable throwable) throws Throwable {
                super.onFailure(code, message, throwable);
                LuxToast.INSTANCE.showToast(message);
            }
        });
    }

    public void showBankListDialog() {
        new TransferChooseBankDialog().show(uiView.getActivityFragmentManager(), bankEn -> {
            if (bankEn != null) {
                uiView.setBankInfo(bankEn);
            }
        });
    }

    public void showPaymentTypeDialog() {
        new ChoosePaymentTypeDialog().show(uiView.getActivityFragmentManager(), type -> {
            uiView.setPaymentType(type);
            // Only BANK shows the bank fields and loads the default bank; every other type hides
            // them and shows award points instead.
            boolean bank = type == PaymentTypeEnum.BANK;
            if (bank) {
                getDefaultBank();
            }
            uiView.hideBankInfo(!bank);
            uiView.disPlayAwardPoint(!bank);
        });
    }

    /**
     * Commits the payout: the bank fields and the bank's location for a bank card, the payment
     * type named by its display name.
     */
    public void submitEnable(String realName, String bankName, String subBankName, String bankCard, String paymentType) {
        TransferOrderEn order = new TransferOrderEn();
        order.setTransferOrderOID(transferOrderOID);
        order.setRealName(realName);
        order.setBankName(bankName);
        order.setSubBankName(subBankName);
        order.setBankCard(bankCard);
        // Without a chosen location, the three region fields stay null on the submitted order.
        if (location != null) {
            order.setProvince(location.province);
            order.setCity(location.city);
            order.setDistrict(location.district);
        }
        // The payment type arrives as a display name and is matched to its enum. There is no
        // break, so a later match overwrites an earlier one, and with no match the order's payment
        // type is left null.
        for (PaymentTypeEnum type : PaymentTypeEnum.values()) {
            if (type.getDisplayName().equals(paymentType)) {
                order.setTransferPaymentType(type.getNameKey());
            }
        }
        TransferOrderApi.INSTANCE.transferOrderCommit(httpNet, order, new MFRespListener<ArrayList<BankEn>>() {
            @Override
            public void onSuccess(@Nullable ArrayList<BankEn> bankEns) {
                // RESULT_OK tells the opening screen that the payout was saved, and then this
                // screen finishes.
                LuxToast.INSTANCE.showToast("提交成功");
                uiView.getActivity().setResult(Activity.RESULT_OK);
                uiView.getActivity().finish();
            }

            @Override
            public void onFailure(int code, @Nullable String message, @Nullable Throwable throwable) throws Throwable {
                super.onFailure(code, message, throwable);
                LuxToast.INSTANCE.showToast(message);
            }
        });
    }

    @Override
    public void onDestory() {
        super.onDestory();
        httpNet.cancelAll();
    }
}
