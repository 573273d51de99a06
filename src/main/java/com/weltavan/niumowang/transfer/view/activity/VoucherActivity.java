/*
 * Screen where a user fills in bank details and uploads proof for a transfer order, then confirms
 * and hands the collected values to the presenter's submitEnable. The order arrives as a
 * serializable intent extra, and its flags choose which of two ViewStubs to inflate: a transfer
 * form with one screenshot grid, or a static form with order and SMS screenshot grids and optional
 * account and password fields. Each grid has its own ImageSelectAdapter, stored in a SparseArray
 * by image type. One shared ImageSelectManager delivers picker results to whichever grid last
 * opened it, tracked in currentImageType. The VoucherView overrides let the form be updated from
 * outside, and on submit the activity reads the views back, validates them and shows a confirm
 * dialog.
 */
package com.weltavan.niumowang.transfer.view.activity;

import com.weltavan.module.view.toast.LuxToast;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;

import com.weltavan.module.MFModuleManager;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.hjq.bar.OnTitleBarListener;
import com.weltavan.module.api.apiconst.PaymentTypeEnum;
import com.weltavan.module.utils.Logger;
import com.weltavan.module.utils.imageselect.ImageSelectManager;
import com.weltavan.module.utils.imageselect.impl.ImageSelectParam;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.adapter.ImageSelectAdapter;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.entity.api.BankEn;
import com.weltavan.niumowang.app.entity.api.LocationEn;
import com.weltavan.niumowang.app.util.NMWViewUtils;
import com.weltavan.niumowang.app.util.StringUtil;
import com.weltavan.niumowang.app.widgets.MTLAlertDialog;
import com.weltavan.niumowang.transfer.R;
import com.weltavan.niumowang.transfer.databinding.ActivityVoucherBinding;
import com.weltavan.niumowang.transfer.databinding.ItemVoucherEticketBaseStaticBinding;
import com.weltavan.niumowang.transfer.databinding.ItemVoucherEticketBaseTransferBinding;
import com.weltavan.niumowang.transfer.entity.api.TransferAccountEn;
import com.weltavan.niumowang.transfer.entity.api.TransferInfoEn;
import com.weltavan.niumowang.transfer.entity.api.TransferOrderEn;
import com.weltavan.niumowang.transfer.entity.api.VoucherTicketEn;
import com.weltavan.niumowang.transfer.presenter.TransferVoucherPresenter;
import com.weltavan.niumowang.transfer.view.VoucherView;
import com.weltavan.niumowang.transfer.view.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Reached through the router by the path in the annotation. It reads an optional TransferOrderEn
 * from the "order" extra; without one, it falls back to an empty static form.
 */
@Route("transfer_voucher_edit")
public class VoucherActivity extends NMWActivity<TransferVoucherPresenter> implements VoucherView {

    /**
     * Request codes matched in onActivityResult; each branch there reads a different extra from
     * the returned intent.
     */
    private static final int REQUEST_CODE_BANK_NAME = 101;
    private static final int REQUEST_CODE_LOCATION = 102;
    /**
     * Its result updates both the presenter and staticBinding's label, so it applies to the static
     * form.
     */
    public static final int REQUEST_CODE_TICKET_TYPE = 105;    // 上传凭证时选择电子票类型
    /**
     * Upper bound on images per grid; selectImage passes only the remaining room to the picker.
     */
    private static final int MAX_IMAGE_COUNT = 9;
    /**
     * Keys into imageAdapters and values of currentImageType. Present images belong to the
     * transfer form; SMS and order images belong to the static form.
     */
    private static final int TYPE_PRESENT_IMAGE = 0;
    private static final int TYPE_SMS_IMAGE = 1;
    private static final int TYPE_ORDER_IMAGE = 2;

