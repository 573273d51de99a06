package com.weltavan.niumowang.app.widgets.timessquare;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.weltavan.niumowang.app.databinding.WeekBinding;

/**
 * A month's weeks, one row each. Rows are made when a month first needs them and kept for
 * reuse, so a recycled month view only hides the rows a shorter month leaves over.
 */
public class CalendarGridView extends LinearLayout {

  public CalendarGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** The row at this index, made visible; missing rows are inflated and filled with cells. */
  CalendarRowView getWeekRow(int index, DayViewAdapter adapter) {
    while (getChildCount() <= index) {
      WeekBinding.inflate(LayoutInflater.from(getContext()), this, true).getRoot().addCells(adapter);
    }
    CalendarRowView row = (CalendarRowView) getChildAt(index);
    row.setVisibility(View.VISIBLE);
    return row;
  }

  /** Hides the rows from this index on. */
  void hideRowsFrom(int index) {
    for (int i = index; i < getChildCount(); i++) {
      getChildAt(i).setVisibility(View.GONE);
    }
  }
}
