/*
 * Feeds a RecyclerView with one discount row per ShowEntity followed by one trailing "more" row,
 * and no rows at all when the list is empty. count caches the list size and is refreshed by the
 * constructor and setItems. getItemViewType returns a layout id, which decides the holder
 * createHolder builds, and bindViewHolder passes that holder its entity or null. The presenter set
 * through setPresenter becomes the discount rows' click listener only when it implements
 * ItemClickListener.
 */
package com.weltavan.niumowang.home.presenter.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.entity.api.ShowEntity;
import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.presenter.viewholder.HomeDiscountShowMoreViewHolder;
import com.weltavan.niumowang.home.presenter.viewholder.HomeDiscountShowViewHolder;
import com.jaltebex.android.baseapp.presenter.ItemClickListener;
import com.weltavan.android.baseapp.presenter.BasePresenter;
import com.weltavan.niumowang.app.entity.show.ShowInfo;
import com.jaltebex.android.baseapp.presenter.viewholder.IRecyclerViewHolder;

import java.util.List;

public class HomeDiscountShowAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    List<ShowEntity> items;
    int count = 0;
    BasePresenter presenter;

    public HomeDiscountShowAdapter(Context context, List<ShowEntity> items) {
        // With a null context, inflater, items and count all stay unset, so the adapter reports
        // zero rows.
        if (context != null) {
            this.inflater = LayoutInflater.from(context);
            this.items = items;
            count = ArrayUtils.size(this.items);
        }
    }

    public void setItems(List<ShowEntity> items) {
        this.items = items;
        count = ArrayUtils.size(this.items);
        // Every row is rebound because the whole list is replaced at once.
        notifyDataSetChanged();
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        IRecyclerViewHolder holder;
        if (viewType == R.layout.home_show_item_discount) {
            // The presenter is read when the holder is built, so setPresenter must come before
            // holders are created to reach them.
            holder = new HomeDiscountShowViewHolder(inflater,
                    presenter instanceof ItemClickListener ? (ItemClickListener<ShowInfo>) presenter : null);
        } else {
            holder = new HomeDiscountShowMoreViewHolder(inflater);
        }
        return holder;
    }

    public void bindViewHolder(IRecyclerViewHolder holder, int position) {
        // The trailing row gets null instead of an entity; with 3 items, positions 0 to 2 get
        // entities and position 3 gets null.
        ShowEntity showService = position < count ? items.get(position) : null;
        holder.bindViewData(showService,position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        if (count > 0) {
            // For example, 3 items give 4 rows, and 0 items give 0 rows, so a "more" row never
            // appears alone.
            itemCount = count + 1;//多一个更多展示的控件
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // Only the extra last row has position equal to count.
        if (position == count) {
            type = R.layout.home_show_item_near_more;//更多展示的控件
        } else {
            type = R.layout.home_show_item_discount;
        }
        return type;
    }

    public void setPresenter(BasePresenter presenter) {
        this.presenter = presenter;
    }
}
