/*
 * Shows a single-choice list of delivery options built from TypeEn entries, with a check mark on
 * the selected row. setData replaces the rows and the selected index. onBindViewHolder fills each
 * row's name and optional description and tag, and stores the row's position as its view tag. A
 * click hands that tag to onItemClick, which makes it the selection and redraws every row.
 * getSelectPos reports the current index to callers.
 */
package com.weltavan.niumowang.order.presenter.adapter;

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
import com.weltavan.niumowang.order.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class GrabTicketDeliveryAdapter extends RecyclerView.Adapter<GrabTicketDeliveryAdapter.ViewHolder> {

    private final List<TypeEn> items = new ArrayList<>();
    /**
     * Index into items of the checked row. It is not range-checked, so an index outside the list
     * simply leaves no row checked.
     */
    private int selectedPos = 0;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameTv;
        private final TextView descTv;
        private final TextView methodTv;
        private final ImageView checkIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.tvDeliveryName);
            descTv = itemView.findViewById(R.id.tvDeliveryDesc);
            methodTv = itemView.findViewById(R.id.tvMethodType);
            checkIv = itemView.findViewById(R.id.ivCheck);

        }
    }

    @SensorsDataInstrumented
    private void onItemClick(View view) {
        // The tag holds the adapter position written at bind time. Redrawing the whole list
        // unchecks the old row and checks the new one in one pass.
        selectedPos = (int) view.getTag();
        notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Nullable
    public int getSelectPos() {
        return selectedPos;
    }

    /**
     * Entries are copied into the adapter's own list, so later changes to the caller's list are
     * not shown. An empty input leaves zero rows.
     */
    public void setData(List<TypeEn> typeEns, int selectedPos) {
        this.selectedPos = selectedPos;
        items.clear();
        if (ArrayUtils.isNotEmpty(typeEns)) {
            items.addAll(typeEns);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TypeEn typeEn = items.get(position);
        holder.nameTv.setText(typeEn.displayName);
        // Both branches set visibility because holders are reused: a description hidden for one
        // entry must be shown again for the next entry that has one.
        if (TextUtils.isEmpty(typeEn.desc)) {
            holder.descTv.setVisibility(View.GONE);
        } else {
            holder.descTv.setText(typeEn.desc);
            holder.descTv.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(typeEn.tag)) {
            holder.methodTv.setVisibility(View.GONE);
        } else {
            holder.methodTv.setText(typeEn.tag);
            holder.methodTv.setVisibility(View.VISIBLE);
        }
        // For example, with selectedPos 1, only the row at position 1 gets the selected state;
        // every other row is cleared.
        holder.checkIv.setSelected(selectedPos == position);

        // Every data change here goes through notifyDataSetChanged, which rebinds all rows, so
        // this tag stays in step with the row's real position.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this::onItemClick);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycle_grab_ticket_delivery, parent, false));
    }
}
