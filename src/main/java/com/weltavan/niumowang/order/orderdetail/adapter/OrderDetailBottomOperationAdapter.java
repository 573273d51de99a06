/*
 * Shows a list of order operations, each row with its display name as text and its name as tag,
 * and a divider after every row except the last. Clicks go to one optional listener set by the
 * caller and are also reported to the Sensors analytics helper. The order-remind operation is
 * greyed out once it has been done; every other row keeps the text colors captured when its holder
 * was built.
 */
package com.weltavan.niumowang.order.orderdetail.adapter;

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
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailBottomOperationAdapter extends RecyclerView.Adapter<OrderDetailBottomOperationAdapter.ViewHolder> {

    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener{
        void onItemClick(View view, OperationEn operationEn);
    }

    /**
     * The adapter owns this list; setData copies the caller's items into it, so later changes to
     * the caller's list don't show until setData is called again.
     */
    private final List<OperationEn> operations = new ArrayList<>();

    @Override
    public int getItemCount() {
        return operations.size();
    }

    /**
     * A null or empty list clears every row. Each call redraws the whole list through
     * notifyDataSetChanged.
     */
    public void setData(List<OperationEn> list) {
        operations.clear();
        if (ArrayUtils.isNotEmpty(list))
            operations.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycle_operation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OperationEn operationEn = operations.get(position);
        holder.operationText.setText(operationEn.displayName);
        holder.operationText.setTag(operationEn.name);

        // Holders are recycled, so the color is reset first. Without this, a greyed remind row
        // would pass its grey to whatever operation is bound into that holder next.
        holder.operationText.setTextColor(holder.defaultTextColors);
        if (OperateV2Enum.ORDER_REMIND.getNameKey().equals(operationEn.name)) {
            if (operationEn.hasDoneOperation()) {
                holder.operationText.setTextColor(holder.itemView.getResources().getColor(R.color.color_AAAAAA));
            }
        }

        // Each bind sets a new lambda that captures this position's operation, replacing the
        // previous one on a recycled view.
        holder.itemView.setOnClickListener(v -> {
            handleItemClick(holder, operationEn, v);
        });
        // With 3 items, positions 0 and 1 show the divider and position 2 hides it.
        if (position == operations.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The listener is optional, and the click is tracked even when none is set.
     */
    @SensorsDataInstrumented
    private void handleItemClick(ViewHolder holder, OperationEn operationEn, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(holder.itemView, operationEn);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView operationText;
        private final View divider;
        private final ColorStateList defaultTextColors;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.v_line);
            operationText = itemView.findViewById(R.id.tv_operation);
            // Read before any color is set, so it keeps the layout's original colors for the reset
            // in onBindViewHolder.
            defaultTextColors = operationText.getTextColors();
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
