package com.weltavan.niumowang.home.presenter.adapter.homeMultiHelper;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Makes the home list's row holder for a view type.
 */
public interface HomeViewHolderFactory {

    HomeMainViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);
}
