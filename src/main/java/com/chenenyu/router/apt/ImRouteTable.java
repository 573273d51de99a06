/*
 * Puts the route key "conversation" into the map passed to handle, pointing at
 * ConversationActivity; put replaces any earlier entry under that key.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.weltavan.niumowang.im.rongui.conversation.ConversationActivity;

import java.util.Map;

public class ImRouteTable implements RouteTable {

    @Override
    public void handle(Map<String, Class<?>> map) {
        map.put("conversation", ConversationActivity.class);
    }
}
