package com.weltavan.niumowang.order.config;

import com.weltavan.module.network.HtmlV2Url;
import com.weltavan.niumowang.app.NMWAppManager;

/**
 * The membership pages the VIP dialogs open in the web screen. Built on the H5 host, like the pages
 * of HtmlV2Url.
 */
public class VipUrls {

    /** The membership card agreement. */
    public static String getVipAgreementUrl() {
        return NMWAppManager.get().getHttpUrlOrigin() + "/package-agreement/common-agreement/common-agreement?type=membership_agreement";
    }

    /** The rights each membership level gives. */
    public static String getVipRight() {
        return NMWAppManager.get().getHttpUrlOrigin() + "/package-user/membership/rights";
    }

    /** The membership introduction: the membership centre page. */
    public static String getVipIntroductionUrl() {
        return HtmlV2Url.INSTANCE.getMemberShipUrl();
    }
}
