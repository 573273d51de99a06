/*
 * Seat plan with a name, id, comments, session, colour values and original price. It supplies the
 * ValueEn text as its name plus comments and can build a SeatPlanEn carrying the core fields.
 */
package com.weltavan.niumowang.app.entity.api;

import android.text.TextUtils;

import com.weltavan.niumowang.app.helper.PriceHelper;

import java.io.Serializable;

public class SeekSeatPlanEn extends ValueEn implements Serializable {
    private String seatPlanName;
    private String seatPlanId;
    private String comments;
    public String sessionId;//座位对应的场次
    private String colorId;
    private String colorValue;
    private float originalPrice;

    public SeekSeatPlanEn() {
    }

    /**
     * Copies the session id, plan id, original price, name and comments into a new SeatPlanEn;
     * colorId and colorValue are not carried over.
     */
    public SeatPlanEn convertToSeatPlan() {
        SeatPlanEn seatPlanEn = new SeatPlanEn();
        seatPlanEn.showSessionOID = this.getSessionId();
        seatPlanEn.seatPlanOID = this.getSeatPlanId();
        seatPlanEn.originalPrice = this.getOriginalPrice();
        seatPlanEn.setSeatPlanName(this.getSeatPlanName());
        seatPlanEn.comments = this.comments;
        return seatPlanEn;
    }

    public String getComments() {
        return this.comments;
    }

    public float getOriginalPrice() {
        return this.originalPrice;
    }

    /**
     * Leaves the conversion of the float price to an int to PriceHelper.getFormatPrice.
     */
    public int getOriginalPriceInt() {
        return PriceHelper.getFormatPrice(this.originalPrice);
    }

    public String getSeatPlanId() {
        return this.seatPlanId;
    }

    public String getSeatPlanName() {
        return this.seatPlanName;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    /**
     * Builds the display text as the plan name, followed by a space and the comments when comments
     * are non-empty. For example, name "VIP" and comments "front rows" give "VIP front rows", and
     * empty comments leave just "VIP".
     */
    @Override
    public String getValue() {
        StringBuilder seatPlanValue = new StringBuilder(getSeatPlanName());
        if (!TextUtils.isEmpty(comments)) {
            seatPlanValue.append(" ");
            seatPlanValue.append(comments);
        }
        return seatPlanValue.toString();
    }

    /**
     * Always the empty string, never null.
     */
    @Override
    public String getSubValue() {
        return "";
    }

    /**
     * Sets only seatPlanId; every other field keeps its default value.
     */
    public SeekSeatPlanEn(String seatPlanId) {
        this.seatPlanId = seatPlanId;
    }
}
