/*
 * Binds one order to a list row: the constructor looks up the child views once, and bindData fills
 * the text, poster and accessibility labels, then shows or hides buttons. Some buttons follow the
 * order's operation list, some its flags, and the action area follows its status code. Every click
 * handler reads the listener field at click time, so the listener from setOnOrderItemListener can
 * be set before or after binding. While it is null, clicks do nothing. The status branch runs
 * after the default cancel handler is set, so its handler replaces that one for the cancelled,
 * success and refunded statuses.
 */
package com.weltavan.niumowang.order.presenter.viewholder;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.module.strata.operate.OperateV2Enum;
import com.weltavan.niumowang.app.entity.api.OperationEn;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.entity.api.OrderItemEn;
import com.weltavan.niumowang.app.helper.PosterImageHelper;
import com.weltavan.niumowang.app.helper.PriceHelper;
import com.weltavan.niumowang.app.widgets.multiTypeRecycleView.BaseViewHolder;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.entity.OrderStatus;
import com.weltavan.niumowang.order.presenter.adapter.OrderRecyclerAdapter;

import java.util.List;

/**
 * 创建 OrderEn 对应的一个条目 ViewHolder
 */
public class OrderContentViewHolder extends BaseViewHolder<OrderEn> {
    /**
     * Read inside each click handler when the click happens, not when the row is bound, so
     * replacing it takes effect for rows already on screen.
     */
    OrderRecyclerAdapter.OrderItemListener listener;
    private final View rootView;
    Resources resources;

    int textColor3, mainColor;

    View orderContentLayout, paymentCompensateView, smsCodeButton, eTicketButton;
    TextView orderNumberTv, originalPriceTv, orderStatusTv, showNameTv, showTimeTv, orderQtyTv, orderFinalPriceTv, cancelOrderTv,commentBtn;
    SimpleDraweeView posterView;
    View paymentView, operateView;
    private TextView callSellerTv, complaintTv, venueHelpTv, ticketAddressTv,expressBtn;
    private LinearLayout lifeCycleLayout;
    private TextView lifeCycleNameTv,lifeCycleTimeTv;

