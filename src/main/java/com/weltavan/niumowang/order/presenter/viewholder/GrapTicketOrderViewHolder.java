/*
 * Binds one agent order, either a seek-ticket or a snap-up order, into a list row and forwards the
 * row's cancel and pay taps. The constructor inflates the row layout and looks up each view once.
 * It also wires the two buttons to the ItemListener given through setViewHolderItemListener.
 * onBindViewData then fills the texts, the poster and the accessibility descriptions for the
 * current item. It shows the cancel/pay row only for unpaid orders.
 */
package com.weltavan.niumowang.order.presenter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.android.baseapp.presenter.viewholder.IRecyclerViewHolder;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.entity.api.AgentOrderEn;
import com.weltavan.niumowang.app.entity.api.OrderStatusEnum;
import com.weltavan.niumowang.order.R;

/**
 * 包括抢票&寻票订单
 */
public class GrapTicketOrderViewHolder extends IRecyclerViewHolder<AgentOrderEn> {

    /**
     * Callbacks for the two operate buttons; both receive the row's current order.
     */
    public interface ItemListener {
        void cancel(AgentOrderEn data);

        void toPay(AgentOrderEn data);
    }

    private ItemListener itemListener;
    TextView orderNumberView;
    TextView originalPriceView;
    TextView orderStatusView;
    SimpleDraweeView posterView;
    TextView showNameView;
    TextView showTimeView;
    TextView orderQtyView;
    TextView orderFinalPriceView;
    TextView cancelButton;
    TextView payButton;
    private final View rootView;
    View operateView;

    public GrapTicketOrderViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.order_layout_grap_ticket_order_item, parent, false));
        this.orderNumberView =  itemView.findViewById(R.id.orderNumber);
        this.originalPriceView = itemView.findViewById(R.id.originalPrice);
        this.orderStatusView =  itemView.findViewById(R.id.orderStatus);
        this.posterView =  itemView.findViewById(R.id.poster);
        this.showNameView =  itemView.findViewById(R.id.showName);
        this.showTimeView =  itemView.findViewById(R.id.showTime);
        this.orderQtyView =  itemView.findViewById(R.id.orderQty);
        this.orderFinalPriceView =  itemView.findViewById(R.id.orderFinalPrice);
        this.cancelButton =  itemView.findViewById(R.id.order_list_item_cancel);
        this.payButton =  itemView.findViewById(R.id.order_list_item_pay);
        // The click handlers read the inherited data field when tapped, so they pass whichever
        // order was bound last. With no listener set, the taps do nothing.
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.cancel(data);
                }
            }
        });
        this.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.toPay(data);
                }
            }
        });
        operateView = itemView.findViewById(R.id.order_list_item_operate);
        rootView = itemView.findViewById(R.id.viewRoot);

    }

    public void setViewHolderItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onBindViewData(final AgentOrderEn data, final int position) {
        // Only seek-ticket and snap-up orders set the cancel label and the order number. For any
        // other order neither branch runs, and both views keep the text from a previous bind.
        if (data.isSeekTicket()) {
            this.cancelButton.setText(MTLApplication.getInstance().getString(R.string.cancel_ticket_seek_order));
            this.orderNumberView.setText(String.format(MTLApplication.getInstance().getString(R.string.ticket_seek_order_number), data.getOrderNumber()));
        } else if (data.isSnapUp()) {
            this.cancelButton.setText(MTLApplication.getInstance().getString(R.string.cancel_snap_up_order_number));
            this.orderNumberView.setText(String.format(MTLApplication.getInstance().getString(R.string.snap_up_order_number), data.getOrderNumber()));
        }

        // The content descriptions here and below embed the order id rather than the visible text,
        // so each cell's labels differ per order.
        orderNumberView.setContentDescription(String.format(MTLApplication.getInstance().getResources().getString(R.string.cell_order_num_label), data.getOrderId()));
        rootView.setContentDescription(String.format(MTLApplication.getInstance().getResources().getString(R.string.snapup_order_cell), data.getOrderId()));
        this.showTimeView.setText(String.format(MTLApplication.getInstance().getString(R.string.order_time), data.getSessionName()));
        this.showNameView.setText(data.getShowName());
        // This view shows the venue name through the order_address string; concatenating with an
        // empty string passes the name as a String.
        this.originalPriceView.setText(originalPriceView.getContext().getString(R.string.order_address, "" + data.getVenueName()));
        this.orderQtyView.setText(String.format(MTLApplication.getInstance().getString(R.string.order_count), (data.getQty() + data.getSeatPlanUnitDisplay())));
        this.orderStatusView.setText(data.getAgentOrderStatusDisplay());
        this.posterView.setImageURI(data.getPosterURL());

        // Calling equalsIgnoreCase on the enum's type keeps a null status from throwing. A null or
        // any non-unpaid status hides the operate row with GONE, so the row takes no space.
        boolean canShow = OrderStatusEnum.AGENT_ORDER_UNPAID.getType().equalsIgnoreCase(data.getAgentOrderStatus());
        operateView.setVisibility(canShow ? View.VISIBLE : View.GONE);
        // The price shows the integer total with no currency formatting.
        this.orderFinalPriceView.setText(String.valueOf(data.getTotalInt()));

        showNameView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.cell_show_name_label),data.getOrderId()));
        showTimeView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.cell_session_name_label),data.getOrderId()));
        originalPriceView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.cell_venue_label),data.getOrderId()));
        orderQtyView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.cell_count_label),data.getOrderId()));
        orderFinalPriceView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.cell_price_label),data.getOrderId()));
    }
}
