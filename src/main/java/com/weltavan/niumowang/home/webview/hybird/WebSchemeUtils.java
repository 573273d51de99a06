package com.weltavan.niumowang.home.webview.hybird;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chenenyu.router.Router;
import com.weltavan.module.MFAccountService;
import com.weltavan.module.third.react.OrderDetailIntent;
import com.weltavan.niumowang.app.common.message.JsBridgeMesssage;
import com.weltavan.niumowang.app.util.StringUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class WebSchemeUtils {
    public static final int REQUEST_CODE_LOGIN_FOR_HTTP = 0X901;
    /**
     * Static, so it holds only the most recent URL that needed login, shared by every caller.
     */
    static String httpUrl;

    public static boolean handle(Activity activity) {
        return handle(activity, httpUrl, null);
    }

    public static boolean handle(Activity activity, String url, String data, String openFrom) {
        Uri uri = Uri.parse(StringUtil.getNotNone(url));
        // 先拿moretickets://的去匹配下路由。
        if (uri.isAbsolute()) {
            // Both checks are needed, because canOpenModule only sees the path; the scheme test
            // keeps other absolute links out of this step.
            if (TextUtils.equals(uri.getScheme(), "moretickets") && WebSchemeRouterUtil.canOpenModule(uri.getPath())) {
                WebSchemeRouterUtil.toActivity(activity, url);
                return true;
            }
        }
        // 路由地址放在url的router或mtlPage参数里面。
        if (handleRouterSuccess(activity, url, "router"))
            return true;
        // mtlPage is checked only when the router parameter is absent or names a path that
        // canOpenModule rejects.
        if (handleRouterSuccess(activity, url, "mtlPage"))
            return true;
        if (canHandleAction(activity, url, data))
            return true;

        if (handleSpecialUrl(activity, url))
            return true;

        return false;
    }

    //appAction(行为)： 跳转、打开Activity（会有参数）
    private static boolean canHandleAction(Activity activity, String url, String data) {
        Map<String, String> params = StringUtil.getParamtersFromUrl(StringUtil.getNotNone(url));
        // Each recognised action returns true even when the login check blocks it; an unknown or
        // missing appAction returns false.
        Object appAction = params.get("appAction");
        if ("openShowDetail".equals(appAction)) {
            String showOID = params.get("showOID");
            // openRandomBuyShow below opens the same show_detail screen with the same showOID.
            Router.build("show_detail").with("showOID", showOID).go(activity);
            return true;
        } else if ("openRandomBuyShow".equals(appAction)) {
            String showOID = params.get("showOID");
            Router.build("show_detail").with("showOID", showOID).go(activity);
            return true;
        } else if ("openShowList".equals(appAction)) {
            Router.build("app_main").with("TAB_TYPE", "shows").go(activity);
            return true;
        } else if ("openOrder".equals(appAction)) {
            if (isLogin(activity, url)) Router.build("order_list").go(activity);
            return true;
        } else if ("openOrderDetail".equals(appAction)) {
            if (isLogin(activity, url)) {
                String orderOID = params.get("orderOID");
                OrderDetailIntent.INSTANCE.launchOrderDetail(activity, orderOID, false);
            }
            return true;
        } else if ("openCoupon".equals(appAction)) {
            if (isLogin(activity, url)) Router.build("coupon_list").go(activity);
            return true;
        } else if ("openLogin".equals(appAction)) {
            MFAccountService.INSTANCE.gotoLogin(activity, 100);
            return true;
        } else if ("openShare".equals(appAction)) {//只下发数据
            // The share itself is left to subscribers such as WebActivity, which passes the
            // message to its presenter.
            EventBus.getDefault().post(new JsBridgeMesssage(JsBridgeMesssage.TO_SHARE));
            return true;
        } else if ("openOrderPayment".equals(appAction)) {//只下发数据
            if (isLogin(activity, url)) {
                JsBridgeMesssage jsBridgeMesssage = new JsBridgeMesssage(JsBridgeMesssage.TO_PAYMENT_ORDER_TRANSACTIONOID);
                jsBridgeMesssage.argv1 = params.get("transOID");
                EventBus.getDefault().post(jsBridgeMesssage);
            }
            return true;
        } else if ("openIndex".equals(appAction)) {//只下发数据
            JsBridgeMesssage jsBridgeMesssage = new JsBridgeMesssage(JsBridgeMesssage.TO_INDEX);
            EventBus.getDefault().post(jsBridgeMesssage);
            return true;
        } else if ("back".equals(appAction)) {
            activity.finish();
            return true;
        }
        return false;
    }

    /**
     * 基于 router库
     *
     * @param activity
     * @param openFrom
     * @param calssName
     */
    private static boolean handleRouterSuccess(Activity activity, String openFrom, @NonNull String calssName) {
        // Every query parameter, including the route key itself, is copied into the bundle as a
        // string extra; e.g. ?router=x&id=5, where canOpenModule accepts x, opens x with router=x
        // and id=5.
        Map<String, String> params = StringUtil.getParamtersFromUrl(StringUtil.getNotNone(openFrom));
        if (params.containsKey(calssName)) {
            String router = params.get(calssName);
            boolean isOpenSuccess = false;
            if (WebSchemeRouterUtil.canOpenModule(router)) {
                Bundle bundle = new Bundle();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    bundle.putString(entry.getKey(), entry.getValue());
                }
                Router.build(router).with(bundle).go(activity);
                isOpenSuccess = true;
            }
            // A present key that names an unroutable path returns false, so handle tries the next
            // source.
            return isOpenSuccess;
        }
        return false;
    }

    public static boolean handle(Activity activity, String url, String data) {
        return handle(activity, url, data, null);
    }


    private static boolean isLogin(Activity activity, String url) {
        if (!MFAccountService.INSTANCE.isLogin()) {
            // The URL is stored before login starts so that handle(activity) can retry it
            // afterwards.
            httpUrl = url;
            MFAccountService.INSTANCE.gotoLogin(activity, REQUEST_CODE_LOGIN_FOR_HTTP);
            return false;
        }
        return true;
    }

    private static boolean handleSpecialUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) return false;
        // The match ignores case, so TEL: links also open through ACTION_VIEW.
        if (url.toLowerCase().startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
            return true;
        }
        return false;
    }
}
