/*
 * Base for items shown in views: subclasses supply the main and secondary text. Selection is a
 * public flag, and availability defaults to true.
 */
package com.weltavan.niumowang.app.entity.api;

/**
 * 提供view显示所需要的数据.
 */
public abstract class ValueEn {

    public boolean isSelect;


    public ValueEn() {
    }

    public boolean isSelected() {
        return isSelect;
    }

    public abstract String getSubValue();

    public abstract String getValue();

    public boolean isAvaliable() {
        return true;
    }
}
