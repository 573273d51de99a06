/*
 * Binds a list of seat-plan entries into RecyclerView cells. Each cell shows a styled label made
 * of the plan's value, an optional sub-value and tag images, plus a sold-out icon and enabled and
 * selected states. The list is held by reference. Whenever the constructor or resetList installs a
 * list, a second list of entries that support e-tickets is rebuilt from it. Taps on a cell's frame
 * go straight to the ItemClickListener with that cell's entry, and the adapter itself never
 * changes selection.
 */
package com.weltavan.niumowang.show.showbuy.adapter;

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

import java.util.LinkedList;
import java.util.List;

public class BuyGridViewAdapter extends RecyclerView.Adapter<BuyGridViewAdapter.Holder> {
    public interface ItemClickListener {
        void onItemClick(SeatPlanEn seatPlan);
    }

    /**
     * Held by reference and never copied, so clear() empties the caller's own list. getItemCount
     * tolerates null, but the constructor and resetList iterate it in refreshETicketList, so they
     * need a non-null list.
     */
    List<SeatPlanEn> seatPlans;
    ItemClickListener itemClickListener;
    /**
     * Keeps the entries of seatPlans whose isSupportETicket() is true, in the same order;
     * refreshETicketList clears and refills it.
     */
    List<SeatPlanEn> eTicketList = new LinkedList<>();

    public BuyGridViewAdapter(List<SeatPlanEn> seatPlans, ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        this.seatPlans = seatPlans;
        refreshETicketList();
    }

    private SeatPlanEn getSeatPlan(int position) {
        return seatPlans.get(position);
    }

    private void refreshETicketList() {
        eTicketList.clear();
        for (SeatPlanEn seatPlanEn : seatPlans) {
            if (seatPlanEn.isSupportETicket()) {
                eTicketList.add(seatPlanEn);
            }
        }
    }

    public void clear() {
        this.seatPlans.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (seatPlans == null) {
            return 0;
        }
        return seatPlans.size();
    }

    public void resetList(List<SeatPlanEn> seatPlans) {
        this.seatPlans = seatPlans;
        refreshETicketList();
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(Holder viewHolder, final int position) {
        // isSaleOut holds isAvaliable(). When it is true, the cell gets content descriptions built
        // from seatPlanOID, is enabled and hides the sold-out icon. When it is false, the
        // descriptions are blanked and the icon shows. Example: available entry with seatPlanOID
        // 42 → "seat_plan_cell_42" and "seat_plan_42_name_label".
        SeatPlanEn seatPlan = getSeatPlan(position);
        boolean isSaleOut = seatPlan.isAvaliable();
        boolean isSelected = seatPlan.isSelected();
        if (isSaleOut) {
            viewHolder.itemView.setContentDescription("seat_plan_cell_" + seatPlan.seatPlanOID);
            viewHolder.nameView.setContentDescription(String.format("seat_plan_%s_name_label", seatPlan.seatPlanOID));
        } else {
            // Blanked explicitly because holders are recycled and would otherwise keep a previous
            // entry's descriptions.
            viewHolder.itemView.setContentDescription("");
            viewHolder.nameView.setContentDescription("");
        }
        viewHolder.showTimeLayout.setEnabled(isSaleOut);
        viewHolder.showTimeLayout.setSelected(isSelected);
        viewHolder.nameView.setEnabled(isSaleOut);
        viewHolder.nameView.setSelected(isSelected);
        // Fake bold is set from isSelected on every bind, so a recycled view that was bold is
        // reset when the new entry is unselected.
        viewHolder.nameView.getPaint().setFakeBoldText(isSelected);
        viewHolder.saleOutIcon.setVisibility(isSaleOut ? View.GONE : View.VISIBLE);
        // A new listener is created per bind so it captures this position's entry.
        // itemClickListener must be non-null or a tap throws.
        viewHolder.showTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(seatPlan);
            }
        });

        // The label is built left to right: the value, then a space and the sub-value only if
        // non-empty, then one image per recognised sale tag in the tag list's order. Unrecognised
        // tag names add nothing. VIP, discount and the last tag kind get an 8-unit space before
        // the image. Example: value "A", sub-value "B", tags [discount] → "A B", space, discount
        // image.
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(seatPlan.getValue());
        if (StringUtils.isNotEmpty(seatPlan.getSubValue())) {
            spanUtils.append(" ").append(seatPlan.getSubValue());
        }
        if (!ArrayUtils.isEmpty(seatPlan.getSaleTags())) {
            for (TypeEn tag : seatPlan.getSaleTags()) {
                if (TextUtils.equals(tag.name, AppEntityConstants.SHOW_TAGS_STATUS_VIP.name)) {
                    spanUtils.appendSpace(8).appendImage(R.drawable.icon_vip_text_only);
                } else if (TextUtils.equals(tag.name, AppEntityConstants.SHOW_TAGS_STATUS_QIANG.name)) {
                    spanUtils.appendImage(R.drawable.show_tag_grap);
                } else if (TextUtils.equals(tag.name, AppEntityConstants.SHOW_TAGS_STATUS_DISCOUNT.name)) {
                    spanUtils.appendSpace(8).appendImage(R.drawable.show_tag_discount);
                } else if (TextUtils.equals(tag.name, AppEntityConstants.SHOW_TAGS_STATUS_ETICKET.name)) {
                    // The e-ticket image depends on availability: show_tag_eticket when isSaleOut
                    // is true, show_tag_eticket_enable otherwise.
                    spanUtils.appendImage(isSaleOut ? R.drawable.show_tag_eticket : R.drawable.show_tag_eticket_enable);
                } else if (TextUtils.equals(tag.name, AppEntityConstants.SHOW_TAGS_STATUS_PREMIUM.name)) {
                    spanUtils.appendImage(R.drawable.show_tag_premium);
                } else if (TextUtils.equals(tag.name, AppEntityConstants.SHOW_TAGS_STATUS_CHAOZHI.name)) {
                    spanUtils.appendSpace(8).appendImage(R.drawable.show_tag_worthy);
                }
            }
        }

        viewHolder.nameView.setText(spanUtils.create());
    }

    @Override
    public BuyGridViewAdapter.Holder onCreateViewHolder(ViewGroup viewGroup, int position) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView adds the view itself. Passing the parent
        // still gives the inflated root its layout params.
        View view = inflater.inflate(R.layout.show_ticket_item_view, viewGroup, false);

        return new Holder(view);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports ID 0.
        return 0;
    }

    /**
     * Caches the label, sold-out icon and clickable frame, looked up once per inflated
     * show_ticket_item_view cell.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private ImageView saleOutIcon;
        private FrameLayout showTimeLayout;

        private Holder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.session_tv);
            saleOutIcon = itemView.findViewById(R.id.saleOutIv);
            showTimeLayout = itemView.findViewById(R.id.showTimeFl);
        }
    }
}
