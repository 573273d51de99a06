/*
 * Drives the "mine" tab by routing clicks to other screens and loading account data into an
 * IMineView. toActivity maps a request code to a destination: the question screen opens without
 * login, any other code sends a signed-out user to login, and logged-in users reach a routed
 * screen with a click-tracking event. loadingData fires several requests through one shared
 * MFHttpNet, and their callbacks push results to the view or into fields (coupon count, oversea
 * order URL) that later navigation reads. onDestory cancels that shared client, and onResume posts
 * the unfinished-order count through EventBus rather than to the view.
 */
package com.weltavan.niumowang.user.tabmine.vm;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.chenenyu.router.Router;
import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.android.baseapp.view.BaseFragment;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.module.MFAccountService;
import com.weltavan.module.MFModuleManager;
import com.weltavan.module.api.api.CommonOrderApi;
import com.weltavan.module.api.api.CommonUserApi;
import com.weltavan.module.api.entity.OrderCountUnfinishedEn;
import com.weltavan.module.manager.property.PropertyManager;
import com.weltavan.module.network.HtmlV2Url;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.third.m7.CustomerInfo;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.common.message.UnfinishedOrderCountMessage;
import com.weltavan.niumowang.app.entity.api.AddressEn;
import com.weltavan.niumowang.app.entity.api.CurrentPrimeEn;
import com.weltavan.niumowang.app.entity.api.UserEn;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.user.common.data.api.UserApi;
import com.weltavan.module.api.api.CommonOverseaApi;
import com.weltavan.module.api.entity.UserOverseaOrderInfo;
import com.weltavan.niumowang.user.common.data.entity.UserPointTotalEn;
import com.weltavan.niumowang.user.common.manager.UserDetailInfoManager;
import com.weltavan.niumowang.user.entity.api.UserDetailInfoEn;
import com.weltavan.niumowang.user.common.data.entity.UserInfoEn;
import com.weltavan.niumowang.user.helper.UserTrackHelper;
import com.weltavan.niumowang.user.tabmine.MineFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MinePresenter extends NMWPresenter<IMineView, IBaseModel> {
    final public static String TAG = "MinePresenter";
    /**
     * Single client shared by every request in this presenter, so the one cancelAll in onDestory
     * reaches all of them.
     */
    private MFHttpNet httpNet = new MFHttpNet(null);
    /**
     * Request codes accepted by toActivity; the non-question codes are also passed to gotoLogin
     * when the user is signed out.
     */
    public final static int REQUEST_TO_ORDER = 0x102;
    public final static int REQUEST_TO_COUPON = 0x103;
    public final static int REQUEST_TO_LOGIN_OR_EDIT = 0x104;
    public final static int REQUEST_QUESTION = 0x105;
    public final static int REQUEST_TO_FAVOUR = 0x109;
    public final static int REQUEST_TO_MY_ORDER = 0x10A;
    public final static int REQUEST_TO_WAIT_PRINT_TICKET_ORDER = 0x10B;
    public final static int REQUEST_TO_WAIT_TAKE_TICKET_ORDER = 0x10c;
    public final static int REQUEST_TO_INVITE_PRIZE = 0x10d;
    public final static int REQUEST_TO_SLICE_TICKET_ORDER = 0x10e;
    public final static int REQUEST_TO_MY_TRANSFER_ORDER = 0x10f;
    public final static int REQUEST_TO_UNPAID_ORDER = 0x108;
    public final static int REQUEST_TO_ONLINESERVICE = 0x110;
    public final static int REQUEST_TO_ADDRESS = 0x112;
    public final static int REQUEST_TO_POINT_DETAIL = 0x113;
    public final static int REQUEST_TO_WAIT_COMMENT_ORDER = 0x114;
    public final static int REQUEST_TO_MY_COMMENT = 0x115;
    public final static int REQUEST_TO_MY_ARTISTS = 0x116;
    public final static int REQUEST_TO_MY_GRAP_TICKET_ORDERS = 0x117;
    public final static int REQUEST_TO_VIP = 0x118;
    public final static int REQUEST_TO_AUDIENCE = 0x119;
    public final static int REQUEST_TO_MY_ORDERS_OVERSEA = 0x120;

    /**
     * Order-list URL from the oversea order-info response; it stays null until that response
     * arrives and is read by the oversea orders route.
     */
    private String httpMtsOrderUrl;
    /**
     * Coupon count from the client-info response, reported with the coupon click; 0 until loaded
     * or when the response is null.
     */
    private int couponCount;

    public MinePresenter(MineFragment uiView) {
        super(uiView, new NMWModel(uiView.getActivity()));
    }

    @Override
    public void onDestory() {
        httpNet.cancelAll();
        super.onDestory();
    }

    public void toActivity(BaseFragment baseFragment, int requestCode) {
        FragmentActivity activity = baseFragment.getActivity();

        // The question screen is checked before login so it opens for signed-out users as well.
        if(requestCode == REQUEST_QUESTION) {
            MTLScreenTrackEnum screenEn = MTLScreenTrackEnum.QUESTION;
            UserTrackHelper.trackClickUserService(activity, screenEn.getScreenName(), screenEn.getScreenUrl());
            Router.build("other_question").go(activity);
            return;
        }else if(!MFAccountService.INSTANCE.isLogin()){
            if(requestCode == REQUEST_TO_LOGIN_OR_EDIT){
                UserTrackHelper.trackClickUserService(activity, "\u4e2a\u4eba\u8d44\u6599", "user_login");
            }
            // For signed-out users every code except REQUEST_QUESTION ends here, and the requested
            // screen is not opened.
            MFAccountService.INSTANCE.gotoLogin(activity, requestCode);
            return;
        }

        switch (requestCode) {
            case REQUEST_TO_LOGIN_OR_EDIT:
                MTLScreenTrackEnum screenEn = MTLScreenTrackEnum.USER_INFO;
                UserTrackHelper.trackClickUserService(activity, screenEn.getScreenName(), screenEn.getScreenUrl());
                Router.build("user_info").requestCode(requestCode).go(activity);
                break;
            // The order codes map to tab indexes 0 to 5; REQUEST_TO_ORDER and REQUEST_TO_MY_ORDER
            // both open index 0.
            case REQUEST_TO_ORDER:
                toOrderListUI(activity, 0);
                break;
            case REQUEST_TO_UNPAID_ORDER:
                toOrderListUI(activity, 1);
                break;
            case REQUEST_TO_MY_ORDER:
                toOrderListUI(activity, 0);
                break;
            case REQUEST_TO_WAIT_PRINT_TICKET_ORDER:
                toOrderListUI(activity, 2);
                break;
            case REQUEST_TO_SLICE_TICKET_ORDER:
                toOrderListUI(activity, 3);
                break;
            case REQUEST_TO_WAIT_TAKE_TICKET_ORDER:
                toOrderListUI(activity, 4);
                break;
            // Index 5 lies outside the tracked range in trackClickOrderProcess, so this route is
            // logged as invalid there and not tracked, but the order list still opens.
            case REQUEST_TO_WAIT_COMMENT_ORDER:
                toOrderListUI(activity, 5);
                break;
            case REQUEST_TO_COUPON:
                screenEn = MTLScreenTrackEnum.COUPON_LIST;
                UserTrackHelper.trackClickUserServiceWithQty(screenEn.getScreenName(), screenEn.getScreenUrl(), couponCount);
                Router.build("coupon_list").go(activity);
                break;
            case REQUEST_TO_FAVOUR:
                screenEn = MTLScreenTrackEnum.SHOW_LIST_FAVOR;
                UserTrackHelper.trackClickUserService(activity, screenEn.getScreenName(), screenEn.getScreenUrl());
                Router.build("show_favor_list").go(activity);
                break;
            case REQUEST_TO_MY_ORDERS_OVERSEA:
                // Passes httpMtsOrderUrl as it currently is, which is null if the order-info
                // request has not yet answered.
                Router.build("home_web_oversea").with("data:url", httpMtsOrderUrl).go(activity);

                break;
            case REQUEST_TO_MY_GRAP_TICKET_ORDERS:
                screenEn = MTLScreenTrackEnum.SNAP_UP_ORDER_LIST;
                UserTrackHelper.trackClickUserService(activity, screenEn.getScreenName(), screenEn.getScreenUrl());
                Router.build("snapup_order_list").go(activity);
                break;
            case REQUEST_TO_INVITE_PRIZE:
                String url = HtmlV2Url.INSTANCE.getInvitePrizeUrl();
                UserTrackHelper.trackClickUserService(uiView.getActivity(), "\u9080\u8bf7\u6709\u793c", url);
                Router.build("home_web").with("data:url", url).go(activity);
                break;
            case REQUEST_TO_MY_TRANSFER_ORDER:
                screenEn = MTLScreenTrackEnum.TRANSFER_ORDER_LIST;
                UserTrackHelper.trackClickUserService(activity, screenEn.getScreenName(), screenEn.getScreenUrl());
                Router.build("transfer_order_list").go(activity);
                break;
            case REQUEST_TO_VIP:
                UserTrackHelper.trackClickMemberShip("mine");
                Router.build("membership").go(getContext());
                break;
            case REQUEST_TO_ONLINESERVICE:
                toOnlineService();
                break;
            case REQUEST_TO_ADDRESS:
                toViewAddress();
                break;
            case REQUEST_TO_POINT_DETAIL:
                toIntegralDetail();
                break;
            case REQUEST_TO_AUDIENCE:
                toViewAudience();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the unfinished-order count on every resume; it is delivered as an EventBus
        // message rather than to the view.
        getUnfinishedOrderCount();
    }

    private void toViewAddress() {
        Activity activity = uiView.getActivity();
        MTLScreenTrackEnum screenEn = MTLScreenTrackEnum.ADDRESS_LIST;
        UserTrackHelper.trackClickUserService(activity, screenEn.getScreenName(), screenEn.getScreenUrl());
        Router.build("address_list").go(uiView.getContext());
    }

    private void toViewAudience() {
        Router.build("app_react").with("module", "user_audience_list").go(uiView.getContext());
    }

    /**
     * Tab labels used only for tracking, indexed by the orderIndex given to toOrderListUI; five
     * entries cover indexes 0 to 4.
     */
    private static final String[] tabName = {"\u5168\u90e8", "\u5f85\u4ed8\u6b3e", "\u5f85\u914d\u7968", "\u914d\u7968\u4e2d", "\u5f85\u53d6\u7968"};

    /**
     * Tracking runs before navigation, and a failed range check only skips tracking, never the
     * route.
     */
    private void toOrderListUI(Context context, int orderIndex) {
        trackClickOrderProcess(context, orderIndex);
        Router.build("order_list").with("order:index", orderIndex).go(context);
    }

    private void trackClickOrderProcess(Context context, int orderIndex) {
        // The bounds keep tabName[orderIndex] in range: for example 4 is tracked with the last
        // label, while 5 goes to the error log.
        if (orderIndex <= 4 && orderIndex >= 0) {
            MTLScreenTrackEnum screenEn = MTLScreenTrackEnum.ORDER_LIST;
            UserTrackHelper.trackClickUserService(context, screenEn.getScreenName(), screenEn.getScreenUrl());
            UserTrackHelper.trackClickMineOrderProcess(context, tabName[orderIndex]);
        } else {
            LogUtils.e(TAG, "orderIndex is invalid.orderIndex=" + orderIndex);
        }
    }

    /**
     * When signed in, shows the cached user at once and then sends four requests whose callbacks
     * update the view independently and in any order. When signed out, resets the view. VIP state
     * is loaded in both cases.
     */
    public void loadingData() {
        if (MFAccountService.INSTANCE.isLogin()) {
            UserEn userEn = MFAccountService.INSTANCE.getLoginUserEn();
            if (userEn != null) {
                // The completion flag is true only if requestUserDetailInfo has already recorded
                // this same user id as complete.
                uiView.setUserInfo(userEn.getUserNameCompat(), TextUtils.equals(userEn.getUserId(), hasCompleteUserId), userEn.getFaviconUrl());
            }

            UserApi.INSTANCE.fetchClientInfo(httpNet, new MFRespListener<UserInfoEn>() {
                @Override
                public void onSuccess(@Nullable UserInfoEn entity) throws Throwable {
                    // A count above zero shows a text built from the count; zero or a null entity
                    // passes null to the view.
                    if (entity != null && entity.getCouponCount() > 0) {
                        uiView.setUserCouponNotifyText(entity.getCouponCount() + "\u5f20\u53ef\u4ee5\u4f7f\u7528");
                    } else {
                        uiView.setUserCouponNotifyText(null);
                    }
                    // Stored even when zero so the coupon click reports the latest known count.
                    couponCount = entity != null ? entity.getCouponCount() : 0;
                }
            });

            //获取积分信息
            UserApi.INSTANCE.getUserPointTotal(httpNet, new MFRespListener<UserPointTotalEn>() {
                @Override
                public void onSuccess(@Nullable UserPointTotalEn entity) throws Throwable {
                    // A null entity is passed through to the view unchanged.
                    uiView.setUserPointEn(entity);
                }
            });

            CommonUserApi.INSTANCE.getUserAddress(httpNet, new MFRespListener<ArrayList<AddressEn>>() {
                @Override
                public void onSuccess(@Nullable ArrayList<AddressEn> allAddress) throws Throwable {
                    // A null or empty list shows the no-address message; any saved address passes
                    // null.
                    if(allAddress == null || allAddress.isEmpty()){
                        uiView.setUserDefaultAddress("\u4f60\u8fd8\u6ca1\u6709\u6dfb\u52a0\u5730\u5740!");
                    }else{
                        uiView.setUserDefaultAddress(null);
                    }
                }
            });

            CommonOverseaApi.INSTANCE.fetchOrderInfo(httpNet, new MFRespListener<UserOverseaOrderInfo>() {
                @Override
                public void onSuccess(@Nullable UserOverseaOrderInfo orderInfo) throws Throwable {
                    // A null response leaves an empty URL and a count of 0.
                    httpMtsOrderUrl = orderInfo == null ? "" : orderInfo.getOrderListUrl();
                    int orderCount = orderInfo == null ? 0 : orderInfo.getOrderCount();
                    uiView.setUserOrderCount(orderCount);
                }
            });
        } else {
            // Signed-out reset: no name or avatar, no notify info, no points, and an order count
            // of 0.
            uiView.setUserInfo(null, false, null);
            uiView.setUserNotifyInfo(null, null);
            uiView.setUserPointEn(null);
            uiView.setLineVisible();
            uiView.setUserOrderCount(0);
        }
        getCurrentPrime();
        // This can only turn online customer service on; onResumeLoadingView passes the property
        // value either way.
        if (NMWAppManager.get().getProperties().supportOnlineCustomerService()) {
            uiView.supportOnlineCustomerService(true);
        }
    }

    private void getCurrentPrime() {
        // With promotions off, the view goes straight to the signed-out VIP state without a
        // request.
        if (NMWAppManager.get().getProperties().isSupportPromotion()) {
            UserApi.INSTANCE.getCurrentPrime(httpNet, new MFRespListener<CurrentPrimeEn>() {
                @Override
                public void onSuccess(@Nullable CurrentPrimeEn entity) throws Throwable {
                    if (entity != null) {
                        uiView.setVipPrime(entity);
                    }
                }

                // On failure the signed-out VIP state is shown only to signed-out users; a
                // signed-in user's VIP area is left as it was.
                @Override
                public void onFailure(int errorCode, @Nullable String message, @Nullable Throwable throwable) throws Throwable {
                    super.onFailure(errorCode, message, throwable);
                    if (!MFAccountService.INSTANCE.isLogin()) {
                        uiView.setVipWithoutLogin();
                    }
                }
            });
        } else {
            uiView.setVipWithoutLogin();
        }


    }

    /**
     * Stores the detail info in UserDetailInfoManager, and for a completed profile records the
     * current user id in hasCompleteUserId and refreshes the view with the flag set to true.
     */
    private void requestUserDetailInfo() {
        UserApi.INSTANCE.requestUserInfo(httpNet, new MFRespListener<UserDetailInfoEn>() {
            @Override
            public void onSuccess(@Nullable UserDetailInfoEn entity) throws Throwable {
                UserDetailInfoManager.Companion.getInstance().setUserDetailInfo(entity);
                UserEn userEn = MFAccountService.INSTANCE.getLoginUserEn();
                // An incomplete or null response leaves hasCompleteUserId as it was, so the next
                // setUserInfo call asks again.
                if (entity != null && entity.completed && userEn != null) {
                    hasCompleteUserId = userEn.getUserId();
                    uiView.setUserInfo(userEn.getUserNameCompat(), true, userEn.getFaviconUrl());
                }
            }
        });

    }

    /**
     * Id of the last user whose profile came back completed; null until then.
     */
    String hasCompleteUserId;

    /**
     * Updates the view from the cached user and requests detail info only when the id differs from
     * hasCompleteUserId. Example: first call with null stored shows false and requests; a
     * completed reply stores the id; a later call for the same user shows true and skips the
     * request, while a different user triggers it again.
     */
    public void setUserInfo() {
        if (MFAccountService.INSTANCE.isLogin()) {
            UserEn userEn = MFAccountService.INSTANCE.getLoginUserEn();
            if (userEn != null) {
                uiView.setUserInfo(userEn.getUserNameCompat(), TextUtils.equals(userEn.getUserId(), hasCompleteUserId), userEn.getFaviconUrl());
                if (!TextUtils.equals(userEn.getUserId(), hasCompleteUserId)) {
                    requestUserDetailInfo();
                }
            }
        } else {
            uiView.setUserInfo(null, false, null);
            uiView.setUserNotifyInfo(null, null);
        }
    }

    /**
     * Runs loadingData and then sets online customer service from the properties, which can also
     * turn it off.
     */
    public void onResumeLoadingView() {
        loadingData();
        PropertyManager propertyManager = NMWAppManager.get().getProperties();
        if (propertyManager != null) {
            uiView.supportOnlineCustomerService(propertyManager.supportOnlineCustomerService());
        }
    }

    private void getUnfinishedOrderCount() {
        // Signed-out users post no count.
        if (!MFAccountService.INSTANCE.isLogin()) {
            return;
        }
        CommonOrderApi.INSTANCE.countOrderUnfinished(httpNet, new MFRespListener<OrderCountUnfinishedEn>() {
            @Override
            public void onSuccess(@Nullable OrderCountUnfinishedEn entity) throws Throwable {
                // A null entity or null count posts nothing, which also keeps the unboxing below
                // from failing.
                if (entity == null || entity.getCount() == null) {
                    return;
                }
                int count = entity.getCount();
                EventBus.getDefault().post(new UnfinishedOrderCountMessage(count));
            }
        });

    }

    public void toOnlineService() {
        Activity activity = uiView.getActivity();
        UserTrackHelper.trackOnlineCustomer(activity, "mine");
        // Opens the customer-service module with the info built by newByNull, then records the
        // screen click.
        MFModuleManager.INSTANCE.launchCustomer(activity, CustomerInfo.Companion.newByNull());
        MTLScreenTrackEnum screenEn = MTLScreenTrackEnum.ONLINE_CUSTOMER;
        UserTrackHelper.trackClickUserService(getContext(), screenEn.getScreenName(), screenEn.getScreenUrl());
    }

    /**
     * Opens the react screen named by the point-detail screen URL, then tracks the click with that
     * same enum's name and URL.
     */
    public void toIntegralDetail() {
        Router.build("app_react").with("module", MTLScreenTrackEnum.AWARD_POINT_DETAIL_URL.getScreenUrl()).go(uiView.getContext());
        UserTrackHelper.trackClickUserService(uiView.getActivity(), MTLScreenTrackEnum.AWARD_POINT_DETAIL_URL.getScreenName(), MTLScreenTrackEnum.AWARD_POINT_DETAIL_URL.getScreenUrl());
    }
}
