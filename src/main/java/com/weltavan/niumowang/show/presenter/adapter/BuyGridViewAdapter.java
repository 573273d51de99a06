/*
 * Fills a RecyclerView grid with one cell per seat plan. Each cell's enabled, selected and
 * sold-out look comes from its plan, and taps are handed back to the caller's listener. The list
 * passed in is held by reference, not copied, so clear() empties the caller's own list object. A
 * second list holding the plans that support e-tickets is rebuilt whenever the adapter is built or
 * resetList swaps the list in. Each cell's text is assembled with SpanUtils from the plan's value,
 * an optional sub-value and one image per recognised sale tag.
 */
package com.weltavan.niumowang.show.presenter.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.module.utils.SpanUtils;
import com.weltavan.niumowang.app.entity.AppEntityConstants;
import com.weltavan.niumowang.app.entity.api.SeatPlanEn;
import com.weltavan.niumowang.app.entity.api.TypeEn;
import com.weltavan.niumowang.show.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.LinkedList;
import java.util.List;

public class BuyGridViewAdapter extends RecyclerView.Adapter<BuyGridViewAdapter.Holder> {
    /**
     * Backs both getItemCount and onBindViewHolder. getItemCount treats null as empty, but the
     * constructor and resetList iterate this list at once, so they need a non-null list.
     */
    List<SeatPlanEn> seatPlans;
    /**
     * Holds the plans from seatPlans whose isSupportETicket() is true, in list order. It is only
     * ever cleared and refilled from seatPlans.
     */
    List<SeatPlanEn> eTicketSeatPlans = new LinkedList<>();
    ItemClickListener listener;

    public BuyGridViewAdapter(List<SeatPlanEn> seatPlans, ItemClickListener listener) {
        this.listener = listener;
        this.seatPlans = seatPlans;
        this.refreshETicketSeatPlans();
    }

    private SeatPlanEn getSeatPlan(int position) {
        return seatPlans.get(position);
    }

    /**
     * Clears before refilling so that repeated calls do not add duplicate entries.
     */
    private void refreshETicketSeatPlans(){
        eTicketSeatPlans.clear();
        for (SeatPlanEn seatPlanEn : seatPlans) {
            if(seatPlanEn.isSupportETicket()){
                eTicketSeatPlans.add(seatPlanEn);
            }
        }
    }

    /**
     * Empties the list the adapter was given, which is the caller's own object, then redraws every
     * cell.
     */
    public void clear() {
        seatPlans.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (seatPlans == null) {
            return 0;
        }
        return seatPlans.size();
    }

    /**
     * Replaces the list reference rather than copying it. The e-ticket subset is rebuilt before
     * the redraw so that it matches the new list.
     */
    public void resetList(List<SeatPlanEn> seatPlanList) {
        this.seatPlans = seatPlanList;
        this.refreshETicketSeatPlans();
        this.notifyDataSetChanged();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(final Holder holder, int position) {
        final SeatPlanEn seatPlan = getSeatPlan(position);
        // Availability drives the content descriptions, the enabled state, the sold-out image and
        // the e-ticket tag image. Selection drives only the selected state and the bold text.
        final boolean avaliable = seatPlan.isAvaliable();
        final boolean selected = seatPlan.isSelected();

        // Only available cells get ids in their content descriptions; for example, seatPlanOID 12
        // gives seat_plan_cell_12 and seat_plan_12_name_label. Unavailable cells are blanked so
        // that a recycled view does not keep an earlier plan's id.
        if (avaliable) {
            holder.itemView.setContentDescription("seat_plan_cell_" + seatPlan.seatPlanOID);
            holder.sessionTv.setContentDescription(String.format("seat_plan_%s_name_label",seatPlan.seatPlanOID));
        } else {
            holder.itemView.setContentDescription("");
            holder.sessionTv.setContentDescription("");
        }

        holder.showTimeFl.setEnabled(avaliable);
        holder.showTimeFl.setSelected(selected);
        holder.sessionTv.setEnabled(avaliable);
        holder.sessionTv.setSelected(selected);
        // Set to either value on every bind because holders are recycled; without this, a bold
        // state from an earlier selected plan would carry over.
        holder.sessionTv.getPaint().setFakeBoldText(selected);
        holder.saleOutIv.setVisibility(avaliable ? View.GONE : View.VISIBLE);

        // A new listener is attached on every bind, so a tap always reports the plan bound most
        // recently to this holder.
        holder.showTimeFl.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                listener.onItemClick(seatPlan);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // The text is the value, then a space and the sub-value when present, then tag images in
        // the order the plan lists its tags. For example, value 380 with sub-value "2 seats" and a
        // VIP tag gives "380 2 seats", then a space of size 8, then the VIP image.
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(seatPlan.getValue());
        if (StringUtils.isNotEmpty(seatPlan.getSubValue())) {
            spanUtils.append(" ").append(seatPlan.getSubValue());
        }
        if (!ArrayUtils.isEmpty(seatPlan.getSaleTags())) {
            for (TypeEn saleTag : seatPlan.getSaleTags()) {
                // Tags are matched by name. A tag that matches none of the six names adds nothing.
                // The VIP, discount and worthy images get a leading space, while the other images
                // are appended directly.
                if (TextUtils.equals(saleTag.name, AppEntityConstants.SHOW_TAGS_STATUS_VIP.name)) {
                    spanUtils.appendSpace(8).appendImage(R.drawable.icon_vip_text_only);
                } else if (TextUtils.equals(saleTag.name, AppEntityConstants.SHOW_TAGS_STATUS_QIANG.name)) {
                    spanUtils.appendImage(R.drawable.show_tag_grap);
                } else if (TextUtils.equals(saleTag.name, AppEntityConstants.SHOW_TAGS_STATUS_DISCOUNT.name)) {
                    spanUtils.appendSpace(8).appendImage(R.drawable.show_tag_discount);
                }else if (TextUtils.equals(saleTag.name, AppEntityConstants.SHOW_TAGS_STATUS_ETICKET.name)) {
                    // The e-ticket image depends on availability, so sold-out cells show the other
                    // drawable.
                    spanUtils.appendImage(avaliable ? R.drawable.show_tag_eticket : R.drawable.show_tag_eticket_enable);
                } else if (TextUtils.equals(saleTag.name, AppEntityConstants.SHOW_TAGS_STATUS_PREMIUM.name)) {
                    spanUtils.appendImage(R.drawable.show_tag_premium);
                } else if (TextUtils.equals(saleTag.name, AppEntityConstants.SHOW_TAGS_STATUS_CHAOZHI.name)) {
                    spanUtils.appendSpace(8).appendImage(R.drawable.show_tag_worthy);
                }
            }
        }
        holder.sessionTv.setText(spanUtils.create());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.show_ticket_item_view, parent, false));
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Holds the looked-up child views of show_ticket_item_view. Its constructor is private, so
     * only code inside this adapter can create holders.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        private TextView sessionTv;
        private TextView priceTv;
        private ImageView saleOutIv;
        private FrameLayout showTimeFl;

        private Holder(View itemView) {
            super(itemView);
            sessionTv = (TextView) itemView.findViewById(R.id.session_tv);
            priceTv = (TextView) itemView.findViewById(R.id.price_tv);
            saleOutIv = (ImageView) itemView.findViewById(R.id.saleOutIv);
            showTimeFl = (FrameLayout) itemView.findViewById(R.id.showTimeFl);
        }
    }

    public interface ItemClickListener {
        void onItemClick(SeatPlanEn seatPlan);
    }
}
