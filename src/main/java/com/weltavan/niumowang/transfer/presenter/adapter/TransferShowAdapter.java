/*
 * A RecyclerView adapter that shows transfer shows, one transfer_list_item row each.
 * onCreateViewHolder inflates a row and caches its child views in a TransferViewHolder.
 * onBindViewHolder casts the holder and fills it from the TransferShowEn at that position. A click
 * on a row goes to the listener set through setTransferItemClickListener, if one is set, and is
 * then reported to the Sensors Data auto-tracker. The list is kept by reference, so the caller's
 * later changes to it change what getItemCount reports.
 */
package com.weltavan.niumowang.transfer.presenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.transfer.R;
import com.weltavan.niumowang.transfer.entity.api.TransferShowEn;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class TransferShowAdapter extends RecyclerView.Adapter {
    List<TransferShowEn> showList;
    LayoutInflater layoutInflater;
    /**
     * May stay null; rows are then still clickable, but clicks are only tracked.
     */
    TransferItemClickListener clickListener;

    public TransferShowAdapter(Context context, List<TransferShowEn> transferShowEnList) {
        this.showList = transferShowEnList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return showList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((TransferViewHolder) viewHolder).bindData(showList.get(i));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params resolve against it.
        View view = layoutInflater.inflate(R.layout.transfer_list_item, viewGroup, false);
        return new TransferViewHolder(view);
    }

    public void setTransferItemClickListener(TransferItemClickListener transferItemClickListener) {
        this.clickListener = transferItemClickListener;
    }

    public interface TransferItemClickListener {
        void onTransferItemClick(TransferShowEn transferShowEn);
    }

    /**
     * A non-static inner class, so the click handler reads the adapter's clickListener at click
     * time. A listener set after rows are bound still receives their clicks.
     */
    private class TransferViewHolder extends RecyclerView.ViewHolder {

        View itemView;
        SimpleDraweeView image;
        TextView showName;
        TextView showTime;
        TextView transferNum;
        TextView venueName;
        TextView transferBtn;

        public TransferViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.image = itemView.findViewById(R.id.image);
            this.showName = itemView.findViewById(R.id.showName);
            this.showTime = itemView.findViewById(R.id.showTime);
            this.transferNum = itemView.findViewById(R.id.transfer_num);
            this.venueName = itemView.findViewById(R.id.venueName);
            this.transferBtn = itemView.findViewById(R.id.transfer_btn);
        }

        private void bindData(final TransferShowEn showEn) {
            image.setImageURI(showEn.getImageUrl());
            showName.setText(showEn.getShowName());
            showTime.setText(showEn.getShowTime());
            transferNum.setText(showEn.getTransferNum());
            venueName.setText(showEn.getVenueName());
            // A new listener replaces the previous one on every bind. A recycled row therefore
            // reports the show it currently displays, captured through the final showEn parameter,
            // not the show it displayed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (clickListener != null)
                        clickListener.onTransferItemClick(showEn);
                    // Runs after the callback, whether or not a listener is set.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
