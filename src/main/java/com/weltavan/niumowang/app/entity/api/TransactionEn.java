/*
 * Pairs a transaction identifier with its status code object.
 */
package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;

public class TransactionEn implements Serializable {
    public String transactionOID;
    public TypeEn transactionStatus;
}
