/*
 * A form for editing a transfer order's delivery details (express company and tracking number) and
 * payout details (payment type, payee, bank, branch, card, location). The presenter loads the data
 * and fills the fields through setDeliveryInfo, setBankInfo, setExpress and setPaymentType. The
 * bank and location pickers report back through onActivityResult by request code. On submit, the
 * activity checks the bank fields itself for bank payments outside quick transfer, then passes
 * everything to the presenter's updateTransferOrder. The location field is shared by setBankInfo,
 * the location picker and submit. Every back action goes through a confirm dialog.
 */
package com.weltavan.niumowang.transfer.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.weltavan.module.view.toast.LuxToast;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.module.api.apiconst.PaymentTypeEnum;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.entity.api.BankEn;
import com.weltavan.niumowang.app.entity.api.LocationEn;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.widgets.MTLAlertDialog;
import com.weltavan.niumowang.transfer.R;
import com.weltavan.niumowang.transfer.contract.UpdateTransferOrderView;
import com.weltavan.niumowang.transfer.track.TransferSearchTrackUtils;
import com.weltavan.niumowang.transfer.transferorderupdate.vm.UpdateTransferOrderPresenter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UpdateTransferOrderActivity extends NMWActivity<UpdateTransferOrderPresenter> implements UpdateTransferOrderView, View.OnClickListener {
    /**
     * Same value as the literal "data" that onActivityResult reads for the chosen bank name.
     */
    public static final String KEY_DATA = "data";
    /**
     * onActivityResult matches this code to read the result as the selected bank name.
     */
    public static final int REQUEST_CODE_SELECTE_BANK = 1011;
    private static final int REQUEST_CODE_SELECT_LOCATION = 1012;

    private TextView submitView;
    private EditText expressEditText;
    private EditText expressNoEditText;
    private EditText realNameEditText;
    private EditText bankNameEditText;
    private EditText subBankNameEditText;
    private EditText bankCardEditText;
    private EditText bankAddressEditText;
    /**
     * Written by setBankInfo from the saved bank and by the location picker result, whichever runs
     * last. Submit sends it as is, and it can be null.
     */
    private LocationEn location;
    private TextView paymentTypeView;
    private TextView chooseBankView;
    public static final String KEY_LOCATION_VALUE = "address:location";

    @Override
    public void initView() {
        expressEditText = findViewById(R.id.express);
        expressNoEditText = findViewById(R.id.expressNo);
        realNameEditText = findViewById(R.id.realName);
        bankNameEditText = findViewById(R.id.bankName);
        paymentTypeView = findViewById(R.id.payment_type_name);
        chooseBankView = findViewById(R.id.choose_bank);
        subBankNameEditText = findViewById(R.id.subBankName);
        bankCardEditText = findViewById(R.id.bankCard);
        submitView = findViewById(R.id.submit);
        // Shows the location text. Submit requires it non-empty for bank payments but sends only
        // the location object, not this text.
        bankAddressEditText = findViewById(R.id.tv_bank_address);

        paymentTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                nmwPresenter.showPaymentTypeDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        chooseBankView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                nmwPresenter.showBankListDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.onlineService).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                nmwPresenter.onlineService();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.question_tag).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The text comes from the app-wide properties. The dialog cannot be cancelled, so
                // only the confirm button closes it.
                Dialog dialog = new MTLAlertDialog.Builder(getActivity())
                        .setContentText(NMWAppManager.get().getProperties().getPayBackTypeBriefDes())
                        .setContentTextColor(getContext().getResources().getColor(R.color.color_333333))
                        .setPositiveButton("确认", new MTLAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(MTLAlertDialog dialog) {
                                dialog.dismiss();
                            }
                        }).create();
                dialog.setCancelable(false);
                dialog.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        TitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The left button goes through onBackPressed, so it gets the same unsaved-changes
                // confirmation as the system back key.
                onBackPressed();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        // Runs before initListener, so text that is set synchronously while applying the defaults
        // does not reach the input-tracking watchers.
        initPaymentDefaults();
        initListener();
        // When the "expressNo" extra is true, only the express fields remain visible. A missing
        // extra defaults to false, which shows the payment section.
        if (getIntent().getBooleanExtra("expressNo", false)) {
            findViewById(R.id.paymentInfoContainer).setVisibility(View.GONE);
        } else {
            findViewById(R.id.paymentInfoContainer).setVisibility(View.VISIBLE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void initListener() {
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                submitTransferOrder();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        expressEditText.addTextChangedListener(new InputTrackWatcher("express"));
        expressNoEditText.addTextChangedListener(new InputTrackWatcher("expressNo"));
        realNameEditText.addTextChangedListener(new InputTrackWatcher("name"));
        subBankNameEditText.addTextChangedListener(new InputTrackWatcher("subBank"));
        bankCardEditText.addTextChangedListener(new InputTrackWatcher("account"));
    }

    private void initPaymentDefaults() {
        //默认为个人银行卡
        setPaymentType(PaymentTypeEnum.BANK);
        nmwPresenter.getDefaultBank();
        //默认显示银行卡信息，不显示奖励提示
        hideBankInfo(false);
        disPlayAwardPoint(false);
    }


   @Override
   public void onBackPressed() {
        // Every back action shows the dialog first. Only its confirm handler calls the superclass
        // method that actually leaves.
        showExitConfirmDialog();
    }

    private void showExitConfirmDialog() {

        new MTLAlertDialog.Builder(this).setTitle("修改的信息尚未保存，\n确认返回?")
                .setNegativeButton("确认返回"
                        , new MTLAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(MTLAlertDialog dialog) {
                                TransferSearchTrackUtils.trackClickDialogConfirm();
                                // Calls NMWActivity's onBackPressed directly, skipping this
                                // class's override so the dialog is not shown again.
                                UpdateTransferOrderActivity.super.onBackPressed();
                            }
                        }).setPositiveButton("取消", new MTLAlertDialog.OnClickListener() {
            @Override
            public void onClick(MTLAlertDialog dialog) {
                TransferSearchTrackUtils.trackClickDialogCancel();
            }
        }).create().show();
    }

    /**
     * Sends the trimmed field text to tracking after every change, tagged with the delivery screen
     * URL. For the name and account fields an empty value is sent instead of the text. Text set
     * by code also fires it, for example from setBankInfo or setExpress.
     */
    private class InputTrackWatcher implements TextWatcher {

        private String inputType;

        public InputTrackWatcher(String inputType) {
            this.inputType = inputType;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String content = s.toString().trim();
            if ("name".equals(inputType) || "account".equals(inputType)) {
                content = "";
            }
            TransferSearchTrackUtils.trackInputContent(inputType, content, MTLScreenTrackEnum.TRANSFER_ORDER_DELIVERY.getScreenUrl());
        }
    }

    private void submitTransferOrder() {
        String expressName = expressEditText.getText().toString();
        String expressNo = expressNoEditText.getText().toString();
        String realName = realNameEditText.getText().toString();
        String bankName = bankNameEditText.getText().toString();
        String bankAddress = bankAddressEditText.getText().toString();
        String subBankName = subBankNameEditText.getText().toString();
        String bankCard = bankCardEditText.getText().toString();
        // Read back from the label text, so it reflects whatever setPaymentType or the
        // payment-type dialog last displayed.
        String paymentType = paymentTypeView.getText().toString();
        boolean isQuickTransfer = nmwPresenter.isQuickTransfer();
        // Validation runs only for bank payment outside quick transfer. Other payment types, or
        // quick transfer, go to the presenter unchecked.
        if (paymentType.equals(PaymentTypeEnum.BANK.getDisplayName()) && !isQuickTransfer) {
            // All seven fields, including the express ones, must be non-empty, or submission stops
            // with a toast.
            if (StringUtils.isEmpty(expressName) || StringUtils.isEmpty(expressNo) || StringUtils.isEmpty(realName) || StringUtils.isEmpty(bankName)
                    || StringUtils.isEmpty(bankAddress) || StringUtils.isEmpty(subBankName) || StringUtils.isEmpty(bankCard)) {
                LuxToast.INSTANCE.showToast("请填写完整信息后提交");
                return;
            }

            // The length counts characters, not digits. A 16-character card passes, while 14 or 20
            // characters stop submission. A space typed inside the number also counts toward the
            // limit.
            int cardCount = bankCard.length();
            if (cardCount < 15 || cardCount > 19) {
                LuxToast.INSTANCE.showToast("银行卡必须为15到19位，请确认后提交");
                return;
            }

            if (cardCount < 15 || cardCount > 19) {
                LuxToast.INSTANCE.showToast("银行卡必须为15到19位，请确认后提交");
                return;
            }

        }
        // Quick transfer keeps express and payment type but sends null for the payee, bank,
        // branch, card and location.
        if (isQuickTransfer) {
            //一键转票，不用提交 realName，bankName ... 等信息
            nmwPresenter.updateTransferOrder(expressName, expressNo, null, null, null, null, null, paymentType);
        } else {
            // The bank address text is not passed; only the location object is, from setBankInfo
            // or the picker.
            nmwPresenter.updateTransferOrder(expressName, expressNo, realName, bankName, subBankName, bankCard, location, paymentType);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The findViewById lookups in initView and the setters depend on this layout being set.
        setContentView(R.layout.activity_transfer_update_transfer_order);
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {
        nmwPresenter.loadingData();
    }

    @Override
    protected UpdateTransferOrderPresenter createPresenter() {
        return new UpdateTransferOrderPresenter(this);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.TRANSFER_ORDER_DELIVERY;
    }

    @Override
    public void setDeliveryInfo(String receiver, String cellphone, String address) {
        ((TextView) findViewById(R.id.receiver)).setText(receiver);
        ((TextView) findViewById(R.id.cellphone)).setText(cellphone);
        ((TextView) findViewById(R.id.address)).setText(address);
    }

    @Override
    public void setBankInfo(BankEn bank) {
        // The location is taken even when the saved card number is empty, so it can replace one
        // picked earlier.
        location = bank.getBankLocal();
        // The fields are filled only for a saved bank with a non-empty card number. For example, a
        // bank with card "" keeps the typed fields but still replaces location. Setting the text
        // fires the input-tracking watchers.
        if (!bank.getBankCardNo().isEmpty()) {
            ((TextView) findViewById(R.id.realName)).setText(bank.getPayeeName());
            ((TextView) findViewById(R.id.bankName)).setText(bank.getBankName());
            ((TextView) findViewById(R.id.subBankName)).setText(bank.getSubBankName());
            ((TextView) findViewById(R.id.tv_bank_address)).setText(bank.getBankAddress());
            ((TextView) findViewById(R.id.bankCard)).setText(bank.getBankCardNo());
            // Once a saved card fills the form, the picker label switches to the choose_bank_card
            // string.
            chooseBankView.setText(getResources().getString(com.weltavan.niumowang.app.R.string.choose_bank_card));
        }
    }

    @Override
    public void hideBankInfo(Boolean hide) {

        final View bankInfoContainer = findViewById(R.id.bankInfo);
        // The Boolean is unboxed here, so the presenter must pass a non-null value.
        if (hide) {
            bankInfoContainer.setVisibility(View.GONE);
        } else {
            bankInfoContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void disPlayAwardPoint(Boolean display) {
        TextView awardTips = findViewById(R.id.awardTips);
        if (display) {
            awardTips.setVisibility(View.VISIBLE);
        } else {
            awardTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPaymentType(PaymentTypeEnum paymentType) {
        ((TextView) findViewById(R.id.payment_type_name)).setText(paymentType.getDisplayName());
    }


    @Override
    public void setExpress(String expressName, String expressNo) {
        // Setting both fields fires their tracking watchers just as typing does.
        expressEditText.setText(expressName);
        expressNoEditText.setText(expressNo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored and leave all fields unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (REQUEST_CODE_SELECTE_BANK == requestCode) {
            String bankName = data.getStringExtra("data");
            bankNameEditText.setText(bankName);
            TransferSearchTrackUtils.trackClickSelectBank(bankName);
        } else if (REQUEST_CODE_SELECT_LOCATION == requestCode) {
            // A result without the extra leaves location unchanged. If the extra is present but
            // null, location becomes null while the address field keeps its previous text.
            if (data.hasExtra(KEY_LOCATION_VALUE)) {
                location = (LocationEn) data.getSerializableExtra(KEY_LOCATION_VALUE);
                if (location != null) {
                    bankAddressEditText.setText(location.getLocation());
                    TransferSearchTrackUtils.trackSelectDistrict(location.getLocation());
                }
            }
        }
    }
}
