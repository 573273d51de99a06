/*
 * Keeps one list of session days that feeds two adapters, a horizontal row and a four-column grid,
 * so both always show the same days and the same selection. initDayList replaces the list and
 * picks a day. select records that day, sets the year-month title, redraws both adapters, scrolls
 * the row to the day and only then reports it to the listener. The footer switches between the
 * grid and the row. Tapping an item in either list closes the grid first, then selects that day.
 */
package com.weltavan.niumowang.show.showbooking.selectsession.wrapper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.ShowSessionDate;
import com.weltavan.niumowang.show.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The old session screen's date picking: a row of the days that have sessions and, behind the
 * footer ("全部日期"), a grid of the same days. Picking a day in either reports it; opening the grid
 * reports that the session list is hidden until a day is picked there.
 */
public class SessionDateSelector {

    /**
     * selectDay gets isClickSelect true from item taps and false from initDayList.
     * hideSessionDateList is called only when the grid opens, never when it closes.
     */
    public interface OnDateSelectListener {
        void selectDay(YearMonthDay date, boolean isClickSelect);

        void hideSessionDateList();
    }

    private final Context context;
    private final TextView selectDayTitleTv;
    private final RecyclerView dayRecyclerView;
    private final RecyclerView calendarRecyclerView;
    private final View calendarFooter;
    private final ViewStub calendarViewStub;
    private final OnDateSelectListener listener;

    /**
     * Both adapters read their positions and counts from this one list, so after any change both
     * must be notified.
     */
    private final List<ShowSessionDate> sessionDates = new ArrayList<>();
    /**
     * Null only after initDayList receives no days. Highlighting compares items to it by
     * reference.
     */
    private ShowSessionDate selectDate;
    /**
     * True while the grid is shown and the row is hidden. It starts false to match the grid being
     * GONE.
     */
    private boolean calendarOpen;
    /**
     * Both adapters are the same class. The layout id chooses the item layout and also which view
     * ids onBindViewHolder looks up.
     */
    private final DateAdapter dayAdapter = new DateAdapter(R.layout.show_select_session_day_item);
    private final DateAdapter calendarAdapter = new DateAdapter(R.layout.show_select_session_calendar_day_item);

    public SessionDateSelector(Context context, TextView selectDayTitleTv, RecyclerView dayRecyclerView,
                               RecyclerView calendarRecyclerView, View calendarFooter, ViewStub calendarViewStub,
                               OnDateSelectListener listener) {
        this.context = context;
        this.selectDayTitleTv = selectDayTitleTv;
        this.dayRecyclerView = dayRecyclerView;
        this.calendarRecyclerView = calendarRecyclerView;
        this.calendarFooter = calendarFooter;
        this.calendarViewStub = calendarViewStub;
        this.listener = listener;
        dayRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        dayRecyclerView.setAdapter(dayAdapter);
        // Four columns, so for example 10 days fill three grid rows (4, 4, 2).
        calendarRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        calendarRecyclerView.setAdapter(calendarAdapter);
        calendarRecyclerView.setVisibility(View.GONE);
        // Each tap flips the current state, so the footer both opens and closes the grid.
        calendarFooter.setOnClickListener(v -> setCalendarOpen(!calendarOpen));
    }

    /**
     * Shows the days and selects selectSessionDate (or the first day), reported as not clicked.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void initDayList(ShowEn show, List<ShowSessionDate> dates, ShowSessionDate selectSessionDate) {
        sessionDates.clear();
        // A null list is treated like an empty one.
        if (dates != null) sessionDates.addAll(dates);
        // Every init starts with the grid closed and the row shown, whatever state was there
        // before.
        calendarOpen = false;
        calendarRecyclerView.setVisibility(View.GONE);
        dayRecyclerView.setVisibility(View.VISIBLE);
        // The footer shows only with two or more days. With one day the grid can never be opened.
        calendarFooter.setVisibility(sessionDates.size() > 1 ? View.VISIBLE : View.GONE);
        // With no days the selection is cleared and both lists are redrawn, but the listener is
        // not called.
        if (sessionDates.isEmpty()) {
            selectDate = null;
            dayAdapter.notifyDataSetChanged();
            calendarAdapter.notifyDataSetChanged();
            return;
        }
        // selectSessionDate is not checked against the list. A day that is not in the list is
        // still reported, but select finds no position to scroll to.
        select(selectSessionDate == null ? sessionDates.get(0) : selectSessionDate, false);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void select(ShowSessionDate date, boolean isClickSelect) {
        selectDate = date;
        YearMonthDay ymd = date.getDate();
        // The month is shown as month + 1, so a stored 0 appears as 1.
        selectDayTitleTv.setText(ymd.year + "年" + (ymd.month + 1) + "月");
        dayAdapter.notifyDataSetChanged();
        calendarAdapter.notifyDataSetChanged();
        // indexOf matches by equals, while the highlight in onBindViewHolder matches by reference.
        int position = sessionDates.indexOf(date);
        if (position >= 0) dayRecyclerView.scrollToPosition(position);
        listener.selectDay(ymd, isClickSelect);
    }

    private void setCalendarOpen(boolean open) {
        calendarOpen = open;
        calendarRecyclerView.setVisibility(open ? View.VISIBLE : View.GONE);
        dayRecyclerView.setVisibility(open ? View.GONE : View.VISIBLE);
        if (open) listener.hideSessionDateList();
    }

    private static String priceText(ShowSessionDate date) {
        // Checked in order: minimum price, then sale reminder, then out of stock, else blank. The
        // int cast drops any fractional part of the price.
        if (date.isShowMinPrice()) return "¥" + (int) date.getMinPrice() + "起";
        if (date.isReminder()) return "开售提醒";
        if (date.isLack()) return "缺货";
        return "";
    }

    private class DateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int layoutId;

        DateAdapter(int layoutId) {
            this.layoutId = layoutId;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
            // The holder is empty because the item views are looked up again on every bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ShowSessionDate date = sessionDates.get(position);
            View itemView = holder.itemView;
            boolean isDayRow = layoutId == R.layout.show_select_session_day_item;
            TextView dayTv = itemView.findViewById(isDayRow ? R.id.dayTv : R.id.day_tv);
            TextView weekTv = itemView.findViewById(isDayRow ? R.id.weekTv : R.id.week_tv);
            TextView priceTv = itemView.findViewById(isDayRow ? R.id.priceTv : R.id.price_tv);
            YearMonthDay ymd = date.getDate();
            dayTv.setText((ymd.month + 1) + "月" + ymd.day + "日");
            weekTv.setText(date.getWeekday());
            priceTv.setText(priceText(date));
            if (isDayRow) {
                // INVISIBLE keeps the indicator's space, so selected and unselected items keep the
                // same height.
                itemView.findViewById(R.id.indicatorLine).setVisibility(date == selectDate ? View.VISIBLE : View.INVISIBLE);
            }
            itemView.setSelected(date == selectDate);
            itemView.setOnClickListener(v -> {
                // Closing the grid first makes the row visible again before select scrolls it.
                if (calendarOpen) setCalendarOpen(false);
                select(date, true);
            });
        }

        @Override
        public int getItemCount() {
            return sessionDates.size();
        }
    }
}
