/*
 * Layers an optional set of app properties over a required default set, with each getter picking
 * between the two. Most getters test the primary object and delegate to the defaults when it is
 * null or when its value fails that getter's check. The checks differ: most strings use
 * StringUtils.isNotEmpty, a few strings and the rule array use a plain null test, the support and
 * refund texts call isEmpty directly, and lists use ArrayUtils.isNotEmpty. Flags, the monitor and
 * the numeric setting have no per-value fallback and come from whichever object the null test
 * picks. Both references are final, so that choice depends only on what the constructor received.
 */
package com.weltavan.niumowang.app.entity;

import androidx.annotation.NonNull;

import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.android.libview.utils.ArrayUtils;
import com.weltavan.niumowang.app.entity.api.NounDescResEn;
import com.weltavan.niumowang.app.entity.api.PropertiesEn;

import java.util.List;

import org.json.JSONArray;

/**
 * Extends PropertiesEn so it can be passed wherever a PropertiesEn is expected; the overridden
 * getters read the two wrapped objects rather than any state inherited from the superclass.
 */
public class AppPropertiesWrapper extends PropertiesEn {

    /**
     * Primary source, which may be null; when it is null, every getter except getSellerRecruitURL
     * answers from defaultProperties.
     */
    final PropertiesEn propertiesEn;
    /**
     * Fallback source, annotated non-null and dereferenced with no check by the fallback branches,
     * so a null here would throw on the first getter that needs the default.
     */
    final PropertiesEn defaultProperties;

    /**
     * Only stores the two references; nothing is merged, so each call re-reads the wrapped objects
     * and sees any later change inside them.
     */
    public AppPropertiesWrapper(PropertiesEn properties, @NonNull PropertiesEn defaultProperties){
        this.propertiesEn = properties;
        this.defaultProperties = defaultProperties;
    }

    private static String getString(String value, String defaultProperties){
        return !StringUtils.isNotEmpty(value) ? defaultProperties : value;
    }

    /**
     * Returns the whole object the flag-style getters read from: the primary if it exists,
     * otherwise the defaults, no matter which fields inside the primary are empty.
     */
    public PropertiesEn getCurrPropertiesEn() {
        return propertiesEn != null ? propertiesEn : defaultProperties;
    }

    @Override
    public String getCustomerPhone() {
        // Pattern shared by most string getters: when the primary object is missing or
        // StringUtils.isNotEmpty rejects its value, for example an empty phone string, the
        // default's phone is returned instead, so a blank primary value never hides a configured
        // default.
        if(propertiesEn != null && StringUtils.isNotEmpty(propertiesEn.getCustomerPhone())){
            return propertiesEn.getCustomerPhone();
        }
        return defaultProperties.getCustomerPhone();
    }

    @Override
    public String getDisclaimer() {
        if(propertiesEn != null && StringUtils.isNotEmpty(propertiesEn.getDisclaimer())){
            return propertiesEn.getDisclaimer();
        }
        return defaultProperties.getDisclaimer();
    }

    @Override
    public String[] getDisclaimers() {
        if(propertiesEn != null && StringUtils.isNotEmpty(propertiesEn.getDisclaimer())){
            return propertiesEn.getDisclaimers();
        }
        return defaultProperties.getDisclaimers();
    }

    @Override
    public String getPresaleDisclaimer() {
        if(propertiesEn != null && StringUtils.isNotEmpty(propertiesEn.getPresaleDisclaimer())){
            return propertiesEn.getPresaleDisclaimer();
        }
        return defaultProperties.getPresaleDisclaimer();
    }

    @Override
    public String getGrabDisclaimer() {
        if(propertiesEn != null && StringUtils.isNotEmpty(propertiesEn.getGrabDisclaimer())){
            return propertiesEn.getGrabDisclaimer();
        }
        return defaultProperties.getGrabDisclaimer();
    }

