/*
 * A coupon shown for selection, with its discount, limitation, validity dates, status and the
 * reasons it may be unusable; a few getters turn raw fields into display values, and
 * mergeTrackInfo copies key fields into an analytics object.
 */
package com.weltavan.niumowang.app.entity.api;

import com.weltavan.module.ktx.BigDecimalExtKt;
import com.weltavan.niumowang.app.entity.internal.MTLSelectEn;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import org.json.JSONObject;

public class CouponEn extends MTLSelectEn implements Serializable {

    public String couponOID;
    public BigDecimal discount;
    public Float limitation;
    public String title;
    public String usedTime;
    public String couponRuleComment;
    public String startTime;
    public String expireTime;
    public String startTimeDot;
    public String expireTimeDot;
    public String couponCreateTime;
    public String couponCreateTime_weekday;
    public String showOID;
    public TypeEn couponStatus;

    public String promotionCode;//活动code

    public boolean isReceive;//是否领取优惠券
    public String clientOID;//用户领券 record Id
    public String couponTemplateOID;//优惠券 Id

    public List<String> unAvailableReasons; //优惠券 不可用原因

    public boolean usable;//优惠券可用性

    public int getLimitation() {
        // A null limitation gives 0; otherwise the float is cut toward zero, so 99.9 becomes 99
        // and -0.5 becomes 0.
        return limitation != null ? limitation.intValue() : 0;
    }

    public String getDiscountStr() {
        return BigDecimalExtKt.safeStringStrip(discount);
    }

    public String getAvailableTimeStr() {
        // Joins the two dot-format dates with a hyphen, so "a" and "b" give "a-b"; a null side
        // shows as "null".
        return startTimeDot + "-" + expireTimeDot;
    }

    public void mergeTrackInfo(final JSONObject targetJO) throws Exception {
        targetJO.put("couponOID", couponOID);
        targetJO.put("discount", discount);
        targetJO.put("limitation", limitation);
        targetJO.put("title", title);
    }
}
