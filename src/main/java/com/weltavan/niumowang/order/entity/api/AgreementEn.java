/*
 * Serializable holder with public fields for an order agreement's name, URL and identifier.
 */
package com.weltavan.niumowang.order.entity.api;

import java.io.Serializable;

public class AgreementEn implements Serializable {
    public String agreementName;
    public String agreementUrl;
    public String orderAgreementOID;
}
