/*
 * Lists the payment methods. Each method ties a code from EntityConstants to a label string
 * resource, an icon drawable and an English name. mergeTrackInfo copies the code and that name
 * into a tracking JSON object that the caller supplies.
 */
package com.weltavan.niumowang.order.entity;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.app.entity.EntityConstants;

import org.json.JSONObject;

public enum PayMethodEnum {

    PAYMENT_WEIXIN(EntityConstants.PAYMENT_WEIXIN.code, R.string.payment_weixin, R.drawable.payment_weixin, "WeiXin"),
    PAYMENT_ALIPAY(EntityConstants.PAYMENT_ALIPAY.code, R.string.payment_zhifubao, R.drawable.payment_zhifubao, "AliPay"),
    PAYMENT_UNIONPAY(EntityConstants.PAYMENT_UNIONPAY.code, R.string.payment_unionpay, R.drawable.payment_unionpay, "BankCard"),
    ;
    /**
     * Each code is taken from the matching EntityConstants constant.
     */
    public final int code;
    @StringRes
    private int nameRid;
    @DrawableRes
    private int iconRid;
    /**
     * This field takes the same name argument, so getDisplayName and getName return the same text
     * for all three constants.
     */
    private String displayName;
    private String name;

    PayMethodEnum(int code) {
        this.code = code;
    }

    /**
     * Each constant uses this constructor, so every resource id and name is set.
     */
    PayMethodEnum(int code, int nameRid, int iconRid, String name) {
        this.code = code;
        this.nameRid = nameRid;
        this.iconRid = iconRid;
        this.name = name;
        this.displayName = name;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getIconRid() {
        return iconRid;
    }

    public int getNameRid() {
        return nameRid;
    }

    public String getName() {
        return name;
    }

    /**
     * Adds two keys to the caller's object rather than building a new one; the declared Exception
     * covers JSONObject.put failing.
     */
    public void mergeTrackInfo(JSONObject jsonObject) throws Exception {
        jsonObject.put("paymentMethod_code", code);
        jsonObject.put("paymentMethod_displayName", displayName);
    }
}
