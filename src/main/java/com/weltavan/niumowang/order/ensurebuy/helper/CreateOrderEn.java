/*
 * Collects everything the order-confirmation step needs and turns it into the JSON body of the
 * create-order request. This includes the entry post info, ticket detail, audiences, delivery,
 * address, coupon, VIP card, points, insurance and price items. Set initPostEn and
 * showTicketDetailEn first, since the id, quantity and price getters read them. Delivery, address
 * and discount posts come from the create methods and are stored with their setters.
 * builderRequestParams is called last and reads all of this state. The inner post classes are
 * non-static, so DelieveryPost reads the outer ensureOrderEn when pricing delivery.
 */
package com.weltavan.niumowang.order.ensurebuy.helper;

import com.weltavan.module.utils.LLogUtils;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.weltavan.android.libnet.NetRequestParams;
import com.weltavan.android.securitylib.SecuritySDK;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.module.api.entity.CommonAudienceEn;
import com.weltavan.module.api.entity.ServiceFeeItemEn;
import com.weltavan.module.api.entity.ShowSessionV2En;
import com.weltavan.module.api.entity.ShowTicketDetailEn;
import com.weltavan.module.api.entity.ShowV2En;
import com.weltavan.module.route.info.EnsureBuyPostInfo;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.entity.EntityConstants;
import com.weltavan.niumowang.app.entity.VipEnum;
import com.weltavan.niumowang.app.entity.api.AddressEn;
import com.weltavan.niumowang.app.entity.api.BuyerVipCardMatchEn;
import com.weltavan.niumowang.app.entity.api.CouponEn;
import com.weltavan.niumowang.app.entity.api.OrderAvalablePointEn;
import com.weltavan.niumowang.app.entity.api.OrderItemEn;
import com.weltavan.niumowang.app.entity.api.TypeEn;
import com.weltavan.niumowang.order.entity.api.EnsureOrderEn;
import com.weltavan.niumowang.order.entity.api.GuaranteeDistanceEn;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The inner post classes hold a reference to this outer instance, so serializing one of them also
 * serializes this object.
 */
public class CreateOrderEn implements Serializable {
    /**
     * Passed to PriceItemHelper for the total, for the coupon base sum and for extra request keys.
     */
    public List<ServiceFeeItemEn> priceItems;
    /**
     * When non-null, its guarantee fee goes into the total and the distanceGuarantee keys are
     * sent.
     */
    public GuaranteeDistanceEn insureEn;
    /**
     * builderRequestParams replaces null with PAYMENT_UNDEFINED, and may switch it to
     * PAYMENT_CASH. The switch stays in this field after the build returns.
     */
    private TypeEn payment;
    private boolean isSelectSesamePayment;
    /**
     * Starts as true. It is sent as "OPEN" or "CLOSE" only when isShowProtection holds.
     */
    private boolean numberProtection = true;
    private BuyerVipCardMatchEn vipCard;
    private String comments;

    private OrderAvalablePointEn awardPointEn;

    private EnsureBuyPostInfo initPostEn;
    private ShowTicketDetailEn showTicketDetailEn;
    private List<CommonAudienceEn> audienceEnList;

    private CreateOrderEn.DelieveryPost delieveryPost;
    private CreateOrderEn.AddressPost addressPost;
    private CreateOrderEn.DiscountPost discountPost;
    private EnsureOrderEn ensureOrderEn;

    /**
     * These factories exist because the post classes are inner classes that need this outer
     * instance. The new post is not attached until its setter is called.
     */
    public AddressPost createAddressPost() {
        return new AddressPost();
    }

    public DelieveryPost createDeliveryPost() {
        return new DelieveryPost();
    }

    public DiscountPost createDiscountPost() {
        return new DiscountPost();
    }

    public EnsureBuyPostInfo getInitPostEn() {
        return initPostEn;
    }

    public void setInitPostEn(EnsureBuyPostInfo initPostEn) {
        this.initPostEn = initPostEn;
    }

    public ShowTicketDetailEn getShowTicketDetailEn() {
        return showTicketDetailEn;
    }

    public void setShowTicketDetailEn(ShowTicketDetailEn showTicketDetailEn) {
        this.showTicketDetailEn = showTicketDetailEn;
    }

