/*
 * Drives the order confirmation screen. Views are bound once in initView; taps on them go to
 * EnsureBuyPresenter, and the presenter pushes results back through the EnsureBuyView callbacks
 * (prices, address, delivery method, audiences, points, VIP offers). The view fields stay null
 * until initView assigns them, so every callback and click handler depends on initView having run
 * first. The keyboard observer created during initView is released in onDestroy. Submitting the
 * order, from the button or from the presenter via submitOrder, reads the pick-up phone and the
 * comment field and hands both to the presenter.
 */
package com.weltavan.niumowang.order.view.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chenenyu.router.annotation.Route;
import com.weltavan.android.libview.statusbar.MtlStatusBarUtils;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.module.api.entity.CommonAudienceEn;
import com.weltavan.module.commonui.dialog.CommonServiceEnsureDialog;
import com.weltavan.module.commonui.dialog.noun.NounDialogHelper;
import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.entity.VipEnum;
import com.weltavan.niumowang.app.entity.api.AddressEn;
import com.weltavan.niumowang.app.entity.api.BuyerVipCardMatchEn;
import com.weltavan.niumowang.app.entity.api.PriceDetailEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.TypeEn;
import com.weltavan.niumowang.app.entity.internal.IOrderItemPost;
import com.weltavan.niumowang.app.helper.PriceHelper;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.util.NMWViewHelper;
import com.weltavan.niumowang.app.widgets.dialog.iface.IButtonCancelDialogListener;
import com.weltavan.niumowang.app.widgets.dialog.iface.IButtonConfirmDialogListener;
import com.weltavan.niumowang.app.widgets.keyboardObserverPopupWindow.KeyboardObserverPopupWindow;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.ensurebuy.view.EnsureBuyTopInfoView;
import com.weltavan.niumowang.order.entity.VipBuyDialogEn;
import com.weltavan.niumowang.order.entity.api.EnsureOrderEn;
import com.weltavan.niumowang.order.iview.EnsureBuyView;
import com.weltavan.niumowang.order.presenter.EnsureBuyPresenter;
import com.weltavan.niumowang.order.presenter.adapter.OrderServiceFeeAdapter;
import com.weltavan.niumowang.order.presenter.adapter.SelectedAudienceAdapter;
import com.weltavan.niumowang.order.view.dialog.VipBuyDialog;
import com.weltavan.niumowang.order.view.dialog.VipDowngradeDialog;

import java.util.List;

/**
 * Registers the screen with the router under the key order_confirm, so navigation by that key
 * opens this activity.
 */
@Route("order_confirm")
public class EnsureBuyActivity extends NMWActivity<EnsureBuyPresenter> implements EnsureBuyView, IButtonConfirmDialogListener, IButtonCancelDialogListener {
    /**
     * Two alternative delivery panels: the address block for express delivery and the panel
     * without an address. The deprecated delivery callbacks make exactly one of them visible.
     */
    View addressLayout, eticketLayout;
    TextView takeTicketTimeTv, takeTicketAddressTv, takeTicketMoreTv, userPointNameTv,
            userPointTv, notifyTv, reductionTv;
    /**
     * Public so code outside the class can read or change the total row, the commit button and the
     * phone hint directly.
     */
    public TextView priceTotalTv, commitTv, textViewHint;
    View addressNormalLayout, addressNoneLayout;
    ImageView vipIconIv, userPointIv;
    private EnsureBuyTopInfoView topInfoView;
    /**
     * Pick-up phone input. It is pre-filled from NMWAppManager and read again by id when the order
     * is committed.
     */
    public EditText phoneEt;
    public ImageView clearButton;
    View reductionLayout, audienceInfosLayout;
    private RecyclerView audienceListRv, serviceFeeRv;
    private TextView deliveryMoreTv, audienceDescTv, deliveryDescTv, deliveryNameTv, deliveryTagTv;
    private ImageView sesameSelectIv;
    private View selectAudienceLayout, girdleLayout, sesameTipLayout, deliveryMethodView;
    /**
     * Created in initKeyboardObserver and released in onDestroy, which calls release without a
     * null check, so initView must have run.
     */
    private KeyboardObserverPopupWindow keyboardPopup;
    private SelectedAudienceAdapter audienceAdapter;
    private OrderServiceFeeAdapter serviceFeeAdapter;
    final private int deliveryTypeNone = 0;
    final private int deliveryTypeExpress = 1;
    final private int deliveryTypeETicket = 2;
    final private int deliveryTypeOnVenue = 3;

