/*
 * Read-only serializable record of a transfer's receiving account, holder name, ID card and
 * original order number. With private fields, no setters and only the default constructor, the
 * values can only be set by reflection-based population such as deserialization.
 */
package com.weltavan.niumowang.transfer.entity.api;

import java.io.Serializable;

public class TransferAccountEn implements Serializable {
    private String transferInAccount;
    private String transferInName;
    private String transferInIdCard;
    private String originalOrderNo;

    public String getTransferInAccount() {
        return transferInAccount;
    }

    public String getTransferInName() {
        return transferInName;
    }

    public String getTransferInIdCard() {
        return transferInIdCard;
    }

    public String getOriginalOrderNo() {
        return originalOrderNo;
    }
}