    public void setUserAudienceEnList(List<CommonAudienceEn> audienceEnList) {
        this.audienceEnList = audienceEnList;
    }

    public void setAddressPost(AddressPost addressPost) {
        this.addressPost = addressPost;
    }

    public void setDelieveryPost(DelieveryPost delieveryPost) {
        this.delieveryPost = delieveryPost;
    }

    public DiscountPost getDiscountPost() {
        return discountPost;
    }

    public void setDiscountPost(DiscountPost discountPost) {
        this.discountPost = discountPost;
    }

    public EnsureOrderEn getEnsureOrderEn() {
        return ensureOrderEn;
    }

    public void setEnsureOrderEn(EnsureOrderEn ensureOrderEn) {
        this.ensureOrderEn = ensureOrderEn;
    }

    public boolean isSelectSesamePayment() {
        return isSelectSesamePayment;
    }

    public void setSelectSesamePayment(boolean selectSesamePayment) {
        isSelectSesamePayment = selectSesamePayment;
    }

    public boolean isShowProtection() {
        return ensureOrderEn != null && ensureOrderEn.isShowProtection();
    }

    /**
     * Needs initPostEn to be set. Unlike getTicketPrice, there is no null check here.
     */
    public boolean isSupportVip() {
        return this.initPostEn.getSupportVip();
    }

    public String getSessionOID() {
        return initPostEn.getSessionId();
    }

    public String getShowOID() {
        return initPostEn.getShowId();
    }

    public String getTicketId() {
        return initPostEn.getTicketId();
    }

    public int getQty() {
        return initPostEn.getCount();
    }

    public void setAwardPoint(OrderAvalablePointEn awardPointEn) {
        this.awardPointEn = awardPointEn;
    }

    public OrderAvalablePointEn getAwardPointEn() {
        return awardPointEn;
    }

    /**
     * Returns 0 when either the ticket detail or the entry info is missing.
     */
    public float getTicketPrice() {
        if (showTicketDetailEn == null || initPostEn == null) {
            return 0;
        }
        return showTicketDetailEn.getTicketPrice();
    }

    public ShowV2En getShowEn() {
        if (showTicketDetailEn != null) {
            return showTicketDetailEn.getShow();
        }
        return null;
    }

    public String getShowName() {
        if (showTicketDetailEn != null) {
            return showTicketDetailEn.getShowName();
        }
        return null;
    }

    public String getSessionName() {
        if (showTicketDetailEn != null) {
            return showTicketDetailEn.getSessionName();
        }
        return null;
    }

    public String getSeatPlanId() {
        if (showTicketDetailEn != null) {
            return showTicketDetailEn.getSeatPlanId();
        }
        return null;
    }

    public int getSeatPlanOriginalPrice() {
        if (showTicketDetailEn != null) {
            return showTicketDetailEn.getSeatPlanOriginalPriceInt();
        }
        return 0;
    }

    public void setVipCard(BuyerVipCardMatchEn vipCardMatchEn) {
        this.vipCard = vipCardMatchEn;
    }

    @Nullable
    public BuyerVipCardMatchEn getVipCard() {
        return vipCard;
    }

    /**
     * Unit price times count, in float. For example, 180.0 × 2 gives 360.0, and a missing ticket
     * detail gives 0.
     */
    public float getTicketPriceTotal(){
        return getTicketPrice() * getQty();
    }

    /**
     * Gathers each adjustment and lets PriceItemHelper combine them. The insurance fee is null
     * when there is no insureEn, and the points amount is 0 when there are no points.
     * delieveryPost and discountPost must already be set, because both are dereferenced without a
     * check.
     */
    public BigDecimal getTotalPrice() {
        BigDecimal insurePrice = insureEn == null ? null : insureEn.getGuaranteeFee();
        BigDecimal deliveryFee = delieveryPost.getDeliveryFee();
        int couponFee = discountPost.getCouponFee();
        int promotionPrice = getPromotionPrice();
        int awardPoint = awardPointEn != null ? awardPointEn.getAmount() : 0;
        return PriceItemHelper.computeTotalPrice(priceItems, insurePrice, couponFee, deliveryFee, awardPoint, promotionPrice);
    }

