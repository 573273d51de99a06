/*
 * Membership levels from no membership up to black diamond, each tied to a gradient background
 * drawable given to its constructor; CurrentPrimeEn falls back to NONE_VIP when no level is
 * present.
 */
package com.weltavan.niumowang.app.entity;

import androidx.annotation.DrawableRes;

import com.weltavan.niumowang.app.R;

public enum VipEnum {
    /**
     * NONE_VIP and COMMON share the default gradient, so they look the same; the other six levels
     * each have their own.
     */
    NONE_VIP(R.drawable.shape_gradient_vip_default),
    COMMON(R.drawable.shape_gradient_vip_default),
    SILVER(R.drawable.shape_gradient_vip1),
    GOLDEN(R.drawable.shape_gradient_vip2),
    PLATINUM(R.drawable.shape_gradient_vip3),
    DIAMOND(R.drawable.shape_gradient_vip4),
    YELLOW_DIAMOND(R.drawable.shape_gradient_vip5),
    BLACK_DIAMOND(R.drawable.shape_gradient_vip6);

    /**
     * A drawable resource id, set only by the constructor and never changed afterwards.
     */
    @DrawableRes
    private int bgHalfRadius;

    public int getBgHalfRadius() {
        return this.bgHalfRadius;
    }

    /**
     * The level's badge: the mine tab's vip icons (normal for none and common, silver, gold, and
     * the diamond one for platinum and up).
     */
    @DrawableRes
    public int getIcon() {
        switch (this) {
            case SILVER:
                return R.drawable.app_mine_vip_icon_silver;
            case GOLDEN:
                return R.drawable.app_mine_vip_icon_gold;
            case PLATINUM:
            case DIAMOND:
            case YELLOW_DIAMOND:
            case BLACK_DIAMOND:
                return R.drawable.app_mine_vip_icon_diamond;
            default:
                return R.drawable.app_mine_vip_icon_normal;
        }
    }

    VipEnum(@DrawableRes int bgHalfRadius) {
        this.bgHalfRadius = bgHalfRadius;
    }
}
