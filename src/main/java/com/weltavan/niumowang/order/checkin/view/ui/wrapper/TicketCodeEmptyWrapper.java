/*
 * Shows a panel for a ticket that has no code, with optional ticket, seat and price texts and a
 * back button. The constructor inflates the layout at once, so getChildView never returns null.
 * setShowStatus fills the texts and wires the back button to the listener set through setListener.
 */
package com.weltavan.niumowang.order.checkin.view.ui.wrapper;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.order.R;

public class TicketCodeEmptyWrapper {
    private View viewRoot;
    private OnClickListener listener;

    public TicketCodeEmptyWrapper() {
        providerChildLayout();
    }

    private void providerChildLayout() {
        if (viewRoot == null) {
            viewRoot = LayoutInflater.from(MTLApplication.getInstance())
                    .inflate(R.layout.order_item_ticket_code_empty, null);
        }
        ViewParent parent = viewRoot.getParent();
        if (parent != null) {
            ViewGroup vg = (ViewGroup) parent;
            vg.removeView(viewRoot);
        }
    }

    public View getChildView() {
        return viewRoot;
    }

    public void setShowStatus(String ticket, String seat, String price) {
        TextView tvTicket = viewRoot.findViewById(R.id.emptyCodeTv);
        TextView tvSeat = viewRoot.findViewById(R.id.emptySeatTv);
        TextView tvPrice = viewRoot.findViewById(R.id.emptyPriceTv);
        tvTicket.setText(ticket);
        // Each text view is hidden when its value is null or empty, so blank fields leave no gap.
        // For example, seat "" gives GONE while price "100" stays VISIBLE.
        tvTicket.setVisibility(TextUtils.isEmpty(ticket)? View.GONE:View.VISIBLE);
        tvSeat.setText(seat);
        tvSeat.setVisibility(TextUtils.isEmpty(seat)? View.GONE:View.VISIBLE);
        tvPrice.setText(price);
        tvPrice.setVisibility(TextUtils.isEmpty(price)? View.GONE:View.VISIBLE);
        // The click listener is set again on every call, which replaces the previous one rather
        // than stacking handlers.
        viewRoot.findViewById(R.id.tvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // The listener is optional, and with none set a back tap is only tracked.
                if (listener != null) {
                    listener.onClickBack();
                }
            }
        });
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onClickBack();
    }
}
