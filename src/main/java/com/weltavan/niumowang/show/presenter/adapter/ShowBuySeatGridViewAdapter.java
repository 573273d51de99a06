/*
 * Shows a grid of TicketEn items as cards and hands taps back through ItemClickListener. Each card
 * is tinted by the ticket's color value and styled by its mtlSelected flag. The list passed in is
 * kept by reference, so clear() empties the caller's own list, while resetDatas() swaps in a new
 * one; both refresh the grid. Binding restyles every child view on each call because holders are
 * recycled between tickets.
 */
package com.weltavan.niumowang.show.presenter.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.app.base.BaseBothEndRecyclerViewAdapter;
import com.weltavan.niumowang.app.entity.api.TicketEn;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.view.widget.TriangleLabelView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ShowBuySeatGridViewAdapter extends BaseBothEndRecyclerViewAdapter {
    public LayoutInflater inflater;
    List<TicketEn> tickets;
    ItemClickListener listener;
    Resources resources;
    int mainColor;
    /**
     * Color state lists for unselected text, so that text can follow the state it mirrors from the
     * card.
     */
    ColorStateList darkTextColor, grayTextColor;

    public ShowBuySeatGridViewAdapter(Context context, List<TicketEn> tickets, ItemClickListener l) {
        super(context);
        // With a null context the constructor returns right after super(), leaving tickets,
        // inflater, listener and all colors unset.
        if (context == null) return;
        resources = context.getResources();
        this.tickets = tickets;
        this.listener = l;
        inflater = LayoutInflater.from(context);
        mainColor = context.getResources().getColor(R.color.AppMainColor);
        darkTextColor = context.getResources().getColorStateList(R.color.color_323038);
        grayTextColor = context.getResources().getColorStateList(R.color.color_CFCFCF);
    }


    public void clear() {
        tickets.clear();
        notifyDataSetChanged();
    }

    /**
     * Delegates to getItemCount, so both counts equal the ticket list size, and 0 when the list is
     * null.
     */
    @Override
    public int getItemCount_() {
        return getItemCount();
    }

    @Override
    public int getItemCount() {
        return tickets == null ? 0 : tickets.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
        return new SeatViewHolder(inflater.inflate(R.layout.show_buy_visual_gv_item, null));
    }

    public TicketEn getItemData(int position) {
        // Returns null only when the list itself is null; a position outside the list still goes
        // straight to List.get.
        return null != tickets ? tickets.get(position) : null;
    }


    @Override
    public void onBindViewHolder_(RecyclerView.ViewHolder holder, int position) {
        SeatViewHolder viewHolder = (SeatViewHolder) holder;
        // The position is used directly as an index into tickets.
        final TicketEn ticket = tickets.get(position);
        // Color.parseColor accepts strings such as #RRGGBB and throws IllegalArgumentException on
        // a value it does not recognise.
        viewHolder.triangleLabel.setTriangleBackgroundColor(Color.parseColor(ticket.getColorValue()));
        // Cleared on every bind so a recycled card keeps no price text from an earlier ticket.
        viewHolder.minPriceText.setText("");

        boolean selected = ticket.mtlSelected;
        // Every card is enabled here; only the selected state varies with the ticket.
        viewHolder.itemView.setEnabled(true);
        viewHolder.itemView.setSelected(selected);
        viewHolder.text.setEnabled(true);
        viewHolder.text.setSelected(selected);
        viewHolder.subText.setEnabled(true);
        viewHolder.subText.setSelected(selected);
        // A new listener is set on each bind so it captures this position's ticket, not the ticket
        // the holder showed before.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onItemClick(ticket);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // Selected cards get fixed main-color text, and the texts stop mirroring the card's state.
        // Unselected cards use the color state lists and turn duplicateParentState back on, so the
        // text colors follow the card's pressed and selected states.
        if (selected) {
            // context is inherited from the base adapter, since this class declares no such field.
            viewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.color_FFE8EC));
            viewHolder.subText.setTextColor(mainColor);
            viewHolder.text.setTextColor(mainColor);
            viewHolder.subText.setDuplicateParentStateEnabled(false);
            viewHolder.text.setDuplicateParentStateEnabled(false);
        } else {
            viewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.white));
            viewHolder.subText.setTextColor(grayTextColor);
            viewHolder.text.setTextColor(darkTextColor);
            viewHolder.subText.setDuplicateParentStateEnabled(true);
            viewHolder.text.setDuplicateParentStateEnabled(true);

        }
        // The overflow label is hidden on every bind in this grid.
        viewHolder.overflowText.setVisibility(View.GONE);
        viewHolder.eticketText.setVisibility(ticket.isSupportETicket() ? View.VISIBLE : View.GONE);
        viewHolder.text.setText(ticket.getTicketSeatDesc());
        viewHolder.subText.setText(ticket.getTicketSubInfo());
        viewHolder.subText.setVisibility(View.VISIBLE);
        // The grab flag takes precedence: a ticket that is both grab and discount gets the grab
        // drawable.
        if (ticket.isGrapTicket()) {
            viewHolder.flagImage.setImageResource(R.drawable.show_buy_flag_grap);
        } else if (ticket.isDiscount()) {
            viewHolder.flagImage.setImageResource(R.drawable.show_buy_flag_discount);
        }
        // Visibility is set separately so a card with neither flag hides any drawable left over
        // from a recycled bind.
        viewHolder.flagImage.setVisibility((ticket.isGrapTicket() || ticket.isDiscount()) ? View.VISIBLE : View.GONE);

    }

    /**
     * Replaces the list reference instead of copying it, so later changes to resetdatas appear on
     * the next refresh.
     */
    public void resetDatas(List<TicketEn> resetdatas) {
        tickets = resetdatas;
        notifyDataSetChanged();
    }


    public interface ItemClickListener {
        public void onItemClick(TicketEn ticket);
    }

    @Override
    public int getItemViewType_(int position) {
        return 0;
    }

    /**
     * Looks up the card's child views once per inflated item, so binding does not repeat
     * findViewById.
     */
    class SeatViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        TextView subText;
        TextView overflowText;
        CardView cardView;
        TriangleLabelView triangleLabel;
        TextView minPriceText;
        TextView eticketText;
        ImageView flagImage;


        public SeatViewHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.cardView);
            subText = itemView.findViewById(R.id.subText);
            text = itemView.findViewById(R.id.text);
            overflowText = itemView.findViewById(R.id.overflow);
            triangleLabel = itemView.findViewById(R.id.icon);
            minPriceText = itemView.findViewById(R.id.minPrice);
            eticketText = itemView.findViewById(R.id.eticket_tv);
            flagImage = itemView.findViewById(R.id.flag_iv);
        }
    }

}
