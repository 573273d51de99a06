/*
 * Base for selectable list items. Subclasses supply the value and id, the text defaults to the
 * value, and selection stays off unless a subclass overrides it.
 */
package com.weltavan.niumowang.entity.base;

public abstract class SelectItemBaseEn {

    public abstract String getValue();

    public String getText() {
        return getValue();
    }

    public abstract int getId();

    public boolean isSelected(){
        return false;
    };

    public void setSelected(boolean selected){

    };
}
