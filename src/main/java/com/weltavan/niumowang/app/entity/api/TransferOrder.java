/*
 * Pairs a transfer record's own id with an order id and a status.
 */
package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;

/**
 * 转单返回的对象
 */
public class TransferOrder implements Serializable {
    public String id;
    public String orderId;
    public TypeEn status;
}
