package com.weltavan.niumowang.app.widgets.timessquare;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.weltavan.niumowang.app.R;

/**
 * One week: seven day cells side by side, each an equal share of the width.
 */
public class CalendarRowView extends LinearLayout {

  public CalendarRowView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Adds the seven cells, each built by the adapter. */
  void addCells(DayViewAdapter adapter) {
    for (int i = 0; i < 7; i++) {
      CalendarCellView cell = new CalendarCellView(getContext());
      cell.setBackgroundResource(R.drawable.calendar_bg_selector);
      adapter.makeCellView(cell);
      addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }
  }

  CalendarCellView getCell(int dayIndex) {
    return (CalendarCellView) getChildAt(dayIndex);
  }
}
