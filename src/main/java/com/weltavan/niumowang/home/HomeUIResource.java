/*
 * Computes home screen item sizes and the status bar color once, from the first activity's screen
 * width and resources, and keeps them in public static fields for home views to read. The size
 * fields stay 0 until initHomeResource runs. getStatusColorRid can fill the color on its own from
 * the app context.
 */
package com.weltavan.niumowang.home;

import android.app.Activity;
import android.content.res.Resources;

import androidx.annotation.ColorInt;

import com.weltavan.android.common.annotation.DoNotStrip;
import com.weltavan.android.utility.utils.app.MobileUtils;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.entity.ShowTypeEnum;

import java.util.ArrayList;
import java.util.List;

@DoNotStrip
public class HomeUIResource {
    public static String TAG = "UIResource";
    /**
     * Set at the end of the first initHomeResource, so later calls keep the values taken from the
     * first activity.
     */
    static boolean homeResourceInitialized;
    @ColorInt
    public static int statusColorRid;
    public static int homeDiscountShowMoreHeight;
    public static int homeRecentShowMoreHeight;
    public static int homeShowMoreMarginTopHeight;
    public static float normalPosterWidth;
    public static int homeDiscountShowItemWidth;
    public static int homeRecentShowItemWidth;
    public static int homeTypeItemWidth;

    /**
     * Builds a new list on each call, so a caller may change it without affecting others. The
     * order added here is the order returned.
     */
    public static List<ShowTypeEnum> getDefaultShowTypes() {
        List<ShowTypeEnum> showTypeEsList = new ArrayList<>();
        showTypeEsList.add(ShowTypeEnum.VOCAL_CONCERT);//人声演出-演唱会
        showTypeEsList.add(ShowTypeEnum.DRAMA);//人声演出-话剧歌剧
        showTypeEsList.add(ShowTypeEnum.SPORTS);//体育运动
        showTypeEsList.add(ShowTypeEnum.CONCERT);//音乐演出-交响
        showTypeEsList.add(ShowTypeEnum.CHILDREN);//亲子
        showTypeEsList.add(ShowTypeEnum.DANCING);//舞蹈
        showTypeEsList.add(ShowTypeEnum.EXHIBITION);//展览
        showTypeEsList.add(ShowTypeEnum.Acrobatics);//杂技
        return showTypeEsList;

    }

    public static int getStatusColorRid() {
        // Reads the color only when the cached value is not positive and an app context exists.
        // Otherwise it returns the cached value unchanged.
        if (statusColorRid <= 0 && NMWAppHelper.getContext() != null) {
            statusColorRid = NMWAppHelper.getContext().getResources().getColor(R.color.statusBarColor);
        }
        return statusColorRid;
    }


    public static void initHomeResource(Activity context) {

        if (homeResourceInitialized) {
            return;
        }
        // With a 1080-pixel width: discount items are round(337.5) = 338, recent items 864, type
        // items 270, and the discount "more" height is (int)(338 / 0.75) = 450.
        float deviceWidth = MobileUtils.getScreenDisplayMetrics(context).widthPixels;
        homeDiscountShowItemWidth = Math.round(deviceWidth / 3.2f);
        homeRecentShowItemWidth = Math.round(deviceWidth / 1.25f);
        Resources resources = context.getResources();
        normalPosterWidth = resources.getDimensionPixelOffset(R.dimen.show_poster_normal_width);
        homeShowMoreMarginTopHeight = resources.getDimensionPixelOffset(R.dimen.SmallerPadding);
        // Dividing a width by 0.75 gives the height for a 3:4 width-to-height shape.
        homeRecentShowMoreHeight = (int) (normalPosterWidth / 0.75f);
        homeDiscountShowMoreHeight = (int) (homeDiscountShowItemWidth / 0.75f);
        statusColorRid = resources.getColor(R.color.statusBarColor);
        homeTypeItemWidth = (int) ((deviceWidth * 1.0f) / 4.0f);

        homeResourceInitialized = true;

    }

}
