/*
 * Abstract holder for the eight views of the show_buy_visual_seat_layout resource: a root
 * LinearLayout; a ticket part and a visual part, each with a root LinearLayout, a
 * SwipeRefreshLayout and a RecyclerView; and a bottom operation layout. The static inflate
 * overloads create that resource through ViewDataBinding.inflateInternal, and the bind overloads
 * attach to a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil's default component. All fields are final and are set once in the constructor,
 * which a concrete subclass calls with views it has already found.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.presenter.viewwrapper.ShowBuyOperateBottomLayout;

public abstract class ShowBuyVisualSeatLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ShowBuyOperateBottomLayout buyOperateLayout;

  @NonNull
  public final RecyclerView buyVisualRv;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout ticketPullrefreshLayout;

  @NonNull
  public final RecyclerView ticketRecyclerView;

  @NonNull
  public final LinearLayout ticketRootLayout;

  @NonNull
  public final SwipeRefreshLayout visualPullrefreshLayout;

  @NonNull
  public final LinearLayout visualRootLayout;

  protected ShowBuyVisualSeatLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShowBuyOperateBottomLayout buyOperateLayout, RecyclerView buyVisualRv,
      LinearLayout rootView, SwipeRefreshLayout ticketPullrefreshLayout,
      RecyclerView ticketRecyclerView, LinearLayout ticketRootLayout,
      SwipeRefreshLayout visualPullrefreshLayout, LinearLayout visualRootLayout) {
    // _localFieldCount is the number of observable fields the subclass tracks; the concrete
    // binding for this layout passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.buyOperateLayout = buyOperateLayout;
    this.buyVisualRv = buyVisualRv;
    this.rootView = rootView;
    this.ticketPullrefreshLayout = ticketPullrefreshLayout;
    this.ticketRecyclerView = ticketRecyclerView;
    this.ticketRootLayout = ticketRootLayout;
    this.visualPullrefreshLayout = visualPullrefreshLayout;
    this.visualRootLayout = visualRootLayout;
  }

  @NonNull
  public static ShowBuyVisualSeatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the parent supplies layout params for the root but the
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShowBuyVisualSeatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShowBuyVisualSeatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID passed here decides which binding class the library builds; the non-deprecated
    // inflate overloads all end up in one of these two methods.
    return (ShowBuyVisualSeatLayoutBinding)ViewDataBinding.<ShowBuyVisualSeatLayoutBinding>inflateInternal(inflater, R.layout.show_buy_visual_seat_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShowBuyVisualSeatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ShowBuyVisualSeatLayoutBinding)ViewDataBinding.<ShowBuyVisualSeatLayoutBinding>inflateInternal(inflater, R.layout.show_buy_visual_seat_layout, null, false, component);
  }

  public static ShowBuyVisualSeatLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShowBuyVisualSeatLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from show_buy_visual_seat_layout, because this layout ID
    // is what selects the binding class created for it.
    return (ShowBuyVisualSeatLayoutBinding)bind(component, view, R.layout.show_buy_visual_seat_layout);
  }
}
