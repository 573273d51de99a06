/*
 * Factory contract that builds a home-page view holder for a given view type.
 */
package com.weltavan.niumowang.app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public interface HomeMultiHolderCreate {
    /**
     * create ViewHolder
     */
    HomeMainViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);
}
