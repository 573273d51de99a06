package com.weltavan.niumowang.adapter;

import android.view.View;

import com.weltavan.niumowang.entity.ShowEn;

/**
 * A hot show cell of HomeRecyclerAdapter was tapped.
 */
public interface OnShowClickListener {
    void onShowClick(View view, ShowEn show);
}
