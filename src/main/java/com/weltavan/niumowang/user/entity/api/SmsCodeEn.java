/*
 * Holds a response's result flag, code and message; isRefreshImgCode is true only when result is
 * false and code equals ApiNetCode.REFRESH_IMG_CODE.
 */
package com.weltavan.niumowang.user.entity.api;

import com.weltavan.module.network.ApiNetCode;

public class SmsCodeEn {
    private boolean result;
    private int code;
    private String message;

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public boolean isRefreshImgCode() {
        return !result && code == ApiNetCode.REFRESH_IMG_CODE;
    }

}