    @Override
    public String getPendingDisclaimer() {
        if(propertiesEn != null && StringUtils.isNotEmpty(propertiesEn.getPendingDisclaimer())){
            return propertiesEn.getPendingDisclaimer();
        }
        return defaultProperties.getPendingDisclaimer();
    }

    @Override
    public String getConfirmDisclaimer() {
        if(propertiesEn != null && StringUtils.isNotEmpty(propertiesEn.getConfirmDisclaimer())){
            return propertiesEn.getConfirmDisclaimer();
        }
        return defaultProperties.getConfirmDisclaimer();
    }

    @Override
    public String getPayBackTypeBriefDes() {
        if(propertiesEn != null && StringUtils.isNotEmpty(propertiesEn.getPayBackTypeBriefDes())){
            return propertiesEn.getPayBackTypeBriefDes();
        }
        return defaultProperties.getPayBackTypeBriefDes();
    }

    @Override
    public String getTransferOrderStatusSuccess() {
        if(propertiesEn != null && StringUtils.isNotEmpty(propertiesEn.getTransferOrderStatusSuccess())){
            return propertiesEn.getTransferOrderStatusSuccess();
        }
        return defaultProperties.getTransferOrderStatusSuccess();
    }

    @Override
    public String getUserInviteGift() {
        if(propertiesEn != null && StringUtils.isNotEmpty(propertiesEn.getUserInviteGift())){
            return propertiesEn.getUserInviteGift();
        }
        return defaultProperties.getUserInviteGift();
    }

    @Override
    public String getOrderSuccessInfo_venue() {
        if(propertiesEn != null && StringUtils.isNotEmpty(propertiesEn.getOrderSuccessInfo_venue())){
            return propertiesEn.getOrderSuccessInfo_venue();
        }
        return defaultProperties.getOrderSuccessInfo_venue();
    }

    @Override
    public String getOrderSuccessInfo_express() {
        if(propertiesEn != null && StringUtils.isNotEmpty(propertiesEn.getOrderSuccessInfo_express())){
            return propertiesEn.getOrderSuccessInfo_express();
        }
        return defaultProperties.getOrderSuccessInfo_express();
    }

    @Override
    public String getOrderSuccessInfo_offline() {
        if(propertiesEn != null && StringUtils.isNotEmpty(propertiesEn.getOrderSuccessInfo_offline())){
            return propertiesEn.getOrderSuccessInfo_offline();
        }
        return defaultProperties.getOrderSuccessInfo_offline();
    }

    @Override
    public String getPreorderSuccessInfo_venue() {
        if(propertiesEn != null && StringUtils.isNotEmpty(propertiesEn.getPreorderSuccessInfo_venue())){
            return propertiesEn.getPreorderSuccessInfo_venue();
        }
        return defaultProperties.getPreorderSuccessInfo_venue();
    }

    @Override
    public String getPreorderSuccessInfo_express() {
        if(propertiesEn != null && StringUtils.isNotEmpty(propertiesEn.getPreorderSuccessInfo_express())){
            return propertiesEn.getPreorderSuccessInfo_express();
        }
        return defaultProperties.getPreorderSuccessInfo_express();
    }

    @Override
    public String getPreorderSuccessInfo_offline() {
        if(propertiesEn != null && StringUtils.isNotEmpty(propertiesEn.getPreorderSuccessInfo_offline())){
            return propertiesEn.getPreorderSuccessInfo_offline();
        }
        return defaultProperties.getPreorderSuccessInfo_offline();
    }

    @Override
    public String getAssistRules() {
        if(propertiesEn != null && StringUtils.isNotEmpty(propertiesEn.getAssistRules())){
            return propertiesEn.getAssistRules();
        }
        return defaultProperties.getAssistRules();
    }

    @Override
    public String getGrabTicketMessage() {
        if(propertiesEn != null && StringUtils.isNotEmpty(propertiesEn.getGrabTicketMessage())){
            return propertiesEn.getGrabTicketMessage();
        }
        return defaultProperties.getGrabTicketMessage();
    }

