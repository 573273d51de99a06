/*
 * Serializable order tip with a name, icon and note type; the string constants hold note-type keys
 * such as refundFee, notSupportRefund, showPreSale and invoiceDescription.
 */
package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;

public class OrderTipsEn implements Serializable {
    private String name;
    private String iconDesc;
    private String iconType;
    private String noteType;
    /**
     * Boxed Boolean, so it can hold null as well as true or false.
     */
    private Boolean enable;

    public static final String REFUND_FEE = "refundFee";
    public static final String NOT_SUPPORT_REFUND = "notSupportRefund";
    public static final String SUPPORT_PRE_SALE = "showPreSale";
    public static final String INVOICE_DESCRIPTION = "invoiceDescription";

    public String getIconType() {
        return iconType;
    }

    public String getName() {
        return name;
    }

    public String getNoteType() {
        return noteType;
    }

    /**
     * Name is the only field with a setter; the other fields have no way to be set from this
     * class.
     */
    public void setName(String name) {
        this.name = name;
    }
}
