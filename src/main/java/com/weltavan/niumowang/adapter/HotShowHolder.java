package com.weltavan.niumowang.adapter;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.R;

/**
 * One of the two show cells (by container id) in a hot show row.
 */
class HotShowHolder {
    final View container;
    final SimpleDraweeView posterView;
    final TextView nameView;
    final TextView timeView;

    HotShowHolder(HomeRecyclerAdapter.HotHolderView row, int id) {
        container = row.itemView.findViewById(id);
        posterView = (SimpleDraweeView) container.findViewById(R.id.hot_show_poster);
        nameView = (TextView) container.findViewById(R.id.hot_show_name);
        timeView = (TextView) container.findViewById(R.id.hot_show_time);
    }
}
