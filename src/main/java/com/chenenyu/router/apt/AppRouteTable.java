/*
 * Registers two route names, each bound to one activity class, by adding entries to the route map
 * passed into handle.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.weltavan.niumowang.main.MainActivity;
import com.weltavan.niumowang.react.ReactNativeActivity;

import java.util.Map;

public class AppRouteTable implements RouteTable {
  @Override public void handle(Map<String, Class<?>> routeTable) {
    routeTable.put("app_main", MainActivity.class);
    routeTable.put("app_react", ReactNativeActivity.class);
  }
}
