package com.weltavan.module.network

import com.weltavan.module.utils.UrlStringUtils
import com.weltavan.niumowang.app.NMWAppManager

import java.util.HashMap

/**
 * Page URLs are built on getHttpUrlOrigin(), not the API origin used by ApiV2Url.
 */
object HtmlV2Url {

    /**秒选座地址*/
    fun getSeat10(): String {
        val path = "/package-buy/seat-and-seatplan/seat-and-seatplan"
        return wrapHostUrl(path)
    }

    /**海外秒选座页面*/
    fun getOverseaSeat(seatUrl: String?, showId: String?, sessionId: String?): String {
        // This URL is based on the seatUrl passed in, not on the host origin. Null ids are handed
        // to wrapParams unchanged.
        val map = HashMap<String, String?>()
        map["showId"] = showId
        map["sessionId"] = sessionId
        return UrlStringUtils.wrapParams(seatUrl, map)
    }

    /**海外订单补录收货地址页面*/
    fun getOverseaImSupplyAddress(orderId: String?): String {
        val map = HashMap<String, String?>()
        map["orderId"] = orderId
        return UrlStringUtils.wrapParams(wrapHostUrl("/package-oversea/order/supply-address"), map)
    }

    fun getPreOrderRules(): String {
        val path = "/pre_order_rules.html"
        return wrapHostUrl(path)
    }

    fun getGrabServiceAgreement(): String {
        val path = "/grab_service_agreement.html"
        return wrapHostUrl(path)
    }

    fun getPersonalInfoAuthAgreement(): String {
        val path = "/personal_info_auth_agreement.html"
        return wrapHostUrl(path)
    }

    //服务条款
    fun getSettingTradeLogin(): String {
        // The query string is part of the path and is appended as is.
        val path = "/package-agreement/common-agreement/common-agreement?type=register_login_agreement"
        return wrapHostUrl(path)
    }

    //隐私提要
    fun getSettingPrivacySummary(): String {
        val path = "/package-agreement/common-agreement/common-agreement?type=summary_of_privacy_policy"
        return wrapHostUrl(path)
    }

    //第三方信息共享清单
    fun getSettingPrivacyThird(): String {
        val path = "/package-agreement/common-agreement/common-agreement?type=third_party_information_sharing_list"
        return wrapHostUrl(path)
    }

    //距离保障
    fun getDistanceGuarantee(): String {
        val path = "/package-agreement/common-agreement/common-agreement?type=distance_guarantee_agreement"
        return wrapHostUrl(path)
    }

    /**
     * 服务保障 (ServiceGuaranteeRoute). Its path is in no file; this one follows the naming of the
     * other pages on the H5 host.
     */
    fun getServiceGuarantee(): String {
        val path = "/service_guarantee.html"
        return wrapHostUrl(path)
    }

    fun getAq(): String {
        val path = "/aq.html"
        return wrapHostUrl(path)
    }

    fun getMemberShipUrl(): String {
        val path = "/package-user/membership/membership"
        return wrapHostUrl(path)
    }

    /**
     * The invite-prize page the old mine tab opens (MinePresenter). Its path is in no file; this one
     * follows the naming of the other pages on the H5 host.
     */
    fun getInvitePrizeUrl(): String {
        val path = "/invite_prize.html"
        return wrapHostUrl(path)
    }

    /**
     * The page about one member right at one member level (checkout's membership rows). Its path is in
     * no file; this one sits under the membership page's path.
     */
    fun getVipDistanceRightInfo(memberLevel: String?, rightName: String?): String {
        val path = "/package-user/membership/right-info?memberLevel=${memberLevel ?: ""}&rightName=${rightName ?: ""}"
        return wrapHostUrl(path)
    }

    /**
     * Plain concatenation, so every path must start with "/".
     */
    fun wrapHostUrl(path: String): String {
        return NMWAppManager.get().getHttpUrlOrigin() + path
    }
}
