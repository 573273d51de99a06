package com.weltavan.niumowang.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * Holds the last row; nothing is bound per position.
 */
public class HomeRecyclerAdapter$FooterHolderView extends RecyclerView.ViewHolder {
    final HomeRecyclerAdapter adapter;

    public HomeRecyclerAdapter$FooterHolderView(HomeRecyclerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
