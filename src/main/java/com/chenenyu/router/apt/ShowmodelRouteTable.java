/*
 * Binds ten route names to activity classes in the route map given to handle. Among them, only
 * ShowDetailV2Activity has an interceptor attached in these tables:
 * ShowmodelTargetInterceptorsTable names DetailRouteInterceptor for it.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.weltavan.niumowang.show.complaint.ComplaintActivity;
import com.weltavan.niumowang.show.publishcomment.PublishCommentActivity;
import com.weltavan.niumowang.show.sharecomment.ShareCommentActivity;
import com.weltavan.niumowang.show.showbooking.selectseatplan.SelectSeatPlanActivity;
import com.weltavan.niumowang.show.showbuy.ShowBuyActivity;
import com.weltavan.niumowang.show.search.SearchActivity;
import com.weltavan.niumowang.show.showbooking.selectsession.SelectSessionV2Activity;
import com.weltavan.niumowang.show.showcouponlist.ShowCouponUsableListActivity;
import com.weltavan.niumowang.show.showdetail.ShowDetailV2Activity;
import com.weltavan.niumowang.show.showfavour.FavourActivity;

import java.util.Map;

public class ShowmodelRouteTable implements RouteTable {
  @Override public void handle(Map<String, Class<?>> routeTable) {
    // ShowCouponUsableListActivity is a different class from the coupon screens registered in
    // OthermodelRouteTable.
    routeTable.put("show_coupon_usable_list", ShowCouponUsableListActivity.class);
    routeTable.put("show_search", SearchActivity.class);
    routeTable.put("show_detail", ShowDetailV2Activity.class);
    routeTable.put("complaint", ComplaintActivity.class);
    routeTable.put("show_favor_list", FavourActivity.class);
    // "show_select_session" and "show_select_ticket" do not echo their class names,
    // SelectSessionV2Activity and SelectSeatPlanActivity. Trace these routes by key rather than by
    // class name.
    routeTable.put("show_select_session", SelectSessionV2Activity.class);
    routeTable.put("show_select_ticket", SelectSeatPlanActivity.class);
    routeTable.put("show_pick_ticket", ShowBuyActivity.class);
    routeTable.put("show_comment_create", PublishCommentActivity.class);
    routeTable.put("show_type_share_comment", ShareCommentActivity.class);
  }
}
