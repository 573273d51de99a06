/*
 * Callback that receives a clicked view along with a typed item.
 */
package com.jaltebex.android.baseapp.presenter;

import android.view.View;

public interface OnViewHolderClickListener<T> {
    void onViewHolderClick(View view, T t);
}
