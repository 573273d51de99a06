/*
 * Shows a full-screen dialog for choosing a date filter, with a range calendar from now to two
 * years ahead plus week, month and weekend shortcuts. The caller passes a CalendarEn through show,
 * and each interaction edits that same object. It holds a date list and a cheIndex, where 0 means
 * a hand-picked range or none, 1 the week, 2 the month and 3 the weekend shortcut. Confirm copies
 * the calendar's current selection into the object and hands it to the registered listener.
 * getFilterName turns the same object into a label for display.
 */
package com.weltavan.niumowang.show.view.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.weltavan.android.libview.utils.ArrayUtils;
import com.weltavan.niumowang.app.entity.CalendarEn;
import com.weltavan.niumowang.app.widgets.timessquare.CalendarPickerView;
import com.weltavan.niumowang.show.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ShowCalendarFragment extends DialogFragment implements DialogInterface.OnShowListener {
    private static final String TAG = "ShowCalendarFragment";
    private TextView mShowWeekTv;
    private TextView mShowMonthTv;
    private TextView mShowWeekendTv;
    private View resetTv;
    private CalendarPickerView calendarMtl;
    /**
     * Set only by show and never null after it; onViewCreated reads it without checks, so the
     * dialog must be opened through show(FragmentManager, CalendarEn).
     */
    private CalendarEn mCalendarEn;
    /**
     * Kept from init so the shortcuts can push new selections into the picker after it has been
     * set up.
     */
    private CalendarPickerView.FluentInitializer mFluentInitializer;
    private OnFilterDateListener mOnFilterDateListener;

    public static ShowCalendarFragment newInstance(){
        return new ShowCalendarFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_ShowScaleTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       return inflater.inflate(R.layout.show_calendar_picker, container, false);
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        calendarMtl = (CalendarPickerView) view.findViewById(R.id.calendarPickView);
        mShowWeekTv = (TextView) view.findViewById(R.id.showWeekTv);
        mShowMonthTv = (TextView) view.findViewById(R.id.showMonthTv);
        mShowWeekendTv = (TextView) view.findViewById(R.id.showWeekendTv);
        resetTv = view.findViewById(R.id.resetTv);

        // A tap on the root view outside the inner controls closes the dialog.
        // dismissAllowingStateLoss avoids the exception a plain dismiss would throw after state
        // has been saved.
        view.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // A manual pick drops the active shortcut and copies the picker's whole selection into the
        // shared object, then enables reset.
        calendarMtl.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                resetShowFilterStatus();
                mCalendarEn.setDates(calendarMtl.getSelectedDates());
                resetTv.setEnabled(true);
            }

            @Override
            public void onDateUnselected(Date date) {
            }
        });

        resetTv.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                resetShowFilterStatus();
                // Empties the existing list in place, so the caller's CalendarEn holds no dates
                // even before confirm.
                mCalendarEn.getDates().clear();
                resetTv.setEnabled(false);
                calendarMtl.clearSelectedDates();
                //跳回到当前月
                calendarMtl.scrollToDate(Calendar.getInstance().getTime());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        view.findViewById(R.id.confirmTv).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing except track the click, and the dialog
                // stays open.
                if (mOnFilterDateListener != null) {
                    mCalendarEn.setDates(calendarMtl.getSelectedDates());

                    int preCheIndex = mCalendarEn.getCheIndex();
                    mCalendarEn.setCheIndex(preCheIndex);
                    mOnFilterDateListener.onFilterDateChanged(mCalendarEn);
                    dismissAllowingStateLoss();
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The selectable range ends two years from now. RANGE mode makes the picker take a start
        // day and an end day.
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 2);

        mFluentInitializer = calendarMtl.init(new Date(), nextYear.getTime())
                .inMode(CalendarPickerView.SelectionMode.RANGE);
        // Must follow init, because it applies the restored selection through mFluentInitializer.
        initSelectedDates();

        mShowWeekTv.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                resetShowFilterStatus();
                calendarMtl.clearSelectedDates();
                resetTv.setEnabled(true);

                mShowWeekTv.setSelected(true);
                mCalendarEn.setCheIndex(1);

                //当前日期到下周日期 7 天
                Calendar choiceCalendar = Calendar.getInstance();
                mCalendarEn.getDates().clear();
                mCalendarEn.getDates().add(choiceCalendar.getTime());
                choiceCalendar.add(Calendar.DAY_OF_MONTH, 6);
                mCalendarEn.getDates().add(choiceCalendar.getTime());
                mFluentInitializer.withSelectedDates(mCalendarEn.getDates());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mShowMonthTv.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                resetShowFilterStatus();
                calendarMtl.clearSelectedDates();
                mCalendarEn.setCheIndex(2);
                resetTv.setEnabled(true);

                mShowMonthTv.setSelected(true);
                mCalendarEn.getDates().clear();

                //当前日期，进一个月后，退一天
                Calendar choiceCalendar = Calendar.getInstance();
                mCalendarEn.getDates().add(choiceCalendar.getTime());
                choiceCalendar.add(Calendar.MONTH, 1);
                choiceCalendar.add(Calendar.DAY_OF_MONTH, -1);
                mCalendarEn.getDates().add(choiceCalendar.getTime());

                mFluentInitializer.withSelectedDates(mCalendarEn.getDates());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });

        mShowWeekendTv.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                resetShowFilterStatus();
                calendarMtl.clearSelectedDates();
                resetTv.setEnabled(true);

                mShowWeekendTv.setSelected(true);
                mCalendarEn.setCheIndex(3);

                // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7. On Saturday the range is today
                // and tomorrow, and on Sunday just today. On any other day, adding 7 minus the day
                // reaches Saturday: Wednesday (4) plus 3 days is Saturday, and one more day gives
                // Sunday.
                Calendar choiceCalendar = Calendar.getInstance();
                int day = choiceCalendar.get(Calendar.DAY_OF_WEEK);

                mCalendarEn.getDates().clear();
                if (day == Calendar.SATURDAY) {
                    mCalendarEn.getDates().add(choiceCalendar.getTime());
                    choiceCalendar.add(Calendar.DAY_OF_MONTH, 1);
                    mCalendarEn.getDates().add(choiceCalendar.getTime());
                } else if (day == Calendar.SUNDAY) {
                    mCalendarEn.getDates().add(choiceCalendar.getTime());
                } else {
                    choiceCalendar.add(Calendar.DAY_OF_MONTH, 7 - day);
                    mCalendarEn.getDates().add(choiceCalendar.getTime());
                    choiceCalendar.add(Calendar.DAY_OF_MONTH, 1);
                    mCalendarEn.getDates().add(choiceCalendar.getTime());
                }

                mFluentInitializer.withSelectedDates(mCalendarEn.getDates());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Restores the picker from a previously confirmed filter. Only the first and last stored dates
     * are passed, as the start and end of a range, and a single date selects just that day. Reset
     * is enabled only when something is selected, and the stored cheIndex highlights its shortcut
     * again.
     */
    private void initSelectedDates() {
        List<Date> pregDates = mCalendarEn.getDates();
        if (!ArrayUtils.isEmpty(pregDates)) {
            List<Date> dates = new ArrayList<>();
            dates.add(pregDates.get(0));
            if (pregDates.size() > 1) {
                dates.add(pregDates.get(pregDates.size() - 1));
            }
            mFluentInitializer.withSelectedDates(dates);

            resetTv.setEnabled(true);
        } else {
            resetTv.setEnabled(false);
        }


        int preCheIndex = mCalendarEn.getCheIndex();
        if (preCheIndex == 1) {
            mShowWeekTv.setSelected(true);
        }

        if (preCheIndex == 2) {
            mShowMonthTv.setSelected(true);
        }

        if (preCheIndex == 3) {
            mShowWeekendTv.setSelected(true);
        }

    }

    /**
     * Clears all three shortcut highlights and marks the filter as hand-picked (0); callers that
     * apply a shortcut set a new index afterwards.
     */
    private void resetShowFilterStatus() {
        mShowWeekendTv.setSelected(false);
        mShowWeekTv.setSelected(false);
        mShowMonthTv.setSelected(false);
        mCalendarEn.setCheIndex(0);
    }

    /**
     * Makes the dialog window fill the screen and lets back or an outside touch cancel it. It also
     * registers this fragment so onShow runs once the dialog appears.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();

        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnShowListener(this);
    }

    /**
     * Stores the filter object before the base show, so it is in place when the view is created
     * later. A null argument is replaced by a new empty CalendarEn, which reaches the caller only
     * through the listener.
     */
    public void show(FragmentManager manager, CalendarEn calendarEn) {
        mCalendarEn = calendarEn;
        if (mCalendarEn == null) {
            mCalendarEn = new CalendarEn();
        }
        super.show(manager, TAG);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Runs after the dialog is shown, through the listener registered in onActivityCreated.
        calendarMtl.fixDialogDimens();
    }

    /**
     * Returns this fragment so the call can be chained with show.
     */
    public ShowCalendarFragment setOnFilterDateListener(OnFilterDateListener onFilterDateListener) {
        mOnFilterDateListener = onFilterDateListener;
        return ShowCalendarFragment.this;
    }

    public interface OnFilterDateListener {
        void onFilterDateChanged(CalendarEn calendarEn);
    }

    /**
     * Builds the label for a filter: null or an unknown index gives the all-time label, 1 to 3
     * give the shortcut names, and 0 shows the stored dates. For 0, a first date with month index
     * 2 and day 5 gives 3月5日. When more dates exist, the last one is appended after a dash. An
     * empty list falls back to the all-time label.
     */
    public static String getFilterName(CalendarEn calendarEn) {
        if (calendarEn == null) {
            return "全部时间";
        }

        switch (calendarEn.getCheIndex()) {
            case 1:
                return "一周内";
            case 2:
                return "一月内";
            case 3:
                return "本周末";
            case 0: {
                List<Date> dates = calendarEn.getDates();
                String s = "全部时间";
                if (!ArrayUtils.isEmpty(dates)) {
                    Date date = dates.get(0);
                    Calendar c = Calendar.getInstance();
                    c.setTime(date);
                    int month = c.get(Calendar.MONTH) + 1;
                    int day = c.get(Calendar.DAY_OF_MONTH);
                    s = month + "月" + day + "日";
                    if (dates.size() > 1) {
                        c.setTime(dates.get(dates.size() - 1));
                        int month2 = c.get(Calendar.MONTH) + 1;
                        int day2 = c.get(Calendar.DAY_OF_MONTH);
                        s += "-" + month2 + "月" + day2 + "日";
                    }
                }
                return s;
            }
            default:
                return "全部时间";
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        // The super call keeps normal fragment handling before the hidden state is passed to the
        // analytics helper; onResume and setUserVisibleHint below follow the same pattern.
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
