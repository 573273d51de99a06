/*
 * Routes incoming deep links to screens. An intent with the app-link extra is parsed into a
 * Payload, and the Payload's type picks a Router destination. An intent with only a data URI is
 * passed to MFRouteUtil, and a push-message extra is ignored. Destinations that need an account
 * store the payload in the static preLoginPayload and start login with
 * REQUEST_LOGIN_CODE_FROM_PUSH; onActivityResult replays it after a successful login, so the host
 * activity must forward its results here. Opening a link also registers its channel and, for push
 * channels, records tracking events.
 */
package com.weltavan.niumowang.main.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.chenenyu.router.Router;
import com.weltavan.android.common.annotation.DoNotStrip;
import com.weltavan.module.MFAccountService;
import com.weltavan.module.route.MFRouteUtil;
import com.weltavan.module.third.react.OrderDetailIntent;
import com.weltavan.module.third.track.MFTrackUtils;
import com.weltavan.module.utils.LLogServiceUtil;
import com.weltavan.module.utils.LLogUtils;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.NMWAppManager;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

@DoNotStrip
public class MTLOpenAppHelper {
    /**
     * Values for Payload.type, switched on in openActivity. TYPE_UNDEFINED is 0, the int default,
     * and means the parser matched no path.
     */
    public static final int TYPE_UNDEFINED = 0;
    public static final int TYPE_OPEN_SHOW = 1;
    public static final int TYPE_OPEN_ORDER_DETAIL = 2;
    public static final int TYPE_OPEN_LINK = 3;
    public static final int TYPE_OPEN_SEARCH = 5;
    public static final int TYPE_OPEN_ORDER_COUPON = 6;
    public static final int TYPE_OPEN_ORDER = 7;
    public static final int TYPE_OPEN_WEB = 8;
    public static final int TYPE_OPEN_USER_POINT = 10;
    public static final int TYPE_OPEN_USER_DETAIL_INFO = 11;
    /**
     * Intent extra keys checked in handleAppLinksOrPushMessage, with the app link checked first.
     */
    public static final String APP_LINK_URI = "applink:uri";
    public static final String PUSH_MSG = "pushMsg";
    /**
     * Value registered as the showEntrance tracking property when a link opens a show.
     */
    static String SHOW_ENTRANCE_PROMOTE = "外部推广";
    /**
     * Request code passed to the login screen and matched again in onActivityResult.
     */
    public static final int REQUEST_LOGIN_CODE_FROM_PUSH = 1234;
    /**
     * Link waiting for login. It is static, so only the most recent pending link is kept, and it
     * is shared across activities within the process.
     */
    private static Payload preLoginPayload;

    @DoNotStrip
    public static void handleAppLinksOrPushMessage(Activity activity, Intent intent) {
        if (activity == null || intent == null) {
            return;
        }
        String message = null;
        IMessageParser parser = null;
        // The app-link extra wins when both extras are present. An intent that has the push extra
        // but no app-link extra returns here without opening anything.
        if (intent.hasExtra(APP_LINK_URI)) {
            message = intent.getStringExtra(APP_LINK_URI);
            parser = new AppLinkMessageParser();
        } else if (intent.hasExtra(PUSH_MSG)) {
           return;
        }
        LLogUtils.INSTANCE.v("message = " + message);
        if (parser != null) {
            LLogServiceUtil.INSTANCE.trackError("AppLink打开, message:" + message);
            // A link the parser cannot classify yields null, which openActivity ignores.
            openActivity(activity, parser.getPayload(message));
        } else if (intent.getData() != null) {
            String str = intent.getDataString();
            LLogUtils.INSTANCE.v("intent.getData() = " + str);
            LLogServiceUtil.INSTANCE.trackError("AppLink打开, intent: " + str);
            MFRouteUtil.INSTANCE.navigation(activity, str);
        }
    }

