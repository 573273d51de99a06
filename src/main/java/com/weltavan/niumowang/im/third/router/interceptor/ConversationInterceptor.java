package com.weltavan.niumowang.im.third.router.interceptor;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chenenyu.router.RouteInterceptor;
import com.chenenyu.router.RouteResponse;
import com.chenenyu.router.annotation.Interceptor;
import com.weltavan.module.MFAccountService;

/**
 * Guards the "conversation" route: a chat needs a logged-in user and the group's "targetId".
 * Logged out, login opens in place of the chat.
 */
@Interceptor("ConversationInterceptor")
public class ConversationInterceptor implements RouteInterceptor {
    @NonNull
    @Override
    public RouteResponse intercept(Chain chain) {
        if (!MFAccountService.INSTANCE.isLogin()) {
            MFAccountService.INSTANCE.gotoLogin(chain.getContext());
            return chain.intercept();
        }
        Bundle extras = chain.getRequest().getExtras();
        if (extras == null || TextUtils.isEmpty(extras.getString("targetId"))) {
            return chain.intercept();
        }
        return chain.process();
    }
}
