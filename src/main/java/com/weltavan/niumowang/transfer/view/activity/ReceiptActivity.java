/*
 * Screen reached through the "transfer_receipt_edit" route where the user chooses a payment type
 * and enters the bank account that should receive the money. initView wires the listeners and
 * prefills the fields from the serialized "order" extra. It then passes that order to the
 * presenter and defaults to bank payment, which asks the presenter for a default bank. On submit,
 * the trimmed field values are validated, but only for bank payment, and then shown in a
 * confirmation dialog; confirming hands them to presenter.submitEnable. The presenter updates the
 * screen through setBankInfo, setPaymentType, hideBankInfo and disPlayAwardPoint.
 */
package com.weltavan.niumowang.transfer.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.weltavan.module.MFModuleManager;
import com.weltavan.module.view.toast.LuxToast;

import com.chenenyu.router.annotation.Route;
import com.hjq.bar.OnTitleBarListener;
import com.weltavan.module.api.apiconst.PaymentTypeEnum;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.entity.api.BankEn;
import com.weltavan.niumowang.app.entity.api.LocationEn;
import com.weltavan.niumowang.app.util.NMWViewUtils;
import com.weltavan.niumowang.app.util.StringUtil;
import com.weltavan.niumowang.app.widgets.MTLAlertDialog;
import com.weltavan.niumowang.transfer.R;
import com.weltavan.niumowang.transfer.databinding.ActivityReceiptBinding;
import com.weltavan.niumowang.transfer.entity.api.TransferOrderEn;
import com.weltavan.niumowang.transfer.presenter.ReceiptPresenter;
import com.weltavan.niumowang.transfer.view.IReceiptView;
import com.weltavan.niumowang.transfer.view.dialog.CustomDialog;

@Route(value = {"transfer_receipt_edit"})
public class ReceiptActivity extends NMWActivity<ReceiptPresenter> implements IReceiptView {
    // Assigned in onCreate before any listener or prefill uses it.
    private ActivityReceiptBinding binding;

