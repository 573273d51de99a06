/*
 * Holds a list footer view inflated from a logo layout and gives it list params that span the full
 * width.
 */
package com.weltavan.niumowang.app.base.list.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.app.R;

public class BottomLogoViewHolder extends RecyclerView.ViewHolder {
    public BottomLogoViewHolder(View itemView) {
        super(itemView);
        // The Context constructor inflates with a null parent, which leaves the view without
        // RecyclerView params. Here they are set to match the parent's width and wrap the
        // content's height.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public BottomLogoViewHolder(Context context) {
        this(LayoutInflater.from(context).inflate(R.layout.app_layout_logo_bottom_list, null));
    }
}
