/*
 * Lists show sessions as selectable text rows, reading the name and selected flag from each
 * SeekSessionEn; a tap reports the position and session to OnSessionClickListener. Unlike the seat
 * plan adapter, it keeps the caller's list itself rather than a copy.
 */
package com.weltavan.niumowang.show.presenter.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.app.entity.api.SeekSessionEn;
import com.weltavan.niumowang.show.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ShowSeekSessionAdapter extends RecyclerView.Adapter<ShowSeekSessionAdapter.SessionViewHolder> {
    /**
     * Held by reference and may be null, in which case the count is 0.
     */
    private List<SeekSessionEn> sessions;
    private OnSessionClickListener listener;

    static class SessionViewHolder extends RecyclerView.ViewHolder {
        private SessionViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return sessions == null ? 0 : sessions.size();
    }

    public void setData(List<SeekSessionEn> sessions) {
        // Selection flags are read at bind time, so changes to them show only after another
        // setData or redraw.
        this.sessions = sessions;
        notifyDataSetChanged();
    }

    public void setOnItemListener(OnSessionClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull SessionViewHolder holder, final int position) {
        if (!(holder.itemView instanceof TextView)) {
            return;
        }
        final SeekSessionEn session = sessions.get(position);
        TextView textView = (TextView) holder.itemView;
        // Selection is drawn from the session's own flag; the click below does not change it.
        textView.setSelected(session.isSelected());
        textView.setText(session.getSessionName());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    // The position is the one captured at bind time.
                    listener.onSessionClick(position, session);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @NonNull
    @Override
    public SessionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SessionViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycle_show_seek_session, parent, false));
    }

    public interface OnSessionClickListener {
        public void onSessionClick(int position, SeekSessionEn session);
    }
}