    @Override
    public String getActivePaymentID() {
        // Same fallback rule applied to the payment identifier: a primary without one uses the
        // default's identifier.
        if (propertiesEn != null && StringUtils.isNotEmpty(propertiesEn.getActivePaymentID())) {
            return propertiesEn.getActivePaymentID();
        }
        return defaultProperties.getActivePaymentID();
    }

    @Override
    public String getSeekTicketRule() {
        if (propertiesEn != null && StringUtils.isNotEmpty(propertiesEn.getSeekTicketRule())) {
            return propertiesEn.getSeekTicketRule();
        }
        return defaultProperties.getSeekTicketRule();
    }

    @Override
    public String getRefundCustomerUrl() {
        // A null test rather than an emptiness test: an empty URL from the primary is returned as
        // is, and only a null one falls back to the default's URL.
        if(propertiesEn != null && propertiesEn.getRefundCustomerUrl()!= null){
            return propertiesEn.getRefundCustomerUrl();
        }
        return defaultProperties.getRefundCustomerUrl();
    }

    @Override
    public String getSesameCreditDetail() {
        if(propertiesEn != null && StringUtils.isNotEmpty(propertiesEn.getSesameCreditDetail())){
            return propertiesEn.getSesameCreditDetail();
        }
        return defaultProperties.getSesameCreditDetail();
    }

    @NonNull
    @Override
    public Monitor getMonitor() {
        // Chooses by the primary object alone: if it exists, its monitor is returned even when
        // unset, with no fallback to the default's monitor, so the NonNull promise rests on the
        // chosen object's getter.
        return propertiesEn != null ? propertiesEn.getMonitor() : defaultProperties.getMonitor();
    }

    @Override
    public boolean isEnableMonitor() {
        // A boolean has no empty state, so whichever object the null test picks decides the value;
        // a primary false overrides a default true.
        return propertiesEn != null ? propertiesEn.isEnableMonitor() : defaultProperties.isEnableMonitor();
    }

    @Override
    public boolean isEnableGrayMode() {
        return propertiesEn != null ? propertiesEn.isEnableGrayMode() : defaultProperties.isEnableGrayMode();
    }

    @Override
    public String getGrabTicketIllstraction() {
        // Same null test as the refund URL: an empty illustration text from the primary is kept
        // rather than replaced.
        if(propertiesEn != null&& propertiesEn.getGrabTicketIllstraction()!= null){
            return propertiesEn.getGrabTicketIllstraction();
        }
        return defaultProperties.getGrabTicketIllstraction();
    }

    @Override
    public String getSellerRecruitURL() {
        // Unlike its neighbours this never consults the defaults: with no primary object the
        // result is null, so callers must handle a null URL.
        if(propertiesEn != null){
            return propertiesEn.getSellerRecruitURL();
        }
        return null;
    }

    @Override
    public String getSupportTransferTitle() {
        // Calls isEmpty directly on the primary value, so this getter and the support and refund
        // getters below need the primary getter to return non-null text; an empty string falls
        // back to the default's title.
        if(propertiesEn != null && !propertiesEn.getSupportTransferTitle().isEmpty()){
            return propertiesEn.getSupportTransferTitle();
        }
        return defaultProperties.getSupportTransferTitle();
    }

    @Override
    public String getSupportTransferDetail() {
        if(propertiesEn != null && !propertiesEn.getSupportTransferDetail().isEmpty()){
            return propertiesEn.getSupportTransferDetail();
        }
        return defaultProperties.getSupportTransferDetail();
    }

    @Override
    public String getSupportRealNameTitle() {
        if(propertiesEn != null && !propertiesEn.getSupportRealNameTitle().isEmpty()){
            return propertiesEn.getSupportRealNameTitle();
        }
        return defaultProperties.getSupportRealNameTitle();
    }

    @Override
    public String getSupportRealNameDetail() {
        if(propertiesEn != null && !propertiesEn.getSupportRealNameDetail().isEmpty()){
            return propertiesEn.getSupportRealNameDetail();
        }
        return defaultProperties.getSupportRealNameDetail();
    }

