package com.weltavan.niumowang.app.adapter;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row holder of the multi-type lists (HomeMultiAdapter): binds one row's data and applies the
 * paddings set for the list.
 */
public abstract class HomeMainViewHolder<T> extends RecyclerView.ViewHolder {
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    public HomeMainViewHolder(LayoutInflater inflate, ViewGroup parent, @LayoutRes int layoutId) {
        this(inflate.inflate(layoutId, parent, false));
    }

    public HomeMainViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindViewHolder(T data);

    public abstract void onViewRecycled(HomeMainViewHolder holder);

    public void setPaddings(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }

    /** Applies the stored paddings to the row view. */
    public void setPadding() {
        itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }
}
