/*
 * Holder with no item view of its own: the protected constructor passes a null view to the base,
 * and binding does nothing.
 */
package com.weltavan.niumowang.home.presenter.viewholder;

import com.jaltebex.android.baseapp.presenter.viewholder.IRecyclerViewHolder;

public class HomeRecentShowMoreViewHolder extends IRecyclerViewHolder{

    @Override
    public void onBindViewData(Object object, int position) {

    }


    protected HomeRecentShowMoreViewHolder() {
        super((android.view.View) null);
    }
}
