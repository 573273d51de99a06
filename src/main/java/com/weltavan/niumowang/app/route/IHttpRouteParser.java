/*
 * A parser's boolean tells the detail interceptor whether to continue the route (true) or stop it
 * (false).
 */
package com.weltavan.niumowang.app.route;

import com.chenenyu.router.RouteInterceptor;

public interface IHttpRouteParser {
    boolean parserParamsAndPutData(RouteInterceptor.Chain chain);
}
