/*
 * Holder for an empty-result row; its item view is forced to fill the RecyclerView in both width
 * and height.
 */
package com.jaltebex.android.baseapp.presenter.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class NoResultViewHolder extends RecyclerView.ViewHolder {
    public NoResultViewHolder(View itemView) {
        super(itemView);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
    }
}
