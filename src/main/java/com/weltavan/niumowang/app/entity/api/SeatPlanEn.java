/*
 * Describes one seat plan of a show: prices, a per-count ticket list, a unit type, sale tags and a
 * purchase limit. Per-count queries read tickets.get(k - 1) for a buy count k. isAvaliable uses
 * the currentBuyCount field, while isGrapTicket and isSupportPromotion take the count as an
 * argument. A unit with code 2 marks a combo, which switches labels to set units and multiplies
 * counts by unitQty. mergeTrackInfo copies identifying fields into a caller's JSON object.
 */
package com.weltavan.niumowang.app.entity.api;

import android.text.TextUtils;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.entity.AppEntityConstants;
import com.weltavan.niumowang.app.helper.PriceHelper;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class SeatPlanEn implements Serializable{
    public float originalPrice;
    public float discount;
    private boolean priority = false;
    private boolean overflow = false;
    public float salePrice;
    public String comments;
    public Integer minPrice;   /**最低票价**/
    private List<TypeEn> saleTags;
    public String seatPlanOID;
    private String seatPlanName;
    private boolean available;
    private boolean selected;
    public String colorValue;
    public boolean enabled;
    public List<TicketEn> tickets;
    public TypeEn seatPlanUnit;   //座位单位
    private String hookType;
    public boolean qiangPiao;     //是否支持抢票
    private boolean supportEticket;
    public List<String> prices;
    /**手动填写的文案**/
    public String replaceInfoStr;
    private int limitation;

    private int unitQty;

    public String seatPlanId;

    public String showSessionOID;
    public String showOID;

    /**
     * True only when minPrice is set, positive, below originalPrice and the plan is available; for
     * example, minPrice 80 against originalPrice 100.0 gives true.
     */
    public boolean isSupportDiscount() {
        if (minPrice == null) return false;
        return minPrice > 0 && minPrice < originalPrice && available;
    }

    /**
     * Mirrors isSupportDiscount with the comparison reversed: minPrice 120 against 100.0 gives
     * true, and equal prices give false in both methods.
     */
    public boolean isSupportPremium() {
        if (minPrice == null) return false;
        return minPrice > 0 && minPrice > originalPrice && available;
    }

    public boolean isSupportETicket() {
        return supportEticket;
    }

    /**
     * This count is read by isAvaliable and starts at 1, so the first ticket entry is checked by
     * default.
     */
    public int currentBuyCount = 1;

    /**
     * The count must lie between 1 and the number of entries; count 3 reads tickets.get(2). A null
     * list, a null entry, an unavailable plan or a count out of range gives false.
     */
    public boolean isGrapTicket(int currentBuyCount) {
        if (tickets != null && available && currentBuyCount <= ArrayUtils.size(tickets) && currentBuyCount >= 1) {
            TicketEn ticketEn = tickets.get(currentBuyCount - 1);
            if (ticketEn != null) {
                return ticketEn.isGrapTicket();
            }
        }
        return false;
    }

    public boolean isSupportPromotion(int currentBuyCount) {
        if (tickets != null && available && currentBuyCount <= ArrayUtils.size(tickets) && currentBuyCount >= 1) {
            TicketEn ticketEn = tickets.get(currentBuyCount - 1);
            if (ticketEn != null) {
                return ticketEn.isSupportPromotion();
            }
        }
        return false;
    }

    public boolean isPriority() {
        return priority;
    }

    public boolean isOverflor() {
        return overflow && available;
    }

    @Deprecated
    public int getOriginalPrice() {
        return PriceHelper.getFormatPrice(originalPrice);
    }

    public int getOriginalPriceInt() {
        return PriceHelper.getFormatPrice(originalPrice);
    }

    public String getColorValue() {
        // A null or empty colour falls back to white.
        if (StringUtils.isEmpty(colorValue)) {
            return "#FFFFFF";
        }
        return colorValue;
    }

    /**
     * 有座位名称时返回座位名称，否则返回格式化票价加票价类型
     */
    public String getValue() {
        if (StringUtils.isNotEmpty(seatPlanName)) {
            return seatPlanName;
        }
        return PriceHelper.getFormatPrice(originalPrice) + getPriceTypeStr();
    }

    public String getPriceTypeStr() {
        return isCombo() ? "套票" : "票面";
    }

    public String getUnit() {
        return isCombo() ? "套" : "张";
    }


    public Integer getSeatMinPrice() {
        return minPrice;
    }

    public void setSeatMinPrice(Integer minPrice) {
        this.minPrice = minPrice;
    }

    public void setColorValue(String colorValue){
        this.colorValue = colorValue;
    }

    public void setSeatPlanName(String seatPlanName) {
        this.seatPlanName = seatPlanName;
    }

    public String getSeatPlanName() {
        return seatPlanName;
    }

    /**
     * A null unit counts as not a combo.
     */
    public Boolean isCombo() {
        return seatPlanUnit != null && seatPlanUnit.code == 2;
    }

    /**
     * For a combo, ticketCount 2 with unitQty 3 gives "套 (共6张) ". Any other plan gets the plain
     * per-ticket unit, whatever its unit says.
     */
    public String realQtyCount(int ticketCount) {
        if (isCombo()) {
            return (getUnit() + " (共" + ticketCount * unitQty + "张) ");
        }
        return "张";
    }

    /**
     * Unlike realQtyCount, a non-combo plan gets the unit's displayName whenever a unit is set;
     * "张" is used only when the unit is null.
     */
    public String getCountQtyUnit(int ticketCount) {
        if (seatPlanUnit != null && seatPlanUnit.code == 2) {
            return (getUnit() + " (共" + ticketCount * unitQty + "张) ");
        }
        return seatPlanUnit != null ? seatPlanUnit.displayName : "张";
    }

    public String getSubValue() {
        return comments;
    }

    public boolean isAvaliable() {
        // Applies the same index rule to the field currentBuyCount, and also requires a price
        // above 0.001, so an entry priced 0 counts as unavailable.
        if (tickets != null && available && currentBuyCount <= ArrayUtils.size(tickets) && currentBuyCount >= 1) {
            TicketEn ticketEn = tickets.get(currentBuyCount - 1);
            return ticketEn != null ? ticketEn.getPriceFloat() > 0.001 : false;
        }
        return false;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The grab badge shows on plans that support grabbing tickets.
     */
    public boolean isShowGrapFlag() {
        return qiangPiao;
    }

    public boolean isAvailable() {
        return available;
    }


    /**
     * Scans from the last entry backwards and returns the 1-based position of the highest count
     * whose price exceeds 0.001. For example, prices 50, 100, 0 give 2. A null or empty list, or
     * one with no positive price, gives 0.
     */
    public int couldBuyMaxTicketCount() {
        int n = tickets != null ? tickets.size() : 0;
        while (--n >= 0) {
            TicketEn ticket = tickets.get(n);
            if (ticket != null && ticket.getPriceFloat() > 0.001) {
                return n + 1;
            }
        }
        return 0;
    }

    public int getLimitation() {
        return limitation;
    }

    public String getLimitationStr() {
        // For example, limitation 4 with no unit gives "4张".
        return limitation + (seatPlanUnit == null ? "张" : seatPlanUnit.displayName);
    }

    public void setLimitation(int limitation) {
        this.limitation = limitation;
    }

    public List<TypeEn> getSaleTags() {
        return saleTags;
    }

    public boolean isChaoZhi() {

        // Matches by tag name against the constant's name and returns on the first match.
        if (ArrayUtils.isEmpty(saleTags)) return false;
        for (TypeEn typeEn : saleTags) {
            if (TextUtils.equals(typeEn.name, AppEntityConstants.SHOW_TAGS_STATUS_CHAOZHI.name))
                return true;
        }
        return false;
    }

    /**
     * 判断是否支持vip，saleTags不为空，并有 'VIP' 标签
     *
     * @return true / false
     */
    public boolean isSupportVip() {
        if (ArrayUtils.isEmpty(saleTags)) return false;
        for (TypeEn typeEn : saleTags) {
            if (TextUtils.equals(typeEn.name, AppEntityConstants.SHOW_TAGS_STATUS_VIP.name))
                return true;
        }
        return false;
    }

    public int getUnitQty() {
        return unitQty;
    }

    public void setUnitQty(int unitQty) {
        this.unitQty = unitQty;
    }

    /**
     * Divides selectNum by unitQty, rounding up: 7 and 3 give 2 with remainder 1, so 3. A unitQty
     * of 0 throws ArithmeticException.
     */
    public int getRealTicketNum(int selectNum) {
        if (selectNum % unitQty == 0) {
            return selectNum / unitQty;
        } else {
            return selectNum / unitQty + 1;
        }
    }

    public boolean isDiscount() {
        return false;
    }

    public String getSeatPlanCompatId() {
        // Prefers seatPlanId and falls back to seatPlanOID when it is null or empty;
        // mergeTrackInfo reports this value under the seatPlanOID key.
        return !TextUtils.isEmpty(seatPlanId) ? seatPlanId : seatPlanOID;
    }

    /**
     * Writes four keys into the caller's object, replacing any existing values under those keys.
     * org.json put removes the key when given a null value, and it throws JSONException for a
     * non-finite originalPrice.
     */
    public void mergeTrackInfo(JSONObject info) throws Exception {
        info.put("seatPlanOID", getSeatPlanCompatId());
        info.put("seatPlanName", seatPlanName);
        info.put("originalPrice", originalPrice);
        info.put("seatPlanComments", comments);
    }

}