    @Override
    public String getSupportChangeTicketTitle() {
        if(propertiesEn != null && !propertiesEn.getSupportChangeTicketTitle().isEmpty()){
            return propertiesEn.getSupportChangeTicketTitle();
        }
        return defaultProperties.getSupportChangeTicketTitle();
    }

    @Override
    public String getSupportChangeTicketDetail() {
        if(propertiesEn != null && !propertiesEn.getSupportChangeTicketDetail().isEmpty()){
            return propertiesEn.getSupportChangeTicketDetail();
        }
        return defaultProperties.getSupportChangeTicketDetail();
    }

    @Override
    public String getSupportSeatPickTitle() {
        if(propertiesEn != null && !propertiesEn.getSupportSeatPickTitle().isEmpty()){
            return propertiesEn.getSupportSeatPickTitle();
        }
        return defaultProperties.getSupportSeatPickTitle();
    }

    @Override
    public String getSupportSeatPickDetail() {
        if(propertiesEn != null && !propertiesEn.getSupportSeatPickDetail().isEmpty()){
            return propertiesEn.getSupportSeatPickDetail();
        }
        return defaultProperties.getSupportSeatPickDetail();
    }

    @Override
    public String getNotSupportRefundTitle() {
        if(propertiesEn != null && !propertiesEn.getNotSupportRefundTitle().isEmpty()){
            return propertiesEn.getNotSupportRefundTitle();
        }
        return defaultProperties.getNotSupportRefundTitle();
    }

    @Override
    public String getNotSupportRefundDetail() {
        if(propertiesEn != null && !propertiesEn.getNotSupportRefundDetail().isEmpty()){
            return propertiesEn.getNotSupportRefundDetail();
        }
        return defaultProperties.getNotSupportRefundDetail();
    }

    @Override
    public String getSupportConditionRefundTitle() {
        if(propertiesEn != null && !propertiesEn.getSupportConditionRefundTitle().isEmpty()){
            return propertiesEn.getSupportConditionRefundTitle();
        }
        return defaultProperties.getSupportConditionRefundTitle();
    }

    @Override
    public String getSupportConditionRefundDetail() {
        if(propertiesEn != null && !propertiesEn.getSupportConditionRefundDetail().isEmpty()){
            return propertiesEn.getSupportConditionRefundDetail();
        }
        return defaultProperties.getSupportConditionRefundDetail();
    }

    @Override
    public String getQualityGuaranteeTitle() {
        // The guarantee texts return to the StringUtils check, so here a null primary value falls
        // back instead of being dereferenced.
        if(propertiesEn != null && StringUtils.isNotEmpty(propertiesEn.getQualityGuaranteeTitle())){
            return propertiesEn.getQualityGuaranteeTitle();
        }
        return defaultProperties.getQualityGuaranteeTitle();
    }

    @Override
    public String getQualityGuaranteeDetail() {
        if(propertiesEn != null && StringUtils.isNotEmpty(propertiesEn.getQualityGuaranteeDetail())){
            return propertiesEn.getQualityGuaranteeDetail();
        }
        return defaultProperties.getQualityGuaranteeDetail();
    }

    @Override
    public String getSpeedGuaranteeTitle() {
        if(propertiesEn != null && StringUtils.isNotEmpty(propertiesEn.getSpeedGuaranteeTitle())){
            return propertiesEn.getSpeedGuaranteeTitle();
        }
        return defaultProperties.getSpeedGuaranteeTitle();
    }

    @Override
    public String getSpeedGuaranteeDetail() {
        if(propertiesEn != null && StringUtils.isNotEmpty(propertiesEn.getSpeedGuaranteeDetail())){
            return propertiesEn.getSpeedGuaranteeDetail();
        }
        return defaultProperties.getSpeedGuaranteeDetail();
    }

    @Override
    public String getDeliveryGuaranteeTitle() {
        if(propertiesEn != null && StringUtils.isNotEmpty(propertiesEn.getDeliveryGuaranteeTitle())){
            return propertiesEn.getDeliveryGuaranteeTitle();
        }
        return defaultProperties.getDeliveryGuaranteeTitle();
    }

