/*
 * Binds the views of one inflated layout whose root is an AutoMeasureSwipeRefreshLayout, and
 * exposes the root, a RecyclerView and a TicketSeekQuoteLayout as final fields. Callers either
 * pass a LayoutInflater to inflate, which inflates the layout resource and hands the root to bind,
 * or call bind directly on a view that is already inflated. bind checks each required child in
 * turn. It either builds the binding or throws, naming the first ID it could not find.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.app.widgets.AutoMeasureSwipeRefreshLayout;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.presenter.viewwrapper.TicketSeekQuoteLayout;

public final class ItemShowSeekSeatSeatPlanLayoutBinding implements ViewBinding {
  @NonNull
  private final AutoMeasureSwipeRefreshLayout rootView;

  /**
   * Same object as rootView, since bind casts the one root view for both fields.
   */
  @NonNull
  public final AutoMeasureSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSeatPlan;

  @NonNull
  public final TicketSeekQuoteLayout seekQuoteLayout;

  private ItemShowSeekSeatSeatPlanLayoutBinding(@NonNull AutoMeasureSwipeRefreshLayout rootView,
      @NonNull AutoMeasureSwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvSeatPlan,
      @NonNull TicketSeekQuoteLayout seekQuoteLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvSeatPlan = rvSeatPlan;
    this.seekQuoteLayout = seekQuoteLayout;
  }

  @Override
  @NonNull
  public AutoMeasureSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowSeekSeatSeatPlanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowSeekSeatSeatPlanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params without adding
    // the view. The addView below attaches it only when attachToParent is true, and parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.item_show_seek_seat_seat_plan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowSeekSeatSeatPlanLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below.
    int id;
    missingId: {
      // The root itself is used as the refresh layout, so a root of another type fails here with
      // ClassCastException before any ID is checked.
      AutoMeasureSwipeRefreshLayout refreshLayout = (AutoMeasureSwipeRefreshLayout) rootView;

      id = R.id.rvSeatPlan;
      RecyclerView rvSeatPlan = rootView.findViewById(id);
      if (rvSeatPlan == null) {
        break missingId;
      }

      id = R.id.seekQuoteLayout;
      TicketSeekQuoteLayout seekQuoteLayout = rootView.findViewById(id);
      if (seekQuoteLayout == null) {
        break missingId;
      }

      return new ItemShowSeekSeatSeatPlanLayoutBinding((AutoMeasureSwipeRefreshLayout) rootView,
          refreshLayout, rvSeatPlan, seekQuoteLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