    /**
     * The base class inflates order_layout_order_item. All child views are found here once, so a
     * recycled holder only updates view state in bindData.
     */
    public OrderContentViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.order_layout_order_item);
        rootView = itemView.findViewById(R.id.rootView);
        resources = itemView.getContext().getResources();
        textColor3 = itemView.getContext().getResources().getColor(R.color.appTextColor3);
        mainColor = itemView.getContext().getResources().getColor(R.color.AppMainColor);
        orderContentLayout = itemView.findViewById(R.id.order_content_layout);
        paymentCompensateView = itemView.findViewById(R.id.toPaymentCompensate);
        smsCodeButton = itemView.findViewById(R.id.order_list_item_sms_code_btn);
        eTicketButton = itemView.findViewById(R.id.view_eticket_btn);

        orderNumberTv = (TextView) itemView.findViewById(R.id.orderNumber);
        originalPriceTv = (TextView) itemView.findViewById(R.id.originalPrice);
        orderStatusTv = (TextView) itemView.findViewById(R.id.orderStatus);

        posterView = (SimpleDraweeView) itemView.findViewById(R.id.poster);
        showNameTv = (TextView) itemView.findViewById(R.id.showName);
        showTimeTv = (TextView) itemView.findViewById(R.id.showTime);
        orderQtyTv = (TextView) itemView.findViewById(R.id.orderQty);
        orderFinalPriceTv = (TextView) itemView.findViewById(R.id.orderFinalPrice);

        cancelOrderTv = (TextView) itemView.findViewById(R.id.cancelOrder);
        paymentView = itemView.findViewById(R.id.toPayment);

        operateView = itemView.findViewById(R.id.order_operate_view);
        commentBtn = itemView.findViewById(R.id.comment_btn);
        callSellerTv = itemView.findViewById(R.id.callSellerTv);
        complaintTv = itemView.findViewById(R.id.complaintTv);
        venueHelpTv = itemView.findViewById(R.id.venueHelpTv);
        ticketAddressTv = itemView.findViewById(R.id.ticketAddressTv);
        expressBtn = itemView.findViewById(R.id.express_btn);
        lifeCycleLayout = itemView.findViewById(R.id.life_cycle_info_ll);
        lifeCycleNameTv = itemView.findViewById(R.id.life_cycle_name_tv);
        lifeCycleTimeTv = itemView.findViewById(R.id.life_cycle_time_tv);
    }

    /**
     * Resets the shared action area to GONE. Each status method starts from here, directly or
     * through showNoActions or showSuccessState, so buttons shown for a previously bound order do
     * not carry over to a recycled row.
     */
    private void hideActionViews() {
        operateView.setVisibility(View.GONE);
        paymentCompensateView.setVisibility(View.GONE);
    }

    private void setSmsCodeVisible(boolean visible) {
        if (visible) {
            smsCodeButton.setVisibility(View.VISIBLE);

        } else {
            smsCodeButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindData(OrderEn order) {
        orderFinalPriceTv.setText("" + PriceHelper.getFormatPrice(order.total));



        OrderItemEn orderItemEn = order.getOrderItemEn();
        rootView.setContentDescription(String.format(MTLApplication.getInstance().getResources().getString(R.string.order_cell),order.getOrderOID()));
        expressBtn.setVisibility(order.isSupportLogistics() ? View.VISIBLE :View.GONE);
        // These four operation views are reset before the loop, so only operations present in this
        // order's list can make them visible again.
        callSellerTv.setVisibility(View.GONE);
        complaintTv.setVisibility(View.GONE);
        venueHelpTv.setVisibility(View.GONE);
        ticketAddressTv.setVisibility(View.GONE);
        // The address label is chosen after the loop because an enabled SHOW_VENUE_ADDRESS
        // operation takes precedence over isSupportShowAddress.
        boolean venueAddress = false;
        List<OperationEn> orderOperations = order.getOrderOperations();
        // An operation counts only when its code matches and enable is 1. For example,
        // CONTACT_SELLER with enable 0 leaves callSellerTv hidden. Duplicate entries only set
        // VISIBLE again.
        if(!ArrayUtils.isEmpty(orderOperations)){
            for (OperationEn operationEn:orderOperations) {
                if(operationEn.code == OperateV2Enum.CONTACT_SELLER.getCode()&&operationEn.enable==1){
                    callSellerTv.setVisibility(View.VISIBLE);
                }
                if(operationEn.code == OperateV2Enum.SHOW_VENUE_ADDRESS.getCode()&&operationEn.enable==1){
                    venueAddress = true;
                }
                if(operationEn.code == OperateV2Enum.VENUE_SUPPORT.getCode()&&operationEn.enable==1){
                    venueHelpTv.setVisibility(View.VISIBLE);
                }
                if(operationEn.code == OperateV2Enum.COMPLAIN.getCode()&&operationEn.enable==1){
                    complaintTv.setVisibility(View.VISIBLE);
                }
            }
        }
        // The label becomes 取票地点 when the operation is enabled, otherwise 演出地点 if the order
        // supports a show address; with neither, the view stays GONE from the reset. Both labels
        // open the same toVenueMap callback.
        if(venueAddress){
            ticketAddressTv.setVisibility(View.VISIBLE);
            ticketAddressTv.setText("取票地点");
        }else if(order.isSupportShowAddress()){
            ticketAddressTv.setVisibility(View.VISIBLE);
            ticketAddressTv.setText("演出地点");
        }
        // Each handler captures the order of this bind, so a recycled row reports the order it
        // currently shows.
        ticketAddressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.toVenueMap(order);
                }
            }
        });
        callSellerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.callSeller(order);
                }
            }
        });

        // Each description is a resource format string filled with the order OID, so accessibility
        // services can tell rows apart.
        showNameTv.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.cell_show_name_label),order.getOrderOID()));
        showTimeTv.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.cell_session_name_label),order.getOrderOID()));
        originalPriceTv.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.cell_venue_label),order.getOrderOID()));
        orderQtyTv.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.cell_count_label),order.getOrderOID()));
        orderFinalPriceTv.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.cell_price_label),order.getOrderOID()));
        // Item details are filled only when the order has an item. With none, these views are
        // cleared in this bind.
        if (orderItemEn != null) {
            // The order number comes from the order itself, so it is set in both branches.
            orderNumberTv.setText(resources.getString(R.string.order_number, order.orderNumber));

            posterView.setImageURI(PosterImageHelper.getPosterUri(orderItemEn.getShowPosterUrl(),
                    PosterImageHelper.POSTER.NORMAL));

            showNameTv.setText(orderItemEn.showName);
            showTimeTv.setText(resources.getString(R.string.order_time, orderItemEn.getShowTime()));
            orderQtyTv.setText(resources.getString(R.string.order_count, orderItemEn.qty + orderItemEn.getCountUnit()));
            originalPriceTv.setText(resources.getString(R.string.order_address, orderItemEn.venueName));
        } else {
            orderNumberTv.setText(resources.getString(R.string.order_number, order.orderNumber));
            // The cast picks the String overload of setImageURI, and null clears the poster left
            // by an earlier bind.
            posterView.setImageURI((String) null);
            showNameTv.setText("");
            showTimeTv.setText("");
            orderQtyTv.setText("");
            originalPriceTv.setText("");
        }
        venueHelpTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.helpClick(order);
                }
            }
        });

        // The e-ticket button appears only for electronic-ticket orders whose status is
        // delivering.
        if (order.isETicket() && order.orderStatus.code == OrderStatus.ORDER_STATUS_DELIVERING.code) {
            eTicketButton.setVisibility(View.VISIBLE);
        } else {
            eTicketButton.setVisibility(View.GONE);
        }
        orderStatusTv.setText(order.orderStatus.displayName);
        orderStatusTv.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.cell_order_status_label),order.getOrderOID()));
        // Stores the bound order on the row view for code that reads it back from the view.
        itemView.setTag(order);
        eTicketButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.toViewEticket(order);
                }
            }
        });
        orderContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItem(v, order);
                }
            }
        });
        lifeCycleLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.toOrderProcess(order);
            }
        });
        paymentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.toPayment(order);
                }
            }
        });
        // Default handler, cancelOrder. The status branch below runs later and may replace it with
        // deleteOrder.
        cancelOrderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancelOrder(order);
                }
            }
        });
        expressBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.lookExpress(order);
                }
            }
        });

        // payment_btn is looked up on each bind rather than cached. It triggers the same toPayment
        // callback as paymentView.
        itemView.findViewById(R.id.payment_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.toPayment(order);
                }
            }
        });
        smsCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.lookSmsCode(order);
                }
            }
        });
        commentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.toComment(order);
                }
            }
        });

        // One branch runs per status. Delivering takes its own branch only when express is
        // non-null and the delivery method is express; otherwise it falls to showNoActions.
        // Because of short-circuiting, deliverMethod is read only when express is non-null.
        int orderStatusCode = order.orderStatus.code;
        //未支付状态
        if (orderStatusCode == OrderStatus.ORDER_STATUS_UNPAID.code) {
            showUnpaidState(order);
        } else if (orderStatusCode == OrderStatus.ORDER_STATUS_COMPENSATING.code) {

            showCompensatingState();

        } else if (orderStatusCode == OrderStatus.ORDER_STATUS_DELIVERING.code
                && (order.express != null && order.deliverMethod.code == OrderStatus.DELIVERY_EXPRESS.code)) {

            showDeliveringState();

        } else if (orderStatusCode == OrderStatus.ORDER_STATUS_CANCEL.code) {
            showCancelledState(order);
        } else if (orderStatusCode == OrderStatus.ORDER_STATUS_SUCCESS.code) {

            showSuccessState(order);
        } else if (orderStatusCode == OrderStatus.ORDER_STATUS_REFUNDED.code) {

            showRefundedState(order);

        } else {

            showNoActions();
        }
        // SMS code visibility depends only on the ticket-code flag, not on the status branch
        // above.
        if (order.isSupportTicketCode()) {
            setSmsCodeVisible(true);
        } else {
            setSmsCodeVisible(false);
        }
        // A commented order shows 我的评论 with the gray stroke style; otherwise it shows 评论获取摩力值 with
        // the red stroke style. The button is visible when the order is commentable or already
        // commented.
        commentBtn.setText(order.isCommented()?"我的评论":"评论获取摩力值");
        commentBtn.setTextColor(order.isCommented()?itemView.getContext().getResources().getColor(R.color.AppContentSecondaryColor):itemView.getContext().getResources().getColor(R.color.AppMainColor));
        commentBtn.setBackgroundResource(order.isCommented()?R.drawable.btn_main_style_bg_stroke_gray:R.drawable.btn_main_style_bg_stroke_red);
        commentBtn.setVisibility(order.isCommentable()||order.isCommented()?View.VISIBLE:View.GONE);
        complaintTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.toComplaint(order);
                }
            }
        });
        // Without a primary track the life-cycle row is hidden; otherwise its name and time fill
        // the row, which opens toOrderProcess.
        if(order.getPrimaryTrack()==null){
            lifeCycleLayout.setVisibility(View.GONE);
        }else {
            lifeCycleLayout.setVisibility(View.VISIBLE);
            lifeCycleNameTv.setText(order.getPrimaryTrack().getTrackName());
            lifeCycleTimeTv.setText(order.getPrimaryTrack().getTrackTime());
        }
    }

    /**
     * Shows the operate area without payment and turns the cancel button into a delete button. The
     * position is read with getAdapterPosition when the click happens, so it reflects the row's
     * current place in the list. RecyclerView returns NO_POSITION (-1) if the holder is no longer
     * bound.
     */
    protected void showCancelledState(OrderEn order) {
        showNoActions();
        operateView.setVisibility(View.VISIBLE);
        paymentView.setVisibility(View.GONE);
        cancelOrderTv.setText("删除订单");

        cancelOrderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int position = getAdapterPosition();
                    listener.deleteOrder(order, position);
                }
            }
        });
    }

    /**
     * Only the compensate-payment view is shown; the operate area stays hidden.
     */
    protected void showCompensatingState() {
        hideActionViews();
        paymentCompensateView.setVisibility(View.VISIBLE);

    }

    /**
     * Delivering-by-express orders show no action area.
     */
    protected void showDeliveringState() {
        hideActionViews();
    }

    protected void showNoActions() {
        hideActionViews();
    }

    /**
     * Refunded orders get the same delete-only action area as successful ones.
     */
    protected void showRefundedState(OrderEn order) {
        showSuccessState(order);
    }

    /**
     * Same result as showCancelledState: operate area visible, payment hidden, and the button
     * labeled 删除订单 calls deleteOrder with the current adapter position.
     */
    protected void showSuccessState(OrderEn order) {
        hideActionViews();

        operateView.setVisibility(View.VISIBLE);
        paymentView.setVisibility(View.GONE);
        cancelOrderTv.setText("删除订单");

        cancelOrderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int position = getAdapterPosition();
                    listener.deleteOrder(order, position);
                }
            }
        });
    }

    /**
     * Shows both payment and cancel. The cancel button is labeled 取消订单 and wired to cancelOrder,
     * restoring both after a recycled row showed 删除订单.
     */
    protected void showUnpaidState(OrderEn order) {
        hideActionViews();
        operateView.setVisibility(View.VISIBLE);
        paymentView.setVisibility(View.VISIBLE);
        cancelOrderTv.setVisibility(View.VISIBLE);
        cancelOrderTv.setText("取消订单");
        cancelOrderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancelOrder(order);
                }
            }
        });
    }

    /**
     * Returns this so the holder can be created and given its listener in one expression.
     */
    public OrderContentViewHolder setOnOrderItemListener(OrderRecyclerAdapter.OrderItemListener listener) {
        this.listener = listener;
        return this;
    }

}