    @Deprecated
    @Override
    public void deliveryExpressSelected() {
        eticketLayout.setVisibility(View.GONE);
        addressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the panel without an address but hides its three take-ticket rows, so the panel
     * appears with no time or place lines.
     */
    @Deprecated
    @Override
    public void deliveryETicketSelected() {
        addressLayout.setVisibility(View.GONE);
        eticketLayout.setVisibility(View.VISIBLE);

        takeTicketTimeTv.setVisibility(View.GONE);
        takeTicketAddressTv.setVisibility(View.GONE);
        takeTicketMoreTv.setVisibility(View.GONE);
    }

    /**
     * Fills the take-ticket rows from fixed string resources, each row being a label followed by
     * its value, and wires the more link to a detail dialog that gets the same values.
     */
    @Deprecated
    @Override
    @SuppressLint("SetTextI18n")
    public void deliveryOnVenueSelected() {
        addressLayout.setVisibility(View.GONE);
        eticketLayout.setVisibility(View.VISIBLE);

        takeTicketTimeTv.setVisibility(View.VISIBLE);
        takeTicketAddressTv.setVisibility(View.VISIBLE);
        takeTicketMoreTv.setVisibility(View.VISIBLE);
        takeTicketTimeTv.setText(getString(R.string.order_take_ticket_time_colon) + getString(R.string.order_take_now_ticket_time_value));
        takeTicketAddressTv.setText(getString(R.string.order_take_ticket_address_colon) + getString(R.string.order_take_now_ticket_address_value));
        // The values are read into locals so the click lambda can capture them; the dialog then
        // shows the strings loaded when the panel was set up.
        String title = getString(R.string.order_delivery_onsite);
        String timeValue = getString(R.string.order_take_now_ticket_time_value);
        String addressValue = getString(R.string.order_take_now_ticket_address_value);
        String selfNotifyValue = getString(R.string.order_take_ticket_comment_value);
        takeTicketMoreTv.setOnClickListener(view -> onSeeMoreClick(title, timeValue, addressValue, selfNotifyValue, view));
    }

    /**
     * Same layout as the on-venue case, but the time and address come from the caller rather than
     * from resources.
     */
    @Deprecated
    @Override
    public void deliveryOnVisitSelected(String time, String address) {
        addressLayout.setVisibility(View.GONE);
        eticketLayout.setVisibility(View.VISIBLE);

        takeTicketTimeTv.setVisibility(View.VISIBLE);
        takeTicketAddressTv.setVisibility(View.VISIBLE);
        takeTicketMoreTv.setVisibility(View.VISIBLE);
        takeTicketTimeTv.setText(getString(R.string.order_take_ticket_time_colon) + time);
        takeTicketAddressTv.setText(getString(R.string.order_take_ticket_address_colon) + address);
        String title = getString(R.string.order_delivery_visit);
        String selfNotifyValue = getString(R.string.order_take_ticket_self_notify);
        // setOnClickListener replaces any earlier listener, so a later delivery switch leaves only
        // one active handler on the more link.
        takeTicketMoreTv.setOnClickListener(view -> onSeeMoreVisitClick(title, time, address, selfNotifyValue, view));
    }

    @Override
    protected EnsureBuyPresenter createPresenter() {
        return new EnsureBuyPresenter(this);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.ORDER_CONFIRM;
    }

    @Override
    public void init() {
        // Gives the presenter the launching Intent so it can read the order parameters before any
        // view callback arrives.
        nmwPresenter.init(getIntent());
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView() {

        // Pads the title bar by the status bar height. onCreate makes the top of the window
        // transparent, so without this padding the title would draw under the status bar.
        MtlStatusBarUtils.offsetStatusBarHeightForViewPaddingTop(this, (MFTitleView) findViewById(R.id.titleView));
        topInfoView = findViewById(R.id.topInfoView);
        topInfoView.setOnTopViewClickListener(new EnsureBuyTopInfoView.TopInfoClickListener() {
            @Override
            public void onPriceInfoClick() {
                nmwPresenter.trackPrice();
            }

            @Override
            public void onSeatPlanDescClick() {
                NounDialogHelper.INSTANCE.showSupportPickSeat(getSupportFragmentManager());
            }

            @Override
            public void onRefundRemindClick() {
                nmwPresenter.displayServerRule();
            }

            @Override
            public void onTotalPriceClick(@Nullable PriceDetailEn priceDetailEn) {
                // A null price detail means the total has no breakdown to show, so the tap is
                // ignored and nothing is tracked.
                if (priceDetailEn != null) {
                    nmwPresenter.trackClickServiceFee(priceDetailEn.getPriceItemVal());
                    // The dialog title is passed as a literal string, not a string resource.
                    // onServiceFeeItemClick uses the same literal.
                    NounDialogHelper.INSTANCE.showServiceFeeDialog(getSupportFragmentManager(), "平台服务费");
                }
            }

            @Override
            public void onAptitudeClick() {
                nmwPresenter.showSellerAptitude();
            }
        });

        girdleLayout = findViewById(R.id.girdleLayout);
        girdleLayout.setOnClickListener(this::onGirdleClick);
        sesameTipLayout = findViewById(R.id.sesameTipCl);
        notifyTv = findViewById(R.id.ensure_buy_notify_tv);
        addressNormalLayout = findViewById(R.id.rlAddressNormal);
        addressNoneLayout = findViewById(R.id.rlAddressNone);
        vipIconIv = findViewById(R.id.ivVipIcon);
        addressLayout = findViewById(R.id.order_ensure_layout_address);
        eticketLayout = findViewById(R.id.order_ensure_layout_eticket);
        takeTicketTimeTv = findViewById(R.id.no_express_delivery_take_ticket_time);
        takeTicketAddressTv = findViewById(R.id.no_express_delivery_take_ticket_address);
        takeTicketMoreTv = findViewById(R.id.no_express_delivery_take_ticket_more);

        deliveryDescTv = findViewById(R.id.tvDeliveryDesc);
        deliveryNameTv = findViewById(R.id.tvDeliveryName);
        deliveryTagTv = findViewById(R.id.tvDeliveryTag);

        deliveryMoreTv = findViewById(R.id.tvDeliveryMore);
        deliveryMethodView = findViewById(R.id.vDeliveryMethod);

        priceTotalTv = findViewById(R.id.totalPriceTitle);
        commitTv = findViewById(R.id.next);

        commitTv.setOnClickListener(this::onCommitClick);
        addressNoneLayout.setOnClickListener(this::onAddressAreaClick);
        addressNormalLayout.setOnClickListener(this::onSelectAddressClick);
        findViewById(R.id.llCoupon).setOnClickListener(this::onCouponClick);

        textViewHint = findViewById(R.id.textViewHint);
        phoneEt = findViewById(R.id.takecellphone);
        // Pre-fills the pick-up phone with the number stored in NMWAppManager.
        phoneEt.setText(NMWAppManager.get().getPickTicketCellPhone());
        clearButton = findViewById(R.id.remove_phone);
        clearButton.setOnClickListener(this::onRemovePhoneClick);

        // The watcher is added after the pre-fill, so the initial setText does not reach
        // afterTextChanged.
        phoneEt.addTextChangedListener(createPhoneWatcher());
        // Must come after phoneEt, clearButton and textViewHint are bound, because the keyboard
        // listener uses all three.
        initKeyboardObserver();


        // Colours the title in two parts split at the first '*': black before it, red from the
        // asterisk to the end. For example, "Phone*" gives black over 0–5 and red over 5–6. The
        // string must contain '*'; if it does not, indexOf returns -1 and setSpan rejects the
        // negative index.
        String phoneTitle = getContext().getResources().getString(R.string.order_contact_telphone);
        SpannableStringBuilder builder = new SpannableStringBuilder(phoneTitle);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(com.weltavan.niumowang.app.R.color.black)), 0, phoneTitle.indexOf('*'), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(com.weltavan.niumowang.app.R.color.red)), phoneTitle.indexOf('*'), phoneTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView)findViewById(R.id.phoneTitleTv)).setText(builder);

        userPointIv = findViewById(R.id.user_point_user_iv);
        userPointTv = findViewById(R.id.user_point_tv);
        userPointNameTv = findViewById(R.id.tvUserPointName);
        userPointIv.setOnClickListener(this::onUserPointSwitchClick);
        userPointNameTv.setOnClickListener(this::onUserPointRuleClick);

        audienceInfosLayout = findViewById(R.id.audience_infos_layout);
        reductionLayout = findViewById(R.id.toSelectReduction);
        reductionTv = findViewById(R.id.reductionTv);
        // Binds serviceFeeRv and its adapter here; setServiceLayoutStatus later relies on both
        // being set.
        initServiceFeeList();
        sesameSelectIv = findViewById(R.id.sesameSelectIv);
        sesameSelectIv.setOnClickListener(this::onSesameCreditClick);
        // With setMoreDeliveryMethod(false) this view is disabled, so the listener fires only when
        // more than one delivery method exists.
        deliveryMethodView.setOnClickListener(this::onDeliveryMethodClick);
        selectAudienceLayout = findViewById(R.id.selectAudienceLayout);
        audienceDescTv = findViewById(R.id.audienceDescTv);
        selectAudienceLayout.setOnClickListener(this::onSelectAudienceClick);
        audienceListRv = findViewById(R.id.audience_list_rv);
        audienceListRv.setLayoutManager(new LinearLayoutManager(this));
        audienceAdapter = new SelectedAudienceAdapter();
        audienceListRv.setAdapter(audienceAdapter);
        // Tapping a selected audience item asks the presenter to remove that audience; the
        // adapter's data is replaced only through setSelectedAudienceList.
        audienceAdapter.setOnItemClickListener(this::onAudienceRemoved);
        onInitFinished();
    }

    private void onInitFinished() {
    }

    @Override
    public void initAgreementProtocol(CharSequence agreementProtocol) {
        TextView view = findViewById(R.id.ensure_buy_agree_protocol_name_tv);
        view.setText(agreementProtocol);
        // LinkMovementMethod makes any clickable spans in the protocol text respond to taps;
        // without it the links would render but do nothing.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initData() {
        // Starts the presenter's data loading, whose results arrive through the view callbacks
        // below.
        nmwPresenter.initData();
    }

    @Override
    public void hideBuyKnownText() {
    }

    @Override
    public void hideNonSuppontRefund() {
    }

    @Override
    public void initBuyKnownText(CharSequence noticeStr) {
    }

    @Override
    public void initSupport(final boolean support) {
        // The coupon row is shown only when the presenter reports coupon support.
        findViewById(R.id.llCoupon).setVisibility(support ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initSupportComments(final boolean support) {
        findViewById(R.id.commentLayout).setVisibility(support ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initViewByBaseInfo(IOrderItemPost post) {
        topInfoView.initBaseView(post);
    }

    @Override
    public void initViewByPreorder(IOrderItemPost post, EnsureOrderEn ensureOrderInfo) {
        topInfoView.initPreOrderView(post, ensureOrderInfo);
    }

    @Override
    public void initViewByServiceFee(IOrderItemPost post, List<PriceDetailEn> priceDetails) {
        topInfoView.initServiceFee(post, priceDetails);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from screens the presenter opened are forwarded to it, and it decides what each
        // request code means.
        nmwPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onButtonCancelClicked(int dialogFlag) {
        onBackPressed();
    }

    @Override
    public void onButtonConfirmClicked(int dialogFlag) {
        nmwPresenter.loadingDefaultAddress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_ensure_buy);
        NMWViewHelper.updateStatusBarFontStyleWithTopTransparent(this, Gravity.CENTER);
    }

    @Override
    protected void onDestroy() {
        // Releases the keyboard popup before the base class tears down the window it is attached
        // to.
        keyboardPopup.release();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new Intent is neither stored with setIntent nor passed to the presenter, so
        // getIntent still returns the launching one.
        super.onNewIntent(intent);
    }

    @Override
    public void setAudiencesNum(int selected, int optionNum) {
        audienceInfosLayout.setVisibility(View.VISIBLE);
        // Builds the summary from the counts. For example, selected 2 and optionNum 3 give
        // "已选2/3位，入场携带对应证件".
        audienceDescTv.setText("已选" + selected + "/" + optionNum + "位，入场携带对应证件");
    }

    @Override
    public void setDeliverySupportMethod(@Nullable TypeEn type) {
        // Only a non-null type is reported to the presenter. The null branch blanks the three
        // texts but leaves their visibility as it was.
        if (type != null) {
            deliveryNameTv.setText(type.getDisplayName());
            setTextOrHide(deliveryTagTv, type.getTag());
            setTextOrHide(deliveryDescTv, type.getDesc());
            nmwPresenter.onDeliveryChanged(type);
        } else {
            deliveryDescTv.setText("");
            deliveryNameTv.setText("");
            deliveryTagTv.setText("");
        }
    }

    /**
     * Empty or null text hides the view and leaves its old text in place; a later non-empty value
     * both sets the text and shows the view again.
     */
    private void setTextOrHide(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setMoreDeliveryMethod(boolean moreDeliveryMethod) {
        deliveryMoreTv.setVisibility(moreDeliveryMethod ? View.VISIBLE : View.GONE);
        // Disabling the row blocks onDeliveryMethodClick when there is nothing else to choose.
        deliveryMethodView.setEnabled(moreDeliveryMethod);
    }

    @Override
    public void setNotifyText(CharSequence text) {
        notifyTv.setText(text);
        notifyTv.setVisibility(View.VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setOrderPrice(float price) {
        ((TextView) findViewById(R.id.totalPrice)).setText("" + PriceHelper.getFormatPrice(price));
        commitTv.setEnabled(true);
    }

    @Override
    public void setReductionInfo(String text) {
        if (StringUtils.isNotEmpty(text)) {
            reductionTv.setText(text);
            reductionLayout.setVisibility(View.VISIBLE);
        } else {
            reductionLayout.setVisibility(View.GONE);
        }
        // Re-binds the click listener on every call, including when the row is hidden; reductionTv
        // is the same view as the field bound in initView.
        findViewById(R.id.reductionTv).setOnClickListener(this::onReductionClick);
    }

    @Override
    public void setSelectAddress(String clientName, String cellphone, final String address, final boolean hasReduction) {
        // Name and address are required, but the phone may be empty. On early return the previous
        // address display is left unchanged.
        if (addressNormalLayout == null || TextUtils.isEmpty(clientName) || TextUtils.isEmpty(address)) {
            return;
        }
        addressNormalLayout.setVisibility(View.VISIBLE);
        addressNoneLayout.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tvUserName)).setText(clientName);
        ((TextView) findViewById(R.id.tvUserTel)).setText(cellphone);
        ((TextView) findViewById(R.id.tvAddress)).setText(address);
    }

    @Override
    public void setSelectAddressInfo(AddressEn address) {
        // With no usable address, only the title is re-coloured, which needs a '*' in
        // shipping_address just like the phone title. The normal and empty layouts are not toggled
        // in this branch.
        if (addressNormalLayout == null || address == null || TextUtils.isEmpty(address.clientName) || TextUtils.isEmpty(address.getAddress())) {
            //没有地址
            TextView tvAddressTitle = findViewById(R.id.tvAddressTitle);
            String phoneTitle = getContext().getResources().getString(R.string.shipping_address);
            SpannableStringBuilder builder = new SpannableStringBuilder(phoneTitle);
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(com.weltavan.niumowang.app.R.color.black)), 0, phoneTitle.indexOf('*'), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(com.weltavan.niumowang.app.R.color.red)), phoneTitle.indexOf('*'), phoneTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAddressTitle.setText(builder);

        } else {
            addressNormalLayout.setVisibility(View.VISIBLE);
            addressNoneLayout.setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tvUserName)).setText(address.clientName);
            ((TextView) findViewById(R.id.tvUserTel)).setText(address.cellphone);
            ((TextView) findViewById(R.id.tvAddress)).setText(address.getAddress());
        }
    }

    @Override
    public void setSelectCoupon(final CharSequence text) {
        ((TextView) findViewById(R.id.coupon)).setText(text);
    }

    @Override
    public void setSelectedAudienceList(List<CommonAudienceEn> audiences) {
        // Replaces the adapter's list with what the presenter sends.
        audienceAdapter.setData(audiences);
    }

    @Override
    public void setServiceLayoutStatus(List<PriceDetailEn> priceItems) {
        // An empty or null list hides the fee list and keeps the adapter's old data; a non-empty
        // one shows the list and replaces that data.
        if (ArrayUtils.isEmpty(priceItems)) {
            serviceFeeRv.setVisibility(View.GONE);
        } else {
            serviceFeeRv.setVisibility(View.VISIBLE);
            serviceFeeAdapter.setListData(priceItems);
        }
    }

    @Override
    public void setSesamePaymentContainerShow(boolean isShow) {
        sesameTipLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSesamePaymentShow(boolean isSelected) {
        // Shows the selected or unselected icon; the switch state itself lives in the presenter,
        // which toggles it in onSesameCreditClick.
        sesameSelectIv.setImageResource(isSelected ? R.drawable.common_icon_app_selected : R.drawable.common_icon_app_un_selected);
    }

    @Override
    public void setUserPointUseInfo(CharSequence text, boolean pointUse, boolean canChange) {
        // Showing the row is one-way: this method never hides it again. When canChange is false
        // the switch icon is hidden, so points usage cannot be toggled.
        findViewById(R.id.user_point_layout).setVisibility(View.VISIBLE);
        userPointTv.setText(text);
        userPointIv.setImageResource(pointUse ? R.drawable.common_icon_app_selected : R.drawable.common_icon_app_un_selected);
        userPointIv.setVisibility(canChange ? View.VISIBLE : View.GONE);
    }


    @Override
    public void showPriceDetailNotify() {
        priceTotalTv.setVisibility(View.VISIBLE);
        priceTotalTv.setOnClickListener(this::onPriceDetailClick);
    }

    @Override
    public void showVipBuyDialog(BuyerVipCardMatchEn vipCardMatchEn, ShowEn show) {
        // No match means no offer, so no dialog. HIGHER opens the downgrade dialog, LOWER and NEW
        // open the buy dialog, and any other type shows nothing.
        if (vipCardMatchEn == null) {
            return;
        }
        switch (vipCardMatchEn.getMatchedType()) {
            case HIGHER:
                // showAllowingStateLoss lets the dialog appear even after the activity state has
                // been saved, at the cost of that dialog not being restored.
                VipDowngradeDialog.createBuilder(this, getActivityFragmentManager())
                        .setDialogEn(new VipBuyDialogEn(vipCardMatchEn, show))
                        .showAllowingStateLoss();
                break;
            case LOWER:
            case NEW:
                VipBuyDialog.createBuilder(this, getActivityFragmentManager())
                        .setDialogEn(new VipBuyDialogEn(vipCardMatchEn, show))
                        .showAllowingStateLoss();
                break;
        }
    }

    @Override
    public void submitOrder() {
        // Lets the presenter trigger the same submit path as the commit button.
        commitOrder();
    }

    @Override
    public void vipVisibility(VipEnum vipEnum) {
        Group group = findViewById(R.id.supportVipGroup);
        // A null VIP level hides the whole VIP group; otherwise the group is shown, its help icon
        // wired up and the icon set from the level.
        if (vipEnum == null) {
            group.setVisibility(View.GONE);
        } else {
            group.setVisibility(View.VISIBLE);
            findViewById(R.id.ivVipQuestion).setOnClickListener(this::onVipExplainClick);
            vipIconIv.setImageResource(vipEnum.getIconWithText());
        }
    }

    /**
     * The empty-address row and the filled-address row both open the same address selection.
     */
    private void onAddressAreaClick(View view) {
        nmwPresenter.toSelectAddress();
    }

    private void onSelectAddressClick(View view) {
        nmwPresenter.toSelectAddress();
    }

    private void onCouponClick(View view) {
        nmwPresenter.toSelectCoupon();
    }

    private void onRemovePhoneClick(View view) {
        clearPhone();
    }

    private void onUserPointSwitchClick(View view) {
        nmwPresenter.setUserPointUsedSwitch();
    }

    private void onUserPointRuleClick(View view) {
        nmwPresenter.showPointUseRuleDialog();
    }

    private void onSesameCreditClick(View view) {
        nmwPresenter.setSesameCreditSwitch();
    }

    private void onDeliveryMethodClick(View view) {
        nmwPresenter.showDeliveryMethodDialog();
    }

    private void onReductionClick(View view) {
        nmwPresenter.showReductionDialog();
    }

    private void onPriceDetailClick(View view) {
        nmwPresenter.showPriceDetailDialog();
    }

    private void onVipExplainClick(View view) {
        nmwPresenter.showVipExplainDialog();
    }

    private void commitOrder() {
        // Reads the same EditText as phoneEt. The phone goes to the presenter before commit so
        // that commit already has it.
        String takeTicketPhone = ((EditText) findViewById(R.id.takecellphone)).getText().toString();
        nmwPresenter.setTakeTicketUser(takeTicketPhone);
        CharSequence comments = ((EditText) findViewById(R.id.comment_edit)).getText();
        // A null comment text is sent as an empty string, so the presenter never receives null.
        nmwPresenter.commit(comments == null ? "" : comments.toString());
    }

    private void clearPhone() {
        // setText("") then runs the watcher, but length 0 is not 11, so the hint stays hidden as
        // set here.
        this.textViewHint.setVisibility(View.GONE);
        this.phoneEt.setText("");
    }

    /**
     * The watcher only hides the hint, once the input reaches exactly 11 characters; showing the
     * hint is left to updatePhoneHint when the keyboard closes. For example, closing with
     * "1380013" shows the hint, and typing up to 11 digits hides it at once.
     */
    private TextWatcher createPhoneWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String newPhone = s.toString();
                if (newPhone.length() == 11) {
                    textViewHint.setVisibility(View.GONE);
                }
            }
        };
    }


    private void updatePhoneHint(String phone, TextView textViewHint) {
        // An empty phone counts as acceptable here. "" hides the hint, "12345" shows it, and any
        // 11-character value hides it.
        if (phone.length() > 0 && phone.length() != 11) {
            textViewHint.setVisibility(View.VISIBLE);
        } else {
            textViewHint.setVisibility(View.GONE);
        }
    }

    private void initKeyboardObserver() {
        // The observer watches the window's root view, so it sees the keyboard for every field,
        // not only the phone input.
        keyboardPopup = new KeyboardObserverPopupWindow(this, findViewById(R.id.takecellphone).getRootView());

        keyboardPopup.setOnKeyboardStateListener(new KeyboardObserverPopupWindow.OnKeyboardStateListener() {
            @Override
            public void onClosed() {
                View cFocus = getCurrentFocus();
                // Validates the phone and clears its focus only when some view holds focus; the
                // clear button is hidden in either case.
                if (cFocus != null) {
                    String phone = phoneEt.getText().toString();
                    updatePhoneHint(phone, textViewHint);
                    phoneEt.clearFocus();
                }

                clearButton.setVisibility(View.GONE);
            }

            @Override
            public void onOpened(int keyboardHeight) {
                // The clear button is visible only while the keyboard is open.
                clearButton.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initServiceFeeList() {
        serviceFeeRv = findViewById(R.id.serviceFeeRv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Auto-measure lets the list size itself to its items inside the surrounding layout.
        layoutManager.setAutoMeasureEnabled(true);
        serviceFeeRv.setLayoutManager(layoutManager);
        serviceFeeAdapter = new OrderServiceFeeAdapter(0);
        serviceFeeRv.setAdapter(serviceFeeAdapter);
        // Item taps go to onServiceFeeItemClick.
        serviceFeeAdapter.setOnItemClickListen(this::onServiceFeeItemClick);
    }

    private void onSeeMoreClick(String title, String timeValue, String addressValue, String selfNotifyValue, View view) {
        nmwPresenter.showSeeMoreDialog(title, timeValue, addressValue, selfNotifyValue);
    }

    private void onSeeMoreVisitClick(String title, String timeValue, String addressValue, String selfNotifyValue, View view) {
        nmwPresenter.showSeeMoreDialog(title, timeValue, addressValue, selfNotifyValue);
    }

    /**
     * Same tracking and dialog as a tap on the total price in the top info view.
     */
    private void onServiceFeeItemClick(View view, PriceDetailEn serviceFee) {
        nmwPresenter.trackClickServiceFee(serviceFee.getPriceItemVal());
        NounDialogHelper.INSTANCE.showServiceFeeDialog(getSupportFragmentManager(),"平台服务费");
    }

    private void onGirdleClick(View view) {
        // The returned disposable is added to the base class's compositeDisposable, so it is
        // tracked with the activity's other subscriptions.
        compositeDisposable.add(CommonServiceEnsureDialog.Companion.show(getSupportFragmentManager()));
    }

    private void onCommitClick(View view) {
        commitOrder();
    }

    private void onSelectAudienceClick(View view) {
        nmwPresenter.toSelectAudience();
    }

    private void onAudienceRemoved(View view, CommonAudienceEn audienceEn) {
        // Only the presenter is told about the removal; the shown list changes when it calls
        // setSelectedAudienceList.
        nmwPresenter.removeAudience(audienceEn);
    }
}
