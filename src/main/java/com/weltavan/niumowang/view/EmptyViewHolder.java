/*
 * A RecyclerView holder around a plain transparent View that fills the width and is one pixel
 * tall, giving the list an effectively empty row.
 */
package com.weltavan.niumowang.view;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 1));
        itemView.setBackgroundColor(Color.TRANSPARENT);
    }

    public static EmptyViewHolder create(Context context) {
        View view = new View(context);
        return new EmptyViewHolder(view);
    }
}
