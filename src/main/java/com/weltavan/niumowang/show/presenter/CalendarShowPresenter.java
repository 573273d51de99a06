/*
 * Drives a calendar screen that lists shows starting from a chosen day. init reads the day from
 * the launching Intent, or falls back to today, and passes it to the view.
 * loadingData(YearMonthDay) turns that day into epoch milliseconds on the shared filterParam,
 * resets its offset and asks the model for the first page. The base refresh presenter then calls
 * initHandleData, which builds the adapter; its holders send taps to itemClickListener, which
 * opens the show detail screen and records tracking events. toCalendarShowActivity starts the
 * screen and writes the Intent extra that init reads.
 */
package com.weltavan.niumowang.show.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jaltebex.android.baseapp.presenter.OnViewHolderClickListener;
import com.jaltebex.android.baseapp.presenter.adapter.ICreateViewHolder;
import com.weltavan.android.baseapp.presenter.viewholder.IRecyclerViewHolder;
import com.weltavan.android.baseapp.presenter.viewholder.NoResultViewHolder;
import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.base.BaseBothEndRecyclerViewAdapter;
import com.weltavan.niumowang.app.base.NMWBothRefreshPresenter;
import com.weltavan.niumowang.app.base.adapter.NMWSingleTypeRecyclerAdapter;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.SiteEn;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper;
import com.weltavan.niumowang.show.contract.CalendarShowModel;
import com.weltavan.niumowang.show.entity.internal.ShowFilterParam;
import com.weltavan.niumowang.show.model.impl.CalendarShowModelImpl;
import com.weltavan.niumowang.show.presenter.viewholder.NoShowResultViewHolder;
import com.weltavan.niumowang.show.presenter.viewholder.ShowViewHolder;
import com.weltavan.niumowang.show.showdetail.ShowDetailNavigator;
import com.weltavan.niumowang.show.track.DataStatisticConstants;
import com.weltavan.niumowang.show.view.CalendarShowView;
import com.weltavan.niumowang.show.view.ui.CalendarShowActivity;

import java.util.Calendar;

public class CalendarShowPresenter extends NMWBothRefreshPresenter<CalendarShowView, CalendarShowModel, ShowEn> {
    public static final String TAG = "CalendarShowPresenter";
    /**
     * Built in initHandleData and handed to the base class through
     * getBaseBothEndRecyclerViewAdapter; it is null until the first page arrives.
     */
    NMWSingleTypeRecyclerAdapter<ShowEn> adapter;
    /**
     * Set by init; stays null if init receives a null Intent.
     */
    YearMonthDay selectedDay = null;

    /**
     * One instance is shared by every ShowViewHolder the adapter creates.
     */
    private OnViewHolderClickListener<ShowEn> itemClickListener = new OnViewHolderClickListener<ShowEn>() {
        @Override
        public void onViewHolderClick(View view, ShowEn showEn) {
            // A null item is logged and ignored, so no navigation or tracking happens for it.
            if (showEn == null) {
                LogUtils.e(TAG, "showEn is error");
                return;
            }

            Activity activity = uiView.getActivity();
            // The calendar-list entrance is registered first, then the detail screen opens by show
            // OID, then the click is recorded with the CALENDAR_SHOW marketing type.
            ShowTrackHelper.registerShowEntranceProperties(uiView.getActivity(), "日历列表");
            ShowDetailNavigator.openShowDetailActivity(activity, showEn.getShowOID());

            ShowTrackHelper.trackClickMarketShow(getApplicationContext(), showEn, DataStatisticConstants.MARKTING_TYPE.CALENDAR_SHOW);
        }
    };

    /**
     * Both result handlers only defer to the base class.
     */
    @Override
    protected void handleLoadingDataWhenFailure(int code, String message) {
        super.handleLoadingDataWhenFailure(code, message);
    }

    @Override
    protected void handleLoadingDataWhenSuccess(BaseListEn<ShowEn> listEn) {
        super.handleLoadingDataWhenSuccess(listEn);
    }

    /**
     * Request parameters for the calendar listing; loadingData(YearMonthDay) is the only place
     * that sets fromTime.
     */
    class FilterParam extends ShowFilterParam {
        long fromTime;

