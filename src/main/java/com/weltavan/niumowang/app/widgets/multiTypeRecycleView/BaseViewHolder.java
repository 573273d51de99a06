/*
 * Base for typed RecyclerView rows: a holder wraps a layout inflated without attaching it to the
 * parent, and showData unwraps an entry's payload into the subclass's bindData.
 */
package com.weltavan.niumowang.app.widgets.multiTypeRecycleView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(LayoutInflater inflater, ViewGroup parent, @LayoutRes int layoutRes) {
        this(inflater.inflate(layoutRes, parent, false));
    }

    BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * A null payload hides the row instead of binding it, so bindData only ever receives non-null
     * data.
     */
    public void showData(BaseTypeData multiTypeData) {
        if (multiTypeData.data != null) {
            bindData((T) multiTypeData.data);
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    protected abstract void bindData(T t);

}
