/*
 * Registers the route key "app_view_image" against ViewBigImageActivity, so the router can resolve
 * that key to this screen class.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.weltavan.niumowang.other.viewbigimage.ViewBigImageActivity;

import java.util.Map;

public class NmwappRouteTable implements RouteTable {
  @Override public void handle(Map<String, Class<?>> map) {
    map.put("app_view_image", ViewBigImageActivity.class);
  }
}
