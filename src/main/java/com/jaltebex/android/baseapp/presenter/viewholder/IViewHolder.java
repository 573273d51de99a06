/*
 * Base holder for views outside RecyclerView: bindViewData forwards to the subclass's
 * onBindViewData, and the holder keeps a root view and the Resources taken from it. Each
 * constructor leaves different state. The View constructor requires a view. The Context
 * constructor sets only resources. The no-argument constructor leaves both null. The getString and
 * getDrawable helpers fall back to "" or null when resources is missing.
 */
package com.jaltebex.android.baseapp.presenter.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import android.view.View;

/**
 * ViewHolder抽象类
 */

public abstract class IViewHolder<T> {

    protected View rootView;
    protected Resources resources;
    protected OnItemClickListener onItemClickListener;

    /**
     * @param view 根视图，不能为空
     */
    public IViewHolder(View view) {
        // Fails at construction rather than at the first use of rootView or resources.
        if (view == null) {
            throw new NullPointerException("rootView must not null,so abort");
        }
        rootView = view;
        resources = rootView.getResources();
    }

    /**
     * 绑定界面和数据
     *
     * @param t
     */
    public void bindViewData(T t) {
        onBindViewData(t);
    }

    /**
     * 绑定数据，子类需要重写这个方法
     *
     * @param t
     */
    protected abstract void onBindViewData(T t);

    public IViewHolder(Context context) {
        if (context != null) {
            // Uses the application context's resources; rootView stays null, so getRootView
            // returns null and click listeners are not attached.
            resources = context.getApplicationContext().getResources();
        }
    }

    public IViewHolder() {

    }

    public View getRootView() {
        return rootView;
    }


    /**
     * 获取字符串
     *
     * @param stringId
     * @return
     */
    public String getString(@StringRes int stringId) {
        // With no resources, the result is an empty string, not an exception.
        return resources != null ? resources.getString(stringId) : "";
    }

    /**
     * 获取绘图
     *
     * @param resourceId
     * @return
     */
    public Drawable getDrawable(@DrawableRes int resourceId) {
        return resources != null ? resources.getDrawable(resourceId) : null;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        // The listener is stored even when there is no root view, but it is only attached when one
        // exists.
        if(rootView!=null) {
            rootView.setOnClickListener(onItemClickListener);
        }
    }

    /**
     * Adds no methods; it only narrows the type that setOnItemClickListener accepts.
     */
    public interface OnItemClickListener extends View.OnClickListener {

    }
}
