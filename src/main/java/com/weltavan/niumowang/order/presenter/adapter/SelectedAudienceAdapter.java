/*
 * Shows a removable list of CommonAudienceEn entries in a RecyclerView. setData copies the
 * caller's entries into the adapter's own list. onBindViewHolder fills each row with the name, the
 * masked ID number and the description. Tapping a row's remove icon deletes that entry from the
 * adapter's list, redraws all rows and then hands the removed entry to the listener given to
 * setOnItemClickListener. That listener is expected to be set before any row can be tapped.
 */
package com.weltavan.niumowang.order.presenter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltebex.android.baseapp.presenter.OnViewHolderClickListener;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.api.entity.CommonAudienceEn;
import com.weltavan.module.utils.MFStringUtils;
import com.weltavan.niumowang.order.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class SelectedAudienceAdapter extends RecyclerView.Adapter<SelectedAudienceAdapter.ViewHolder> {

    /**
     * The adapter owns this list. setData clears and refills it, and removeAudience deletes from
     * it, so it never shares a list instance with the caller.
     */
    private final List<CommonAudienceEn> audiences = new ArrayList<>();
    private OnViewHolderClickListener<CommonAudienceEn> listener;

    @Override
    public int getItemCount() {
        return audiences.size();
    }

    /**
     * Replaces every row. When ArrayUtils.isNotEmpty rejects data, only the clear takes effect and
     * the list shows nothing. notifyDataSetChanged redraws all rows because no per-item difference
     * is computed.
     */
    public void setData(List<CommonAudienceEn> data) {
        audiences.clear();
        if (ArrayUtils.isNotEmpty(data))
            audiences.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnViewHolderClickListener<CommonAudienceEn> onItemClickListener) {
        this.listener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final CommonAudienceEn audience = audiences.get(position);
        holder.nameView.setText(audience.getNamePure());
        // Only the masked ID number from MFStringUtils is bound to the view.
        holder.idNoView.setText(MFStringUtils.INSTANCE.idCardDesensitize(audience.getIdNo()));
        holder.idTypeView.setText(audience.getDescription());
        // The click handler captures the bound entry rather than the position, so the entry
        // removed is the one that was shown when the row was bound.
        holder.removeView.setOnClickListener(view -> {
            removeAudience(audience, view);
        });
    }

    @SensorsDataInstrumented
    private void removeAudience(CommonAudienceEn audience, View view) {
        // remove(Object) deletes the first element that CommonAudienceEn.equals matches, so with
        // duplicates only one goes. The list has already shrunk when the listener runs, so the
        // listener sees the count after removal.
        audiences.remove(audience);
        notifyDataSetChanged();
        listener.onViewHolderClick(view, audience);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycle_item_audience_info, parent, false));
    }

    /**
     * Looks up the four child views once per inflated row, so each bind only sets text and a
     * listener.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView, idNoView, idTypeView;
        private final ImageView removeView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.audience_name_tv);
            idNoView = itemView.findViewById(R.id.audience_idNo_tv);
            idTypeView = itemView.findViewById(R.id.audience_idType_tv);
            removeView = itemView.findViewById(R.id.remove_audience_iv);
        }
    }
}