        @Override
        public String getParams() {
            // Sends the start day as epoch milliseconds; if no day has been loaded yet, fromTime
            // is still 0 and this yields fromDate=0.
            return "fromDate=" + fromTime;
        }

        @Override
        public String generateRequestUrl(SiteEn siteEn) {
            // Site and city OIDs come from the current site and paging comes from the inherited
            // offset and length, so offset 0 with length 20 would end the path in
            // &offset=0&length=20.
            String url = String.format("/pub/site/%s/calendarShow?siteCityOID=%s&offset=%s&length=%s", siteEn.getSiteOID(), siteEn.getSiteCityOID(), offset, length);
            return getUrl(BaseApiHelper.getShowUrl(url));
        }
    }

    /**
     * One instance is reused across loads, so offset and fromTime carry over from one page to the
     * next.
     */
    FilterParam filterParam = new FilterParam();

    public CalendarShowPresenter(CalendarShowView calendarShowView) {
        super(calendarShowView, new CalendarShowModelImpl(calendarShowView.getActivity()));
    }

    @Override
    protected NoResultViewHolder createNoResultViewHolder() {
        return NoShowResultViewHolder.createViewHolder(uiView.getActivity(), 257);
    }

    @Override
    public BaseBothEndRecyclerViewAdapter getBaseBothEndRecyclerViewAdapter() {
        return adapter;
    }

    @Override
    public BaseListEn getBaseListEn() {
        return model.getShowListEn();
    }

    @Override
    public BaseFilterParams getBaseFilterParams() {
        return filterParam;
    }

    @Override
    protected void initHandleData(BaseListEn<ShowEn> listEn) {
        // Built from the first page's data; each new holder gets the shared click listener and the
        // calendar-list entrance label.
        adapter = new NMWSingleTypeRecyclerAdapter<>(uiView.getActivity(), listEn.data, new ICreateViewHolder<IRecyclerViewHolder<ShowEn>>() {
            @Override
            public IRecyclerViewHolder<ShowEn> createViewHolder() {
                ShowViewHolder showHolder = new ShowViewHolder(uiView.getActivity());
                showHolder.setOnViewHolderClickListener(itemClickListener);
                showHolder.setShowEntrance("日历列表");
                return showHolder;
            }
        });

        setRecycleViewAdapter(adapter);
    }

    public void init(Intent intent) {
        if (intent != null) {
            // Same key that toCalendarShowActivity writes.
            selectedDay = (YearMonthDay) intent.getSerializableExtra("calendar:date");
            // A missing extra falls back to today; Calendar.MONTH is zero-based, so January is
            // stored as 0, which matches the Calendar.set call in loadingData(YearMonthDay).
            if (selectedDay == null) {
                Calendar calendar = Calendar.getInstance();
                selectedDay = new YearMonthDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            }
            uiView.initYearMonthDay(selectedDay);
        }
    }

    @Override
    public void loadingData() {
        // Sends whatever fromTime and offset filterParam currently holds, and the results come
        // back through the base class's response listener.
        model.loadingShows(filterParam, createResponseListener());
    }

    public void loadingData(YearMonthDay yearMonthDay) {
        // A null day is ignored and no request is made.
        if (yearMonthDay != null) {
            LogUtils.d(TAG, "loadingData:" + yearMonthDay);
            updateRefreshingStatus(true);
            Calendar calendar = Calendar.getInstance();
            // Calendar.set changes only the year, month and day, so the time of day stays at the
            // current clock time and the resulting milliseconds fall inside the chosen day.
            calendar.set(yearMonthDay.year, yearMonthDay.month, yearMonthDay.day);
            filterParam.fromTime = calendar.getTimeInMillis();

            // Resetting the offset makes this a fresh first-page load rather than an append to the
            // previous day's results.
            filterParam.resetOffset();
            loadingData();
        }
    }

    public static void toCalendarShowActivity(Context context, YearMonthDay yearMonthDay) {
        // A null context does nothing; a null day is still stored as the extra, and init then
        // defaults to today.
        if (context == null) return;
        Intent intent = new Intent(context, CalendarShowActivity.class);
        intent.putExtra("calendar:date", yearMonthDay);
        context.startActivity(intent);
    }
}
