/*
 * Route interceptor registered as DetailRouteInterceptor; it lets a route continue only when a
 * parser for its URI accepts it. intercept asks parserParamsAndPutData for a verdict, then calls
 * chain.process() on true and chain.intercept() on false.
 */
package com.weltavan.niumowang.app.route;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.chenenyu.router.RouteInterceptor;
import com.chenenyu.router.RouteResponse;
import com.chenenyu.router.annotation.Interceptor;
import com.weltavan.niumowang.app.route.parser.ShowDetailRouteParser;
import com.weltavan.niumowang.app.util.RegUtils;

@Interceptor("DetailRouteInterceptor")
public class RouteDetailInterceptor implements RouteInterceptor, IHttpRouteParser {
    @NonNull
    @Override
    public RouteResponse intercept(Chain chain) {
        boolean isShouldProcess = parserParamsAndPutData(chain);
        if (isShouldProcess) {
            return chain.process();
        } else {
            return chain.intercept();
        }
    }

    @Override
    public boolean parserParamsAndPutData(RouteInterceptor.Chain chain) {
        // Only URIs that RegUtils matches against "show_detail" get a parser, a fresh
        // ShowDetailRouteParser per call. Any other URI returns false, so the route is stopped.
        IHttpRouteParser interceptorDetail = null;
        Uri pathRule = chain.getRequest().getUri();
        if (RegUtils.match(pathRule, "show_detail"))
            interceptorDetail = new ShowDetailRouteParser();

        if (interceptorDetail == null) return false;
        return interceptorDetail.parserParamsAndPutData(chain);
    }
}
