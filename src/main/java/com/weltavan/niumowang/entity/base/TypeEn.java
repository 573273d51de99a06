/*
 * Holds a coded type with a display name, as carried by entities and by TypeEnum constants.
 */
package com.weltavan.niumowang.entity.base;

import java.io.Serializable;

public class TypeEn implements Serializable{

    public String displayName;//显示名称
    public int code;//代码
    public String name;

    public TypeEn(){

    }

    public TypeEn(int code){
        this.code = code;
    }

    public TypeEn(String displayName,int code){
        this.code = code;
        this.displayName = displayName;
    }

    public final static int ERROR = -1;

    /**
     * Creates the shared ERROR-coded instance on the first call and returns that same object
     * afterwards, so its public fields are shared by every caller.
     */
    public static TypeEn getEmptyInstance(){
        if(emptyTypeEn == null){
            emptyTypeEn = new TypeEn(ERROR);
        }
        return emptyTypeEn;
    }
    static TypeEn emptyTypeEn;
}
