/*
 * Lists seat plans as tappable rows and keeps the choice on the items themselves through their
 * selected flag, not as a position. A tap on an unselected plan makes it the only selected item,
 * redraws the list and then notifies the listener; a tap on the already selected plan does
 * nothing. Each row's enabled state follows the plan's availability. Its label is built with
 * SpanUtils, adding an e-ticket image when the plan supports e-tickets but not different ticket
 * forms.
 */
package com.weltavan.niumowang.transfer.transfersession.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.module.utils.SpanUtils;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.transfer.R;
import com.weltavan.niumowang.transfer.entity.api.TransferSeatplanEn;

import java.util.ArrayList;
import java.util.List;

public class TransferSeatPlanAdapter extends RecyclerView.Adapter<TransferSeatPlanAdapter.Holder> {
    private final List<TransferSeatplanEn> mDataList = new ArrayList<>();
    Resources resources;
    public LayoutInflater inflater;

    /**
     * The adapter needs a non-null context before any row is created, because onCreateViewHolder
     * inflates through this inflater.
     */
    public TransferSeatPlanAdapter(Context context) {
        if (context == null)
            return;
        resources = context.getResources();
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<TransferSeatplanEn> list) {
        clear();
        if (ArrayUtils.isNotEmpty(list)) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Only empties the list; the selected flags live on the items and are not reset here.
     */
    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.transfer_seatplan_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final TransferSeatplanEn seatPlan = mDataList.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // A repeat tap on the current choice returns early, so the listener hears only
                // about changes.
                if (seatPlan.isSelected()) return;
                // Compares by reference, so exactly the tapped item ends up selected even if
                // another item is equal by value.
                for (TransferSeatplanEn en : mDataList) {
                    en.setSelected(en == seatPlan);
                }
                // The redraw comes before the listener call, so the list already shows the new
                // choice when the listener runs.
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(seatPlan);
                }

            }
        });
        boolean available = seatPlan.isAvailable();
        boolean selected = seatPlan.isSelected();
        // Enabled and selected are both set on every bind because holders are reused across plans.
        holder.itemView.setEnabled(available);
        holder.itemView.setSelected(selected);

        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(seatPlan.getSeatPlanUiShow());
        // Example: a plan with e-ticket support and no different-form support gets the tag. If it
        // supports different forms, the plain name is shown. Unavailable rows use the second
        // drawable.
        if (seatPlan.isSupportETicket() && !seatPlan.isSupportDiffTicketForm()) {
            int drawableId;
            if (available) {
                drawableId = mf.common.res.R.drawable.common_show_tag_eticket;
            } else {
                drawableId = mf.common.res.R.drawable.common_show_tag_eticket_enable;
            }
            spanUtils.appendImage(drawableId);
        }
        holder.textView.setText(spanUtils.create());
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView textView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text);
        }
    }

    @Nullable
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(TransferSeatplanEn seatplanEn);
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
