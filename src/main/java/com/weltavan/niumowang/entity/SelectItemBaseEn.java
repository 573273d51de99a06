/*
 * Selection-list item base: the text defaults to the value, and selection state is dropped unless
 * a subclass overrides it.
 */
package com.weltavan.niumowang.entity;

public abstract class SelectItemBaseEn
{
     public abstract int getId();
     public abstract String getValue();

     public String getText() {
          return getValue();
     }


     public boolean isSelected()
     {
          return false;
     }

     public void setSelected(boolean isSelected)
     {

     }
}
