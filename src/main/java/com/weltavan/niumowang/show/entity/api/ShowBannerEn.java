/*
 * Serializable holder pairing a banner with an integer index and a show type; it has no behaviour
 * of its own.
 */
package com.weltavan.niumowang.show.entity.api;

import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.app.entity.api.TypeEn;

import java.io.Serializable;

public class ShowBannerEn implements Serializable {
    public BannerEn banner;
    public int index;
    public TypeEn showType;
}
