/*
 * Runs the transfer voucher form. initIntent stores the order and a flag, and loadData then
 * fetches either the account status or the e-ticket types. The bank, payment and ticket-type
 * dialogs send their picks back through chooseBank, choosePayment and setTicketType, which update
 * the view and keep the bank location and ticket type in fields. submitEnable builds a request map
 * from the form values and those fields, then shows a loading dialog. It uploads every selected
 * image in one batch, swaps the local paths for the uploaded URLs, and saves the voucher through
 * the model. A successful save finishes the activity with RESULT_OK, and any failure closes the
 * dialog and shows a toast.
 */
package com.weltavan.niumowang.transfer.transfervoucher.vm;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.chenenyu.router.Router;
import com.weltavan.module.MFAccountService;
import com.weltavan.module.api.apiconst.PaymentTypeEnum;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.network.uploadfile.UploadFileImpl;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.base.dialog.NMWLoadingDialog;
import com.weltavan.niumowang.app.entity.api.BankEn;
import com.weltavan.niumowang.app.entity.api.LocationEn;
import com.weltavan.niumowang.transfer.entity.api.TransferAccountEn;
import com.weltavan.niumowang.transfer.entity.api.TransferInfoEn;
import com.weltavan.niumowang.transfer.entity.api.TransferOrderEn;
import com.weltavan.niumowang.transfer.entity.api.VoucherTicketEn;
import com.weltavan.niumowang.transfer.entity.internal.TicketTypeBundle;
import com.weltavan.niumowang.transfer.view.dialog.ChoosePaymentTypeDialog;
import com.weltavan.niumowang.transfer.view.dialog.TransferChooseBankDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VoucherPresenter extends NMWPresenter<IVoucherView, IVoucherModel> {

    /**
     * Set only by initIntent. loadData returns early while it is null, and getCellPhone and
     * submitEnable read it without a check.
     */
    private TransferOrderEn transferOrder;
    /**
     * Created lazily by initLoadingDialog and reused for every submission. dismissDialog does
     * nothing while it is still null.
     */
    private NMWLoadingDialog loadingDialog;
    /**
     * Comes from the chosen bank's location in chooseBank. When it is null, submitEnable sends no
     * province, city or district.
     */
    private LocationEn location;
    /**
     * Set through setTicketType. Its code is sent as ticketType only when it is non-null.
     */
    private TransferInfoEn.Type ticketType;
    /**
     * Picks the loadData path: true loads the account status, and false loads the e-ticket types.
     */
    private boolean isSupportTransfer = false;

    public VoucherPresenter(IVoucherView iView) {
        super(iView, new VoucherModel(iView.getContext()));
    }

    private final UploadFileImpl uploadFileImpl = new UploadFileImpl();

    /**
     * Must run before loadData, submitEnable and getCellPhone, because all three read the stored
     * order.
     */
    public void initIntent(TransferOrderEn transferOrder, boolean isSupportTransfer) {
        this.transferOrder = transferOrder;
        this.isSupportTransfer = isSupportTransfer;
    }

    public void loadData() {
        if (transferOrder == null) return;

        if (isSupportTransfer) {
            loadAccount();
        } else {
            loadETicketType();
        }
    }

    private void loadETicketType() {
        model.loadETicketType(new MFRespListener<ArrayList<TransferInfoEn.Type>>() {
            @Override
            public void onSuccess(@Nullable ArrayList<TransferInfoEn.Type> data) {

            }
        });

    }

    private void loadAccount() {
        // The account request is keyed by the order's id, and the result, which may be null, goes
        // straight to the view.
        model.loadAccount(transferOrder.getTransferOrderOID(), new MFRespListener<TransferAccountEn>() {
            @Override
            public void onSuccess(@Nullable TransferAccountEn data) {
                uiView.setAccountStatus(data);
            }
        });
    }

    /**
     * Any exception while filling the map, such as one from a null transferOrder, shows its
     * message as a toast. The method then stops before the dialog opens or any upload starts. Keys
     * with no value are left out: there is no ticket id or method without a ticket, and no
     * province fields without a location.
     */
    public void submitEnable(String realName, String bankName, String subBankName, String bankCardNo, String originalOrderNo,
                             String smsData, String accountNo, String bankAccountName, String paymentMethod,
                             @Nullable List<String> smsImageList, @Nullable List<String> orderImageList,
                             @Nullable List<String> paymentImageList) {
        HashMap<String, Object> params = new HashMap<>();
        try {
            params.put("transferOrderId", transferOrder.getTransferOrderOID());
            VoucherTicketEn transferOrderTicket = transferOrder.getTransferOrderTicket();
            if (transferOrderTicket != null) {
                params.put("transferOrderTicketId", transferOrderTicket.getTransferOrderTicketId());
                VoucherTicketEn.TransferMethodEnum transferMethod = transferOrderTicket.getTransferMethod();
                if (transferMethod != null) {
                    params.put("transferMethod", transferMethod.name());
                }
            }
            params.put("userId", NMWAppManager.get().getLoginUserId());
            params.put("userName", MFAccountService.INSTANCE.getLoginNickName());
            params.put("realName", realName);
            params.put("bankName", bankName);
            params.put("subBankName", subBankName);
            params.put("card", bankCardNo);
            params.put("account", accountNo);
            params.put("secretNo", bankAccountName);
            // paymentMethod is matched against display names, but the server receives the name
            // key. A value that matches neither BANK nor AWARD_POINT leaves transferPaymentType
            // out of the map.
            if (PaymentTypeEnum.BANK.getDisplayName().equals(paymentMethod)) {
                params.put("transferPaymentType", PaymentTypeEnum.BANK.getNameKey());
            } else if (PaymentTypeEnum.AWARD_POINT.getDisplayName().equals(paymentMethod)) {
                params.put("transferPaymentType", PaymentTypeEnum.AWARD_POINT.getNameKey());
            }
            params.put("originalOrderNo", originalOrderNo);
            if (ticketType != null) {
                params.put("ticketType", ticketType.getCode());
            }
            params.put("smsMsg", smsData);

            if (location != null) {
                params.put("province", location.province);
                params.put("city", location.city);
                params.put("district", location.district);
            }
        } catch (Exception e) {
            LuxToast.INSTANCE.showToast(e.getMessage());
            return;
        }
        // The dialog stays up through both the upload and the save. Each failure path and the
        // successful save dismiss it.
        initLoadingDialog();
        loadingDialog.show(uiView.getActivityFragmentManager(), "发布中");
        startUploadImage(params, smsImageList, orderImageList, paymentImageList);
    }

    private void startUploadImage(HashMap<String, Object> params, List<String> smsImageList, List<String> orderImageList,
                                  List<String> paymentImageList) {
        // All three groups go up in one batch, in the order sms, order, payment. Example: sms [a],
        // order [b, c] and an empty payment list give [a, b, c].
        List<String> sourceList = new ArrayList<>();
        if (ArrayUtils.isNotEmpty(smsImageList)) {
            sourceList.addAll(smsImageList);
        }
        if (ArrayUtils.isNotEmpty(orderImageList)) {
            sourceList.addAll(orderImageList);
        }
        if (ArrayUtils.isNotEmpty(paymentImageList)) {
            sourceList.addAll(paymentImageList);
        }


        // The success callback gets a map from each local path to its uploaded URL, and each group
        // is rebuilt from it in its own order. Continuing the example, if a, b and c map to u1, u2
        // and u3, params gets smsImgList [u1] and orderImgList [u2, u3], with no presentImgList
        // key.
        uploadFileImpl.uploadImageMap(sourceList, "TRANSFER_ORDER", stringStringMap -> {
            if (ArrayUtils.isNotEmpty(smsImageList)) {
                List<String> imgList = new ArrayList<>();
                for (String url : smsImageList) {
                    imgList.add(stringStringMap.get(url));
                }
                params.put("smsImgList", imgList);
            }
            if (ArrayUtils.isNotEmpty(orderImageList)) {
                List<String> imgList = new ArrayList<>();
                for (String url : orderImageList) {
                    imgList.add(stringStringMap.get(url));
                }
                params.put("orderImgList", imgList);
            }
            if (ArrayUtils.isNotEmpty(paymentImageList)) {
                List<String> imgList = new ArrayList<>();
                for (String url : paymentImageList) {
                    imgList.add(stringStringMap.get(url));
                }
                params.put("presentImgList", imgList);
            }

            // Saving starts only after this callback has put the uploaded URLs into params, so the
            // save request carries URLs rather than local paths.
            saveVoucher(params);
            return null;
        }, s -> {
            dismissDialog();
            LuxToast.INSTANCE.showToast(s);
            return null;
        });
    }

    private void saveVoucher(HashMap<String, Object> params) {
        model.saveVoucher(params, new MFRespListener<Object>() {
            @Override
            public void onSuccess(@Nullable Object data) {
                Activity activity = uiView.getActivity();
                // If the activity is gone or finishing, nothing else runs, and that includes
                // dismissing the dialog.
                if (activity == null || activity.isFinishing()) return;

                dismissDialog();

                // RESULT_OK tells the screen that started this one that the voucher was saved.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }

            @Override
            public void onFailure(int i, @Nullable String s, @Nullable Throwable throwable) throws Throwable {
                super.onFailure(i, s, throwable);
                LuxToast.INSTANCE.showToast(s);
                dismissDialog();
            }
        });
    }


    /**
     * Dismissing a dialog that is still visible, added or state-saved keeps the show call that
     * follows from attaching the same fragment instance a second time.
     */
    private void initLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new NMWLoadingDialog();
        }
        if (loadingDialog.isVisible() || loadingDialog.isAdded() || loadingDialog.isStateSaved()) {
            dismissDialog();
        }
    }

    private void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    /**
     * On success the returned bank goes through chooseBank. A non-null result therefore fills in
     * the bank fields and sets the location used at submit time.
     */
    public void getDefaultBank() {
        model.getDefaultBank(new MFRespListener<BankEn>() {
            @Override
            public void onSuccess(@Nullable BankEn data) {
                chooseBank(data);
            }

            @Override
            public void onFailure(int i, @Nullable String s, @Nullable Throwable throwable) throws Throwable {
                super.onFailure(i, s, throwable);
                LuxToast.INSTANCE.showToast(s);
            }
        });
    }

    public void chooseBank(BankEn bank) {
        // A null bank leaves both the view and the stored location unchanged.
        if (bank == null) {
            return;
        }
        uiView.setBankInfo(bank);
        setLocation(bank.getBankLocal());
    }

    /**
     * Only BANK and AWARD_POINT switch the visible sections, and any other type just updates the
     * displayed payment type. Choosing BANK also requests the default bank, so the bank fields
     * fill in when that request returns.
     */
    public void choosePayment(PaymentTypeEnum type) {
        uiView.setPaymentType(type);
        if (type.getNameKey().equals(PaymentTypeEnum.BANK.getNameKey())) {
            getDefaultBank();
            uiView.hideBankInfo(false);
            uiView.disPlayAwardPoint(false);

        } else if (type.getNameKey().equals(PaymentTypeEnum.AWARD_POINT.getNameKey())) {
            uiView.hideBankInfo(true);
            uiView.disPlayAwardPoint(true);

        }
    }

    public void setLocation(LocationEn location) {
        this.location = location;
    }

    public void showBankListDialog() {
        new TransferChooseBankDialog().show(uiView.getActivityFragmentManager(), new TransferChooseBankDialog.DialogCallback() {

            @Override
            public void clickNext(BankEn bank) {
                chooseBank(bank);
            }
        });
    }

    public void showPaymentTypeDialog() {
        new ChoosePaymentTypeDialog().show(uiView.getActivityFragmentManager(), new ChoosePaymentTypeDialog.DialogCallback() {
            @Override
            public void clickNext(PaymentTypeEnum type) {
                choosePayment(type);
            }

        });
    }

    /**
     * Nothing opens when the model's list is empty. The route leads to SelectTicketTypeActivity,
     * which returns the chosen type under the "ticketType" extra for request code 105.
     */
    public void gotoSelectTicketType() {
        List<TransferInfoEn.Type> typeList = model.getTicketTypeList();
        if (ArrayUtils.isEmpty(typeList)) return;

        Router.build("transfer_eticket_type")
                .with("ticketTypeList", new TicketTypeBundle(typeList))
                .requestCode(105)
                .go(uiView.getContext());
    }

    public String getCellPhone() {
        return transferOrder.getCellPhone();
    }

    /**
     * The stored type is read only when submitEnable builds its map.
     */
    public void setTicketType(TransferInfoEn.Type type) {
        ticketType = type;
    }
}
