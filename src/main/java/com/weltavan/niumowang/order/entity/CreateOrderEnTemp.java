/*
 * Holds the draft of an order before submission: payment type, comments, item, delivery, discount,
 * address and number-protection choice. Most getters forward to the item post or address post, and
 * read values from them on demand. The delivery, discount and address holders are non-static inner
 * classes, so they can only be created from an existing draft, here through the create methods.
 * Callers are expected to set the item post before calling the many getters that use it without a
 * null check.
 */
package com.weltavan.niumowang.order.entity;

import android.text.TextUtils;

import com.weltavan.module.network.ApiV2Url;
import com.weltavan.niumowang.app.entity.AppEntityConstants;
import com.weltavan.niumowang.app.entity.EntityConstants;
import com.weltavan.niumowang.app.entity.api.AddressEn;
import com.weltavan.niumowang.app.entity.api.CouponEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.TicketEn;
import com.weltavan.niumowang.app.entity.api.TypeEn;
import com.weltavan.niumowang.app.entity.internal.IOrderItemPost;

import java.io.Serializable;

public class CreateOrderEnTemp implements Serializable {
    /**
     * Protected so subclasses can fill in a default before building a request.
     */
    protected TypeEn payment;
    private String comments;
    private boolean isSelectSesamePayment;
    /**
     * Package-private so the grab-order subclass in the same package can read it directly.
     */
    DelieveryPost delieveryPost;
    protected DiscountPost discountPost;
    protected AddressPost addressPost;
    private boolean numberProtection = true;// 号码保护，是否开启？
    /**
     * Source for price, quantity, show and session data. Most getters here use it without a null
     * check, so setOrderItemPost must come first.
     */
    IOrderItemPost orderItemPost;

    /**
     * Factory methods exist because inner-class instances need an enclosing draft instance.
     */
    public DelieveryPost createDeliveryPost() {
        return new DelieveryPost();
    }

    public DiscountPost createDiscountPost() {
        return new DiscountPost();
    }

    public AddressPost createAddressPost() {
        return new AddressPost();
    }

