/*
 * Collects the choices made on an order confirmation (item, quote, delivery, address, coupon,
 * points, VIP card, audiences and payment) and turns them into price totals and the JSON body of
 * the order request. The item comes through an IOrderItemPost. The server quote comes through an
 * EnsureOrderEn, whose price items drive getTotalPrice and getCutPrice. The address, delivery and
 * coupon choices live in non-static inner post objects made by the create methods, since each
 * needs its enclosing order. DelieveryPost reads the outer ensureOrderEn, so it reports no fee
 * until a quote is set. builderRequestParams reads all of these fields and must run after they are
 * filled.
 */
package com.weltavan.niumowang.order.entity;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.weltavan.android.libnet.NetRequestParams;
import com.weltavan.android.libview.utils.ArrayUtils;
import com.weltavan.android.securitylib.SecuritySDK;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.module.api.entity.CommonAudienceEn;
import com.weltavan.module.utils.c_2;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.entity.AppEntityConstants;
import com.weltavan.niumowang.app.entity.EntityConstants;
import com.weltavan.niumowang.app.entity.PaymentType;
import com.weltavan.niumowang.app.entity.VipEnum;
import com.weltavan.niumowang.app.entity.api.AddressEn;
import com.weltavan.niumowang.app.entity.api.AudienceEn;
import com.weltavan.niumowang.app.entity.api.AudienceTemplateEn;
import com.weltavan.niumowang.app.entity.api.BuyerVipCardMatchEn;
import com.weltavan.niumowang.app.entity.api.CouponEn;
import com.weltavan.niumowang.app.entity.api.OrderAvalablePointEn;
import com.weltavan.niumowang.app.entity.api.PriceDetailEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.TicketEn;
import com.weltavan.niumowang.app.entity.api.TypeEn;
import com.weltavan.niumowang.app.entity.internal.IOrderItemPost;
import com.weltavan.niumowang.order.entity.api.AgreementEn;
import com.weltavan.niumowang.order.entity.api.EnsureOrderEn;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class CreateOrderEn implements Serializable {
    static final float PRICE_ZERO = 0.0001F;

    /**
     * Defaults to on. getNumberProtectionStr renders it as "OPEN" or "CLOSE", and it is sent only
     * when isShowProtection holds.
     */
    private boolean numberProtection = true;

    public void setSelectSesamePayment(boolean selectSesamePayment) {
        isSelectSesamePayment = selectSesamePayment;
    }

    /**
     * When true, getDefaultPaymentType reports ALIPAY_ZHIMA_CREDIT_APP; otherwise that method
     * gives an empty string.
     */
    private boolean isSelectSesamePayment;

    public boolean isSelectSesamePayment() {
        return isSelectSesamePayment;
    }

    public boolean isNumberProtection() {
        return numberProtection;
    }

    public String getNumberProtectionStr() {
        return numberProtection ? "OPEN" : "CLOSE";
    }

    public void setNumberProtection(boolean numberProtection) {
        this.numberProtection = numberProtection;
    }

    /**
     * Wraps the chosen AddressEn. Each getter returns "" instead of null when the address or the
     * field is missing or empty, so the request body gets an empty string for those keys rather
     * than null.
     */
    public class AddressPost implements Serializable {
        AddressEn addressEn;

        public boolean isEmpty() {
            return addressEn == null;
        }

        /**
         * Creates the AddressEn lazily so an order without a saved address can still supply a
         * cellphone; only that field is written.
         */
        public void setAddress(String phone) {
            if (this.addressEn == null)
                this.addressEn = new AddressEn();
            this.addressEn.cellphone = phone;
        }

        /**
         * Uses the same lazy creation and fills only the receiver name and phone, so addressOID,
         * locationOID and the rest stay empty and their getters return "".
         */
        public void setGrapAddress(String receiver, String phone) {
            if (this.addressEn == null)
                this.addressEn = new AddressEn();
            this.addressEn.clientName = receiver;
            this.addressEn.cellphone = phone;
        }

        public String getAddressOID() {
            if (addressEn != null && !TextUtils.isEmpty(addressEn.addressOID)) {
                return addressEn.addressOID;
            }
            return "";
        }

        public String getLocationOID() {
            if (addressEn != null && !TextUtils.isEmpty(addressEn.locationOID)) {
                return addressEn.locationOID;
            }
            return "";
        }

        public String getIdentityCard() {
            if (addressEn != null && !TextUtils.isEmpty(addressEn.identityCard)) {
                return addressEn.identityCard;
            }
            return "";
        }

        public String getReceiver() {
            if (addressEn != null && !TextUtils.isEmpty(addressEn.clientName)) {
                return addressEn.clientName;
            }
            return "";
        }

        public String getCellphone() {
            if (addressEn != null && !TextUtils.isEmpty(addressEn.cellphone)) {
                return addressEn.cellphone;
            }
            return "";
        }

        public String getDetailAddress() {
            if (addressEn != null && !TextUtils.isEmpty(addressEn.detailAddress)) {
                return addressEn.detailAddress;
            }
            return "";
        }

        public String getAddress() {
            return addressEn == null ? "" : addressEn.getAddress();
        }

        public void setAddressEn(AddressEn addressEn) {
            this.addressEn = addressEn;
        }
    }

    /**
     * Holds the chosen delivery type and the express price. Its fee depends on the enclosing order
     * having a quote.
     */
    public class DelieveryPost implements Serializable {
        private TypeEn delivery;
        private PriceDetailEn expressPriceDetail;

        public void setDelivery(TypeEn delivery) {
            this.delivery = delivery;
        }

        public TypeEn getDelivery() {
            return delivery;
        }

        public void initExpressPriceDetail(PriceDetailEn priceDetailEn) {
            this.expressPriceDetail = priceDetailEn;
        }

        /**
         * The fee is nonzero only when a quote is set, the delivery code equals the express code
         * and initExpressPriceDetail supplied a price. For example, express with priceItemVal 15
         * gives 15, and any other method gives 0.
         */
        public int getDeliveryFee() {
            if (ensureOrderEn == null) {
                return 0;
            }
            if (delivery != null) {
                if (delivery.code == EntityConstants.DELIVERY_EXPRESS.code) {// 快递
                    if (expressPriceDetail != null)
                        return expressPriceDetail.priceItemVal;
                }
            }
            return 0;
        }
    }

    public class DiscountPost implements Serializable {
        CouponEn couponEn;

        /**
         * Though private, it is reached from builderRequestParams through the enclosing class,
         * where it decides whether couponId is sent.
         */
        private boolean isEmpty() {
            return couponEn == null;
        }

        public CouponEn getCouponEn() {
            return couponEn;
        }

        public void setCouponEn(CouponEn couponEn) {
            this.couponEn = couponEn;
        }

        public int getCouponFee() {
            return couponEn == null || couponEn.discount == null ? 0 : couponEn.discount.intValue();
        }

        public String getCouponOID() {
            return couponEn == null ? null : couponEn.couponOID;
        }
    }

    /**
     * Source of show, session, seat plan, price and quantity. Most getters below dereference it
     * with no null check, so it must be set before they are called.
     */
    IOrderItemPost orderItemPost;
    /**
     * The server quote. Its priceItems drive the totals, and its agreement, promotions, audiences
     * and protection flags feed the request. While it is null, the promotion price and the
     * delivery fee are 0 and getTotalPrice counts no price items.
     */
    protected EnsureOrderEn ensureOrderEn;
    DelieveryPost delieveryPost;
    protected DiscountPost discountPost;
    private String comments;
    protected TypeEn payment;
    /**
     * The point redemption: getAmount is subtracted from the totals as money, while getAwardPoint
     * is what the request sends as awardPoint.
     */
    private OrderAvalablePointEn awardPointEn;
    @Nullable
    protected BuyerVipCardMatchEn vipCard;

    public AddressPost createAddressPost() {
        return new AddressPost();
    }

    public DelieveryPost createDeliveryPost() {
        return new DelieveryPost();
    }

    public DiscountPost createDiscountPost() {
        return new DiscountPost();
    }

    public String getSessionOID() {
        return orderItemPost.getShowSessionOID();
    }

    public String getSessionName() {
        return orderItemPost.getShowSessionEn().sessionName;
    }

    public String getShowTime() {
        return orderItemPost.getShowSessionEn().showTime;
    }

    public String getSeatPlan() {
        return orderItemPost.getSeatPlanOID();
    }

    public String getShowOID() {
        return orderItemPost.showEn.getShowOID();
    }

    public String getShowName() {
        return orderItemPost.showEn.showName;
    }

    public int getPrices() {
        return orderItemPost.getPrices();
    }

    public int getQty() {
        return orderItemPost.count;
    }

    public int getCompensatedPrice() {
        return orderItemPost.getCompensatedPrice();
    }

    public void setOrderItemPost(IOrderItemPost orderItemPost) {
        this.orderItemPost = orderItemPost;
    }

    public int getPrice() {
        return orderItemPost.getPrice();
    }

    public int getOriginalPrice() {
        return orderItemPost.getOriginalPrice();
    }

    public IOrderItemPost getOrderItemPost() {
        return orderItemPost;
    }

    /**
     * Unlike getAddressString, this and getCellphone dereference addressPost directly, so
     * setAddressPost must have run.
     */
    public String getReceiver() {
        return addressPost.getReceiver();
    }

    public String getCellphone() {
        return addressPost.getCellphone();
    }

    public String getAddressString() {
        return addressPost == null ? "" : addressPost.getAddress();
    }

    public int getDiscountFee() {
        return discountPost == null ? 0 : discountPost.getCouponFee();
    }

    public int getPromotionPrice() {
        if (ensureOrderEn == null) {
            return 0;
        } else {
            return ensureOrderEn.getPromotionPrice();
        }
    }

    /**
     * Sums the quoted price items, takes the service fee and the quote's freight back out,
     * subtracts coupon, points and promotion, floors that ticket part at 0, then adds the selected
     * delivery fee and the service fee. Example with no item in the per-time unit: ticket 500,
     * service 20 and freight 15 give 535 - 20 - 15 = 500; a coupon of 50 and points of 10 leave
     * 440; adding an express fee of 15 and the service fee of 20 gives 475.
     */
    public int getTotalPrice() {
        int typeA_AllPrices = 0;
        int serviceFee = 0;
        int freightCharge = 0;
        if (ensureOrderEn != null) {
            if (!ArrayUtils.isEmpty(ensureOrderEn.priceItems)) {
                for (PriceDetailEn priceEn : ensureOrderEn.priceItems) {
                    // items charged per time are not counted in the ticket sum
                    if (!"\u6b21".equals(priceEn.getUnit())) {
                        typeA_AllPrices += priceEn.getPriceItemVal();
                    }
                    // These are assignments, not sums: if several items qualify, the last one
                    // wins. The service fee is subtracted below even when its unit kept it out of
                    // the sum.
                    if (priceEn.isServiceFee()) {
                        serviceFee = priceEn.getPriceItemVal();
                    }
                    if (priceEn.isDeliveryFee()) {
                        freightCharge = priceEn.getPriceItemVal();
                    }
                }
            }
        }

        // The quote's freight leaves the ticket sum here. The delivery charge comes back only
        // through delieveryPost, which charges express alone.
        typeA_AllPrices -= serviceFee;
        typeA_AllPrices -= freightCharge;
        // delieveryPost and discountPost are dereferenced directly, so both must be set before a
        // total is asked for.
        int deliveryFee = delieveryPost.getDeliveryFee();
        int discountFee = discountPost.getCouponFee();
        int pointAmount = awardPointEn != null ? awardPointEn.getAmount() : 0;
        int promotionPrice = getPromotionPrice();
        typeA_AllPrices = typeA_AllPrices - discountFee - pointAmount - promotionPrice;
        int typeAPrice = typeA_AllPrices;
        // Only the ticket part is floored, so the fees are still charged when discounts exceed it.
        // For example, a coupon of 600 in the case above floors the ticket part to 0, and the
        // total becomes 15 + 20 = 35.
        typeA_AllPrices = Math.max(typeA_AllPrices, 0);
        typeA_AllPrices += deliveryFee;
        typeA_AllPrices += serviceFee;

        c_2.INSTANCE.v("EnsureBuy Price, typeA:" + typeAPrice
                + "; deliveryFee:" + deliveryFee
                + "; serviceFee:" + serviceFee
                + "; total:" + typeA_AllPrices);
        return Math.max(typeA_AllPrices, 0);
    }

    /**
     * For each item with a strike price above 0, adds the strike price minus the actual price,
     * then adds coupon, points and promotion, and floors the result at 0. For example, strike 600
     * with price 500 gives 100, and a coupon of 50 brings the saving to 150.
     */
    public int getCutPrice() {
        int allCutPrice = 0;
        if (ensureOrderEn != null && !ArrayUtils.isEmpty(ensureOrderEn.priceItems)) {
            for (PriceDetailEn priceItemEn : ensureOrderEn.priceItems) {
                if (priceItemEn.getPriceItemStrikeVal() > 0) {
                    allCutPrice += (priceItemEn.getPriceItemStrikeVal() - priceItemEn.getPriceItemVal());
                }
            }
        }
        allCutPrice += discountPost.getCouponFee();
        int pointAmount = awardPointEn != null ? awardPointEn.getAmount() : 0;
        allCutPrice += pointAmount;
        int promotionPrice = getPromotionPrice();
        allCutPrice += promotionPrice;
        allCutPrice = Math.max(allCutPrice, 0);
        return allCutPrice;
    }

    public int getSalePrices() {
        return orderItemPost.getTotalTicketPrice();
    }

    /**
     * Adds the delivery fee to the ticket total from orderItemPost. Unlike getDelieveryFee, it
     * needs delieveryPost to be set.
     */
    public int getSalePricesAndFee() {
        return getSalePrices() + delieveryPost.getDeliveryFee();
    }

    public int getDelieveryFee() {
        return delieveryPost == null ? 0 : delieveryPost.getDeliveryFee();
    }

    /**
     * Falls back to a fixed default label when no coupon is chosen.
     */
    public String getCouponName() {
        return discountPost == null || discountPost.couponEn == null ? "优惠券" : discountPost.couponEn.title;
    }

    public void setDelieveryPost(DelieveryPost delieveryPost) {
        this.delieveryPost = delieveryPost;
    }

    public void setDiscountPost(DiscountPost discountPost) {
        this.discountPost = discountPost;
    }

    public void setAddressPost(AddressPost addressPost) {
        this.addressPost = addressPost;
    }

    private List<CommonAudienceEn> audienceEnList;

    public void setUserAudienceEnList(List<CommonAudienceEn> audienceEnList) {
        this.audienceEnList = audienceEnList;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setAwardPoint(OrderAvalablePointEn awardPointEn) {
        this.awardPointEn = awardPointEn;
    }

    public DiscountPost getDiscountPost() {
        return discountPost;
    }

    /**
     * Expects orderItemPost, delieveryPost with a delivery, addressPost and discountPost to be
     * set; otherwise the failure is logged and null is returned. The call can also change the
     * payment field.
     */
    public NetRequestParams builderRequestParams() {
        // A missing payment becomes PAYMENT_UNDEFINED before the body is built, and the field
        // keeps that value after the call.
        if (payment == null) {
            payment = EntityConstants.PAYMENT_UNDEFINED;
        }

        JSONObject rootObject = new JSONObject();
        try {

            rootObject.put("locationCityOID", NMWAppManager.get().getCurrentSite().getLocationCityOID());
            rootObject.put("src", "app_android");
            rootObject.put("securityId", SecuritySDK.getInstance().getSecurityStr());
            rootObject.put("user", NMWAppManager.get().getLoginUserId());
            // A fresh random UUID is made on each call, so two builds of the same order carry
            // different udid values.
            rootObject.put("udid", UUID.randomUUID().toString());
            rootObject.put("showId", orderItemPost.getShowOID());
            rootObject.put("sessionId", orderItemPost.getShowSessionOID());
            rootObject.put("seatPlanId", orderItemPost.getSeatPlanOID());
            rootObject.put("price", getPrices());
            rootObject.put("compensatedPrice", getCompensatedPrice());
            // The total is computed when the body is built, so every selection must already be
            // applied.
            rootObject.put("total", getTotalPrice());
            rootObject.put("qty", getQty());
            rootObject.put("awardPoint", awardPointEn != null ? awardPointEn.getAwardPoint() : 0);
            rootObject.put("deliverMethodCode", delieveryPost.delivery.code);
            rootObject.put("receiver", addressPost.getReceiver());
            rootObject.put("cellphone", addressPost.getCellphone());
            // VIP keys are written only when a card with a required level is set.
            if (getRequiredVip() != null) {
                rootObject.put("primeLevel", getRequiredVip().name());
                rootObject.put("matchedType", getMatchedType());
                rootObject.put("primeCardId", getPrimeVipCardId());
            }
            // The priceItems key is left out when the quote is missing or has no items.
            if (ensureOrderEn != null && ArrayUtils.isNotEmpty(ensureOrderEn.priceItems)) {
                JSONArray priceItemsJson = new JSONArray();
                for (PriceDetailEn priceItem : this.ensureOrderEn.priceItems) {
                    priceItemsJson.put(priceItem.toJSONObject());
                }
                rootObject.put("priceItems", priceItemsJson);
            }

            rootObject.put("agreed", "true");
            // When there is no agreement, this is null, and org.json treats put with a null value
            // as removing the key, so agreementOID is absent.
            rootObject.put("agreementOID", getOrderAgreementOID());

            String selectPromotionIds = ensureOrderEn != null ? ensureOrderEn.getSelectedPromotionId() : null;
            if (StringUtils.isNotEmpty(selectPromotionIds)) {
                rootObject.put("promotionIds", selectPromotionIds);
            }

            // addressOID and deliver_fee are sent only for express delivery; other methods send
            // just the receiver and cellphone written above.
            if (delieveryPost.delivery.isExpress()) {
                rootObject.put("addressOID", addressPost.getAddressOID());
                rootObject.put("deliver_fee", getDelieveryFee());
            }
            if (comments != null) {
                rootObject.put("comments", comments);
            }
            if (!discountPost.isEmpty()) {
                rootObject.put("couponId", discountPost.getCouponOID());
                // A coupon that brings the total to 0 or below forces PAYMENT_CASH, overriding the
                // chosen payment both in this body and in the field after the call.
                if (getTotalPrice() <= 0) {
                    payment = EntityConstants.PAYMENT_CASH;
                }
            }
            if (payment != null) {
                rootObject.put("paymentCode", payment.code);
            }
            TicketEn ticketEn = orderItemPost.getTicketEn();
            if (ticketEn != null)
                rootObject.put("ticketOID", ticketEn.getTicketOID());

            // The key is left out unless both the user's audience list and the quote's audiences
            // are non-empty.
            appendAudienceList(rootObject, "audienceList");

            if (isShowProtection()) {
                rootObject.put("numberProtection", getNumberProtectionStr());
            }

        } catch (Exception e) {
            c_2.INSTANCE.e("下单异常", e);
            return null;
        }
        NetRequestParams params = new NetRequestParams();
        params.setJsonParams(rootObject.toString());
        return params;
    }

    /**
     * Pairs the user's audiences with the quote's audience templates by index, so entry i fills
     * the name, identityCard, cellphone and identityType of template i, and each entry is wrapped
     * under "audiences". User entries beyond the template count are dropped; for example, 3 users
     * and 2 templates give 2 entries. Any exception is swallowed and leaves the key out.
     */
    private void appendAudienceList(JSONObject jsonObject, String key) {
        List<CommonAudienceEn> userAudienceList = this.audienceEnList;
        List<AudienceEn> defaultAudiences = ensureOrderEn != null ? ensureOrderEn.audiences : null;
        if (userAudienceList == null || userAudienceList.isEmpty() || defaultAudiences == null || defaultAudiences.isEmpty()) {
            return;
        }
        try {
            JSONArray array = new JSONArray();
            for (int i = 0; i < userAudienceList.size(); i++) {
                if (i < defaultAudiences.size()) {
                    AudienceEn audienceEn = defaultAudiences.get(i);

                    AudienceTemplateEn nameAudienceTemplateEn = audienceEn.findOrCreateByKey("name");
                    nameAudienceTemplateEn.propertyValue = userAudienceList.get(i).getName();

                    AudienceTemplateEn identityCardAudienceTemplateEn = audienceEn.findOrCreateByKey("identityCard");
                    identityCardAudienceTemplateEn.propertyValue = userAudienceList.get(i).getIdNo();

                    AudienceTemplateEn cellphoneAudienceTemplateEn = audienceEn.findOrCreateByKey("cellphone");
                    cellphoneAudienceTemplateEn.propertyValue = userAudienceList.get(i).getCellphone();

                    AudienceTemplateEn identityTypeAudienceTemplateEn = audienceEn.findOrCreateByKey("identityType");
                    identityTypeAudienceTemplateEn.propertyValue = userAudienceList.get(i).getDescription();
                    // Unlike the other three keys, identityType takes the description as its value
                    // and the id type as its name.
                    identityTypeAudienceTemplateEn.propertyName = userAudienceList.get(i).getIdType();

                    List<AudienceTemplateEn> audienceTemplateEnList = new ArrayList<>();
                    audienceTemplateEnList.add(nameAudienceTemplateEn);
                    audienceTemplateEnList.add(identityCardAudienceTemplateEn);
                    audienceTemplateEnList.add(cellphoneAudienceTemplateEn);
                    audienceTemplateEnList.add(identityTypeAudienceTemplateEn);

                    JSONObject audienceItem = new JSONObject();
                    audienceItem.put("audiences", AudienceEn.getValueJSONArray(audienceTemplateEnList));
                    array.put(audienceItem);
                }
            }
            jsonObject.put(key, array);
        } catch (Exception e) {

        }
    }

    public String getOrderAgreementOID() {
        if (ensureOrderEn != null && ensureOrderEn.agreement != null) {
            AgreementEn agreement = ensureOrderEn.agreement;
            return agreement.orderAgreementOID;
        }
        return null;
    }

    public void setEnsureOrderEn(EnsureOrderEn ensureOrderEn) {
        this.ensureOrderEn = ensureOrderEn;
    }

    public EnsureOrderEn getEnsureOrderEn() {
        return ensureOrderEn;
    }

    protected AddressPost addressPost;

    public String getComments() {
        return comments;
    }

    public OrderAvalablePointEn getAwardPointEn() {
        return awardPointEn;
    }

    /**
     * Returns "" when no address or location is set, but addressPost itself must be non-null.
     */
    public String getLocationCityId() {
        return addressPost.getLocationOID();
    }

    public String getDefaultPaymentType() {
        if (isSelectSesamePayment) {
            return PaymentType.ALIPAY_ZHIMA_CREDIT_APP.name();
        }
        return "";
    }

    public TypeEn getDeliveryTypeEn() {
        return delieveryPost != null ? delieveryPost.getDelivery() : null;
    }

    public boolean isSupportVip() {
        return orderItemPost.isSupportVip();
    }

    @Nullable
    public VipEnum getRequiredVip() {
        if (vipCard == null) return null;
        return vipCard.getRequiredVip();
    }

    @Nullable
    public BuyerVipCardMatchEn getVipCard() {
        return vipCard;
    }

    public String getMatchedType() {
        if (vipCard == null) return "";
        return vipCard.getMatchedType().name();
    }

    public String getPrimeVipCardId() {
        if (vipCard == null) return "";
        return vipCard.getPrimeVipCardId();
    }

    public void setVipCard(BuyerVipCardMatchEn vipCard) {
        this.vipCard = vipCard;
    }

    /**
     * Delivery fields are added only when a delivery is chosen. The cellphone is always written,
     * which needs addressPost to be set.
     */
    public void mergeTrackDeliveryInfo(JSONObject jsonObject) throws Exception {
        if (null != delieveryPost && null != delieveryPost.delivery) {
            jsonObject.put("deliveryMethod", delieveryPost.delivery.code);
            jsonObject.put("deliveryMethod_displayName", delieveryPost.delivery.displayName);
        }
        jsonObject.put("cellphone", getCellphone());
    }

    /**
     * Presale shows map to the reserve order type; every other status, and a missing show, map to
     * the common type.
     */
    public TypeEn getOrderType() {
        ShowEn showEn = orderItemPost.showEn;
        if (showEn != null) {
            if (showEn.getShowStatus().code == AppEntityConstants.SHOWSTATUS_PRESALE.code) {
                return EntityConstants.ORDER_TYPE_RESERVE;
            }
        }
        return EntityConstants.ORDER_TYPE_COMMON;
    }

    public String getPhoneProtectDesc() {
        if (ensureOrderEn != null && !TextUtils.isEmpty(ensureOrderEn.getNumberProtectionDesc()))
            return ensureOrderEn.getNumberProtectionDesc();
        return "";
    }

    public boolean isShowProtection() {
        return ensureOrderEn != null && ensureOrderEn.isShowProtection();
    }

    public String getTicketOID() {
        TicketEn ticketEn = orderItemPost.getTicketEn();
        return ticketEn != null ? ticketEn.getTicketOID() : null;
    }

    public String getVenueName() {
        return orderItemPost.getShowEn().getVenueName();
    }

    /**
     * For a HIGHER match, the card's own name is reported, otherwise the required card's name;
     * getUsedPrimeVip below applies the same rule to the level.
     */
    public String getUsedPrimeVipCardName() {
        if (vipCard == null) {
            return "";
        }
        if (vipCard.getMatchedType() == BuyerVipCardMatchEn.MatchedType.HIGHER) {
            return vipCard.getPrimeVipCardName();
        }
        return vipCard.getRequiredPrimeVipCardName();
    }

    @Nullable
    public VipEnum getUsedPrimeVip() {
        if (vipCard == null) {
            return null;
        }
        if (vipCard.getMatchedType() == BuyerVipCardMatchEn.MatchedType.HIGHER) {
            return vipCard.getPrimeVipCardLevelName();
        }
        return vipCard.getRequiredVip();
    }

    public ShowEn getShowEn() {
        // Unlike the other item getters, this one tolerates a missing orderItemPost and returns
        // null.
        return orderItemPost == null ? null : orderItemPost.getShowEn();
    }
}
