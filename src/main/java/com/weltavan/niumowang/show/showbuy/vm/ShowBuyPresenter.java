/*
 * Runs the ticket-buying screen for the show passed in the launching intent. It loads the show's
 * sessions, picks an initial date and session, then loads that session's seat plans. It keeps the
 * chosen session, seat plan and count in one shared OrderItemPost, which the adapter and the
 * bottom operate layout both read. Data flows from model callbacks through refreshSeatPlan and
 * ensureSeatPlan into the views. initOperateLayout must run before any seat-plan result arrives,
 * because mOperateLayout is used without a null check. next goes to order confirmation or login,
 * and onActivityResult continues from there.
 */
package com.weltavan.niumowang.show.showbuy.vm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chenenyu.router.Router;
import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.module.MFAccountService;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.base.NMWPullRefreshPresenter;
import com.weltavan.niumowang.app.entity.api.SeatPlanEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.ShowSessionGrabEn;
import com.weltavan.niumowang.app.entity.internal.OrderItemPost;
import com.weltavan.niumowang.app.util.DialogUtil;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.common.helper.BuyHelper;
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper;
import com.weltavan.niumowang.show.showbuy.adapter.GrabSelectPlanAdapter;
import com.weltavan.niumowang.show.showbuy.view.ShowBuyOperateBottomLayout;

import java.util.ArrayList;
import java.util.List;

public class ShowBuyPresenter extends NMWPullRefreshPresenter<IShowBuyView, IBuyModel> {


    /**
     * Request codes that onActivityResult matches: 257 when returning from order confirmation, 260
     * when returning from login.
     */
    private static final int RESULT_ENSURE_ORDER = 257;
    private static final int RESULT_FOR_LOGIN = 260;
    /**
     * Order being built. It is created in init and stays null until then.
     */
    private OrderItemPost orderItemPost;
    /**
     * Reused list that setShowTimeUI clears and refills on every call before handing it to the
     * view.
     */
    private List<ShowSessionGrabEn> sessionTimeList = new ArrayList<>();
    /**
     * Only used here so onDestory can cancel its requests.
     */
    private MFHttpNet httpNet = new MFHttpNet(null);
    /**
     * Set by next before sending the user to login. It makes exactly one following loadingData
     * call return without loading, then clears itself.
     */
    private boolean unRefreshAfterLogin = false;
    /**
     * One adapter is shared across all sessions. refreshSeatPlan reinstalls its click listener
     * each time and swaps its items.
     */
    private GrabSelectPlanAdapter seatPlanAdapter = new GrabSelectPlanAdapter();

    public ShowBuyPresenter(IShowBuyView uiView) {
        super(uiView, new BuyModel(uiView.getActivity()));
    }

    private ShowBuyOperateBottomLayout mOperateLayout;

    /**
     * The callback routes the next button to next. The notice text is null while no seat plan is
     * chosen; otherwise the seat plan's limitation string is formatted into R.string.buy_notie.
     */
    public void initOperateLayout(ShowBuyOperateBottomLayout showBuyOperateBottomLayout) {
        showBuyOperateBottomLayout.setOnCallback(new ShowBuyOperateBottomLayout.Callback() {
            @Override
            public void nextBtnClick() {
                next();
            }

            @Nullable
            @Override
            public String getBuyCountNotifyText() {
                if (orderItemPost.getSeatPlanEn() == null) {
                    return null;
                }
                return String.format(uiView.getActivity().getResources().getString(R.string.buy_notie), orderItemPost.getSeatPlanEn().getLimitationStr());
            }

        });
        mOperateLayout = showBuyOperateBottomLayout;
    }

    public void init(Intent intent) {
        // If the "show:show" extra is absent, showEn is null and initViews hides the random-seat
        // notice.
        ShowEn showEn = (ShowEn) intent.getSerializableExtra("show:show");
        orderItemPost = new OrderItemPost(showEn);
        orderItemPost.setOrderItemFrom(0);
        initViews();
    }

    public String getShowName() {
        return orderItemPost.getShowName();
    }

