/*
 * Inflates a loading-state layout with no parent and wraps it in a result-type view holder. No
 * layout params are set here.
 */
package com.weltavan.niumowang.app.base.viewholder;

import android.content.Context;
import android.view.LayoutInflater;

import com.weltavan.android.baseapp.presenter.viewholder.NoResultViewHolder;
import com.weltavan.niumowang.app.R;

public class UILoadingViewHolder extends NoResultViewHolder {

    public UILoadingViewHolder(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.layout_ui_loading, null));
    }
}
