package com.weltavan.niumowang.order.config;

import com.weltavan.module.network.HtmlV2Url;

/**
 * The membership pages the VIP dialogs open in the web screen, on the H5 host (HtmlV2Url.wrapHostUrl).
 */
public class VipUrls {

    /** The membership card agreement. */
    public static String getVipAgreementUrl() {
        return HtmlV2Url.INSTANCE.wrapHostUrl("/package-agreement/common-agreement/common-agreement?type=membership_agreement");
    }

    /** The rights each membership level gives. */
    public static String getVipRight() {
        return HtmlV2Url.INSTANCE.wrapHostUrl("/package-user/membership/rights");
    }

    /** The membership introduction: the membership centre page. */
    public static String getVipIntroductionUrl() {
        return HtmlV2Url.INSTANCE.getMemberShipUrl();
    }
}
