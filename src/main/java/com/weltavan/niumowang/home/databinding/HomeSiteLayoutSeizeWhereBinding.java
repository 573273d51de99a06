/*
 * Abstract data-binding class for the home_site_layout_seize_where layout, whose concrete binding
 * is supplied by the data-binding library. Callers get an instance either by inflating the layout
 * or by binding a view already inflated from it.
 */
package com.weltavan.niumowang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavan.niumowang.home.R;

/**
 * Binding of home_site_layout_seize_where: the city screen's list container, its root.
 */
public abstract class HomeSiteLayoutSeizeWhereBinding extends ViewDataBinding {

  /**
   * Passes the binding component, the root view and the count of observed fields straight to
   * ViewDataBinding.
   */
  protected HomeSiteLayoutSeizeWhereBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeSiteLayoutSeizeWhereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates through the library with the default component, so the binding class registered for
    // this layout id is the one built.
    return ViewDataBinding.<HomeSiteLayoutSeizeWhereBinding>inflateInternal(inflater, R.layout.home_site_layout_seize_where, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HomeSiteLayoutSeizeWhereBinding bind(@NonNull View view) {
    // The view must have been inflated from this layout for the cast to the binding type to hold.
    return (HomeSiteLayoutSeizeWhereBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_site_layout_seize_where);
  }
}
