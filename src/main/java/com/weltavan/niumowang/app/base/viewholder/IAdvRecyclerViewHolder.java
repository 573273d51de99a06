/*
 * Declares an abstract generic view holder that adds nothing to IRecyclerViewHolder beyond passing
 * the item view to its constructor.
 */
package com.weltavan.niumowang.app.base.viewholder;

import android.view.View;

import com.weltavan.android.baseapp.presenter.viewholder.IRecyclerViewHolder;

public abstract class IAdvRecyclerViewHolder<T> extends IRecyclerViewHolder<T> {
    public IAdvRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
