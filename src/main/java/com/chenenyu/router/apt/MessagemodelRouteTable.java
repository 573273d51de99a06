/*
 * Adds two message route names to the route map given to handle, mapping them to
 * MessageSystemActivity and MessageActiveActivity.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.weltavan.niumowang.message.msgactive.MessageActiveActivity;
import com.weltavan.niumowang.message.msgsystem.MessageSystemActivity;

import java.util.Map;

public class MessagemodelRouteTable implements RouteTable {
  @Override public void handle(Map<String, Class<?>> routeTable) {
    routeTable.put("message_system", MessageSystemActivity.class);
    routeTable.put("message_activity", MessageActiveActivity.class);
  }
}
