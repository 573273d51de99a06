/*
 * Turns a navigate URL into a screen launch through the Router library. toActivity first checks
 * the context and URL, then tries a fixed chain of special-case handlers. Each handler inspects
 * the URL; if it recognises it, it builds its own route with extras, starts it and returns true.
 * If no handler claims the URL, needStopRouter checks it against the generated AptHub route table
 * through MtlMatcher, and only a URL matching some route key is handed to Router unchanged.
 * canOpenModule is a separate query against the same route table.
 */
package com.weltavan.niumowang.app.route;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.chenenyu.router.AptHub;
import com.chenenyu.router.IRouter;
import com.chenenyu.router.RouteRequest;
import com.chenenyu.router.Router;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.module.utils.java.UriParse;
import com.weltavan.module.utils.LLogUtils;
import com.weltavan.niumowang.app.route.param.BackToEnum;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.util.RegUtils;
import com.weltavan.niumowang.app.util.StringUtil;

import java.util.Map;
import java.util.Set;

public class NavigateRouterUtil {
    private static final String TAG = "NavigateRouterUtil";

    /**
     * Returns false, after a verbose log, when there is no context or the URL is null or empty;
     * toActivity then does nothing.
     */
    private static boolean checkParamsValidity(Context context, String navigateUrl) {
        if (context == null || TextUtils.isEmpty(navigateUrl)) {
            LLogUtils.INSTANCE.v("context is null or navigateUrl is empty,please check param first");
            return false;
        }

        return true;
    }

