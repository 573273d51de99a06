/*
 * Generic callback that hands back a selected day of type T.
 */
package com.weltavan.niumowang.show.widget.calendar;

public interface OnSelectedDayListener<T> {
    void onSelectedDay(T day);
}
