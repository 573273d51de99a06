/*
 * Holds one ticket listing's seat, price, seller and stock data and derives display text and
 * tracking fields from it. getTicketSubInfo combines getOriginalPriceStr, getLeftStock and
 * getTicketUnit. In those methods, a seatPlanUnit code of 2 switches the wording from single
 * tickets to sets. mergeTrackInfo writes the base fields through mergeTrackBaseInfo, then the seat
 * details, into a JSONObject the caller supplies. The seller certification status code drives both
 * the verified flag and the show flag.
 */
package com.weltavan.niumowang.app.entity.api;

import android.text.TextUtils;

import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.entity.internal.MTLSelectEn;
import com.weltavan.niumowang.app.helper.PriceHelper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import org.json.JSONObject;

/**
 * 座位信息.
 */
public class TicketEn extends MTLSelectEn implements Serializable {

    private String ticketOID;
    /**
     * May be null; getPriceFloat then gives 0, and mergeTrackBaseInfo passes it to the JSON
     * unchanged.
     */
    private BigDecimal price;
    /**
     * Price tiers by the number of tickets bought.
     */
    private List<TicketPriceEn> ticketPrices;
    private int limitation;
    private String sellerOID;
    private String sellerName;
    private String zoneConcreteOID;
    private String zoneCode;
    private String zoneName;
    private Integer seatNo;
    private String row;
    private Integer endSeatNo; // 结束票号
    /**
     * Null means no stock count is known; getTicketSubInfo then shows only the price label.
     */
    private Integer leftStocks;
    /**
     * Formatted into the price label only when seatPlanName is empty.
     */
    private float originalPrice;

    private String sectorConcreteId; //座区具体ID
    private String sectorCode; // 座区代码
    private String sectorName; //座区名称
    private String ticketSeatDesc; // 列表座位信息
    private String sectorZoneName; //座区分区名称
    private String colorValue;
    private String seatPlanOID;
    private String seatPlanComments;
    /**
     * When non-empty, getOriginalPriceStr returns this name in place of the formatted price.
     */
    private String seatPlanName;
    private boolean supportSeatPicking;

    private float discount;

    private List<ServiceNoteTag> serviceNoteTags;

    private List<ServiceNoteTag> ticketNoteTags;
    private String ticketTip;
    private String refZoneName;

    private boolean supportEticket;

    public String ticketTitle;
    private String ticketForm;
    private boolean supportPromotion;
    public List<String> sellerCellphones;
    private List<TypeEn> saleTags;
    //real name 实名购
    private boolean isCertificationVerified;
    /**
     * Codes above 1 count as verified, and only code 3 may be shown; null makes both checks false
     * and gives an empty "status" in tracking.
     */
    private TypeEn sellerCertificationsAuthStatus;
    /**
     * Code 2 selects set wording ("套", "套票"); any other code, or null, gives "张" and "票面".
     */
    private TypeEn seatPlanUnit; //销售单位，按张还是按套
    public float compensatedPrice;
    private int unitQty;
    /**
     * Exposed through isGrapTicket and setGrapTicket, and tracked under the key "qiangPiao".
     */
    private boolean qiangPiao;

    public boolean isGrapTicket() {
        return qiangPiao;
    }

    public void setGrapTicket(boolean grapTicket) {
        this.qiangPiao = grapTicket;
    }

    public boolean isSupportPromotion() {
        return supportPromotion;
    }

    public boolean isDiscount() {
        return false;
    }

    public boolean isSupportETicket() {
        return supportEticket;
    }

    public String getSellerOID() {
        return sellerOID;
    }

