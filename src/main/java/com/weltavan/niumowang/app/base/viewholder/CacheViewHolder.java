/*
 * Generic view holder that keeps a root view typed as T and returns it without a cast. Binding is
 * a no-op here, and the public type field is not set in this class.
 */
package com.weltavan.niumowang.app.base.viewholder;

import android.view.View;

import com.weltavan.android.baseapp.presenter.viewholder.IViewHolder;

public class CacheViewHolder<T extends View, O> extends IViewHolder<O> {
    protected T rootView;
    public int type;

    public CacheViewHolder(T rootView) {
        this.rootView = rootView;
    }

    @Override
    public T getRootView() {
        return rootView;
    }

    @Override
    public void onBindViewData(O o) {

    }
}
