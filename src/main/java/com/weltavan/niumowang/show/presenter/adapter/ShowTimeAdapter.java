/*
 * Shows show sessions as selectable chips in a RecyclerView. Each bind builds the chip label from
 * the session name or weekday plus tag icons. A chip is highlighted only when it is both selected
 * and available. Unavailable sessions are disabled and show a sold-out icon unless they were
 * cancelled. Clicks reach the one listener through the adapter itself, using the position stored
 * as the chip's tag, and resetDatas swaps the list and rebinds every row. Holders keep the status
 * label's layout defaults so recycled rows can be restored.
 */
package com.weltavan.niumowang.show.presenter.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.entity.api.ShowSessionEn;
import com.weltavan.niumowang.app.entity.internal.SessionStatusEnum;
import com.weltavan.niumowang.app.util.SpannableStringUtil;
import com.weltavan.niumowang.show.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ShowTimeAdapter extends RecyclerView.Adapter<ShowTimeAdapter.SessionViewHolder> implements View.OnClickListener {

    private List<ShowSessionEn> sessions;
    private OnItemClickListener itemClickListener;

    public ShowTimeAdapter(Context context, List<ShowSessionEn> sessionEnList) {
        this.sessions = sessionEnList;
    }

    public ShowSessionEn getItemData(int index) {
        // A null list gives null; otherwise an index outside the list throws from List.get.
        if (sessions == null) return null;
        return sessions.get(index);
    }

    @NonNull
    @Override
    public SessionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_time_item_view, parent, false);
        return new SessionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SessionViewHolder holder, int position) {
        ShowSessionEn showSessionEn = sessions.get(position);
        // Either the isChecked() flag or the isSelect field counts as selected, but the highlight,
        // including fake bold, applies only when the session is also available.
        boolean isSelected = showSessionEn.isChecked() || showSessionEn.isSelect;
        holder.timeLayout.setSelected(isSelected && showSessionEn.isAvailable());
        holder.sessionText.setSelected(isSelected && showSessionEn.isAvailable());
        holder.sessionText.getPaint().setFakeBoldText(isSelected && showSessionEn.isAvailable());

        SpannableStringBuilder sessionText = new SpannableStringBuilder();
        // Label falls back from session name to weekday; if both are empty it holds only the icons
        // appended below.
        if(!StringUtils.isEmpty(showSessionEn.getSessionName())){
            sessionText.append(showSessionEn.getSessionName());
        }else if(!StringUtils.isEmpty(showSessionEn.getShowTime_weekday())){
            sessionText.append(showSessionEn.getShowTime_weekday());
        }
        if (showSessionEn.isSupportPreSale()) {
            if(showSessionEn.isAvailable())
                SpannableStringUtil.spannableAppendImageEnd(holder.itemView.getContext(), sessionText, R.drawable.show_tag_pre_sale);
            else
                SpannableStringUtil.spannableAppendImageEnd(holder.itemView.getContext(), sessionText, R.drawable.show_tag_pre_sale_enable);
        }
        // VR and seat-picking icons exclude each other: a session supporting both shows only the
        // VR icon. Each icon has a second drawable used when the session is unavailable.
        if (showSessionEn.isSupportVr()) {
            if(showSessionEn.isAvailable())
                SpannableStringUtil.spannableAppendImageEnd(holder.itemView.getContext(), sessionText, R.drawable.show_tag_support_vr);
            else
                SpannableStringUtil.spannableAppendImageEnd(holder.itemView.getContext(), sessionText, R.drawable.show_tag_support_vr_enable);
        }else if (showSessionEn.isSupportSeatPicking()) {
            if(showSessionEn.isAvailable())
                SpannableStringUtil.spannableAppendImageEnd(holder.itemView.getContext(), sessionText, R.drawable.show_tag_support_seat);
            else
                SpannableStringUtil.spannableAppendImageEnd(holder.itemView.getContext(), sessionText, R.drawable.show_tag_support_seat_enable);
        }
        holder.sessionText.setText(sessionText);
        // The bound position is stored as the click tag because one listener serves every row;
        // onClick reads it back to report which item was tapped.
        holder.timeLayout.setTag(position);
        holder.timeLayout.setOnClickListener(this);

        boolean isAvailable = showSessionEn.isAvailable();
        // sessionStatus must be non-null, since equals is called on it. Example: unavailable with
        // status CANCEL gives isSaleOut false and a gray tag, while unavailable with any other
        // status shows the sold-out icon.
        boolean isCancel = showSessionEn.sessionStatus.equals(SessionStatusEnum.CANCEL.name());
        // sold out: neither available nor cancelled
        boolean isSaleOut = !isAvailable && !isCancel;

        if (showSessionEn.sessionTag != null && !showSessionEn.sessionTag.isEmpty()) {
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText(showSessionEn.sessionTag);
        } else {
            // With no tag text, the holder's saved visibility is restored so a recycled row does
            // not keep the previous session's tag showing.
            holder.statusText.setVisibility(holder.statusVisibility);
        }
        if (isCancel) {
            holder.statusText.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.app_tag_gray_bg));
        } else {
            holder.statusText.setBackground(holder.statusBackground);
        }
        if (isAvailable) {
            // Example: OID 42 gives session_cell_42 and session_42_name_label; unavailable rows
            // get empty descriptions so recycled rows drop old ones.
            holder.itemView.setContentDescription("session_cell_" + showSessionEn.getShowSessionOID());
            holder.sessionText.setContentDescription(String.format("session_%s_name_label", showSessionEn.getShowSessionOID()));
        } else {
            holder.itemView.setContentDescription("");
            holder.sessionText.setContentDescription("");
        }
        holder.timeLayout.setEnabled(isAvailable);
        holder.sessionText.setEnabled(isAvailable);
        holder.saleOutIcon.setVisibility(isSaleOut ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return sessions != null ? sessions.size() : 0;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (itemClickListener != null) {
            // Unboxes the tag to int, relying on onBindViewHolder having set an Integer tag on
            // this view; with no listener the click is only tracked.
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void resetDatas(List<ShowSessionEn> sessionEnList) {
        this.sessions = sessionEnList;
        // Replaces the list reference and rebinds all rows, so the stored position tags match the
        // new list.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class SessionViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout timeLayout;
        private TextView statusText;
        private TextView sessionText;
        private ImageView saleOutIcon;
        /**
         * Visibility and background as inflated, captured once so each bind can put the status
         * label back after a tag or cancel style changed it.
         */
        private int statusVisibility;
        private Drawable statusBackground;

        public SessionViewHolder(@NonNull View itemView) {
            super(itemView);
            timeLayout = itemView.findViewById(R.id.showTimeFl);
            statusText = itemView.findViewById(R.id.statusTv);
            sessionText = itemView.findViewById(R.id.session_tv);
            saleOutIcon = itemView.findViewById(R.id.saleOutIv);
            statusVisibility = statusText.getVisibility();
            statusBackground = statusText.getBackground();
        }
    }

}
