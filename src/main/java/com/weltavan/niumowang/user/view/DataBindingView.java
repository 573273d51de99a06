package com.weltavan.niumowang.user.view;

import androidx.databinding.ViewDataBinding;

import com.weltavan.android.baseapp.view.ICommonView;

/**
 * A user screen that hands its data binding to its presenter.
 */
public interface DataBindingView<T extends ViewDataBinding> extends ICommonView {
    T getDataBinding();
}
