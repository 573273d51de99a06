/*
 * Pairs a show status code with a display name. The codes are plain int constants rather than an
 * enum, and the ShowStatus annotation lets lint flag any int passed to the constructor that is not
 * one of the listed constants.
 */
package com.weltavan.niumowang.app.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ShowStatusEn {
    public static final int SHOW_STATUS_PENDDING = 273;
    public static final int SHOW_STATUS_PRE_SALE = 274;
    public static final int SHOW_STATUS_SELL_OUT = 275;
    public static final int SHOW_STATUS_ONSALE = 276;
    /**
     * VR 抢票
     */
    public static final int SHOW_STATUS_SUPPORT_VR = 277;
    public static final int SHOW_STATUS_SUPPORT_SEAT = 278;
    public static final int SHOW_STATUS_CLOSE = 279;
    /**
     * 宣传页
     */
    public static final int SHOW_STATUS_PROMOTION = 280;
    /**
     * 支持芝麻信用分极速租赁
     */
    public static final int SHOW_STATUS_ZHIMA = 281;

    /**
     * Every status constant must appear in this list, or lint warns when it is passed to the
     * constructor. With SOURCE retention the annotation is dropped at compile time and costs
     * nothing at runtime.
     */
    @IntDef(value = {SHOW_STATUS_PENDDING, SHOW_STATUS_PRE_SALE, SHOW_STATUS_SELL_OUT, SHOW_STATUS_ONSALE,
            SHOW_STATUS_SUPPORT_VR, SHOW_STATUS_SUPPORT_SEAT, SHOW_STATUS_CLOSE, SHOW_STATUS_PROMOTION, SHOW_STATUS_ZHIMA})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShowStatus {
    }

    public int showStatus;
    public String showName;

    /**
     * The annotation is checked only by tools, so at runtime any int is accepted and stored as is,
     * and showName may be null.
     */
    public ShowStatusEn(@ShowStatus int showStatus, String showName) {
        this.showStatus = showStatus;
        this.showName = showName;
    }


}
