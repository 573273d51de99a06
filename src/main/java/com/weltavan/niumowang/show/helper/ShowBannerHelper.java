package com.weltavan.niumowang.show.helper;

import android.content.Context;

import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.app.route.NavigateRouterUtil;
import com.weltavan.niumowang.show.entity.internal.CommonShow;

/**
 * Opens a banner of a show list through the app's router.
 */
public class ShowBannerHelper {

    public static void open(Context context, CommonShow commonShow, BannerEn bannerEn) {
        if (context == null || bannerEn == null) return;
        NavigateRouterUtil.toActivity(context, bannerEn.getBannerUrl());
    }
}
