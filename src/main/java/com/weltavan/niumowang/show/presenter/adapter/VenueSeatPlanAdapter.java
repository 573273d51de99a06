/*
 * Lists a venue's seat plans as a legend; each row shows a coloured dot, a value, and a sub value
 * only when one is present.
 */
package com.weltavan.niumowang.show.presenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.entity.api.SeatPlanEn;
import com.weltavan.niumowang.app.util.NMWViewHelper;
import com.weltavan.niumowang.show.R;

import java.util.List;

public class VenueSeatPlanAdapter extends RecyclerView.Adapter {

    public static final String TAG = "VenueSeatPlanAdapter";
    List<SeatPlanEn> seatPlans;
    LayoutInflater inflater;

    public VenueSeatPlanAdapter(Context context, List<SeatPlanEn> seatPlanEns) {
        this.seatPlans = seatPlanEns;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return ArrayUtils.size(seatPlans);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SeatPlanViewHolder) holder).bindData(seatPlans.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one row type, so the cast in onBindViewHolder holds for every holder.
        return new SeatPlanViewHolder(parent);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so ids do not tell rows apart.
        return 0;
    }

    class SeatPlanViewHolder extends RecyclerView.ViewHolder {

        View iconView;
        TextView subValueView;
        TextView valueView;

        public SeatPlanViewHolder(ViewGroup parent) {
            super(inflater.inflate(R.layout.show_venue_seatplan_item, parent, false));
            iconView = itemView.findViewById(R.id.icon);
            subValueView = itemView.findViewById(R.id.sub_tv);
            valueView = itemView.findViewById(R.id.originalPrice);
        }

        public void bindData(SeatPlanEn seatPlanEn) {
            // The dot is an oval drawable in the plan's colour, set as the view's background.
            iconView.setBackgroundDrawable(NMWViewHelper.createOvalShapeDrawable(seatPlanEn.getColorValue()));
            valueView.setText(seatPlanEn.getValue());
            // Visibility is set in both branches because a recycled row may carry the other state;
            // with no sub value the old text stays but is hidden.
            if (StringUtils.isNotEmpty(seatPlanEn.getSubValue())) {
                subValueView.setText(seatPlanEn.getSubValue());
                subValueView.setVisibility(View.VISIBLE);
            } else {
                subValueView.setVisibility(View.GONE);
            }
        }
    }
}
