/*
 * Shows six fixed count choices, labelled 6 down to 1, with one marked selected. A tap on a
 * different count selects it, tells OnCountClickListener and redraws every row, while reset
 * returns the selection to 1 without telling the listener.
 */
package com.weltavan.niumowang.show.presenter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.show.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ShowSeekCountAdapter extends RecyclerView.Adapter<ShowSeekCountAdapter.CountViewHolder> {
    /**
     * Starts at 1, which is the last row since the labels count down.
     */
    private int selectedCount = 1;
    private OnCountClickListener listener;

    static class CountViewHolder extends RecyclerView.ViewHolder {
        private CountViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void reset() {
        selectedCount = 1;
        notifyDataSetChanged();
    }

    public void setOnItemListener(OnCountClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull CountViewHolder holder, int position) {
        if (!(holder.itemView instanceof TextView)) {
            return;
        }
        TextView textView = (TextView) holder.itemView;
        // Labels run backwards: position 0 shows 6 and position 5 shows 1.
        int count = 6 - position;
        textView.setSelected(count == selectedCount);
        textView.setText(String.valueOf(count));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Nothing changes without a listener, and tapping the selected count again does
                // nothing; otherwise the selection moves before the listener runs, so the listener
                // sees the new state.
                if (ShowSeekCountAdapter.this.listener != null && selectedCount != count) {
                    selectedCount = count;
                    ShowSeekCountAdapter.this.listener.onCountClick(count);
                    notifyDataSetChanged();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @NonNull
    @Override
    public CountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CountViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycle_seek_count, parent, false));
    }

    @Override
    public int getItemCount() {
        // Fixed at six rows to match the 6 - position labels.
        return 6;
    }

    public interface OnCountClickListener {
        public void onCountClick(int count);
    }
}
