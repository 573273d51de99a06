/*
 * A ticket listing offered by a seller, extending MTLSelectEn: price, seat plan, zone, seat range,
 * stock, seller contacts, authorization type, certification status and note tags. Most members are
 * plain accessors; the rest derive display state from the certification TypeEn and the seat plan
 * unit string, build a SeatPlanEn from the seat plan fields, and write tracking fields into a JSON
 * object.
 */
package com.weltavan.niumowang.app.entity.api;

import android.text.TextUtils;

import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.entity.internal.MTLSelectEn;
import com.weltavan.niumowang.app.helper.PriceHelper;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class OrderTicketEn extends MTLSelectEn implements Serializable {

    private String ticketOID;
    public float price;
    private String seatPlanOID;
    private String zoneName;
    private String zoneConcreteOID;
    private String colorValue;
    private Integer seatNo;
    private Integer endSeatNo;
    private Integer leftStocks;
    private String seatPlanUnit;
    private String sellerOID;
    private String sellerName;
    private String sellerPhone;
    private String seatPlanComments;
    public String authorizationType;
    private String authorizationTypeName;

    public List<String> sellerCellphones;

    private float originalPrice;
    public float compensatedPrice;
    private Integer row; //排
    private String seatDesc;
    private TypeEn sellerCertificationsAuthStatus;
    private List<ServiceNoteTag> ticketNoteTags;
    private boolean isCertificationVerified;

    public String getSellerPhone() {
        return sellerPhone;
    }

    public String getSellerOID() {
        return sellerOID;
    }

    /**
     * Certification status codes: above 1 counts as verified, exactly 3 makes the status showable
     * and exactly 2 triggers a toast, so code 2 is verified but toast-only. A null status makes
     * all three false.
     */
    public boolean isSellerCertificationsVerified() {
        return sellerCertificationsAuthStatus != null && sellerCertificationsAuthStatus.code > 1;
    }

    public String getSellerCerificationsDesc() {
        // Uses the status display name when present, otherwise the fixed label "资质认证".
        return sellerCertificationsAuthStatus != null && StringUtils.isNotEmpty(sellerCertificationsAuthStatus.displayName) ? sellerCertificationsAuthStatus.displayName : "资质认证";
    }

    /**
     * 卖家资质认证状态是否可显示
     */
    public boolean isSellerCertificationsCanShow() {
        return sellerCertificationsAuthStatus != null && sellerCertificationsAuthStatus.code == 3;
    }

    /**
     * 卖家资质认证状态是否能显示Toast
     */
    public boolean isSellerCertificationsShowToast() {
        return sellerCertificationsAuthStatus != null && sellerCertificationsAuthStatus.code == 2;
    }

    public String getSeatDesc() {
        // Returns "" rather than null when seatDesc is empty.
        if (!TextUtils.isEmpty(seatDesc)) {
            return seatDesc;
        }
        return "";
    }

    public Integer getSeatNo() {
        return seatNo;
    }

    public void setSeatNo(Integer seatNo) {
        this.seatNo = seatNo;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public SeatPlanEn createSeatPlan() {
        // Copies only the id, original price and comments; no other SeatPlanEn field is set here.
        SeatPlanEn seatPlanEn = new SeatPlanEn();
        seatPlanEn.seatPlanOID = seatPlanOID;
        seatPlanEn.originalPrice = originalPrice;
        seatPlanEn.comments = seatPlanComments;
        return seatPlanEn;
    }

    /**
     * compensatedPrice is public as well, so this setter is not the only way it changes.
     */
    public float getCompensatedPrice() {
        return compensatedPrice;
    }

    public void setCompensatedPrice(float compensatedPrice) {
        this.compensatedPrice = compensatedPrice;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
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

    public void setTicketOID(String ticketOID) {
        this.ticketOID = ticketOID;
    }

    public Integer getRow() {
        return row;
    }

    public void setRow(Integer row) {
        this.row = row;
    }

    public Integer getEndSeatNo() {
        return endSeatNo;
    }

    public void setEndSeatNo(Integer endSeatNo) {
        this.endSeatNo = endSeatNo;
    }

    /**
     * The accessor names differ from the field leftStocks; the value is the same boxed Integer, so
     * it may be null.
     */
    public Integer getLeftStock() {
        return leftStocks;
    }

    public void setLeftStock(Integer leftStock) {
        this.leftStocks = leftStock;
    }

    public String getZoneConcreteOID() {
        return zoneConcreteOID;
    }

    public void setZoneConcreteOID(String zoneConcreteOID) {
        this.zoneConcreteOID = zoneConcreteOID;
    }

    /**
     * Returns the int produced by PriceHelper.getFormatPrice, not the raw float.
     */
    public int getOriginalPrice() {
        return PriceHelper.getFormatPrice(originalPrice);
    }

    public String getOriginalPriceStr() {
        // A null unit or "zhang" appends "票面"; any other unit string appends "套票". Unlike
        // OrderETicketEn, this tests the unit text rather than a type code.
        return PriceHelper.getFormatPrice(originalPrice) + (seatPlanUnit == null || seatPlanUnit.equals("zhang") ? "票面" : "套票");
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

    public void mergeTrackInfo(JSONObject messageExtra) throws Exception {
        // org.json drops keys whose value is null rather than storing them; qiangPiao is written
        // as false every time, and status carries the certification name or "".
        messageExtra.put("ticketOID", ticketOID);
        messageExtra.put("zoneConcreteOID", zoneConcreteOID);
        messageExtra.put("sellerOID", sellerOID);
        messageExtra.put("sellerName", sellerName);
        messageExtra.put("zoneName", zoneName);
        messageExtra.put("row", row);
        messageExtra.put("endSeatNo", endSeatNo);
        messageExtra.put("qiangPiao", false);
        messageExtra.put("status", sellerCertificationsAuthStatus == null ? "" : sellerCertificationsAuthStatus.name);
    }

    public boolean isSellerShowAuthorization() {
        // Compares the raw authorizationType text; null gives false.
        return TextUtils.equals("SELLER_SHOW_AUTHORIZATION", this.authorizationType);
    }

    public String getAuthorizationTypeName() {
        return authorizationTypeName;
    }

    public List<ServiceNoteTag> getTicketNoteTags() {
        return ticketNoteTags;
    }

    /**
     * Stores the caller's list reference as given.
     */
    public void setTicketNoteTags(List<ServiceNoteTag> ticketNoteTags) {
        this.ticketNoteTags = ticketNoteTags;
    }
}
