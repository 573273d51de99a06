/*
 * Lists audience entries, each with a select marker and a delete action, and caps how many can be
 * selected at maxNum. A row tap adds or removes the entry in the selected list. It then flags the
 * other entries as disabled or enabled, redraws every row and reports the new selected count to
 * the item listener. A delete tap removes the entry from the selection and passes it to the delete
 * listener. Call setMaxNum and setOnItemClickListener before the first tap: toggleSelect compares
 * against maxNum, which is zero until set, and calls the item listener directly.
 */
package com.weltavan.niumowang.other.presenter.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltebex.android.baseapp.presenter.OnViewHolderClickListener;
import com.weltavan.android.utility.utils.app.ToastUtils;
import com.weltavan.niumowang.app.entity.api.UserAudienceEn;
import com.weltavan.niumowang.other.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class AudienceRecyclerAdapter extends RecyclerView.Adapter<AudienceRecyclerAdapter.ViewHolder> {
    LayoutInflater inflater;
    Resources resources;
    public List<UserAudienceEn> audienceEns;
    private List<UserAudienceEn> selectedAudienceEns = new ArrayList<>();
    private int maxNum;
    private OnViewHolderClickListener<Integer> itemClickListener;
    private OnViewHolderClickListener<UserAudienceEn> deleteListener;


    public AudienceRecyclerAdapter(Context context, List<UserAudienceEn> audienceEns, List<UserAudienceEn> selectedAudienceEns) {
        // With a null context the constructor stops here. audienceEns stays null, so getItemCount
        // reports zero, and the selection stays the empty list created at the field.
        if (context == null) {
            return;
        }
        this.audienceEns = audienceEns;
        // The caller's list object is kept, not copied, so selections made here show up in it.
        this.selectedAudienceEns = selectedAudienceEns;
        inflater = LayoutInflater.from(context);
        resources = context.getResources();
    }

    @Override
    public int getItemCount() {
        return this.audienceEns != null ? audienceEns.size() : 0;
    }

    @SensorsDataInstrumented
    private void toggleSelect(UserAudienceEn audienceEn, View view) {
        // A tap on a selected entry deselects it. An unselected entry is added only below the cap.
        // Otherwise a toast shows and nothing changes, e.g. with maxNum 3 and three selected,
        // tapping a fourth leaves the selection as it is.
        if (selectedAudienceEns.contains(audienceEn)) {
            selectedAudienceEns.remove(audienceEn);
        } else if (selectedAudienceEns.size() < maxNum) {
            selectedAudienceEns.add(audienceEn);
        } else {
            ToastUtils.show(inflater.getContext(), "最多选择" + maxNum + "位观演人！");
        }
        // At exactly the cap, every unselected entry is flagged disabled; at any other count every
        // flag is cleared. With maxNum 2, selecting a second entry disables the rest, and
        // deselecting either one enables them all again.
        if (selectedAudienceEns.size() == maxNum) {
            for (UserAudienceEn audienceBeP : audienceEns) {
                if (!selectedAudienceEns.contains(audienceBeP)) {
                    audienceBeP.isDisableSelect = true;
                }
            }
        } else {
            for (UserAudienceEn audienceBeP : audienceEns) {
                audienceBeP.isDisableSelect = false;
            }
        }
        // A full refresh is needed because the disabled flags of many rows may have changed, not
        // just the tapped one.
        notifyDataSetChanged();
        itemClickListener.onViewHolderClick(view, selectedAudienceEns.size());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @SensorsDataInstrumented
    private void onDeleteClick(UserAudienceEn audienceEn, View view){
        // Without a delete listener, a delete tap changes nothing and is only tracked.
        if (deleteListener != null) {
            selectedAudienceEns.remove(audienceEn);
            // Removing one entry leaves the count below the cap, so every entry is enabled again.
            if (selectedAudienceEns.size() < maxNum) {
                for (UserAudienceEn audienceBeP : audienceEns) {
                    audienceBeP.isDisableSelect = false;
                }
            }
            notifyDataSetChanged();
            deleteListener.onViewHolderClick(view, audienceEn);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Returns the live list, so changes made through it affect what this adapter draws.
     */
    public List<UserAudienceEn> getSelectedAudienceEns() {
        return selectedAudienceEns;
    }


    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setOnItemClickListener(OnViewHolderClickListener<Integer> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setonDeletedClickListener(OnViewHolderClickListener<UserAudienceEn> deleteListener){
        this.deleteListener = deleteListener;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserAudienceEn audienceEn = audienceEns.get(position);
        // A disabled entry can't be tapped but still shows its selected state. An unselected entry
        // while the cap is reached is also shown disabled and unselected. Anything else is enabled
        // and shows whether it is selected.
        if (audienceEn.isDisableSelect) {
            holder.selectImageView.setEnabled(false);
            holder.selectImageView.setSelected(selectedAudienceEns.contains(audienceEn));
        } else if (selectedAudienceEns.size() == maxNum && !selectedAudienceEns.contains(audienceEn)) {
            holder.selectImageView.setEnabled(false);
            holder.selectImageView.setSelected(false);
        } else {
            holder.selectImageView.setEnabled(true);
            holder.selectImageView.setSelected(selectedAudienceEns.contains(audienceEn));
        }

        holder.itemView.setTag(position);
        // The lambdas capture the bound entry, so a tap acts on the entry that row shows now and
        // not on a stale position.
        holder.itemView.setOnClickListener(view -> toggleSelect(audienceEn , view));
        holder.nameTextView.setText(audienceEn.name);
        holder.idTypeTextView.setText(audienceEn.description);
        holder.idNoTextView.setText(audienceEn.idNo);
        holder.deleteTextView.setOnClickListener(view -> onDeleteClick(audienceEn, view));
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context rather than the stored inflater, so rows still
        // inflate when the constructor returned early.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.audience_layout_audience_item, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView selectImageView;
        TextView nameTextView;
        TextView idTypeTextView;
        TextView idNoTextView;
        TextView deleteTextView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            selectImageView = itemView.findViewById(R.id.audienceSelectIv);
            nameTextView = itemView.findViewById(R.id.audience_name_tv);
            idTypeTextView = itemView.findViewById(R.id.audience_idType_tv);
            idNoTextView = itemView.findViewById(R.id.audience_idNo_tv);
            deleteTextView = itemView.findViewById(R.id.deletedTv);
        }
    }
}
