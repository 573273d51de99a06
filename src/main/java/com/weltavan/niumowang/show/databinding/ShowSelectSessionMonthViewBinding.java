/*
 * Binds the month view layout, a LinearLayout root holding an MTLCommonMonthCalendarViewPager and
 * a RecyclerView, to final fields. Both inflate overloads end in bind, which looks up the two
 * children by id in declaration order. It builds the binding only if both exist.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.widget.calendar.MTLCommonMonthCalendarViewPager;

public final class ShowSelectSessionMonthViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTLCommonMonthCalendarViewPager monthCalendar;

  @NonNull
  public final RecyclerView monthRecyclerView;

  private ShowSelectSessionMonthViewBinding(@NonNull LinearLayout rootView,
      @NonNull MTLCommonMonthCalendarViewPager monthCalendar,
      @NonNull RecyclerView monthRecyclerView) {
    this.rootView = rootView;
    this.monthCalendar = monthCalendar;
    this.monthRecyclerView = monthRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSelectSessionMonthViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSelectSessionMonthViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the inflated root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.show_select_session_month_view, parent, false);
    if (attachToParent) {
      // Throws on a null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSelectSessionMonthViewBinding bind(@NonNull View rootView) {
    // id holds the first required child that is missing, for the error message.
    int id;
    // A break leaves id on the child that failed; with monthCalendar missing, monthRecyclerView is
    // never looked up and the message names monthCalendar.
    missingId: {
      id = R.id.monthCalendar;
      MTLCommonMonthCalendarViewPager monthCalendar = ViewBindings.findChildViewById(rootView, id);
      if (monthCalendar == null) {
        break missingId;
      }

      id = R.id.monthRecyclerView;
      RecyclerView monthRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (monthRecyclerView == null) {
        break missingId;
      }

      return new ShowSelectSessionMonthViewBinding((LinearLayout) rootView, monthCalendar,
          monthRecyclerView);
    }
    // Reached only after a break; turns the failed id into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
