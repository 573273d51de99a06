/*
 * Footer row holder with nothing to bind, marked by a reserved view type that entry rows must not
 * use, and shown or hidden as a whole.
 */
package com.weltavan.niumowang.app.widgets.multiTypeRecycleView;

import android.view.View;

public class BaseFootViewHolder extends BaseViewHolder {

    public final static int VIEW_TYPE = 100001;

    public BaseFootViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void bindData(Object object) {

    }

    public void setVisible(boolean visible) {
        itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
