/*
 * Supplies a list row showing the bottom logo layout, always sized to full width and its content's
 * height.
 */
package com.weltavan.niumowang.app.base.list.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.app.R;

public class BottomLogoTextViewHolder extends RecyclerView.ViewHolder {

    public BottomLogoTextViewHolder(View v) {
        super(v);
        v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
    }

    public BottomLogoTextViewHolder(Context context) {
        // Inflated with no parent, so the root's XML size attributes are dropped and the View
        // constructor supplies them instead.
        this(LayoutInflater.from(context).inflate(R.layout.layout_logo_bottom, null));
    }
}
