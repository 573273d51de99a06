package com.weltavan.niumowang.app.route;

import android.os.Bundle;
import androidx.annotation.NonNull;

import com.chenenyu.router.annotation.Interceptor;
import com.chenenyu.router.g;
import com.chenenyu.router.h;
import com.chenenyu.router.i;
import com.weltavan.niumowang.app.NMWAppManager;

@Interceptor("LoginRouteInterceptor")
public class LoginRouteInterceptor implements g {

    @NonNull
    @Override
    public h intercept(@NonNull g.a chain) {
        if (NMWAppManager.get().isHasLogined()) {
            return chain.f();
        } else {
            // Without a login, the request code comes from the extras and falls back to 0 when the
            // key is absent.
            Bundle extras = chain.a().getExtras();
            int requestCode = extras.getInt("loginRequestCode", 0);
            // The request code from the extras is passed along with the chain's context to the
            // "user_login" route.
            i.a("user_login")
                    .a(requestCode)
                    .a(chain.c());
            return chain.g();
        }
    }
}
