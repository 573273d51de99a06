/*
 * Shows a list of order cards; each card's width, horizontal padding and background depend on
 * whether there is one order or several. setData stores the list and works out those three values,
 * and the inner holder applies them both when it is created and on every bind. bind first hides
 * the optional buttons, then shows some of them again based on the order's enabled operations, its
 * status and its support flags. Every click goes to the optional OrderActionCallback and is then
 * reported to the analytics helper. If no callback is set, clicks are only reported.
 */
package com.weltavan.niumowang.user.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.android.utility.utils.app.MobileUtils;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.module.strata.operate.OperateV2Enum;
import com.weltavan.niumowang.app.entity.EntityConstants;
import com.weltavan.niumowang.app.entity.api.OperationEn;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.entity.api.OrderItemEn;
import com.weltavan.niumowang.app.helper.PosterImageHelper;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.weltavan.niumowang.order.entity.OrderStatus;
import com.weltavan.niumowang.user.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class UserRecentOrderAdapter extends RecyclerView.Adapter {

    /**
     * May be null before setData is called, or if null is passed to it; getItemCount then returns
     * 0.
     */
    private List<OrderEn> orders;
    private LayoutInflater inflater;
    private OrderActionCallback callback;
    private int itemWidth;
    private int horizontalPadding;
    private int verticalPadding;
    /**
     * Package-private, unlike the other layout fields, and read by OrderViewHolder along with
     * them.
     */
    int backgroundResId;
    private Context context;
    private FragmentManager fragmentManager;

    public UserRecentOrderAdapter(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.fragmentManager = fragmentManager;
        // 0 dp converts to 0 px, so cards have no vertical padding. This is the only place
        // verticalPadding is set; width, horizontal padding and background are set in setData.
        verticalPadding = NMWUtils.dipToPx(context, 0f);
    }

    /**
     * Returns the adapter so calls can be chained. The callback may stay null, because every click
     * handler checks it first.
     */
    public UserRecentOrderAdapter setCallback(OrderActionCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 items.
        return ArrayUtils.isEmpty(orders) ? 0 : orders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderViewHolder orderHolder = (OrderViewHolder) holder;
        if (ArrayUtils.size(orders) < position) return;
        orderHolder.bind(orders.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same card layout.
        return new OrderViewHolder(inflater, parent);
    }

    public void setData(List<OrderEn> orders) {
        this.orders = orders;
        if (orders != null && orders.size() > 1) {
            // The rule is: more than one order gives a narrower card with small padding. For
            // example, on a 1080 px screen at density 3, 42 dp is 126 px, so the width is 954 px
            // and 6 dp is 18 px of padding. With one order or none, 14 dp is 42 px, so the width
            // is 1038 px and the padding is 45 px.
            itemWidth = MobileUtils.getScreenDisplayMetrics(context).widthPixels - NMWUtils.dipToPx(context, 42f);
            horizontalPadding = NMWUtils.dipToPx(context, 6f);
            backgroundResId = R.drawable.mine_order_list_more_shadow_bg;
        } else {
            itemWidth = MobileUtils.getScreenDisplayMetrics(context).widthPixels - NMWUtils.dipToPx(context, 14f);
            horizontalPadding = NMWUtils.dipToPx(context, 15f);
            backgroundResId = R.drawable.mine_order_list_shadow_bg;
        }
        // Rebinds every row, so holders that already exist pick up the new width, padding and
        // background through bind.
        notifyDataSetChanged();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

    }


    /**
     * Each method matches one button in the card, and onItem matches a tap on the whole card.
     * Every call receives the order that was bound when the listener was attached.
     */
    public interface OrderActionCallback {
        void onItem(View view, OrderEn order);

        void toViewETicket(OrderEn order);

        void lookExpress(OrderEn order);

        void cancelOrder(OrderEn order);

        void toPayment(OrderEn order);

        void callSeller(OrderEn order);

        void toMap(OrderEn order);

        void helpClick(OrderEn order);

        void lookSmsCode(OrderEn order);
    }

    /**
     * An inner class, so it reads the adapter's current itemWidth, padding, backgroundResId and
     * callback rather than copies of them.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView orderNumberTv;
        TextView timeTv;
        SimpleDraweeView posterSdv;
        TextView orderStatusTv;
        TextView showNameTv;
        TextView venueTv;
        View venueLayout;
        TextView smsCodeTv;
        TextView eTicketTv;
        TextView expressTv;
        TextView cancelOrderTv;
        TextView paymentTv;
        private TextView callSellerTv;//联系商家
        private TextView helpTv;
        private TextView ticketAddressTv;

        public OrderViewHolder(LayoutInflater inflater, ViewGroup parent) {
            // Inflating against parent with attachToRoot false gives itemView layout params
            // generated by the parent. That is why getLayoutParams() below is not null and its
            // width can be set directly.
            super(inflater.inflate(R.layout.user_day_order_item, parent, false));
            // Width, padding and background are applied here and again in bind, since setData can
            // change them after a holder is created.
            itemView.getLayoutParams().width = itemWidth;
            itemView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            itemView.setBackgroundResource(backgroundResId);

            orderNumberTv = itemView.findViewById(R.id.orderNumber);
            orderStatusTv = itemView.findViewById(R.id.orderStatus);

            timeTv = itemView.findViewById(R.id.time_tv);
            posterSdv = itemView.findViewById(R.id.show_poster_sdv);
            showNameTv = itemView.findViewById(R.id.show_name_tv);
            venueTv = itemView.findViewById(R.id.venue_tv);
            venueLayout = itemView.findViewById(R.id.venue_layout);
            smsCodeTv = itemView.findViewById(R.id.smsCodeTv);
            eTicketTv = itemView.findViewById(R.id.lookETicketTv);
            expressTv = itemView.findViewById(R.id.expressTv);
            cancelOrderTv = itemView.findViewById(R.id.cancelOrder);
            paymentTv = itemView.findViewById(R.id.toPayment);
            callSellerTv = itemView.findViewById(R.id.callSellerTv);
            helpTv = itemView.findViewById(R.id.helpTv);
            ticketAddressTv = itemView.findViewById(R.id.ticketAddressTv);
        }

        void bind(final OrderEn order) {
            // May be null; the number, time, name, venue, status and poster block below is then
            // skipped.
            OrderItemEn orderItemEn = order.getOrderItemEn();
            itemView.getLayoutParams().width = itemWidth;
            itemView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            itemView.setBackgroundResource(backgroundResId);
            // The order_cell string is used as a format pattern with the order OID as its
            // argument, giving each card its own accessibility text.
            itemView.setContentDescription(String.format(MTLApplication.getInstance().getResources().getString(R.string.order_cell), order.getOrderOID()));
            // Holders are recycled, so these buttons start hidden on every bind. Each rule below
            // can only turn a button on.
            cancelOrderTv.setVisibility(View.GONE);
            paymentTv.setVisibility(View.GONE);
            helpTv.setVisibility(View.GONE);
            callSellerTv.setVisibility(View.GONE);
            ticketAddressTv.setVisibility(View.GONE);

            boolean hasVenueAddress = false;
            List<OperationEn> operations = order.getOrderOperations();
            if (!ArrayUtils.isEmpty(operations)) {
                // An operation counts only if its code matches and its enable field is exactly 1.
                // Several operations can each switch on a different button in the same pass.
                for (OperationEn operation : operations) {
                    if (operation.code == OperateV2Enum.CONTACT_SELLER.getCode() && operation.enable == 1) {
                        callSellerTv.setVisibility(View.VISIBLE);
                    }
                    if (operation.code == OperateV2Enum.SHOW_VENUE_ADDRESS.getCode() && operation.enable == 1) {
                        hasVenueAddress = true;
                    }
                    if (operation.code == OperateV2Enum.VENUE_SUPPORT.getCode() && operation.enable == 1) {
                        helpTv.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The venue-address operation takes precedence over isSupportShowAddress, and each
            // case sets its own fixed label. If neither applies, the button stays hidden from the
            // reset above.
            if (hasVenueAddress) {
                ticketAddressTv.setVisibility(View.VISIBLE);
                ticketAddressTv.setText("取票地点");
            } else if (order.isSupportShowAddress()) {
                ticketAddressTv.setVisibility(View.VISIBLE);
                ticketAddressTv.setText("演出地点");
            }

            if (orderItemEn != null) {
                orderNumberTv.setText("订单编号：" + order.orderNumber);
                timeTv.setText(orderItemEn.getShowTime());
                showNameTv.setText(orderItemEn.showName);
                venueTv.setText(orderItemEn.venueName);
                orderStatusTv.setText(order.orderStatus.displayName);

                posterSdv.setImageURI(PosterImageHelper.getPosterUri(orderItemEn.getShowPosterUrl(), PosterImageHelper.POSTER.NORMAL));
            }

            // The e-ticket button needs both conditions: an e-ticket order that is also in the
            // delivering status.
            if (order.isETicket() && order.orderStatus.code == OrderStatus.ORDER_STATUS_DELIVERING.code) {
                eTicketTv.setVisibility(View.VISIBLE);
            } else {
                eTicketTv.setVisibility(View.GONE);
            }

            // New listeners are attached on every bind and capture this bind's order. A recycled
            // holder therefore never reports a click for the order it showed earlier.
            helpTv.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.helpClick(order);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            ticketAddressTv.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.toMap(order);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            callSellerTv.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.callSeller(order);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // region 订单按钮
            int statusCode = order.orderStatus.code;
            // Unpaid shows both pay and cancel. The compensating status shows pay only. Every
            // other status leaves both hidden from the reset above.
            if (statusCode == OrderStatus.ORDER_STATUS_UNPAID.code) {// 待支付
                paymentTv.setVisibility(View.VISIBLE);
                cancelOrderTv.setVisibility(View.VISIBLE);
            } else if (statusCode == OrderStatus.ORDER_STATUS_COMPENSATING.code) {// 待赔付 显示付款按钮
                paymentTv.setVisibility(View.VISIBLE);
            } else if (statusCode == OrderStatus.ORDER_STATUS_DELIVERING.code) {// 出票中
                if (order.express != null && order.deliverMethod.code == EntityConstants.DELIVERY_EXPRESS.code) {
                }
            }

            // The express button depends only on isSupportLogistics, whatever the status.
            expressTv.setVisibility(order.isSupportLogistics() ? View.VISIBLE : View.GONE);

            // The ticket-code button follows isSupportTicketCode and is set explicitly both ways,
            // like eTicketTv.
            if (order.isSupportTicketCode()) {
                smsCodeTv.setVisibility(View.VISIBLE);
            } else {
                smsCodeTv.setVisibility(View.GONE);
            }
            // endregion

            smsCodeTv.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    if (callback != null) callback.lookSmsCode(order);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            eTicketTv.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    if (callback != null) callback.toViewETicket(order);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            expressTv.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    if (callback != null) callback.lookExpress(order);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            cancelOrderTv.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    if (callback != null) callback.cancelOrder(order);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            paymentTv.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    if (callback != null) callback.toPayment(order);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // A tap on the whole card passes the tapped view along with the order, so the callback
            // can use the card view itself.
            itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    if (callback != null) {
                        callback.onItem(view, order);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
}
