/*
 * Turns a navigation link into a screen launch. Each function tests the link against one pattern
 * with RegUtils.match. On a match it builds a Router request, or calls the order detail launcher,
 * copies values from the link into extras, starts it and returns true. Otherwise it returns false
 * and launches nothing. The functions share no state, and home, show list and membership all open
 * the same "app_main" route with a different TAB_TYPE.
 */
package com.weltavan.module.route.impl

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.chenenyu.router.Router
import com.weltavan.module.third.react.OrderDetailIntent
import com.weltavan.module.utils.java.UriParse
import com.weltavan.niumowang.app.route.param.BackToEnum
import com.weltavan.niumowang.app.util.RegUtils
import com.weltavan.niumowang.app.util.StringUtil

object MFRouterUtilImpl {

    fun gotoHome(context: Context?, navigateUrl: String?): Boolean {
        // A null link is parsed as an empty string, so Uri.parse always receives a non-null value.
        val uri = Uri.parse(navigateUrl ?: "")
        val isHomepageAction = RegUtils.match(uri, "home")
        if (isHomepageAction) {
            Router.build("app_main")
                .with("TAB_TYPE", "home")
                .go(context)
            return true
        }
        return false
    }

    fun gotoShowList(context: Context?, navigateUrl: String?): Boolean {
        val uri = Uri.parse(navigateUrl ?: "")
        val isShowListAction = RegUtils.match(uri, "show_list")
        if (isShowListAction) {
            // Every query parameter from the link is forwarded as an extra next to TAB_TYPE.
            val parameters = StringUtil.getParamtersFromUrl(navigateUrl)
            val or = Router.build("app_main")
                .with("TAB_TYPE", "shows")
            parameters.forEach { (key, value) -> or.with(key, value) }
            or.go(context)
            return true
        }
        return false
    }

    /**
     * Unlike its siblings, this takes non-null arguments and needs two things: the path must match
     * membership and backTo must equal the BACK_TO_MINE code. A membership link with any other
     * backTo returns false.
     */
    fun gotoMemberShip(context: Context, navigateUrl: String): Boolean {
        val uri = UriParse.from(navigateUrl)
        val isMemberShip = RegUtils.match(uri.path, "membership")
        val backTo = uri.getQueryParameter("backTo")
        val isMemberShipBackTo = TextUtils.equals(BackToEnum.BACK_TO_MINE.code, backTo)
        if (isMemberShip && isMemberShipBackTo) {
            Router.build("app_main")
                .with("TAB_TYPE", "mine")
                .with("membership", true)
                .go(context)
            return true
        }
        return false
    }

    fun gotoOrderDetail(context: Context?, navigateUrl: String?): Boolean {
        val uri = Uri.parse(navigateUrl ?: "")
        val isHomepageAction = RegUtils.match(uri, "order_detail")
        if (isHomepageAction) {
            val parameters = StringUtil.getParamtersFromUrl(navigateUrl)
            // orderId wins and orderOID is read only when orderId is absent. If both are missing,
            // the launcher still gets a null id.
            val orderId = parameters["orderId"] ?: parameters["orderOID"]
            // toBooleanStrictOrNull accepts only the exact strings "true" and "false", so "TRUE"
            // or "1" becomes null.
            val backToList = parameters["backToList"]?.toBooleanStrictOrNull()
            OrderDetailIntent.launchOrderDetail(context, orderId, backToList)
            return true
        }
        return false
    }

    fun gotoReactNative(context: Context?, navigateUrl: String?): Boolean {
        val uri = Uri.parse(navigateUrl ?: "")
        val module = when {
            // show_tour_list is tested first, so a link matching both patterns opens that module.
            RegUtils.match(uri, "show_tour_list") -> "show_tour_list"
            RegUtils.match(uri, "show_tour_detail") -> "show_tour_detail"
            else -> null
        }
        if (module.isNullOrEmpty().not()) {
            val properties: Bundle = Bundle()
            val parameters = StringUtil.getParamtersFromUrl(navigateUrl)
            // Query values are bundled as strings under "properties" for the React route.
            parameters.forEach { (key, value) -> properties.putString(key, value) }
            Router.build("app_react")
                .with("module", module)
                .with("properties", properties)
                .go(context)
            return true
        }
        return false
    }

    fun gotoWeb(context: Context?, navigateUrl: String?): Boolean {
        val uri = UriParse.from(navigateUrl)
        val isWebView = RegUtils.match(uri.path, "home_web")
        val isWebActivity = RegUtils.match(uri.path, "activity")
        if (isWebView || isWebActivity) {
            // The target page, title and share flag come from the link's query parameters
            val or = Router.build("home_web")
            val location = uri.getQueryParameter("url");
            // Each extra is added only when its parameter is non-empty, so a link with "url="
            // passes no data:url.
            if(location.isNullOrEmpty().not()){
                or.with("data:url", location)
            }
            val title = uri.getQueryParameter("title");
            if(title.isNullOrEmpty().not()){
                or.with("title", title)
            }
            val supportShare = uri.getQueryParameter("supportShare");
            if(supportShare.isNullOrEmpty().not()){
                or.with("data:supportshare", supportShare)
            }
            or.go(context);
            return true;
        }
        // This is the fallback once the path checks fail: any link RegUtils.isHTTP accepts opens
        // whole in home_web.
        if (RegUtils.isHTTP(navigateUrl)) {
            Router.build("home_web")
                .with("data:url", navigateUrl)
                .go(context);
            return true;
        }
        return false
    }
}
