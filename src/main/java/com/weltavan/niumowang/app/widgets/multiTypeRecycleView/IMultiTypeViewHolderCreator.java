/*
 * Factory that the adapter asks for a holder for every view type except the footer type.
 */
package com.weltavan.niumowang.app.widgets.multiTypeRecycleView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public interface IMultiTypeViewHolderCreator {

    BaseViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);
}
