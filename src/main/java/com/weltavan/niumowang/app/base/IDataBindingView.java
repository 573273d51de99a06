package com.weltavan.niumowang.app.base;

import androidx.databinding.ViewDataBinding;

/**
 * A view that hands out the data binding of its layout.
 */
public interface IDataBindingView<T extends ViewDataBinding> {
    T getDataBinding();
}
