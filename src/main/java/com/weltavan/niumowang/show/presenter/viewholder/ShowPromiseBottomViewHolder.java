/*
 * Holder for a footer view with no data binding. The layout is inflated with a null parent, so the
 * view constructor sets full-width, wrap-content RecyclerView params to replace the root params
 * that inflation drops.
 */
package com.weltavan.niumowang.show.presenter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.show.R;

public class ShowPromiseBottomViewHolder extends RecyclerView.ViewHolder {
    public ShowPromiseBottomViewHolder(View itemView) {
        super(itemView);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public ShowPromiseBottomViewHolder(Context context) {
        this(LayoutInflater.from(context).inflate(R.layout.show_layout_promise_bottom, null));
    }
}
