/*
 * Maps each show category to a display label, an English key, a drawable and a numeric code, with
 * static lookups that scan either values() or a supplied list of ShowCategoryEn by that code.
 * Codes are not the same as ordinals: 8 is absent, ALL uses 0 and LOCAL_LIFE uses 16, so QINZI has
 * ordinal 7 but code 9, and every lookup here matches on code.
 */
package com.weltavan.niumowang.show.entity.base;

import androidx.annotation.DrawableRes;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.entity.ShowCategoryEn;
import com.weltavan.niumowang.app.entity.api.TypeEn;
import com.weltavan.niumowang.show.R;

import java.util.List;

public enum ShowTypeEnum {
    SINGING_MEETING("演唱会", "VocalConcert", R.drawable.show_category_icon_concert, 1),//1
    CONCERT("音乐会", "Concert", R.drawable.show_category_icon_music, 2),//2
    OPERA("话剧歌剧", "Drama", R.drawable.show_category_icon_opera, 3),//3
    QUYI("曲艺杂谈", "Acrobatics", R.drawable.show_category_icon_drama, 4),//4
    BALLET("舞蹈芭蕾", "Dancing", R.drawable.show_category_icon_dance, 5),//5
    PE("体育赛事", "Sports", R.drawable.show_category_icon_sport, 6),//6
    DISPLAY("展览市集", "Exhibition", R.drawable.show_category_icon_display, 7),//7
    QINZI("儿童亲子", "Children", R.drawable.show_category_icon_child, 9),//9
    ALL("全部", "All", R.drawable.show_category_icon_all, 0),
    LOCAL_LIFE("Livehouse", "LOCAL_LIFE", R.drawable.show_category_icon_shop, 16),
    ;

    @DrawableRes public int imageId;
    public String displayName;
    public String name;
    public int code;

    ShowTypeEnum(String displayName, String name, @DrawableRes int imageId, int code) {
        this.displayName = displayName;
        this.name = name;
        this.imageId = imageId;
        this.code = code;
    }

    /**
     * Returns the index of the first entry whose showType equals the code, so with duplicates the
     * earlier one wins; a list that ArrayUtils.isEmpty reports as empty, or no match, gives -1.
     */
    public static int findShowCategoryEnIndex(List<ShowCategoryEn> showCategoryEns, int showType) {
        if (ArrayUtils.isEmpty(showCategoryEns)) {
            return -1;
        }
        for (int i = 0; i < showCategoryEns.size(); i++) {
            if (showCategoryEns.get(i).getShowType() == showType) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Unknown codes fall back to a generic entry background instead of failing; e.g. code 8
     * matches no constant and returns home_category_entry_normal_bg, while 0 returns the ALL icon.
     */
    @DrawableRes
    public static int getImgRes(int type) {
        for (ShowTypeEnum showType : ShowTypeEnum.values()) {
            if (type == showType.code) {
                return showType.getImageId();
            }
        }
        return R.drawable.home_category_entry_normal_bg;
    }

    /**
     * Same scan as findShowCategoryEnIndex but returns the first matching element itself, or null
     * when the list is empty or nothing matches.
     */
    public static ShowCategoryEn getShowCategoryEn(List<ShowCategoryEn> showCategoryEns, int showType) {
        if (ArrayUtils.isEmpty(showCategoryEns)) {
            return null;
        }
        for (ShowCategoryEn showCategoryEn : showCategoryEns) {
            if (showCategoryEn.getShowType() == showType) {
                return showCategoryEn;
            }
        }
        return null;
    }

    /**
     * Returns null for any code not listed, such as 8, so the result must be checked before use.
     */
    public static ShowTypeEnum getShowTypeEnum(int type) {
        for (ShowTypeEnum showType : ShowTypeEnum.values()) {
            if (type == showType.code) {
                return showType;
            }
        }
        return null;
    }


    @DrawableRes
    public int getImageId() {
        return imageId;
    }

    /**
     * Builds a new TypeEn from the label and numeric code on each call.
     */
    public TypeEn getType() {
        return new TypeEn(this.displayName, this.code);
    }
}
