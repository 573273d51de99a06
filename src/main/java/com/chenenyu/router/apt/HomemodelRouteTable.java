/*
 * Fills the route map given to handle with eight route-name-to-activity entries. Keys are distinct
 * strings, but values may repeat, so one activity can be reached under more than one name.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.weltavan.niumowang.home.site.SiteSelectActivity;
import com.weltavan.niumowang.home.view.ui.AgreementWebActivity;
import com.weltavan.niumowang.home.weboversea.WebOverseaActivity;
import com.weltavan.niumowang.home.webpdf.WebPdfActivity;
import com.weltavan.niumowang.home.webview.MemberShipActivity;
import com.weltavan.niumowang.home.webview.WebActivity;
import com.weltavan.niumowang.home.webvip.WebVipActivity;

import java.util.Map;

public class HomemodelRouteTable implements RouteTable {
  @Override public void handle(Map<String, Class<?>> routeTable) {
    routeTable.put("home_web_oversea", WebOverseaActivity.class);
    routeTable.put("city_chose", SiteSelectActivity.class);
    // "home_web" and "activity" both resolve to WebActivity, and HomemodelTargetInterceptorsTable
    // attaches WebRouteInterceptor to that class under either name.
    routeTable.put("home_web", WebActivity.class);
    routeTable.put("activity", WebActivity.class);
    routeTable.put("agreement_web", AgreementWebActivity.class);
    routeTable.put("home_web_pdf", WebPdfActivity.class);
    routeTable.put("membership", MemberShipActivity.class);
    routeTable.put("home_web_vip", WebVipActivity.class);
  }
}
