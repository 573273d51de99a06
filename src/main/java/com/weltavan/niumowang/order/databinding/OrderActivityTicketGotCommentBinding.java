/*
 * Base data binding type for the ticket comment layout, exposing ten views as final fields,
 * including a NestedEditText for the comment, a RatingBar, a FlexboxLayout and an MFTitleView
 * title. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.order_activity_ticket_got_comment, and every bind overload ends in ViewDataBinding.bind
 * with the same id. Overloads without a component use DataBindingUtil's default one.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.view.widget.NestedEditText;

public abstract class OrderActivityTicketGotCommentBinding extends ViewDataBinding {
  @NonNull
  public final NestedEditText editCommentEt;

  @NonNull
  public final LinearLayout editCommentLayout;

  @NonNull
  public final TextView editCommentNotifyTv;

  @NonNull
  public final TextView editConfirmTv;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final TextView rateDesc;

  @NonNull
  public final RatingBar ticketGotCommentRate;

  @NonNull
  public final MFTitleView titleView;

  @NonNull
  public final LinearLayout viewCommentLayout;

  @NonNull
  public final TextView viewCommentTv;

  /**
   * Stores the views found by the subclass; the parameter order here differs from the slot order
   * in OrderActivityTicketGotCommentBindingImpl, which casts each slot to match its parameter.
   */
  protected OrderActivityTicketGotCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedEditText editCommentEt, LinearLayout editCommentLayout,
      TextView editCommentNotifyTv, TextView editConfirmTv, FlexboxLayout flexboxLayout,
      TextView rateDesc, RatingBar ticketGotCommentRate, MFTitleView titleView,
      LinearLayout viewCommentLayout, TextView viewCommentTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editCommentEt = editCommentEt;
    this.editCommentLayout = editCommentLayout;
    this.editCommentNotifyTv = editCommentNotifyTv;
    this.editConfirmTv = editConfirmTv;
    this.flexboxLayout = flexboxLayout;
    this.rateDesc = rateDesc;
    this.ticketGotCommentRate = ticketGotCommentRate;
    this.titleView = titleView;
    this.viewCommentLayout = viewCommentLayout;
    this.viewCommentTv = viewCommentTv;
  }

  @NonNull
  public static OrderActivityTicketGotCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach choice and supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderActivityTicketGotCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderActivityTicketGotCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderActivityTicketGotCommentBinding>inflateInternal(inflater, R.layout.order_activity_ticket_got_comment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OrderActivityTicketGotCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root comes back unattached and without layout params
    // from any parent.
    return ViewDataBinding.<OrderActivityTicketGotCommentBinding>inflateInternal(inflater, R.layout.order_activity_ticket_got_comment, null, false, component);
  }

  /**
   * Binds an existing view inflated from this layout, using the default component.
   */
  public static OrderActivityTicketGotCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderActivityTicketGotCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this same layout, since ViewDataBinding.bind is
    // given that layout's id.
    return (OrderActivityTicketGotCommentBinding)bind(component, view, R.layout.order_activity_ticket_got_comment);
  }
}
