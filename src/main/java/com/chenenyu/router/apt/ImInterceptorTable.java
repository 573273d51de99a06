/*
 * Puts one interceptor class into the map passed to handle, keyed by the name
 * "ConversationInterceptor", which ImTargetInterceptorsTable uses to attach it.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.RouteInterceptor;
import com.chenenyu.router.template.InterceptorTable;
import com.weltavan.niumowang.im.third.router.interceptor.ConversationInterceptor;

import java.util.Map;

public class ImInterceptorTable implements InterceptorTable {

    @Override
    public void handle(Map<String, Class<? extends RouteInterceptor>> map) {
        map.put("ConversationInterceptor", ConversationInterceptor.class);
    }
}
