/*
 * Copies the order identifier in a route request's extras into both the "orderId" and "orderOID"
 * keys. When both keys are set, "orderId" wins.
 */
package com.weltavan.niumowang.app.route.parser;

import android.text.TextUtils;

import com.chenenyu.router.RouteInterceptor;
import com.weltavan.niumowang.app.route.IHttpRouteParser;

public class OrderDetailRouteParser implements IHttpRouteParser {
    @Override
    public boolean parserParamsAndPutData(RouteInterceptor.Chain chain) {
        if (chain.getRequest().getExtras() != null) {
            String orderId = chain.getRequest().getExtras().getString("orderId");
            // Falls back to "orderOID" only when "orderId" is missing or empty.
            if (TextUtils.isEmpty(orderId)) {
                orderId = chain.getRequest().getExtras().getString("orderOID");
            }
            if (!TextUtils.isEmpty(orderId)) {
                chain.getRequest().getExtras().putString("orderOID", orderId);
                chain.getRequest().getExtras().putString("orderId", orderId);
                return true;
            }
        }
        // Reached when the extras are null or neither key holds a non-empty value, so the parser
        // reports no match.
        return false;
    }
}
