// Stand-in for com.chenenyu.router (not served by any registry): a module's table of route name -> target class.
package com.chenenyu.router.template;

import java.util.Map;

public interface RouteTable {
    void handle(Map<String, Class<?>> routeTable);
}
