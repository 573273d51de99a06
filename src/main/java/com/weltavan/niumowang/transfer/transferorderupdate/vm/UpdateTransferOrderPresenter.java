/*
 * Drives a screen that updates a transfer order's shipping details and, for non-quick transfers,
 * its bank details. initIntent must run first: it copies the order id, phone, express fields and
 * quick flag from the "order" extra, which later calls read. loadingData fetches delivery info and
 * pushes it to the view together with the stored express fields. Payment and bank picks go from
 * the dialogs through choosePayment and chooseBank to the view. updateTransferOrder builds a new
 * order and asks for confirmation; on confirm, the commit shows a loading dialog and, on success,
 * finishes the activity with RESULT_OK. All requests share one httpNet, which onDestory cancels.
 */
package com.weltavan.niumowang.transfer.transferorderupdate.vm;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.applog.tracker.Tracker;
import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.module.MFModuleManager;
import com.weltavan.module.api.apiconst.PaymentTypeEnum;
import com.weltavan.module.commonui.dialog.loading.MFLoadingDialog;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.api.BankEn;
import com.weltavan.niumowang.app.entity.api.LocationEn;
import com.weltavan.niumowang.transfer.common.data.api.TransferOrderApi;
import com.weltavan.niumowang.transfer.entity.api.DeliveryInfoEn;
import com.weltavan.niumowang.transfer.entity.api.TransferOrderEn;
import com.weltavan.niumowang.transfer.helper.TransferTrackHelper;
import com.weltavan.niumowang.transfer.view.dialog.ChoosePaymentTypeDialog;
import com.weltavan.niumowang.transfer.view.dialog.CustomDialog;
import com.weltavan.niumowang.transfer.view.dialog.TransferChooseBankDialog;

import java.util.ArrayList;

public class UpdateTransferOrderPresenter extends NMWPresenter<IUpdateTransferOrderView, IBaseModel> {
    /**
     * Set only by initIntent and sent unchanged with the delivery query, the commit and the
     * customer-service tracking.
     */
    private String transferOrderOID;

    /**
     * Stays false unless the passed order says otherwise; it picks which confirmation dialog
     * updateTransferOrder builds.
     */
    private boolean isQuickTransfer;

    /**
     * One client for every request here, so onDestory can cancel whatever is still pending in a
     * single call.
     */
    private final MFHttpNet httpNet = new MFHttpNet(null);
    /**
     * Order phone from the intent, shown in the quick-transfer confirmation only when it is
     * non-empty.
     */
    private String cellPhone;
    /**
     * The express fields are echoed to the view after delivery info loads, not sent to the server
     * from here.
     */
    private String express;
    private String expressNo;
    /**
     * Created on the first commit and reused for later commits from the same presenter.
     */
    private MFLoadingDialog loadingDialog;

    public UpdateTransferOrderPresenter(IUpdateTransferOrderView iUpdateTransferOrderView) {
        super(iUpdateTransferOrderView, new NMWModel(iUpdateTransferOrderView.getContext()));
    }

