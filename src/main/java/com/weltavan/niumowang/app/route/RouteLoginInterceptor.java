/*
 * Route interceptor registered as LoginRouteInterceptor; it lets a route continue only for a
 * logged-in user. Otherwise it opens login and stops the route.
 */
package com.weltavan.niumowang.app.route;

import androidx.annotation.NonNull;

import com.chenenyu.router.RouteInterceptor;
import com.chenenyu.router.RouteResponse;
import com.chenenyu.router.annotation.Interceptor;
import com.weltavan.module.MFAccountService;
import com.weltavan.niumowang.app.NMWAppManager;

@Interceptor("LoginRouteInterceptor")
public class RouteLoginInterceptor implements RouteInterceptor {
    @NonNull
    @Override
    public RouteResponse intercept(Chain chain) {
        if (NMWAppManager.get().isHasLogined()) {
            return chain.process();
        } else {
            // The login request code comes from the route extras under this key, defaulting to 0
            // when the extras are null or lack the key.
            String key = "loginRequestCode";
            int requestCode = (chain.getRequest().getExtras() == null) ? 0 : chain.getRequest().getExtras().getInt(key, 0);
            MFAccountService.INSTANCE.gotoLogin(chain.getContext(), requestCode);
            return chain.intercept();
        }
    }
}
