/*
 * Immutable message carrying one ShowTypeEnum, which readers can take either as the enum or as its
 * numeric code.
 */
package com.weltavan.niumowang.app.common.message;

import com.facebook.common.internal.DoNotStrip;
import com.weltavan.niumowang.app.entity.ShowTypeEnum;

public class ChangeShowTypeMessage {
    private final ShowTypeEnum showTypeEnum;

    @DoNotStrip
    public ChangeShowTypeMessage(ShowTypeEnum showTypeEnum) {
        this.showTypeEnum = showTypeEnum;
    }


    /**
     * Throws NullPointerException if the message was built with a null enum.
     */
    public int getShowTypeCode() {
        return showTypeEnum.code;
    }

    public ShowTypeEnum getShowTypeEnum() {
        return showTypeEnum;
    }
}
