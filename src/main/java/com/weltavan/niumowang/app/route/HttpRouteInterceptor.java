/*
 * A router interceptor, registered as "HttpRouteInterceptor", that lets a route continue only when
 * its URI is recognized and its parameters can be parsed. intercept delegates to
 * parserParamsAndPutData, which picks a parser by matching the target URI against route names
 * through UriUtils.match. show_detail and order_detail get their own parsers, which decide the
 * result. coupon_list and order_list pass without parsing.
 */
package com.weltavan.niumowang.app.route;

import android.net.Uri;
import androidx.annotation.NonNull;

import com.chenenyu.router.RouteInterceptor;
import com.chenenyu.router.RouteResponse;
import com.chenenyu.router.annotation.Interceptor;
import com.weltavan.niumowang.app.route.parser.OrderDetailRouteParser;
import com.weltavan.niumowang.app.route.parser.ShowDetailRouteParser;
import com.weltavan.niumowang.app.util.UriUtils;

@Interceptor("HttpRouteInterceptor")
public class HttpRouteInterceptor implements RouteInterceptor, IHttpRouteParser {

    @NonNull
    @Override
    public RouteResponse intercept(@NonNull Chain chain) {
        if (parserParamsAndPutData(chain)) {
            return chain.process();
        } else {
            return chain.intercept();
        }
    }

    @Override
    public boolean parserParamsAndPutData(@NonNull RouteInterceptor.Chain chain) {
        Uri targetUrl = chain.getRequest().getUri();
        IHttpRouteParser parser;
        if (UriUtils.match(targetUrl, "show_detail")) {
            // 演出详情页
            parser = new ShowDetailRouteParser();
        } else if (UriUtils.match(targetUrl, "coupon_list")) {
            return true;
        } else if (UriUtils.match(targetUrl, "order_list")) {
            return true;
        } else if (UriUtils.match(targetUrl, "order_detail")) {
            parser = new OrderDetailRouteParser();
        } else {
            parser = null;
        }
        // Any URI that matches none of the names lands here, and intercept then blocks the route.
        if (parser == null) {
            return false;
        }


        return parser.parserParamsAndPutData(chain);
    }
}
