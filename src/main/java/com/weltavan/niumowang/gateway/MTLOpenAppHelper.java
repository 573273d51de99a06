/*
 * Turns an incoming intent into an in-app screen. handleAppLinksOrPushMessage picks a parser by
 * extra key (link URI, push JSON, or AppPushHelper.tmpMsg as a fallback), the parser fills a
 * Payload, and openActivity routes on payload.type. Routes that need an account go to login
 * through preLogin, which stores the payload; onActivityResult replays it when login returns
 * RESULT_OK, so the host activity must forward its results here. After routing, openActivity
 * records click events according to accessChannel.
 */
package com.weltavan.niumowang.gateway;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.chenenyu.router.Router;
import com.weltavan.android.common.annotation.DoNotStrip;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.module.MFAccountService;
import com.weltavan.module.route.MFRouteUtil;
import com.weltavan.module.third.react.OrderDetailIntent;
import com.weltavan.module.third.track.MFTrackUtils;
import com.weltavan.module.utils.LLogUtils;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.gateway.helper.GatewayTrackHelper;
import com.weltavan.niumowang.gateway.push.MTLPushHelper;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

/**
 * 跳转Activity相关方法
 */

@DoNotStrip
public class MTLOpenAppHelper {
    public static final String TAG = "gateway:NMWOpenAppHelper";

    /**
     * Payload.type codes set by the parsers and switched on in openActivity; 0 means no route
     * matched, and any value without a case there only logs.
     */
    public static final int TYPE_UNDEFINED = 0;
    public static final int TYPE_OPEN_SHOW = 1;
    public static final int TYPE_OPEN_ORDER_DETAIL = 2;
    public static final int TYPE_OPEN_LINK = 3;
    public static final int TYPE_OPEN_DISCOUNT_SHOW = 4;
    public static final int TYPE_OPEN_SEARCH = 5;
    public static final int TYPE_OPEN_ORDER_COUPON = 6;
    public static final int TYPE_OPEN_ORDER = 7;
    public static final int TYPE_OPEN_WEB = 8;
    public static final int TYPE_OPEN_ORDER_DETAIL_BY_TRANSATION = 9;
    public static final int TYPE_OPEN_USER_POINT = 10;
    public static final int TYPE_OPEN_USER_DETAIL_INFO = 11;

    /**
     * Request code that preLogin hands to the login screen and onActivityResult matches, telling a
     * push-triggered login apart from other results.
     */
    public static final int REQUEST_LOGIN_CODE_FROM_PUSH = 1234;

    /**
     * Entrance label passed to registerShowEntranceProperties whenever a show is opened through
     * openActivity.
     */
    static String SHOW_ENTRANCE_PROMOTE = "外部推广";

    /**
     * Values of Payload.accessChannel; openActivity counts any non-zero channel as a push click
     * and adds the detailed click_notification event only for Shence.
     */
    public static final class AccessChannel {
        /**
         * 个推
         */
        public static final int Getui = 1;

        /**
         * 神策
         */
        public static final int Shence = 2;

    }

    /**
     * Parsed form of one link or push message; unset fields stay null or 0, so type 0 routes
     * nowhere and accessChannel 0 skips click tracking. Of the two parsers, only PushMessaeParser
     * sets title, content, showType and accessChannel, and only AppLinkMessageParser sets
     * transationId.
     */
    public static class Payload implements Serializable {
        String channel;
        String oid;
        int type;
        String keywords;
        public String title;
        public String content;
        String url;
        String showType;
        public int accessChannel;//推送渠道
        String transationId;
    }

    /**
     * 初始化推送
     */
    @DoNotStrip
    public static void initialize(Context context) {
        MTLPushHelper.initialize(context);
    }

    /**
     * The url argument is passed on as the message, so it also lands in AppPushHelper.tmpMsg for
     * later pickup by handleAppLinksOrPushMessage.
     */
    @DoNotStrip
    public static void openPushMessage(Context context, String url) {
        AppPushHelper.openPushMessage(context, url);
    }

