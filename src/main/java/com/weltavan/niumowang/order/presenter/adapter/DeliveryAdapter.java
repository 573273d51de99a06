/*
 * Shows delivery methods as a single-choice list. Each row displays a method's name, an optional
 * description and an optional tag, plus a check mark on the row whose position equals the selected
 * index. setData replaces the rows and the selection together. Tapping a row moves the selection
 * and redraws all rows, and the owner reads the result back with getSelectPos.
 */
package com.weltavan.niumowang.order.presenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.entity.api.TypeEn;
import com.weltavan.niumowang.order.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class DeliveryAdapter extends RecyclerView.Adapter<DeliveryAdapter.ViewHolder> {

    private final List<TypeEn> items;
    /**
     * Index into items of the checked row. It starts at 0 and is not bounded by the list size, so
     * an index outside the list checks no row.
     */
    private int selectPos;

    public DeliveryAdapter() {
        items = new ArrayList<>();
        selectPos = 0;
    }

    @SensorsDataInstrumented
    private void onItemClick(View v) {
        // The tag is the adapter position written in onBindViewHolder; redrawing every row clears
        // the old check and sets the new one.
        selectPos = (int) v.getTag();
        notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Nullable
    public int getSelectPos() {
        return selectPos;
    }

    public void setData(List<TypeEn> list, int selectPos) {
        this.selectPos = selectPos;
        items.clear();
        // The contents are copied into the adapter's own list; a null or empty list leaves it
        // empty.
        if (ArrayUtils.isNotEmpty(list)) items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        TypeEn en = items.get(position);
        holder.nameView.setText(en.displayName);
        if (TextUtils.isEmpty(en.desc)) {
            holder.descView.setVisibility(View.GONE);
        } else {
            holder.descView.setText(en.desc);
            holder.descView.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(en.tag)) {
            holder.tagView.setVisibility(View.GONE);
        } else {
            holder.tagView.setText(en.tag);
            holder.tagView.setVisibility(View.VISIBLE);
        }
        holder.checkView.setSelected(selectPos == position);
        // Rows are recycled, so the position tag and the listener are rewritten on each bind to
        // match the current item.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(view -> onItemClick(view));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_recycle_delivery, parent, false);
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameView;
        private final TextView descView;
        private final TextView tagView;
        private final ImageView checkView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvDeliveryName);
            descView = itemView.findViewById(R.id.tvDeliveryDesc);
            tagView = itemView.findViewById(R.id.tvMethodType);
            checkView = itemView.findViewById(R.id.ivCheck);
        }
    }
}
