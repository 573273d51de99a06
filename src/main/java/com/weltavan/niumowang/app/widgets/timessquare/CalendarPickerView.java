package com.weltavan.niumowang.app.widgets.timessquare;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A scrolling list of months from a first to a last day, in which days are picked. Start it with
 * {@link #init(Date, Date)}, then set the mode and any first selection on the returned
 * {@link FluentInitializer}. Days before the first or after the last day cannot be picked.
 * Dates are handled by day: whatever their time, they count as the start of their day.
 */
public class CalendarPickerView extends ListView {

  public enum SelectionMode {
    /** One day at a time; a tap moves it. */
    SINGLE,
    /** Any number of days; a tap picks or drops one. */
    MULTIPLE,
    /** A first and a last day and every day between; a tap after the first day ends the range. */
    RANGE
  }

  private final MonthAdapter adapter = new MonthAdapter();
  private final DayViewAdapter dayViewAdapter = new DefaultDayViewAdapter();
  private final DateFormat monthFormat = new SimpleDateFormat("yyyy年M月", Locale.CHINA);
  private final List<MonthDescriptor> months = new ArrayList<>();
  /** The picked days in order; in RANGE mode only the first day, or the first and last. */
  private final List<Date> selectedDays = new ArrayList<>();
  private SelectionMode selectionMode = SelectionMode.SINGLE;
  private Date minDay;
  private Date maxDay;
  private Date today;
  private OnDateSelectedListener dateListener;
  private boolean scrollSupportToDay;
  /** A day whose week row the next layout brings to the top. */
  private Date pendingScrollDay;

  private final MonthView.Listener cellClickListener = new MonthView.Listener() {
    @Override
    public void handleClick(MonthCellDescriptor cell) {
      boolean selected = toggle(cell.date);
      adapter.notifyDataSetChanged();
      if (dateListener != null) {
        if (selected) {
          dateListener.onDateSelected(cell.date);
        } else {
          dateListener.onDateUnselected(cell.date);
        }
      }
    }
  };

  public CalendarPickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setDivider(null);
    // Months are not list items to tap, their day cells take the taps: no list highlight.
    setSelector(android.R.color.transparent);
  }

  /**
   * Shows the months from minDate's to maxDate's, both days included and pickable, in SINGLE
   * mode with nothing picked.
   */
  public FluentInitializer init(Date minDate, Date maxDate) {
    minDay = startOfDay(minDate);
    maxDay = startOfDay(maxDate);
    today = startOfDay(new Date());
    selectionMode = SelectionMode.SINGLE;
    selectedDays.clear();
    months.clear();
    Calendar cal = Calendar.getInstance();
    cal.setTime(minDay);
    cal.set(Calendar.DAY_OF_MONTH, 1);
    while (!cal.getTime().after(maxDay)) {
      Date firstDay = cal.getTime();
      months.add(new MonthDescriptor(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), firstDay,
          monthFormat.format(firstDay)));
      cal.add(Calendar.MONTH, 1);
    }
    Logr.d("init: %d months from %s to %s", months.size(), minDay, maxDay);
    if (getAdapter() == null) {
      setAdapter(adapter);
    } else {
      adapter.notifyDataSetChanged();
    }
    return new FluentInitializer();
  }

  public class FluentInitializer {

    public FluentInitializer inMode(SelectionMode mode) {
      selectionMode = mode;
      selectedDays.clear();
      adapter.notifyDataSetChanged();
      return this;
    }

    /**
     * Picks these days as taps in this order would, without telling the listener, and scrolls
     * to the first picked day. Days outside the shown span are skipped.
     */
    public FluentInitializer withSelectedDates(Collection<Date> dates) {
      for (Date date : dates) {
        Date day = startOfDay(date);
        if (isSelectable(day)) {
          toggle(day);
        }
      }
      adapter.notifyDataSetChanged();
      if (!selectedDays.isEmpty()) {
        scrollToDate(selectedDays.get(0));
      }
      return this;
    }
  }

  public void setOnDateSelectedListener(OnDateSelectedListener listener) {
    dateListener = listener;
  }

  /** With this on, scrollToDate brings the day's own week to the top, not only its month. */
  public void setScrollSupportToDay(Boolean support) {
    scrollSupportToDay = Boolean.TRUE.equals(support);
  }

  /** The picked days in order, each at the start of its day; in RANGE mode every day of it. */
  public List<Date> getSelectedDates() {
    List<Date> dates = new ArrayList<>();
    if (selectionMode == SelectionMode.RANGE && selectedDays.size() == 2) {
      Calendar cal = Calendar.getInstance();
      cal.setTime(selectedDays.get(0));
      while (!cal.getTime().after(selectedDays.get(1))) {
        dates.add(cal.getTime());
        cal.add(Calendar.DATE, 1);
      }
    } else {
      dates.addAll(selectedDays);
    }
    return dates;
  }

  public void clearSelectedDates() {
    selectedDays.clear();
    adapter.notifyDataSetChanged();
  }

  /** Scrolls to the month holding this date; a date outside the shown months does nothing. */
  public void scrollToDate(Date date) {
    Date day = startOfDay(date);
    int index = monthIndexOf(day);
    if (index < 0) {
      return;
    }
    setSelection(index);
    pendingScrollDay = scrollSupportToDay ? day : null;
  }

  /**
   * Pins the picker's height, so a dialog holding it keeps one size while months of five and six
   * weeks scroll by. Before it has been measured, the height of a six-week month is taken: square
   * cells a seventh of the screen width, plus about a row for the title.
   */
  public void fixDialogDimens() {
    ViewGroup.LayoutParams params = getLayoutParams();
    params.height = getMeasuredHeight() > 0
        ? getMeasuredHeight() : getResources().getDisplayMetrics().widthPixels;
    setLayoutParams(params);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    if (pendingScrollDay == null) {
      return;
    }
    // The week's place is known only once its month has been laid out; the move itself waits
    // for this layout to end, as a layout asked for inside it would be dropped.
    final int index = monthIndexOf(pendingScrollDay);
    View month = getChildAt(index - getFirstVisiblePosition());
    if (month instanceof MonthView) {
      final int top = ((MonthView) month).getDayTop(pendingScrollDay);
      pendingScrollDay = null;
      post(new Runnable() {
        @Override
        public void run() {
          setSelectionFromTop(index, -top);
        }
      });
    }
  }

  /** Applies a tap on this day; false when it dropped a picked day. */
  private boolean toggle(Date day) {
    switch (selectionMode) {
      case MULTIPLE:
        if (selectedDays.remove(day)) {
          return false;
        }
        selectedDays.add(day);
        Collections.sort(selectedDays);
        return true;
      case RANGE:
        if (selectedDays.size() == 1 && day.after(selectedDays.get(0))) {
          selectedDays.add(day);
          return true;
        }
        // A first tap, a tap on or before the start, or one after a whole range starts anew.
        selectedDays.clear();
        selectedDays.add(day);
        return true;
      default:
        selectedDays.clear();
        selectedDays.add(day);
        return true;
    }
  }

  private boolean isSelectable(Date day) {
    return !day.before(minDay) && !day.after(maxDay);
  }

  private boolean isSelected(Date day) {
    if (selectionMode == SelectionMode.RANGE && selectedDays.size() == 2) {
      return !day.before(selectedDays.get(0)) && !day.after(selectedDays.get(1));
    }
    return selectedDays.contains(day);
  }

  private RangeState rangeStateOf(Date day) {
    if (selectionMode != SelectionMode.RANGE || selectedDays.size() != 2 || !isSelected(day)) {
      return RangeState.NONE;
    }
    if (day.equals(selectedDays.get(0))) {
      return RangeState.FIRST;
    }
    return day.equals(selectedDays.get(1)) ? RangeState.LAST : RangeState.MIDDLE;
  }

  private int monthIndexOf(Date day) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(day);
    for (int i = 0; i < months.size(); i++) {
      MonthDescriptor month = months.get(i);
      if (month.year == cal.get(Calendar.YEAR) && month.month == cal.get(Calendar.MONTH)) {
        return i;
      }
    }
    return -1;
  }

  /** The month's weeks, each of seven days, the first starting on the locale's first weekday. */
  private List<List<MonthCellDescriptor>> getMonthCells(MonthDescriptor month) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(month.firstDay);
    int offset = cal.get(Calendar.DAY_OF_WEEK) - cal.getFirstDayOfWeek();
    cal.add(Calendar.DATE, offset < 0 ? -(offset + 7) : -offset);
    int monthKey = month.year * 12 + month.month;
    List<List<MonthCellDescriptor>> weeks = new ArrayList<>();
    while (weeks.isEmpty() || cal.get(Calendar.YEAR) * 12 + cal.get(Calendar.MONTH) <= monthKey) {
      List<MonthCellDescriptor> week = new ArrayList<>();
      for (int i = 0; i < 7; i++) {
        Date day = cal.getTime();
        week.add(new MonthCellDescriptor(day, cal.get(Calendar.DAY_OF_MONTH),
            cal.get(Calendar.MONTH) == month.month, isSelectable(day), day.equals(today),
            isSelected(day), rangeStateOf(day)));
        cal.add(Calendar.DATE, 1);
      }
      weeks.add(week);
    }
    return weeks;
  }

  private static Date startOfDay(Date date) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);
    return cal.getTime();
  }

  private class MonthAdapter extends BaseAdapter {

    @Override
    public int getCount() {
      return months.size();
    }

    @Override
    public Object getItem(int position) {
      return months.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      MonthView monthView = (MonthView) convertView;
      if (monthView == null) {
        monthView = MonthView.create(parent, LayoutInflater.from(getContext()), dayViewAdapter,
            cellClickListener);
      }
      MonthDescriptor month = months.get(position);
      monthView.init(month, getMonthCells(month));
      return monthView;
    }
  }

  public interface OnDateSelectedListener {
    void onDateSelected(Date date);

    void onDateUnselected(Date date);
  }
}