    /**
     * A null intent or a missing "order" extra leaves every field at its previous value.
     */
    public void initIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        TransferOrderEn transferOrderEn = (TransferOrderEn) intent.getSerializableExtra("order");
        if (transferOrderEn != null) {
            transferOrderOID = transferOrderEn.getTransferOrderOID();
            cellPhone = transferOrderEn.getCellPhone();
            express = transferOrderEn.getExpress();
            expressNo = transferOrderEn.getExpressNo();
            isQuickTransfer = transferOrderEn.isQuickTransfer();
        }
    }

    public void loadingData() {
        loadingDeliveryInfo();
    }

    /**
     * On success the receiver and phone get fixed Chinese labels, so a receiver R becomes "收件人：R".
     * A null body returns early, so setExpress is skipped as well.
     */
    private void loadingDeliveryInfo(){
        TransferOrderApi.INSTANCE.getDeliveryInfo(httpNet, transferOrderOID, new MFRespListener<DeliveryInfoEn>() {
            @Override
            public void onSuccess(@Nullable DeliveryInfoEn deliveryInfoEn) throws Throwable {
                if(deliveryInfoEn == null){
                    return;
                }
                String receiverStr = "收件人：" + deliveryInfoEn.getReceiver();
                String mobileStr = "电话：" + deliveryInfoEn.getCellphone();
                uiView.setDeliveryInfo(receiverStr, mobileStr, deliveryInfoEn.getAddress());
                uiView.setExpress(express, expressNo);
            }

            @Override
            public void onFailure(int code, @Nullable String message, @Nullable Throwable throwable) throws Throwable {
                super.onFailure(code, message, throwable);
                LuxToast.INSTANCE.showToast(message);
            }
        });
    }


    public void getDefaultBank(){
        TransferOrderApi.INSTANCE.getDefaultBank(httpNet, new MFRespListener<BankEn>() {
            @Override
            public void onSuccess(@Nullable BankEn bankEn) throws Throwable {
                chooseBank(bankEn);
            }
            @Override
            public void onFailure(int code, @Nullable String message, @Nullable Throwable throwable) throws Throwable {
                super.onFailure(code, message, throwable);
                LuxToast.INSTANCE.showToast(message);
            }
        });
    }

    /**
     * Nothing is sent until the user confirms. Province, city and district are copied only when a
     * location is given; otherwise they stay unset on the new order. A quick transfer leaves the
     * payment type unset and shows the express line plus the phone; every other order is marked as
     * bank payment and shows four lines.
     */
    public void updateTransferOrder(String expressName,
                                    String expressNumber,
                                    String realName,
                                    String bankName,
                                    String bankAddress,
                                    String bankNumber,
                                    @Nullable LocationEn locationEn,
                                    String message) {
        // A new object instead of the loaded order, so only the fields set below reach the commit;
        // the dialog listeners capture it.
        TransferOrderEn selectedOrder = new TransferOrderEn();
        selectedOrder.setTransferOrderOID(transferOrderOID);
        selectedOrder.setExpress(expressName);
        selectedOrder.setExpressNo(expressNumber);
        selectedOrder.setBankName(bankName);
        selectedOrder.setSubBankName(bankAddress);
        selectedOrder.setBankCard(bankNumber);
        selectedOrder.setRealName(realName);
        if (locationEn != null) {
            selectedOrder.setProvince(locationEn.province);
            selectedOrder.setCity(locationEn.city);
            selectedOrder.setDistrict(locationEn.district);
        }
        if (isQuickTransfer) {
            StringBuilder builder = new StringBuilder();
            // With express "A" and number "1" this line reads "发货信息：A 1".
            builder.append("发货信息：" + expressName + " " + expressNumber);
            String cellphone = this.cellPhone;
            // The phone line is added only for a non-empty phone, so an empty phone gives a
            // one-line confirmation.
            if (!cellphone.isEmpty()) {
                builder.append("\n");
                builder.append("下单手机号：" + cellphone);
            }
            CustomDialog dialog = new CustomDialog(this.uiView.getContext());
            dialog.setTitle("请确认您的信息")
                    .setContent(builder.toString())
                    .setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tracker.onClick(v);
                            // Commit first, then dismiss. Cancel only dismisses, so nothing is
                            // sent.
                            confirmUpdateTransferOrder(selectedOrder);
                            dialog.dismiss();
                        }
                    })
                    .setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tracker.onClick(v);
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else {
            // Non-quick orders are always submitted as bank payment, whatever type the dialog last
            // showed.
            selectedOrder.setTransferPaymentType(PaymentTypeEnum.BANK.getNameKey());
            String orderMsg = "发货信息：" + expressName + " " + expressNumber;
            String realNameMsg = "用户姓名：" + realName;
            // Bank name and branch are joined with no separator, so "X" and "Y" show as "XY".
            String bankNameMsg = "银行信息：" + bankName + bankAddress;
            String bankNumberMsg = "银行卡号：" + bankNumber;
            CustomDialog dialog = new CustomDialog(uiView.getContext());
            dialog.setTitle("请确认您的信息")
                    .setContent(orderMsg + "\n" + realNameMsg + "\n" + bankNameMsg + "\n" + bankNumberMsg)
                    .setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tracker.onClick(v);
                            confirmUpdateTransferOrder(selectedOrder);
                            dialog.dismiss();
                        }
                    })
                    .setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tracker.onClick(v);
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    public boolean isQuickTransfer() {
        return isQuickTransfer;
    }

    /**
     * Tracks the submit, then shows the loading dialog before the request so the user waits on it.
     * The returned bank list is not read. Success reports RESULT_OK to the caller and closes the
     * screen; failure toasts the message, hides the loading dialog and keeps the screen open for a
     * retry.
     */
    private void confirmUpdateTransferOrder(TransferOrderEn transferOrderEn) {
        TransferTrackHelper.trackClickSubmitDelivery(transferOrderEn);
        if (loadingDialog == null) {
            loadingDialog = new MFLoadingDialog();
        }
        loadingDialog.show(uiView.getActivityFragmentManager(), "loadingDialog");
        TransferOrderApi.INSTANCE.transferOrderCommit(httpNet, transferOrderEn, new MFRespListener<ArrayList<BankEn>>() {
            @Override
            public void onSuccess(@Nullable ArrayList<BankEn> bankEnList) throws Throwable {
                loadingDialog.dismiss();
                LuxToast.INSTANCE.showToast("提交成功");
                // 设置返回值
                uiView.getActivity().setResult(Activity.RESULT_OK);
                uiView.getActivity().finish();
            }
            @Override
            public void onFailure(int code, @Nullable String message, @Nullable Throwable throwable) throws Throwable {
                super.onFailure(code, message, throwable);
                LuxToast.INSTANCE.showToast(message);
                loadingDialog.dismiss();
            }
        });
    }

    public void chooseBank(BankEn bankEn) {
        // A null bank is ignored, so the last shown bank stays in place.
        if (bankEn == null) {
            return;
        }
        uiView.setBankInfo(bankEn);
    }

    /**
     * The view always gets the chosen type. Types are compared by name key, and only bank payment
     * loads the default bank, shows the bank fields and hides the award points. Any other type
     * changes nothing else here.
     */
    public void choosePayment(PaymentTypeEnum type) {
        uiView.setPaymentType(type);
        if (type.getNameKey().equals(PaymentTypeEnum.BANK.getNameKey())) {
            getDefaultBank();
            uiView.hideBankInfo(false);
            uiView.disPlayAwardPoint(false);
        }
    }

    public void showBankListDialog(){
        TransferChooseBankDialog dialog = new TransferChooseBankDialog();
        // The bank the user picks goes through chooseBank, the same path as the default bank.
        dialog.show(uiView.getActivityFragmentManager(), new TransferChooseBankDialog.DialogCallback() {
            @Override
            public void clickNext(BankEn bankEn) {
                chooseBank(bankEn);
            }
        });
    }

    public void showPaymentTypeDialog() {
        ChoosePaymentTypeDialog dialog = new ChoosePaymentTypeDialog();
        // The picked type goes through choosePayment, so picking bank also loads the default bank.
        dialog.show(uiView.getActivityFragmentManager(), new ChoosePaymentTypeDialog.DialogCallback() {
            @Override
            public void clickNext(PaymentTypeEnum type) {
                choosePayment(type);
            }
        });
    }

    public void onlineService() {
        // Opens customer service with no extra argument, then tracks the tap against this order's
        // id.
        MFModuleManager.INSTANCE.launchCustomer(getContext(), null);
        TransferTrackHelper.trackClickOnlineCustomer(transferOrderOID);
    }

    @Override
    public void onDestory() {
        super.onDestory();
        // Runs after the base teardown and cancels the requests still pending on the shared
        // client.
        httpNet.cancelAll();
    }

}
