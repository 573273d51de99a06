/*
 * Screen for filling in and submitting a transfer voucher: payee bank details plus either a
 * transfer-voucher section or a static e-ticket section, each with screenshot grids. initView
 * reads the order from the intent, inflates one of two view stubs, refills fields from the order's
 * earlier ticket if it has one, and hands the order to the presenter. Image picks are routed
 * through the shared curImageSelectKey to the adapter that sparseArray holds for the grid that
 * started the pick. On submit, common bank checks run first, then mode-specific checks, then a
 * confirmation dialog whose confirm button passes every collected value to the presenter's
 * submitEnable.
 */
package com.weltavan.niumowang.transfer.transfervoucher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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

import com.bytedance.applog.tracker.Tracker;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.weltavan.module.MFModuleManager;
import com.weltavan.module.api.apiconst.PaymentTypeEnum;
import com.weltavan.module.utils.LLogUtils;
import com.weltavan.module.utils.imageselect.ImageSelectManager;
import com.weltavan.module.utils.imageselect.impl.ImageSelectParam;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.adapter.ImageSelectAdapter;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.entity.api.BankEn;
import com.weltavan.niumowang.app.entity.api.LocationEn;
import com.weltavan.niumowang.app.util.NMWViewUtils;
import com.weltavan.niumowang.app.util.StringUtil;
import com.weltavan.niumowang.app.widgets.MTLAlertDialog;
import com.weltavan.niumowang.transfer.databinding.ActivityVoucherBinding;
import com.weltavan.niumowang.transfer.databinding.ItemVoucherEticketBaseStaticBinding;
import com.weltavan.niumowang.transfer.databinding.ItemVoucherEticketBaseTransferBinding;
import com.weltavan.niumowang.transfer.entity.api.TransferAccountEn;
import com.weltavan.niumowang.transfer.entity.api.TransferInfoEn;
import com.weltavan.niumowang.transfer.entity.api.TransferOrderEn;
import com.weltavan.niumowang.transfer.entity.api.VoucherTicketEn;
import com.weltavan.niumowang.transfer.transfervoucher.vm.IVoucherView;
import com.weltavan.niumowang.transfer.transfervoucher.vm.VoucherPresenter;
import com.weltavan.niumowang.transfer.view.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import mf.common.res.R;

/**
 * Registered with the router as transfer_voucher_edit; the caller may pass the order as the
 * serializable extra named order, which initView reads.
 */
