/*
 * Holds one transfer order as both a response and a request body: list and detail screens read its
 * server fields, while the create flow and the payout screen fill a passed or fresh instance
 * through setters before submitting it. Beside plain accessors it derives display text (quantity
 * unit, seat plan labels) and flags that test orderId or the nested ticket object. It also builds
 * a location, a session-picker start info and analytics properties from its own fields. It is
 * Serializable, so whole instances travel between screens as intent extras, as
 * TransferSeatplanPresenter does with transfer:createTransfer.
 */
package com.weltavan.niumowang.transfer.entity.api;

import android.text.TextUtils;

import com.weltavan.module.route.info.TransferSessionInitInfo;
import com.weltavan.niumowang.app.entity.api.LocationEn;
import com.weltavan.niumowang.app.entity.api.TypeEn;
import com.weltavan.niumowang.transfer.common.data.entity.TransferOrderRefundDetailEn;

import org.json.JSONObject;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * A transfer (resale) order: what the order list and detail return, and what the create, update
 * and voucher screens pass along and fill in before submitting.
 */
public class TransferOrderEn implements Serializable {

    /**
     * Server id of the transfer order; the payout commit, the re-transfer start info and the
     * tracking properties all carry it.
     */
    private String transferOrderOID;
    /* 原订单 id, 有值时为快速转票 */
    private String orderId;
    private String orderNumber;
    /**
     * Status as a type object; only its displayName goes into the tracking properties.
     */
    private TypeEn orderStatus;
    private TypeEn orderType;
    private String createTime;
    /* 状态提示, html */
    private String hint;

    private String showOID;
    private String showName;
    private String showTime;
    private String sessionName;
    private String venueName;
    private String posterURL;
    private String showSessionOID;

    private String seatPlanOID;
    private String seatPlanName;
    /**
     * Unit for the quantity; when it is null or its displayName is empty, getUnitStr falls back to
     * 张.
     */
    private TypeEn seatPlanUnit;
    private String seatPlanComments;
    /**
     * Face value as a float; the two seat plan labels print it differently, one truncated to an
     * int and the other as a float string.
     */
    private float originalPrice;
    /**
     * Remark copied from the chosen seat plan and appended by getSeatPlanUiShow; seatPlanComments
     * feeds getSeatPlanNameUiShow instead.
     */
    private String comments;
    private boolean supportETicket;

    private int qty;
    private BigDecimal unitPrice;
    private BigDecimal totalPrice;
    private String ticketPhotoUrl;

    /* 发货信息 */
    private String express;
    private String expressNo;
    private String cellPhone;

    /* 收款信息 */
    private String paymentType;
    private String realName;
    private String bankName;
    private String subBankName;
    private String bankCard;
    private String province;
    private String city;
    private String district;

    /**
     * Nested ticket and voucher data; the three voucher flags below read it and fall back to false
     * while it is null.
     */
    private VoucherTicketEn transferOrderTicket;
    private TransferOrderRefundDetailEn refundAmountDetail;
    /* 快速转票是否已发货 */
    private boolean directIsDeliver;
    /* 是否可重新报价 */
    private boolean updateTransferOrder;
    public boolean enableRetransferOrder;

    /* 转单基础信息 (票种等选项), 确认页提交时带上 */
    public List<TransferInfoEn> transferBaseInfoList;

    public String getTransferOrderOID() {
        return transferOrderOID;
    }

