package com.weltavan.niumowang.app.widgets.timessquare;

import java.util.Date;

/**
 * What one day cell shows: its date (at the start of the day) and how it may be picked.
 */
class MonthCellDescriptor {
  final Date date;
  final int value;
  final boolean isCurrentMonth;
  final boolean isSelectable;
  final boolean isToday;
  final boolean isSelected;
  final RangeState rangeState;

  MonthCellDescriptor(Date date, int value, boolean isCurrentMonth, boolean isSelectable,
      boolean isToday, boolean isSelected, RangeState rangeState) {
    this.date = date;
    this.value = value;
    this.isCurrentMonth = isCurrentMonth;
    this.isSelectable = isSelectable;
    this.isToday = isToday;
    this.isSelected = isSelected;
    this.rangeState = rangeState;
  }
}