    /**------------------------ 优惠券 -----------------------*/
    public class DiscountPost implements Serializable {
        /**
         * Package-private, so getCouponName in the outer class reads it directly.
         */
        CouponEn couponEn;

        public DiscountPost() {

        }

        public String getCouponOID() {
            return couponEn != null ? couponEn.couponOID : null;
        }

        public int getCouponFee() {
            // intValue drops any fraction of the discount. A missing coupon or a missing discount
            // counts as 0.
            return couponEn != null && couponEn.discount != null ? couponEn.discount.intValue() : 0;
        }

        public void setCouponEn(CouponEn couponEn) {
            this.couponEn = couponEn;
        }

        public CouponEn getCouponEn() {
            return couponEn;
        }

        /**
         * Private, but still reachable from the enclosing class, which uses it in
         * builderRequestParams to decide whether to send couponId.
         */
        private boolean isEmpty() {
            return couponEn == null;
        }
    }

    /**------------------------ 配送方式 -----------------------*/
    public class DelieveryPost implements Serializable {
        private TypeEn delivery;

        /**
         * Supplied by initExpressPriceDetail and used only for express delivery.
         */
        private ServiceFeeItemEn expressPriceDetail;

        public DelieveryPost() {

        }

        public void initExpressPriceDetail(ServiceFeeItemEn expressPriceDetail) {
            this.expressPriceDetail = expressPriceDetail;
        }

        public TypeEn getDelivery() {
            return delivery;
        }

        public void setDelivery(TypeEn delivery) {
            this.delivery = delivery;
        }

        /**
         * The fee is non-zero only when three things hold: confirmation data is loaded, the chosen
         * delivery code equals the express code, and an express price detail is set. Every other
         * case returns a new zero whose string form is "0.0".
         */
        public BigDecimal getDeliveryFee() {
            if (ensureOrderEn == null) {
                return new BigDecimal("0.0");
            }
            if (delivery != null) {
                if (delivery.code == EntityConstants.DELIVERY_EXPRESS.code) {
                    if (expressPriceDetail != null) {
                        return expressPriceDetail.getPriceItemVal();
                    }
                }
            }
            return new BigDecimal("0.0");
        }
    }

    /**------------------------ 地址 -----------------------*/
    public class AddressPost implements Serializable {

        AddressEn addressEn;

        public AddressPost() {

        }

        public boolean isEmpty() {
            return addressEn == null;
        }

        /**
         * Creates the AddressEn only when it is missing, so any fields already on an existing
         * address are kept.
         */
        public void setGrapAddress(String clientName, String cellphone) {
            if (addressEn == null) {
                addressEn = new AddressEn();
            }
            addressEn.clientName = clientName;
            addressEn.cellphone = cellphone;
        }

        public String getAddress() {
            return addressEn == null ? "" : addressEn.getAddress();
        }

        public void setAddress(String address) {
            if (addressEn == null) {
                addressEn = new AddressEn();
            }
            addressEn.cellphone = address;
        }

        public String getAddressOID() {
            // These getters return "" instead of null, whether the address is missing or the field
            // is empty.
            return addressEn != null && !TextUtils.isEmpty(addressEn.addressOID) ? addressEn.addressOID : "";
        }

        public String getLocationOID() {
            return addressEn != null && !TextUtils.isEmpty(addressEn.locationOID) ? addressEn.locationOID : "";
        }

        public String getReceiver() {
            return addressEn != null && !TextUtils.isEmpty(addressEn.clientName) ? addressEn.clientName : "";
        }

        public String getCellphone() {
            return addressEn != null && !TextUtils.isEmpty(addressEn.cellphone) ? addressEn.cellphone : "";
        }

        public String getDetailAddress() {
            return addressEn != null && !TextUtils.isEmpty(addressEn.detailAddress) ? addressEn.detailAddress : "";
        }

        public String getIdentityCard() {
            return addressEn != null && !TextUtils.isEmpty(addressEn.identityCard) ? addressEn.identityCard : "";
        }

        public void setAddressEn(AddressEn addressEn) {
            this.addressEn = addressEn;
        }
    }

    /*******************   POST     *********************/

