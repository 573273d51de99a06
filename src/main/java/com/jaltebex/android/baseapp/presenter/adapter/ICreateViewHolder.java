/*
 * Factory contract that returns a view holder of type VH on each call.
 */
package com.jaltebex.android.baseapp.presenter.adapter;

public interface ICreateViewHolder<VH> {
    VH createViewHolder();
}
