/*
 * Lets the user edit a transfer order's express company and tracking number and the payee's bank
 * details, then submit them through UpdateTransferOrderPresenter. The activity is the view: the
 * presenter gets the launch intent, loads data, opens the payment-type, bank-list and service
 * screens, and pushes values back through setDeliveryInfo, setExpress, setPaymentType and
 * setBankInfo. On submit the fields are read back as text and checked only for bank payment on a
 * non-quick transfer. A quick transfer hides the payment section and sends null bank fields. Every
 * back action goes through a confirmation dialog.
 */
package com.weltavan.niumowang.transfer.transferorderupdate;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.chenenyu.router.annotation.Route;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.weltavan.module.api.apiconst.PaymentTypeEnum;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.entity.api.BankEn;
import com.weltavan.niumowang.app.entity.api.LocationEn;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.widgets.MTLAlertDialog;
import com.weltavan.niumowang.transfer.R;
import com.weltavan.niumowang.transfer.helper.TransferTrackHelper;
import com.weltavan.niumowang.transfer.transferorderupdate.vm.IUpdateTransferOrderView;
import com.weltavan.niumowang.transfer.transferorderupdate.vm.UpdateTransferOrderPresenter;

@Route("transfer_order_update")
public class UpdateTransferOrderActivity extends NMWActivity<UpdateTransferOrderPresenter> implements IUpdateTransferOrderView, View.OnClickListener {

    /**
     * Extra key read from the result intent in onActivityResult to get the name of the bank the
     * user picked.
     */
    public static final String KEY_DATA = "data";
    public static final String KEY_LOCATION_VALUE = "address:location";
    //选择银行回调码
    public static final int REQUEST_CODE_SELECTE_BANK = 1011;
    private EditText expressEdt;
    private EditText expressNoEdt;
    private EditText realNameEdt;
    private EditText bankNameEdt;
    private TextView paymentType;
    private TextView bankChoose;
    private EditText subBankNameEdt;
    private EditText bandCardEdt;
    private TextView submitBtn;

    private EditText mBankAddressTv;

