/*
 * Holds an icon drawable id, a title and a description, all set in the constructor and read
 * through getters; nothing in this class changes them afterwards.
 */
package com.weltavan.niumowang.show.entity.internal;

import androidx.annotation.DrawableRes;

import java.io.Serializable;

public class ShowSupportInfo implements Serializable {
    @DrawableRes
    int imgIcon;
    String title;
    String desc;

    public ShowSupportInfo(@DrawableRes int imgIcon, String title, String desc) {
        this.imgIcon = imgIcon;
        this.title = title;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    @DrawableRes
    public int getImgIcon() {
        return imgIcon;
    }

    public String getTitle() {
        return title;
    }
}
