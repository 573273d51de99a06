/*
 * Shows stock order types as a list of text rows, where one row can be selected, and reports a tap
 * to a single listener. The selection is kept as one adapter position, not on the items. setData
 * and clear reset it to -1, and resetSelect clears it without touching the data. A tap records the
 * new position only when a listener is set, then redraws every row so the highlight follows
 * curPosition.
 */
package com.weltavan.niumowang.transfer.transfersession.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.transfer.R;
import com.weltavan.niumowang.transfer.entity.api.StockOrderType;

import java.util.ArrayList;
import java.util.List;

public class StockOrderTypesAdapter extends RecyclerView.Adapter<StockOrderTypesAdapter.Holder> {
    private final List<StockOrderType> mDataList = new ArrayList<>();

    public void setData(List<StockOrderType> list) {
        clear();
        if (ArrayUtils.isNotEmpty(list)) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        // Reset before the list changes so an old index cannot outlive its data. For example,
        // position 3 kept after loading two items would highlight nothing, yet isHasSelected would
        // still return true.
        curPosition = -1;
        mDataList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transfer_session_item, parent, false);
        return new Holder(view);
    }

    /**
     * Index of the selected row, or -1 for none. It is not moved when items change; only setData,
     * clear and resetSelect reset it.
     */
    private int curPosition = -1;

    public void resetSelect() {
        curPosition = -1;
        notifyDataSetChanged();
    }

    public boolean isHasSelected() {
        // Any value other than -1 counts as a choice, so this only says whether a tap has been
        // recorded since the last reset.
        return curPosition != -1;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        StockOrderType stockOrderType = mDataList.get(position);
        holder.textView.setText(stockOrderType.getDesc());
        // Holders are reused, so the selected state is set on every bind, including false;
        // otherwise a recycled row would keep an old highlight.
        holder.textView.setSelected(curPosition == position);
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (onItemClickListener != null) {
                    // Takes the holder's current position rather than the index bound earlier.
                    // With no listener set, the tap leaves the selection unchanged but still
                    // redraws.
                    curPosition = holder.getAdapterPosition();
                    onItemClickListener.onItemClick(stockOrderType);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView textView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tvSession);
        }
    }

    @Nullable
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(StockOrderType stockOrderType);
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
