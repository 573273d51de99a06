/*
 * Lists the show categories, each with a display name, a numeric code and an icon drawable.
 */
package com.weltavan.niumowang.entity.base;

import com.weltavan.niumowang.R;

public enum ShowTypeEnum {
    SINGING_MEETING("演唱会",1, R.drawable.ic_hot_show_singing_meeting),
    CONCERT("音乐会",2, R.drawable.ic_hot_show_concert),
    OPERA("话剧歌剧",3, R.drawable.ic_hot_show_opera),
    QUYI("曲艺杂谈",4, R.drawable.ic_hot_show_quyi),
    BALLET("舞蹈芭蕾",5, R.drawable.ic_hot_show_ballet),
    PE("体育赛事",6, R.drawable.ic_hot_show_pe),
    DISPLAY("展览展示",7, R.drawable.ic_hot_show_display),
    QINZI("儿童亲子",9, R.drawable.ic_hot_show_qinzi),
    /**
     * ALL uses the two-argument constructor, so its imageId stays 0.
     */
    ALL("全部类型",0);

    public String name;
    public int imageId;

    public int code;

    ShowTypeEnum(String name, int code,int imageId) {
        this.imageId = imageId;
        this.name = name;
        this.code = code;
    }

    ShowTypeEnum(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public TypeEn getType(){
        // Builds a fresh TypeEn on each call, with displayName set from the enum's name and the
        // TypeEn's own name field left null.
        return new TypeEn(this.name,this.code);
    }

}
