/*
 * Shows a list of ticket orders as RecyclerView rows. The constructor caches the inflater,
 * resources and two status colours, and the order list is indexed by each bind and click.
 * onBindViewHolder_ fills the text and poster for an order, then picks exactly one holder state
 * method from the order status. That state method decides which action views show and what the
 * shared cancel/delete button does. Clicks look up the order at click time and pass it to the
 * registered OrderItemListener; with no listener set, clicks do nothing.
 */
package com.weltavan.niumowang.order.presenter.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.base.BaseBothEndRecyclerViewAdapter;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.entity.api.OrderItemEn;
import com.weltavan.niumowang.app.helper.PosterImageHelper;
import com.weltavan.niumowang.app.helper.PriceHelper;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.entity.OrderStatus;

import java.util.List;

/**
 * Adapter for order rows; the base class calls the underscore-suffixed methods below instead of
 * the plain RecyclerView ones.
 */
public class OrderRecyclerAdapter extends BaseBothEndRecyclerViewAdapter<OrderRecyclerAdapter.OrderViewHolder> {
    LayoutInflater inflater;
    OrderItemListener listener;
    Resources resources;

    /**
     * Cached colour for the status text in the cancelled state; mainColor is the status colour
     * restored by resetActions for every other state.
     */
    int textColor3;
    int mainColor;
    private Context context;

    /**
     * With a null context the constructor returns before assigning orders, so getItemCount_
     * reports 0 and no rows are bound.
     */
    public OrderRecyclerAdapter(Context context, List<OrderEn> orders) {
        super(context);
        this.context = context;
        if (context == null) return;
        this.orders = orders;
        inflater = LayoutInflater.from(context);
        resources = context.getResources();
        textColor3 = context.getResources().getColor(R.color.appTextColor3);
        mainColor = context.getResources().getColor(R.color.AppMainColor);
    }

    /**
     * Held as passed, not copied, so changes made to this list by the caller show up on the next
     * bind of the affected rows.
     */
    private List<OrderEn> orders;


    @Override
    public int getItemCount_() {
        return orders != null ? orders.size() : 0;
    }

    public void setOnOrderItemListener(OrderItemListener listener) {
        this.listener = listener;
    }

    /**
     * Resets every view the row can show on each bind, because holders are reused and would
     * otherwise keep the previous order's content.
     */
    @Override
    public void onBindViewHolder_(OrderViewHolder holder, int position) {
        OrderEn order = orders.get(position);
        holder.orderFinalPrice.setText(PriceHelper.getFormatPrice(order.total) + "");
        OrderItemEn orderItemEn = order.getOrderItemEn();
        holder.orderNumber.setText(resources.getString(R.string.order_number, order.orderNumber));
        // When orderItemEn is null, the poster, show, time, quantity and price views are
        // cleared in this bind.
        if (orderItemEn != null) {
            holder.poster.setImageURI(PosterImageHelper.getPosterUri(orderItemEn.getShowPosterUrl(), PosterImageHelper.POSTER.NORMAL));
            holder.showName.setText(orderItemEn.showName);
            holder.showTime.setText(resources.getString(R.string.order_time, orderItemEn.getShowTime()));
            holder.orderQty.setText(resources.getString(R.string.order_count, orderItemEn.qty + orderItemEn.getCountUnit()));

            // The original-price line shows the seat plan name when there is one, and the raw
            // originalPrice value only when the seat plan name is empty.
            if (StringUtils.isEmpty(orderItemEn.seatPlanName)) {
                holder.originalPrice.setText(resources.getString(R.string.order_originalPrice, orderItemEn.originalPrice + ""));
            } else {
                holder.originalPrice.setText(resources.getString(R.string.order_originalPrice, orderItemEn.seatPlanName));
            }
        } else {
            holder.poster.setImageURI((Uri) null);
            holder.showName.setText("");
            holder.showTime.setText("");
            holder.orderQty.setText("");
            holder.originalPrice.setText("");
        }
        // The e-ticket button needs two conditions at once: e-ticket delivery and delivering
        // status; any other pair of values hides it.
        holder.viewEticketBtn.setVisibility(order.deliverMethod.code == OrderStatus.DELIVERY_ETICKET.code &&
                order.orderStatus.code == OrderStatus.ORDER_STATUS_DELIVERING.code ? View.VISIBLE : View.GONE);
        holder.orderStatus.setText(order.orderStatus.displayName);
        // Attaches the bound order to the row view so code holding only the view can read it back.
        holder.itemView.setTag(order);

        // Set for cancelled, completed and refunded orders; below it suppresses the SMS code
        // button unless the order asks to show the ticket address.
        boolean deliveryRefundOrder = false;
        // The checks run in order and the first match wins. A delivering order gets the express
        // state only when it has express data and express delivery; any other delivering order
        // falls through to the default state.
        if (order.orderStatus.code == OrderStatus.ORDER_STATUS_UNPAID.code) {
            holder.showUnpaidState();
        } else if (order.orderStatus.code == OrderStatus.ORDER_STATUS_COMPENSATING.code) {
            holder.showCompensatingState();
        } else if (order.orderStatus.code == OrderStatus.ORDER_STATUS_DELIVERING.code && order.express != null && order.deliverMethod.code == OrderStatus.DELIVERY_EXPRESS.code) {
            holder.showExpressState();
        } else if (order.orderStatus.code == OrderStatus.ORDER_STATUS_CANCEL.code) {
            holder.showCancelledState();
            deliveryRefundOrder = true;
        } else if (order.orderStatus.code == OrderStatus.ORDER_STATUS_SUCCESS.code) {
            holder.showCompletedState();
            deliveryRefundOrder = true;
        } else if (order.orderStatus.code == OrderStatus.ORDER_STATUS_REFUNDED.code) {
            holder.showRefundedState();
            deliveryRefundOrder = true;
        } else {
            holder.showDefaultState();
        }
        // && binds tighter than ||, so this reads (has SMS code && not
        // cancelled/completed/refunded) || isShowTicketAddress(). For example, a completed order
        // with an SMS code shows the button only if isShowTicketAddress() is true.
        if (StringUtils.isNotEmpty(order.getSmsCode()) && !deliveryRefundOrder || order.isShowTicketAddress()) {
            holder.setSmsCodeVisible(true);
        } else {
            holder.setSmsCodeVisible(false);
        }


        // Commented orders get the grey background and content colour; orders not yet commented
        // get the main-colour outline as a call to action.
        holder.commentBtn.setText(order.isCommented() ? "我的评论" : "评论获取摩力值");
        holder.commentBtn.setTextColor(order.isCommented() ? context.getResources().getColor(R.color.AppContentPrimaryColor) : context.getResources().getColor(R.color.AppMainColor));
        holder.commentBtn.setBackgroundResource(order.isCommented() ?  R.drawable.app_flag_bg_gray_radius : R.drawable.mtl_app_btn_main_radius_stroke);
        // The button stays visible after commenting so the user can open their comment, even if
        // the order is no longer commentable.
        holder.commentBtn.setVisibility((order.isCommentable() || order.isCommented()) ? View.VISIBLE : View.GONE);

    }

