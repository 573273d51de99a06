/*
 * Adapts a show type plus a count to the selectable-item contract of SelectItemBaseEn. Id and text
 * come from the wrapped type, the value appends the count, and the selected flag is kept in this
 * object.
 */
package com.weltavan.niumowang.show.entity.api;

import com.weltavan.niumowang.app.entity.api.SelectItemBaseEn;
import com.weltavan.niumowang.app.entity.api.TypeEn;

public class ShowCountEn extends SelectItemBaseEn {
    public TypeEn showType;
    public int count = 0;
    boolean isSelect = false;

    /**
     * This constructor leaves showType null, so getId, getText and getValue throw
     * NullPointerException until showType is assigned.
     */
    public ShowCountEn() {
    }

    @Override
    public int getId() {
        return showType.code;
    }

    @Override
    public String getText() {
        return showType.displayName;
    }

    @Override
    public String getValue() {
        // For example, displayName "A" with count 3 yields "A(3)".
        return showType.displayName + "(" + count + ")";
    }

    @Override
    public boolean isSelected() {
        return isSelect;
    }

    @Override
    public void setSelected(boolean isSelected) {
        isSelect = isSelected;
    }

    public ShowCountEn(String displayName, int code) {
        this.showType = new TypeEn(displayName, code);
    }

    public ShowCountEn(TypeEn showTypeApiItemEn) {
        this.showType = showTypeApiItemEn;
    }
}
