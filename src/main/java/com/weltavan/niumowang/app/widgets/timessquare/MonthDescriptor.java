package com.weltavan.niumowang.app.widgets.timessquare;

import java.util.Date;

/**
 * One month of the list: its first day and the title shown above its weeks.
 */
class MonthDescriptor {
  final int year;
  /** Zero-based, as Calendar.MONTH. */
  final int month;
  final Date firstDay;
  final String label;

  MonthDescriptor(int year, int month, Date firstDay, String label) {
    this.year = year;
    this.month = month;
    this.firstDay = firstDay;
    this.label = label;
  }
}
