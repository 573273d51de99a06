/*
 * Declares the data-binding type for the name-edit layout. It exposes the save title, the delete
 * icon and the name input as views and holds the bound NameEditPresenter. Its static methods
 * inflate the layout or bind an existing view, and every overload ends in the ViewDataBinding
 * helpers with R.layout.user_activity_name_edit. The overloads without a component pass
 * DataBindingUtil's default component. How setPresenter turns the presenter into click listeners
 * is left to the concrete subclass.
 */
package com.weltavan.niumowang.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavan.niumowang.user.R;
import com.weltavan.niumowang.user.presenter.NameEditPresenter;

public abstract class UserActivityNameEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleSave;

  @NonNull
  public final ImageView userNameDeleteIv;

  @NonNull
  public final EditText userNameEditText;

  /**
   * Marked Bindable so property-change observers can be told when it changes; subclasses write it
   * through setPresenter.
   */
  @Bindable
  protected NameEditPresenter mPresenter;

  /**
   * _localFieldCount tells the base class how many observable fields this binding watches.
   */
  protected UserActivityNameEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleSave, ImageView userNameDeleteIv, EditText userNameEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleSave = titleSave;
    this.userNameDeleteIv = userNameDeleteIv;
    this.userNameEditText = userNameEditText;
  }

  public abstract void setPresenter(@Nullable NameEditPresenter presenter);

  /**
   * Returns the last presenter set, or null before setPresenter has been called.
   */
  @Nullable
  public NameEditPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static UserActivityNameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityNameEditBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, because the delegate passes no parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is expected to come from user_activity_name_edit, since the two-argument bind casts
   * the result to this type.
   */
  public static UserActivityNameEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityNameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityNameEditBinding>inflateInternal(inflater, R.layout.user_activity_name_edit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserActivityNameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root has no parent layout params.
    return ViewDataBinding.<UserActivityNameEditBinding>inflateInternal(inflater, R.layout.user_activity_name_edit, null, false, component);
  }

  @Deprecated
  public static UserActivityNameEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserActivityNameEditBinding)bind(component, view, R.layout.user_activity_name_edit);
  }
}
