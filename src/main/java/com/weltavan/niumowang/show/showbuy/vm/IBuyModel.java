/*
 * Contract for the buy screen's model: asynchronous loaders for sessions and seat plans, plus
 * date-based lookups over the loaded sessions. initEnsureSelectedShowSession must follow each
 * session load, and the lookup and selection methods answer from the map it builds.
 */
package com.weltavan.niumowang.show.showbuy.vm;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.app.entity.api.SeatPlanEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.ShowSessionGrabEn;

import java.util.ArrayList;
import java.util.List;

public interface IBuyModel extends IBaseModel {

    void loadingShowSessions(ShowEn showEn, String showId, MFRespListener<List<ShowSessionGrabEn>> responseListener);

    /*根据场次列表建立日期映射并确定选中的场次（*selectedShowSessionEn*）：
        优先用户选择日期的可用场，其次有票的可用场，再次可用场
     */
    YearMonthDay initEnsureSelectedShowSession();

    List<SeatPlanEn> getSeatPlans();

    void setSeatPlanList(List<SeatPlanEn> seatPlanList);

    void loadingSeatPlans(ShowEn showEn, String showId, MFRespListener<ArrayList<SeatPlanEn>> responseListener);//异步加载票档

    /**
     * Sets the selected date and the session stored under it.
     */
    void setSeletedYearMonthDay(YearMonthDay seletedYearMonthDay);

    /**
     * Only takes effect at the next initEnsureSelectedShowSession call.
     */
    void setUserChoseYearMonthDay(YearMonthDay userChoseYMD);

    List<YearMonthDay> getYearMonthDayByShowSessions();//获取年月日

    ShowSessionGrabEn getShowSessionByYearMonthDay(YearMonthDay yearMonthDay);

    List<YearMonthDay> getEqualDayYearMonthDayByYearMonthDay(YearMonthDay yearMonthDay);

    String getSeatPlanUrl();

    /**
     * Returns null for an empty or null list.
     */
    YearMonthDay getFirstAvaliableYearMonthDayOrElseFristDay(List<YearMonthDay> yearMonthDay);

    YearMonthDay getSelectedYearMonthDay();

}
