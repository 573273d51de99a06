// Stand-in for com.chenenyu.router (not served by any registry): a module's table of interceptor name -> class.
package com.chenenyu.router.template;

import com.chenenyu.router.RouteInterceptor;

import java.util.Map;

public interface InterceptorTable {
    void handle(Map<String, Class<? extends RouteInterceptor>> interceptorTable);
}
