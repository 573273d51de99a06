/*
 * Shows one order, fetched by the "transactionOID" intent extra, and lets it be cancelled.
 * setupData starts the transaction request, handled by TransactionCallback. bindOrder fills every
 * view from the order field, so order must be set before it runs, and cancelOrder posts a cancel
 * request for that order. Both the toolbar home button and the back key go through navigateBack.
 */
package com.weltavan.niumowang.ui.buy;

import android.text.TextUtils;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.AppDataManager;
import com.weltavan.niumowang.R;
import com.weltavan.niumowang.entity.OrderEn;
import com.weltavan.niumowang.entity.TypeEnum;
import com.weltavan.niumowang.ui.NMWSwipeBackActivity;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.helper.PriceHelper;
import com.weltavan.niumowang.view.LoadingDialog;
import com.weltavan.android.libnet.NetRequestParams;
import com.weltavan.module.utils.java.StringUtils;
public class OrderDetailActivity extends NMWSwipeBackActivity {
    LoadingDialog progressDialog;
    OrderEn order;
    String transactionOID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_detail);

        initToolbar();
    }

    @Override
    public void prepare() {
        transactionOID = getIntent().getStringExtra("transactionOID");
    }

    @Override
    public void initViews() {
        findViewById(R.id.cancelOrderButton).setOnClickListener(new CancelOrderClickListener(this));
        findViewById(R.id.showDetailView).setOnClickListener(new OnShowItemClickListener(this));
        findViewById(R.id.imageButton).setOnClickListener(new ShowViewHolder(this));
    }

    @Override
    public void setupData() {
        loadTransaction();

        progressDialog = new LoadingDialog(this);
    }

    /**
     * Requires order, its deliverMethod and orderStatus to be non-null. Fills order number, times,
     * show, venue, unit price with quantity and the optional poster, then the money lines in yuan
     * with the service fee row hidden.
     */
    void bindOrder() {
        ((TextView) findViewById(R.id.orderNoView)).setText(order.orderNumber);
        ((TextView) findViewById(R.id.timeView)).setText(order.orderCreateTime);

        ((TextView) findViewById(R.id.orderShowNameView)).setText(order.showName);
        ((TextView) findViewById(R.id.timeText)).setText(order.showTime_weekday);
        ((TextView) findViewById(R.id.venueNameView)).setText(order.venueName);

        ((TextView) findViewById(R.id.priceQuantityView)).setText(order.originalPrice + "/" + order.qty);
        if (order.posterURL != null) {
            ((SimpleDraweeView) findViewById(R.id.posterView)).setImageURI(Uri.parse(order.posterURL));
        }

        findViewById(R.id.serviceFeeView).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.totalPriceView)).setText(order.total + "");
        ((TextView) findViewById(R.id.priceView)).setText(PriceHelper.getFormatPrice((double) order.originalPrice) + "元");
        ((TextView) findViewById(R.id.deliveryFeeView)).setText(order.deliverFee + "元");
        ((TextView) findViewById(R.id.discountText)).setText(order.discount + "元");

        // Express orders hide the pickup panel and show carrier, receiver, address and, when a
        // tracking number exists, a clickable tracking row; other methods show the pickup panel
        // with the method name and sales notice.
        if (order.deliverMethod.code == TypeEnum.DELIVERY_EXPRESS.getTypeEn().code) {
            findViewById(R.id.nowInfoView).setVisibility(View.GONE);
            View view = findViewById(R.id.expressSectionView);
            view.setVisibility(View.VISIBLE);
            if (order.express != null)
                ((TextView) view.findViewById(R.id.expressNameView)).setText(order.express.displayName);
            ((TextView) view.findViewById(R.id.receiverView)).setText(order.receiver + "  " + order.cellphone);
            ((TextView) view.findViewById(R.id.addressTextView)).setText(order.getAddress());

            if (!StringUtils.isEmpty(order.expressNo)) {
                view = findViewById(R.id.expressOrderNoView);
                view.setEnabled(true);
                view.setVisibility(View.VISIBLE);
                view.setOnClickListener(new TrackExpressListener(this));
            } else
                findViewById(R.id.expressOrderNoView).setVisibility(View.GONE);
        } else {
            View view = findViewById(R.id.nowInfoView);
            view.setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.typeView)).setText(order.deliverMethod.displayName);
            ((TextView) view.findViewById(R.id.noticeView)).setText(Html.fromHtml(getString(R.string.ticket_sales_notice)));

            // Only DELIVERY_NOW adds the fixed pickup time and address strings; both branches show
            // receiver and phone.
            if (order.deliverMethod.code == TypeEnum.DELIVERY_NOW.getTypeEn().code) {
                ((TextView) view.findViewById(R.id.sessionTimeView)).setText(getString(R.string.take_ticket_now_time));
                ((TextView) view.findViewById(R.id.takeTicketAddressView)).setText(getString(R.string.take_ticket_now_address));

                ((TextView) view.findViewById(R.id.receiverInfoView)).setText(order.receiver + " " + order.cellphone);
            } else {
                ((TextView) view.findViewById(R.id.receiverInfoView)).setText(order.receiver + " " + order.cellphone);
            }
        }

        // Empty comments leave commentView with its layout text.
        if (!StringUtils.isEmpty(order.comments))
            ((TextView) findViewById(R.id.commentView)).setText(order.comments);

        // The bottom bar is shown only for unpaid orders.
        if (order.orderStatus.code == TypeEnum.ORDER_STATUS_UNPAID.getCode()) {
            findViewById(R.id.bottomLayout).setVisibility(View.VISIBLE);
        } else
            findViewById(R.id.bottomLayout).setVisibility(View.GONE);

        TextView statusView = (TextView) findViewById(R.id.orderStatusView);
        statusView.setText(order.orderStatus.displayName);
        // Cancelled orders get the muted line color, any other status the accent color.
        if (order.orderStatus.code == TypeEnum.ORDER_STATUS_CANCEL.getCode())
            statusView.setTextColor(getResources().getColor(R.color.bg_line_alpha_80));
        else
            statusView.setTextColor(getResources().getColor(R.color.accent_color));
    }

    /**
     * Shows the dialog, then posts orderOID and the current user's OID to the order's cancel
     * endpoint; CancelCallback handles the reply.
     */
    final void cancelOrder() {
        progressDialog.show();

        String url = BaseApiHelper.getApiUrlV2(String.format("/prodapi/mobile/order/%s/cancel", order.orderOID));

        NetRequestParams params = new NetRequestParams();
        params.put("orderOID", order.orderOID);
        params.put("userOID", AppDataManager.getInstance().getUserOID());
        httpClient.post(url, params, new CancelCallback(this));
    }

    /**
     * Requests the transaction by its OID; a missing extra makes String.format put the text null
     * into the path.
     */
    void loadTransaction() {
        String url = BaseApiHelper.getApiUrlV2(String.format("/prodapi/mobile/order/transaction/%s", transactionOID));
        httpClient.get(url, new TransactionCallback(this));
    }

    /**
     * When opened from the order list, restarts OrderActivity before finishing so the list shows
     * again; other entry points just finish.
     */
    public void navigateBack() {
        if (TextUtils.equals(getIntent().getStringExtra("from"), "OrderActivity")) {
            startActivity(new Intent(this, OrderActivity.class));
        }
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button takes the same path as back.
        if (item.getItemId() == android.R.id.home) {
            navigateBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then navigateBack.
        super.onBackPressed();
        navigateBack();
    }
}
