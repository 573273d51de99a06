/*
 * Fixed set of show list sections, each with a title and a url that is empty for every constant.
 */
package com.weltavan.niumowang.show.entity.internal;

import java.io.Serializable;

public enum CommonShow implements Serializable {
    DISCOUNT("折扣专区", ""),
    RECENT("近期演出", ""),
    PRESALE("预售演出", "");

    public final String title;
    public final String url;
    CommonShow(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
