/*
 * Serializable holder for a login agreement's identifier, URL and consent flag, read only through
 * getters.
 */
package com.weltavan.niumowang.user.entity.api;

import java.io.Serializable;

public class UserLoginAgreementEn implements Serializable {
    String agreementOID;
    String agreementUrl;
    Boolean haveConsentAgreement;

    public String getAgreementOID() {
        return agreementOID;
    }


    public String getAgreementUrl() {
        return agreementUrl;
    }

    /**
     * A null flag counts as no consent, so this returns false instead of unboxing null.
     */
    public boolean haveConsentAgreement() {
        if(haveConsentAgreement==null) return false;
        return haveConsentAgreement;
    }
}
