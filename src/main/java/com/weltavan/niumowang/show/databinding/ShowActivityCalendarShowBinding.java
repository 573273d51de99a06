/*
 * Gives typed access to the root and seven child views of the show_activity_calendar_show layout,
 * among them a drawer layout, month and weekday calendar pagers, a swipe-refresh layout, a
 * RecyclerView and a title bar. The inflate overloads build the view tree and pass it to bind.
 * bind looks up each child by ID and fails fast if any is absent. Once built, the binding's fields
 * are final, so callers read the views from it instead of repeating findViewById.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.weltavan.android.libview.ResolveDrawerLayout;
import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.widget.calendar.MTLCommonMonthCalendarViewPager;
import com.weltavan.niumowang.show.widget.calendar.MTLCommonWeekdayCalendarViewPager;

public final class ShowActivityCalendarShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ContainerLayout;

  @NonNull
  public final ResolveDrawerLayout bodyLayout;

  @NonNull
  public final RecyclerView mainView;

  @NonNull
  public final MTLCommonMonthCalendarViewPager showCalendar;

  @NonNull
  public final MTLCommonWeekdayCalendarViewPager showCalendarWeekday;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MFTitleView titleView;

  private ShowActivityCalendarShowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ContainerLayout, @NonNull ResolveDrawerLayout bodyLayout,
      @NonNull RecyclerView mainView, @NonNull MTLCommonMonthCalendarViewPager showCalendar,
      @NonNull MTLCommonWeekdayCalendarViewPager showCalendarWeekday,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull MFTitleView titleView) {
    this.rootView = rootView;
    this.ContainerLayout = ContainerLayout;
    this.bodyLayout = bodyLayout;
    this.mainView = mainView;
    this.showCalendar = showCalendar;
    this.showCalendarWeekday = showCalendarWeekday;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowActivityCalendarShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowActivityCalendarShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent to inflate only so the root's layout params are generated against it.
    // Attachment is done separately below, which is why parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.show_activity_calendar_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowActivityCalendarShowBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so when a lookup fails and the block is left, the
    // code after the block can name exactly that missing view.
    int id;
    missingId:
    {
      id = R.id.ContainerLayout;
      // findViewById searches the whole subtree under rootView, so these views may sit at any
      // depth, not only as direct children.
      RelativeLayout ContainerLayout = rootView.findViewById(id);
      if (ContainerLayout == null) {
        break missingId;
      }

      id = R.id.bodyLayout;
      ResolveDrawerLayout bodyLayout = rootView.findViewById(id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.mainView;
      RecyclerView mainView = rootView.findViewById(id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.show_calendar;
      MTLCommonMonthCalendarViewPager showCalendar = rootView.findViewById(id);
      if (showCalendar == null) {
        break missingId;
      }

      id = R.id.show_calendar_weekday;
      MTLCommonWeekdayCalendarViewPager showCalendarWeekday = rootView.findViewById(id);
      if (showCalendarWeekday == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      MFTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast assumes the layout's root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ShowActivityCalendarShowBinding((RelativeLayout) rootView, ContainerLayout,
          bodyLayout, mainView, showCalendar, showCalendarWeekday, swipeRefreshLayout, titleView);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the error message.
    // For example, a layout lacking titleView reports that view's ID name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
