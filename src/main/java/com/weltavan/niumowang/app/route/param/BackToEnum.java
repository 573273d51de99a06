/*
 * Enumerates back-navigation targets, each pairing a screen url with a code; BACK_TO_MINE is the
 * only one, pairing "mine" with "4".
 */
package com.weltavan.niumowang.app.route.param;

public enum BackToEnum {
    BACK_TO_MINE("mine", "4");

    private String screenUrl;
    private String code;

    BackToEnum(String screenUrl, String code) {
        this.screenUrl = screenUrl;
        this.code = code;
    }

    public String getScreenUrl() {
        return screenUrl;
    }

    public String getCode() {
        return code;
    }
}
