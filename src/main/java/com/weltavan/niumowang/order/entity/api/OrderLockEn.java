/*
 * Holds one locked (unpaid) order's show, seat, quantity and price data as a Serializable value,
 * so it can be passed in Intent extras and fragment Bundles. Most getters turn null strings into
 * "" and a null list into a new empty list, so callers can skip null checks. The two merge methods
 * copy the order's identifying fields into a JSONObject the caller supplies, for tracking; the
 * unpaid variant also adds time, quantity and money fields.
 */
package com.weltavan.niumowang.order.entity.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.android.utility.utils.app.LogUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderLockEn implements Serializable {
    private String orderStatus;
    private String showId;
    private String showName;
    private String showTime;
    private String orderId;
    private String seatPlanName;
    private String seatPlanUnitName;
    private String orderNumber;

    private int qty;
    private BigDecimal total;
    private float originalPrice;
    private String originalPriceComment;

    private String zoneName;// 分区
    private Integer row; // 排
    private int endSeatNo; // 结束号
    private String seatDesc; // 	座位描述，如Tier3区1排87‐93号

    private long reserveTime;

    private BigDecimal cutPrice;//减免金额

    private List<String> unPaidTransactionIds;

    /**
     * Returns reserveTime as stored, with no conversion or subtraction, so its unit is whatever
     * the data holds.
     */
    public long getCountDownNumber() {
        return reserveTime;
    }

    public BigDecimal getCutPrice() {
        return cutPrice;
    }


    @NonNull
    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    @NonNull
    public String getOrderNumber() {
        return orderNumber == null ? "" : orderNumber;
    }

    public String getOriginalPriceComment() {
        return originalPriceComment == null ? "" : originalPriceComment;
    }

    /**
     * Returns "" only when originalPrice is exactly 0. Otherwise it appends the suffix to the
     * float's string form, so 180f gives "180.0票面" because float concatenation keeps the ".0".
     */
    public String getOriginalPriceInfo() {
        if (originalPrice == 0) {
            return "";
        }
        return originalPrice + "票面";
    }

    public int getQty() {
        return qty;
    }

    public String getSeatPlanName() {
        return seatPlanName;
    }

    /**
     * Only seatDesc feeds this text; zoneName, row and endSeatNo are not used to build it.
     */
    public String getSeatTicketInfo() {
        if (!TextUtils.isEmpty(seatDesc))
            return seatDesc;

        return "";
    }

    private boolean isSeatTicket() {
        return StringUtils.isNotEmpty(zoneName);
    }

    @NonNull
    public String getShowId() {
        return showId == null ? "" : showId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    @NonNull
    public String getShowName() {
        return showName == null ? "" : showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    @NonNull
    public String getShowTime() {
        return showTime == null ? "" : showTime;
    }

    public BigDecimal getTotal() {
        return total;
    }

    /**
     * A null total becomes 0; floatValue can round large or many-decimal amounts.
     */
    public float getTotalFloat() {
        return total == null ? 0 : total.floatValue();
    }

    /**
     * Returns the stored list itself when present, so changes the caller makes show up in this
     * object. When the field is null, each call returns a fresh empty list that is never stored
     * back.
     */
    public List<String> getUnPaidTransactionIds() {
        return unPaidTransactionIds == null ? new ArrayList<>() : unPaidTransactionIds;
    }

    @NonNull
    public String getUnitName() {
        return seatPlanUnitName == null ? "" : seatPlanUnitName;
    }

    /**
     * Uses the raw fields, not the null-safe getters, and org.json's put with a null value removes
     * the key, so a null orderId drops "orderOID" rather than writing "". A JSONException is
     * logged, which can leave the object partly filled.
     */
    public void mergeOrderTrackInfo(JSONObject jsonObject) {
        try {
            jsonObject.put("orderOID", this.orderId);
            jsonObject.put("orderNumber", this.orderNumber);
            jsonObject.put("showOID", this.showId);
            jsonObject.put("showName", this.showName);
        } catch (JSONException e) {
            LogUtils.e("error", "e:" + e);
        }
    }

    /**
     * originalPrice widens to a double, and put throws JSONException for NaN or infinite values,
     * so the catch can stop partway and skip the later keys.
     */
    public void mergeUnpaidOrderTrackInfo(JSONObject jsonObject) {
        try {
            jsonObject.put("orderOID", this.orderId);
            jsonObject.put("orderNumber", this.orderNumber);
            jsonObject.put("showOID", this.showId);
            jsonObject.put("showName", this.showName);
            jsonObject.put("showTime", this.showTime);
            jsonObject.put("qty", this.qty);
            jsonObject.put("total", this.total);
            jsonObject.put("originalPrice", this.originalPrice);
        } catch (JSONException e) {
            LogUtils.e("error", "e:" + e);
        }
    }

    public void setSeatPlanName(String seatPlanName) {
        this.seatPlanName = seatPlanName;
    }

}
