/*
 * Base for displayable values with a sub value. Each value is available by default, and its
 * selection is read from the public isSelect flag.
 */
package com.weltavan.niumowang.entity.base;

public abstract class ValueEn {

    public abstract String getValue();
    public abstract String getSubValue();

    public boolean isAvaliable(){
        return true;
    }

    public boolean isSelect;
    public boolean isSelected(){
        return isSelect;
    }
}