    /**
     * Uses the activity's current intent; a null activity or intent logs a warning and does
     * nothing.
     */
    @DoNotStrip
    public static void handleAppLinksOrPushMessage(Activity activity) {
        if (activity == null || activity.getIntent() == null) {
            LogUtils.w(TAG, "intent is null,so no handle openApp");
            return;
        }
        handleAppLinksOrPushMessage(activity, activity.getIntent());
    }

    /**
     * APP_LINK_URI wins over PUSH_MSG; with neither, an IM parcelable or an "rc" serializable
     * opens the IM tab and returns before tmpMsg is touched.
     */
    @DoNotStrip
    public static void handleAppLinksOrPushMessage(Activity activity, Intent intent) {
        if (activity == null || intent == null) {
            LogUtils.w(TAG, "handleAppPushMessage is null");
            return;
        }
        String message = null;
        IMessageParser parser = null;
        if (intent.hasExtra(AppPushHelper.APP_LINK_URI)) {
            message = intent.getStringExtra(AppPushHelper.APP_LINK_URI);
            parser = new AppLinkMessageParser();
        } else if (intent.hasExtra(AppPushHelper.PUSH_MSG)) {
            message = intent.getStringExtra(AppPushHelper.PUSH_MSG);
            parser = new PushMessaeParser();
        } else {
            if (intent.getParcelableExtra(AppPushHelper.IM_MSG) != null) {
                Router.build("app_main").with("TAB_TYPE", "im_tab").go(activity);
                return;
            } else if (intent.getSerializableExtra("rc") != null) {
                Router.build("app_main").with("TAB_TYPE", "im_tab").go(activity);
                return;
            }
        }

        // The fallback applies only when no extra chose a parser, so a present but empty extra
        // keeps its own parser. Example: no extras and tmpMsg {"type":1,"oid":"42"} selects
        // PushMessaeParser, and openActivity opens show_detail with showOID 42.
        if (StringUtils.isEmpty(message) && StringUtils.isNotEmpty(AppPushHelper.tmpMsg)) {
            LLogUtils.INSTANCE.v("tmgMsg=" + AppPushHelper.tmpMsg);

            if (parser == null) {
                message = AppPushHelper.tmpMsg;
                parser = new PushMessaeParser();
            }
        }
        // Cleared on every call that reaches here, used or not, so a stored message cannot reopen
        // a screen on a later intent.
        AppPushHelper.tmpMsg = null;

        LLogUtils.INSTANCE.v("message = " + message);
        // Without a parser, a data URI on the intent goes to MFRouteUtil; a parser that returns
        // null ends at openActivity's null check.
        if (parser != null) {
            openActivity(activity, parser.getPayload(message));
        } else if (intent.getData() != null) {
            String url = intent.getDataString();
            LLogUtils.INSTANCE.v("intent.getData() = " + url);
            MFRouteUtil.INSTANCE.navigation(activity,url);
        } else {
            LogUtils.e(TAG, "unknown ");
        }
    }

    /**
     * Only the push login request with RESULT_OK replays the stored payload; a cancelled login
     * leaves it stored until the next preLogin replaces it.
     */
    @DoNotStrip
    public static void onActivityResult(final Activity activity, int requestCode, int resultCode, final Intent data) {
        if (requestCode == REQUEST_LOGIN_CODE_FROM_PUSH) {
            if (resultCode == Activity.RESULT_OK) {
                MTLOpenAppHelper.openActivity(activity, preLoginPayload);
            }
        }
    }

