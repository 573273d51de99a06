/*
 * Picker item type: a description getter, plus Cloneable so items can be copied.
 */
package com.weltavan.niumowang.app.entity.internal;

public interface ISeat extends Cloneable{

    String getSeatDesc();
}
