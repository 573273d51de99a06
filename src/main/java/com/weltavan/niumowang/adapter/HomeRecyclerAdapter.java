package com.weltavan.niumowang.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.R;
import com.weltavan.niumowang.entity.ShowListEn;

/**
 * Home page list. Fixed rows come first, then hot shows two per row, then one footer row.
 */
public class HomeRecyclerAdapter extends RecyclerView.Adapter {
    Context context;
    LayoutInflater inflater;
    ShowListEn showList;
    OnShowClickListener showClickListener;
    OnShowTypeClickListener showTypeClickListener;

    // rows before the hot shows: show types, ad, hot show title
    final int getLeadingCount() {
        // Position 0 is show types, position 1 the ad, position 2 the hot show title.
        return 3;
    }

    @Override
    public int getItemCount() {
        int showCount = showList.data != null ? showList.data.size() : 0;
        // two shows per row
        int hotLineCount = showCount > 0 ? (1 + showCount) / 2 : 0;
        return getLeadingCount() + hotLineCount + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Checked first so that with no shows the footer, at position 3, is not taken for a hot
        // show row.
        if (position == getItemCount() - 1) {
            return HomeViewType.Footer.value;
        }
        if (position == 0) {
            return HomeViewType.ShowType.value;
        }
        if (position <= getLeadingCount() - 2) {
            return HomeViewType.Ad.value;
        }
        if (position == getLeadingCount() - 1) {
            return HomeViewType.HotShowTitle.value;
        }
        return HomeViewType.HotShow.value;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only hot show rows depend on position; the other rows are filled when their holder is
        // created.
        if (holder.getItemViewType() == HomeViewType.HotShow.value) {
            HomeRecyclerAdapter$HotHolderView hotShowHolder = (HomeRecyclerAdapter$HotHolderView) holder;
            hotShowHolder.bindRow(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == HomeViewType.Footer.value) {
            View frameLayout = inflater.inflate(R.layout.frg_home_footer, null);
            holder = new HomeRecyclerAdapter$FooterHolderView(this, frameLayout);
        } else if (viewType == HomeViewType.ShowType.value) {
            View frameLayout = inflater.inflate(R.layout.frg_home_show_type, null);
            holder = new HomeRecyclerAdapter$ShowTypeHolderView(this, frameLayout);
        } else if (viewType == HomeViewType.Ad.value) {
            SimpleDraweeView imageView = new SimpleDraweeView(context);
            holder = new HomeRecyclerAdapter$AdHolderView(this, imageView);
        } else if (viewType == HomeViewType.HotShow.value) {
            View hotShow = inflater.inflate(R.layout.frg_home_hot_show_row, null);
            holder = new HomeRecyclerAdapter$HotHolderView(this, hotShow);
        } else if (viewType == HomeViewType.HotShowTitle.value) {
            View titleView = inflater.inflate(R.layout.frg_home_custom, null);
            holder = new HomeRecyclerAdapter$CustomHolderView(this, titleView);
        }
        return holder;
    }
}