    /**
     * Registers the channel, routes by type, then tracks. Types 2, 6, 7, 10 and 11 need an account
     * and defer through preLogin when logged out, while 1, 3, 5 and 8 open directly. Tracking
     * still runs for a deferred route, so a replay after login tracks again.
     */
    private static void openActivity(Activity activity, Payload payload) {
        if (payload == null) {
            LogUtils.e(TAG, "handleMessage is null");
            return;
        }
        if (!TextUtils.isEmpty(payload.channel)) {
            GatewayTrackHelper.registerChannelProperties(activity, payload.channel);
        }
        LLogUtils.INSTANCE.v("openActivity payload.type = " + payload.type);
        switch (payload.type) {
            case TYPE_OPEN_SHOW:
                GatewayTrackHelper.registerShowEntranceProperties(activity, SHOW_ENTRANCE_PROMOTE);
                Router.build("show_detail")
                        .with("showOID", payload.oid)
                        .go(activity);
                break;
            case TYPE_OPEN_ORDER_DETAIL:
                if (NMWAppManager.get().isHasLogined()) {
                    OrderDetailIntent.INSTANCE.launchOrderDetail(activity, payload.oid, false);
                } else {
                    preLogin(activity, payload);
                }
                break;
            case TYPE_OPEN_WEB:
            case TYPE_OPEN_LINK:
                Router.build("home_web")
                        .with("data:url", payload.url)
                        .go(activity);
                break;
            case TYPE_OPEN_SEARCH:
                Router.build("show_search")
                        .with("keyword", payload.keywords)
                        .go(activity);
                break;
            case TYPE_OPEN_ORDER_COUPON:
                if (NMWAppManager.get().isHasLogined()) {
                    Router.build("coupon_list").go(activity);
                } else {
                    preLogin(activity, payload);
                }
                break;
            case TYPE_OPEN_ORDER:
                if (NMWAppManager.get().isHasLogined()) {
                    Router.build("order_list").go(activity);
                } else {
                    preLogin(activity, payload);
                }
                break;
            case TYPE_OPEN_USER_POINT:
                if (NMWAppManager.get().isHasLogined()) {
                    Router.build("app_react")
                            .with("module", "award_point_detail")
                            .go(activity);
                } else {
                    preLogin(activity, payload);
                }
                break;
            case TYPE_OPEN_USER_DETAIL_INFO:
                if (NMWAppManager.get().isHasLogined()) {
                    Router.build("user_info").go(activity);
                } else {
                    preLogin(activity, payload);
                }
                break;
            default:
                LogUtils.d(TAG, "can't know payload type");
                break;
        }

        // Any non-zero accessChannel records click_push_message; 2 (Shence) also records
        // click_notification, so a Shence message yields both events.
        int accessChannel = payload.accessChannel;

        if (accessChannel != 0) {
            MFTrackUtils.INSTANCE.track("click_push_message", null);
        }

        if (accessChannel == AccessChannel.Shence) {
            trackAppOpenNotificationWithVendor(MTLApplication.getInstance(), payload);
        }
    }

