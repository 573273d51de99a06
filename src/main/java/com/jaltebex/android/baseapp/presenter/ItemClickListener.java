package com.jaltebex.android.baseapp.presenter;

import android.view.View;

/**
 * Told of a click on a list item view, with the item it shows.
 */
public interface ItemClickListener<T> {
    void onItemClick(View view, T item);
}
