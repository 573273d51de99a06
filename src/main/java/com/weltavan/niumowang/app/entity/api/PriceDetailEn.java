/*
 * One line of a price breakdown: name, sub name, integer value, struck-through value, display and
 * item types, comments and a unit that defaults to 元. Its getters build display strings from these
 * values, the is-methods test itemType and displayType against the constants, and toJsonObjectV2
 * writes a subset into a Gson object.
 */
package com.weltavan.niumowang.app.entity.api;

import android.text.TextUtils;

import com.google.gson.JsonObject;

import java.io.Serializable;

public class PriceDetailEn implements Serializable {
    public String priceItemName;
    public String priceItemSubName;
    public int priceItemVal;
    public String displayType;
    public String itemType;
    public int priceItemStrikeVal;
    public String comments;
    public String unit;//单位，默认为元
    public boolean needShowNext;

    // 费用明细中的价格显示类型
    public static final String DISPLAY_TYPE_EXPLICIT = "EXPLICIT"; // 显式展示
    public static final String DISPLAY_TYPE_IMPLICIT = "IMPLICIT"; // 隐式展示

    /**
     * Values for itemType; isServiceFee, isTicketPrice, isCompensatedPrice and isDeliveryFee each
     * test one of them.
     */
    public static final String ITEM_TYPE_TICKET_PRICE = "TICKET_PRICE";
    public static final String ITEM_TYPE_SERVICE_FEE = "SERVICE_FEE";
    public static final String ITEM_TYPE_COMPENSATED_PRICE = "COMPENSATED_PRICE";
    public static final String ITEM_TYPE_DELIVER_FEE = "DELIVER_FEE";
    public static final String ITEM_TYPE_ASSIST_SERVICE_PACK = "ASSIST_SERVICE_PACK";
    public static final String ITEM_TYPE_MTL_POINT = "MTL_POINT";
    public static final String ITEM_TYPE_ALLOWANCE = "ALLOWANCE";
    public static final String ITEM_TYPE_PAY_TOTAL = "PAY_TOTAL";
    public static final String ITEM_TYPE_LOCAL_TOTAL = "LOCAL_PRICE_TOTAL";
    public static final String ITEM_TYPE_LOCAL_PAY_TOTAL = "ITEM_TYPE_LOCAL_PAY_TOTAL";

    public String getPriceItemName() {
        return priceItemName;
    }

    public String getPriceItemSubName() {
        return priceItemSubName;
    }

    public int getPriceItemVal() {
        return priceItemVal;
    }

    public int getPriceItemStrikeVal() {
        return priceItemStrikeVal;
    }

    public String getUnit() {
        // A null or empty unit becomes "元", so getStrikePriceDesc and getPriceDesc always carry a
        // unit.
        if (TextUtils.isEmpty(unit)) {
            return "元";
        }
        return unit;
    }

    public String getComments() {
        return comments;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String priceItemPreString;

    public String getItemType() {
        return itemType;
    }

    /**
     * Same value as getPriceItemStrikeVal; getServiceDiscount reads it through this getter.
     */
    public int getStrikePrice() {
        return priceItemStrikeVal;
    }

    public String getStrikePriceDesc() {
        return priceItemStrikeVal + getUnit();
    }

    public String getServiceDiscount() {
        // Subtracts the value from the strike price; strike 120 and value 100 give "-¥20".
        return "-¥" + (getStrikePrice() - priceItemVal);
    }

    public String getEnsurePriceDesc() {
        // Negative values move the sign in front of the currency symbol: -30 gives "-¥30", while 0
        // and 45 give "¥0" and "¥45".
        if (priceItemVal >= 0) {
            return "¥" + priceItemVal;
        } else {
            return "-¥" + Math.abs(priceItemVal);
        }
    }

    public String getPriceDesc() {
        // Joins value and unit without a space, e.g. 50 and "元" give "50元".
        return priceItemVal + getUnit();
    }

    public void setPriceItemName(String priceItemName) {
        this.priceItemName = priceItemName;
    }

    public void setPriceItemVal(int priceItemVal) {
        this.priceItemVal = priceItemVal;
    }


    public boolean isServiceFee() {
        return TextUtils.equals(itemType, ITEM_TYPE_SERVICE_FEE);
    }

    public boolean isTicketPrice() {
        return TextUtils.equals(itemType, ITEM_TYPE_TICKET_PRICE);
    }

    public boolean isCompensatedPrice() {
        return TextUtils.equals(itemType, ITEM_TYPE_COMPENSATED_PRICE);
    }

    public boolean isDeliveryFee() {
        return TextUtils.equals(itemType, ITEM_TYPE_DELIVER_FEE);
    }

    public JsonObject toJsonObjectV2() {
        // Writes only name, value, comments, display type and item type; Gson stores a null string
        // as JSON null rather than skipping it.
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("priceItemName", priceItemName);
            jsonObject.addProperty("priceItemVal", priceItemVal);
            jsonObject.addProperty("comments", comments);
            jsonObject.addProperty("displayType", displayType);
            jsonObject.addProperty("itemType", itemType);
        } catch (Exception e) {
        }
        return jsonObject;
    }

    public boolean isDisplayType() {
        // True only when displayType is EXPLICIT; IMPLICIT, null or any other text gives false.
        return TextUtils.equals(displayType, DISPLAY_TYPE_EXPLICIT);
    }
}
