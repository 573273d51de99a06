/*
 * A show-type filter entry that carries how many shows have that type. The id and text come from
 * the type; the value adds the count, so type "X" with count 5 gives "X(5)".
 */
package com.weltavan.niumowang.entity;

public class ShowCountEn  extends SelectItemBaseEn
{
    public TypeEn showType;
    public int count  = 0 ;
    /**
     * Holds the selection state that the base class would drop.
     */
    boolean isSelect = false;
    public ShowCountEn(){}
    public ShowCountEn(TypeEn typeEn)
    {
        showType = typeEn;
    }

    public ShowCountEn(String name,int typeCode)
    {
        showType = new TypeEn(name,typeCode);
    }

    @Override
    public int getId() {
        // showType must be set, because the no-arg constructor leaves it null.
        return showType.code;
    }

    @Override
    public String getText() {
        return showType.displayName;
    }

    @Override
    public String getValue() {
        return showType.displayName + "(" + count + ")";
    }

    @Override
    public boolean isSelected() {
        return isSelect;
    }

    @Override
    public void setSelected(boolean isSelected) {
        this.isSelect = isSelected;
    }
}
