/*
 * Maps each show status to a numeric code and a description, and can copy that pair into a TypeEn.
 * Declaration order does not follow code order (PRESALE with code 2 comes before PENDING with code
 * 1), so ordinal() cannot stand in for getCode().
 */
package com.weltavan.niumowang.app.entity;

import com.weltavan.niumowang.app.entity.api.TypeEn;

public enum ShowStatusEnum {
    DISABLED(0,"未上架"),
    PRESALE(2,"预售中"),
    PENDING(1,"预约中"),
    ONSALE(3,"售票中"),
    COMPLETED(4,"已结束"),
    @Deprecated
    HASTICKET(5,"有票"),
    @Deprecated
    NOTICKET(6,"缺票"),
    OPENTICKET(7,"开票中"),
    @Deprecated
    BIDDING(8,"即将预售"),
    @Deprecated
    BIDDING_END(9,"竞价结束"),
    CANCELED(10,"已取消");

    private int code;
    private String description;

    ShowStatusEnum(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Builds a new TypeEn on each call, setting only code and displayName from this constant.
     */
    public TypeEn transform(){
        TypeEn typeEn = new TypeEn();
        typeEn.code = code;
        typeEn.displayName = description;
        return typeEn;
    }
}
