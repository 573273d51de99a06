/*
 * Registers three interceptor classes under string names. The target-interceptor tables refer to
 * these names, so each name they use resolves here to a RouteInterceptor implementation.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.RouteInterceptor;
import com.chenenyu.router.template.InterceptorTable;
import com.weltavan.niumowang.app.route.RouteDetailInterceptor;
import com.weltavan.niumowang.app.route.RouteLoginInterceptor;
import com.weltavan.niumowang.app.route.RouteWebInterceptor;

import java.util.Map;

public class NmwappInterceptorTable implements InterceptorTable {
  @Override public void handle(Map<String, Class<? extends RouteInterceptor>> interceptorTable) {
    interceptorTable.put("WebRouteInterceptor", RouteWebInterceptor.class);
    interceptorTable.put("LoginRouteInterceptor", RouteLoginInterceptor.class);
    // ShowmodelTargetInterceptorsTable attaches this name to ShowDetailV2Activity.
    interceptorTable.put("DetailRouteInterceptor", RouteDetailInterceptor.class);
  }
}