    @Override
    public String getDeliveryGuaranteeDetail() {
        if(propertiesEn != null && StringUtils.isNotEmpty(propertiesEn.getDeliveryGuaranteeDetail())){
            return propertiesEn.getDeliveryGuaranteeDetail();
        }
        return defaultProperties.getDeliveryGuaranteeDetail();
    }

    @Override
    public String getPayAfterWatchDetail() {
        if(propertiesEn != null && StringUtils.isNotEmpty(propertiesEn.getPayAfterWatchDetail())){
            return propertiesEn.getPayAfterWatchDetail();
        }
        return defaultProperties.getPayAfterWatchDetail();
    }

    @Override
    public String getServiceEnsureContentUrl() {
        // Null test only: an empty content URL from the primary is returned, and only a null one
        // is replaced by the default's.
        if(propertiesEn != null && propertiesEn.getServiceEnsureContentUrl()!= null){
            return propertiesEn.getServiceEnsureContentUrl();
        }
        return defaultProperties.getServiceEnsureContentUrl();
    }

    @Override
    public JSONArray getSeekTicketRules() {
        // A null primary array falls back, but an empty JSONArray from the primary is returned as
        // is, so an empty rule list can override the defaults.
        if(propertiesEn != null && propertiesEn.getSeekTicketRules()!= null){
            return propertiesEn.getSeekTicketRules();
        }
        return defaultProperties.getSeekTicketRules();
    }

    @Override
    public boolean supportAliPay() {
        // Payment flags follow the object picked by the null test, just as getCurrPropertiesEn
        // does, so a primary that exists reports its own flag even when the default's differs.
        return (propertiesEn != null ? propertiesEn :defaultProperties ).supportAliPay();
    }

    @Override
    public boolean supportWeixinPay() {
        return (propertiesEn != null ? propertiesEn :defaultProperties).supportWeixinPay();
    }

    @Override
    public boolean supportUnionPay() {
        return (propertiesEn != null ? propertiesEn :defaultProperties ).supportUnionPay();
    }

    @Override
    public boolean supportOnlineCustomerService() {
        return (propertiesEn != null ? propertiesEn :defaultProperties).supportOnlineCustomerService();
    }

    @Override
    public int getOnlineCSType() {
        // Goes through getCurrPropertiesEn, which picks the same object as the inline ternaries in
        // the neighbouring flag getters.
        return getCurrPropertiesEn().getOnlineCSType();
    }

    @Override
    public boolean isSupportInvite() {
        // Invite and promotion switches have no per-field fallback; a present primary decides
        // both.
        return propertiesEn != null ? propertiesEn.isSupportInvite() : defaultProperties.isSupportInvite();
    }

    @Override
    public boolean isSupportPromotion() {
        return propertiesEn != null ? propertiesEn.isSupportPromotion() : defaultProperties.isSupportPromotion();
    }

    @Override
    public List<NounDescResEn> getDeliveryServiceFeeDesc() {
        // Lists fall back when ArrayUtils.isNotEmpty rejects them: a primary holding zero fee
        // entries yields the default's list, unlike the seek ticket rules above, where an empty
        // value is kept.
        if(propertiesEn != null&&ArrayUtils.isNotEmpty(propertiesEn.getDeliveryServiceFeeDesc())){
            return propertiesEn.getDeliveryServiceFeeDesc();
        }
        return defaultProperties.getDeliveryServiceFeeDesc();
    }

    @NonNull
    @Override
    public List<ImageCDNRules> getImageCdnRules() {
        // The NonNull result holds only if the default's list is non-null whenever the primary's
        // list is missing or empty.
        if (propertiesEn != null && ArrayUtils.isNotEmpty(propertiesEn.getImageCdnRules())) {
            return propertiesEn.getImageCdnRules();
        }
        return defaultProperties.getImageCdnRules();
    }
}
