package com.weltavan.niumowang.home.webview.impl

import android.net.Uri
import android.util.ArrayMap
import com.weltavan.module.Lux
import com.weltavan.module.ktx.px2dp
import com.weltavan.module.manager.location.SitePureManager
import com.weltavan.module.network.convert.MFNetCookies
import com.weltavan.module.utils.UrlStringUtils
import com.weltavan.module.utils.lux.LuxStatusBarHelper
import com.weltavan.niumowang.app.NMWAppHelper
import com.weltavan.niumowang.app.NMWAppManager

object MFWebUrlHelper {
    /**
     * 白名单，需要传递IDs
     */
    private val whiteSiteList: ArrayList<String> = arrayListOf(
        NMWAppHelper.getAppEnvironment().mainDomain ?: "",
        "tking.club",
        "moretickets.com"
    )

    /**
     * 添加Id
     */
    fun addNMWId(originUrl: String?): String {
        var targetURL: String = originUrl ?: ""
        val params = ArrayMap<String, String?>()
        // Presence checks test the raw URL text, not parsed query keys.
        if (!targetURL.contains("isApp")) params["isApp"] = "1"
        if (NMWAppManager.get().isHasLogined && !targetURL.contains("appToken")) {
            params["nmwOID"] = MFNetCookies.get().getUUID()
            params["appToken"] = MFNetCookies.get().getTSessionId()
        }
        // Unlike the pair above, accessToken is added on every logged-in call, whatever the URL
        // text holds.
        if (NMWAppManager.get().isHasLogined) {
            params["accessToken"] = MFNetCookies.get().getAccessToken()
        }
        if (!targetURL.contains("siteCityId")) {
            params["siteCityId"] = SitePureManager.instance.getCurrentSiteEn().siteCityOID
        }
        if (!targetURL.contains("statusBarHeight")) {
            params["statusBarHeight"] =
                LuxStatusBarHelper.getStatusBarHeight(Lux.appContext).px2dp.toString()
        }
        targetURL = UrlStringUtils.wrapParams(targetURL, params)
        return targetURL
    }

    /**
     * 是否是官网
     */
    fun isOfficialWebsite(url: String?): Boolean {
        try {
            val requestHost: String = getRequestHost(url)
            if (requestHost.isEmpty()) return false
            whiteSiteList.forEach {
                val domain = toDomain(it)
                // The leading dot keeps lookalikes out: host m.tking.club ends with .tking.club
                // and matches, while eviltking.club neither equals nor ends with it.
                if (domain.isNotEmpty() && (requestHost == domain || requestHost.endsWith(".$domain"))) return true
            }
        } catch (t: Throwable) {
        }
        return false
    }

    /**
     * 获取URL的host
     */
    private fun getRequestHost(url: String?): String {
        return url?.let {
            if (it.isNotEmpty()) {
                kotlin.runCatching {
                    val uri = Uri.parse(url)
                    (uri.host ?: "").lowercase()
                }.getOrDefault("")
            } else ""
        } ?: ""
    }

    private fun toDomain(entry: String): String {
        val value = entry.trim()
        val host = if (value.contains("://")) {
            kotlin.runCatching { Uri.parse(value).host ?: "" }.getOrDefault("")
        } else {
            // Bare entries are cut at the first slash and then at the first colon, so
            // tking.club:8080/a becomes tking.club.
            value.substringBefore("/").substringBefore(":")
        }
        return host.lowercase()
    }
}
