/*
 * Holds typed references to the views of the calendar filter layout, whose root is a LinearLayout:
 * month navigation buttons and a month label, a month calendar pager, and a radio group with four
 * day-range choices. The inflate overloads create the layout and pass its root to bind. bind looks
 * up each required child by id in a fixed order and either builds the binding or throws with the
 * first absent id. All fields are final and set once in the private constructor, so a binding
 * reflects the views found when bind ran.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.widget.calendar.MTLCommonMonthCalendarViewPager;

public final class ShowHomeFilterCalendarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton allDays;

  @NonNull
  public final MTLCommonMonthCalendarViewPager commonCalendarViewpager;

  @NonNull
  public final RadioGroup filterDayGroup;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout filterLayoutDay;

  @NonNull
  public final RadioButton monthIn;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final ImageButton nextMonth;

  @NonNull
  public final ImageButton preMonth;

  @NonNull
  public final RadioButton weekdays;

  @NonNull
  public final RadioButton weekdaysIn;

  private ShowHomeFilterCalendarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton allDays, @NonNull MTLCommonMonthCalendarViewPager commonCalendarViewpager,
      @NonNull RadioGroup filterDayGroup, @NonNull LinearLayout filterLayoutDay,
      @NonNull RadioButton monthIn, @NonNull TextView monthText, @NonNull ImageButton nextMonth,
      @NonNull ImageButton preMonth, @NonNull RadioButton weekdays,
      @NonNull RadioButton weekdaysIn) {
    this.rootView = rootView;
    this.allDays = allDays;
    this.commonCalendarViewpager = commonCalendarViewpager;
    this.filterDayGroup = filterDayGroup;
    this.filterLayoutDay = filterLayoutDay;
    this.monthIn = monthIn;
    this.monthText = monthText;
    this.nextMonth = nextMonth;
    this.preMonth = preMonth;
    this.weekdays = weekdays;
    this.weekdaysIn = weekdaysIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowHomeFilterCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowHomeFilterCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the call returns the layout's own root; a given parent
    // still supplies layout parameters, and attaching is done afterwards by addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.show_home_filter_calendar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowHomeFilterCalendarLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it holds exactly the id that was not
      // found; for example if monthText and nextMonth were both absent, the error names monthText
      // because it is checked first.
      id = R.id.allDays;
      RadioButton allDays = ViewBindings.findChildViewById(rootView, id);
      if (allDays == null) {
        break missingId;
      }

      id = R.id.common_calendar_viewpager;
      MTLCommonMonthCalendarViewPager commonCalendarViewpager = ViewBindings.findChildViewById(rootView, id);
      if (commonCalendarViewpager == null) {
        break missingId;
      }

      id = R.id.filterDayGroup;
      RadioGroup filterDayGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterDayGroup == null) {
        break missingId;
      }

      // The root doubles as filterLayoutDay with no lookup; a root that is not a LinearLayout
      // makes this cast throw ClassCastException instead of the missing-view error.
      LinearLayout filterLayoutDay = (LinearLayout) rootView;

      id = R.id.monthIn;
      RadioButton monthIn = ViewBindings.findChildViewById(rootView, id);
      if (monthIn == null) {
        break missingId;
      }

      id = R.id.monthText;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.nextMonth;
      ImageButton nextMonth = ViewBindings.findChildViewById(rootView, id);
      if (nextMonth == null) {
        break missingId;
      }

      id = R.id.preMonth;
      ImageButton preMonth = ViewBindings.findChildViewById(rootView, id);
      if (preMonth == null) {
        break missingId;
      }

      id = R.id.weekdays;
      RadioButton weekdays = ViewBindings.findChildViewById(rootView, id);
      if (weekdays == null) {
        break missingId;
      }

      id = R.id.weekdaysIn;
      RadioButton weekdaysIn = ViewBindings.findChildViewById(rootView, id);
      if (weekdaysIn == null) {
        break missingId;
      }

      return new ShowHomeFilterCalendarLayoutBinding((LinearLayout) rootView, allDays,
          commonCalendarViewpager, filterDayGroup, filterLayoutDay, monthIn, monthText, nextMonth,
          preMonth, weekdays, weekdaysIn);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
