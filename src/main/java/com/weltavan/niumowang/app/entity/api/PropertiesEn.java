/*
 * Carries app-wide settings: payment and customer-service switches, guarantee and disclaimer
 * texts, order-success messages, image CDN rules, monitoring settings and ticket-seek rules.
 * Switches come either as strings, which count as on only when equal to "1", or as ints, which
 * count as on only when equal to 1, and the boolean accessors hide that difference. Several
 * getters turn a null field into an empty or default object that is not stored back, so changes to
 * what they return are lost. ImageCDNRules hands out crop, webp or watermark rules whose getUrl
 * appends a size-specific suffix to an image URL.
 */
package com.weltavan.niumowang.app.entity.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.third.gson.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class PropertiesEn {
    /**
     * The first two payment switches default to "1", so they stay on unless another value replaces
     * them; supportUnionPay starts null and therefore reads as off.
     */
    String supportWeixinPay = "1";
    String supportAliPay = "1";
    String supportUnionPay;
    /**
     * 是否支持在线客服（1为支持）
     */
    String supportOnlineCS;
    String customerPhone;
    String sellerRecruitURL;
    String disclaimer;
    String pendingDisclaimer;
    String presaleDisclaimer;
    String confirmDisclaimer;
    String grabDisclaimer;
    String grabTicketIllstraction;
    String showDetailSaleButtonTag;
    String payafterwatchDetail;
    String eTicketConfirmDisclaimer;
    /**
     * 保障图标的title
     */
    String qualityGuaranteeTitle;
    String deliveryGuaranteeTitle;
    /**
     * 保障详情的地址
     */
    String serviceEnsureContentUrl;
    /**
     * 保障详情
     */
    String qualityGuaranteeDetail;
    String deliveryGuaranteeDetail;
    String activePaymentID;
    String speedGuaranteeTitle;
    String speedGuaranteeDetail;
    String supportRealNameTitle;
    String supportRealNameDetail;
    String supportChangeTicketTitle;
    String supportChangeTicketDetail;
    String supportSeatPickTitle;
    String supportSeatPickDetail;
    String notSupportRefundTitle;
    String notSupportRefundDetail;
    String supportConditionRefundTitle;
    String supportConditionRefundDetail;
    String supportTransferTitle;
    String supportTransferDetail;
    String sesamecreditDetail;
    //订单支付成功提示
    String orderSuccessInfo_venue;
    String orderSuccessInfo_express;
    String orderSuccessInfo_offline;
    //预售成功提示
    String preorderSuccessInfo_venue;
    String preorderSuccessInfo_express;
    String preorderSuccessInfo_offline;
    String userInviteGift;
    String orderSuccessShareUrl;
    /**
     * These int switches default to 0, which means off because their accessors test for exactly 1;
     * onlineCSType is returned raw by getOnlineCSType.
     */
    int onlineCSType = 0;
    int enableMonitor = 0;
    int enableGrayMode = 0;
    int supportMagicPayment = 0;
    /**
     * Read through getImageCdnRules, which never returns null.
     */
    private List<ImageCDNRules> imageCDNRules;

    private String userAgreementDesc;

    String assistRules;
    String assistDisclaimer;
    String transferOrderStatusSuccess;
    /**
     * Read by isSupportPromotion, which treats only 1 as on.
     */
    int supportPromotion;
    public String getAssistRules() {
        return assistRules;
    }

    public String getAssistDisclaimer() {
        return assistDisclaimer;
    }

    public String getTransferOrderStatusSuccess() {
        return transferOrderStatusSuccess;
    }

    /**
     * Never returns null: a missing monitor yields a fresh Monitor with every int at 0, so all its
     * isEnable checks are false and its sizes and intervals read 0. That fallback is not stored,
     * so each call makes a new one.
     */
    @NonNull
    public Monitor getMonitor() {
        if (monitor == null) {
            return new Monitor();
        }
        return monitor;
    }

    /**
     * Only the exact value 1 turns these switches on, so 2 or -1 read as off; Monitor's flags
     * differ and treat any non-zero value as on.
     */
    public boolean isEnableMonitor() {
        return enableMonitor == 1;
    }

    public boolean isEnableGrayMode() {
        return enableGrayMode == 1;
    }

    public boolean isSupportMagicPayment() {
        return supportMagicPayment == 1;
    }

    /**
     * 图片CDN规则
     */
    @NonNull
    public List<ImageCDNRules> getImageCdnRules() {
        // A null list yields a new empty list on each call, so adding to the result does not
        // change this object.
        return imageCDNRules == null ? new ArrayList<>() : imageCDNRules;
    }

    /**
     * ImageRulesCrop and ImageRulesWatermark add no members; they give ImageRules concrete types
     * that ImageCDNRules can hold and create as empty defaults.
     */
    public static class ImageRulesCrop extends ImageRules {
    }

    public static class ImageRulesWatermark extends ImageRules {
    }

    /**
     * A URL suffix template containing {w}, plus the list of widths that may be put in its place.
     */
    public abstract static class ImageRules {
        private String format;
        private List<Integer> width;


        /**
         * Picks the first width, in list order, that is at least size and appends the format with
         * {w} replaced by it. If no width is large enough, the last listed width is used. With
         * widths [200, 400, 800] and format "?w={w}", size 300 gives url + "?w=400" and size 1000
         * gives url + "?w=800". With no widths the URL comes back unchanged, which is what a
         * default-constructed rule always does.
         */
        public String getUrl(String url, int size) {
            List<Integer> integers = this.getWidth();
            if (ArrayUtils.isEmpty(integers)) {
                return url;
            } else {
                for (Integer width : integers) {
                    if (size <= width) {
                        return url + this.getFormat().replace("{w}", String.valueOf(width));
                    }
                }
                // Uses the last entry, which is the largest only when the list is sorted
                // ascending.
                int maxSize = integers.get(integers.size() - 1);
                return url + this.getFormat().replace("{w}", String.valueOf(maxSize));
            }
        }

        public String getFormat() {
            return format;
        }

        @NonNull
        public List<Integer> getWidth() {
            // Returns a new empty list instead of null, which sends getUrl to its unchanged-URL
            // branch.
            return width == null ? new ArrayList<>() : width;
        }
    }

    /**
     * One CDN rule set: the domains it applies to and its crop, webp and watermark rules.
     */
    public static class ImageCDNRules {
        private List<String> domains;
        private ImageRulesCrop crop;
        private ImageRulesWatermark watermark;
        private ImageRulesCrop webp;

        @NonNull
        public List<String> getDomains() {
            // Null domains become a fresh empty list, which is not stored back.
            return domains == null ? new ArrayList<>() : domains;
        }

        public ImageRulesWatermark getWatermark() {
            // A missing watermark rule becomes a new empty rule whose getUrl returns the URL
            // unchanged; that rule is not stored back.
            return watermark == null ? new ImageRulesWatermark() : watermark;
        }

        /**
         * Prefers the webp rule, then the crop rule, and otherwise returns an empty crop rule, so
         * callers always get a non-null rule; the empty one leaves URLs unchanged.
         */
        @NonNull
        public ImageRulesCrop getWebpCrop() {
            if (webp != null) {
                return webp;
            }
            if (crop != null) {
                return crop;
            }

            return new ImageRulesCrop();
        }
    }

    /**
     * Read through getMonitor, which substitutes an all-zero Monitor when this is null.
     */
    Monitor monitor;

    /**
     * Monitoring settings: size thresholds, a block time and an interval returned as raw ints, and
     * six int switches where any non-zero value means on.
     */
    public static class Monitor {
        private int minFileSize;
        private int minFileDirSize;
        private int blockMinTime;
        private int monitorInterval;
        private int enableSystemMonitor;
        private int enableNetworkMonitor;
        private int enableLagMonitor;
        private int enableAnrMonitor;
        private int enableFileMonitor;
        private int enableLauncherMonitor;


        public int getMinFileDirSize() {
            return minFileDirSize;
        }

        public int getMinFileSize() {
            return minFileSize;
        }

        public int getBlockMinTime() {
            return blockMinTime;
        }

        public int getMonitorInterval() {
            return monitorInterval;
        }

        public boolean isEnableNetworkMonitor() {
            return enableNetworkMonitor != 0;
        }

        public boolean isEnableSystemMonitor() {
            return enableSystemMonitor != 0;
        }

        /**
         * Reports enableLagMonitor, since there is no field with block in its name.
         */
        public boolean isEnableBlockMonitor() {
            return enableLagMonitor != 0;
        }

        public boolean isEnableAnrMonitor() {
            return enableAnrMonitor != 0;
        }

        public boolean isEnableFileMonitor() {
            return enableFileMonitor != 0;
        }

        public boolean isEnableLauncherMonitor() {
            return enableLauncherMonitor != 0;
        }
    }

    /**
     * 帮抢规则列表
     */
    List<TicketSeekRule> seekTicketRules;
    /**
     * Single-string rule returned as is by getSeekTicketRule, kept alongside the seekTicketRules
     * list.
     */
    String seekTicketRule;

    /**
     * 帮抢规则
     */
    public static class TicketSeekRule {
        /**
         * Public fields that getSeekTicketRules serializes into JSON objects keyed title and
         * detail.
         */
        public String title;
        public String detail;
    }


    public String getUserInviteGift() {
        return userInviteGift;
    }

    /**
     * True only when supportInvite is exactly 1, the value that setSupportInvite(true) writes.
     */
    public boolean isSupportInvite() {
        return supportInvite == 1;
    }

    public int getOnlineCSType() {
        return onlineCSType;
    }

    public String getOrderSuccessInfo_venue() {
        return orderSuccessInfo_venue;
    }

    public String getOrderSuccessInfo_express() {
        return orderSuccessInfo_express;
    }

    public String getOrderSuccessInfo_offline() {
        return orderSuccessInfo_offline;
    }

    public String getPreorderSuccessInfo_venue() {
        return preorderSuccessInfo_venue;
    }

    public String getPreorderSuccessInfo_express() {
        return preorderSuccessInfo_express;
    }

    public String getPreorderSuccessInfo_offline() {
        return preorderSuccessInfo_offline;
    }

    public String getPayBackTypeBriefDes() {
        return payBackTypeBriefDes;
    }

    public String getPayAfterWatchDetail() {
        return payafterwatchDetail;
    }

    /**
     * Null becomes an empty string, so callers can show it without a null check.
     */
    public String getUserAgreementDesc() {
        return userAgreementDesc == null ? "" : userAgreementDesc;
    }

    //支付宝支付开关
    public boolean supportAliPay() {
        // TextUtils.equals accepts null, so an absent switch reads as off instead of throwing.
        return TextUtils.equals("1", this.supportAliPay);
    }

    //微信支付开关
    public boolean supportWeixinPay() {
        return TextUtils.equals("1", this.supportWeixinPay);
    }

    //支持银联支付
    public boolean supportUnionPay() {
        return TextUtils.equals("1", this.supportUnionPay);
    }

    //是否支持在线客服
    public boolean supportOnlineCustomerService() {
        return TextUtils.equals("1", this.supportOnlineCS);
    }

    /**
     * Writing an empty string turns supportOnlineCustomerService off, because the field no longer
     * equals "1".
     */
    public void setNotSupportOnlineCustommerService() {
        this.supportOnlineCS = "";
    }

    public String getConfirmDisclaimer() {
        return confirmDisclaimer;
    }

    public String getGrabDisclaimer() {
        return grabDisclaimer;
    }

    public String getActivePaymentID() {
        return activePaymentID;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getServiceTitle() {
        // Joins the quality and delivery titles with a spaced bar; for example "A" and "B" give "A
        // |   B".
        return getQualityGuaranteeTitle() + "   |   " + getDeliveryGuaranteeTitle();
    }

    public String getPresaleDisclaimer() {
        return presaleDisclaimer;
    }

    public String getSellerRecruitURL() {
        return sellerRecruitURL;
    }

    /**
     * Splits the disclaimer on newline characters, one entry per line, so "a\nb" gives ["a", "b"];
     * the regex \n matches a real newline, not a backslash followed by n. When
     * StringUtils.isNotEmpty rejects the text, the result is a one-element array holding "", so
     * callers always get at least one entry.
     */
    public String[] getDisclaimers() {
        String[] arr = null;
        if (StringUtils.isNotEmpty(this.disclaimer)) arr = this.disclaimer.split("\\n");
        if (arr == null) arr = new String[]{""};
        return arr;
    }

    public String getPendingDisclaimer() {
        return pendingDisclaimer;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public String getGrabTicketIllstraction() {
        return grabTicketIllstraction;
    }

    public String getShowDetailSaleButtonTag() {
        return showDetailSaleButtonTag;
    }

    /**
     * Reads supportCouponNewUser, which is declared further down, and is on only at 1.
     */
    public boolean isEnableNewCoupon() {
        return supportCouponNewUser == 1;
    }

    public String getQualityGuaranteeTitle() {
        return qualityGuaranteeTitle;
    }

    public String getDeliveryGuaranteeTitle() {
        return deliveryGuaranteeTitle;
    }

    public String getServiceEnsureContentUrl() {
        return serviceEnsureContentUrl;
    }

    public String getQualityGuaranteeDetail() {
        return qualityGuaranteeDetail;
    }

    public String getDeliveryGuaranteeDetail() {
        return deliveryGuaranteeDetail;
    }

    /**
     * 配送服务费说明
     */
    List<NounDescResEn> deliveryServiceFeeDesc;

    /**
     * Returns the stored list as is, which may be null.
     */
    public List<NounDescResEn> getDeliveryServiceFeeDesc() {
        return deliveryServiceFeeDesc;
    }

    public String getSpeedGuaranteeTitle() {
        return speedGuaranteeTitle;
    }

    public String getSpeedGuaranteeDetail() {
        return speedGuaranteeDetail;
    }

    public String getSupportRealNameTitle() {
        return supportRealNameTitle;
    }

    public String getSupportRealNameDetail() {
        return supportRealNameDetail;
    }

    public String getSupportChangeTicketTitle() {
        return supportChangeTicketTitle;
    }

    public String getSupportChangeTicketDetail() {
        return supportChangeTicketDetail;
    }

    public String getSupportSeatPickTitle() {
        return supportSeatPickTitle;
    }

    public String getSupportSeatPickDetail() {
        return supportSeatPickDetail;
    }

    public String getNotSupportRefundTitle() {
        return notSupportRefundTitle;
    }

    public String getNotSupportRefundDetail() {
        return notSupportRefundDetail;
    }

    public String getSupportConditionRefundDetail() {
        return supportConditionRefundDetail;
    }

    public String getSupportConditionRefundTitle() {
        return supportConditionRefundTitle;
    }

    public String getSupportTransferTitle() {
        return supportTransferTitle;
    }

    public String getSupportTransferDetail() {
        return supportTransferDetail;
    }

    public String getSesameCreditDetail() {
        return sesamecreditDetail;
    }

    /**
     * The argument is stored as userInviteGift, the value that getUserInviteGift returns.
     */
    public void setUserInviteGift(String orderSuccessSharePageText) {
        this.userInviteGift = orderSuccessSharePageText;
    }

    public String getSeekTicketRule() {
        return seekTicketRule;
    }

    /**
     * Converts the rule list to an org.json JSONArray by serializing it with GsonUtil and parsing
     * the resulting string. Returns null when the list is empty or when serializing or parsing
     * throws, so callers must check for null.
     */
    public JSONArray getSeekTicketRules() {
        JSONArray jsonArray = null;
        try {
            if (ArrayUtils.isNotEmpty(seekTicketRules)) {
                String jsonStr = GsonUtil.INSTANCE.toJson(seekTicketRules);
                jsonArray = new JSONArray(jsonStr);
            }
        } catch (Exception ex) {
        }
        return jsonArray;
    }

    public String getRefundCustomerUrl() {
        return refundCustomerUrl;
    }

    /**
     * 帮助抢票提示语
     */
    String grabTicketMessage;

    public String getGrabTicketMessage() {
        return grabTicketMessage;
    }

    public void setGrabTicketMessage(String grabTicketMessage) {
        this.grabTicketMessage = grabTicketMessage;
    }

    public void seteTicketConfirmDisclaimer(String eTicketConfirmDisclaimer) {
        this.eTicketConfirmDisclaimer = eTicketConfirmDisclaimer;
    }

    /**
     * An empty or null value falls back to a fixed notice that e-tickets cannot be returned or
     * exchanged, so setting an empty string brings that notice back.
     */
    public String geteTicketConfirmDisclaimer() {return TextUtils.isEmpty(eTicketConfirmDisclaimer) ? "购票须知：\n电子票不支持退换货" : eTicketConfirmDisclaimer;}

    public void setOrderSuccessInfo_venue(String orderSuccessInfo_venue) {
        this.orderSuccessInfo_venue = orderSuccessInfo_venue;
    }

    public void setOrderSuccessInfo_express(String orderSuccessInfo_express) {
        this.orderSuccessInfo_express = orderSuccessInfo_express;
    }

    public void setOrderSuccessInfo_offline(String orderSuccessInfo_offline) {
        this.orderSuccessInfo_offline = orderSuccessInfo_offline;
    }

    public void setPreorderSuccessInfo_venue(String preorderSuccessInfo_venue) {
        this.preorderSuccessInfo_venue = preorderSuccessInfo_venue;
    }

    public void setPreorderSuccessInfo_express(String preorderSuccessInfo_express) {
        this.preorderSuccessInfo_express = preorderSuccessInfo_express;
    }

    public void setPreorderSuccessInfo_offline(String preorderSuccessInfo_offline) {
        this.preorderSuccessInfo_offline = preorderSuccessInfo_offline;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setPendingDisclaimer(String pendingDisclaimer) {
        this.pendingDisclaimer = pendingDisclaimer;
    }

    public void setPresaleDisclaimer(String presaleDisclaimer) {
        this.presaleDisclaimer = presaleDisclaimer;
    }

    public void setConfirmDisclaimer(String confirmDisclaimer) {
        this.confirmDisclaimer = confirmDisclaimer;
    }

    public void setGrabDisclaimer(String grabDisclaimer) {
        this.grabDisclaimer = grabDisclaimer;
    }

    public void setPayAfterWatchDetail(String payafterwatchDetail) {
        this.payafterwatchDetail = payafterwatchDetail;
    }

    public void setSesameCreditDetail(String sesamecreditDetail) {
        this.sesamecreditDetail = sesamecreditDetail;
    }

    public void setAssistRules(String assistRules) {
        this.assistRules = assistRules;
    }

    public void setAssistDisclaimer(String assistDisclaimer) {
        this.assistDisclaimer = assistDisclaimer;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setActivePaymentID(String activePaymentID) {
        this.activePaymentID = activePaymentID;
    }

    public void setDeliveryGuaranteeDetail(String deliveryGuaranteeDetail) {
        this.deliveryGuaranteeDetail = deliveryGuaranteeDetail;
    }

    public void setDeliveryGuaranteeTitle(String deliveryGuaranteeTitle) {
        this.deliveryGuaranteeTitle = deliveryGuaranteeTitle;
    }

    /**
     * Stores the boolean as 1 or 0, so isSupportInvite reads the same value back.
     */
    public void setSupportInvite(boolean supportInvite) {
        this.supportInvite = supportInvite ? 1 : 0;
    }

    public void setTransferOrderStatusSuccess(String transferOrderStatusSuccess) {
        this.transferOrderStatusSuccess = transferOrderStatusSuccess;
    }

    /**
     * Checked against 1 by isEnableNewCoupon.
     */
    int supportCouponNewUser;
    /**
     * 是否启用邀请有礼
     */
    int supportInvite;
    /**
     * 退款客服地址
     */
    String refundCustomerUrl;
    /**
     * 支付方式优惠提示
     */
    String payBackTypeBriefDes;

    /**
     * Only 1 counts as on, like the other int switches in this class.
     */
    public boolean isSupportPromotion() {
        return supportPromotion == 1;
    }
}
