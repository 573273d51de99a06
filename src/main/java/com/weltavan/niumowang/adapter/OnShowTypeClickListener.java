package com.weltavan.niumowang.adapter;

import android.view.View;

import com.weltavan.niumowang.entity.ShowTypeEnum;

/**
 * A show type entry of HomeRecyclerAdapter was tapped.
 */
public interface OnShowTypeClickListener {
    void onShowTypeClick(View view, ShowTypeEnum showType);
}
