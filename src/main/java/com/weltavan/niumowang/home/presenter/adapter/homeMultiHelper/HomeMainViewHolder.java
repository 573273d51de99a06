/*
 * Base holder for the home list's multi-type rows: a subclass inflates its layout through the
 * first constructor, fills its views in bind from one item's data and releases state in recycle.
 * The insets stored by setPaddings are applied only by a subclass during bind.
 */
package com.weltavan.niumowang.home.presenter.adapter.homeMultiHelper;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class HomeMainViewHolder<T> extends RecyclerView.ViewHolder {
    /**
     * These stay 0 until setPaddings runs; a subclass reads them in bind, as HomeOnPlusThreeHolder
     * does.
     */
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    public HomeMainViewHolder(LayoutInflater inflate, ViewGroup parent, @LayoutRes int layoutId) {
        // attachToRoot is false because RecyclerView adds the row to parent itself; parent still
        // supplies the layout params.
        this(inflate.inflate(layoutId, parent, false));
    }

    public HomeMainViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T data);

    public abstract void recycle(HomeMainViewHolder holder);

    /**
     * 设置列表item的padding，用于与外面保持照一致
     */
    public void setPaddings(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom){
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }
}