    /**
     * Bank location from the last non-null BankEn given to setBankInfo. It stays null until then
     * and is sent with a non-quick submission.
     */
    private LocationEn locationEn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets the launch intent before the layout is set, so its intent-based state
        // exists before any view code asks it questions such as isQuickTransfer.
        nmwPresenter.initIntent(getIntent());
        setContentView(R.layout.activity_transfer_update_transfer_order);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with this request code fills the bank name. A cancelled pick
        // leaves the field as it was, and data is assumed non-null when the result is RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECTE_BANK){
            String title = data.getStringExtra(KEY_DATA);
            bankNameEdt.setText(title);
            TransferTrackHelper.trackClickSelectBank(title);
        }
    }

    @Override
    protected UpdateTransferOrderPresenter createPresenter() {
        return new UpdateTransferOrderPresenter(this);
    }

    @Override
    public void initView() {
        expressEdt = findViewById(R.id.express) ;
        expressNoEdt = findViewById(R.id.expressNo);
        realNameEdt = findViewById(R.id.realName);
        bankNameEdt = findViewById(R.id.bankName);
        paymentType = findViewById(R.id.payment_type_name);
        bankChoose = findViewById(R.id.choose_bank);
        subBankNameEdt = findViewById(R.id.subBankName);
        bandCardEdt = findViewById(R.id.bankCard);
        submitBtn = findViewById(R.id.submit);

        mBankAddressTv = findViewById(R.id.tv_bank_address);
        paymentType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                nmwPresenter.showPaymentTypeDialog();
            }
        });

        bankChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                nmwPresenter.showBankListDialog();
            }
        });

        findViewById(R.id.onlineService).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                nmwPresenter.onlineService();
            }
        });

        findViewById(R.id.question_tag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // The text comes from the app-wide properties. The dialog is not cancelable, so
                // only the confirm button closes it.
                Dialog dialog = new MTLAlertDialog.Builder(getActivity())
                        .setContentText(NMWAppManager.get().getProperties().getPayBackTypeBriefDes())
                        .setContentTextColor(getContext().getResources().getColor(mf.common.res.R.color.color_333333))
                        .setPositiveButton("确认", new MTLAlertDialog.OnClickListener(){
                            @Override
                            public void onClick(MTLAlertDialog dialog) {
                                dialog.dismiss();
                            }
                        }).create();
                dialog.setCancelable(false);
                dialog.show();
            }
        });

        ((TitleBar)findViewById(R.id.titleBar)).setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                onBackPressed();
            }
        });
        // Defaults are applied before initListener attaches the input watchers, so text set
        // synchronously during this step is not reported as user input.
        defaultDisplayBank();
        initListener();
        // A quick transfer hides the whole payment section, matching submitTransferOrder, which
        // sends nulls for every bank field in that case.
        if(nmwPresenter.isQuickTransfer()){
            findViewById(R.id.paymentInfoContainer).setVisibility(View.GONE);
        } else {
            findViewById(R.id.paymentInfoContainer).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 银行卡默认选中，且数据展示
     */
    private void defaultDisplayBank() {
        // Writes the BANK display name into the payment-type label. submitTransferOrder later
        // compares that label text to decide whether bank validation runs.
        setPaymentType(PaymentTypeEnum.BANK);
        nmwPresenter.getDefaultBank();
        hideBankInfo(false);
        disPlayAwardPoint(false);
    }

    public void initListener(){

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                submitTransferOrder();
            }
        });
        // Each watcher tags its events with a field key, for example "name" for the real name and
        // "account" for the card number. The bank name and bank address fields get no watcher.
        expressEdt.addTextChangedListener(new Watcher("express"));
        expressNoEdt.addTextChangedListener(new Watcher("expressNo"));
        realNameEdt.addTextChangedListener(new Watcher("name"));
        subBankNameEdt.addTextChangedListener(new Watcher("subBank"));
        bandCardEdt.addTextChangedListener(new Watcher("account"));

    }

    @Override
    public void initData() {
        nmwPresenter.loadingData();
    }

    @Override
    public void setDeliveryInfo(String receiver, String cellphone, String address) {
        ((TextView)findViewById(R.id.receiver)).setText(receiver);
        ((TextView)findViewById(R.id.cellphone)).setText(cellphone);
        ((TextView)findViewById(R.id.address)).setText(address);

    }

    @Override
    public void setExpress(String express, String expressNo) {
        expressEdt.setText(express);
        expressNoEdt.setText(expressNo);
    }

    @Override
    public void setPaymentType(PaymentTypeEnum paymentType) {
        ((TextView)findViewById(R.id.payment_type_name)).setText(paymentType.getDisplayName());
    }

    @Override
    public void hideBankInfo(Boolean isHide) {
        // The parameter is a boxed Boolean and is unboxed in the condition, so passing null throws
        // a NullPointerException.
        View bankInfo = findViewById(R.id.bankInfo);
        if (isHide){
            bankInfo.setVisibility(View.GONE);
        } else{
            bankInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void disPlayAwardPoint(Boolean isDisplay) {
        TextView textView = findViewById(R.id.awardTips);
        if (isDisplay){
            textView.setVisibility(View.VISIBLE);
        } else{
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setBankInfo(BankEn bankEn) {
        // The location is taken even when the card number is empty. For example, a BankEn with a
        // location but no card number updates locationEn and leaves all shown fields unchanged.
        if(bankEn!=null) {
            locationEn=bankEn.getBankLocal();
        }
        if (bankEn == null || TextUtils.isEmpty(bankEn.getBankCardNo())) return;
        ((TextView)findViewById(R.id.realName)).setText(bankEn.getPayeeName());//持卡人姓名
        ((TextView)findViewById(R.id.bankName)).setText(bankEn.getBankName());//银行
        ((TextView)findViewById(R.id.subBankName)).setText(bankEn.getSubBankName());//开户支行
        ((TextView)findViewById(R.id.tv_bank_address)).setText(bankEn.getBankAddress());//银行所在地
        ((TextView)findViewById(R.id.bankCard)).setText(bankEn.getBankCardNo());//银行卡号
        // After a saved card has been filled in, the button label changes to the prompt for
        // choosing a card.
        bankChoose.setText("选择银行卡");
    }

    private void submitTransferOrder() {
        String express = expressEdt.getText().toString();
        String expressNo = expressNoEdt.getText().toString();
        String realName = realNameEdt.getText().toString();
        String baneName = bankNameEdt.getText().toString();
        String bankAddress = mBankAddressTv.getText().toString();
        String subBankName =  subBankNameEdt.getText().toString();
        String bankCard = bandCardEdt.getText().toString();
        // The visible label text itself is sent to the presenter as the payment type.
        String paymentTypeName = paymentType.getText().toString();
        boolean quickTransfer = nmwPresenter.isQuickTransfer();
        // Required-field and length checks run only for bank payment outside quick transfer. Any
        // other payment type is submitted with no checks.
        if (paymentTypeName.equals(PaymentTypeEnum.BANK.getDisplayName())
                && !quickTransfer
                ) {
            if (StringUtils.isEmpty(express) ||
                    StringUtils.isEmpty(expressNo) ||
                    StringUtils.isEmpty(realName) ||
                    StringUtils.isEmpty(baneName) ||
                    StringUtils.isEmpty(bankAddress) ||
                    StringUtils.isEmpty(subBankName) ||
                    StringUtils.isEmpty(bankCard)
                    ) {
                LuxToast.INSTANCE.showToast("请填写完整信息后提交");
                return;
            }
            // The check counts characters, spaces included. A 16-digit number passes, while 14 or
            // 20 characters are rejected with a toast and nothing is submitted.
            int bankNumLength = bankCard.length();
            if (bankNumLength<15 || bankNumLength>19){
                LuxToast.INSTANCE.showToast("银行卡必须为15到19位，请确认后提交");
                return;
            }
            if(bankNumLength<15 || bankNumLength>19){
                LuxToast.INSTANCE.showToast("银行卡必须为15到19位，请确认后提交");
                return;
            }
        }

        // A quick transfer sends only the express company, tracking number and payment-type label.
        // Name, bank, sub-bank, card and location go as null, whatever the fields hold.
        if(quickTransfer){
            nmwPresenter.updateTransferOrder(express, expressNo,
                    null,null, null, null,
                    null,paymentTypeName);
        } else {
            nmwPresenter.updateTransferOrder(express, expressNo,
                    realName, baneName, subBankName, bankCard,locationEn,paymentTypeName);
        }

    }


    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.TRANSFER_ORDER_DELIVERY;
    }

    /**
     * Reports field input to the tracker, labelled with the key given at construction and this
     * screen's URL.
     */
    private class Watcher implements TextWatcher {
        private String type;

        public Watcher(String type){
            this.type = type;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // This fires after every change, including programmatic setText. A call such as
            // setExpress or setBankInfo made after initListener is therefore reported as well. The
            // text is trimmed before it is sent.
            TransferTrackHelper.trackInputContent(type,s.toString().trim(),MTLScreenTrackEnum.TRANSFER_ORDER_DELIVERY.getScreenUrl());
        }
    }

    @Override
    public void onBackPressed() {
        showBackDialog();
    }

    private void  showBackDialog(){
        new MTLAlertDialog.Builder(this).setTitle("修改的信息尚未保存，\n确认返回?")
                .setNegativeButton("确认返回", new MTLAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(MTLAlertDialog dialog) {
                        TransferTrackHelper.trackClickDialogConfirm();
                        // The qualified super call bypasses this class's override. Without it,
                        // onBackPressed would just open the dialog again.
                        UpdateTransferOrderActivity.super.onBackPressed();
                    }
                }).setPositiveButton("取消", new MTLAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(MTLAlertDialog dialog) {
                        // Cancel only records the choice, and the user stays on the screen.
                        TransferTrackHelper.trackClickDialogCancel();
                    }
                }).create().show();
    }



    @Override
    public void init() {

    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);

    }


}