    /**
     * A null payload still sends the event with empty properties; Android's JSONObject.put drops a
     * key whose value is null, so a missing oid or url is simply absent. Any failure is logged and
     * no event is sent.
     */
    private static void trackAppOpenNotificationWithVendor(Context context, Payload payload) {
        try {
            JSONObject properties = new JSONObject();
            if (payload != null) {
                properties.put("$sf_msg_title", payload.title);
                properties.put("$sf_msg_content", payload.content);
                properties.put("type", payload.type);
                properties.put("oid", payload.oid);
                properties.put("url", payload.url);
                properties.put("showType", payload.showType);
                properties.put("keywords", payload.keywords);
                properties.put("channel", payload.channel);
                properties.put("transationId", payload.transationId);
            }
            MFTrackUtils.INSTANCE.track("click_notification", properties);
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage(), e);
        }
    }


    /**
     * Turns a raw message string into a Payload, or null when it cannot be routed; openActivity
     * ignores null.
     */
    interface IMessageParser {
        Payload getPayload(String message);
    }

    /**
     * Maps a link's path segments to a type and reads the channel from the "channel" query
     * parameter.
     */
    static class AppLinkMessageParser implements IMessageParser {
        public static final String LINK_SHOW_DETAIL = "content";
        public static final String LINK_SEARCH = "search";
        public static final String LINK_USER = "user";
        public static final String LINK_ORDER = "order";
        public static final String LINK_ORDER_COUPON = "coupon";
        public static final String LINK_ORDER_DETAIL = "orderdetail";
        public static final String LINK_USER_DETIL_INFO = "userdetailinfo";
        public static final String LINK_USER_POINT = "userpoint";
        public static final String LINK_DETAIL = "detail";

        @Override
        public Payload getPayload(String message) {
            try {
                Payload payload = new Payload();
                Uri uri = Uri.parse(message);
                List<String> segments = uri.getPathSegments();
                if (segments.size() <= 0) {
                    LogUtils.d(TAG, "segments is null,so abort");
                    return null;
                }
                payload.channel = uri.getQueryParameter("channel");
                String content = segments.get(0);
                // A "content" link without an id leaves type 0 and falls to the URL check below.
                if (content.equals(LINK_SHOW_DETAIL)) {
                    if (segments.size() > 1) {
                        payload.type = TYPE_OPEN_SHOW;
                        payload.oid = segments.get(1);
                    }
                } else if (content.equals(LINK_SEARCH)) {
                    if (segments.size() > 1) {
                        payload.keywords = segments.get(1);
                    }
                    // Keyword from the second segment, otherwise the "keyword" query parameter;
                    // the type is search even when both are empty.
                    if (TextUtils.isEmpty(payload.keywords)) {
                        payload.keywords = uri.getQueryParameter("keyword");
                    }
                    payload.type = TYPE_OPEN_SEARCH;
                } else if (content.equals(LINK_USER)) {
                    if (segments.size() > 1) {
                        String path = segments.get(1);
                        if (path.equals(LINK_ORDER)) {
                            payload.type = TYPE_OPEN_ORDER;
                        } else if (path.equals(LINK_ORDER_COUPON)) {
                            payload.type = TYPE_OPEN_ORDER_COUPON;
                        }
                    }
                } else if (content.equals(LINK_ORDER)) {
                    // order alone opens the order list, order/coupon the coupon list, and
                    // order/detail/<id> sets transationId; order/detail without an id returns
                    // null, and any other second segment leaves type 0.
                    if (segments.size() == 1) {
                        payload.type = TYPE_OPEN_ORDER;
                    } else {
                        String path = segments.get(1);
                        if (path.equals(LINK_ORDER_COUPON)) {
                            payload.type = TYPE_OPEN_ORDER_COUPON;
                        } else if (path.equals(LINK_DETAIL)) {
                            payload.type = TYPE_OPEN_ORDER_DETAIL_BY_TRANSATION;
                            if (segments.size() == 2) {
                                return null;
                            }
                            payload.transationId = segments.get(2);
                        }
                    }
                } else if (content.equals(LINK_ORDER_DETAIL)) {
                    payload.type = TYPE_OPEN_ORDER_DETAIL_BY_TRANSATION;
                    if (segments.size() > 1) {
                        payload.transationId = segments.get(1);
                    }
                } else if (content.equals(LINK_USER_POINT)) {
                    payload.type = TYPE_OPEN_USER_POINT;
                } else if (content.equals(LINK_USER_DETIL_INFO)) {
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
                LogUtils.e(TAG, "parse payload failure", e);
            }
            return null;
        }
    }

    /**
     * Opt getters keep missing keys from failing: strings default to "", oid and url to null, type
     * and accessChannel to 0. Malformed JSON is logged and gives null.
     */
    static class PushMessaeParser implements IMessageParser {
        @Override
        public Payload getPayload(String message) {
            try {
                JSONObject msgObject = new JSONObject(message);
                Payload payload = new Payload();

                payload.title = msgObject.optString("title");
                payload.content = msgObject.optString("content");
                payload.oid = msgObject.optString("oid", null);
                payload.type = msgObject.optInt("type");
                payload.url = msgObject.optString("url", null);
                payload.keywords = msgObject.optString("keywords");
                payload.showType = msgObject.optString("showType");
                payload.channel = msgObject.optString("channel");
                payload.accessChannel = msgObject.optInt("accessChannel");
                return payload;
            } catch (Exception e) {
                LogUtils.e(TAG, "parse payload failure", e);
            }
            return null;
        }
    }

    // The login screen takes only a request code, so the payload waits here for its result.
    private static Payload preLoginPayload;

    /**
     * Only one payload is kept, so a second deferred route before login returns replaces the
     * first.
     */
    private static void preLogin(Activity activity, Payload payload) {
        preLoginPayload = payload;
        MFAccountService.INSTANCE.gotoLogin(activity, REQUEST_LOGIN_CODE_FROM_PUSH);
    }
}
