/*
 * Single-method hook handed a calendar cell view and a Date to act on.
 */
package com.weltavan.niumowang.app.widgets.timessquare;

import java.util.Date;

public interface CalendarCellDecorator {
  void decorate(CalendarCellView cellView, Date date);
}
