/*
 * Lists seat plan choices from a private copy of the caller's list; each row shows a plan's value
 * and its own selected flag, and a tap reports the plan and its position to
 * OnSeatPlanClickListener. The adapter never changes selection itself, so a new selection shows
 * only after setData is called again.
 */
package com.weltavan.niumowang.show.presenter.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.entity.api.SeekSeatPlanEn;
import com.weltavan.niumowang.show.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ShowSeekSeatPlanAdapter extends RecyclerView.Adapter<ShowSeekSeatPlanAdapter.SeatPlanViewHolder> {
    /**
     * Owned copy: setData and clear change only this list, never the caller's.
     */
    private List<SeekSeatPlanEn> seatPlans = new ArrayList<>();
    private OnSeatPlanClickListener listener;

    static class SeatPlanViewHolder extends RecyclerView.ViewHolder {
        private SeatPlanViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void clear() {
        seatPlans.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return seatPlans == null ? 0 : seatPlans.size();
    }

    public void setData(List<SeekSeatPlanEn> seatPlans) {
        this.seatPlans.clear();
        // Null or empty input leaves the list empty rather than failing.
        if (ArrayUtils.isNotEmpty(seatPlans)) {
            this.seatPlans.addAll(seatPlans);
        }
        notifyDataSetChanged();
    }

    public void setOnItemListener(OnSeatPlanClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull SeatPlanViewHolder holder, final int position) {
        // Rows whose view is not a TextView are skipped, since the layout root is cast to TextView
        // below.
        if (!(holder.itemView instanceof TextView)) {
            return;
        }
        final SeekSeatPlanEn seatPlan = seatPlans.get(position);
        TextView textView = (TextView) holder.itemView;
        textView.setSelected(seatPlan.isSelected());
        textView.setText(seatPlan.getValue());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the position captured when the row was bound, alongside the plan
                    // object itself.
                    listener.onSeatPlanClick(position, seatPlan);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @NonNull
    @Override
    public SeatPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the same row layout that ShowSeekSessionAdapter uses.
        return new SeatPlanViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycle_show_seek_session, parent, false));
    }

    public interface OnSeatPlanClickListener {
        void onSeatPlanClick(int position, SeekSeatPlanEn seatPlan);
    }
}
