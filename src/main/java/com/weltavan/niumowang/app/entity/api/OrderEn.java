/*
 * Holds one ticket order as a serializable record of mostly public fields with getters and
 * setters, and derives a few answers from them. Several checks read only the first entry of items
 * and delegate to that item's ticket, so the seller-certification answers and the tracking
 * properties describe the first item alone. Capability checks scan orderOperations for an entry
 * whose name matches an OperateV2Enum key and whose enable flag is exactly 1. Payment lookups
 * prefer an unpaid transaction, then the first transaction, then the first unpaid ID.
 * getOrderStatusTitle writes back into the field it reads, so the title it returns is kept for
 * later calls.
 */
package com.weltavan.niumowang.app.entity.api;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.weltavan.module.api.apiconst.OrderStatusEnum;
import com.weltavan.module.api.entity.OrderDistanceGuaranteeEn;
import com.weltavan.module.api.entity.OrderGuaranteeEn;
import com.weltavan.module.api.entity.OrderSessionTagEn;
import com.weltavan.module.api.entity.OrderTipsEn;
import com.weltavan.module.api.entity.OrderTrackDisplayEn;
import com.weltavan.module.api.entity.OrderTransferProgressEn;
import com.weltavan.module.api.entity.ServiceFeeItemEn;
import com.weltavan.module.network.ApiV2Url;
import com.weltavan.module.strata.operate.OperateV2Enum;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.entity.AppEntityConstants;
import com.weltavan.niumowang.app.entity.EntityConstants;
import com.weltavan.niumowang.app.helper.PriceHelper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Java serialization of an instance also writes every non-transient field it reaches. Any object
 * stored in these fields, such as the TypeEn values and the item and transaction lists, must
 * itself be serializable, or writing the order throws NotSerializableException.
 */
public class OrderEn implements Serializable {
    public String orderNumber;
    /** Page a friend opens to pick up this order's tickets (shared from FriendTicketGotDialog). */
    public String friendGotUrl;
    public String orderCreateTime;
    public String orderCreateTime_weekday;
    public String orderOID;
    public String promotionId;
    public String promotionTypeName;
    /**
     * May be null. isGotTicketVisit returns false and getOrderStatusTitle skips its fallback when
     * it is.
     */
    @Nullable
    public TypeEn orderStatus;
    public String statusTemplate;
    public String orderStatusDesc;
    public String processDesc;
    public String orderStatusTitle;
    public TypeEn orderProcess;
    public String sessionStatus;
    private String qrcodeID;//二维码ID
    private ArrayList<OrderTipsEn> orderMiniTips;

    public boolean isAudiencesSupplementFlag() {
        return audiencesSupplementFlag;
    }

    public int getAudiencesSupplementNum() {
        return audiencesSupplementNum;
    }

    private boolean audiencesSupplementFlag = false;
    private int audiencesSupplementNum = 0;

    public boolean isAddressSupplementFlag() {
        return addressSupplementFlag;
    }


    public boolean isAddressUpdateFlag() {
        return addressUpdateFlag;
    }

    private boolean addressSupplementFlag = false;
    private boolean addressUpdateFlag = false;

    public ArrayList<OrderTipsEn> getOrderMiniTips() {
        return orderMiniTips;
    }

    public boolean isSnapUp() {
        return snapUp;
    }

    /**
     * Maps a null sessionTag to an empty string, so callers can measure or compare the tag without
     * a null check; the public field itself can still be read as null directly.
     */
    public String getSessionTag() {
        return sessionTag == null ? "" : sessionTag;
    }

    /**
     * Same null-to-empty mapping as getSessionTag, applied to sessionTimeRemark.
     */
    public String getSessionTimeRemark() {
        return sessionTimeRemark == null ? "" : sessionTimeRemark;
    }

    public long getLeftTimeMillis() {
        return leftTimeMillis;
    }

    public void setLeftTimeMillis(long leftTimeMillis) {
        this.leftTimeMillis = leftTimeMillis;
    }

    public void setSnapUp(boolean snapUp) {
        this.snapUp = snapUp;
    }