    /**
     * 校验银行信息是否有效
     */
    private boolean validateBankInfo(String realName, String bankName, String subBankName,
                                      String bankCard, String paymentType) {
        // Returns true when the input is invalid, after showing a toast. The payment type is
        // matched by its display text, so any type other than bank returns false and skips every
        // check.
        if (paymentType.equals(PaymentTypeEnum.BANK.getDisplayName())) {
            if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(bankName)
                    || TextUtils.isEmpty(subBankName) || TextUtils.isEmpty(bankCard)) {
                LuxToast.INSTANCE.showToast("请填写完整信息后提交");
                return true;
            }
            // Only the length of the trimmed text is checked. For example, 16 or 19 characters
            // pass, while 14 or 20 are rejected.
            int bankCardNo = bankCard.length();
            if (bankCardNo < 15 || bankCardNo > 19) {
                LuxToast.INSTANCE.showToast("银行卡必须为15到19位，请确认后提交");
                return true;
            }
        }
        return false;
    }

    /**
     * 初始化默认支付方式
     */
    private void initDefaultPayment() {
        // If the presenter answers with setBankInfo and a non-empty card number, those values
        // overwrite anything fillOrderInfo put into the fields.
        setPaymentType(PaymentTypeEnum.BANK);
        nmwPresenter.getDefaultBank();
        // The bank section is shown together with the bank-transfer tips rather than the points
        // tips.
        hideBankInfo(false);
        disPlayAwardPoint(false);
    }

    /**
     * 填充订单信息
     */
    private void fillOrderInfo(TransferOrderEn transferOrder) {
        // Without an order and its ticket, the fields stay empty and no location is handed to the
        // presenter.
        if (!hasTransferTicket(transferOrder)){
            return;
        }
        binding.realName.setText(transferOrder.getRealName());
        binding.bankName.setText(transferOrder.getBankName());
        // The location is stored in the presenter either way, but tvBandAddress is written only
        // when the text is non-empty.
        LocationEn location = transferOrder.buildLocation();
        nmwPresenter.setLocation(location);
        if(StringUtil.isNotNone(location.getLocation())){
            binding.tvBandAddress.setText(location.getLocation());
        }
        binding.subBankName.setText(transferOrder.getSubBankName());
        binding.bankCard.setText(transferOrder.getBankCard());
    }

    private boolean hasTransferTicket(TransferOrderEn transferOrder){
        if (transferOrder == null){
            return false;
        }
        // A null order gives false before the ticket is read, so callers need no null check of
        // their own.
        return transferOrder.getTransferOrderTicket() != null;
    }

    /**
     * 设置可选的文本内容
     */
    private void setOptionalText(Group group, TextView textView, String text) {
        if (StringUtil.isNotNone(text)) {
            textView.setText(text);
            group.setVisibility(View.VISIBLE);
        } else {
            group.setVisibility(View.GONE);
        }
    }

    /**
     * 显示确认对话框
     */
    private void showConfirmDialog(String realName, String bankName, String subBankName,
                                    String bankCard, String paymentType) {
        // For points payment the dialog shows only the ordering phone number, since no bank fields
        // are required on this path.
        if (paymentType.equals(PaymentTypeEnum.AWARD_POINT.getDisplayName())) {
            String phone = "下单手机号：" + nmwPresenter.getCellPhone();
            CustomDialog confirmDialog = new CustomDialog(this);
            confirmDialog.setTitle("请确认您的信息")
                    .setContent(String.format("%s", phone))
                    .setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The values captured at submit time are passed on unchanged, and the
                            // dialog closes after the handoff.
                            nmwPresenter.submitEnable(realName, bankName, subBankName, bankCard, paymentType);
                            confirmDialog.dismiss();
                        }
                    })
                    .setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                        }
                    })
                    .show();
        } else {
            String bank = "收款姓名：" + realName;
            // Bank and branch names are joined with no separator, e.g. "X银行" + "Y支行" becomes
            // "X银行Y支行".
            String bankInfo = "收款银行：" + bankName + subBankName;
            String cardInfo = "银行卡号：" + bankCard;
            CustomDialog confirmDialog = new CustomDialog(this);
            confirmDialog.setTitle("请确认您的信息")
                    .setContent(bank + "\n" + bankInfo + "\n" + cardInfo)
                    .setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            nmwPresenter.submitEnable(realName, bankName, subBankName, bankCard, paymentType);
                            confirmDialog.dismiss();
                        }
                    })
                    .setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void disPlayAwardPoint(Boolean isBool) {
        // The two tips are mutually exclusive: true shows the points tip, false shows the
        // bank-transfer tip. The Boolean is unboxed here, so it must not be null.
        TextView awardPointTips = findViewById(R.id.awardTips);
        TextView bankMoneyTransferTips = findViewById(R.id.bankTransferMoneyTips);
        if (isBool) {
            awardPointTips.setVisibility(View.VISIBLE);
            bankMoneyTransferTips.setVisibility(View.GONE);
        } else {
            awardPointTips.setVisibility(View.GONE);
            bankMoneyTransferTips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideBankInfo(Boolean isHide) {
        View bankInfo = findViewById(R.id.bankInfo);
        // true hides the whole bank-info section and false shows it; the argument must be non-null
        // because it is unboxed.
        if (isHide) {
            bankInfo.setVisibility(View.GONE);
        } else {
            bankInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected ReceiptPresenter createPresenter() {
        return new ReceiptPresenter(this);
    }

    @Override
    public void initView() {
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });

        binding.onlineService.setOnClickListener(view -> MFModuleManager.INSTANCE.launchCustomer(ReceiptActivity.this, null));

        binding.realName.addTextChangedListener(new SimpleTextWatcher());
        binding.bankCard.addTextChangedListener(new SimpleTextWatcher());
        binding.subBankName.addTextChangedListener(new SimpleTextWatcher());

        // The presenter owns both dialogs.
        binding.paymentTypeName.setOnClickListener(view -> nmwPresenter.showPaymentTypeDialog());
        binding.chooseBank.setOnClickListener(view -> nmwPresenter.showBankListDialog());

        binding.submit.setOnClickListener(view -> {
            // A false result from NMWViewUtils.clickEnable() drops the click before any field is
            // read.
            if (!NMWViewUtils.clickEnable()) {
                return;
            }
            String realName = binding.realName.getText().toString().trim();
            String bankName = binding.bankName.getText().toString().trim();
            String subBankName = binding.subBankName.getText().toString().trim();
            String bankCard = binding.bankCard.getText().toString().trim();
            // The payment type is read from the label that setPaymentType writes, so both
            // validation and the dialog compare display names.
            String paymentType = binding.paymentTypeName.getText().toString().trim();

            // true means invalid; the toast has already been shown, so submit just stops.
            if(validateBankInfo(realName, bankName, subBankName, bankCard, paymentType)){
                return;
            }
            showConfirmDialog(realName, bankName, subBankName, bankCard, paymentType);
        });

        findViewById(R.id.question_tag).setOnClickListener(view -> {
            // The explanation text comes from the app properties. The dialog cannot be cancelled,
            // so only its confirm button closes it.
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
        });

        // 初始化数据
        TransferOrderEn transferOrderEn = (TransferOrderEn) getIntent().getSerializableExtra("order");
        // The "order" extra may be absent. fillOrderInfo tolerates null, and initIntent receives
        // the same object unchanged.
        fillOrderInfo(transferOrderEn);
        nmwPresenter.initIntent(transferOrderEn);
        // The default payment runs after prefilling, so the payment label always starts as bank
        // whatever the order held.
        initDefaultPayment();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void init() {
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReceiptBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void setBankInfo(BankEn bankEn) {
        // Requires a non-null bank with a non-empty card number. Otherwise the fields keep their
        // current values; when it is applied, all five fields are replaced and the choose-bank
        // button is relabeled.
        if (bankEn != null && !bankEn.getBankCardNo().isEmpty()) {
            ((TextView) findViewById(R.id.realName)).setText(bankEn.getPayeeName());
            ((TextView) findViewById(R.id.bankName)).setText(bankEn.getBankName());
            ((TextView) findViewById(R.id.subBankName)).setText(bankEn.getSubBankName());
            ((TextView) findViewById(R.id.tvBandAddress)).setText(bankEn.getBankAddress());
            ((TextView) findViewById(R.id.bankCard)).setText(bankEn.getBankCardNo());
            ((TextView) findViewById(R.id.choose_bank))
                    .setText(getResources().getString(com.weltavan.niumowang.app.R.string.choose_bank_card));
        }
    }

    @Override
    public void setPaymentType(PaymentTypeEnum payment) {
        ((TextView) findViewById(R.id.payment_type_name)).setText(payment.getDisplayName());
    }

    private static class SimpleTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable editable) {}
    }
}
