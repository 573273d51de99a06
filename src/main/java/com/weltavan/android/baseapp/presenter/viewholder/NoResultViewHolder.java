/*
 * Holds an empty-state view and makes it match the RecyclerView's width and height, so it fills
 * the whole list area.
 */
package com.weltavan.android.baseapp.presenter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NoResultViewHolder extends RecyclerView.ViewHolder{

    public NoResultViewHolder(View itemView) {
        super(itemView);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
    }

}