    public String sessionTag;
    public String sessionTimeRemark;
    private long leftTimeMillis;
    private boolean snapUp;
    private BigDecimal unpaidCreditTotal;//余额支付的部分
    private String pickTicketArriveTime;

    public BigDecimal getUnpaidCreditTotal() {
        return unpaidCreditTotal;
    }

    public String getPickTicketArriveTime() {
        return pickTicketArriveTime;
    }

    public void setPickTicketArriveTime(String pickTicketArriveTime) {
        this.pickTicketArriveTime = pickTicketArriveTime;
    }

    private boolean hideFlag;


    public String getOrderAgreementOID() {
        return orderAgreementOID;
    }

    public String orderAgreementOID;

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setDeliverMethod(TypeEn deliverMethod) {
        this.deliverMethod = deliverMethod;
    }

    public void setExpress(TypeEn express) {
        this.express = express;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public void setOrderCreateTime_weekday(String orderCreateTime_weekday) {
        this.orderCreateTime_weekday = orderCreateTime_weekday;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderOID(String orderOID) {
        this.orderOID = orderOID;
    }

    /**
     * Replacing the status does not refresh orderStatusTitle once getOrderStatusTitle has filled
     * it from an earlier status.
     */
    public void setOrderStatus(TypeEn orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    /**
     * Setting an empty title lets getOrderStatusTitle fall back to the status display name again
     * on its next call.
     */
    public void setOrderStatusTitle(String orderStatusTitle) {
        this.orderStatusTitle = orderStatusTitle;
    }

    public void setFristShowName(String fristShowName) {
        this.fristShowName = fristShowName;
    }

    public void setPayment(TypeEn payment) {
        this.payment = payment;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setCompensatedPrice(float compensatedPrice) {
        this.compensatedPrice = compensatedPrice;
    }

    public void setOfflineAddress(String offlineAddress) {
        this.offlineAddress = offlineAddress;
    }

    public void setOfflineTime(String offlineTime) {
        this.offlineTime = offlineTime;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setSeatPlanOID(String seatPlanOID) {
        this.seatPlanOID = seatPlanOID;
    }

    public void setSeatSelected(boolean seatSelected) {
        this.seatSelected = seatSelected;
    }

    public void setSource(TypeEn source) {
        this.source = source;
    }

    public void setTicketPrice(float ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public void setRefund(float refund) {
        this.refund = refund;
    }

    public void setAdditionalOffer(float additionalOffer) {
        this.additionalOffer = additionalOffer;
    }

    public void setPayTotal(float payTotal) {
        this.payTotal = payTotal;
    }

    public float getPayTotal() {
        return payTotal;
    }


    public void setLocationOID(String locationOID) {
        this.locationOID = locationOID;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCouponOID(String couponOID) {
        this.couponOID = couponOID;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setOrderType(TypeEn orderType) {
        this.orderType = orderType;
    }

    public List<TransactionEn> getTransactions() {
        return transactions;
    }

    /**
     * Replacing the list changes which transaction getTransactionPayment picks, and so what
     * getTransactionOID returns.
     */
    public void setTransactions(List<TransactionEn> transactions) {
        this.transactions = transactions;
    }

    public List<OrderItemEn> getItems() {
        return items;
    }

    /**
     * Passing null returns the order to the no-items state, which the first-item readers answer
     * with false, null or the default label.
     */
    public void setItems(List<OrderItemEn> items) {
        this.items = items;
    }

    public boolean isShowPickTicketAddress() {
        return showPickTicketAddress;
    }

    public void setShowPickTicketAddress(boolean showPickTicketAddress) {
        this.showPickTicketAddress = showPickTicketAddress;
    }

    public String getPickTicketAddress() {
        return pickTicketAddress;
    }

    public void setPickTicketAddress(String pickTicketAddress) {
        this.pickTicketAddress = pickTicketAddress;
    }

    private boolean showPickTicketAddress;
    private String pickTicketAddress;

    public String getPickTicketLng() {
        return pickTicketLng;
    }

    public void setPickTicketLng(String pickTicketLng) {
        this.pickTicketLng = pickTicketLng;
    }

    public String getPickTicketLat() {
        return pickTicketLat;
    }

    public void setPickTicketLat(String pickTicketLat) {
        this.pickTicketLat = pickTicketLat;
    }

    private String pickTicketLng;
    private String pickTicketLat;

    //超值卡配置
    private String primeCardConsumeDesc;
    //省钱卡
    private float cutPrice;

    public String getPrimeCardConsumeDesc() {
        return primeCardConsumeDesc;
    }

    public float getCutPrice() {
        return cutPrice;
    }

    private boolean supportTransfer;

    public void setSupportTransfer(boolean supportTransfer) {
        this.supportTransfer = supportTransfer;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    /**
     * Both lists may be null. getPriceItems and getOldPriceItems pass that null straight to the
     * caller, so callers must check before iterating.
     */
    @Nullable
    private List<ServiceFeeItemEn> priceItems;
    @Nullable
    private List<ServiceFeeItemEn> oldPriceItems;


    public void setQrcodeID(String qrcodeID) {
        this.qrcodeID = qrcodeID;
    }

    public void setVenueTicketCommentOID(String venueTicketCommentOID) {
        this.venueTicketCommentOID = venueTicketCommentOID;
    }

    //订单过期时间
    private long overdueTime;
    //如果订单过期了，是否进行了补偿
    private int overdueCompensate;
    /**
     * Holds the value that hasOverdueCompensated compares against 2; setCompensateStatus changes
     * that answer directly.
     */
    private int compensateStatus;
    private boolean commentable;
    private boolean commented;
    public OrderRelativePointEn earnedPoint;
    public OrderRelativePointEn usedPoint;
    private String showOID;
    private String venueTicketCommentOID;//场馆评价 OID
    private boolean supportVenueTicketComment;

    /**
     * Treats any deliverMethod whose code lies in the inclusive range from DELIVERY_ETICKET.code
     * to DELIVERY_ETICKET_MAX.code as an electronic ticket. A code equal to either bound counts,
     * and a null deliverMethod gives false.
     */
    public boolean isETicket() {
        if (deliverMethod != null && deliverMethod.code >= EntityConstants.DELIVERY_ETICKET.code && deliverMethod.code <= EntityConstants.DELIVERY_ETICKET_MAX.code) {
            return true;
        }
        return false;
    }

    public void setOverdueTime(long overdueTime) {
        this.overdueTime = overdueTime;
    }

    public void setOverdueCompensate(int overdueCompensate) {
        this.overdueCompensate = overdueCompensate;
    }

    public int getCompensateStatus() {
        return compensateStatus;
    }

    public void setCompensateStatus(int compensateStatus) {
        this.compensateStatus = compensateStatus;
    }

    public void setCommentable(boolean commentable) {
        this.commentable = commentable;
    }

    public void setCommented(boolean commented) {
        this.commented = commented;
    }

    public OrderRelativePointEn getUsedPoint() {
        return usedPoint;
    }

    public void setUsedPoint(OrderRelativePointEn usedPoint) {
        this.usedPoint = usedPoint;
    }

    public OrderRelativePointEn getEarnedPoint() {
        return earnedPoint;
    }

    public void setEarnedPoint(OrderRelativePointEn earnedPoint) {
        this.earnedPoint = earnedPoint;
    }

    public boolean isCommented() {
        return commented;
    }

    public boolean isCommentable() {
        return commentable;
    }

    public String getShowOID() {
        return this.showOID;
    }

    public void setShowOID(String showOID) {
        this.showOID = showOID;
    }

    public long getOverdueTime() {
        return overdueTime;
    }

    public int getOverdueCompensate() {
        return overdueCompensate;
    }

    /**
     * Only compensateStatus 2 counts as compensated. 0 (the default) and every other value give
     * false, and overdueCompensate is not consulted here.
     */
    public boolean hasOverdueCompensated() {
        if (this.compensateStatus == 2) {//有交易补偿
            return true;
        }
        return false;
    }

    public boolean isSupportVenueTicketComment() {
        return supportVenueTicketComment;
    }

    public String getVenueTicketCommentOID() {
        return venueTicketCommentOID;
    }

    /**
     * Reads the first item's ticket only. With a null or empty items list, or a first item without
     * a ticket, the answer is false, even if later items carry a verified ticket.
     */
    public boolean isSellerCertificationsVerified() {
        if (items != null && items.size() > 0) {
            OrderTicketEn ticket = items.get(0).ticket;
            if (ticket != null) {
                return ticket.isSellerCertificationsVerified();
            }
        }
        return false;
    }

    /**
     * Same first-item lookup as isSellerCertificationsVerified. When no ticket is found, it
     * returns a fixed default label rather than null.
     */
    public String getSellerCerificationsDesc() {
        if (items != null && items.size() > 0) {
            OrderTicketEn ticket = items.get(0).ticket;
            if (ticket != null) {
                return ticket.getSellerCerificationsDesc();
            }
        }
        return "资质认证";
    }

    public boolean isSellerCertificationsCanShow() {
        if (items != null && items.size() > 0) {
            OrderTicketEn ticket = items.get(0).ticket;
            if (ticket != null) {
                return ticket.isSellerCertificationsCanShow();
            }
        }
        return false;
    }

    /**
     * Falls back to false under the same conditions as the other seller-certification checks: no
     * items, or a first item without a ticket.
     */
    public boolean isSellerCertificationsShowToast() {
        if (items != null && items.size() > 0) {
            OrderTicketEn ticket = items.get(0).ticket;
            if (ticket != null) {
                return ticket.isSellerCertificationsShowToast();
            }
        }
        return false;
    }

    /**
     * Unlike the description lookup, this falls back to null when there is no first item or
     * ticket, so callers must null-check before using the seller OID.
     */
    public String getSellerOID() {
        if (items != null && items.size() > 0) {
            OrderTicketEn ticket = items.get(0).ticket;
            if (ticket != null) {
                return ticket.getSellerOID();
            }
        }
        return null;
    }

    public String getQrcodeID() {
        return qrcodeID;
    }

    /**
     * Returns the same identity field as getIdentity; the two names are interchangeable.
     */
    public String getIdentityId() {
        return identity;
    }

    public boolean isSupportTransfer() {
        return supportTransfer;
    }

    public String getPicketTicketDesc() {
        return picketTicketDesc;
    }

    public void setPicketTicketDesc(String picketTicketDesc) {
        this.picketTicketDesc = picketTicketDesc;
    }

    private String picketTicketDesc;

    /**
     * These three read the pickTicket fields under other names. getTicketGotLng and
     * getTicketGotLat return pickTicketLng and pickTicketLat, and isShowTicketAddress returns
     * showPickTicketAddress, so a setter on the pickTicket side changes what both spellings
     * return.
     */
    public String getTicketGotLng() {
        return pickTicketLng;
    }

    public String getTicketGotLat() {
        return pickTicketLat;
    }

    public boolean isShowTicketAddress() {
        return showPickTicketAddress;
    }

    /**
     * The fallback is written into orderStatusTitle, so it persists. If orderStatus is later
     * replaced, later calls still return the first display name because the field is no longer
     * empty. With no status and an empty title, the stored value is returned unchanged.
     */
    public String getOrderStatusTitle() {
        // 无标题时使用订单状态的显示名
        if (StringUtils.isEmpty(orderStatusTitle) && orderStatus != null) {
            orderStatusTitle = orderStatus.displayName;
        }
        return orderStatusTitle;
    }

    public String getOfflineAddress() {
        return offlineAddress;
    }

    public String getOfflineTime() {
        return offlineTime;
    }

    /**
     * 来源
     */
    public TypeEn source;
    /**
     * 场馆主键
     */
    public String locationOID;
    /**
     * 场馆名称
     */
    public String locationName;
    /**
     * 配送方式
     */
    @Nullable
    public TypeEn deliverMethod;
    /**
     * 配送费用
     */
    public int deliverFee;
    /**
     * 手机号
     */
    public String cellphone;
    /**
     * 数量
     */
    public int qty;


    /**
     * 座位图主键
     */
    public String seatPlanOID;
    public SeatPlanEn seatPlanEn;
    public String ticketForm;
    public boolean seatSelected;

    /**
     * True only for the combination of the delivering status (matched by
     * OrderStatusEnum.ORDER_STATUS_DELIVERING code) and the visit delivery method. A null status
     * or method returns false before any code is read, which keeps the field accesses below from
     * throwing.
     */
    public boolean isGotTicketVisit() {
        if (orderStatus == null || deliverMethod == null) {
            return false;
        }
        if (OrderStatusEnum.ORDER_STATUS_DELIVERING.getCode() == orderStatus.code
                && deliverMethod.code == EntityConstants.DELIVERY_VISIT.code) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 配送公司
     */
    @Nullable
    public TypeEn express;
    /**
     * 配送订单号
     */
    public String expressNo;
    /**
     * 单票价格
     */
    public float ticketPrice;

    /**
     * 出票方式，CABINET 为票柜
     */
    private String handoverType;
    /**
     * 演出名称
     */
    public String fristShowName;

    /**
     * Stored as a float but exposed only through getRefund, which converts it with
     * PriceHelper.getFormatPrice and returns an int.
     */
    private float refund;
    /**
     * 加钱
     */
    private float additionalOffer;
    /**
     * Unlike refund and additionalOffer, this value is returned as the raw float by getPayTotal.
     */
    private float payTotal;
    public float price;
    public float originalPrice;
    public float compensatedPrice;
    public float discount;
    public String couponOID;
    public TypeEn orderType;
    public int promotion;
    public String offlineAddress;
    public String offlineTime;
    public String receiver;
    //实际支付总额
    public float total;
    public TypeEn payment;
    public String smsCode;
    public List<TransactionEn> transactions;
    /**
     * Supplies the fallback ID in getTransactionOID when no transaction object is available, and
     * is returned by getTransactionIds.
     */
    public List<String> unPaidTransactionIds;
    public String comments;
    public TicketEn ticketEn;
    public TransferOrder transferOrderVO;
    public boolean isCanTransfer;
    public boolean isHiddenTransfer;
    public boolean hasCanceledYet = false;

    public boolean hasRefundYet = false;

    /**
     * The order's current life-cycle step (its name and time); null when the order has none.
     */
    public PrimaryTrack primaryTrack;

    public PrimaryTrack getPrimaryTrack() {
        return primaryTrack;
    }

    /**
     * Drives isCallCustomer, isVenueHelp and every hasEnabledOperation check, so replacing it
     * through setOrderOperations changes all of their answers at once.
     */
    private List<OperationEn> orderOperations;

    public List<OperationEn> getOrderOperations() {
        return orderOperations;
    }

    public void setOrderOperations(List<OperationEn> orderOperations) {
        this.orderOperations = orderOperations;
    }

    /**
     * Returns true on the first CONTACT_CUSTOMER_SERVICE entry whose enable is exactly 1. A
     * disabled entry with that name does not stop the scan, so a disabled copy followed by an
     * enabled copy still gives true. The result is the same as hasEnabledOperation with that key.
     */
    public boolean isCallCustomer() {
        if (!ArrayUtils.isEmpty(orderOperations)) {
            for (OperationEn operationEn : orderOperations) {
                if (OperateV2Enum.CONTACT_CUSTOMER_SERVICE.getNameKey().equals(operationEn.name)) {
                    if (operationEn.enable == 1) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same scan as isCallCustomer, for the VENUE_SUPPORT key.
     */
    public boolean isVenueHelp() {
        if (!ArrayUtils.isEmpty(orderOperations)) {
            for (OperationEn operationEn : orderOperations) {
                if (OperateV2Enum.VENUE_SUPPORT.getNameKey().equals(operationEn.name)) {
                    if (operationEn.enable == 1) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * True when the operation list has an enabled SHOW_ADDRESS (show location) entry.
     */
    public boolean isSupportShowAddress() {
        return hasEnabledOperation(OperateV2Enum.SHOW_ADDRESS);
    }

    /**
     * True when the operation list has an enabled EXPRESS (track the delivery) entry.
     */
    public boolean isSupportLogistics() {
        return hasEnabledOperation(OperateV2Enum.EXPRESS);
    }

    /**
     * True when the operation list has an enabled TICKET_CODE (pick-up code) entry.
     */
    public boolean isSupportTicketCode() {
        return hasEnabledOperation(OperateV2Enum.TICKET_CODE);
    }

    /**
     * Compares each entry's name against operate.getNameKey() and requires enable == 1, so any
     * other enable value, such as 0 or 2, counts as disabled. A list that ArrayUtils.isEmpty
     * reports empty gives false without iterating.
     */
    private boolean hasEnabledOperation(OperateV2Enum operate) {
        if (!ArrayUtils.isEmpty(orderOperations)) {
            for (OperationEn operationEn : orderOperations) {
                if (operate.getNameKey().equals(operationEn.name) && operationEn.enable == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stays null until addOrderItem or setItems provides a list. Every first-item reader in this
     * class checks for null and emptiness before indexing.
     */
    @Nullable
    private List<OrderItemEn> items;


    /**
     * Decrypted only on demand, in getAddress through ApiV2Url.decryptAES; the field itself keeps
     * the encrypted form.
     */
    public String encryptedAddress;
    public OrderDistanceGuaranteeEn distanceGuarantee;
    public OrderGuaranteeEn entranceGuarantee;
    private List<String> contacts;
    private List<String> audienceNameList;
    private String stockBrand;
    private String stockBrandLogo;
    private String receiverAccount;
    private String entranceGuide;
    private String identity;
    private OrderTransferProgressEn serviceProgress;
    public String seatDesc;
    @Nullable
    private OrderTrackDisplayEn trackDisplayInfo;

    @Nullable
    public ArrayList<AudienceEn> audiences;

    public List<String> getContacts() {
        return contacts;
    }

    public void setContacts(List<String> contacts) {
        this.contacts = contacts;
    }

    @Nullable
    public List<ServiceFeeItemEn> getPriceItems() {
        return priceItems;
    }

    public void setPriceItems(List<ServiceFeeItemEn> priceItems) {
        this.priceItems = priceItems;
    }

    @Nullable
    public List<ServiceFeeItemEn> getOldPriceItems() {
        return oldPriceItems;
    }

    public void setOldPriceItems(@Nullable List<ServiceFeeItemEn> oldPriceItems) {
        this.oldPriceItems = oldPriceItems;
    }

    private boolean illegalitied;
    private boolean supportEvaluateSeller;

    /**
     * Creates the list on first use, so an order built without items can still gain them. The same
     * item added twice is stored twice, because the list does not filter duplicates.
     */
    public void addOrderItem(OrderItemEn en) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(en);
    }

    /**
     * Returns the first item, or null for a null or empty list, so callers such as mergeTrackInfo
     * can skip all item fields with one check.
     */
    public OrderItemEn getOrderItemEn() {
        return items != null && !items.isEmpty() ? items.get(0) : null;
    }

    /**
     * Joins locationName and the decrypted address with a single space. Decryption runs on every
     * call rather than being cached.
     */
    public String getAddress() {
        return locationName + " " + ApiV2Url.INSTANCE.decryptAES(encryptedAddress);
    }

    /**
     * Picks the first transaction whose status code equals TRANSACTION_NO_PAYMENT; if none
     * matches, it falls back to the first transaction regardless of status, and gives null only
     * for a null or empty list. For example, [paid A, unpaid B] yields B, while [paid A, paid C]
     * yields A. Transactions with a null status are skipped by the match but can still be returned
     * by the fallback.
     */
    private TransactionEn getTransactionPayment() {
        if (transactions != null) {
            for (TransactionEn transactionEn : transactions) {
                if (transactionEn.transactionStatus != null && transactionEn.transactionStatus.code == AppEntityConstants.TRANSACTION_NO_PAYMENT.code)
                    return transactionEn;
            }
            if (transactions.size() >= 1) {
                return transactions.get(0);
            }
        }
        return null;
    }

    /**
     * Tries the transaction chosen by getTransactionPayment, then the first unPaidTransactionIds
     * entry, then an empty string. A found transaction whose transactionOID is null still returns
     * null, since the later fallbacks run only when no transaction object exists.
     */
    public String getTransactionOID() {
        TransactionEn trans = getTransactionPayment();
        if (trans != null)
            return trans.transactionOID;
        if (ArrayUtils.isNotEmpty(unPaidTransactionIds)) {
            return unPaidTransactionIds.get(0);
        }
        return "";
    }


    public String getOrderOID() {
        return orderOID;
    }

    /**
     * Converts the stored float through PriceHelper.getFormatPrice, so callers get an int rather
     * than the raw float that getPayTotal returns.
     */
    public int getRefund() {
        return PriceHelper.getFormatPrice(refund);
    }

    /**
     * Same int conversion as getRefund, applied to additionalOffer.
     */
    public int getAdditionalOffer() {
        return PriceHelper.getFormatPrice(additionalOffer);
    }

    public String getProcessDesc() {
        return processDesc;
    }

    public void setProcessDesc(String processDesc) {
        this.processDesc = processDesc;
    }

    public TypeEn getOrderProcess() {
        return orderProcess;
    }

    public void setOrderProcess(TypeEn orderProcess) {
        this.orderProcess = orderProcess;
    }

    public String getCellphone() {
        return cellphone;
    }

    public TypeEn getDeliverMethod() {
        return deliverMethod;
    }

    public TypeEn getExpress() {
        return express;
    }

    public float getDiscount() {
        return discount;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }


    public String getOrderCreateTime_weekday() {
        return orderCreateTime_weekday;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public TypeEn getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public String getFristShowName() {
        return fristShowName;
    }

    public TypeEn getPayment() {
        return payment;
    }

    public float getPrice() {
        return price;
    }

    public float getCompensatedPrice() {
        return compensatedPrice;
    }

    public String getReceiver() {
        return receiver;
    }

    public int getQty() {
        return qty;
    }

    public String getSeatPlanOID() {
        return seatPlanOID;
    }


    public boolean isSeatSelected() {
        return seatSelected;
    }

    public TypeEn getSource() {
        return source;
    }

    public float getTicketPrice() {
        return ticketPrice;
    }

    public float getTotal() {
        return total;
    }


    public String getLocationOID() {
        return locationOID;
    }

    public String getLocationName() {
        return locationName;
    }


    public String getComments() {
        return comments;
    }


    public String getCouponOID() {
        return couponOID;
    }


    public String getExpressNo() {
        return expressNo;
    }

    public String getSmsCode() {
        return smsCode;
    }

    /**
     * Adds or overwrites orderOID and orderNumber in the caller's object, plus orderType's name
     * and the first item's show fields when those exist, leaving all other keys alone. org.json's
     * put removes a key when given null, so a null orderOID or showName drops any value already
     * stored under that key.
     */
    public void mergeTrackInfo(JSONObject properties) throws Exception {
        properties.put("orderOID", orderOID);
        properties.put("orderNumber", orderNumber);
        if (orderType != null) {
            properties.put("orderType", orderType.name);
        }
        OrderItemEn en = getOrderItemEn();
        if (en != null) {
            properties.put("showOID", en.showOID);
            properties.put("showName", en.showName);
            properties.put("showTime", en.getShowTime());
        }
    }

    /**
     * Returns the unPaidTransactionIds list itself, not a copy, so changes made through it reach
     * this order.
     */
    public List<String> getTransactionIds() {
        return unPaidTransactionIds;
    }

    /**
     * TextUtils.equals treats a single null as unequal, so a missing handoverType gives false. The
     * match is exact and case-sensitive.
     */
    public boolean isTicketCabinet() {
        return TextUtils.equals(this.handoverType, "CABINET");
    }

    public boolean isIllegalitied() {
        return this.illegalitied;
    }

    public boolean isSupportEvaluateSeller() {
        return this.supportEvaluateSeller;
    }


    public boolean isHideFlag() {
        return hideFlag;
    }


    public String getStockBrand() {
        return stockBrand;
    }

    public void setStockBrand(String stockBrand) {
        this.stockBrand = stockBrand;
    }

    public String getStockBrandLogo() {
        return stockBrandLogo;
    }

    public void setStockBrandLogo(String stockBrandLogo) {
        this.stockBrandLogo = stockBrandLogo;
    }

    public String getReceiverAccount() {
        return receiverAccount;
    }


    public void setReceiverAccount(String receiverAccount) {
        this.receiverAccount = receiverAccount;
    }


    public String getEntranceGuide() {
        return entranceGuide;
    }

    public void setEntranceGuide(String entranceGuide) {
        this.entranceGuide = entranceGuide;
    }

    public List<String> getAudienceNameList() {
        return audienceNameList;
    }


    public void setAudienceNameList(List<String> audienceNameList) {
        this.audienceNameList = audienceNameList;
    }

    public String getBindingTimeContent() {
        return bindingTimeContent;
    }

    public void setBindingTimeContent(String bindingTimeContent) {
        this.bindingTimeContent = bindingTimeContent;
    }

    public String getImportantNotes() {
        return importantNotes;
    }

    public void setImportantNotes(String importantNotes) {
        this.importantNotes = importantNotes;
    }

    public String getCellphoneContent() {
        return cellphoneContent;
    }

    public void setCellphoneContent(String cellphoneContent) {
        this.cellphoneContent = cellphoneContent;
    }

    public String getOrderCardVersion() {
        return orderCardVersion;
    }

    public void setOrderCardVersion(String orderCardVersion) {
        this.orderCardVersion = orderCardVersion;
    }

    /**
     * May be null; setTrackDisplayInfo accepts null to clear it.
     */
    @Nullable
    public OrderTrackDisplayEn getTrackDisplayInfo() {
        return trackDisplayInfo;
    }

    public void setTrackDisplayInfo(@Nullable OrderTrackDisplayEn trackDisplayInfo) {
        this.trackDisplayInfo = trackDisplayInfo;
    }


    public OrderTransferProgressEn getServiceProgress() {
        return serviceProgress;
    }

    public void setServiceProgress(OrderTransferProgressEn serviceProgress) {
        this.serviceProgress = serviceProgress;
    }

    public OrderPayTextEn getOrderPayTextVO() {
        return orderPayTextVO;
    }

    public void setOrderPayTextVO(OrderPayTextEn orderPayTextVO) {
        this.orderPayTextVO = orderPayTextVO;
    }

    public List<OrderTipsEn> getOrderTextTips() {
        return orderTextTips;
    }

    public void setOrderTextTips(List<OrderTipsEn> orderTextTips) {
        this.orderTextTips = orderTextTips;
    }


    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public String getTitleExplanationText() {
        return titleExplanationText;
    }

    public void setTitleExplanationText(String titleExplanationText) {
        this.titleExplanationText = titleExplanationText;
    }

    private String cellphoneContent;
    private String importantNotes;
    private boolean hideSeller;
    private String bindingTimeContent;
    private List<OrderTipsEn> orderTextTips;
    private String orderCardVersion;
    private OrderPayTextEn orderPayTextVO;
    private String titleText;
    private String titleExplanationText;

    public boolean isHideSeller() {
        return hideSeller;
    }

    public void setHideSeller(boolean hideSeller) {
        this.hideSeller = hideSeller;
    }

    public OrderSessionTagEn getOrderSessionTagVO() {
        return orderSessionTagVO;
    }

    public void setOrderSessionTagVO(OrderSessionTagEn orderSessionTagVO) {
        this.orderSessionTagVO = orderSessionTagVO;
    }

    private OrderSessionTagEn orderSessionTagVO;

    /**
     * No fallback is applied, so a null field reaches the caller as null.
     */
    public String getFriendGotUrl() {
        return friendGotUrl;
    }
}