@Route(value = {"transfer_voucher_edit"})
public class VoucherActivity extends NMWActivity<VoucherPresenter>
        implements IVoucherView {

    // A result that arrives with this request code and RESULT_OK is read in onActivityResult as a
    // ticket-type choice.
    public static final int REQUEST_CODE_TICKET_TYPE = 105;
    // Upper bound on images per grid; selectImage asks the picker only for the remainder, so with
    // 3 entries already in a grid's list, 9 - 3 = 6 more may be picked.
    private static final int MAX_IMAGE_SIZE = 9;
    // Maps each grid key below to its adapter. Entries are added only in provideSelectAdapter, so
    // only the grids of the inflated stub have entries and a get for any other key yields null.
    private final SparseArray<ImageSelectAdapter> sparseArray = new SparseArray<>();
    // Send-screenshot grid of the transfer section; the next two keys are the SMS and
    // order-screenshot grids of the static section.
    private static final int KEY_SEND_ADAPTER = 0;
    private static final int KEY_SMS_CODE_ADAPTER = 1;
    private static final int KEY_ORDER_ADAPTER = 2;
    // Key of the grid whose add button last started a pick. selectImage sets it and the picker
    // callbacks read it to choose the target adapter, so it must be set before the picker returns.
    private int curImageSelectKey = KEY_SEND_ADAPTER;
    private final ImageSelectManager imageSelectManager = new ImageSelectManager();
    private ItemVoucherEticketBaseStaticBinding itemStaticVoucherBinding;
    private ItemVoucherEticketBaseTransferBinding itemVoucherTransferBinding;
    private ActivityVoucherBinding binding;
    // Mode flags fixed once in initView from the order; isAccountSecretNo changes the layout only
    // when isTransferVoucher is false.
    private boolean isAccountSecretNo, isTransferVoucher;

    @Override
    protected VoucherPresenter createPresenter() {
        return new VoucherPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView runs, since most listeners there are attached
        // through it.
        binding = ActivityVoucherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results are ignored. The chosen type is stored in the
        // presenter and shown on the static section's label, which exists only in static mode.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_TICKET_TYPE) {
            TransferInfoEn.Type type = (TransferInfoEn.Type) data.getSerializableExtra("ticketType");
            if (type != null) {
                this.nmwPresenter.setTicketType(type);
                this.itemStaticVoucherBinding.tvETicketType.setText(type.getDesc());
            }
        }
    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        binding.onlineService.setOnClickListener(v -> {
            Tracker.onClick(v);
            MFModuleManager.INSTANCE.launchCustomer(VoucherActivity.this, null);
        });
        binding.realName.addTextChangedListener(new Watcher());
        binding.bankCard.addTextChangedListener(new Watcher());
        binding.subBankName.addTextChangedListener(new Watcher());
        binding.paymentTypeName.setOnClickListener(v -> {
            Tracker.onClick(v);
            this.nmwPresenter.showPaymentTypeDialog();
        });
        binding.chooseBank.setOnClickListener(v -> {
            Tracker.onClick(v);
            this.nmwPresenter.showBankListDialog();
        });
        binding.submit.setOnClickListener(v -> {
            Tracker.onClick(v);
            // Submission continues only when clickEnable returns true. All five values are
            // trimmed, so input made only of spaces counts as empty.
            if (!NMWViewUtils.clickEnable()) return;
            String realName = binding.realName.getText().toString().trim();
            String bankName = binding.bankName.getText().toString().trim();
            String subBankName = binding.subBankName.getText().toString().trim();
            String bankCard = binding.bankCard.getText().toString().trim();
            String paymentTypeName = binding.paymentTypeName.getText().toString().trim();

            // Common bank checks run first and end the click on failure; the mode-specific check
            // then decides whether the confirmation dialog opens.
            if (checkInterceptCommonParam(realName, bankName, subBankName, bankCard, paymentTypeName)) {
                return;
            }

            if (this.isTransferVoucher) {
                checkBothSubmitTransferVoucher(realName, bankName, subBankName, bankCard, paymentTypeName);
            } else {
                checkBothSubmitStaticVoucher(realName, bankName, subBankName, bankCard, isAccountSecretNo, paymentTypeName);
            }

        });
        // Help icon opens a dialog showing the payback description from the app properties.
        findViewById(com.weltavan.niumowang.transfer.R.id.question_tag).setOnClickListener(v -> {
            Tracker.onClick(v);
            Dialog dialog = new MTLAlertDialog.Builder(getActivity())
                    .setContentText(NMWAppManager.get().getProperties().getPayBackTypeBriefDes())
                    .setContentTextColor(getContext().getResources().getColor(R.color.color_333333))
                    .setPositiveButton("确认", new MTLAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(MTLAlertDialog mtlAlertDialog) {
                            mtlAlertDialog.dismiss();
                        }
                    })
                    .create();
            // Not cancelable, so only the confirm button closes the explanation.
            dialog.setCancelable(false);
            dialog.show();
        });
        TransferOrderEn order = (TransferOrderEn) getIntent().getSerializableExtra("order");
        // The order extra may be null; a null order gives static mode without account fields, and
        // the prefill methods then skip their work through isTurnDown.
        this.isTransferVoucher = order != null && order.isTransferVoucher();
        this.isAccountSecretNo = (order != null && order.isAccountSecretNo());
        // Each bind method inflates its stub and registers its grid adapters, so it must run
        // before the matching initModify call, which adds images through sparseArray.
        if (isTransferVoucher) {
            bindTransferVoucherView();
            initModifyTransferVoucherStatus(order);
        } else if (isAccountSecretNo) { //AccountSecret
            bindStaticVoucherView();
            initModifyStaticVoucherStatus(order);
            initModifyAccountStatus(order);
        } else {
            bindStaticVoucherView();
            initModifyStaticVoucherStatus(order);
        }
        // Bank fields are refilled after the mode-specific section; defaultDisplayBank then sets
        // the payment type to bank and asks the presenter for a default bank.
        initModifyCommonStatus(order);

        defaultDisplayBank();
        this.nmwPresenter.initIntent(order, this.isTransferVoucher);
        // Picker results go to the adapter of curImageSelectKey: a camera capture adds one path
        // only when it is non-empty, and an album pick adds the whole list.
        this.imageSelectManager.setOnSelectResultCallback(new ImageSelectManager.OnSelectResultCallback() {
            @Override
            public void onCaptureSuccess(@Nullable String filePath) {
                if (!TextUtils.isEmpty(filePath)) {
                    ImageSelectAdapter adapter = sparseArray.get(curImageSelectKey);
                    adapter.add(filePath);
                }
            }

            @Override
            public void onAlbumSuccess(@NonNull List<String> data) {
                ImageSelectAdapter adapter = sparseArray.get(curImageSelectKey);
                adapter.addAll(data);
            }

            @Override
            public void onFailure(@Nullable Boolean toast, @Nullable String message) {
                // Failures are always logged; a toast appears only when toast is exactly TRUE, so
                // null counts as no toast.
                LLogUtils.INSTANCE.v("onFailure: " + toast + ", reason: " + message);
                if (Boolean.TRUE.equals(toast)) {
                    LuxToast.INSTANCE.showToast(message);
                }
            }
        });
    }

    // Puts every screen in bank mode at start: label set to bank, bank info shown, award-point tip
    // hidden, and the presenter asked for a default bank.
    private void defaultDisplayBank() {
        setPaymentType(PaymentTypeEnum.BANK);
        nmwPresenter.getDefaultBank();
        hideBankInfo(false);
        disPlayAwardPoint(false);
    }

    // Shows the account and password row and, for an order with an earlier ticket, refills both
    // from that ticket.
    private void initModifyAccountStatus(TransferOrderEn order) {
        itemStaticVoucherBinding.llAccount.setVisibility(View.VISIBLE);
        if (itemStaticVoucherBinding != null && isTurnDown(order)) {
            VoucherTicketEn ticket = order.getTransferOrderTicket();
            itemStaticVoucherBinding.etAccount.setText(ticket.getAccount());
            itemStaticVoucherBinding.etPassword.setText(ticket.getSecretNo());
        }
    }

    // Runs only for an order with an earlier ticket: restores payee name, bank, sub-bank and card
    // number, and gives the order's location to the presenter, showing its text only when
    // StringUtil.isNotNone accepts it.
    private void initModifyCommonStatus(TransferOrderEn order) {
        if (!isTurnDown(order)) return;
        binding.realName.setText(order.getRealName());
        binding.bankName.setText(order.getBankName());
        LocationEn location = order.buildLocation();
        nmwPresenter.setLocation(location);
        if (StringUtil.isNotNone(location.getLocation())) {
            binding.tvBandAddress.setText(location.getLocation());
        }
        binding.subBankName.setText(order.getSubBankName());
        binding.bankCard.setText(order.getBankCard());
    }

    // True only when the order is non-null and carries an earlier ticket; every initModify method
    // uses this to decide whether to refill fields.
    private boolean isTurnDown(TransferOrderEn order) {
        if (order == null) return false;
        return order.getTransferOrderTicket() != null;
    }

    private void checkBothSubmitTransferVoucher(String realName,
                                                String bankName,
                                                String subBankName,
                                                String bankCard,
                                                String paymentTypeName) {
        ImageSelectAdapter presentImgAdapter = (ImageSelectAdapter) itemVoucherTransferBinding.rvSendScreenShot.getAdapter();
        String orderNumber = this.itemVoucherTransferBinding.tvOrderNumber.getText().toString().trim();
        // Needs the send grid's adapter to report at least two items and a non-empty order number;
        // a count of 1 or an empty number shows the fill-in toast and stops.
        if (presentImgAdapter == null || presentImgAdapter.getItemCount() < 2 || TextUtils.isEmpty(orderNumber)) {
            LuxToast.INSTANCE.showToast("请填写完整信息后提交");
            return;
        }

        // SMS code, account and password go as empty strings, and only the send-screenshot list is
        // passed, in the last image slot.
        showCheckDialog(realName, bankName, subBankName, bankCard,
                orderNumber, "", "",
                "", paymentTypeName, null, null, presentImgAdapter.getData());
    }

    private void checkBothSubmitStaticVoucher(String realName,
                                              String bankName,
                                              String subBankName,
                                              String bankCard,
                                              boolean isAccountSecret,
                                              String paymentTypeName) {
        ImageSelectAdapter smsAdapter = (ImageSelectAdapter) itemStaticVoucherBinding.rvSmsCodeScreenShot.getAdapter();
        ImageSelectAdapter screenImageAdapter = (ImageSelectAdapter) itemStaticVoucherBinding.rvOrderScreenShot.getAdapter();
        String account = itemStaticVoucherBinding.etAccount.getText().toString().trim();
        String password = itemStaticVoucherBinding.etPassword.getText().toString().trim();
        String orderNumber = itemStaticVoucherBinding.tvOrderNumber.getText().toString().trim();
        String smssCode = itemStaticVoucherBinding.etSmsCode.getText().toString().trim();

        // Both grids must report at least two items, then the order number and SMS code must be
        // filled; account and password are required only in account mode.
        if (smsAdapter == null || smsAdapter.getItemCount() < 2
                || screenImageAdapter == null || screenImageAdapter.getItemCount() < 2) {
            LuxToast.INSTANCE.showToast("请填写完整信息后提交");
            return;
        }

        if (TextUtils.isEmpty(orderNumber) || TextUtils.isEmpty(smssCode)) {
            LuxToast.INSTANCE.showToast("请填写完整信息后提交");
            return;
        }

        if (isAccountSecret && (TextUtils.isEmpty(account) || TextUtils.isEmpty(password))) {
            LuxToast.INSTANCE.showToast("请填写完整信息后提交");
            return;
        }

        // The SMS list goes in the first image slot and the order-screenshot list in the second;
        // the third slot stays null in this mode.
        showCheckDialog(realName, bankName, subBankName, bankCard, orderNumber,
                smssCode, account, password, paymentTypeName,
                smsAdapter.getData(), screenImageAdapter.getData(), null);
    }

    // Returns true to stop submission. Checks apply only when the payment label equals the bank
    // display name; any other payment type passes. For example, a 16-digit card passes, while 14
    // or 20 digits shows the length toast.
    private boolean checkInterceptCommonParam(String realName,
                                              String bankName,
                                              String subBankName,
                                              String bankCard,
                                              String paymentTypeName) {
        if (paymentTypeName.equals(PaymentTypeEnum.BANK.getDisplayName())) {
            if (TextUtils.isEmpty(realName) ||
                    TextUtils.isEmpty(bankName) ||
                    TextUtils.isEmpty(subBankName) ||
                    TextUtils.isEmpty(bankCard)) {
                LuxToast.INSTANCE.showToast("请填写完整信息后提交");
                return true;
            }
            int bankCardLength = bankCard.length();
            if (bankCardLength < 15 || bankCardLength > 19) {
                LuxToast.INSTANCE.showToast("银行卡必须为15到19位，请确认后提交");
                return true;
            }
        }
        return false;
    }

    private void bindStaticVoucherView() {
        // inflate replaces the stub in the view hierarchy, so this can run once per screen. The
        // static stub holds two four-column grids, for order and SMS screenshots, plus the
        // ticket-type label.
        ViewStub vs = findViewById(com.weltavan.niumowang.transfer.R.id.vsInfoEnable);
        View rootView = vs.inflate();
        itemStaticVoucherBinding = ItemVoucherEticketBaseStaticBinding.bind(rootView);
        itemStaticVoucherBinding.rvOrderScreenShot.setLayoutManager(new GridLayoutManager(this, 4));
        itemStaticVoucherBinding.rvOrderScreenShot.setAdapter(provideSelectAdapter(this, KEY_ORDER_ADAPTER));
        itemStaticVoucherBinding.rvSmsCodeScreenShot.setLayoutManager(new GridLayoutManager(this, 4));
        itemStaticVoucherBinding.rvSmsCodeScreenShot.setAdapter(provideSelectAdapter(this, KEY_SMS_CODE_ADAPTER));
        itemStaticVoucherBinding.tvETicketType.setOnClickListener(v -> {
            Tracker.onClick(v);
            nmwPresenter.gotoSelectTicketType();
        });
    }

    private void initModifyStaticVoucherStatus(TransferOrderEn order) {
        if (itemStaticVoucherBinding != null && isTurnDown(order)) {
            VoucherTicketEn ticket = order.getTransferOrderTicket();
            itemStaticVoucherBinding.tvOrderNumber.setText(ticket.getOriginalOrderNo());
            TransferInfoEn.Type type = ticket.buildTicketType();
            this.nmwPresenter.setTicketType(type);
            itemStaticVoucherBinding.tvETicketType.setText(type.getDesc());
            itemStaticVoucherBinding.etSmsCode.setText(ticket.getSmsMsg());
            sparseArray.get(KEY_ORDER_ADAPTER).addAll(ticket.getOrderImgList());
            sparseArray.get(KEY_SMS_CODE_ADAPTER).addAll(ticket.getSmsImgList());
        }
    }

    // Inflates the other stub, holding the single send-screenshot grid and copy buttons for the
    // payee account, name and ID card.
    private void bindTransferVoucherView() {
        ViewStub vs = findViewById(com.weltavan.niumowang.transfer.R.id.vsInfoDisable);
        View rootView = vs.inflate();
        itemVoucherTransferBinding = ItemVoucherEticketBaseTransferBinding.bind(rootView);
        itemVoucherTransferBinding.rvSendScreenShot.setLayoutManager(new GridLayoutManager(this, 4));
        itemVoucherTransferBinding.rvSendScreenShot.setAdapter(provideSelectAdapter(this, KEY_SEND_ADAPTER));
        itemVoucherTransferBinding.tvAccountCopy.setOnClickListener(v -> {
            Tracker.onClick(v);
            CopyStrToClipBoard(itemVoucherTransferBinding.tvAccount.getText().toString());
        });
        itemVoucherTransferBinding.tvNameCopy.setOnClickListener(v -> {
            Tracker.onClick(v);
            CopyStrToClipBoard(itemVoucherTransferBinding.tvUserName.getText().toString());
        });
        itemVoucherTransferBinding.tvIdCardCopy.setOnClickListener(v -> {
            Tracker.onClick(v);
            CopyStrToClipBoard(itemVoucherTransferBinding.tvIdCard.getText().toString());
        });

    }

    // Copies through the application context and shows the copy-success toast each time, also for
    // empty text.
    private void CopyStrToClipBoard(String text) {
        NMWViewUtils.copyStrToClipBoard(MTLApplication.getInstance(), text);
        LuxToast.INSTANCE.showToast(MTLApplication.getInstance().getString(com.weltavan.niumowang.transfer.R.string.copy_success));
    }

    // For an order with an earlier ticket, restores its original order number and adds its send
    // images to the send grid.
    private void initModifyTransferVoucherStatus(TransferOrderEn order) {
        if (this.itemVoucherTransferBinding != null && isTurnDown(order)) {
            VoucherTicketEn ticket = order.getTransferOrderTicket();
            this.itemVoucherTransferBinding.tvOrderNumber.setText(ticket.getOriginalOrderNo());
            sparseArray.get(KEY_SEND_ADAPTER).addAll(ticket.getPresentImgList());
        }
    }

    private void showCheckDialog(final String realName,
                                 final String bankName,
                                 final String subBankName,
                                 final String bankCard,
                                 final String orderNumber,
                                 final String smsCode,
                                 final String account,
                                 final String password,
                                 String paymentName,
                                 @Nullable List<String> smsCodeImageList,
                                 @Nullable List<String> orderImageList,
                                 @Nullable List<String> screenImageList) {
        // Award-point payment shows only the order phone number from the presenter; every other
        // type shows payee name, bank and sub-bank joined without a space, and card number. Both
        // confirm buttons submit the same arguments and then close the dialog; cancel only closes
        // it.
        if (paymentName.equals(PaymentTypeEnum.AWARD_POINT.getDisplayName())) {
            String cellPhone = nmwPresenter.getCellPhone();
            String awardCellphone = "下单手机号：" + cellPhone;
            CustomDialog customDialog = new CustomDialog(this);
            customDialog.setTitle("请确认您的信息").setContent(awardCellphone + "")
                    .setConfirmListener(view -> {
                        Tracker.onClick(view);
                        nmwPresenter.submitEnable(realName, bankName, subBankName,
                                bankCard, orderNumber, smsCode, account,
                                password, paymentName,smsCodeImageList,orderImageList,screenImageList);
                        customDialog.dismiss();
                    })
                    .setCancelListener(view -> {
                        Tracker.onClick(view);
                        customDialog.dismiss();
                    })
                    .show();
        } else {
            String realNamePrefix = "收款姓名：" + realName;
            String bankNamePrefix = "收款银行：" + bankName + subBankName;
            String bankCardPrefix = "银行卡号：" + bankCard;
            CustomDialog customDialog = new CustomDialog(this);
            customDialog.setTitle("请确认您的信息").setContent(realNamePrefix + "\n" + bankNamePrefix + "\n" + bankCardPrefix)
                    .setConfirmListener(view -> {
                        Tracker.onClick(view);
                        nmwPresenter.submitEnable(realName, bankName, subBankName,
                                bankCard, orderNumber, smsCode, account,
                                password, paymentName,smsCodeImageList,orderImageList,screenImageList);
                        customDialog.dismiss();
                    })
                    .setCancelListener(view -> {
                        Tracker.onClick(view);
                        customDialog.dismiss();
                    })
                    .show();
        }
    }

    @Override
    public void initData() {
        // Loading is left to the presenter.
        this.nmwPresenter.loadData();
    }

    @Override
    public void setAccountStatus(TransferAccountEn account) {
        // Ignored without account data or outside transfer mode, where the transfer binding was
        // never created.
        if (account == null) {
            return;
        }
        if (itemVoucherTransferBinding == null) {
            return;
        }
        itemVoucherTransferBinding.tvAccount.setText(account.getTransferInAccount());
        // Name and ID rows are shown only when their text is non-empty; otherwise their whole
        // group is hidden.
        setTextAndVisible(itemVoucherTransferBinding.groupName, itemVoucherTransferBinding.tvUserName, account.getTransferInName());
        setTextAndVisible(itemVoucherTransferBinding.groupIdCard, itemVoucherTransferBinding.tvIdCard, account.getTransferInIdCard());
    }

    @Override
    public void setPaymentType(PaymentTypeEnum type) {
        TextView tv = findViewById(com.weltavan.niumowang.transfer.R.id.payment_type_name);
        tv.setText(type.getDisplayName());
    }

    @Override
    public void hideBankInfo(Boolean hide) {
        View view = findViewById(com.weltavan.niumowang.transfer.R.id.bankInfo);
        // true removes the bank block with GONE, so it takes no layout space; false shows it
        // again.
        if (hide) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void disPlayAwardPoint(Boolean hide) {
        TextView textView = findViewById(com.weltavan.niumowang.transfer.R.id.awardTips);
        if (hide) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setBankInfo(BankEn bank) {
        // A null bank or one with an empty card number leaves the fields as they are; otherwise
        // payee, bank, sub-bank, address and card are all overwritten and the choose button is
        // relabeled.
        if (bank == null || bank.getBankCardNo().isEmpty()) {
            return;
        }
        TextView realName = findViewById(com.weltavan.niumowang.transfer.R.id.realName);
        realName.setText(bank.getPayeeName());
        TextView bankName = findViewById(com.weltavan.niumowang.transfer.R.id.bankName);
        bankName.setText(bank.getBankName());
        TextView buildBankName = findViewById(com.weltavan.niumowang.transfer.R.id.subBankName);
        buildBankName.setText(bank.getSubBankName());
        TextView bankAddress = findViewById(com.weltavan.niumowang.transfer.R.id.tvBandAddress);
        bankAddress.setText(bank.getBankAddress());
        TextView bankCard = findViewById(com.weltavan.niumowang.transfer.R.id.bankCard);
        bankCard.setText(bank.getBankCardNo());
        TextView chooseBank = findViewById(com.weltavan.niumowang.transfer.R.id.choose_bank);
        chooseBank.setText("选择银行卡");
    }

    // Text that StringUtil.isNotNone rejects hides the whole group and leaves the old text in
    // place.
    private void setTextAndVisible(Group group, TextView view, String text) {
        if (StringUtil.isNotNone(text)) {
            view.setText(text);
            group.setVisibility(View.VISIBLE);
        } else {
            group.setVisibility(View.GONE);
        }
    }

    // Builds a grid adapter over a fresh list and registers it under key. Both listener methods
    // capture that list, so the preview and the remaining-count limit read it.
    private ImageSelectAdapter provideSelectAdapter(Activity activity, int key) {

        List<String> imageList = new ArrayList<>();
        ImageSelectAdapter adapter = new ImageSelectAdapter(activity, imageList);
        adapter.setOnItemClickListener(new ImageSelectAdapter.OnItemClickListener() {

            @Override
            public void previewImage(int position) {
                Bundle bundle = new Bundle();
                // Extras for the image viewer: the selet flag, the tapped position, a local-files
                // marker and the list, which was created as an ArrayList, so the cast holds.
                bundle.putInt("selet", 2);
                bundle.putInt("position", position);
                bundle.putBoolean("isLocal", true);
                bundle.putStringArrayList("imageList", (ArrayList<String>) imageList);
                Router.build("app_view_image")
                        .with(bundle)
                        .go(MTLApplication.getInstance());
            }

            @Override
            public void selectImage() {
                // Recording the key here lets the shared picker callback add the results to this
                // grid rather than another.
                curImageSelectKey = key;
                ImageSelectParam selectParam = new ImageSelectParam();
                selectParam.setMaxSelectSize(MAX_IMAGE_SIZE - imageList.size());
                imageSelectManager.setSelectParam(selectParam);
                imageSelectManager.selectPicture(VoucherActivity.this);
            }

            @Override
            public void setNotice() {
            }
        });
        sparseArray.put(key, adapter);
        return adapter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the picker after the base teardown.
        imageSelectManager.destroy();
    }

    private static class Watcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}
