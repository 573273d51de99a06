/*
 * Holds the data for an order confirmation step: coupons and discounts, delivery fees and methods,
 * audiences, show and venue details, seller data and payment options. Most fields are read through
 * plain getters. A few getters derive values instead: they resolve the active promotion from the
 * promotion list and map the seller certification status code to display flags and text. Those
 * derived getters turn null optional fields into false, 0 or a fixed label rather than passing the
 * null on.
 */
package com.weltavan.niumowang.order.entity.api;

import androidx.annotation.Nullable;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.module.api.entity.CommonAudienceEn;
import com.weltavan.niumowang.app.entity.api.OrderTipsEn;
import com.weltavan.niumowang.app.entity.api.PromotionEn;
import com.weltavan.niumowang.app.entity.api.ServiceNoteTag;
import com.weltavan.niumowang.app.entity.api.TypeEn;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EnsureOrderEn implements Serializable {

    public String cash_couponOID;
    public String couponOID;
    public String couponName;
    public Float cash_discount;
    public Float discount;
    public int sf_delivery_fee;
    public int wx_delivery_fee;
    public List<PromotionEn> supportPromotions;
    public boolean supportCoupon;
    public String offlineAddress;
    public String offlineTime;
    public boolean supportDistanceGuarantee;
    public int commonDeliveryFee;
    public GuaranteeDistanceEn distanceGuarantee;
    public List<CommonAudienceEn> commonAudiences;
    /**
     * Set only through setAudienceSize; nothing here derives it from commonAudiences.
     */
    private int audienceSize;
    public String venueAddress;
    public String poster;
    public List<String> notice;
    public String showName;
    public GuaranteeEn entranceGuarantee;
    public boolean presale;
    public String sellerName;
    /**
     * Its code drives the three certification flag getters, and its display name drives the
     * certification text.
     */
    private TypeEn sellerCertificationsAuthStatus;
    private String sellerOID;
    private String ticketForm;
    private List<ServiceNoteTag> ticketNoteTags;
    private boolean showProtection;                         //展示放心购提示卡片
    private boolean support_comments;
    private boolean hideFlag;
    private boolean exceedUnpaidLimit;
    private boolean supportAwardpoint;
    private boolean supportRefund;
    private ArrayList<TypeEn> supportDeliverMethods;
    private boolean supportAlipayZhimaCredit;
    /**
     * Boxed, so a missing value can be told apart from false.
     */
    private Boolean useAlipayZhimaCreditAsDefault;
    private String numberProtectionDesc;
    private ArrayList<OrderTipsEn> preOrderTextTips;
    private boolean supportCollectTicketCellphone;
    public AgreementEn agreement;

    public int getAudienceSize() {
        return audienceSize;
    }

    public String getCash_couponOID() {
        return cash_couponOID;
    }

    public Float getCash_discount() {
        return cash_discount;
    }

    public int getCommonDeliveryFee() {
        return commonDeliveryFee;
    }

    public String getCouponOID() {
        return couponOID;
    }

    public Float getDiscount() {
        return discount;
    }

    public String getNumberProtectionDesc() {
        return numberProtectionDesc;
    }

    public String getOfflineAddress() {
        return offlineAddress;
    }

    public String getOfflineTime() {
        return offlineTime;
    }

    public String getPoster() {
        return poster;
    }

    @Nullable
    public ArrayList<OrderTipsEn> getPreOrderTextTips() {
        return preOrderTextTips;
    }

    /**
     * Resolves the promotion amount in use. The first entry flagged selected wins and stops the
     * scan. Otherwise the last default entry seen is used. With neither, or with a null or empty
     * list, the result is 0. Example: entries (default, 10), (default, 20) give 20; entries
     * (default, 10), (selected, 30) give 30.
     */
    public int getPromotionPrice() {
        if (supportPromotions == null || supportPromotions.size() == 0)
            return 0;

        int defaultPromotion = 0;
        int selectedPromotion = -1;
        for (PromotionEn promotionEn : supportPromotions) {
            if (promotionEn.isSelected) {
                selectedPromotion = promotionEn.promotion;
                break;
            }
            if (promotionEn.isDefaultPromotion()) {
                defaultPromotion = promotionEn.promotion;
            }
        }
        return selectedPromotion == -1 ? defaultPromotion : selectedPromotion;
    }

    /**
     * Applies the same rule as getPromotionPrice to the promotion id, so the two stay in step.
     * Returns null for a null or empty list, or when no entry is selected or default.
     */
    public String getSelectedPromotionId() {
        if (supportPromotions == null || supportPromotions.size() == 0)
            return null;

        String defaultPromotionId = null;
        String selectedPromotionId = null;
        for (PromotionEn promotionEn : supportPromotions) {
            if (promotionEn.isSelected) {
                selectedPromotionId = promotionEn.promotionId;
                break;
            }
            if (promotionEn.isDefaultPromotion()) {
                defaultPromotionId = promotionEn.promotionId;
            }
        }
        return selectedPromotionId == null ? defaultPromotionId : selectedPromotionId;
    }

    public String getSellerCertificationsDesc() {
        // Uses the status display name when it is present and non-empty, otherwise a fixed
        // fallback label.
        return (sellerCertificationsAuthStatus != null && StringUtils.isNotEmpty(sellerCertificationsAuthStatus.displayName)) ? sellerCertificationsAuthStatus.displayName : "资质认证";
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getSellerOID() {
        return sellerOID;
    }

    public int getSf_delivery_fee() {
        return sf_delivery_fee;
    }

    public String getShowName() {
        return showName;
    }

    @Nullable
    public ArrayList<TypeEn> getSupportDeliverMethods() {
        return supportDeliverMethods;
    }

    public String getTicketForm() {
        return ticketForm;
    }

    public List<ServiceNoteTag> getTicketNoteTags() {
        return ticketNoteTags;
    }

    public String getVenueAddress() {
        return venueAddress;
    }

    public boolean isExceedUnpaidLimit() {
        return exceedUnpaidLimit;
    }

    public boolean isHideFlag() {
        return hideFlag;
    }

    public boolean isPresale() {
        return presale;
    }

    /**
     * All three certification checks read the same status code. Code 3 passes this one, code 2
     * passes isSellerCertificationsShowToast, and any code above 1 passes
     * isSellerCertificationsVerified, so codes 2 and 3 both count as verified. A null status fails
     * all three.
     */
    public boolean isSellerCertificationsCanShow() {
        return sellerCertificationsAuthStatus != null && sellerCertificationsAuthStatus.code == 3;

    }

    public boolean isSellerCertificationsShowToast() {
        return sellerCertificationsAuthStatus != null && sellerCertificationsAuthStatus.code == 2;
    }

    public boolean isSellerCertificationsVerified() {
        return sellerCertificationsAuthStatus != null && sellerCertificationsAuthStatus.code > 1;
    }

    public boolean isShowProtection() {
        return showProtection;
    }

    public boolean isSupportAlipayZhimaCredit() {
        return supportAlipayZhimaCredit;
    }

    public boolean isSupportAwardpoint() {
        return supportAwardpoint;
    }

    public boolean isSupportCollectTicketCellphone() {
        return supportCollectTicketCellphone;
    }

    public boolean isSupportMoreDeliveryMethod() {
        // True only with at least two methods; a null, empty or single-entry list gives false.
        return ArrayUtils.isNotEmpty(supportDeliverMethods) && supportDeliverMethods.size() > 1;
    }

    public boolean isSupportRefund() {
        return supportRefund;
    }

    public boolean isUseAlipayZhimaCreditAsDefault() {
        // A null value is read as false instead of being unboxed, which would throw.
        return useAlipayZhimaCreditAsDefault != null && useAlipayZhimaCreditAsDefault;
    }

    public void setAudienceSize(int audienceSize) {
        this.audienceSize = audienceSize;
    }

    public void setSupportCollectTicketCellphone(boolean supportCollectTicketCellphone) {
        this.supportCollectTicketCellphone = supportCollectTicketCellphone;
    }

    public void setTicketForm(String ticketForm) {
        this.ticketForm = ticketForm;
    }

    public void setTicketNoteTags(List<ServiceNoteTag> ticketNoteTags) {
        this.ticketNoteTags = ticketNoteTags;
    }

    public boolean supportComments() {
        return support_comments;
    }
}