    public boolean isSellerCertificationsVerified() {
        // For example, code 2 or 3 gives true and code 1 gives false.
        if (sellerCertificationsAuthStatus != null && sellerCertificationsAuthStatus.code > 1) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isSellerCertificationsCanShow() {
        // Stricter than the verified check: a seller with code 2 is verified but not shown.
        if (sellerCertificationsAuthStatus != null && sellerCertificationsAuthStatus.code == 3) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Joins the zone name and the seat description with one space. The space follows only a
     * non-empty zone name, so a description alone has no leading space, and both empty give "".
     */
    public String getTicketSeatInfo() {
        StringBuilder seatSb = new StringBuilder();
        if (!TextUtils.isEmpty(sectorZoneName)) {
            seatSb.append(sectorZoneName);
            seatSb.append(" ");
        }
        if (!TextUtils.isEmpty(ticketSeatDesc)) {
            seatSb.append(ticketSeatDesc);
        }
        return seatSb.toString();
    }

    public String getSeatPlanComments() {
        return seatPlanComments;
    }

    /**
     * Builds the price label, a full-width comma, then stock text; with no stock count it gives
     * only the price label. More than 5 left gives "库存充足".
     * For example, 3 left with unit code 2 gives "…，仅剩3套".
     */
    public String getTicketSubInfo() {
        // This null check must come before the comparison below, because unboxing a null Integer
        // would throw a NullPointerException.
        if (getLeftStock() == null) {
            return getOriginalPriceStr();
        }
        String seatInfo = getOriginalPriceStr() + "，";
        // For example, 8 left gives "<label>，库存充足", while exactly 5 left gives "<label>，仅剩5张", or
        // "仅剩5套" when the unit code is 2.
        if (getLeftStock() > 5) {
            seatInfo += "库存充足";
        } else {
            seatInfo += "仅剩" + getLeftStock() + getTicketUnit();
        }
        return seatInfo;
    }

    public String getTicketTip() {
        // Maps null to "" so callers can display or concatenate the tip without a null check.
        return ticketTip == null ? "" : ticketTip;
    }


    public String getTicketUnit() {
        // A missing unit falls through to the single-ticket word.
        if (seatPlanUnit != null && seatPlanUnit.code == 2) {
            return "套";
        }
        return "张";
    }

    public TypeEn getSeatPlanUnit() {
        return seatPlanUnit;
    }

    public String getSectorZoneName() {
        return sectorZoneName;
    }

    public String getSectorConcreteId() {
        return sectorConcreteId;
    }

    public String getSectorCode() {
        return sectorCode;
    }

    public String getSectorName() {
        return sectorName;
    }

    public String getTicketSeatDesc() {
        return ticketSeatDesc;
    }

    public void setSectorZoneName(String sectorZoneName) {
        this.sectorZoneName = sectorZoneName;
    }

    public void setSectorConcreteId(String sectorConcreteId) {
        this.sectorConcreteId = sectorConcreteId;
    }

    public void setSectorCode(String sectorCode) {
        this.sectorCode = sectorCode;
    }

    public void setSectorName(String sectorName) {
        this.sectorName = sectorName;
    }

    public void setTicketSeatDesc(String ticketSeatDesc) {
        this.ticketSeatDesc = ticketSeatDesc;
    }

    public void setSeatPlanUnit(TypeEn seatPlanUnit) {
        this.seatPlanUnit = seatPlanUnit;
    }


    public Integer getSeatNo() {
        return seatNo;
    }

    public void setSeatNo(Integer seatNo) {
        this.seatNo = seatNo;
    }

    public int getLimitation() {
        return limitation;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getZoneCode() {
        return zoneCode;
    }

    public void setZoneCode(String zoneCode) {
        this.zoneCode = zoneCode;
    }

    public float getCompensatedPrice() {
        return compensatedPrice;
    }

    public void setCompensatedPrice(float compensatedPrice) {
        this.compensatedPrice = compensatedPrice;
    }

    public float getPriceFloat() {
        // A null price is reported as 0 rather than throwing.
        if (price != null) {
            return price.floatValue();
        }
        return 0;
    }

    public List<TicketPriceEn> getTicketPrices() {
        return ticketPrices;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getTicketOID() {
        return ticketOID;
    }

    public void setTicketOID(String ticketID) {
        this.ticketOID = ticketID;
    }

    public String getRow() {
        return row;
    }

    public void setRow(String row) {
        this.row = row;
    }

    public Integer getEndSeatNo() {
        return endSeatNo;
    }

    public void setEndSeatNo(Integer endSeatNo) {
        this.endSeatNo = endSeatNo;
    }

    public Integer getLeftStock() {
        return leftStocks;
    }

    public void setLeftStock(Integer leftStocks) {
        this.leftStocks = leftStocks;
    }

    public String getZoneConcreteOID() {
        return zoneConcreteOID;
    }

    public void setZoneConcreteOID(String zoneConcreteOID) {
        this.zoneConcreteOID = zoneConcreteOID;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public String getOriginalPriceStr() {
        // A named seat plan takes priority over the numeric price.
        if (StringUtils.isNotEmpty(seatPlanName)) {
            return seatPlanName;
        }
        // For example, with unit code 2 the result is the formatted price followed by "套票";
        // otherwise the formatted price is followed by "票面".
        return PriceHelper.getFormatPrice(originalPrice) + (seatPlanUnit != null && seatPlanUnit.code == 2 ? "套票" : "票面");
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getColorValue() {
        return colorValue;
    }

    public void setColorValue(String colorValue) {
        this.colorValue = colorValue;
    }

    public String getSeatPlanOID() {
        return seatPlanOID;
    }

    public void setSeatPlanOID(String seatPlanOID) {
        this.seatPlanOID = seatPlanOID;
    }

    public String getSeatPlanName() {
        return seatPlanName;
    }

    public void setSeatPlanName(String seatPlanName) {
        this.seatPlanName = seatPlanName;
    }

    public void setSupportSeatPicking(boolean supportSeatPicking) {
        this.supportSeatPicking = supportSeatPicking;
    }

    public List<TypeEn> getSaleTags() {
        return saleTags;
    }

    /**
     * Calls the base merge first so that ticketOID and ticketPrice are always written. Existing
     * keys with the same names are overwritten. On Android, org.json removes a key when its value
     * is null, so null fields end up absent from the JSON.
     */
    public void mergeTrackInfo(JSONObject inputJSON) throws Exception {
        mergeTrackBaseInfo(inputJSON);
        inputJSON.put("zoneConcreteOID", zoneConcreteOID);
        inputJSON.put("sectorConcreteId", sectorConcreteId);
        inputJSON.put("zoneName", zoneName);
        inputJSON.put("sectorName", sectorName);
        inputJSON.put("row", row);
        inputJSON.put("endSeatNo", endSeatNo);
        inputJSON.put("qiangPiao", qiangPiao);
        // Records the status name, or "" when no status object is present.
        inputJSON.put("status", sellerCertificationsAuthStatus == null ? "" : sellerCertificationsAuthStatus.name);
    }

    public void mergeTrackBaseInfo(JSONObject inputJSON) throws Exception {
        inputJSON.put("ticketOID", ticketOID);
        inputJSON.put("ticketPrice", price);
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public List<ServiceNoteTag> getServiceNoteTags() {
        return serviceNoteTags;
    }

    public void setServiceNoteTags(List<ServiceNoteTag> serviceNoteTags) {
        this.serviceNoteTags = serviceNoteTags;
    }

    public List<ServiceNoteTag> getTicketNoteTags() {
        return ticketNoteTags;
    }

    public void setTicketNoteTags(List<ServiceNoteTag> ticketNoteTags) {
        this.ticketNoteTags = ticketNoteTags;
    }

    public String getTicketForm() {
        return ticketForm;
    }

    public void setTicketForm(String ticketForm) {
        this.ticketForm = ticketForm;
    }

    public int getUnitQty() {
        return unitQty;
    }

    public void setUnitQty(int unitQty) {
        this.unitQty = unitQty;
    }
}