    private void loadingShowSessionData() {
        setRefreshing(true);
        if (orderItemPost == null) {
            return;
        }
        model.loadingShowSessions(orderItemPost.getShowEn(), orderItemPost.getShowOID(), new MFRespListener<List<ShowSessionGrabEn>>() {
            @Override
            public void onSuccess(@Nullable List<ShowSessionGrabEn> showSessionEnList) throws Throwable {
                setRefreshing(false);
                // The look-seat button is shown only when the model holds a non-empty seat map
                // URL.
                if (!TextUtils.isEmpty(model.getSeatPlanUrl())) {
                    uiView.displayLookSeatButtom();
                }
                //确认场次
                YearMonthDay ensureSelectedShowSession = model.initEnsureSelectedShowSession();
                List<YearMonthDay> currentTimes = model.getYearMonthDayByShowSessions();
                ShowSessionGrabEn ensureSessionEn = model.getShowSessionByYearMonthDay(ensureSelectedShowSession);
                if (ensureSessionEn != null) {
                    // A session that arrives without seat plans gets them through an asynchronous
                    // fetch. One that arrives with plans has them stored in the model, so
                    // refreshSeatPlanStatus can update their buy count.
                    if (ArrayUtils.isEmpty(ensureSessionEn.getSeatPlan())) {
                        reloadSeatplans(ensureSessionEn);
                    } else {
                        model.setSeatPlanList(ensureSessionEn.getSeatPlan());
                    }
                }
                // The false flag marks this as the automatic initial pick, not a pick made from
                // the component.
                trackClickPickChooseSession(ensureSessionEn, false);
                refreshSeatPlan(ensureSessionEn, ensureSessionEn == null ? null : ensureSessionEn.getSeatPlan());
                setShowTimeUI(currentTimes, ensureSessionEn, ensureSelectedShowSession);
                uiView.initBuyDayList(showSessionEnList, currentTimes, ensureSelectedShowSession);
            }

            @Override
            public void onFailure(int code, @Nullable String msg, @Nullable Throwable throwable) throws Throwable {
                super.onFailure(code, msg, throwable);
                setRefreshing(false);
                // Code 556 additionally shows the limit dialog with the server message, after the
                // base failure handling.
                if (code == 556) {
                    DialogUtil.showLimitDialog(uiView.getContext(), msg, null);
                }
            }
        });
    }

    /**
     * Keeps the order of currentTimes and skips any date the model has no session for. Example:
     * three dates where the middle one has no session yield a two-item list.
     */
    private void setShowTimeUI(List<YearMonthDay> currentTimes, ShowSessionGrabEn ensureSessionEn, YearMonthDay ensureSelectedShowSession) {
        sessionTimeList.clear();
        for (YearMonthDay yearMonthDay : currentTimes) {
            ShowSessionGrabEn sessionEn = model.getShowSessionByYearMonthDay(yearMonthDay);
            if (sessionEn != null) {
                sessionTimeList.add(sessionEn);
            }
        }
        uiView.notifyShowTime(sessionTimeList, ensureSessionEn);
    }


    public void trackClickPickChooseSession(ShowSessionGrabEn showSessionEn, boolean isTrackFromComp) {
        ShowEn orderShowEn = orderItemPost.getShowEn();
        // Empty placeholder objects are substituted so the tracker never receives null.
        // orderItemPost itself must already be set.
        orderShowEn = orderShowEn != null ? orderShowEn : new ShowEn();
        showSessionEn = showSessionEn != null ? showSessionEn : new ShowSessionGrabEn();
        ShowTrackHelper.trackClickPickChoseSession(uiView.getActivity(), orderShowEn, showSessionEn, isTrackFromComp);
    }

    private void initViews() {
        if (orderItemPost.getShowEn() != null)
            uiView.setRandomSeatNotifyVisible(!orderItemPost.getShowEn().isPermanent);
        else
            uiView.setRandomSeatNotifyVisible(false);

    }

    @Override
    public void loadingData() {
        // Returns once while the user is away at login. onActivityResult then calls next instead
        // of reloading.
        if (unRefreshAfterLogin) {
            unRefreshAfterLogin = false;
            return;
        }
        setRefreshing(true);
        // If a session is already chosen on the order, only its seat plans are reloaded. Otherwise
        // the session list is loaded first. With no order at all, the spinner is stopped.
        if (orderItemPost != null && orderItemPost.getShowSessionEn() != null) {
            loadingSeatplans(orderItemPost.getShowSessionEn());
        } else if (orderItemPost != null) {
            loadingShowSessionData();
        } else {
            setRefreshing(false);
        }
    }


