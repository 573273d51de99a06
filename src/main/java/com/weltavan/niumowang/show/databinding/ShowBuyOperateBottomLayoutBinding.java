/*
 * Exposes the bottom purchase bar's views as typed fields, including the count buttons, price and
 * total texts, notices and the next control. It creates the binding either by inflating
 * show_buy_operate_bottom_layout or by binding an existing root view. Unlike the seat-buy binding
 * it declares no variable and no setter, so callers fill the views themselves. Each inflate
 * overload ends in ViewDataBinding.inflateInternal, and each bind overload ends in
 * ViewDataBinding.bind, both with this layout id. The shorter overloads supply DataBindingUtil's
 * default component.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavan.niumowang.show.R;

/**
 * Typed holder for the views of show_buy_operate_bottom_layout. All fields are set once, in the
 * constructor.
 */
public abstract class ShowBuyOperateBottomLayoutBinding extends ViewDataBinding {
  /**
   * The plus and minus controls are ImageButtons, so they show icons and take clicks like any
   * button.
   */
  @NonNull
  public final ImageButton addCountBtn;

  @NonNull
  public final LinearLayout buyInfoLayout;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView countInfoTv;

  @NonNull
  public final TextView countNotifyTv;

  @NonNull
  public final TextView grapNotifyTv;

  @NonNull
  public final TextView limitTv;

  /**
   * llNext is the container and next is the text inside it; click handling and visibility may be
   * set on either one.
   */
  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final ImageButton minusCountBtn;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView priceOverflowNotifyTv;

  @NonNull
  public final TextView priceUnit;

  /**
   * splitLine is typed as a plain View, so only View methods such as visibility can be used
   * without a cast.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView totalOriginalPrice;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView tvVipTip;

  /**
   * Typed as View rather than TextView, so setting text on it needs a cast to the layout's actual
   * view class.
   */
  @NonNull
  public final View zhimaTagTv;

  /**
   * Takes 18 views in a fixed order after the three base arguments. Most share the type TextView,
   * so a swapped argument would compile but bind the wrong view.
   */
  protected ShowBuyOperateBottomLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton addCountBtn, LinearLayout buyInfoLayout, TextView count,
      TextView countInfoTv, TextView countNotifyTv, TextView grapNotifyTv, TextView limitTv,
      LinearLayout llNext, ImageButton minusCountBtn, TextView next, TextView originalPrice,
      TextView priceOverflowNotifyTv, TextView priceUnit, View splitLine,
      TextView totalOriginalPrice, TextView totalPrice, TextView tvVipTip, View zhimaTagTv) {
    // The base class receives the binding component, the root view and the local field count
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addCountBtn = addCountBtn;
    this.buyInfoLayout = buyInfoLayout;
    this.count = count;
    this.countInfoTv = countInfoTv;
    this.countNotifyTv = countNotifyTv;
    this.grapNotifyTv = grapNotifyTv;
    this.limitTv = limitTv;
    this.llNext = llNext;
    this.minusCountBtn = minusCountBtn;
    this.next = next;
    this.originalPrice = originalPrice;
    this.priceOverflowNotifyTv = priceOverflowNotifyTv;
    this.priceUnit = priceUnit;
    this.splitLine = splitLine;
    this.totalOriginalPrice = totalOriginalPrice;
    this.totalPrice = totalPrice;
    this.tvVipTip = tvVipTip;
    this.zhimaTagTv = zhimaTagTv;
  }

  /**
   * When attachToRoot is false, root only provides layout params for the inflated view.
   */
  @NonNull
  public static ShowBuyOperateBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, through the two-argument overload below, so the result is never
   * attached.
   */
  @NonNull
  public static ShowBuyOperateBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component overloads are deprecated. The overloads above pass the default component for
   * you.
   */
  @Deprecated
  @NonNull
  public static ShowBuyOperateBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit cast is redundant, since the generic call already returns this type.
    return (ShowBuyOperateBottomLayoutBinding)ViewDataBinding.<ShowBuyOperateBottomLayoutBinding>inflateInternal(inflater, R.layout.show_buy_operate_bottom_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShowBuyOperateBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated view is never attached.
    return (ShowBuyOperateBottomLayoutBinding)ViewDataBinding.<ShowBuyOperateBottomLayoutBinding>inflateInternal(inflater, R.layout.show_buy_operate_bottom_layout, null, false, component);
  }

  /**
   * view must be the root of this layout. The layout id is passed so the matching binding is
   * chosen.
   */
  public static ShowBuyOperateBottomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShowBuyOperateBottomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding result; the layout id must match the view's inflated layout for the
    // expected binding to come back.
    return (ShowBuyOperateBottomLayoutBinding)bind(component, view, R.layout.show_buy_operate_bottom_layout);
  }
}
