package com.weltavan.niumowang.app.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout managers for the app's plain lists.
 */
public class RecyclerViewUtils {

    private RecyclerViewUtils() {
    }

    /**
     * A vertical list, top to bottom.
     */
    public static RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
    }
}
