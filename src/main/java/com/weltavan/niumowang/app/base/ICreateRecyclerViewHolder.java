/*
 * Factory building a view holder of type VH for a given parent and view type.
 */
package com.weltavan.niumowang.app.base;

import android.view.ViewGroup;

public interface ICreateRecyclerViewHolder<VH> {
    VH createViewHolder(ViewGroup parent, int viewType);
}
