/*
 * Base view holder that adds string lookup to the library's IRecyclerViewHolder and can be built
 * either from an existing item view or from a layout inflater.
 */
package com.weltavan.niumowang.app.base.viewholder;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.StringRes;

import com.weltavan.android.baseapp.presenter.viewholder.IRecyclerViewHolder;

public abstract class AbstractRecyclerViewHolder<T> extends IRecyclerViewHolder<T> {


    public AbstractRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected Resources getResource() {
        return super.getResource();
    }

    /**
     * Resolves the id through getResource(), which here only delegates to the superclass, so
     * lookups use whatever resources the base holder provides.
     */
    public String getString(@StringRes int resId){
        return getResource().getString(resId);
    }

    public AbstractRecyclerViewHolder(LayoutInflater layoutInflater) {
        super(layoutInflater);
    }
}
