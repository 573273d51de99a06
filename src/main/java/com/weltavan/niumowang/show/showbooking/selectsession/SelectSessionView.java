package com.weltavan.niumowang.show.showbooking.selectsession;

import androidx.annotation.Nullable;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.ShowSessionDate;
import com.weltavan.niumowang.app.entity.api.ShowSessionEn;
import com.weltavan.niumowang.app.entity.internal.IOrderItemPost;

import java.util.List;

/**
 * The old session-picking screen (SelectSessionActivity) as SelectSessionPresenter sees it.
 */
public interface SelectSessionView extends ICommonView {
    /**
     * The sessions of the chosen day; selectSessionEn may be null.
     */
    void notifyShowSessionChange(List<ShowSessionEn> sessionEns, ShowSessionEn selectSessionEn);

    void hideAndDisPlaySession(Boolean status);

    /**
     * The buy bar for the chosen session; isEmpty resets it.
     */
    void onSessionChanged(@Nullable IOrderItemPost orderItem, String overseaHostUrl, boolean isEmpty);

    void setDisplayCalendar(boolean isDisplayCalendar);

    void clearSessionChange();

    void disPlayConfirmOperateLayout(boolean isModifySession);

    /**
     * The days that have sessions, never empty; selectSessionDate may be null.
     */
    void initBuyDayList(ShowEn show, List<ShowSessionDate> sessionDates, ShowSessionDate selectSessionDate);
}
