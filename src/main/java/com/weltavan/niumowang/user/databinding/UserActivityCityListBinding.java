/*
 * Abstract data-binding class for the user_activity_city_list layout. It exposes the letter label,
 * the sticky-header city list and the quick index bar, along with a bindable CityListPresenter
 * variable. A subclass supplies the views through the constructor and implements the presenter
 * setter. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind, using
 * either the default binding component or the one passed in.
 */
package com.weltavan.niumowang.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavan.module.view.widget.QuickIndexBar;
import com.weltavan.niumowang.app.widgets.stickyListHeaders.StickyListHeadersListView;
import com.weltavan.niumowang.user.R;
import com.weltavan.niumowang.user.presenter.CityListPresenter;

public abstract class UserActivityCityListBinding extends ViewDataBinding {
  @NonNull
  public final TextView letterTv;

  @NonNull
  public final StickyListHeadersListView userCityListView;

  @NonNull
  public final QuickIndexBar userCityQuckIndexBar;

  /**
   * Set only through the subclass's setPresenter. It is null until then.
   */
  @Bindable
  protected CityListPresenter presenter;

  /**
   * Receives views that the subclass has already located, along with the count of observed local
   * fields.
   */
  protected UserActivityCityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView letterTv, StickyListHeadersListView userCityListView,
      QuickIndexBar userCityQuckIndexBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.letterTv = letterTv;
    this.userCityListView = userCityListView;
    this.userCityQuckIndexBar = userCityQuckIndexBar;
  }

  /**
   * Implemented by the concrete binding, which decides whether setting the variable triggers a
   * rebind.
   */
  public abstract void setPresenter(@Nullable CityListPresenter presenter);

  @Nullable
  public CityListPresenter getPresenter() {
    return presenter;
  }

  @NonNull
  public static UserActivityCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and returns the binding created for it, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<UserActivityCityListBinding>inflateInternal(inflater, R.layout.user_activity_city_list, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root itself.
    return ViewDataBinding.<UserActivityCityListBinding>inflateInternal(inflater, R.layout.user_activity_city_list, null, false, component);
  }

  public static UserActivityCityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityCityListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout. The result is cast to this binding type.
    return (UserActivityCityListBinding)bind(component, view, R.layout.user_activity_city_list);
  }
}
