package com.weltavan.niumowang.app.widgets.timessquare;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltavan.niumowang.app.R;
import com.weltavan.niumowang.app.databinding.MonthBinding;

import java.util.Date;
import java.util.List;

/**
 * One month of the picker: its title over a grid of weeks. The day-name header row of the layout
 * stays hidden, as the screens that hold the picker show their own weekday header.
 */
public class MonthView extends LinearLayout {
  private TextView title;
  private CalendarGridView grid;
  private Listener listener;
  private DayViewAdapter dayViewAdapter;
  private List<List<MonthCellDescriptor>> weeks;

  public MonthView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  static MonthView create(ViewGroup parent, LayoutInflater inflater, DayViewAdapter adapter,
      Listener listener) {
    MonthBinding binding = MonthBinding.inflate(inflater, parent, false);
    MonthView view = binding.getRoot();
    view.grid = binding.calendarGrid;
    view.dayViewAdapter = adapter;
    view.listener = listener;
    // Like the date text, the title takes its look from a theme wrapper around this view alone.
    view.title = new TextView(new ContextThemeWrapper(view.getContext(), R.style.CalendarTitle));
    view.addView(view.title, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  void init(MonthDescriptor month, List<List<MonthCellDescriptor>> weeks) {
    Logr.d("Initializing MonthView (%s) with %d weeks", month.label, weeks.size());
    this.weeks = weeks;
    title.setText(month.label);
    for (int i = 0; i < weeks.size(); i++) {
      CalendarRowView row = grid.getWeekRow(i, dayViewAdapter);
      List<MonthCellDescriptor> week = weeks.get(i);
      for (int c = 0; c < week.size(); c++) {
        bindCell(row.getCell(c), week.get(c));
      }
    }
    grid.hideRowsFrom(weeks.size());
  }

  private void bindCell(CalendarCellView cell, final MonthCellDescriptor descriptor) {
    // Days of the neighbouring months keep their place in the week but show nothing.
    cell.setVisibility(descriptor.isCurrentMonth ? View.VISIBLE : View.INVISIBLE);
    cell.getDayOfMonthTextView().setText(Integer.toString(descriptor.value));
    cell.setEnabled(descriptor.isSelectable);
    cell.setSelected(descriptor.isSelected);
    cell.setToday(descriptor.isToday);
    cell.setRangeState(descriptor.rangeState);
    cell.setOnClickListener(!descriptor.isSelectable ? null : new OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.handleClick(descriptor);
      }
    });
  }

  /** Top of the week row holding this day, from the top of this view; 0 if it is not here. */
  int getDayTop(Date day) {
    for (int i = 0; i < weeks.size(); i++) {
      for (MonthCellDescriptor cell : weeks.get(i)) {
        if (cell.isCurrentMonth && cell.date.equals(day)) {
          return grid.getTop() + grid.getChildAt(i).getTop();
        }
      }
    }
    return 0;
  }

  interface Listener {
    void handleClick(MonthCellDescriptor cell);
  }
}
