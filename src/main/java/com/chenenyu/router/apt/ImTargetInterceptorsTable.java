/*
 * Attaches interceptors to target classes: ConversationActivity gets a one-element array naming
 * "ConversationInterceptor", the key that ImInterceptorTable registers for that interceptor class.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.TargetInterceptorsTable;
import com.weltavan.niumowang.im.rongui.conversation.ConversationActivity;

import java.util.Map;

public class ImTargetInterceptorsTable implements TargetInterceptorsTable {

    @Override
    public void handle(Map<Class<?>, String[]> map) {
        String[] list0 = new String[]{
            "ConversationInterceptor"};
        map.put(ConversationActivity.class, list0);
    }
}
