/*
 * Adds fourteen route names to the route map passed to handle, one per activity class, with no
 * class repeated. None of these targets is listed in a target-interceptor table here, so no
 * per-target interceptor from these tables applies when they open.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.weltavan.niumowang.other.about.AboutActivity;
import com.weltavan.niumowang.other.addressadd.AddAddressActivity;
import com.weltavan.niumowang.other.addresslist.AddressListActivity;
import com.weltavan.niumowang.other.audience.AddAudienceActivity;
import com.weltavan.niumowang.other.couponlist.CouponListActivity;
import com.weltavan.niumowang.other.couponselect.CouponSelectActivity;
import com.weltavan.niumowang.other.feedback.FeedbackActivity;
import com.weltavan.niumowang.other.map.MFMapActivity;
import com.weltavan.niumowang.other.mapselect.MFMapSelectActivity;
import com.weltavan.niumowang.other.question.QuestionActivity;
import com.weltavan.niumowang.other.selectlocation.SelectLocationActivity;
import com.weltavan.niumowang.other.showcoupon.ShowCouponActivity;
import com.weltavan.niumowang.other.viewbigimage.ViewBigImageActivity;
import com.weltavan.niumowang.other.viewvideo.ViewVideoActivity;

import java.util.Map;

public class OthermodelRouteTable implements RouteTable {
  @Override public void handle(Map<String, Class<?>> routeTable) {
    // Map.put replaces the value for an existing key, so if another table puts one of these keys
    // into the same map, whichever call runs later decides the target.
    routeTable.put("select_location", SelectLocationActivity.class);
    // "map_select_url" leads to MFMapSelectActivity, while "show_venue_map" at the end leads to a
    // different class, MFMapActivity.
    routeTable.put("map_select_url", MFMapSelectActivity.class);
    routeTable.put("app_view_video", ViewVideoActivity.class);
    routeTable.put("about", AboutActivity.class);
    routeTable.put("feedback", FeedbackActivity.class);
    routeTable.put("address_list", AddressListActivity.class);
    // The three coupon keys go to ShowCouponActivity, CouponSelectActivity and CouponListActivity
    // in turn. ShowmodelRouteTable's "show_coupon_usable_list" maps to a fourth coupon class.
    routeTable.put("other_coupon_show_support", ShowCouponActivity.class);
    routeTable.put("coupon_chose", CouponSelectActivity.class);
    routeTable.put("coupon_list", CouponListActivity.class);
    routeTable.put("app_view_image", ViewBigImageActivity.class);
    routeTable.put("other_question", QuestionActivity.class);
    routeTable.put("address_create", AddAddressActivity.class);
    routeTable.put("audience_create", AddAudienceActivity.class);
    routeTable.put("show_venue_map", MFMapActivity.class);
  }
}
