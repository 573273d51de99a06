/*
 * Opens the screen a banner points to by routing on its link type, and reports whether a typed
 * route was taken. A null context, a null banner or an empty banner URL returns false without
 * navigating. Types are checked in the order weixin, web, show detail, so a banner flagged for
 * more than one follows the first.
 */
package com.weltavan.niumowang.app.helper;

import android.content.Context;
import android.text.TextUtils;

import com.chenenyu.router.Router;
import com.weltavan.android.common.annotation.DoNotStrip;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.app.track.NMWAppTrackHelper;

@DoNotStrip
public class AdHelper {
    public static final String TAG = "AdHelper";

    public static boolean toActivity(Context context, BannerEn bannerEn) {
        if (bannerEn == null || context == null || TextUtils.isEmpty(bannerEn.getBannerUrl())) {
            return false;
        }
        if (bannerEn.isToWeixin()) {
            Router.build(bannerEn.getBannerUrl()).go(context);
            return true;
        }
        if (bannerEn.isToWeb()) {
            Router.build("home_web")
                .with("data:url", bannerEn.getBannerUrl())
                .go(context);
            return true;
        }
        if (bannerEn.isToShowDetail()) {
            if (bannerEn.getBannerCategory() != null
                && !TextUtils.isEmpty(bannerEn.getBannerCategory().displayName)) {
                // The category's display name is registered for tracking before the show opens,
                // and only when the name is non-empty.
                NMWAppTrackHelper.registerShowEntranceProperties(NMWAppHelper.getContext(), bannerEn.getBannerCategory().displayName);
            }
            Router.build("show_detail")
                    .with("showOID", bannerEn.getBannerUrl())
                    .go(context);
            return true;
        }
        // Untyped banners still open their URL in the home_web route, but the result stays false;
        // only the three typed branches return true.
        if(StringUtils.isNotEmpty(bannerEn.getBannerUrl())){
            Router.build("home_web")
                    .with("data:url", bannerEn.getBannerUrl())
                    .go(context);
        }
        return false;
    }
}
