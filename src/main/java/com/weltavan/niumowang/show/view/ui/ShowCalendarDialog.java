/*
 * Full-screen dialog for picking the date filter of a show list. The user either picks a range on
 * a CalendarPickerView or taps a preset for a week, a month or a weekend. The incoming CalendarEn
 * is passed in the fragment arguments; onViewCreated reads it, wires the controls and then seeds
 * the picker from it. On confirm, the collected dates and the preset index (0 for a custom range,
 * 1 to 3 for the presets) are written back into the same CalendarEn and given to the listener.
 * getFilterName turns that CalendarEn into the label shown for the filter.
 */
package com.weltavan.niumowang.show.view.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.weltavan.android.libview.utils.ArrayUtils;
import com.weltavan.niumowang.app.base.NMWDialogFragment;
import com.weltavan.niumowang.app.entity.CalendarEn;
import com.weltavan.niumowang.app.widgets.timessquare.CalendarPickerView;
import com.weltavan.niumowang.show.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ShowCalendarDialog extends NMWDialogFragment implements DialogInterface.OnShowListener {

    public static String getFilterName(CalendarEn calendar) {
        if (null == calendar) {
            // A null calendar, or a preset index other than 0 to 3, gets the default label.
            return "全部时间";
        }

        String name = "全部时间";
        int cheIndex = calendar.getCheIndex();
        switch (cheIndex) {
            case 0:
                List<Date> dates = calendar.getDates();
                if (!ArrayUtils.isEmpty(dates)) {
                    Date start = dates.get(0);
                    Calendar startCalendar = Calendar.getInstance();
                    startCalendar.setTime(start);
                    // Calendar.MONTH is zero-based, so 1 is added. For example, dates of March 5
                    // and March 9 give "3月5日-3月9日", and a single date gives only the first part.
                    name = (startCalendar.get(Calendar.MONTH) + 1) + "月" + (startCalendar.get(Calendar.DAY_OF_MONTH)) + "日";
                    if (dates.size() > 1) {
                        Date end = dates.get(dates.size() - 1);
                        Calendar endCalendar = Calendar.getInstance();
                        endCalendar.setTime(end);
                        name += "-" + (endCalendar.get(Calendar.MONTH) + 1) + "月" + (endCalendar.get(Calendar.DAY_OF_MONTH)) + "日";
                    }
                }
                break;
            case 1:
                name = "一周内";
                break;
            case 2:
                name = "一月内";
                break;
            case 3:
                name = "本周末";
                break;
        }
        return name;
    }

    public ShowCalendarDialog setOnFilterDateListener(OnFilterDateListener filterDateListener) {
        this.filterListener = filterDateListener;
        return this;
    }

    /**
     * Collects the dates to apply on confirm, from either picker selections or a preset;
     * resetSelection empties it before each new choice.
     */
    private final List<Date> selectedDates = new ArrayList<>();
    private OnFilterDateListener filterListener;

    private int selectedType;
    private TextView weekendTextView;
    private TextView weekTextView;
    private TextView monthTextView;
    private View resetView;
    private LinearLayout contentLayout;
    private CalendarPickerView calendarView;
    private CalendarPickerView.FluentInitializer initializer;

    private CalendarEn calendarEn;


    private void applyInitialSelection() {
        Calendar calendar = Calendar.getInstance();
        // The picker covers today up to two years ahead, and a saved date outside that window
        // cannot be shown as selected.
        calendar.add(Calendar.YEAR, 2);

        Date startDate = new Date();
        Date endDate = calendar.getTime();
        initializer = calendarView.init(startDate, endDate).inMode(CalendarPickerView.SelectionMode.RANGE);

        List<Date> dates = calendarEn.getDates();
        if (!ArrayUtils.isEmpty(dates)) {
            ArrayList<Date> forSelectedDate = new ArrayList<>();
            Date start = dates.get(0);
            // A saved start date that is already past is replaced by today for the picker, and
            // today is also inserted at the front of the CalendarEn's dates.
            if (start.before(startDate) && start.before(endDate)) {
                forSelectedDate.add(startDate);
                calendarEn.addDate(0, startDate);
            } else if (start.after(startDate) && start.before(endDate)) {
                forSelectedDate.add(dates.get(0));
            } else {
                // A start date that is not strictly inside the window is removed from the
                // CalendarEn and not shown in the picker.
                calendarEn.remove(0);
            }
            if (dates.size() > 1) {
                Date end = dates.get(dates.size() - 1);
                if (end.after(startDate) && end.before(endDate)) {
                    forSelectedDate.add(end);
                } else {
                    calendarEn.remove(dates.size() - 1);
                }
            }
            // selectedDates is filled here as well, so confirming without touching anything
            // returns the seeded range.
            initializer.withSelectedDates(forSelectedDate);
            selectedDates.addAll(forSelectedDate);
            resetView.setEnabled(true);
        } else {
            resetView.setEnabled(false);
        }

        selectedType = calendarEn.getCheIndex();
        // Index 0, a custom range, has no button, so only the presets are highlighted.
        switch (calendarEn.getCheIndex()) {
            case 1:
                weekTextView.setSelected(true);
                break;
            case 2:
                monthTextView.setSelected(true);
                break;
            case 3:
                weekendTextView.setSelected(true);
                break;
        }
    }

    private void resetSelection() {
        weekendTextView.setSelected(false);
        weekTextView.setSelected(false);
        monthTextView.setSelected(false);
        // Type 0 marks a custom range, so any change made after this counts as a manual pick
        // unless a preset handler sets its own type afterwards.
        selectedType = 0;
        selectedDates.clear();
    }

    public static ShowCalendarDialog newInstance(@NonNull CalendarEn calendarEn) {
        ShowCalendarDialog showCalendarFragment = new ShowCalendarDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_calendar_key", calendarEn);
        showCalendarFragment.setArguments(bundle);
        return showCalendarFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // The window is widened to full screen here because the dialog exists by this point in the
        // fragment lifecycle; the tap-outside area is the fragment's root view, which dismisses
        // the dialog.
        Window window = dialog.getWindow();
        if (null != window) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnShowListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Dialog_ShowScaleTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.show_calendar_picker, container, false);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // The picker's sizes are fixed only after the dialog is showing, since this runs from the
        // show listener registered in onActivityCreated.
        calendarView.fixDialogDimens();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        contentLayout = view.findViewById(R.id.llContent);

        calendarView = view.findViewById(R.id.calendarPickView);

        weekTextView = view.findViewById(R.id.showWeekTv);
        monthTextView = view.findViewById(R.id.showMonthTv);
        weekendTextView = view.findViewById(R.id.showWeekendTv);

        resetView = view.findViewById(R.id.resetTv);
        Bundle bundle = getArguments();
        if (null == bundle) {
            // Without arguments there is no CalendarEn, so the method stops before wiring any
            // listeners or seeding the picker.
            return;
        }
        calendarEn = (CalendarEn) bundle.getSerializable("bundle_calendar_key");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // consumes taps on the content so they don't reach the dismissing root view
            }
        });
        calendarView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {

            @Override
            public void onDateSelected(Date date) {
                // A manual pick cancels any preset, then copies whatever range the picker now
                // holds.
                resetSelection();
                selectedDates.addAll(calendarView.getSelectedDates());
                resetView.setEnabled(true);
            }

            @Override
            public void onDateUnselected(Date date) {

            }
        });

        resetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSelection();
                resetView.setEnabled(false);
                calendarView.clearSelectedDates();
                // After clearing, the picker scrolls back to today, the first date it offers.
                calendarView.scrollToDate(Calendar.getInstance().getTime());
            }
        });
        view.findViewById(R.id.confirmTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, confirm neither writes back into calendarEn nor closes the
                // dialog.
                if (filterListener != null) {
                    calendarEn.setDates(selectedDates);
                    calendarEn.setCheIndex(selectedType);
                    filterListener.onFilterDate(calendarEn);
                    dismissAllowingStateLoss();
                }
            }
        });

        // This must run after the views and calendarEn are set, and it also creates initializer,
        // which the preset handlers below rely on.
        applyInitialSelection();

        weekTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSelection();
                calendarView.clearSelectedDates();
                resetView.setEnabled(true);
                weekTextView.setSelected(true);
                selectedType = 1;
                Calendar calendar = Calendar.getInstance();
                selectedDates.clear();
                // Today and six days later give a seven-day range, counting both ends.
                selectedDates.add(0, calendar.getTime());
                calendar.add(Calendar.DATE, 6);
                selectedDates.add(1, calendar.getTime());
                initializer.withSelectedDates(selectedDates);
            }
        });

        monthTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSelection();
                calendarView.clearSelectedDates();
                selectedType = 2;
                resetView.setEnabled(true);
                monthTextView.setSelected(true);
                selectedDates.clear();
                Calendar calendar = Calendar.getInstance();
                selectedDates.add(0, calendar.getTime());
                // For example, January 15 plus one month is February 15, and minus one day is
                // February 14, so the range ends the day before the same date next month.
                calendar.add(Calendar.MONTH, 1);
                calendar.add(Calendar.DATE, -1);
                selectedDates.add(1, calendar.getTime());
                initializer.withSelectedDates(selectedDates);
            }
        });
        weekendTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSelection();
                calendarView.clearSelectedDates();
                resetView.setEnabled(true);
                weekendTextView.setSelected(true);
                selectedType = 3;
                Calendar calendar = Calendar.getInstance();
                int week = calendar.get(Calendar.DAY_OF_WEEK);
                selectedDates.clear();
                // With Calendar.SUNDAY as 1 and SATURDAY as 7, a weekday moves forward by 7 minus
                // its value. For example, Wednesday (4) moves 3 days to Saturday, then Sunday is
                // added. On a Sunday only today is selected.
                if (week == Calendar.SATURDAY) {
                    selectedDates.add(0, calendar.getTime());
                    calendar.add(Calendar.DATE, 1);
                    selectedDates.add(1, calendar.getTime());
                } else if (week == Calendar.SUNDAY) {
                    selectedDates.add(0, calendar.getTime());
                } else {
                    int push = 7 - week;
                    calendar.add(Calendar.DATE, push);
                    selectedDates.add(0, calendar.getTime());
                    calendar.add(Calendar.DATE, 1);
                    selectedDates.add(1, calendar.getTime());
                }
                initializer.withSelectedDates(selectedDates);
            }
        });
    }

    public interface OnFilterDateListener {

        void onFilterDate(CalendarEn calendarEn);
    }

    public void show(FragmentManager manager) {
        // Returns early if this fragment is already attached, so it is never added to the
        // FragmentManager twice.
        if (isAdded()) {
            return;
        }
        show(manager, "ShowCalendarFragment");
    }
}
