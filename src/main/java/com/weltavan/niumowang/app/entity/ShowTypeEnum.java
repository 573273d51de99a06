/*
 * Enumerates show categories, each pairing a display name with a numeric code and an optional
 * drawable id. The static lookups scan values() in declaration order to map a code back to an
 * entry, and the two instance methods build a TypeEn from the same name and code.
 */
package com.weltavan.niumowang.app.entity;

import androidx.annotation.DrawableRes;

import com.weltavan.android.common.annotation.DoNotStrip;
import com.weltavan.niumowang.app.entity.api.TypeEn;

@DoNotStrip
public enum ShowTypeEnum {


    VOCAL_CONCERT("演唱会",1),
    CONCERT("音乐会",2),
    DRAMA("话剧歌剧",3),
    Acrobatics("曲艺杂谈",4),
    DANCING("舞蹈芭蕾",5),
    SPORTS("体育赛事",6),
    EXHIBITION("展览市集",7),
    CHILDREN("儿童亲子",9),
    RECENT("热门推荐",10),
    ALL("全部分类", 0),
    LOCAL_LIFE("Livehouse", 16);
    //    声明变量
    @DrawableRes public int imageId;
    public String name;
    public int code;

    ShowTypeEnum(String name, int code, @DrawableRes int imageId) {
        this.imageId = imageId;
        this.name=name;
        this.code=code;
    }

    ShowTypeEnum(String name, int code) {
        this.name=name;
        this.code=code;
    }

    /**
     * Returns 0 both for an unknown code and for entries made with the two-argument constructor,
     * because imageId then keeps the int default of 0.
     */
    @DrawableRes
    public static int getImageId(int showType) {
        for (ShowTypeEnum showTypeEnum : ShowTypeEnum.values()) {
            if(showType == showTypeEnum.code){
                return showTypeEnum.imageId;
            }
        }
        return 0;
    }

    /**
     * Returns null when no entry has the code, for example 8, which no entry uses; callers must
     * check for null before dereferencing.
     */
    public static ShowTypeEnum getShowTypeEnum(int showType){
        for (ShowTypeEnum showTypeEnum : ShowTypeEnum.values()) {
            if(showType == showTypeEnum.code){
                return showTypeEnum ;
            }
        }
        return null;
    }

    public TypeEn getType() {
        return new TypeEn(name, code);
    }

    /**
     * Gives the same name and code as getType, but fills a no-argument TypeEn field by field
     * instead of calling its two-argument constructor.
     */
    public TypeEn transform() {
        TypeEn typeEn = new TypeEn();
        typeEn.code = code;
        typeEn.displayName = name;
        return typeEn;
    }
}
