/*
 * Holds the show-buy screen's session and seat-plan state and loads both over the network. Loaded
 * sessions are stored first. initEnsureSelectedShowSession then turns them into an ordered
 * date-to-session map and picks a selected date and session. The date lookups and
 * setSeletedYearMonthDay all read that map, so it must be rebuilt after each session load. Seat
 * plans are fetched and passed straight to the caller, which stores them back with
 * setSeatPlanList.
 */
package com.weltavan.niumowang.show.showbuy.vm;

import android.content.Context;

import androidx.annotation.Nullable;

import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.entity.api.SeatPlanEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.ShowSessionGrabEn;
import com.weltavan.niumowang.show.common.data.api.ShowApi;
import com.weltavan.niumowang.show.common.data.api.entity.GrabSessionResultEn;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BuyModel extends NMWModel implements IBuyModel {

    /**
     * One client instance serves both the session and the seat-plan requests.
     */
    private final MFHttpNet httpNet = new MFHttpNet(null);
    List<ShowSessionGrabEn> showSessionEns;
    List<SeatPlanEn> seatPlans;
    ShowSessionGrabEn selectedShowSessionEn = null;
    YearMonthDay selectedYearMonthDay = null;
    String seatplanUrl = null;
    /**
     * Keys are built from each session's show time in list order, so iteration follows the
     * server's order; a session under an equal key replaces the earlier one.
     */
    final Map<YearMonthDay, ShowSessionGrabEn> showSessionEnMap = new LinkedHashMap<>();
    /**
     * Date the user picked; only initEnsureSelectedShowSession reads it, so it must be set before
     * that call.
     */
    YearMonthDay mUserChoseYMD = null;

    public BuyModel(Context context) {
        super(context);
    }

    //loading
    @Override
    public void loadingShowSessions(ShowEn showEn, String showId, MFRespListener<List<ShowSessionGrabEn>> responseListener) {
        // A null show sends a null order decision to the endpoint.
        String orderDecision = showEn != null ? showEn.localOrderDecision : null;
        ShowApi.INSTANCE.loadGrabSessionList(httpNet, showId, orderDecision, new MFRespListener<GrabSessionResultEn>() {
            @Override
            public void onSuccess(@Nullable GrabSessionResultEn showSessionEns) throws Throwable {
                // A missing response or result clears both the sessions and the seat-plan URL, so
                // data from an earlier load is not kept.
                if (showSessionEns != null && showSessionEns.getResult() != null) {
                    BuyModel.this.showSessionEns = showSessionEns.getResult().getData();
                    seatplanUrl = showSessionEns.getResult().getSeatPlanURL();
                } else {
                    BuyModel.this.showSessionEns = null;
                    seatplanUrl = null;
                }

                // The caller always gets a non-null list, empty when nothing was loaded.
                responseListener.onSuccess(BuyModel.this.showSessionEns == null ? new ArrayList<>() : BuyModel.this.showSessionEns);
            }

            @Override
            public void onFailure(int errorCode, @Nullable String errorMsg, @Nullable Throwable error) throws Throwable {
                // Runs the base listener's failure handling before passing the same error to the
                // caller.
                super.onFailure(errorCode, errorMsg, error);
                responseListener.onFailure(errorCode, errorMsg, error);
            }
        });
    }

    @Override
    public List<SeatPlanEn> getSeatPlans() {
        return seatPlans;
    }

    /**
     * Not part of IBuyModel; returns the session picked by the last selection step, possibly null.
     */
    public ShowSessionGrabEn getDefaultSession() {
        return selectedShowSessionEn;
    }

    @Override
    public YearMonthDay initEnsureSelectedShowSession() {
        // The map is emptied before the emptiness check, so an empty or null session list leaves
        // no dates and returns null.
        showSessionEnMap.clear();
        if (ArrayUtils.isEmpty(showSessionEns)) return null;
        selectedYearMonthDay = null;
        selectedShowSessionEn = null;
        YearMonthDay canBuyYearMonthDay = null;
        YearMonthDay usedYearMonthDay = null;
        for (int iIndex = 0; iIndex < showSessionEns.size(); iIndex++) {
            ShowSessionGrabEn showSessionEn = showSessionEns.get(iIndex);
            if (showSessionEn != null) {
                YearMonthDay tempYMD = new YearMonthDay(showSessionEn.getShowTimeLong());
                //用户选择的日期且可用的场次
                if (tempYMD.equalsYearMonthDay(mUserChoseYMD) && showSessionEn.available) {
                    selectedShowSessionEn = showSessionEn;
                    selectedYearMonthDay = tempYMD;
                }
                // Keeps overwriting, so this ends as the date of the last available session with a
                // non-empty seat plan.
                if (showSessionEn.available && showSessionEn.getSeatPlan() != null && showSessionEn.getSeatPlan().size() > 0) {
                    canBuyYearMonthDay = tempYMD;
                }
                if (showSessionEn.isAvaliable() && usedYearMonthDay == null) {//可用的
                    usedYearMonthDay = tempYMD;
                }
                showSessionEn.isSelect = false;//初始设置为false;
                showSessionEnMap.put(tempYMD, showSessionEn);
            }
        }
        // Priority is the user's date, then the last session with seats (A), then the first
        // isAvaliable() session (B). For example, with no user date, s1 passing isAvaliable() and
        // s2 and s3 available with seat plans, A is s3's date and wins over s1's.
        if (selectedYearMonthDay == null) {
            selectedYearMonthDay = canBuyYearMonthDay;//有票的可用场中最后一场A
            if (selectedYearMonthDay == null) {
                selectedYearMonthDay = usedYearMonthDay;//不一定有票的可用场中第一场B
            }
        }
        // When the user's date matched, the session is already set; otherwise it is looked up
        // under the fallback date.
        if (selectedShowSessionEn == null) {
            if (selectedYearMonthDay != null) {
                //对应的可用场
                selectedShowSessionEn = showSessionEnMap.get(selectedYearMonthDay);//A||B
            }
        }

        // Only the chosen session keeps isSelect true after the loop reset every session to false.
        if (selectedShowSessionEn != null) {
            selectedShowSessionEn.isSelect = true;
        }
        return selectedYearMonthDay;
    }

    @Override
    public void setSeletedYearMonthDay(YearMonthDay selectedYearMonthDay) {
        this.selectedYearMonthDay = selectedYearMonthDay;
        // Gives a null session for a date that is not a map key.
        selectedShowSessionEn = getShowSessionByYearMonthDay(selectedYearMonthDay);
    }

    @Override
    public void setUserChoseYearMonthDay(YearMonthDay userChoseYMD) {
        this.mUserChoseYMD = userChoseYMD;
    }

    @Override
    public void setSeatPlanList(List<SeatPlanEn> seatPlans) {
        this.seatPlans = seatPlans;
    }

    //loading
    @Override
    public void loadingSeatPlans(ShowEn showEn, String showId, MFRespListener<ArrayList<SeatPlanEn>> responseListener) {
        String orderDecision = showEn != null ? showEn.localOrderDecision : null;
        // The result is not stored here; the caller hands it back through setSeatPlanList.
        ShowApi.INSTANCE.loadGrabPlanList(httpNet, showId, orderDecision, responseListener);
    }

    @Override
    public List<YearMonthDay> getYearMonthDayByShowSessions() {
        // Dates come in map insertion order, which is session list order.
        return ArrayUtils.convertSetToList(showSessionEnMap.keySet());
    }

    @Override
    public ShowSessionGrabEn getShowSessionByYearMonthDay(YearMonthDay yearMonthDay) {
        return showSessionEnMap.get(yearMonthDay);
    }

    @Override
    public List<YearMonthDay> getEqualDayYearMonthDayByYearMonthDay(YearMonthDay yearMonthDay) {
        List<YearMonthDay> yearMonthDays = new ArrayList<>();
        // Collects every map key on the same day as the argument, in insertion order; a null
        // argument throws.
        for (YearMonthDay ymd : showSessionEnMap.keySet())//所有场次
        {
            if (yearMonthDay.equalsYearMonthDay(ymd)) {
                yearMonthDays.add(ymd);
            }
        }
        return yearMonthDays;
    }

    @Override
    public String getSeatPlanUrl() {
        return seatplanUrl;
    }

    @Override
    public YearMonthDay getFirstAvaliableYearMonthDayOrElseFristDay(List<YearMonthDay> yearMonthDays) {
        // Returns the first date whose session is available, else the first date; each date must
        // be a map key, or the lookup yields null and throws.
        if (ArrayUtils.isEmpty(yearMonthDays)) {
            return null;
        }
        for (YearMonthDay yearMonthDay : yearMonthDays) {
            if (showSessionEnMap.get(yearMonthDay).available) {
                return yearMonthDay;
            }
        }
        return yearMonthDays.get(0);
    }

    @Override
    public YearMonthDay getSelectedYearMonthDay() {
        return selectedYearMonthDay;
    }
}