    private void refreshSeatPlan(ShowSessionGrabEn showSessionEn, List<SeatPlanEn> seatplanList) {
        // The session is recorded on the order even when it is null.
        orderItemPost.setShowSessionEn(showSessionEn);
        if (showSessionEn != null && seatplanList != null) {
            // Null or unavailable items are ignored. Tapping a different seat plan selects it and
            // tracks it as a click. Tapping the current one only tracks again.
            seatPlanAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                SeatPlanEn seatPlanEn1 = seatPlanAdapter.getItemOrNull(position);
                if (seatPlanEn1 == null) {
                    return;
                }
                if (!seatPlanEn1.isAvaliable()) {
                    return;
                }
                SeatPlanEn seatPlanEn = orderItemPost.getSeatPlanEn();
                if (seatPlanEn == null || !TextUtils.equals(seatPlanEn.seatPlanOID, seatPlanEn1.seatPlanOID)) {
                    ensureSeatPlan(seatPlanEn1, true);
                } else {
                    if (TextUtils.equals(seatPlanEn.seatPlanOID, seatPlanEn1.seatPlanOID)) {
                        ShowTrackHelper.trackClickSeatPlan(orderItemPost.getShowEn(), orderItemPost.getShowSessionEn(), seatPlanEn1, orderItemPost.getTicketEn(), true);
                    }
                }

            });
            uiView.setSeatplanAdapter(showSessionEn, seatPlanAdapter);
            uiView.refreshSeatplanView(showSessionEn, seatplanList);
            // The initial selection comes from BuyHelper, given the list, a count of 1 and the
            // previous selection. It is then applied without click tracking.
            SeatPlanEn seatPlanEn = BuyHelper.initSelectedBySeatPlan(seatplanList, 1, orderItemPost.getSeatPlanEn());
            seatPlanAdapter.setNowSeatPlan(seatPlanEn);
            seatPlanAdapter.setNewInstance(seatplanList);
            ensureSeatPlan(seatPlanEn, false);
        } else {
            // A null session or null list clears the chosen seat plan and the bottom layout.
            resetSeatPlans();
        }
    }

    /**
     * With ds true the user picked a new day. Picking the day already selected returns at once.
     * Otherwise the first available entry among that day's matches becomes selected and its seat
     * plans are reloaded. With ds false only the time list is redrawn for the model's current
     * selection, and nothing is loaded.
     */
    public void loadingDatasWithSelectedYearMonthDay(boolean ds, YearMonthDay ymd) {
        YearMonthDay oldYmd = model.getSelectedYearMonthDay();
        if (ds && oldYmd != null && ymd != null && oldYmd.equalsYearMonthDay(ymd)) {
            return;
        }
        List<YearMonthDay> equalMonths = model.getEqualDayYearMonthDayByYearMonthDay(ymd);
        if (ds) {
            ymd = model.getFirstAvaliableYearMonthDayOrElseFristDay(equalMonths);
            model.setSeletedYearMonthDay(ymd);
        } else {
            ymd = model.getSelectedYearMonthDay();
        }
        ShowSessionGrabEn ensureSessionEn = model.getShowSessionByYearMonthDay(ymd);
        trackClickPickChooseSession(ensureSessionEn, true);

        setShowTimeUI(equalMonths, ensureSessionEn, ymd);
        if (ds) {
            reloadSeatplans(ensureSessionEn);
        }
    }


    /**
     * Clears the chosen seat plan on the order and resets the bottom layout, which must already be
     * set.
     */
    private void resetSeatPlans() {
        orderItemPost.setSeatPlanEn(null);
        mOperateLayout.resetViews();
    }

    public void reloadSeatplans(ShowSessionGrabEn ensureSessionEn) {
        resetSeatPlans();
        loadingSeatplans(ensureSessionEn);
    }


    private void loadingSeatplans(ShowSessionGrabEn showSessionEn) {
        // Does nothing when there is no session or no order yet.
        if (showSessionEn == null || orderItemPost == null) return;
        setRefreshing(true);
        // Empties the adapter before the request, so plans of the previously selected session are
        // not shown meanwhile.
        seatPlanAdapter.setNewInstance(null);
        model.loadingSeatPlans(orderItemPost.getShowEn(), showSessionEn.getShowSessionOID(), new MFRespListener<ArrayList<SeatPlanEn>>() {
            @Override
            public void onSuccess(@Nullable ArrayList<SeatPlanEn> seatPlanEns) throws Throwable {
                setRefreshing(false);
                refreshSeatPlan(showSessionEn, seatPlanEns);
            }

            @Override
            public void onFailure(int code, @Nullable String msg, @Nullable Throwable throwable) throws Throwable {
                super.onFailure(code, msg, throwable);
                setRefreshing(false);
                if (code == 556) {
                    DialogUtil.showLimitDialog(uiView.getContext(), msg, null);
                }
                // On failure, a null list is passed so refreshSeatPlan clears the selection.
                refreshSeatPlan(showSessionEn, null);
            }
        });
    }


    /**
     * A valid pick resets the count to 1, stores the seat plan, tracks it, propagates the count,
     * binds the bottom layout and highlights the item. A null or unavailable plan, or no session,
     * only resets the bottom layout and leaves the order's previous seat plan in place.
     */
    private void ensureSeatPlan(SeatPlanEn seatPlanEn, boolean isTrackFromClick) {
        if (seatPlanEn != null && seatPlanEn.isAvaliable() && orderItemPost.getShowSessionEn() != null) {
            orderItemPost.setCount(1);
            orderItemPost.setSeatPlanEn(seatPlanEn);
            ShowTrackHelper.trackClickSeatPlan(orderItemPost.getShowEn(), orderItemPost.getShowSessionEn(), seatPlanEn, orderItemPost.getTicketEn(), isTrackFromClick);
            refreshSeatPlanStatus();
            mOperateLayout.onBindData(orderItemPost);
            seatPlanAdapter.setNowSeatPlan(seatPlanEn);
        } else {
            mOperateLayout.resetViews();
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private void refreshSeatPlanStatus() {
        if (orderItemPost.getShowSessionEn() == null || model.getSeatPlans() == null) return;
        for (SeatPlanEn seatplan : model.getSeatPlans()) {
            seatplan.currentBuyCount = orderItemPost.getCount();
        }
        seatPlanAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the image viewer route with a one-item list under "imageList". An empty URL only logs.
     */
    public void lookShowSeatPicture() {
        ShowTrackHelper.trackLookShowSeatPicture(orderItemPost.getShowEn());
        String seatplanUrl = model.getSeatPlanUrl();
        if (!TextUtils.isEmpty(seatplanUrl)) {
            ArrayList<String> imagesList = new ArrayList<>();
            imagesList.add(seatplanUrl);
            Bundle b = new Bundle();
            b.putStringArrayList("imageList", imagesList);
            Router.build("app_view_image").with(b).go(getContext());
        } else {
            LogUtils.d("PullRefreshPresenter", "seatplanUrl is empty");
        }
    }


    /**
     * Blocked with a toast until the order validates. A logged-in user goes to confirmation with
     * the order under "ensure:buy:orderitem". Otherwise the reload-skip flag is set and login is
     * started with code 260.
     */
    public void next() {
        Activity activity = uiView.getActivity();
        if (!canNext()) {
            LuxToast.INSTANCE.showToast("请选择相关场次票面后提交");
            return;
        }
        if (MFAccountService.INSTANCE.isLogin()) {
            Router.build("snapup_order_confirm")
                    .with("ensure:buy:orderitem", orderItemPost)
                    .requestCode(RESULT_ENSURE_ORDER).go(activity);
            ShowTrackHelper.trackPickTicket(activity, orderItemPost);
        } else {
            unRefreshAfterLogin = true;
            MFAccountService.INSTANCE.gotoLogin(activity, RESULT_FOR_LOGIN);
        }
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled. A successful login retries next, and a finished confirmation
        // reloads data for the current session.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RESULT_FOR_LOGIN) {
                next();
            } else if (requestCode == RESULT_ENSURE_ORDER) {
                loadingData();
            }
        }
    }


    private boolean canNext() {
        // Delegates validation to the order; false when init has not run.
        return orderItemPost != null && orderItemPost.validateDataForOrder();
    }

    @Override
    public void onDestory() {
        super.onDestory();
        httpNet.cancelAll();
    }

}
