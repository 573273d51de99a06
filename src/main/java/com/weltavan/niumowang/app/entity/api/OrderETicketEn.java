/*
 * An electronic ticket for an order, holding show, venue, seat and price details, ticket stubs,
 * delivery method and an optional dynamic code tip. The getters turn these into display text,
 * choosing the price and count units from seatPlanUnit, and mergeTrackInfo copies identifying
 * fields into a JSON object.
 */
package com.weltavan.niumowang.app.entity.api;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.weltavan.module.utils.java.StringUtils;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class OrderETicketEn implements Serializable {
    public String orderOID;
    public String orderNumber;
    public String showName;
    public String showId;
    public String sessionName;
    public String venueName;
    public String venueAddress;
    public String zoneName;
    public Integer row;
    public Integer seatNo;
    public Integer endSeatNo;
    private String entranceDesc;
    private boolean valid;
    public TypeEn seatPlanUnit;
    public float originalPrice;
    public String originalPriceComment;
    public int qty;
    public List<OrderETicketStubEn> ticketStubs;
    public String eticketUrl;
    private int deliverMethodCode;
    private String seatDesc;
    private DynamicCodeTip dynamicCodeTipVO;
    private boolean needMsgCode; // 是否需要验证码

    public String getTicketSeatInfo() {
        // Never returns null; a null or empty seatDesc gives "".
        if (!TextUtils.isEmpty(seatDesc)) {
            return seatDesc;
        }
        return "";
    }

    public boolean isHideQRCodeText() {
        return deliverMethodCode >= 5;
    }

    public boolean isValid() {
        return valid;
    }

    public boolean isNeedMsgCode() {
        return needMsgCode;
    }

    /**
     * Concatenates price, price unit, a space, quantity and count unit; e.g. 280f, qty 2 and no
     * unit give "280.0票面 2张".
     */
    public String getOriginPriceCount() {
        return originalPrice + getOriginalPriceUnit() + " " + qty + getCountUnit();
    }

    public String getOriginalPriceUnit() {
        // Code 2 selects "套票"; a null unit or any other code falls back to "票面".
        return seatPlanUnit == null || seatPlanUnit.code != 2 ? "票面" : "套票";
    }

    public String getCountUnit() {
        // Falls back to "张" when the unit or its display name is missing.
        return seatPlanUnit == null || StringUtils.isEmpty(seatPlanUnit.displayName) ? "张" : seatPlanUnit.displayName;
    }

    @Nullable
    public DynamicCodeTip getDynamicCodeTipVO() {
        return dynamicCodeTipVO;
    }

    public void setDynamicCodeTipVO(DynamicCodeTip dynamicCodeTipVO) {
        this.dynamicCodeTipVO = dynamicCodeTipVO;
    }

    public String getEntranceDesc() {
        return entranceDesc;
    }

    public void mergeTrackInfo(JSONObject messageExtra) throws Exception {
        messageExtra.put("orderOID", orderOID);
        messageExtra.put("orderNumber", orderNumber);
        messageExtra.put("showName", showName);
        messageExtra.put("valid", valid);
        messageExtra.put("needMsgCode", needMsgCode);
    }
}