    /**
     * 判断路由是否存在
     * 是否能打开navigate url指定的模块
     *
     * @param navigateUrl
     * @return
     */
    public static boolean canOpenModule(String navigateUrl) {
        // AptHub.routeTable maps route patterns to target classes; a null table or empty URL
        // reports the module as not openable.
        Map<String, Class<?>> routeTable = AptHub.routeTable;
        if (TextUtils.isEmpty(navigateUrl) || routeTable == null) {
            return false;
        }
        // Each key is a route pattern; the first one that RegUtils.match accepts for the parsed
        // URL gives true, and an empty table gives false.
        for (Map.Entry e : routeTable.entrySet()) {
            Uri mUri = Uri.parse(navigateUrl);
            if (RegUtils.match(mUri, (String) e.getKey())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 跳转会员页面
     *
     * @param context     context
     * @param navigateUrl navigateUrl
     * @return true-parse SUCCESS
     */
    private static boolean gotoMemberShip(Context context, String navigateUrl) {
        // Only the path is tested here. A membership URL whose backTo is anything other than the
        // mine code returns false, so the later handlers and generic routing still see it.
        UriParse uriParse = UriParse.from(navigateUrl);
        if (RegUtils.match(uriParse.getPath(), "membership")) {
            String backTo = uriParse.getQueryParameter("backTo");
            if (TextUtils.equals(BackToEnum.BACK_TO_MINE.getCode(), backTo)) {
                // Opens the main screen on the mine tab with a membership flag rather than a
                // separate screen.
                Router.build("app_main")
                        .with("TAB_TYPE", "mine")
                        .with("membership", true)
                        .go(context);
                return true;
            }
        }
        return false;
    }

    /**
     * 跳转首页
     *
     * @param context     context
     * @param navigateUrl navigateUrl
     * @return true-parse SUCCESS
     */
    private static boolean gotoHome(Context context, String navigateUrl) {
        if (RegUtils.match(Uri.parse(navigateUrl), "home")) {
            Router.build("app_main")
                    .with("TAB_TYPE", "home")
                    .go(context);
            return true;
        }
        return false;
    }

    /**
     * 跳转节目列表
     */
    private static boolean gotoShowList(Context context, String navigateUrl) {
        if (RegUtils.match(Uri.parse(navigateUrl), "show_list")) {
            // Each parameter that StringUtil parses from the URL is forwarded as a string extra
            // alongside TAB_TYPE=shows.
            Map<String, String> params = StringUtil.getParamtersFromUrl(navigateUrl);
            IRouter router = Router.build("app_main").with("TAB_TYPE", "shows");
            for (Map.Entry<String, String> entry : params.entrySet()) {
                router.with(entry.getKey(), entry.getValue());
            }
            router.go(context);
            return true;
        }
        return false;
    }

    /**
     * 从抢票订单成功页面点击查看详情跳转抢票订单详情
     */
    private static boolean gotoSnapUpOrderDetailFromOrderSuccess(Context context, String navigateUrl){
        if (RegUtils.match(Uri.parse(navigateUrl), "snapup_order_detail")) {
            Bundle orderBun = new Bundle();
            Bundle properties = new Bundle();
            Map<String, String> params = StringUtil.getParamtersFromUrl(navigateUrl);
            String orderId = params.get("orderId");
            // The same id goes under both orderId and orderOID; when it is missing or empty
            // neither key is set, but backToList is still true.
            if (!TextUtils.isEmpty(orderId)){
                orderBun.putString("orderId", orderId);
                orderBun.putString("orderOID", orderId);
            }
            orderBun.putBoolean("backToList", true);
            properties.putBundle("order", orderBun);
            properties.putString("screenName", MTLScreenTrackEnum.MY_GRAP_TICKET_ORDER_DETAIL.getScreenName());
            // The order list is started before the detail screen, so the detail is the later
            // launch and opens above the list.
            Router.build("snapup_order_list").go(context);
            Router.build("app_react")
                    .with("module", MTLScreenTrackEnum.MY_GRAP_TICKET_ORDER_DETAIL.getScreenUrl())
                    .with("properties", properties)
                    .go(context);
            return true;
        }
        return false;
    }

    /**
     * 跳转订单详情
     */
    private static boolean gotoOrderDetail(Context context, String navigateUrl) {
        Uri uri = Uri.parse(navigateUrl);
        if (RegUtils.match(uri, "order_detail")) {
            Set<String> queryParam = uri.getQueryParameterNames();
            // Unlike the other handlers, this one routes to the original URL itself and copies its
            // query parameters as extras.
            IRouter router = Router.build(navigateUrl);
            if (queryParam!=null&&!queryParam.isEmpty()){
                for (String key : queryParam) {
                    router.with(key, uri.getQueryParameter(key));
                }
                // After the copy, orderId is taken from orderOID. For example,
                // order_detail?orderOID=42 yields orderOID=42 and orderId=42. Without orderOID,
                // orderId gets null, and a URL with no query adds neither key.
                router.with("orderId", uri.getQueryParameter("orderOID"));
            }
            router.go(context);
            return true;
        }
        return false;
    }

    private static boolean gotoWeb(Context context, String navigateUrl) {
        UriParse uriParse = UriParse.from(navigateUrl);
        // Both the home_web and activity paths lead to the home_web route; any other path is left
        // for the next step.
        if (!RegUtils.match(uriParse.getPath(), "home_web")&&!RegUtils.match(uriParse.getPath(), "activity")){
            return false;
        }
        IRouter router = Router.build("home_web");
        // url, title and supportShare are forwarded only when non-empty, under the keys data:url,
        // title and data:supportshare.
        String web = uriParse.getQueryParameter("url");
        if (StringUtils.isNotEmpty(web)){
            router.with("data:url",web);
        }
        String title = uriParse.getQueryParameter("title");
        if (StringUtils.isNotEmpty(title)){
            router.with("title",title);
        }
        String supportShare = uriParse.getQueryParameter("supportShare");
        if (StringUtils.isNotEmpty(supportShare)){
            router.with("data:supportshare",supportShare);
        }

        router.go(context);
        return true;
    }

    /**
     * 通过{@link MtlMatcher} 尝试寻找匹配项，匹配返回false
     *
     * @param context     context
     * @param navigateUrl navigateUrl
     * @return 不能处理返回true
     */
    private static boolean needStopRouter(Context context, String navigateUrl) {
        // A URL with exactly this scheme and host but an empty path is stopped before the route
        // table is consulted.
        if (TextUtils.isEmpty(UriParse.from(navigateUrl).getPath()) && "moretickets".equals(UriParse.from(navigateUrl).getScheme()) && "moretickets.com".equals(UriParse.from(navigateUrl).getHost())) {
            return true;
        }

        Map<String, Class<?>> routeTable = AptHub.routeTable;
        // A missing route table or an empty URL also means stop, so the generic Router call is
        // skipped.
        if (TextUtils.isEmpty(navigateUrl) || routeTable == null) {
            return true;
        }
        Set<Map.Entry<String, Class<?>>> entries = routeTable.entrySet();
        MtlMatcher mtlMatcher = new MtlMatcher();
        // A match against any route key through MtlMatcher returns false, which lets toActivity
        // route the URL; a fresh RouteRequest is built for each key. If nothing matches, the
        // method returns true.
        for (Map.Entry e : entries) {
            if (mtlMatcher.match(context, Uri.parse(navigateUrl), (String) e.getKey(), new RouteRequest(Uri.parse(navigateUrl)))) {
                return false;
            }
        }

        return true;
    }

    /**
     * @param context     context
     * @param navigateUrl 跳转路径
     */
    public static void toActivity(Context context, String navigateUrl) {
        if (!checkParamsValidity(context, navigateUrl)) {
            return;
        }

        // The handlers run in this order, and || stops at the first one that returns true, so an
        // earlier handler claims a URL before later ones see it. A handler that returns true has
        // already started its screen.
        boolean isDispose = gotoHome(context, navigateUrl) ||
                gotoShowList(context, navigateUrl) ||
                gotoMemberShip(context, navigateUrl) ||
                gotoSnapUpOrderDetailFromOrderSuccess(context, navigateUrl) ||
                gotoOrderDetail(context, navigateUrl)||
                gotoWeb(context, navigateUrl);
        if (isDispose) {
            return;
        }
        // Only URLs that no handler claimed reach this check; those without a matching route are
        // dropped without any launch.
        if (needStopRouter(context, navigateUrl)) {
            return;
        }

        // Generic fallback: the URL itself is used as the route.
        Router.build(navigateUrl).go(context);
    }

}