    public void setTransferOrderOID(String transferOrderOID) {
        this.transferOrderOID = transferOrderOID;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public TypeEn getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(TypeEn orderStatus) {
        this.orderStatus = orderStatus;
    }

    public TypeEn getOrderType() {
        return orderType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHint() {
        return hint;
    }

    public String getShowOID() {
        return showOID;
    }

    public void setShowOID(String showOID) {
        this.showOID = showOID;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getPosterURL() {
        return posterURL;
    }

    public void setPosterURL(String posterURL) {
        this.posterURL = posterURL;
    }

    public String getShowSessionOID() {
        return showSessionOID;
    }

    public void setShowSessionOID(String showSessionOID) {
        this.showSessionOID = showSessionOID;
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

    public TypeEn getSeatPlanUnit() {
        return seatPlanUnit;
    }

    public void setSeatPlanUnit(TypeEn seatPlanUnit) {
        this.seatPlanUnit = seatPlanUnit;
    }

    public String getSeatPlanComments() {
        return seatPlanComments;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public boolean isSupportETicket() {
        return supportETicket;
    }

    public void setSupportETicket(boolean supportETicket) {
        this.supportETicket = supportETicket;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public String getTicketPhotoUrl() {
        return ticketPhotoUrl;
    }

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    /** 提交发货信息时的快递公司, 没填时为空串 */
    public String getExpressParam() {
        // Null becomes an empty string and surrounding whitespace is dropped, e.g. " abc " gives
        // "abc".
        return express == null ? "" : express.trim();
    }

    /** 提交发货信息时的快递单号, 没填时为空串 */
    public String getExpressNoParam() {
        // Same rule as the company, e.g. " 1234 " gives "1234".
        return expressNo == null ? "" : expressNo.trim();
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public String getPaymentType() {
        return paymentType;
    }

    /**
     * The only setter for paymentType, named differently from its getter; ReceiptPresenter stores
     * the matched PaymentTypeEnum name key through it.
     */
    public void setTransferPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getSubBankName() {
        return subBankName;
    }

    public void setSubBankName(String subBankName) {
        this.subBankName = subBankName;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public VoucherTicketEn getTransferOrderTicket() {
        return transferOrderTicket;
    }

    public TransferOrderRefundDetailEn getRefundAmountDetail() {
        return refundAmountDetail;
    }

    public boolean isDirectIsDeliver() {
        return directIsDeliver;
    }

    public boolean isUpdateTransferOrder() {
        return updateTransferOrder;
    }

    /** 基于原订单的快速转票 */
    public boolean isQuickTransfer() {
        // TextUtils.isEmpty treats null and "" alike, so any non-empty orderId makes the order
        // quick; isNormalTransfer is its exact negation.
        return !TextUtils.isEmpty(orderId);
    }

    public boolean isNormalTransfer() {
        return !isQuickTransfer();
    }

    /** 票凭信息已填写且有转票方式时, 可填写购买凭证 */
    public boolean isSupportVoucher() {
        // Delegates to the nested ticket; a null ticket gives false rather than an exception.
        return transferOrderTicket != null && transferOrderTicket.isSupportVoucher();
    }

    public boolean isTransferVoucher() {
        return transferOrderTicket != null && transferOrderTicket.isTransferVoucher();
    }

    public boolean isAccountSecretNo() {
        return transferOrderTicket != null && transferOrderTicket.isAccountSecretNo();
    }

    /** 数量单位, 例如 张 套 */
    public String getUnitStr() {
        // E.g. a unit whose displayName is 套 gives 套; a null unit, or one whose displayName is
        // empty, gives 张.
        return seatPlanUnit != null && !TextUtils.isEmpty(seatPlanUnit.displayName) ? seatPlanUnit.displayName : "张";
    }

    /** 票档名, 没有时用票面价, 例如 380票面 */
    public String getSeatPlanNameWithoutUnit() {
        // The int cast truncates: with no seatPlanName, an originalPrice of 380.5 gives 380票面.
        return !TextUtils.isEmpty(seatPlanName) ? seatPlanName : (int) originalPrice + "票面";
    }

    /** 票档名加票档说明, 例如 380票面-VIP */
    public String getSeatPlanNameUiShow() {
        // Built on the truncated label, so with seatPlanName empty, originalPrice 380.5 and
        // seatPlanComments VIP, the result is 380票面-VIP.
        String uiShow = getSeatPlanNameWithoutUnit();
        return TextUtils.isEmpty(seatPlanComments) ? uiShow : uiShow + "-" + seatPlanComments;
    }

    /** 票档名加备注, 例如 380.0票面-VIP */
    public String getSeatPlanUiShow() {
        // Unlike getSeatPlanNameWithoutUnit, this concatenates the float itself, so 380.5 gives
        // 380.5票面. It also appends comments, not seatPlanComments.
        String uiShow = !TextUtils.isEmpty(seatPlanName) ? seatPlanName : originalPrice + "票面";
        return TextUtils.isEmpty(comments) ? uiShow : uiShow + "-" + comments;
    }

    public LocationEn buildLocation() {
        // Makes a new LocationEn on each call, holding the three region fields as they are, nulls
        // included.
        LocationEn location = new LocationEn();
        location.province = province;
        location.city = city;
        location.district = district;
        return location;
    }

    /** 重新转单时, 从演出场次开始重选, 并带上本单 id */
    public TransferSessionInitInfo toTransferSessionInitInfo() {
        // Only show-level fields and this order's id are copied; session, seat plan, quantity and
        // price stay unset, so they are picked again.
        TransferSessionInitInfo info = new TransferSessionInitInfo();
        info.setShowOID(showOID);
        info.setShowName(showName);
        info.setPosterURL(posterURL);
        info.setVenueName(venueName);
        info.setShowTime(showTime);
        info.setTransferOrderOID(transferOrderOID);
        return info;
    }

    public void mergeTrackInfo(JSONObject properties) throws Exception {
        // org.json's put with a null value removes the key instead of storing null, so unset
        // fields are absent from the properties, and keys of the same name are overwritten.
        properties.put("transferOrderOID", transferOrderOID);
        properties.put("orderNumber", orderNumber);
        properties.put("showOID", showOID);
        properties.put("showName", showName);
        properties.put("showSessionOID", showSessionOID);
        properties.put("sessionName", sessionName);
        properties.put("seatPlanOID", seatPlanOID);
        properties.put("seatPlanName", seatPlanName);
        // Guarded because displayName is read from the status object; without a status, no
        // orderStatus key is added.
        if (orderStatus != null) {
            properties.put("orderStatus", orderStatus.displayName);
        }
    }
}
