/*
 * Names the two kinds of address change, supplement and update, each carrying a fixed string
 * exposed through getValue.
 */
package com.weltavan.niumowang.order.entity;

import java.util.Objects;

public enum AddressUpdateTypeEnum {
    SUPPLEMENT("ADDRESS_SUPPLEMENT"),
    UPDATE("ADDRESS_UPDATE");

    private String value;

    AddressUpdateTypeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Compares the stored strings; because the two strings differ, this is true only for
     * SUPPLEMENT, and isUpdate only for UPDATE.
     */
    public boolean isSupplement() {
        return Objects.equals(value, SUPPLEMENT.value);
    }

    public boolean isUpdate() {
        return Objects.equals(value, UPDATE.value);
    }
}
