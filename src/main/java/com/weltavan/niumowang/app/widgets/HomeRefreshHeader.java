package com.weltavan.niumowang.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * The home feed's pull-to-refresh header: the view the refresh layout shows above the list while
 * it is pulled down.
 */
public class HomeRefreshHeader extends LinearLayout implements RefreshHeader {

    public HomeRefreshHeader(Context context) {
        this(context, null);
    }

    public HomeRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }
}