    @Override
    public OrderViewHolder onCreateViewHolder_(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.order_layout_order_item, viewGroup, false);
        return new OrderViewHolder(view);
    }

    /**
     * All rows share one layout, so a single view type is enough.
     */
    @Override
    public int getItemViewType_(int position) {
        return 0;
    }

    /**
     * Callbacks for row actions; the implementer receives the order resolved at click time rather
     * than a position.
     */
    public interface OrderItemListener {
        void onItem(View view, OrderEn orderEn);

        void toOrderProcess(OrderEn orderEn);

        void cancelOrder(OrderEn orderEn);

        void toViewEticket(OrderEn orderEn);

        /**
         * position is the raw adapter position, while the order itself is looked up through
         * getViewRealPostion.
         */
        void deleteOrder(OrderEn orderEn, int position);

        void toPayment(OrderEn orderEn);

        void lookExpress(OrderEn orderEn);

        void helpClick(OrderEn orderEn);

        void callSeller(OrderEn orderEn);

        void lookSmsCode(OrderEn orderEn);

        void lookSpotGot(OrderEn orderEn);

        void toComment(OrderEn orderEn);

        void toComplaint(OrderEn orderEn);

        void toVenueMap(OrderEn orderEn);

    }

    /**
     * Inner (non-static) class because its click handlers read the adapter's orders, listener and
     * cached colours.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {

        public View contentLayout;
        public View viewEticketBtn;

        public TextView commentBtn;

        public View toPaymentCompensate;
        public View smsCodeBtn;
        public TextView orderNumber;
        public TextView originalPrice;
        public TextView orderStatus;

        public SimpleDraweeView poster;
        public TextView showName;
        public TextView showTime;
        public TextView orderQty;
        public TextView orderFinalPrice;

        public View lookExpressLayout;
        public View expressBtn;


        public View operateView;
        public View toPayment;
        public TextView cancelOrder;

        /**
         * Listeners are set once per holder. Each one reads getAdapterPosition() when clicked, so
         * it acts on whichever order the holder is bound to at that moment.
         */
        public OrderViewHolder(View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.order_content_layout);
            toPaymentCompensate = itemView.findViewById(R.id.toPaymentCompensate);
            smsCodeBtn = itemView.findViewById(R.id.order_list_item_sms_code_btn);
            viewEticketBtn = itemView.findViewById(R.id.view_eticket_btn);

            lookExpressLayout = itemView.findViewById(R.id.order_look_express_layout);
            expressBtn = itemView.findViewById(R.id.express_btn);
            orderNumber = (TextView) itemView.findViewById(R.id.orderNumber);
            originalPrice = (TextView) itemView.findViewById(R.id.originalPrice);
            orderStatus = (TextView) itemView.findViewById(R.id.orderStatus);

            poster = (SimpleDraweeView) itemView.findViewById(R.id.poster);
            showName = (TextView) itemView.findViewById(R.id.showName);
            showTime = (TextView) itemView.findViewById(R.id.showTime);
            orderQty = (TextView) itemView.findViewById(R.id.orderQty);
            orderFinalPrice = (TextView) itemView.findViewById(R.id.orderFinalPrice);

            cancelOrder = (TextView) itemView.findViewById(R.id.cancelOrder);
            toPayment = itemView.findViewById(R.id.toPayment);
            operateView = itemView.findViewById(R.id.order_operate_view);
            commentBtn = itemView.findViewById(R.id.comment_btn);

            viewEticketBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.toViewEticket(orders.get(getViewRealPostion(getAdapterPosition())));
                    }
                }
            });
            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItem(v, orders.get(getViewRealPostion(getAdapterPosition())));
                    }
                }
            });

            toPayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.toPayment(orders.get(getViewRealPostion(getAdapterPosition())));
                    }
                }
            });


            // Default cancel handler; the state methods below replace it each bind, so the handler
            // installed here only lasts until the first bind.
            cancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.cancelOrder(orders.get(getViewRealPostion(getAdapterPosition())));
                    }
                }
            });

            expressBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.lookExpress(orders.get(getViewRealPostion(getAdapterPosition())));
                    }
                }
            });


            // A second pay button that goes to the same toPayment callback as toPayment.
            itemView.findViewById(R.id.payment_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.toPayment(orders.get(getViewRealPostion(getAdapterPosition())));
                    }
                }
            });

            smsCodeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.lookSmsCode(orders.get(getViewRealPostion(getAdapterPosition())));
                    }
                }
            });

            commentBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.toComment(orders.get(getViewRealPostion(getAdapterPosition())));
                    }
                }
            });
        }

        /**
         * Baseline for every state method: main-colour status text and express, operate and
         * compensate views hidden. Each state must call this first (directly or via
         * showDefaultState) so that views shown for a previous order are hidden again.
         */
        private void resetActions() {
            orderStatus.setTextColor(mainColor);
            lookExpressLayout.setVisibility(View.GONE);
            operateView.setVisibility(View.GONE);
            toPaymentCompensate.setVisibility(View.GONE);
        }

        private void setSmsCodeVisible(boolean isShow) {
            if (isShow) {
                smsCodeBtn.setVisibility(View.VISIBLE);
            } else {
                smsCodeBtn.setVisibility(View.GONE);
            }
        }


        /**
         * The one state that changes the status colour after the reset. The shared cancelOrder
         * button is relabelled and rewired here to delete instead of cancel.
         */
        protected void showCancelledState() {// 订单取消
            showDefaultState();
            orderStatus.setTextColor(textColor3);
            operateView.setVisibility(View.VISIBLE);
            toPayment.setVisibility(View.GONE);
            cancelOrder.setText("删除订单");
            cancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The raw position is read once and used both to find the order and as
                        // deleteOrder's position argument.
                        int position = getAdapterPosition();
                        listener.deleteOrder(orders.get(getViewRealPostion(position)), position);
                    }
                }
            });
        }

        /**
         * Shows only the compensation payment entry; the operate row stays hidden by the reset.
         */
        protected void showCompensatingState() {// 待退款
            resetActions();
            toPaymentCompensate.setVisibility(View.VISIBLE);
        }


        protected void showExpressState() {
            resetActions();
            lookExpressLayout.setVisibility(View.VISIBLE);
        }

        protected void showDefaultState() {
            resetActions();
        }

        /**
         * Refunded orders get the same row as completed ones, including the delete action.
         */
        protected void showRefundedState() {
            showCompletedState();
        }

        /**
         * Mirrors showCancelledState except that the status colour stays mainColor from
         * resetActions.
         */
        protected void showCompletedState() {
            resetActions();
            operateView.setVisibility(View.VISIBLE);
            toPayment.setVisibility(View.GONE);
            cancelOrder.setText("删除订单");
            cancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        int position = getAdapterPosition();
                        listener.deleteOrder(orders.get(getViewRealPostion(position)), position);
                    }
                }
            });

        }

        /**
         * The only state that sets cancelOrder to VISIBLE. It must reinstall the cancel handler,
         * because a recycled holder may still carry the delete handler from a cancelled or
         * completed order.
         */
        protected void showUnpaidState() {
            resetActions();
            operateView.setVisibility(View.VISIBLE);
            toPayment.setVisibility(View.VISIBLE);
            cancelOrder.setVisibility(View.VISIBLE);
            cancelOrder.setText("取消订单");
            cancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.cancelOrder(orders.get(getViewRealPostion(getAdapterPosition())));
                    }
                }
            });

        }


    }
}
