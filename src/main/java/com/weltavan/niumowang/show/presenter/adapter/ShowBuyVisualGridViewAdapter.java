/*
 * Renders SeatPlanEn seat plans as grid cards and reports taps through VisualItemClickListener.
 * Each card takes one of three looks: selected and available, available, or unavailable. It
 * extends RecyclerView.Adapter directly, so the item count is this class's own getItemCount,
 * optionally capped by startCount. The constructor keeps the caller's list by reference, and
 * clear() empties that same list.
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

import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.entity.api.SeatPlanEn;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.view.widget.TriangleLabelView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ShowBuyVisualGridViewAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    List<SeatPlanEn> seatPlans;
    VisualItemClickListener listener;
    Resources resources;
    int mainColor;
    ColorStateList darkTextColor, grayTextColor;
    /**
     * Caps how many plans are shown; a value of 0 or below, such as the default -1, shows the full
     * list.
     */
    public int startCount = -1;

    public ShowBuyVisualGridViewAdapter(Context context, List<SeatPlanEn> seatPlans, VisualItemClickListener l) {
        // With a null context the constructor returns at once, leaving seatPlans, inflater,
        // listener, resources and all colors unset.
        if (context == null) return;
        resources = context.getResources();
        this.seatPlans = seatPlans;
        this.listener = l;
        inflater = LayoutInflater.from(context);
        mainColor = context.getResources().getColor(R.color.AppMainColor);
        darkTextColor = context.getResources().getColorStateList(R.color.color_323038);
        grayTextColor = context.getResources().getColorStateList(R.color.color_95949D);
    }


    public void clear() {
        seatPlans.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int itemCount = seatPlans == null ? 0 : seatPlans.size();
        // The cap applies only when it does not exceed the list size. With 10 plans, startCount 6
        // gives 6 items, while startCount 12 gives 10.
        if (startCount > 0 && startCount <= itemCount) {
            itemCount = startCount;
        }
        return itemCount;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VisualViewHolder(inflater.inflate(R.layout.show_buy_visual_gv_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VisualViewHolder viewHolder = (VisualViewHolder) holder;
        final SeatPlanEn sp = seatPlans.get(position);
        // Set first from the plan's own color; the unavailable branch below overrides it with a
        // fixed gray.
        viewHolder.triangleLabel.setTriangleBackgroundColor(Color.parseColor(sp.getColorValue()));
        viewHolder.minPriceText.setText("");

        // Availability drives the enabled state and selection drives the selected state on the
        // card and on both texts, and the color state lists read these states.
        boolean avaliable = sp.isAvaliable();
        boolean selected = sp.isSelected();
        viewHolder.itemView.setEnabled(avaliable);
        viewHolder.itemView.setSelected(selected);
        viewHolder.text.setEnabled(avaliable);
        viewHolder.text.setSelected(selected);
        viewHolder.subText.setEnabled(avaliable);
        viewHolder.subText.setSelected(selected);
        // The listener is attached whatever the plan's availability, and it captures the plan from
        // this bind.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onItemClick(sp);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // A plan that is selected but unavailable falls through to the gray branch, so
        // availability outranks selection.
        if (selected && avaliable) {
            viewHolder.cardView.setCardBackgroundColor(resources.getColor(R.color.color_FFE8EC));
            viewHolder.subText.setTextColor(mainColor);
            viewHolder.text.setTextColor(mainColor);
            viewHolder.subText.setDuplicateParentStateEnabled(false);
            viewHolder.text.setDuplicateParentStateEnabled(false);
        } else if (avaliable) {
            viewHolder.cardView.setCardBackgroundColor(resources.getColor(R.color.white));
            viewHolder.subText.setTextColor(grayTextColor);
            viewHolder.text.setTextColor(darkTextColor);
            viewHolder.subText.setDuplicateParentStateEnabled(true);
            viewHolder.text.setDuplicateParentStateEnabled(true);

        } else {
            // Unavailable plans get the gray background and plain gray colors for both texts
            // instead of the state lists.
            viewHolder.cardView.setCardBackgroundColor(resources.getColor(R.color.common_gray_bg));
            viewHolder.text.setTextColor(resources.getColor(R.color.color_CFCFCF));
            viewHolder.subText.setTextColor(resources.getColor(R.color.color_CFCFCF));
            viewHolder.triangleLabel.setTriangleBackgroundColor(Color.parseColor("#e4e4e4"));

        }
        // The overflow label follows the plan's isOverflor flag.
        viewHolder.overflowText.setVisibility(sp.isOverflor() ? View.VISIBLE : View.GONE);
        viewHolder.eticketText.setVisibility(sp.isSupportETicket() ? View.VISIBLE : View.GONE);
        viewHolder.text.setText(sp.getValue());
        // The sub line is hidden when getSubValue is empty, so such cards show only the main text.
        if (StringUtils.isNotEmpty(sp.getSubValue())) {
            viewHolder.subText.setVisibility(View.VISIBLE);
            viewHolder.subText.setText(sp.getSubValue());
        } else {
            viewHolder.subText.setVisibility(View.GONE);
        }

        // The grab flag takes precedence: a plan with both isShowGrapFlag and isDiscount shows the
        // grab drawable. The visibility line below hides the image when neither flag holds.
        if (sp.isShowGrapFlag()) {
            viewHolder.flagImage.setImageResource(R.drawable.show_buy_flag_grap);
        } else if (sp.isDiscount()) {
            viewHolder.flagImage.setImageResource(R.drawable.show_buy_flag_discount);
        }
        viewHolder.flagImage.setVisibility((sp.isShowGrapFlag() || sp.isDiscount()) ? View.VISIBLE : View.GONE);

    }


    public interface VisualItemClickListener {
        public void onItemClick(SeatPlanEn sp);
    }

    class VisualViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        TextView subText;
        TextView overflowText;
        CardView cardView;
        TriangleLabelView triangleLabel;
        TextView minPriceText;
        TextView eticketText;
        ImageView flagImage;


        /**
         * Looks up the card's child views once per inflated item, so binding does not repeat
         * findViewById.
         */
        public VisualViewHolder(View itemView) {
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
