/*
 * Declares three mode constants, NORMAL, EDIT and SELECT, with no fields or behaviour.
 */
package com.weltavan.niumowang.other.entity.internal;

public enum AddressHolderMode {
    NORMAL,
    EDIT,
    SELECT
}
