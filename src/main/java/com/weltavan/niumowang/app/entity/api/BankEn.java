/*
 * Bank account details for a payee, with the card number kept only in encrypted form and decrypted
 * through ApiV2Url.INSTANCE.decryptAES each time getBankCardNo is called.
 */
package com.weltavan.niumowang.app.entity.api;

import com.weltavan.module.network.ApiV2Url;

import java.io.Serializable;

public class BankEn implements Serializable {
    private String bankName;
    private String bankProvince;
    private String bankCity;
    private String bankDistrict;
    private String subBankName;
    private String realName;
    private String id;
    private boolean isDefault;
    private String encryptedBankCardNo;//加密的银行卡号

    public String getPayeeName() {
        return realName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCardNo() {
        return ApiV2Url.INSTANCE.decryptAES(encryptedBankCardNo);
    }

    /**
     * Boxes the primitive flag, so the result is never null.
     */
    public Boolean getDefault() {
        return isDefault;
    }

    public String getBankProvince() {
        return bankProvince;
    }

    public String getBankCity() {
        return bankCity;
    }

    /**
     * Plain concatenation with no separator; a null part is written as the text "null" by Java
     * string rules.
     */
    public String getBankAddress() {
        return bankProvince + bankCity + bankDistrict;
    }

    /**
     * Builds a new LocationEn on every call from the three address fields.
     */
    public LocationEn getBankLocal() {
        LocationEn location = new LocationEn();
        location.province = bankProvince;
        location.city = bankCity;
        location.district = bankDistrict;
        return location;
    }

    public String getBankDistrict() {
        return bankDistrict;
    }

    public String getSubBankName() {
        return subBankName;
    }

    public String getBankId() {
        return id;
    }

}
