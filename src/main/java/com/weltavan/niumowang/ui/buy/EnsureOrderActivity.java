/*
 * Confirms an order built by BuyActivity: it shows the show, session, price and quantity, fetches
 * a preorder quote and the user's default address, lets the user choose delivery, coupon and
 * contact details, and submits through OrderSubmitter. The CreateOrderEn from the "createOrder"
 * extra is the shared state. selectDelivery, onActivityResult and applyPreorder write delivery,
 * address, coupon and quote into it, and refreshPriceText and submitOrder read them back.
 * setupData must follow prepare, since it reads order.showEn and order.showSessionEn directly.
 */
package com.weltavan.niumowang.ui.buy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.weltavan.niumowang.AppDataManager;
import com.weltavan.niumowang.R;
import com.weltavan.niumowang.entity.AddressSetEn;
import com.weltavan.niumowang.entity.CouponEn;
import com.weltavan.niumowang.entity.CreateOrderEn;
import com.weltavan.niumowang.entity.EnsureOrderEn;
import com.weltavan.niumowang.entity.TypeEnum;
import com.weltavan.niumowang.ui.NMWSwipeBackActivity;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.util.helper.OrderSubmitter;
import com.weltavan.niumowang.view.LoadingDialog;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.android.utility.utils.app.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class EnsureOrderActivity extends NMWSwipeBackActivity {
    TextView totalPriceView, originalPriceView, sessionTimeView, noticeView, showNameView;
    View expressInfoView, nowInfoView, onsiteOption, expressOption, nowOption, expressCustomOption,
            sfOption, payOnDeliveryOption, expressFeeView, nowFeeView;
    public LoadingDialog progressDialog;
    public TextView couponView;
    DeliveryPicker deliveryPicker;
    CreateOrderEn order;
    /**
     * Preorder quote; applyPreorder copies it into order only when it is non-null.
     */
    EnsureOrderEn orderDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ensure_order);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle("确认订单");
    }

    @Override
    public void prepare() {
        order = (CreateOrderEn) getIntent().getSerializableExtra("createOrder");
    }

    @Override
    public void initViews() {
        totalPriceView = (TextView) findViewById(R.id.totalPriceView);
        originalPriceView = (TextView) findViewById(R.id.originalPriceView);
        originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        sessionTimeView = (TextView) findViewById(R.id.sessionTimeView);
        noticeView = (TextView) findViewById(R.id.noticeView);
        showNameView = (TextView) findViewById(R.id.takeTicketAddressView);

        noticeView.setText(Html.fromHtml(getString(R.string.ticket_sales_notice)));
    }

    @Override
    public void setupData() {
        ((TextView) findViewById(R.id.showNameView)).setText(order.showEn.showName);
        ((TextView) findViewById(R.id.showTimeView)).setText(order.showSessionEn.showTime_weekday);
        ((TextView) findViewById(R.id.venueNameView)).setText(order.showEn.venueName + "\r\n" + order.showEn.venueAddress);

        ((TextView) findViewById(R.id.priceView)).setText("" + order.getOriginalPrices());
        ((TextView) findViewById(R.id.quantityView)).setText("" + order.count);

        OnShowTypeClickListener clickListener = new OnShowTypeClickListener(this);
        expressOption = findViewById(R.id.expressButton);
        expressOption.setOnClickListener(clickListener);
        nowOption = findViewById(R.id.nowButton);
        nowOption.setOnClickListener(clickListener);
        onsiteOption = findViewById(R.id.onsiteButton);
        onsiteOption.setOnClickListener(clickListener);

        HomeViewType homeViewType = new HomeViewType(EnsureOrderActivity.this);
        findViewById(R.id.expressCustomButton).setOnClickListener(homeViewType);
        findViewById(R.id.sfButton).setOnClickListener(homeViewType);
        findViewById(R.id.payOnDeliveryButton).setOnClickListener(homeViewType);

        OnShowClickListener showClickListener = new OnShowClickListener(this);
        findViewById(R.id.addressView).setOnClickListener(showClickListener);
        couponView = (TextView) findViewById(R.id.couponView);
        couponView.setOnClickListener(showClickListener);
        findViewById(R.id.deliveryActionButton).setOnClickListener(showClickListener);
        findViewById(R.id.submitButton).setOnClickListener(showClickListener);

        expressCustomOption = findViewById(R.id.expressCustomCheck);
        sfOption = findViewById(R.id.sfCheck);
        payOnDeliveryOption = findViewById(R.id.payOnDeliveryCheck);

        expressInfoView = findViewById(R.id.expressInfoView);
        nowInfoView = findViewById(R.id.nowInfoView);
        expressFeeView = findViewById(R.id.expressFeeView);
        nowFeeView = findViewById(R.id.nowFeeView);

        // Must exist before loadPreorder below, which calls show() on it at once.
        progressDialog = new LoadingDialog(this);

        loadPreorder();

        loadDefaultAddress();
    }

    /**
     * Appends the order-creation-success action to the parent's action list, or to a new list when
     * ArrayUtils.isEmpty reports the parent's empty.
     */
    @Override
    protected List<String> getCloseActions() {
        List<String> actions = super.getCloseActions();
        if (ArrayUtils.isEmpty(actions))
            actions = new ArrayList<>();
        actions.add("com.weltavan.niumowang.order.create.success");
        return actions;
    }

    /**
     * Shows order.getTotalPrice and, only when the sale total is below the original total, the
     * original struck through; it is rerun after each coupon change.
     */
    final void refreshPriceText() {
        totalPriceView.setText(order.getTotalPrice() + "");

        if (order.getSalePrices() < order.getOriginalPrices()) {
            originalPriceView.setText(order.getOriginalPrices() + "");
            originalPriceView.setVisibility(View.VISIBLE);
        } else
            originalPriceView.setVisibility(View.GONE);
    }

    /**
     * Records the delivery type on order, then clears all three option highlights and all four
     * info and fee panels before turning on the matching ones, so one option ends up highlighted.
     * Express uses the express panels; DELIVERY_NOW and every other type, onsite included, share
     * the now panels and differ only in which option is highlighted.
     */
    final void selectDelivery(TypeEnum type) {
        order.delivery = type;
        onsiteOption.setSelected(false);
        nowOption.setSelected(false);
        expressOption.setSelected(false);

        nowInfoView.setVisibility(View.GONE);
        expressInfoView.setVisibility(View.GONE);
        expressFeeView.setVisibility(View.GONE);
        nowFeeView.setVisibility(View.GONE);

        if (type == TypeEnum.DELIVERY_EXPRESS) {
            expressInfoView.setVisibility(View.VISIBLE);
            expressFeeView.setVisibility(View.VISIBLE);
            expressOption.setSelected(true);
        } else if (type == TypeEnum.DELIVERY_NOW) {
            nowInfoView.setVisibility(View.VISIBLE);
            nowFeeView.setVisibility(View.VISIBLE);
            nowOption.setSelected(true);
        } else {
            nowInfoView.setVisibility(View.VISIBLE);
            nowFeeView.setVisibility(View.VISIBLE);
            onsiteOption.setSelected(true);
        }
    }

    /**
     * Does nothing without a coupon; otherwise the coupon discount is formatted into the
     * discount_notice string and rendered as HTML, and with no coupon the view keeps its earlier
     * text.
     */
    private void showCouponDiscount() {
        if (order.coupon != null) {
            String notice = getString(R.string.discount_notice, order.coupon.discount);
            ((TextView) findViewById(R.id.discountText)).setText(Html.fromHtml(notice));
        }
    }

    /**
     * Runs only once an address is chosen: it reveals and fills name, phone and full address, puts
     * the user name from AppDataManager into contactNoEdit, and hides takeTicketUserView.
     */
    final void showAddress() {
        if (order.addressSetEn != null) {
            TextView view = (TextView) findViewById(R.id.clientNameView);
            view.setVisibility(View.VISIBLE);
            view.setText(order.addressSetEn.clientName);

            view = (TextView) findViewById(R.id.cellphoneView);
            view.setVisibility(View.VISIBLE);
            view.setText(order.addressSetEn.cellphone);

            view = (TextView) findViewById(R.id.fullAddressView);
            view.setVisibility(View.VISIBLE);
            view.setText(order.addressSetEn.getAddress());

            ((TextView) findViewById(R.id.contactNoEdit)).setText(AppDataManager.getInstance().getUserName());

            findViewById(R.id.takeTicketUserView).setVisibility(View.GONE);
        }
    }

    /**
     * Validates by delivery type before sending. Any type whose code differs from express needs
     * both pick-up name and phone, which are copied into order.takeTicketAddressSetEn, so that
     * object must already exist; express instead needs a chosen address. A failed check shows a
     * toast and returns before the dialog or request.
     */
    final void submitOrder() {
        if (order.delivery.getCode() != TypeEnum.DELIVERY_EXPRESS.getCode()) {
            String clientName = ((TextView) findViewById(R.id.clientNameEdit)).getText().toString();
            String cellphone = ((TextView) findViewById(R.id.contactNoEdit)).getText().toString();
            if (StringUtils.isEmpty(clientName) || StringUtils.isEmpty(cellphone)) {
                ToastUtils.show(activity, getString(R.string.ensure_order_confirm_take_ticket_info));
                return;
            }
            order.takeTicketAddressSetEn.clientName = clientName;
            order.takeTicketAddressSetEn.cellphone = cellphone;
        } else {
            if (order.addressSetEn == null) {
                ToastUtils.show(activity, getString(R.string.ensure_order_add_address));
                return;
            }
        }

        // Remarks are stored even when empty.
        String comments = ((EditText) findViewById(R.id.commentText)).getText().toString();
        order.comments = comments;

        progressDialog.show();
        OrderSubmitter.submit(this, order);
    }

    /**
     * One DeliveryPicker is created on first use and reused, receiving the current order each
     * time.
     */
    final void showDeliveryPicker() {
        if (deliveryPicker == null)
            deliveryPicker = new DeliveryPicker((activity));

        deliveryPicker.show(order);
    }

    /**
     * Fetches the current user's default address by user OID; AddressCallback handles the reply.
     */
    private void loadDefaultAddress() {
        String url = BaseApiHelper.getApiUrlV2(String.format("/prodapi/mobile/client/%s/address/default", AppDataManager.getInstance().getUserOID()));
        httpClient.get(url, new AddressCallback(this));
    }

    /**
     * Requests the preorder quote with show OID, session OID, user OID and sale total as query
     * parameters; the dialog is shown before the request and PreorderCallback handles the reply.
     */
    private void loadPreorder() {
        progressDialog.show();

        String url = BaseApiHelper.getApiUrlV2(String.format("/prodapi/mobile/preorder?show=%s&session=%s&user=%s&price=%s",
                order.showEn.showOID, order.showSessionEn.showSessionOID, AppDataManager.getInstance().getUserOID(), order.getSalePrices()));
        httpClient.get(url, new PreorderCallback(this));
    }

    /**
     * Attaches the quote to order, reveals the scroll content and bottom bar, and fills the three
     * fee labels through price_format.
     */
    final void applyPreorder() {
        if (orderDetail != null) {
            order.ensureOrderEn = orderDetail;

            findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
            findViewById(R.id.bottomLayout).setVisibility(View.VISIBLE);

            ((TextView) findViewById(R.id.payOnDeliveryFeeView)).setText(getString(R.string.price_format, orderDetail.pay_on_delivery_fee));
            ((TextView) findViewById(R.id.expressFeeTextView)).setText(getString(R.string.price_format, orderDetail.wx_delivery_fee));
            ((TextView) findViewById(R.id.sfFeeTextView)).setText(getString(R.string.price_format, orderDetail.sf_delivery_fee));

            // Unsupported onsite pickup only disables that option; this method never selects it.
            if (!orderDetail.support_onsite)
                onsiteOption.setEnabled(false);

            // Express with the custom carrier preselected is the default when supported; otherwise
            // express is disabled and DELIVERY_NOW selected.
            if (!orderDetail.support_express) {
                expressOption.setEnabled(false);
                selectDelivery(TypeEnum.DELIVERY_NOW);
            } else {
                selectDelivery(TypeEnum.DELIVERY_EXPRESS);
                order.express = TypeEnum.EXPRESS_CUSTOM;
                expressCustomOption.setSelected(true);
            }

            // A coupon OID in the quote becomes a preselected coupon with the quoted discount; an
            // empty OID leaves order.coupon unchanged.
            if (!StringUtils.isEmpty(orderDetail.couponOID)) {
                CouponEn coupon = new CouponEn();
                coupon.couponOID = orderDetail.couponOID;
                coupon.discount = orderDetail.discount;
                order.coupon = coupon;
                showCouponDiscount();
            }

            refreshPriceText();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are used: 258 brings the chosen address in the "address" extra,
        // and 259 the chosen coupon in "coupon", which also refreshes the discount text and price.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 258) {
                order.addressSetEn = (AddressSetEn) data.getSerializableExtra("address");
                showAddress();
            } else if (requestCode == 259) {
                order.coupon = (CouponEn) data.getSerializableExtra("coupon");
                showCouponDiscount();
                refreshPriceText();
            }
        }
    }
}
