/*
 * Holds typed references to a header layout whose root is a FrameLayout containing one
 * MTLCommonMonthCalendarViewPager; the inflate overloads build the view tree and hand it to bind,
 * which looks the pager up and fails fast with its resource name if it is absent.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.widget.calendar.MTLCommonMonthCalendarViewPager;

public final class BuyLayoutBuyHeaderCalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MTLCommonMonthCalendarViewPager showCalendarMonth;

  private BuyLayoutBuyHeaderCalendarBinding(@NonNull FrameLayout rootView,
      @NonNull MTLCommonMonthCalendarViewPager showCalendarMonth) {
    this.rootView = rootView;
    this.showCalendarMonth = showCalendarMonth;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyLayoutBuyHeaderCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no container to resolve against, so
    // they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyLayoutBuyHeaderCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root rather than the parent, so bind
    // gets the right view; attaching is then done by hand, and a true flag with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.buy_layout_buy_header_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyLayoutBuyHeaderCalendarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.show_calendar_month;
      MTLCommonMonthCalendarViewPager showCalendarMonth = ViewBindings.findChildViewById(rootView, id);
      if (showCalendarMonth == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a different root type in the layout throws
      // ClassCastException.
      return new BuyLayoutBuyHeaderCalendarBinding((FrameLayout) rootView, showCalendarMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
