/*
 * Makes sure a show identifier found in a route request's extras ends up under "showOID", reading
 * "showOID" first and "showId" second, and tells the router whether one was found.
 */
package com.weltavan.niumowang.app.route.parser;

import android.text.TextUtils;

import com.chenenyu.router.RouteInterceptor;
import com.weltavan.niumowang.app.route.IHttpRouteParser;

public class ShowDetailRouteParser implements IHttpRouteParser {

    @Override
    public boolean parserParamsAndPutData(RouteInterceptor.Chain chain) {
        // With no extras there is nothing to read, so the route is reported as not parsed.
        if (chain.getRequest().getExtras() == null) return false;
        String showOID = chain.getRequest().getExtras().getString("showOID");
        // TextUtils.isEmpty treats null and "" alike, so an empty showOID falls through to the
        // showId lookup.
        if (!TextUtils.isEmpty(showOID)) {
            chain.getRequest().getExtras().putString("showOID", showOID);
            return true;
        }

        // fall back to the "showId" parameter and store it as "showOID"
        String showId = chain.getRequest().getExtras().getString("showId");
        if (!TextUtils.isEmpty(showId)) {
            chain.getRequest().getExtras().putString("showOID", showId);
            return true;
        }
        // False when neither key holds a non-empty value, and the extras are then left unchanged.
        return false;
    }
}
