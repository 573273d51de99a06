/*
 * Adds eight entries to the route map passed to handle. Each entry binds a distinct route-name
 * string to one activity class. Because entries are keyed by the string, renaming a key here
 * leaves nothing stored under the old name.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.weltavan.niumowang.order.checkin.view.ui.RecentlyOrderInfoAdapterActivity;
import com.weltavan.niumowang.order.ensurebuy.EnsureBuyActivity;
import com.weltavan.niumowang.order.ensurebuygrap.EnsureBuyGrapTicketActivity;
import com.weltavan.niumowang.order.orderlistgrab.OrderListGrabActivity;
import com.weltavan.niumowang.order.et3verify.ETicketV3VerifyActivity;
import com.weltavan.niumowang.order.expressdetail.ExpressDetailActivity;
import com.weltavan.niumowang.order.orderlist.OrderListV2Activity;
import com.weltavan.niumowang.order.orderlock.OrderLockV2Activity;

import java.util.Map;

public class OrdermodelRouteTable implements RouteTable {
  @Override public void handle(Map<String, Class<?>> routeTable) {
    routeTable.put("recentlyOrderInfoAdapter", RecentlyOrderInfoAdapterActivity.class);
    routeTable.put("e_ticket_verify_v3", ETicketV3VerifyActivity.class);
    routeTable.put("order_list", OrderListV2Activity.class);
    routeTable.put("route_order_lock", OrderLockV2Activity.class);
    routeTable.put("order_express_detail", ExpressDetailActivity.class);
    // EnsureBuyActivity, reached through "order_confirm", also has LoginRouteInterceptor attached
    // in OrdermodelTargetInterceptorsTable.
    routeTable.put("order_confirm", EnsureBuyActivity.class);
    // The "snapup_" keys point at activity classes separate from those behind "order_list" and
    // "order_confirm" above.
    routeTable.put("snapup_order_list", OrderListGrabActivity.class);
    routeTable.put("snapup_order_confirm", EnsureBuyGrapTicketActivity.class);
  }
}
