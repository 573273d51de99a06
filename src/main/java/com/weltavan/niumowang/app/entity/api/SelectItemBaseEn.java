/*
 * Base class for selectable list items: subclasses supply an id and a value, getText shows that
 * value, and selection is a no-op unless overridden.
 */
package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;

/**
 * 可选择列表项的基类，带id和显示的值
 */
public abstract class SelectItemBaseEn implements Serializable {
    public abstract int getId();

    public abstract String getValue();

    public String getText() {
        return getValue();
    }

    public void setSelected(boolean selected) {}

    public boolean isSelected() {
        return false;
    }
}
