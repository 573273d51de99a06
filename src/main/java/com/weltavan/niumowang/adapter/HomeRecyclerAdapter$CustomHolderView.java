package com.weltavan.niumowang.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * Holds the hot show title row; nothing is bound per position.
 */
public class HomeRecyclerAdapter$CustomHolderView extends RecyclerView.ViewHolder {
    final HomeRecyclerAdapter adapter;

    public HomeRecyclerAdapter$CustomHolderView(HomeRecyclerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
