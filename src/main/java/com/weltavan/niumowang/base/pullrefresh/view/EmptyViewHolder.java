/*
 * Builds the header row as a bare transparent view that spans the parent's width and is one pixel
 * tall, so it takes almost no room.
 */
package com.weltavan.niumowang.base.pullrefresh.view;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public static EmptyViewHolder create(Context context) {

        View view = new View(context);
        return new EmptyViewHolder(view);
    }

    public EmptyViewHolder(View itemView) {
        super(itemView);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,1));//头部1像素
        itemView.setBackgroundColor(Color.TRANSPARENT);
    }
}
