/*
 * Base for choosable options with a main and a second label, a selection flag, and an availability
 * check that defaults to true.
 */
package com.weltavan.niumowang.entity;

public abstract class BaseValueEn {
    public boolean isSelect;
    public boolean isAvaliable()
    {
        return true;
    }

    public abstract String getSecondValue();
    public abstract  String getValue();

    public boolean isSelected()
    {
        return isSelect;
    }
}
