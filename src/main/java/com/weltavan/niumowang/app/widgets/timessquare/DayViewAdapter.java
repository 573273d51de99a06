/*
 * Single-method hook that builds child views inside the CalendarCellView it receives.
 */
package com.weltavan.niumowang.app.widgets.timessquare;

public interface DayViewAdapter {
  void makeCellView(CalendarCellView parent);
}