    /**
     * Root binding, inflated in onCreate; initView and the submit handler read the shared bank
     * fields through it.
     */
    private ActivityVoucherBinding binding;
    /**
     * After initView only one of these two is non-null, depending on which ViewStub was inflated;
     * setAccountStatus and the fill methods check for null.
     */
    private ItemVoucherEticketBaseTransferBinding transferBinding;
    private ItemVoucherEticketBaseStaticBinding staticBinding;
    /**
     * Both set once in initView from the order. They choose the stub to inflate, the submit path,
     * and whether account and password are required.
     */
    private boolean isTransferVoucher;
    private boolean isAccountSecretNo;
    /**
     * Filled by createImageAdapter. Only the types of the inflated form have an entry, so get
     * returns null for the others.
     */
    private final SparseArray<ImageSelectAdapter> imageAdapters = new SparseArray<>();
    /**
     * Remembers which grid opened the picker, because the shared picker callback has no other way
     * to know where results belong.
     */
    private int currentImageType = TYPE_PRESENT_IMAGE;
    /**
     * Single picker shared by all grids; released in onDestroy.
     */
    private final ImageSelectManager imageSelectManager = new ImageSelectManager();

    @Override
    public void init() {
    }

    @Override
    public void disPlayAwardPoint(Boolean isDisplay) {
        // Looked up by id on each call rather than through the binding; the flag only toggles
        // between visible and gone.
        final TextView awardPoint_notify = findViewById(R.id.awardTips);
        if (isDisplay) {
            awardPoint_notify.setVisibility(View.VISIBLE);
        } else {
            awardPoint_notify.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideBankInfo(Boolean isHide) {
        View bankInfo = findViewById(R.id.bankInfo);
        if (isHide) {
            bankInfo.setVisibility(View.GONE);
        } else {
            bankInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        // Loading is delegated entirely to the presenter.
        nmwPresenter.loadData();
    }

    @Override
    public void initView() {
        // 初始化基础 view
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
        // Opens customer service with no extra data.
        binding.onlineService.setOnClickListener(it -> MFModuleManager.INSTANCE.launchCustomer(VoucherActivity.this, null));
        // These watchers are attached to three bank fields, but every callback is empty, so edits
        // trigger nothing here.
        binding.realName.addTextChangedListener(new EmptyTextWatcher());
        binding.bankCard.addTextChangedListener(new EmptyTextWatcher());
        binding.subBankName.addTextChangedListener(new EmptyTextWatcher());
        // Payment type and bank choice are handled by presenter dialogs.
        binding.paymentTypeName.setOnClickListener(view -> {
            nmwPresenter.showPaymentTypeDialog();
        });
        binding.chooseBank.setOnClickListener(view -> {
            nmwPresenter.showBankListDialog();
        });
        binding.submit.setOnClickListener(it -> {
            // Throttles repeated taps: when clickEnable reports false, the tap is dropped before
            // any field is read.
            if (!NMWViewUtils.clickEnable()) {
                return;
            }
            // All fields are trimmed first, so input made only of spaces counts as empty during
            // validation.
            String realName = binding.realName.getText().toString().trim();
            String bankName = binding.bankName.getText().toString().trim();
            String subBankName = binding.subBankName.getText().toString().trim();
            String bankCard = binding.bankCard.getText().toString().trim();
            String paymentName = binding.paymentTypeName.getText().toString().trim();
            // validateBankInfo returns true on failure after showing its own toast, so the handler
            // just stops.
            if (validateBankInfo(realName, bankName, subBankName, bankCard, paymentName)) {
                return;
            }
            // The transfer flag set later in initView decides which form's fields and image grids
            // are checked.
            if (isTransferVoucher) {
                submitTransferInfo(realName, bankName, subBankName, bankCard, paymentName);
            } else {
                submitStaticInfo(realName, bankName, subBankName, bankCard, isAccountSecretNo, paymentName);
            }
        });

        //问号点击
        findViewById(R.id.question_tag).setOnClickListener(v -> {
            // Shows the brief description from app properties; the dialog is not cancelable, so
            // only the confirm button closes it.
            final Dialog dialog = new MTLAlertDialog.Builder(getActivity())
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
        // 初始化交易凭证
        TransferOrderEn order = (TransferOrderEn) getIntent().getSerializableExtra("order");
        isTransferVoucher = order != null && order.isTransferVoucher();
        isAccountSecretNo = order != null && order.isAccountSecretNo();
        // A stub must be inflated before its fill method runs, because filling reads the binding
        // and the adapters that createImageAdapter registers. Only the account-and-password
        // variant also fills the account fields.
        if (isTransferVoucher) {
            initTransferView();
            fillTransferInfo(order);
        } else if (isAccountSecretNo) {
            initStaticView();
            fillStaticInfo(order);
            fillAccountInfo(order);
        } else {
            initStaticView();
            fillStaticInfo(order);
        }
        // Bank fields are filled from the order's ticket in every mode. initDefaultPayment then
        // sets the payment label to bank, shows the bank section, hides the award tip and asks the
        // presenter for a default bank.
        fillBankInfo(order);
        initDefaultPayment();
        nmwPresenter.initIntent(order, isTransferVoucher);
        // The picker callback is registered last, after every adapter it may look up already
        // exists.
        initSelectImage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_BANK_NAME:
                    // The bank name arrives as plain text under the "data" extra.
                    String bankName = data.getStringExtra("data");
                    binding.bankName.setText(bankName);
                    break;
                case REQUEST_CODE_LOCATION:
                    // The location is stored in the presenter as well as shown; a missing extra or
                    // a null value leaves both untouched.
                    if (data.hasExtra("address:location")) {
                        LocationEn location = (LocationEn) data.getSerializableExtra("address:location");
                        if (location != null) {
                            nmwPresenter.setLocation(location);
                            binding.tvBandAddress.setText(location.getLocation());
                        }
                    }
                    break;
                case REQUEST_CODE_TICKET_TYPE:
                    // The type goes to the presenter, and its description goes to the static
                    // form's label.
                    TransferInfoEn.Type type = (TransferInfoEn.Type) data.getSerializableExtra("ticketType");
                    if (type != null) {
                        nmwPresenter.setTicketType(type);
                        staticBinding.tvETicketType.setText(type.getDesc());
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated here and set as content; other methods reach views either through this binding
        // or by findViewById on the same tree.
        binding = ActivityVoucherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected TransferVoucherPresenter createPresenter() {
        return new TransferVoucherPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared picker after the base class teardown.
        imageSelectManager.destroy();
    }

    @Override
    public void setAccountStatus(TransferAccountEn account) {
        // Only the transfer form has these views; in static mode the call does nothing.
        if (transferBinding == null) {
            return;
        }
        transferBinding.tvAccount.setText(account.getTransferInAccount());
        // The name and ID card rows are shown only when the value passes StringUtil.isNotNone;
        // otherwise their whole group is hidden.
        setOptionalText(transferBinding.groupName, transferBinding.tvUserName, account.getTransferInName());
        setOptionalText(transferBinding.groupIdCard, transferBinding.tvIdCard, account.getTransferInIdCard());
    }

    @Override
    public void setBankInfo(BankEn bank) {
        // A missing bank, or one with an empty card number, leaves the form exactly as the user
        // typed it.
        if (bank == null || bank.getBankCardNo().isEmpty()) return;
        TextView realName = findViewById(R.id.realName);
        realName.setText(bank.getPayeeName());
        TextView bankName = findViewById(R.id.bankName);
        bankName.setText(bank.getBankName());
        TextView subBankName = findViewById(R.id.subBankName);
        subBankName.setText(bank.getSubBankName());
        TextView tvBankAddress = findViewById(R.id.tvBandAddress);
        tvBankAddress.setText(bank.getBankAddress());
        TextView bankCard = findViewById(R.id.bankCard);
        bankCard.setText(bank.getBankCardNo());
        // After filling, the choose-bank label switches to the app module's choose-bank-card
        // string.
        TextView tvChooseBank = findViewById(R.id.choose_bank);
        Resources res = getResources();
        String choose_bank = res.getString(com.weltavan.niumowang.app.R.string.choose_bank_card);
        tvChooseBank.setText(choose_bank);
    }

    @Override
    public void setPaymentType(PaymentTypeEnum payment) {
        // Only the label changes. validateBankInfo and showConfirmDialog later compare this label
        // text with enum display names to pick the payment branch.
        TextView typeName = findViewById(R.id.payment_type_name);
        typeName.setText(payment.getDisplayName());
    }

    /**
     * Watcher whose three callbacks are all empty, so attaching it has no side effect.
     */
    private static class EmptyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * 填充银行信息
     */
    private void fillBankInfo(TransferOrderEn order) {
        // Without an order carrying a ticket, the bank fields are left for the user or the default
        // bank.
        if (!hasTransferOrderTicket(order)) {
            return;
        }
        binding.realName.setText(order.getRealName()); //收款人姓名，
        binding.bankName.setText(order.getBankName());//选择开户行，
        // The location built from the order always goes to the presenter, but it is shown only
        // when it has text; otherwise the address text stays as it was.
        LocationEn locationEn = order.buildLocation();//所有城市归属位置
        nmwPresenter.setLocation(locationEn);
        if (StringUtil.isNotNone(locationEn.getLocation())) {
            binding.tvBandAddress.setText(locationEn.getLocation());
        }
        binding.subBankName.setText(order.getSubBankName()); //支行信息，
        binding.bankCard.setText(order.getBankCard());//银行卡号
    }

    /**
     * 初始化非转票交易凭证的 view
     */
    private void initStaticView() {
        // Inflating the stub replaces it in the layout. Both grids of the static form use four
        // columns, and each registers its adapter under its image type.
        staticBinding = ItemVoucherEticketBaseStaticBinding.bind(((ViewStub) findViewById(R.id.vsInfoEnable)).inflate());

        staticBinding.rvOrderScreenShot.setLayoutManager(new GridLayoutManager(this, 4));
        staticBinding.rvOrderScreenShot.setAdapter(createImageAdapter(this, TYPE_ORDER_IMAGE));
        staticBinding.rvSmsCodeScreenShot.setLayoutManager(new GridLayoutManager(this, 4));
        staticBinding.rvSmsCodeScreenShot.setAdapter(createImageAdapter(this, TYPE_SMS_IMAGE));
        // The label is later updated by onActivityResult when a result comes back with
        // REQUEST_CODE_TICKET_TYPE.
        staticBinding.tvETicketType.setOnClickListener(v -> nmwPresenter.gotoSelectTicketType());
    }

    /**
     * 初始化转票交易凭证的 view
     */
    private void initTransferView() {
        // Inflates the other stub. The copy buttons read the current text of their rows, so they
        // copy whatever setAccountStatus last wrote.
        transferBinding = ItemVoucherEticketBaseTransferBinding.bind(((ViewStub) findViewById(R.id.vsInfoDisable)).inflate());

        transferBinding.rvSendScreenShot.setLayoutManager(new GridLayoutManager(this, 4));
        transferBinding.rvSendScreenShot.setAdapter(createImageAdapter(this, TYPE_PRESENT_IMAGE));
        transferBinding.tvAccountCopy.setOnClickListener(v -> copyToClipboard(transferBinding.tvAccount.getText().toString()));
        transferBinding.tvNameCopy.setOnClickListener(v -> copyToClipboard(transferBinding.tvUserName.getText().toString()));
        transferBinding.tvIdCardCopy.setOnClickListener(v -> copyToClipboard(transferBinding.tvIdCard.getText().toString()));
    }

    /**
     * 展示已转票的交易凭证
     */
    private void fillTransferInfo(TransferOrderEn order) {
        if (transferBinding == null || !hasTransferOrderTicket(order)) {
            return;
        }
        // Existing present images are added to the adapter that initTransferView registered, so
        // that method must already have run.
        VoucherTicketEn ticketEn = order.getTransferOrderTicket();
        transferBinding.tvOrderNumber.setText(ticketEn.getOriginalOrderNo());
        imageAdapters.get(TYPE_PRESENT_IMAGE).addAll(ticketEn.getPresentImgList());
    }

    /**
     * 未转票的可上传交易凭证信息
     */
    private void fillStaticInfo(TransferOrderEn order) {
        if (staticBinding == null || !hasTransferOrderTicket(order)) {
            return;
        }
        VoucherTicketEn ticket = order.getTransferOrderTicket();
        staticBinding.tvOrderNumber.setText(ticket.getOriginalOrderNo());                              // 原交易订单号码
        // Stored in the presenter, the same way onActivityResult does for a reselected type, and
        // shown on the label.
        TransferInfoEn.Type type = ticket.buildTicketType();                                  // 电子票类型
        nmwPresenter.setTicketType(type);
        staticBinding.tvETicketType.setText(type.getDesc());
        staticBinding.etSmsCode.setText(ticket.getSmsMsg());                                           // 验证码信息
        imageAdapters.get(TYPE_ORDER_IMAGE).addAll(ticket.getOrderImgList());                          // 交易确认单截图
        imageAdapters.get(TYPE_SMS_IMAGE).addAll(ticket.getSmsImgList());                              // 验证码截图
    }

    /**
     * 已选中票务账号信息展示
     */
    private void fillAccountInfo(TransferOrderEn order) {
        staticBinding.llAccount.setVisibility(View.VISIBLE);
        if (staticBinding == null || !hasTransferOrderTicket(order)) {
            return;
        }
        // Account and password are prefilled from the ticket; at submit they are required only
        // when isAccountSecretNo is set.
        VoucherTicketEn ticket = order.getTransferOrderTicket();
        staticBinding.etAccount.setText(ticket.getAccount());                                           // 账号
        staticBinding.etPassword.setText(ticket.getSecretNo());                                         // 密码
    }

    /**
     * 校验提交的银行信息
     *
     * @return 是否校验未通过
     */
    private boolean validateBankInfo(String realName, String bankName, String subBankName,
                                     String bankCard, String paymentName) {
        // Only the bank payment label is checked. Any other label, such as award points, passes
        // even with empty bank fields.
        if (paymentName.equals(PaymentTypeEnum.BANK.getDisplayName())) {
            if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(bankName) || TextUtils.isEmpty(subBankName) ||
                    TextUtils.isEmpty(bankCard)) {
                LuxToast.INSTANCE.showToast("请填写完整信息后提交");
                return true;
            }
            // Counts characters of the trimmed text: 16 passes, 14 or 20 is rejected. The content
            // is not checked for digits.
            int bankCardLength = bankCard.length();
            if (bankCardLength < 15 || bankCardLength > 19) {
                LuxToast.INSTANCE.showToast("银行卡必须为15到19位，请确认后提交");
                return true;
            }
        }
        return false;
    }

    private void submitTransferInfo(String realName, String bankName, String subBankName,
                                    String bankCard, String paymentName) {
        // Needs at least two items in the present-image adapter and a non-empty order number. The
        // SMS text, account and password go out as empty strings, and the other two image lists as
        // null.
        ImageSelectAdapter presentImageAdapter = (ImageSelectAdapter) transferBinding.rvSendScreenShot.getAdapter();
        String originalOrderNo = transferBinding.tvOrderNumber.getText().toString().trim(); // 原交易订单号码
        boolean isPresentImageValid = presentImageAdapter != null && presentImageAdapter.getItemCount() >= 2;
        if (!isPresentImageValid || TextUtils.isEmpty(originalOrderNo)) {
            LuxToast.INSTANCE.showToast("请填写完整信息后提交");
            return;
        }

        showConfirmDialog(realName, bankName, subBankName, bankCard, originalOrderNo, "",
                "", "", paymentName, null, null, presentImageAdapter.getData());
    }

    private void submitStaticInfo(String realName, String bankName, String subBankName,
                                  String bankCard, boolean isAccountSecretNo, String paymentName) {
        // Both screenshot grids need at least two items, and the order number and SMS text must be
        // non-empty. Account and password are checked separately, and only for the
        // account-and-password variant.
        ImageSelectAdapter smsImageAdapter = (ImageSelectAdapter) staticBinding.rvSmsCodeScreenShot.getAdapter();
        ImageSelectAdapter orderImageAdapter = (ImageSelectAdapter) staticBinding.rvOrderScreenShot.getAdapter();
        String account = staticBinding.etAccount.getText().toString().trim();                           // 账号
        String password = staticBinding.etPassword.getText().toString().trim();                         // 密码
        String originalOrderNo = staticBinding.tvOrderNumber.getText().toString().trim();               // 原交易订单号码
        String smsCodeMsg = staticBinding.etSmsCode.getText().toString().trim();                        // 验证码信息
        boolean isSmsImageValid = smsImageAdapter != null && smsImageAdapter.getItemCount() >= 2;
        boolean isOrderImageValid = orderImageAdapter != null && orderImageAdapter.getItemCount() >= 2;
        if (!isSmsImageValid || !isOrderImageValid || TextUtils.isEmpty(originalOrderNo) || TextUtils.isEmpty(smsCodeMsg)) {
            LuxToast.INSTANCE.showToast("请填写完整信息后提交");
            return;
        }
        if (isAccountSecretNo && (TextUtils.isEmpty(account) || TextUtils.isEmpty(password))) {
            LuxToast.INSTANCE.showToast("请填写完整信息后提交");
            return;
        }

        // Present images are sent as null in this mode.
        showConfirmDialog(realName, bankName, subBankName, bankCard, originalOrderNo, smsCodeMsg,
                account, password, paymentName, smsImageAdapter.getData(), orderImageAdapter.getData(), null);
    }

    /**
     * 设置图片选择结果回调
     */
    private void initSelectImage() {
        // Results are routed by currentImageType, which selectImage sets just before opening the
        // picker.
        imageSelectManager.setOnSelectResultCallback(new ImageSelectManager.OnSelectResultCallback() {
            @Override
            public void onAlbumSuccess(@NonNull List<String> imagePathList) {
                ImageSelectAdapter adapter = imageAdapters.get(currentImageType);
                adapter.addAll(imagePathList);
            }

            @Override
            public void onCaptureSuccess(@Nullable String imagePath) {
                // An empty capture path is dropped instead of adding a blank image.
                if (!TextUtils.isEmpty(imagePath)) {
                    ImageSelectAdapter adapter = imageAdapters.get(currentImageType);
                    adapter.add(imagePath);
                }
            }

            @Override
            public void onFailure(@Nullable Boolean shouldToast, @Nullable String reason) {
                // Every failure is logged. A toast appears only when shouldToast is exactly true,
                // so null counts as false.
                Logger.INSTANCE.v("onFailure: " + shouldToast + ", reason: " + reason);
                if (Boolean.TRUE.equals(shouldToast)) {
                    LuxToast.INSTANCE.showToast(reason);
                }
            }
        });
    }

    /**
     * Builds the adapter for one grid and registers it under its type; a second call with the same
     * type replaces the earlier entry.
     */
    private ImageSelectAdapter createImageAdapter(Activity activity, int type) {
        final ArrayList<String> images = new ArrayList<>();
        ImageSelectAdapter imageSelectAdapter = new ImageSelectAdapter(activity, images);
        imageSelectAdapter.setOnItemClickListener(new ImageSelectAdapter.OnItemClickListener() {
            @Override
            public void previewImage(int position) {
                // Preview opens the image viewer route with this grid's list and the tapped
                // position, marks the images as local, and passes "selet" as 2.
                Bundle bundle = new Bundle();
                bundle.putInt("selet", 2);
                bundle.putInt("position", position);
                bundle.putBoolean("isLocal", true);
                bundle.putStringArrayList("imageList", images);
                // Started from the application instance rather than from the activity.
                Router.build("app_view_image").with(bundle).go(MTLApplication.getInstance());
            }

            @Override
            public void selectImage() {
                // Records the grid before opening the picker so the shared callback knows where to
                // add results.
                currentImageType = type;
                ImageSelectParam selectParam = new ImageSelectParam();
                // The quota is nine minus the size of the list this adapter was built with; for
                // example, 9 − 4 = 5 more images may be picked.
                selectParam.setMaxSelectSize(MAX_IMAGE_COUNT - images.size());
                imageSelectManager.setSelectParam(selectParam);
                imageSelectManager.selectPicture(VoucherActivity.this);
            }

            @Override
            public void setNotice() {

            }
        });
        imageAdapters.put(type, imageSelectAdapter);

        return imageSelectAdapter;
    }

    /**
     * True only when both the order and its ticket exist; each fill method uses it as a guard.
     */
    private boolean hasTransferOrderTicket(TransferOrderEn order) {
        return order != null && order.getTransferOrderTicket() != null;
    }

    /**
     * Resets the form to bank payment: label, visible bank section, hidden award tip, and a
     * request to the presenter for the default bank.
     */
    private void initDefaultPayment() {
        setPaymentType(PaymentTypeEnum.BANK);
        nmwPresenter.getDefaultBank();
        hideBankInfo(false);
        disPlayAwardPoint(false);
    }

    /**
     * Hiding the group leaves the text view's old text in place; only a value that passes
     * isNotNone overwrites it.
     */
    private void setOptionalText(Group group, TextView textView, String content) {
        if (StringUtil.isNotNone(content)) {
            textView.setText(content);
            group.setVisibility(View.VISIBLE);
        } else {
            group.setVisibility(View.GONE);
        }
    }

    private void showConfirmDialog(String realName, String bankName, String subBankName,
                                   String bankCard, String originalOrderNo, String smsCodeMsg,
                                   String account, String password, String paymentName,
                                   @Nullable List<String> smsImages, @Nullable List<String> orderImages,
                                   @Nullable List<String> presentImages) {
        //展示内容时区分是积分还是银行卡信息
        String confirmInfo = "";
        // The branch depends on whether the payment label equals the award-point display name. The
        // award case shows only the presenter's cell phone; any other label shows name, bank plus
        // branch, and card number.
        if (
                paymentName.equals(PaymentTypeEnum.AWARD_POINT.getDisplayName())
        ) {
            confirmInfo = "下单手机号：" + nmwPresenter.getCellPhone();
            final ConfirmDialog dialog = new ConfirmDialog(VoucherActivity.this);
            dialog.setTitle("请确认您的信息")
                    .setContent("" + confirmInfo)
                    .setConfirmListener(v -> {
                        // Confirm submits every collected value unchanged and then closes; cancel
                        // only closes, so nothing is sent.
                        nmwPresenter.submitEnable(realName, bankName, subBankName,
                                bankCard, originalOrderNo, smsCodeMsg,
                                account, password, paymentName,
                                smsImages, orderImages,
                                presentImages);
                        dialog.dismiss();
                    })
                    .setCancelListener(view -> {
                        dialog.dismiss();
                    })
                    .show();
        } else {
            // The bank name and branch name are joined with no separator on one line.
            confirmInfo += "收款姓名：" + realName + "\n"
                    + "收款银行：" + bankName + subBankName + "\n"
                    + "银行卡号：" + bankCard;
            final ConfirmDialog dialog = new ConfirmDialog(VoucherActivity.this);
            dialog.setTitle("请确认您的信息")
                    .setContent("" + confirmInfo)
                    .setConfirmListener(view -> {
                        nmwPresenter.submitEnable(realName, bankName, subBankName,
                                bankCard, originalOrderNo, smsCodeMsg,
                                account, password, paymentName,
                                smsImages, orderImages,
                                presentImages);
                        dialog.dismiss();
                    })
                    .setCancelListener(view -> {
                        dialog.dismiss();
                    })
                    .show();
        }
    }

    private void copyToClipboard(String content) {
        // Uses the application context and always toasts the shared copy-success string.
        NMWViewUtils.copyStrToClipBoard(MTLApplication.getInstance(), content);
        LuxToast.INSTANCE.showToast(MTLApplication.getInstance().getString(R.string.copy_success));
    }
}
