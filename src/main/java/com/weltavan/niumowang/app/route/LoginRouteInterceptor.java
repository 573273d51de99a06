/*
 * A router interceptor that lets a route proceed when NMWAppManager reports a logged-in user.
 * Otherwise it opens the user_login route, passing the request extras' loginRequestCode (0 when
 * absent) as the request code, and stops the original route.
 */
package com.weltavan.niumowang.app.route;

import android.os.Bundle;
import androidx.annotation.NonNull;

import com.chenenyu.router.RouteInterceptor;
import com.chenenyu.router.RouteResponse;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Interceptor;
import com.weltavan.niumowang.app.NMWAppManager;

@Interceptor("LoginRouteInterceptor")
public class LoginRouteInterceptor implements RouteInterceptor {

    @NonNull
    @Override
    public RouteResponse intercept(@NonNull Chain chain) {
        if (NMWAppManager.get().isHasLogined()) {
            return chain.process();
        } else {
            Bundle extras = chain.getRequest().getExtras();
            int requestCode = extras.getInt("loginRequestCode", 0);
            Router.build("user_login")
                    .requestCode(requestCode)
                    .go(chain.getContext());
            return chain.intercept();
        }
    }
}
