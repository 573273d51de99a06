/*
 * Routes a tapped banner to its target. A null context, a null banner or an empty banner URL
 * returns false with no navigation. Web banners open the URL in WebRouter. Show-detail banners are
 * tracked first and then open the show detail route with the URL as the show id. Any other banner
 * also opens the URL in WebRouter. The method returns true only for the web and show-detail cases.
 */
package com.weltavan.niumowang.home.helper;

import android.content.Context;
import android.text.TextUtils;

import com.chenenyu.router.Router;
import com.weltavan.android.common.annotation.DoNotStrip;
import com.weltavan.android.utility.utils.StringUtils;
import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.home.presenter.WebRouter;

@DoNotStrip
public class AdHelper {

    public static BannerEn banner;

    public static boolean handleBannerClick(Context context, BannerEn banner) {
        if (banner == null || context == null || TextUtils.isEmpty(banner.getBannerUrl())) {
            return false;
        }
        if (banner.isToWeb()) {
            WebRouter.open(context, banner.getBannerUrl());
            return true;
        } else if (banner.isToShowDetail()) {
            HomeTrackHelper.trackClickBanner(banner, 0);
            Router.build("show_detail").with("showOID", banner.getBannerUrl()).go(context);
            return true;
        }
        if (StringUtils.isNotEmpty(banner.getBannerUrl())) {
            WebRouter.open(context, banner.getBannerUrl());
        }
        return false;
    }

}
