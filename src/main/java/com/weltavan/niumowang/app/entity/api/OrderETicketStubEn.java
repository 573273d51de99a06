/*
 * One stub of an e-ticket, typed as text, QR code, URL or ID card by its type string, with seat,
 * holder identity, status image and exchange code. The getters pick what to show: codeDesc
 * overrides the name-plus-id identity, and the exchange code is spaced in groups of four.
 */
package com.weltavan.niumowang.app.entity.api;

import android.text.TextUtils;

import java.io.Serializable;

public class OrderETicketStubEn implements Serializable {
    public String type;
    public String content;
    private String status;

    private String username;
    private String identityNumber;
    private String codeDesc;
    private String seatDesc;
    private String statusImgUrl;
    private String exchangeCode;

    public String getTicketSeatInfo() {
        if (!TextUtils.isEmpty(seatDesc)) {
            return seatDesc;
        }
        return "";
    }

    public boolean isIdentityInfoEmpty() {
        // A non-empty codeDesc counts as identity info present even when username or
        // identityNumber is missing.
        if (!TextUtils.isEmpty(codeDesc)) return false;
        return TextUtils.isEmpty(username) || TextUtils.isEmpty(identityNumber);
    }

    public String getIdentityInfo() {
        if (!TextUtils.isEmpty(codeDesc)) return codeDesc;
        return username + " " + identityNumber;
    }

    public String getStatusImgUrl() {
        return statusImgUrl;
    }

    public boolean isText() {
        return TextUtils.equals(type, "TEXT");
    }

    public boolean isQRCode() {
        return TextUtils.equals(type, "QRCODE");
    }

    public boolean isUrl() {
        return TextUtils.equals(type, "URL");
    }

    public boolean isIdCard() {
        return TextUtils.equals(type, "ID_CARD");
    }

    public String getFormatExchangeCode() {
        return addSpaceBlankInterval4(exchangeCode);
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    // 每4个字符后插入一个空格
    private String addSpaceBlankInterval4(String str) {
        if (TextUtils.isEmpty(str)) return "";
        // Each run of four characters gets a trailing space, then trim drops the last one;
        // "ABCDEFGHIJ" becomes "ABCD EFGH IJ".
        return str.replaceAll("(.{4})", "$1 ").trim();
    }
}
