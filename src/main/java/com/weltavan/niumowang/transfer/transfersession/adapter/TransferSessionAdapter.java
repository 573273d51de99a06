/*
 * Shows transfer sessions as selectable rows, marking unavailable ones with a fixed suffix and a
 * disabled text view. The selection is one adapter position, reset to -1 whenever setData loads a
 * new list. A tap stores the row's position, redraws every row and then passes the session to the
 * listener. NMWViewUtils.clickEnable decides whether a repeat tap on the selected row is passed on
 * again.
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
import com.weltavan.android.libview.utils.ArrayUtils;
import com.weltavan.niumowang.app.util.NMWViewUtils;
import com.weltavan.niumowang.transfer.R;
import com.weltavan.niumowang.transfer.entity.api.TransferSessionEn;

import java.util.ArrayList;
import java.util.List;

public class TransferSessionAdapter extends RecyclerView.Adapter<TransferSessionAdapter.SessionViewHolder> {
    private List<TransferSessionEn> sessionList = new ArrayList<>();

    public void setData(List<TransferSessionEn> sessionList) {
        this.sessionList.clear();
        // Cleared together with the data so an old index does not highlight a row in the new list.
        this.curPosition = -1;
        if (ArrayUtils.isNotEmpty(sessionList)) {
            this.sessionList.addAll(sessionList);
        }
        notifyDataSetChanged();
    }

    @Override
    public SessionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transfer_session_item, parent, false);
        return new SessionViewHolder(view);
    }

    private int curPosition = -1;

    @Override
    public void onBindViewHolder(@NonNull final SessionViewHolder holder, final int position) {
        final TransferSessionEn transferSessionEn = sessionList.get(position);
        boolean isAvailable = transferSessionEn.isAvailable();
        // Unavailable sessions keep their name but get a fixed suffix appended. The view is also
        // disabled below, so both the wording and the look mark them.
        String allSession = isAvailable ? transferSessionEn.getSessionName() : (transferSessionEn.getSessionName() + "（尾票不可售）");
        holder.tvSession.setText(allSession);
        holder.tvSession.setEnabled(isAvailable);
        // Set on every bind, including false, since reused holders would otherwise keep an old
        // highlight.
        holder.tvSession.setSelected(curPosition == position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // When clickEnable returns false, a tap on the selected row is ignored. When it
                // returns true, even that tap goes through and the listener fires again.
                if (!NMWViewUtils.clickEnable()) {
                    if (curPosition == position) return;
                }
                // Uses the position captured when the row was bound, not the holder's current
                // position.
                curPosition = position;
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(transferSessionEn);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return sessionList == null ? 0 : sessionList.size();
    }

    static class SessionViewHolder extends RecyclerView.ViewHolder {
        TextView tvSession;

        public SessionViewHolder(View itemView) {
            super(itemView);
            tvSession = itemView.findViewById(R.id.tvSession);
        }
    }

    @Nullable
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(TransferSessionEn transferSessionEn);
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
