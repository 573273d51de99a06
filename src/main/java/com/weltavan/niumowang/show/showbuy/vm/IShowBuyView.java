/*
 * Declares what the show-buy view must provide on top of ICommonView: building the day list,
 * listing show times, refreshing or attaching seat-plan lists, and toggling the seat-view button
 * and random-seat notice. No implementation is shown.
 */
package com.weltavan.niumowang.show.showbuy.vm;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.niumowang.app.entity.api.SeatPlanEn;
import com.weltavan.niumowang.app.entity.api.ShowSessionGrabEn;

import java.util.List;

public interface IShowBuyView extends ICommonView {

    void initBuyDayList(List<ShowSessionGrabEn> sessionGrabs, List<YearMonthDay> yearMonthDays, YearMonthDay showSessionYMD);

    void displayLookSeatButtom();

    void setRandomSeatNotifyVisible(boolean notifyVisible);

    void notifyShowTime(List<ShowSessionGrabEn> sessionEns, ShowSessionGrabEn defaultSessionEn);

    void refreshSeatplanView(ShowSessionGrabEn sessionGrabEn,List<SeatPlanEn> seatPlanEnList);

    void setSeatplanAdapter(ShowSessionGrabEn showSessionGrabEn, RecyclerView.Adapter adapter);
}
