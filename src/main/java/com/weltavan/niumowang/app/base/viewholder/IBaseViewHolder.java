/*
 * Base for list row holders: it owns a row's view, remembers the last bound item and position, and
 * leaves filling the view to subclasses.
 */
package com.weltavan.niumowang.app.base.viewholder;

import android.view.View;

import androidx.annotation.IdRes;

import java.util.Objects;

public abstract class IBaseViewHolder<T> {
    protected final View itemView;
    protected T data;
    protected int position;

    public IBaseViewHolder(View itemView) {
        // A null view fails here with a NullPointerException carrying this message, so itemView is
        // never null afterward.
        Objects.requireNonNull(itemView, "item view must not null");
        this.itemView = itemView;
    }

    public void bindViewData(T data, int position) {
        // The fields are set before the hook runs so subclasses can read data and position inside
        // onBindViewData.
        this.data = data;
        this.position = position;
        onBindViewData(data, position);
    }

    protected abstract void onBindViewData(T data, int position);

    protected View findViewById(@IdRes int resourceId) {
        return itemView != null ? itemView.findViewById(resourceId) : null;
    }

    public View getItemView() {
        return itemView;
    }
}
