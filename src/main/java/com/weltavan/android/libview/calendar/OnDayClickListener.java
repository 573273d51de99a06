package com.weltavan.android.libview.calendar;

/**
 * Told the day a calendar page's cell was tapped on.
 */
public interface OnDayClickListener {
    void onDayClick(int year, int month, int day);
}
