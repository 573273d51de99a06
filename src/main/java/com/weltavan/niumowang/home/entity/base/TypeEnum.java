/*
 * Ties each banner type to a TypeEn that holds its numeric code and, for some constants, a display
 * name given as text or as a string resource id.
 */
package com.weltavan.niumowang.home.entity.base;

import androidx.annotation.StringRes;

import com.weltavan.niumowang.app.entity.api.TypeEn;

import java.io.Serializable;

public enum TypeEnum implements Serializable {

    //枚举参数
    BANNER_TYPE_SHOW(6),
    BANNER_TYPE_ACTIVITY(7),
    BANNER_TYPE_SUBJECT(8, "主题");

    TypeEn typeEn;

    TypeEnum(int type) {
        typeEn = new TypeEn(type);
    }

    TypeEnum(int type, String displayName) {
        typeEn = new TypeEn(displayName,type);
    }

    TypeEnum(int type, @StringRes int displayNameRid) {
        typeEn = new TypeEn(displayNameRid,type);
    }

    /**
     * Code and display name both come from the wrapped TypeEn. For constants built from a code
     * alone, the display name is whatever TypeEn(int) sets.
     */
    public int getCode() {
        return typeEn.code;
    }


    public String getDisplayName() {
        return typeEn.displayName;
    }

    public TypeEn getTypeEn() {
        return typeEn;
    }

}