    public NetRequestParams builderRequestParams() {
        // Supplies a default so that paymentCode is still sent when nothing was chosen.
        if (payment == null) {//没有支付方式
            payment = EntityConstants.PAYMENT_UNDEFINED;
        }

        JSONObject object = new JSONObject();
        // Any exception, for example a null delivery type or a null ensureOrderEn, is logged and
        // null is returned, so no request is built from the keys put before the throw.
        try {
            object.put("locationCityOID", NMWAppManager.get().getCurrentSite().getLocationCityOID());
            object.put("src", "app_android");
            object.put("securityId", SecuritySDK.getInstance().getSecurityStr());
            object.put("user", NMWAppManager.get().getLoginUserId());
            // A new random UUID is made on every call, so two builds of the same order send
            // different udid values.
            object.put("udid", UUID.randomUUID().toString());
            object.put("showId", getShowOID());
            object.put("sessionId", getSessionOID());
            // org.json drops a key whose value is null. A missing ticket detail therefore leaves
            // seatPlanId out of the request.
            object.put("seatPlanId", getSeatPlanId());
            object.put("ticketOID", getTicketId());
            object.put("price", getTicketPriceTotal());//票面价合计
            object.put("total", getTotalPrice());//最终支付金额
            object.put("qty", getQty());
            object.put("awardPoint", awardPointEn != null ? awardPointEn.getAwardPoint() : 0);
            // Needs a delivery post with a delivery type set. Otherwise the catch below returns
            // null.
            object.put("deliverMethodCode", delieveryPost.delivery.code);

            object.put("receiver", addressPost.getReceiver());
            object.put("cellphone", addressPost.getCellphone());
            // The three VIP keys are added only when the matched card names a required level.
            // Without a card, none of them are sent.
            if(getRequiredVip()!=null) {
                object.put("primeLevel", getRequiredVip().name());
                object.put("matchedType",getMatchedType());
                object.put("primeCardId",getPrimeVipCardId());
            }

            PriceItemHelper.appendJsonParams(object, priceItems);

            object.put("agreed", "true");
            // When there is no agreement, the OID is null and the agreementOID key is absent.
            object.put("agreementOID", getOrderAgreementOID());

            String promotionId = ensureOrderEn.getSelectedPromotionId();
            if(StringUtils.isNotEmpty(promotionId)){
                object.put("promotionIds", promotionId);
            }

            // Only express delivery sends the address id and the delivery fee string.
            if (delieveryPost.delivery.isExpress()) {
                object.put("addressOID", addressPost.getAddressOID());
                object.put("deliver_fee", getDeliveryFeeString());
            }

            if (comments != null) {
                object.put("comments", comments);
            }

            // A coupon that brings the total to zero or below forces cash payment. This runs
            // before paymentCode is put, so the cash code is the one sent.
            if (!discountPost.isEmpty()) {
                object.put("couponId", discountPost.getCouponOID());
                if(isTotalPriceUnderWith0()){
                    payment=EntityConstants.PAYMENT_CASH;
                }
            }

            if (payment != null) {
                object.put("paymentCode", payment.code);
            }

            // Only audience ids are sent, as an array. The key is omitted for an empty or null
            // list.
            appendAudienceListOnlyId(object, "audienceIdList");
            if (isShowProtection()) {
                object.put("numberProtection",getNumberProtectionStr());
            }

            if (insureEn != null) {
                object.put("distanceGuaranteeVip", true);
                object.put("distanceGuaranteeFee", insureEn.getGuaranteeFee());
            }

        } catch (Exception e) {
            LLogUtils.INSTANCE.e("下单异常",e);
            return null;
        }

        // Reached only when every put above succeeded.
        NetRequestParams params = new NetRequestParams();
        params.setJsonParams(object.toString());
        return params;
    }

    public boolean isTotalPriceUnderWith0() {
        // Compares in float, so a total of 0.00 or a negative total both count as true.
        return getTotalPrice().floatValue() <= 0f;
    }

    public String getDeliveryFeeString() {
        // Falls back to the same "0.0" text that getDeliveryFee gives for a zero fee.
        return delieveryPost != null ? delieveryPost.getDeliveryFee().toString() : "0.0";
    }

    public String getPrimeVipCardId(){
        if (vipCard==null){
            return "";
        }else{
            return vipCard.getPrimeVipCardId();
        }
    }

