/*
 * Lists the operation buttons of an order detail bottom bar, one row per OperationEn, with a
 * divider after every row but the last. setData replaces the list and refreshes; onBindViewHolder
 * sets each row's label, tag and color and forwards taps to an optional listener. Rows restore
 * their layout's default text colors unless the row is a reminder that has already been done.
 */
package com.weltavan.niumowang.order.presenter.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.strata.operate.OperateV2Enum;
import com.weltavan.niumowang.app.entity.api.OperationEn;
import com.weltavan.niumowang.order.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailBottomOperationAdapter extends RecyclerView.Adapter<OrderDetailBottomOperationAdapter.ViewHolder> {

    /**
     * The adapter keeps its own list and copies callers' items in, so later changes to the
     * caller's list do not alter what is shown.
     */
    private final List<OperationEn> operations = new ArrayList<>();
    private OnItemClickListener listener;

    @Override
    public int getItemCount() {
        return operations.size();
    }

    public void setData(List<OperationEn> ops) {
        operations.clear();
        // A null or empty input leaves the adapter with no rows.
        if (ArrayUtils.isNotEmpty(ops)) {
            operations.addAll(ops);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OperationEn operation = operations.get(position);
        holder.operationText.setText(operation.displayName);
        // The tag carries the operation name so code holding only the view can tell which
        // operation it shows.
        holder.operationText.setTag(operation.name);
        // A reminder already sent is drawn in appTextColor4; every other row gets the saved
        // default colors back, which matters because recycled holders may still carry the grey
        // from an earlier bind.
        if (OperateV2Enum.ORDER_REMIND.getNameKey().equals(operation.name) && operation.hasDoneOperation()) {
            holder.operationText.setTextColor(holder.itemView.getResources().getColor(R.color.appTextColor4));
        } else {
            holder.operationText.setTextColor(holder.defaultTextColors);
        }
        // The listener field is read at click time, so one set after binding still receives taps;
        // the tracking call runs even when no listener is set.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.itemView, operation);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Only the last row hides its divider; visibility is set both ways because holders are
        // reused.
        if (position == operations.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycle_operation, parent, false));
    }

    public interface OnItemClickListener {
        void onItemClick(View view, OperationEn operation);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView operationText;
        private final View divider;
        private final ColorStateList defaultTextColors;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            divider = itemView.findViewById(R.id.v_line);
            operationText = itemView.findViewById(R.id.tv_operation);
            // Captured once from the freshly inflated layout, before any bind changes the color,
            // so it always holds the layout's own colors.
            defaultTextColors = operationText.getTextColors();
        }
    }
}
