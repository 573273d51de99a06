/*
 * Makes a placeholder list row: a bare transparent View stretched to full width.
 */
package com.weltavan.niumowang.app.base.list.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public static EmptyViewHolder newInstance(Context context) {
        View view = new View(context);
        return new EmptyViewHolder(view);
    }

    public EmptyViewHolder(View v) {
        super(v);
        // Height is fixed at one pixel, so the row still exists in the list but takes almost no
        // space.
        v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 1));
        v.setBackgroundColor(Color.TRANSPARENT);
    }

}
