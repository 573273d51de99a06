package com.weltavan.android.libview.calendar;

/**
 * Asked by a calendar page for the day selected across all pages, so each page can mark it.
 */
public interface OnDaySeletecdListener {
    YearMonthDay getSelectedDay();
}
