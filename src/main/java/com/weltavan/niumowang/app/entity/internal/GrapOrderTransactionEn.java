/*
 * Serializable record of one order transaction, every value kept as a public string with no checks
 * or defaults.
 */
package com.weltavan.niumowang.app.entity.internal;

import java.io.Serializable;

public class GrapOrderTransactionEn implements Serializable {
    public String amount;
    public String orderOID;
    public String transactionNumber;
    public String transactionOID;
    public String transactionStatus;
    public String transactionType;
    public String clientOID;
}
