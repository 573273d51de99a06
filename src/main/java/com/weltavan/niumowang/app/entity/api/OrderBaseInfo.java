/*
 * Serializable order summary with number, OID, status and item list, each nullable and reached
 * through plain getters and setters that do no checks.
 */
package com.weltavan.niumowang.app.entity.api;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

public class OrderBaseInfo implements Serializable {

    /**
     * Fields start null and change only through the setters below; none is transient, so Java
     * serialization writes them all.
     */
    @Nullable
    private String orderNumber;
    @Nullable
    private String orderOID;
    @Nullable
    private TypeEn orderStatus;
    /**
     * The setter stores the caller's list itself, not a copy, so later changes to that list show
     * through this object; null is allowed, so callers must check before iterating.
     */
    @Nullable
    private List<OrderItemBaseInfo> orderItemBaseInfoList;

    @Nullable
    public List<OrderItemBaseInfo> getOrderItemBaseInfoList() {
        return orderItemBaseInfoList;
    }

    @Nullable
    public String getOrderNumber() {
        return orderNumber;
    }

    @Nullable
    public String getOrderOID() {
        return orderOID;
    }

    @Nullable
    public TypeEn getOrderStatus() {
        return orderStatus;
    }

    public void setOrderItemBaseInfoList(@Nullable List<OrderItemBaseInfo> orderItemBaseInfoList) {
        this.orderItemBaseInfoList = orderItemBaseInfoList;
    }

    public void setOrderNumber(@Nullable String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderOID(@Nullable String orderOID) {
        this.orderOID = orderOID;
    }

    public void setOrderStatus(@Nullable TypeEn orderStatus) {
        this.orderStatus = orderStatus;
    }
}