    public void setAddressPost(AddressPost addressPost) {
        this.addressPost = addressPost;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setDelieveryPost(DelieveryPost delieveryPost) {
        this.delieveryPost = delieveryPost;
    }

    /**
     * Returns null when the item has no ticket.
     */
    public String getTicketOID() {
        TicketEn ticketEn = orderItemPost.getTicketEn();
        return ticketEn != null ? ticketEn.getTicketOID() : null;
    }

    public int getOriginalPrice() {
        return orderItemPost.getOriginalPrice();
    }

    public int getPrice() {
        return orderItemPost.getPrice();
    }

    /**
     * Reads the item's count field directly, not through a getter.
     */
    public int getQty() {
        return orderItemPost.count;
    }

    public int getCompensatedPrice() {
        return orderItemPost.getCompensatedPrice();
    }

    public int getPrices() {
        //价钱
        return orderItemPost.getPrices();
    }

    /**
     * Delegates to getTotalTicketPrice. The grab subclass compares this against original price ×
     * quantity to decide premium pricing.
     */
    public int getSalePrices() {
        return orderItemPost.getTotalTicketPrice();
    }

    public String getVenueName() {
        return orderItemPost.getShowEn().getVenueName();
    }

    public boolean isSupportVip() {
        return orderItemPost.isSupportVip();
    }

    public DiscountPost getDiscountPost() {
        return discountPost;
    }

    /**
     * Returns null when no delivery holder is set.
     */
    public TypeEn getDeliveryTypeEn() {
        if (delieveryPost != null) {
            return delieveryPost.delivery;
        } else {
            return null;
        }
    }

    /**
     * Returns 0 when there is no discount holder; getCouponFee also returns 0 when the holder has
     * no coupon or no discount value.
     */
    public int getDiscountFee() {
        if (discountPost != null) {
            return discountPost.getCouponFee();
        } else {
            return 0;
        }
    }

    /**
     * Falls back to a generic coupon label when there is no coupon.
     */
    public String getCouponName() {
        if (discountPost != null && discountPost.couponEn != null) {
            return discountPost.couponEn.title;
        } else {
            return "优惠券";
        }
    }

    public boolean isSelectSesamePayment() {
        return isSelectSesamePayment;
    }

    public void setSelectSesamePayment(boolean selectSesamePayment) {
        isSelectSesamePayment = selectSesamePayment;
    }

    public void setDiscountPost(DiscountPost discountPost) {
        this.discountPost = discountPost;
    }

    public boolean isNumberProtection() {
        return numberProtection;
    }

    public void setNumberProtection(boolean numberProtection) {
        this.numberProtection = numberProtection;
    }

    /**
     * Unlike most item getters, this one tolerates a missing item post and returns null.
     */
    public ShowEn getShowEn() {
        if (orderItemPost != null) {
            return orderItemPost.getShowEn();
        } else {
            return null;
        }
    }

    /**
     * Returns an empty string when no address holder is set, while getReceiver, getCellphone and
     * getLocationCityId dereference addressPost directly.
     */
    public String getAddressString() {
        return addressPost != null ? addressPost.getAddress() : "";
    }

    public IOrderItemPost getOrderItemPost() {
        return orderItemPost;
    }

    public void setOrderItemPost(IOrderItemPost orderItemPost) {
        this.orderItemPost = orderItemPost;
    }

    /**
     * Compares status codes, not object identity: a presale show gives a reserve order, and every
     * other status, or a missing show, gives a common order.
     */
    public TypeEn getOrderType() {
        ShowEn mShowEn = orderItemPost.showEn;
        if (mShowEn != null && mShowEn.getShowStatusWrap().code == AppEntityConstants.SHOWSTATUS_PRESALE.code) {
            return EntityConstants.ORDER_TYPE_RESERVE;//活动预售订单
        } else
            return EntityConstants.ORDER_TYPE_COMMON;
    }

    public String getComments() {
        return comments;
    }

    public String getShowOID() {
        return orderItemPost.showEn.getShowOID();
    }

    public String getShowName() {
        return orderItemPost.showEn.showName;
    }

    public String getSessionName() {
        return orderItemPost.getShowSessionEn().sessionName;
    }

    public String getShowTime() {
        return orderItemPost.getShowSessionEn().showTime;
    }

    public String getSessionOID() {
        return orderItemPost.getShowSessionOID();
    }

    public String getSeatPlan() {
        return orderItemPost.getSeatPlanOID();
    }

    public String getReceiver() {
        return addressPost.getReceiver();
    }

    public String getCellphone() {
        return addressPost.getCellphone();
    }

    public String getLocationCityId() {
        return addressPost.getLocationOID();
    }

    /**
     * Maps the flag, which defaults to true, to the strings OPEN or CLOSE.
     */
    public String getNumberProtectionStr() {
        return numberProtection ? "OPEN":"CLOSE";
    }


    /**
     * Coupon holder; a null couponEn means no coupon is applied, which makes the fee 0 and the id
     * null.
     */
    public class DiscountPost implements Serializable {
        CouponEn couponEn;

        private boolean isEmpty() {
            return couponEn == null;
        }

        public CouponEn getCouponEn() {
            return couponEn;
        }

        public int getCouponFee() {
            return couponEn != null && couponEn.discount != null ? couponEn.discount.intValue() : 0;
        }

        public String getCouponOID() {
            return couponEn != null ? couponEn.couponOID : null;
        }

        public void setCouponEn(CouponEn couponEn) {
            this.couponEn = couponEn;
        }
    }

    /**
     * Delivery choice holder; the grab builder reads getDelivery().code without a null check.
     */
    public class DelieveryPost implements Serializable {
        TypeEn delivery;

        public TypeEn getDelivery() {
            return delivery;
        }

        public void setDelivery(TypeEn delivery) {
            this.delivery = delivery;
        }
    }

    /**
     * Address holder: every getter returns an empty string, never null, when addressEn is missing
     * or the value is empty.
     */
    public class AddressPost implements Serializable {

        AddressEn addressEn;

        public boolean isEmpty() {
            return addressEn == null;
        }

        public String getCellphone() {
            if (addressEn != null && !TextUtils.isEmpty(addressEn.getCellPhonePure())) {
                return addressEn.getCellPhonePure();
            }
            return "";
        }

        public String getAddress() {
            return addressEn == null ? "" : addressEn.getAddress();
        }

        /**
         * Sets only the cellphone, stored AES-encrypted, and creates addressEn on first use.
         */
        public void setAddress(String cellphone) {
            if (addressEn == null) {
                addressEn = new AddressEn();
            }
            addressEn.setEncryptedCellphone(ApiV2Url.INSTANCE.encryptAES(cellphone));
        }

        public String getIdentityCard() {
            if (addressEn != null && !TextUtils.isEmpty(addressEn.getIdentityCard())) {
                return addressEn.getIdentityCard();
            }
            return "";
        }

        public String getAddressOID() {
            if (addressEn != null && !TextUtils.isEmpty(addressEn.getAddressOID())) {
                return addressEn.getAddressOID();
            }
            return "";
        }


        public String getDetailAddress() {
            if (addressEn != null && !TextUtils.isEmpty(addressEn.getDetailAddressPure())) {
                return addressEn.getDetailAddressPure();
            }
            return "";
        }

        public String getReceiver() {
            if (addressEn != null && !TextUtils.isEmpty(addressEn.getClientNamePure())) {
                return addressEn.getClientNamePure();
            }
            return "";
        }

        public String getLocationOID() {
            if (addressEn != null && !TextUtils.isEmpty(addressEn.getLocationOID())) {
                return addressEn.getLocationOID();
            }
            return "";
        }

        public void setAddressEn(AddressEn addressEn) {
            this.addressEn = addressEn;
        }

        /**
         * 用于抢票系列的 设置接受者信息
         */
        public void setGrapAddress(String receiver, String cellphone) {
            // Lazy creation keeps any fields already set on an existing addressEn; only the
            // receiver name and cellphone are overwritten, each AES-encrypted.
            if (this.addressEn == null) {
                this.addressEn = new AddressEn();
            }
            this.addressEn.setEncryptedClientName(ApiV2Url.INSTANCE.encryptAES(receiver));
            this.addressEn.setEncryptedCellphone(ApiV2Url.INSTANCE.encryptAES(cellphone));
        }
    }

}
