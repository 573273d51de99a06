/*
 * Declares the typed data binding for order_activity_transparent, which exposes its content
 * FrameLayout. Every inflate and bind overload passes that layout ID to the data binding library's
 * inflateInternal or bind. Overloads without a component argument fill in DataBindingUtil's
 * default component.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavan.niumowang.order.R;

public abstract class OrderActivityTransparentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFramelayout;

  /**
   * The subclass supplies the FrameLayout already found in the view tree; _localFieldCount is
   * passed to the base class unchanged.
   */
  protected OrderActivityTransparentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contentFramelayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFramelayout = contentFramelayout;
  }

  @NonNull
  public static OrderActivityTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderActivityTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderActivityTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library creates for it,
    // typed here as this class.
    return ViewDataBinding.<OrderActivityTransparentBinding>inflateInternal(inflater, R.layout.order_activity_transparent, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OrderActivityTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderActivityTransparentBinding>inflateInternal(inflater, R.layout.order_activity_transparent, null, false, component);
  }

  public static OrderActivityTransparentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderActivityTransparentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding for the given
    // layout ID.
    return (OrderActivityTransparentBinding)bind(component, view, R.layout.order_activity_transparent);
  }
}