    @DoNotStrip
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // The payload is replayed only after a successful login with this request code. A
        // cancelled login leaves preLoginPayload set until the next openActivity call.
        if (requestCode == REQUEST_LOGIN_CODE_FROM_PUSH && resultCode == Activity.RESULT_OK) {
            if (preLoginPayload != null) {
                openActivity(activity, preLoginPayload);
            }
        }
    }

    private static void openActivity(Activity currentActivity, Payload payload) {
        if (payload == null) return;
        // Cleared before dispatch so a replayed payload is not reused; a destination that still
        // needs login stores it again through preLogin.
        preLoginPayload = null;
        if (!TextUtils.isEmpty(payload.channel)) {
            // The link's channel query parameter becomes a tracking super property for later
            // events.
            MFTrackUtils.INSTANCE.registerSensorDataSuperProperties("channel", payload.channel);
        }
        LLogUtils.INSTANCE.v("openActivity payload.type = " + payload.type);
        // A type with no case here opens nothing but still reaches the tracking below.
        switch (payload.type) {
            case TYPE_OPEN_SHOW:
                MFTrackUtils.INSTANCE.registerSensorDataSuperProperties("showEntrance", SHOW_ENTRANCE_PROMOTE);
                // For a link path content/123, the show detail screen receives showOID "123".
                Router.build("show_detail").with("showOID", payload.oid).go(currentActivity);
                break;
            case TYPE_OPEN_ORDER_DETAIL:
                // Order detail, coupons, orders, points and user info need login. When the user is
                // logged out, the payload is parked and the login screen opens instead.
                if (NMWAppManager.get().isHasLogined()) {
                    OrderDetailIntent.INSTANCE.launchOrderDetail(currentActivity, payload.oid, false);
                } else {
                    preLogin(currentActivity, payload);
                }
                break;
            case TYPE_OPEN_LINK:
            // TYPE_OPEN_LINK and TYPE_OPEN_WEB both open the in-app web page with payload.url.
            case TYPE_OPEN_WEB:
                Router.build("home_web").with("data:url", payload.url).go(currentActivity);
                break;
            case TYPE_OPEN_SEARCH:
                Router.build("show_search").with("keyword", payload.keywords).go(currentActivity);
                break;
            case TYPE_OPEN_ORDER_COUPON:
                if (NMWAppManager.get().isHasLogined()) {
                    Router.build("coupon_list").go(currentActivity);
                } else {
                    preLogin(currentActivity, payload);
                }
                break;
            case TYPE_OPEN_ORDER:
                if (NMWAppManager.get().isHasLogined()) {
                    Router.build("order_list").go(currentActivity);
                } else {
                    preLogin(currentActivity, payload);
                }
                break;
            case TYPE_OPEN_USER_POINT:
                if (NMWAppManager.get().isHasLogined()) {
                   Router.build("app_react").with("module", "award_point_detail").go(currentActivity);
                } else {
                    preLogin(currentActivity, payload);
                }
                break;
            case TYPE_OPEN_USER_DETAIL_INFO:
                if (NMWAppManager.get().isHasLogined()) {
                   Router.build("user_info").go(currentActivity);
                } else {
                    preLogin(currentActivity, payload);
                }
                break;
        }
        // 0 means the payload did not come from a push channel
        if (payload.accessChannel != 0) {
            MFTrackUtils.INSTANCE.track("click_push_message", null);
        }
        // Shence payloads (2) get an extra click_notification event with the payload fields, in
        // addition to click_push_message.
        if (payload.accessChannel == AccessChannel.Shence) {
            trackAppOpenNotificationWithVendor(MTLApplication.getInstance(), payload);
        }
    }

    /**
     * Builds a JSON property set from the payload, and a null payload sends the event with empty
     * properties. Any exception is swallowed; a failing put skips the event entirely.
     */
    private static void trackAppOpenNotificationWithVendor(Context mApplication, Payload mPayload) {
        try {
            JSONObject mProperties = new JSONObject();
            if (mPayload != null) {
                mProperties.put("$sf_msg_title", mPayload.title);
                mProperties.put("$sf_msg_content", mPayload.content);
                mProperties.put("type", mPayload.type);
                mProperties.put("oid", mPayload.oid);
                mProperties.put("url", mPayload.url);
                mProperties.put("content", mPayload.content);
                mProperties.put("showType", mPayload.showType);
                mProperties.put("keywords", mPayload.keywords);
                mProperties.put("channel", mPayload.channel);
                mProperties.put("transationId", mPayload.transationId);
            }
            MFTrackUtils.INSTANCE.track("click_notification", mProperties);
        } catch (Exception e) {
        }
    }

    /**
     * Stores the payload before starting login so that onActivityResult can replay it.
     */
    private static void preLogin(Activity currentActivity, Payload payload) {
        preLoginPayload = payload;
        MFAccountService.INSTANCE.gotoLogin(currentActivity, REQUEST_LOGIN_CODE_FROM_PUSH);
    }


    /**
     * Turns a raw link string into a Payload, or into null when the link cannot be routed.
     */
    interface IMessageParser {
        Payload getPayload(String msg);
    }

    /**
     * Matches links by path segment; for hierarchical URIs the host is not a segment, and the
     * comparisons are case-sensitive.
     */
    static class AppLinkMessageParser implements IMessageParser {
        public static final String LINK_SHOW_DETAIL = "content";
        public static final String LINK_DETAIL = "detail";
        public static final String LINK_SEARCH = "search";
        public static final String LINK_USER = "user";
        public static final String LINK_ORDER = "order";
        public static final String LINK_ORDER_DETAIL = "orderdetail";
        public static final String LINK_ORDER_COUPON = "coupon";
        public static final String LINK_USER_POINT = "userpoint";
        public static final String LINK_USER_DETIL_INFO = "userdetailinfo";

        /**
         * Path examples, with the host left out: content/123 gives TYPE_OPEN_SHOW with oid 123;
         * search/tea or search?keyword=tea gives TYPE_OPEN_SEARCH with keywords tea; user/order
         * and order give TYPE_OPEN_ORDER; user/coupon and order/coupon give
         * TYPE_OPEN_ORDER_COUPON; userpoint and userdetailinfo map to their own types. The channel
         * query parameter is copied for every matched path.
         */
        @Override
        public Payload getPayload(String msg) {
            try {
                Payload payload = new Payload();
                Uri uri = Uri.parse(msg);
                List<String> list = uri.getPathSegments();
                // A link with no path segments is rejected before the channel is read.
                if (list.size() <= 0) return null;
                payload.channel = uri.getQueryParameter("channel");
                String first = list.get(0);
                if (first.equals(LINK_SHOW_DETAIL)) {
                    // "content" with no id leaves the type undefined, so the link falls through to
                    // the URL check below.
                    if (list.size() > 1) {
                        payload.type = TYPE_OPEN_SHOW;
                        payload.oid = list.get(1);
                    }
                } else if (first.equals(LINK_SEARCH)) {
                    if (list.size() > 1) {
                        payload.keywords = list.get(1);
                    }
                    // A keyword in the path takes precedence, and the keyword query parameter is
                    // used only when the path has none. Search is still chosen when both are
                    // absent, which leaves keywords null or empty.
                    if (TextUtils.isEmpty(payload.keywords)) {
                        payload.keywords = uri.getQueryParameter("keyword");
                    }
                    payload.type = TYPE_OPEN_SEARCH;
                } else if (first.equals(LINK_USER)) {
                    if (list.size() > 1) {
                        String sub = list.get(1);
                        if (sub.equals(LINK_ORDER)) {
                            payload.type = TYPE_OPEN_ORDER;
                        } else if (sub.equals(LINK_ORDER_COUPON)) {
                            payload.type = TYPE_OPEN_ORDER_COUPON;
                        }
                    }
                } else if (first.equals(LINK_ORDER)) {
                    // "order" followed by any second segment other than coupon leaves the type
                    // undefined.
                    if (list.size() == 1) {
                        payload.type = TYPE_OPEN_ORDER;
                    } else {
                        String sub = list.get(1);
                        if (sub.equals(LINK_ORDER_COUPON)) {
                            payload.type = TYPE_OPEN_ORDER_COUPON;
                        }
                    }
                } else if (first.equals(LINK_USER_POINT)) {
                    payload.type = TYPE_OPEN_USER_POINT;
                } else if (first.equals(LINK_USER_DETIL_INFO)) {
                    payload.type = TYPE_OPEN_USER_DETAIL_INFO;
                }
                if (payload.type == TYPE_UNDEFINED) {
                    payload.url = uri.toString();
                    if (payload.url.startsWith("http")) {
                        payload.type = TYPE_OPEN_WEB;
                    } else {
                        return null;
                    }
                }
                return payload;
            } catch (Exception e) {
            }
            // Any exception thrown while parsing also ends in null.
            return null;
        }
    }


    /**
     * Routing data for one link. The parser fills channel, type, oid, url and keywords, and the
     * other fields are read only for tracking.
     */
    public static class Payload implements Serializable {
        String channel;
        int type;
        String oid;
        String url;
        public String content;
        public String title;
        String showType;
        String keywords;
        /**
         * Compared against 0 and AccessChannel.Shence in openActivity; the parser leaves it at 0.
         */
        public int accessChannel;
        String transationId;
    }

    /**
     * Push source codes compared with Payload.accessChannel.
     */
    public static final class AccessChannel {
        public static final int Getui = 1;
        public static final int Shence = 2;
    }

}
