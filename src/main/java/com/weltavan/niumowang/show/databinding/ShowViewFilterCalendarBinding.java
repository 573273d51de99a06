/*
 * Collects seventeen child views of the show_view_filter_calendar layout under a LinearLayout
 * root: one CalendarPickerView, twelve TextViews, two LinearLayouts and two plain Views. Inflating
 * creates the hierarchy and passes its root to bind. Bind checks each child in a fixed order and
 * builds the instance only when all of them are found. As a result, every binding that is returned
 * has all seventeen public fields set, and they cannot be reassigned afterwards.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.app.widgets.timessquare.CalendarPickerView;
import com.weltavan.niumowang.show.R;

public final class ShowViewFilterCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarPickerView calendarPickView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final LinearLayout dateLl;

  @NonNull
  public final TextView fiveTv;

  @NonNull
  public final TextView fourTv;

  /**
   * Typed as plain View, so a view of any class under this ID is accepted. The same applies to
   * lineTop.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView oneTv;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final TextView sevenTv;

  @NonNull
  public final TextView showMonthTv;

  @NonNull
  public final TextView showWeekTv;

  @NonNull
  public final TextView showWeekendTv;

  @NonNull
  public final TextView sixTv;

  @NonNull
  public final TextView threeTv;

  @NonNull
  public final TextView twoTv;

  /**
   * The parameter order must match the argument order in bind. Most parameters share the TextView
   * type, so swapping two would still compile but would point fields at the wrong views.
   */
  private ShowViewFilterCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarPickerView calendarPickView, @NonNull TextView confirmTv,
      @NonNull LinearLayout dateLl, @NonNull TextView fiveTv, @NonNull TextView fourTv,
      @NonNull View lineBottom, @NonNull View lineTop, @NonNull LinearLayout llContent,
      @NonNull TextView oneTv, @NonNull TextView resetTv, @NonNull TextView sevenTv,
      @NonNull TextView showMonthTv, @NonNull TextView showWeekTv, @NonNull TextView showWeekendTv,
      @NonNull TextView sixTv, @NonNull TextView threeTv, @NonNull TextView twoTv) {
    this.rootView = rootView;
    this.calendarPickView = calendarPickView;
    this.confirmTv = confirmTv;
    this.dateLl = dateLl;
    this.fiveTv = fiveTv;
    this.fourTv = fourTv;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.llContent = llContent;
    this.oneTv = oneTv;
    this.resetTv = resetTv;
    this.sevenTv = sevenTv;
    this.showMonthTv = showMonthTv;
    this.showWeekTv = showWeekTv;
    this.showWeekendTv = showWeekendTv;
    this.sixTv = sixTv;
    this.threeTv = threeTv;
    this.twoTv = twoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowViewFilterCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout_* attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowViewFilterCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only after inflation, so a null parent combined with attachToParent set to
    // true throws at addView.
    View root = inflater.inflate(R.layout.show_view_filter_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowViewFilterCalendarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // The seventeen lookups run in field order, from calendarPickView to twoTv. If a layout lacks
    // both oneTv and twoTv, only oneTv is reported, because it is checked first and the break
    // skips the rest.
    missingId: {
      id = R.id.calendarPickView;
      CalendarPickerView calendarPickView = ViewBindings.findChildViewById(rootView, id);
      if (calendarPickView == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.dateLl;
      LinearLayout dateLl = ViewBindings.findChildViewById(rootView, id);
      if (dateLl == null) {
        break missingId;
      }

      id = R.id.fiveTv;
      TextView fiveTv = ViewBindings.findChildViewById(rootView, id);
      if (fiveTv == null) {
        break missingId;
      }

      id = R.id.fourTv;
      TextView fourTv = ViewBindings.findChildViewById(rootView, id);
      if (fourTv == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.oneTv;
      TextView oneTv = ViewBindings.findChildViewById(rootView, id);
      if (oneTv == null) {
        break missingId;
      }

      id = R.id.resetTv;
      TextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.sevenTv;
      TextView sevenTv = ViewBindings.findChildViewById(rootView, id);
      if (sevenTv == null) {
        break missingId;
      }

      id = R.id.showMonthTv;
      TextView showMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (showMonthTv == null) {
        break missingId;
      }

      id = R.id.showWeekTv;
      TextView showWeekTv = ViewBindings.findChildViewById(rootView, id);
      if (showWeekTv == null) {
        break missingId;
      }

      id = R.id.showWeekendTv;
      TextView showWeekendTv = ViewBindings.findChildViewById(rootView, id);
      if (showWeekendTv == null) {
        break missingId;
      }

      id = R.id.sixTv;
      TextView sixTv = ViewBindings.findChildViewById(rootView, id);
      if (sixTv == null) {
        break missingId;
      }

      id = R.id.threeTv;
      TextView threeTv = ViewBindings.findChildViewById(rootView, id);
      if (threeTv == null) {
        break missingId;
      }

      id = R.id.twoTv;
      TextView twoTv = ViewBindings.findChildViewById(rootView, id);
      if (twoTv == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded, so the root cast happens after all children
      // are found.
      return new ShowViewFilterCalendarBinding((LinearLayout) rootView, calendarPickView,
          confirmTv, dateLl, fiveTv, fourTv, lineBottom, lineTop, llContent, oneTv, resetTv,
          sevenTv, showMonthTv, showWeekTv, showWeekendTv, sixTv, threeTv, twoTv);
    }
    // id still holds the ID whose lookup returned null. The message ends with its
    // package:type/name form, for example id/resetTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
