/*
 * Routes an app-scheme navigation URL to a screen through the Router library. toActivity checks
 * its arguments, then tries a fixed order of special routes: the home tab, the show list tab,
 * membership returning to the mine tab, order detail, and the web page. Each one returns true once
 * it has navigated. Only when none of them matches does it build a route from the raw URL, and
 * only if some entry in AptHub.routeTable matches that URL. canOpenModule answers whether a path
 * is routable without navigating.
 */
package com.weltavan.niumowang.home.webview.hybird;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.chenenyu.router.AptHub;
import com.chenenyu.router.IRouter;
import com.chenenyu.router.RouteRequest;
import com.chenenyu.router.Router;
import com.weltavan.module.third.react.OrderDetailIntent;
import com.weltavan.module.utils.LLogUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.module.utils.java.UriParse;
import com.weltavan.niumowang.app.route.MtlMatcher;
import com.weltavan.niumowang.app.route.param.BackToEnum;
import com.weltavan.niumowang.app.util.RegUtils;
import com.weltavan.niumowang.app.util.StringUtil;

import java.util.Map;
import java.util.Set;

/**
 * @Descrption 用来处理web的scheme跳转
 **/
@Deprecated
public class WebSchemeRouterUtil {
    /**
     * 基于 router库
     *
     * @param context
     * @param navigateUrl
     */
    public static void toActivity(Context context, String navigateUrl) {
        if (!checkParamsValidity(context, navigateUrl)) return;
        // The order matters: the first matcher that returns true wins, so a URL that fits several
        // is handled by the earliest one.
        if (gotoHome(context, navigateUrl)) {
            return;
        }
        if (gotoShowList(context, navigateUrl)) {
            return;
        }
        if (gotoMemberShip(context, navigateUrl)) {
            return;
        }
        if (gotoOrderDetail(context, navigateUrl)) {
            return;
        }
        if (gotoWeb(context, navigateUrl)) {
            return;
        }
        // URLs that no registered route accepts end here without any navigation.
        if (needStopRouter(context, navigateUrl)) return;
        Router.build(navigateUrl).go(context);
    }

    private static boolean gotoHome(Context context, String navigateUrl) {
        Uri uri = Uri.parse(navigateUrl);
        if(RegUtils.match(uri,"home")){
            // Home is shown as a tab of app_main rather than as a route of its own.
            Router.build("app_main").with("TAB_TYPE","home").go(context);
            return true;
        }
        return false;
    }

    private static boolean gotoShowList(Context context, String navigateUrl) {
        Uri uri = Uri.parse(navigateUrl);
        if(RegUtils.match(uri,"show_list")){
            // Every query parameter of the link is passed on as an extra alongside TAB_TYPE=shows.
            Map<String,String> params = StringUtil.getParamtersFromUrl(navigateUrl);
            IRouter router = Router.build("app_main").with("TAB_TYPE","shows");
            for (Map.Entry<String,String> entry : params.entrySet()) {
                router.with(entry.getKey(),entry.getValue());
            }
            router.go(context);
            return true;
        }
        return false;
    }

    private static boolean gotoOrderDetail(Context context, String navigateUrl) {
        Uri uri = Uri.parse(navigateUrl);
        if(RegUtils.match(uri,"order_detail")){
            String orderOID = uri.getQueryParameter("orderOID");
            OrderDetailIntent.INSTANCE.launchOrderDetail(context, orderOID, false);
            return true;
        }
        return false;
    }

    private static boolean gotoMemberShip(Context context, String navigateUrl) {
        UriParse uri = UriParse.from(navigateUrl);
        // A membership link whose backTo is not BACK_TO_MINE's code returns false, so it falls
        // through to the later steps and the generic route.
        if(RegUtils.match(uri.getPath(),"membership")){
            String backTo = uri.getQueryParameter("backTo");
            if(TextUtils.equals(BackToEnum.BACK_TO_MINE.getCode(),backTo)){
                Router.build("app_main").with("TAB_TYPE","mine").with("membership",true).go(context);
                return true;
            }
        }
        return false;
    }

    private static boolean gotoWeb(Context context, String navigateUrl) {
        UriParse uri = UriParse.from(navigateUrl);
        // Both the home_web and activity paths open home_web, and only the non-empty url, title
        // and supportShare parameters are copied; supportShare is passed as a string here.
        if(RegUtils.match(uri.getPath(),"home_web")||RegUtils.match(uri.getPath(),"activity")){
            IRouter router = Router.build("home_web");
            String url = uri.getQueryParameter("url");
            if(StringUtils.isNotEmpty(url)){
                router.with("data:url",url);
            }
            String title = uri.getQueryParameter("title");
            if(StringUtils.isNotEmpty(title)){
                router.with("title",title);
            }
            String supportShare = uri.getQueryParameter("supportShare");
            if(StringUtils.isNotEmpty(supportShare)){
                router.with("data:supportshare",supportShare);
            }
            router.go(context);
            return true;
        }
        return false;
    }

    private static boolean checkParamsValidity(Context context, String navigateUrl) {
        if (context == null || TextUtils.isEmpty(navigateUrl)) {
            LLogUtils.INSTANCE.v("context is null or navigateUrl is empty,please check param first");
            return false;
        }
        return true;
    }

    private static boolean needStopRouter(Context context, String navigateUrl) {
        // 没有路径的 moretickets://moretickets.com 链接直接拦截掉
        if(TextUtils.isEmpty(UriParse.from(navigateUrl).getPath())&&"moretickets".equals(UriParse.from(navigateUrl).getScheme())&&"moretickets.com".equals(UriParse.from(navigateUrl).getHost())){
            return  true;
        }
        if(!TextUtils.isEmpty(navigateUrl)){
            // Scans every registered route pattern with MtlMatcher. The first match returns false
            // so that toActivity goes on to navigate, while no match, or a null table, stops it.
            Map<String, Class<?>> routers = AptHub.routeTable;
            if (routers != null) {
                Set<Map.Entry<String, Class<?>>> sets = routers.entrySet();
                MtlMatcher mIRouteMatcher =new MtlMatcher();
                for (Map.Entry<String, Class<?>> entry : sets) {
                    if(mIRouteMatcher.match(context, Uri.parse(navigateUrl), entry.getKey(),new RouteRequest( Uri.parse(navigateUrl)))){
                        return false;
                    }
                }
            }
        }
        return true;
    }

    // 判断当前App是否可以打开当前形参url路径。
    public static boolean canOpenModule(String path){
        Map<String, Class<?>> routers = AptHub.routeTable;
        if(!TextUtils.isEmpty(path)&& routers!= null) {
            Set<Map.Entry<String, Class<?>>> sets = routers.entrySet();
            for(Map.Entry<String, Class<?>> entry : sets){
                // Unlike needStopRouter, this uses RegUtils.match on the path parsed as a Uri and
                // needs no Context.
                if(RegUtils.match(Uri.parse(path),entry.getKey())) return true;
            }
        }
        return false;
    }


}
