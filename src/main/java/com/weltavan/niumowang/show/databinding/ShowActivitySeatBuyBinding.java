/*
 * Holds the typed views of show_activity_seat_buy and its presenter variable, and creates
 * instances by inflating or binding that layout. The constructor only stores the views it is
 * handed; a concrete subclass supplies them and implements setPresenter. Every inflate overload
 * ends in ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind,
 * with R.layout.show_activity_seat_buy. The shorter overloads fill in DataBindingUtil's default
 * component.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.presenter.SeatBuyPresenter;

/**
 * Binding for R.layout.show_activity_seat_buy, the seat-buy screen: the included seat list and
 * ticket layout, the seat map web view and the mode, sort and zone controls. Its variable is the
 * screen's SeatBuyPresenter.
 */
public abstract class ShowActivitySeatBuyBinding extends ViewDataBinding {
  @NonNull
  public final TextView buyModeDescTv;

  @NonNull
  public final LinearLayout buyModeLayout;

  @NonNull
  public final LinearLayout contentRootLayout;

  @NonNull
  public final View dragLayout;

  @NonNull
  public final View dragTopView;

  @NonNull
  public final RelativeLayout dragWidgetLayout;

  @NonNull
  public final ImageView ivSeek;

  @NonNull
  public final ImageView moreSeatplanNotifyIv;

  @NonNull
  public final LinearLayout moreSeatplanNotifyLayout;

  @NonNull
  public final TextView moreSeatplanNotifyTv;

  @NonNull
  public final RelativeLayout replaceRootLayout;

  @NonNull
  public final LinearLayout seatModeFilterLayout;

  @NonNull
  public final ConstraintLayout selectSessionNameLayout;

  @NonNull
  public final TextView selectSessionNameTv;

  @NonNull
  public final TextView selectSessionTipsTv;

  @NonNull
  public final TextView showBuyModeSeatTv;

  @NonNull
  public final TextView showBuyModeTicketTv;

  /**
   * This is the nested binding of the included seat layout, so that layout's views are reached
   * through it rather than through fields here.
   */
  @NonNull
  public final ShowBuyVisualSeatLayoutBinding showBuyVisualSeatLayout;

  @NonNull
  public final TextView showName;

  @NonNull
  public final TextView sortModePriceTv;

  @NonNull
  public final TextView sortModeSeatTv;

  /**
   * Typed as a SimpleDraweeView, so it can take an image URI directly instead of a plain ImageView
   * drawable.
   */
  @NonNull
  public final SimpleDraweeView vrImageView;

  @NonNull
  public final LinearLayout vrImageViewTitle;

  @NonNull
  public final WebView webview;

  @NonNull
  public final TextView zoneNameTv;

  @Bindable
  protected SeatBuyPresenter mPresenter;

  /**
   * The views are stored in parameter order. Many of them share the type TextView or LinearLayout,
   * so arguments passed in the wrong order would still compile but would fill the wrong fields.
   */
  protected ShowActivitySeatBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buyModeDescTv,
      LinearLayout buyModeLayout,
      LinearLayout contentRootLayout,
      View dragLayout,
      View dragTopView,
      RelativeLayout dragWidgetLayout,
      ImageView ivSeek,
      ImageView moreSeatplanNotifyIv,
      LinearLayout moreSeatplanNotifyLayout,
      TextView moreSeatplanNotifyTv,
      RelativeLayout replaceRootLayout,
      LinearLayout seatModeFilterLayout,
      ConstraintLayout selectSessionNameLayout,
      TextView selectSessionNameTv,
      TextView selectSessionTipsTv,
      TextView showBuyModeSeatTv,
      TextView showBuyModeTicketTv,
      ShowBuyVisualSeatLayoutBinding showBuyVisualSeatLayout,
      TextView showName,
      TextView sortModePriceTv,
      TextView sortModeSeatTv,
      SimpleDraweeView vrImageView,
      LinearLayout vrImageViewTitle,
      WebView webview,
      TextView zoneNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyModeDescTv = buyModeDescTv;
    this.buyModeLayout = buyModeLayout;
    this.contentRootLayout = contentRootLayout;
    this.dragLayout = dragLayout;
    this.dragTopView = dragTopView;
    this.dragWidgetLayout = dragWidgetLayout;
    this.ivSeek = ivSeek;
    this.moreSeatplanNotifyIv = moreSeatplanNotifyIv;
    this.moreSeatplanNotifyLayout = moreSeatplanNotifyLayout;
    this.moreSeatplanNotifyTv = moreSeatplanNotifyTv;
    this.replaceRootLayout = replaceRootLayout;
    this.seatModeFilterLayout = seatModeFilterLayout;
    this.selectSessionNameLayout = selectSessionNameLayout;
    this.selectSessionNameTv = selectSessionNameTv;
    this.selectSessionTipsTv = selectSessionTipsTv;
    this.showBuyModeSeatTv = showBuyModeSeatTv;
    this.showBuyModeTicketTv = showBuyModeTicketTv;
    this.showBuyVisualSeatLayout = showBuyVisualSeatLayout;
    this.showName = showName;
    this.sortModePriceTv = sortModePriceTv;
    this.sortModeSeatTv = sortModeSeatTv;
    this.vrImageView = vrImageView;
    this.vrImageViewTitle = vrImageViewTitle;
    this.webview = webview;
    this.zoneNameTv = zoneNameTv;
  }

  /**
   * Left to the concrete binding; getPresenter only returns what is held in mPresenter.
   */
  public abstract void setPresenter(@Nullable SeatBuyPresenter presenter);

  @Nullable
  public SeatBuyPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ShowActivitySeatBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so callers do not handle
    // the deprecated component parameter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShowActivitySeatBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged: with attachToRoot false, root only lends
    // layout params to the inflated view.
    return ViewDataBinding.<ShowActivitySeatBuyBinding>inflateInternal(inflater, R.layout.show_activity_seat_buy, root, attachToRoot, component);
  }

  @NonNull
  public static ShowActivitySeatBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShowActivitySeatBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout params from a
    // parent until it is added somewhere.
    return ViewDataBinding.<ShowActivitySeatBuyBinding>inflateInternal(inflater, R.layout.show_activity_seat_buy, null, false, component);
  }

  /**
   * view must be the root of an inflated show_activity_seat_buy layout, because the layout id
   * passed below picks which binding is built.
   */
  public static ShowActivitySeatBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShowActivitySeatBuyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type.
    return (ShowActivitySeatBuyBinding)bind(component, view, R.layout.show_activity_seat_buy);
  }
}
