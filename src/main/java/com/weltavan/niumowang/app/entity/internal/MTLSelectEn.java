/*
 * Holds one public selection flag, false until a caller sets it.
 */
package com.weltavan.niumowang.app.entity.internal;

public class MTLSelectEn {

    public boolean mtlSelected;
}
