/*
 * Route interceptor registered as WebRouteInterceptor; it lets a route continue only when its
 * extras carry a "data:url" string that RegUtils.isHTTP accepts. With no extras or a rejected
 * value, the route is stopped.
 */
package com.weltavan.niumowang.app.route;

import android.os.BaseBundle;

import androidx.annotation.NonNull;

import com.chenenyu.router.RouteInterceptor;
import com.chenenyu.router.RouteResponse;
import com.chenenyu.router.annotation.Interceptor;
import com.weltavan.niumowang.app.util.RegUtils;

@Interceptor("WebRouteInterceptor")
public class RouteWebInterceptor implements RouteInterceptor {
    @NonNull
    @Override
    public RouteResponse intercept(Chain chain) {
        BaseBundle extras = chain.getRequest().getExtras();
        if (extras == null) {
            return chain.intercept();
        } else {
            String key = "data:url";
            String action = extras.getString(key);
            if (RegUtils.isHTTP(action))
                return chain.process();
            else return chain.intercept();
        }
    }
}
