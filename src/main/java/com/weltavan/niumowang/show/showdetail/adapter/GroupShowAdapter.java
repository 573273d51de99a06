/*
 * Lists the groups a show belongs to, with a title row at position 0 and one row per group after
 * it, so group i appears at position i + 1. Each group row gets a left, middle or right background
 * and padding depending on where it sits in the row, which makes the groups look like one joined
 * strip. Tapping a group passes the group and its adapter position to the listener.
 */
package com.weltavan.niumowang.show.showdetail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.android.libview.utils.ArrayUtils;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.entity.api.GroupShowEn;
import com.weltavan.niumowang.show.R;

import java.util.List;

public class GroupShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<GroupShowEn> groups;
    private final int horizontalPadding ;
    private final int smallPadding;
    private OnGroupClickListener clickListener;

    public GroupShowAdapter(List<GroupShowEn> groups) {
        this.groups = groups;
        // Dimension values are floats in pixels, and casting them to int drops any fraction.
        horizontalPadding = (int) MTLApplication.getInstance().getResources().getDimension(R.dimen.AppBasicPaddingSize);
        smallPadding = (int) MTLApplication.getInstance().getResources().getDimension(R.dimen.AppSmallPadding);
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the title row, so an empty or null group list still shows the title.
        return !ArrayUtils.isEmpty(groups) ? groups.size() + 1 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Holder) {
            Holder groupHolder = (Holder) holder;
            // The title row takes position 0, so the group index is one less than the adapter
            // position.
            GroupShowEn group = groups.get(position - 1);
            // When there is only one group, position 1 is also the last row; this check comes
            // first, so that group gets the left background. For example, with three groups the
            // count is 4, and positions 1, 2 and 3 get the left, middle and right backgrounds.
            if (position == 1) {
                groupHolder.itemView.setBackgroundResource(R.drawable.show_group_left_bg);
                groupHolder.itemView.setPadding(smallPadding, 0, horizontalPadding, 0);
            } else if (position == getItemCount() - 1) {
                groupHolder.itemView.setBackgroundResource(R.drawable.show_group_right_bg);
                groupHolder.itemView.setPadding(horizontalPadding, 0, smallPadding, 0);
            } else {
                groupHolder.itemView.setBackgroundResource(R.drawable.show_group_mid_bg);
                groupHolder.itemView.setPadding(horizontalPadding, 0, horizontalPadding, 0);
            }

            groupHolder.titleView.setText(group.getShowDesc());
            groupHolder.descView.setText(group.getLatestShowTimeDesc());
            groupHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // The reported position counts the title row, so the first group is
                        // reported as 1.
                        clickListener.onClick(group, position);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view types come from getItemViewType: 0 is the title row and 1 is a group row.
        if (viewType == 0) {
            return new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycle_show_groups_title, parent, false));
        } else {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycle_show_groups, parent, false));
        }
    }

    public void setOnClickListener(OnGroupClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    public class TitleHolder extends RecyclerView.ViewHolder {

        public TitleHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class Holder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView descView;

        public Holder(@NonNull View holder) {
            super(holder);
            titleView = holder.findViewById(R.id.tvTitle);
            descView = holder.findViewById(R.id.tvDesc);
        }
    }

    public interface OnGroupClickListener {
        void onClick(GroupShowEn group, int position);
    }
}