    public String getMatchedType(){
        if (vipCard==null){
            return "";
        }else{
            return vipCard.getMatchedType().name();
        }
    }

    public String getNumberProtectionStr(){
        return numberProtection ? "OPEN" : "CLOSE";
    }

    public String getOrderAgreementOID() {
        // Null when no confirmation data or no agreement is loaded.
        return ensureOrderEn != null ? (ensureOrderEn.agreement != null ? ensureOrderEn.agreement.orderAgreementOID : null) : null;
    }

    public int getDiscountFee() {
        return discountPost != null ? discountPost.getCouponFee() : 0;
    }

    public int getPromotionPrice() {
        if (ensureOrderEn == null) return 0;
        return ensureOrderEn.getPromotionPrice();
    }

    public String getCouponName(){
        // Falls back to a fixed default title when no coupon is selected.
        return discountPost!=null && discountPost.couponEn!=null ? discountPost.couponEn.title:"优惠券";
    }

    public float getSalePriceForCoupon(){
        // Sums only the price item values. Insurance, delivery, coupon, promotion and points are
        // not included.
        return PriceItemHelper.sumOfPriceItemValue(priceItems).floatValue();
    }

    /**
     * Any JSON error while building the array is ignored, so the request is still built without
     * the list.
     */
    private void appendAudienceListOnlyId(JSONObject object, String key) {
        if (audienceEnList == null || audienceEnList.isEmpty()) {
            return;
        }
        try {
            JSONArray array = new JSONArray();
            for (int i = 0; i < audienceEnList.size(); i++) {
                array.put(audienceEnList.get(i).getId());
            }
            object.put(key, array);
        } catch (Exception ignored) {
        }
    }

    /**
     * Quantity comes from initPostEn, which must be set. The show and session fields keep their
     * defaults when the ticket detail, its show or its session is missing.
     */
    public OrderItemEn generateOrderItem() {
        OrderItemEn item = new OrderItemEn();
        item.qty = initPostEn.getCount();

        ShowTicketDetailEn showTicketDetailEn = getShowTicketDetailEn();
        if (showTicketDetailEn != null) {
            ShowV2En showEn = showTicketDetailEn.getShow();
            if (showEn != null) {
                item.showName = showEn.getShowName();
                item.showOID = showEn.getShowId();
            }

            ShowSessionV2En sessionEn = showTicketDetailEn.getSession();
            if (sessionEn != null) {
                item.setShowTime(sessionEn.getSessionTime());
                item.sessionName = sessionEn.getSessionName();
                item.setShowSessionOID(sessionEn.getSessionId());
            }
        }
        return item;
    }

    public String getLocationCityId(){
        return addressPost.getLocationOID();
    }

    public String getCellphone(){
        return addressPost.getCellphone();
    }

    public String getReceiver(){
        return addressPost.getReceiver();
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public TypeEn getDeliveryTypeEn() {
        return delieveryPost != null ? delieveryPost.delivery : null;
    }

    /**
     * Always the common order type, whatever the state of this object.
     */
    public TypeEn getOrderType() {
        return EntityConstants.ORDER_TYPE_COMMON;
    }

    @Nullable
    public VipEnum getRequiredVip(){
        return vipCard!=null ? vipCard.getRequiredVip():null;
    }

    /**
     * Returns null when no card is matched.
     */
    @Nullable
    public VipEnum getUsedPrimeVip(){
        if (vipCard==null){
            return null;//不需要会员
        }
        // A HIGHER match returns the buyer card's own level. Any other match returns the level the
        // show requires.
        return vipCard.getMatchedType()== BuyerVipCardMatchEn.MatchedType.HIGHER?
                vipCard.getPrimeVipCardLevelName():
                vipCard.getRequiredVip();
    }

    public String getUsedPrimeVipCardName(){
        if (vipCard==null){
            return "";//不需要会员
        }
        // Chooses the name on the same rule as getUsedPrimeVip, and returns "" when there is no
        // card.
        return vipCard.getMatchedType()== BuyerVipCardMatchEn.MatchedType.HIGHER?
                vipCard.getPrimeVipCardName():
                vipCard.getRequiredPrimeVipCardName();
    }
}
