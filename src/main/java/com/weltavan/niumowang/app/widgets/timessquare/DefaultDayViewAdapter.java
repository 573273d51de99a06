/*
 * Builds the default content of a calendar cell. It creates one TextView styled through a themed
 * context, adds it full-width and vertically centred, then registers it on the cell via
 * setDayOfMonthTextView.
 */
package com.weltavan.niumowang.app.widgets.timessquare;

import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.weltavan.niumowang.app.R;

public class DefaultDayViewAdapter implements DayViewAdapter {

  @Override
  public void makeCellView(CalendarCellView parent) {
    TextView dayOfMonthTextView =
        new TextView(new ContextThemeWrapper(parent.getContext(),
                R.style.CalendarCell_CalendarDate));
    // Takes its drawable state from the parent cell, so state-based styling follows the cell.
    dayOfMonthTextView.setDuplicateParentStateEnabled(true);

    parent.addView(dayOfMonthTextView,
        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
    parent.setDayOfMonthTextView(dayOfMonthTextView);
  }
}
