/*
 * Declares the data-binding type for the venue shows layout and exposes its list and its
 * pull-to-refresh container as fields. Every inflate and bind overload funnels into the
 * ViewDataBinding helpers along with this layout's id. The non-deprecated overloads supply
 * DataBindingUtil's default component; the deprecated ones take a component from the caller.
 * ShowActivityVenueShowsBindingImpl fills in the fields and keeps the binding state.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weltavan.niumowang.show.R;

public abstract class ShowActivityVenueShowsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The subclass passes the views it found; the fields are final and never reassigned.
   */
  protected ShowActivityVenueShowsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ShowActivityVenueShowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShowActivityVenueShowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the root view to a container itself.
    return ViewDataBinding.<ShowActivityVenueShowsBinding>inflateInternal(inflater, R.layout.show_activity_venue_shows, null, false, component);
  }

  @NonNull
  public static ShowActivityVenueShowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShowActivityVenueShowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShowActivityVenueShowsBinding>inflateInternal(inflater, R.layout.show_activity_venue_shows, root, attachToRoot, component);
  }

  public static ShowActivityVenueShowsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShowActivityVenueShowsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library creates, and the cast assumes it is
    // this type.
    return (ShowActivityVenueShowsBinding)bind(component, view, R.layout.show_activity_venue_shows);
  }
}
