/*
 * Shows a single-choice list of ID types, marking the row at selectPos as checked. setData
 * replaces the contents and the selected index together, then redraws. A row tap moves selectPos
 * to that row, redraws every row so only one stays checked, and passes the tapped type to the
 * listener, if one is set.
 */
package com.weltavan.niumowang.other.presenter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltebex.android.baseapp.presenter.OnViewHolderClickListener;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.entity.api.UserAudienceIdTypeEn;
import com.weltavan.niumowang.other.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class IdTypeAdapter extends RecyclerView.Adapter<IdTypeAdapter.ViewHolder> {

    /**
     * The adapter owns this list and refills it in setData, so later adds or removes on the
     * caller's list don't change the rows.
     */
    private final List<UserAudienceIdTypeEn> idTypes = new ArrayList<>();
    private int selectPos = 0;

    private OnViewHolderClickListener<UserAudienceIdTypeEn> itemClickListener;

    @Override
    public int getItemCount() {
        return idTypes.size();
    }

    @Nullable
    public int getSelectPos() {
        return selectPos;
    }

    public void setData(List<UserAudienceIdTypeEn> idTypeEnList, int selectPos) {
        // The index is not checked against the list size; for example, selectPos 5 with three
        // types leaves every row unchecked.
        this.selectPos = selectPos;
        idTypes.clear();
        // A null or empty list leaves the adapter with no rows.
        if (ArrayUtils.isNotEmpty(idTypeEnList)) {
            idTypes.addAll(idTypeEnList);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnViewHolderClickListener<UserAudienceIdTypeEn> itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int pos) {
        UserAudienceIdTypeEn idType = idTypes.get(pos);
        holder.typeTextView.setText(idType.description);
        holder.checkImageView.setSelected(selectPos == pos);
        // The tag holds the position this row was last bound at; onItemClick reads it back as the
        // new selection.
        holder.itemView.setTag(pos);
        holder.itemView.setOnClickListener(v -> onItemClick(idType, v));
    }

    @Override
    public @NonNull ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycle_audience_id_type, parent, false));
    }

    @SensorsDataInstrumented
    private void onItemClick(UserAudienceIdTypeEn idTypeEn, View v) {
        // The cast assumes the tag set in onBindViewHolder, which is always an Integer position.
        selectPos = (int) v.getTag();
        notifyDataSetChanged();
        if(itemClickListener!=null){
            itemClickListener.onViewHolderClick(v,idTypeEn);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView typeTextView;
        private final ImageView checkImageView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            typeTextView = itemView.findViewById(R.id.tvIdType);
            checkImageView = itemView.findViewById(R.id.ivCheck);
        }
    }
}
