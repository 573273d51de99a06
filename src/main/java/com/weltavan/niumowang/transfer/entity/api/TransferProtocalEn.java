/*
 * Serializable holder for a transfer agreement's display name, its link, and whether it starts out
 * agreed. The fields are package-private and have no setters, so they are filled by
 * deserialization or by code in the same package.
 */
package com.weltavan.niumowang.transfer.entity.api;

import java.io.Serializable;

public class TransferProtocalEn implements Serializable {
    String agreementName;
    String agreementUrl;
    boolean defaultAgreed;

    public String getAgreementName() {
        return agreementName;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public boolean isDefaultAgreed() {
        return defaultAgreed;
    }
}
