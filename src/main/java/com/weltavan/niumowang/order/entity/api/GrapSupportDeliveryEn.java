/*
 * Holds one delivery method option as read-only data: a nullable method value, its description
 * text and whether that method is supported; it has getters but no setters.
 */
package com.weltavan.niumowang.order.entity.api;

import androidx.annotation.Nullable;

import com.weltavan.niumowang.app.entity.api.TypeEn;

import java.io.Serializable;

public class GrapSupportDeliveryEn implements Serializable {
    @Nullable
    TypeEn deliverMethod;
    String deliverMethodDesc;
    boolean support;
    @Nullable
    public TypeEn getDeliverMethod() {
        return deliverMethod;
    }

    public String getDeliverMethodDesc() {
        return deliverMethodDesc;
    }

    public boolean isSupport() {
        return support;
    }
}
