/*
 * Links custom message businessID strings to the message and view-holder classes the chat UI kit
 * uses, and pulls preview text out of raw custom message payloads. initMessageAndTemplate is
 * called during TencentInitImpl.init and registers six business IDs. getCustomMsgTips decodes a
 * message's custom data as UTF-8 JSON, reads its businessID, and for two of the registered IDs
 * parses the whole payload again with Gson to return its content.
 */
package com.weltavan.niumowang.im.third.tencent.init.custommsg

import com.weltavan.module.ktx.safeGetString
import com.weltavan.module.third.gson.GsonUtil
import com.weltavan.niumowang.im.third.tencent.init.custommsg.commonlight.TCommonHighLightInfo
import com.weltavan.niumowang.im.third.tencent.init.custommsg.commonlight.TCommonHighLightMessage
import com.weltavan.niumowang.im.third.tencent.init.custommsg.commonlight.TCommonHighLightMessageHolder
import com.weltavan.niumowang.im.third.tencent.init.custommsg.commontip.TCommonGroupTipInfo
import com.weltavan.niumowang.im.third.tencent.init.custommsg.commontip.TCommonGroupTipMessage
import com.weltavan.niumowang.im.third.tencent.init.custommsg.commontip.TCommonGroupTipMessageHolder
import com.weltavan.niumowang.im.third.tencent.init.custommsg.customer.TCustomerMessage
import com.weltavan.niumowang.im.third.tencent.init.custommsg.customer.TCustomerMessageHolder
import com.weltavan.niumowang.im.third.tencent.init.custommsg.location.TLocationMessage
import com.weltavan.niumowang.im.third.tencent.init.custommsg.location.TLocationMessageHolder
import com.weltavan.niumowang.im.third.tencent.init.custommsg.ordercard.TOrderCardMessage
import com.weltavan.niumowang.im.third.tencent.init.custommsg.ordercard.TOrderCardMessageHolder
import com.weltavan.niumowang.im.third.tencent.init.custommsg.orderstatus.TOrderStatusMessage
import com.weltavan.niumowang.im.third.tencent.init.custommsg.orderstatus.TOrderStatusMessageHolder
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs
import org.json.JSONObject
import java.nio.charset.StandardCharsets

object IMCustomMsgConfig {
    const val CUSTOM_BID_LOCATION_MSG = "CUSTOM_LOCATION_MSG"
    private const val CUSTOM_BID_CARD_MSG = "CARD_MSG"
    private const val CUSTOM_BID_GROUP_MSG = "CUSTOM_GROUP_MSG"
    private const val CUSTOM_BID_ORDER_CARD = "businessID_local_orderCard"

    private const val CUSTOM_HIGH_LIGHT_MSG = "CUSTOM_HIGH_LIGHT_MSG"
    const val CUSTOM_FAQ_MSG = "CUSTOM_FAQ_MSG"

    /**
     * Returns null when the message, its custom element or its data is null, when the payload is
     * not valid JSON, when the businessID is one of the other IDs, or when parsing yields no bean.
     * The returns inside runCatching leave this function directly, and getOrNull turns any
     * exception into null. Example: a CUSTOM_HIGH_LIGHT_MSG payload is parsed as
     * TCommonHighLightInfo and its content is returned, while a CARD_MSG payload returns null even
     * though that ID is registered.
     */
    fun getCustomMsgTips(messageSrc: V2TIMMessage?): String? {
        val data = messageSrc?.customElem?.data ?: return null
        return runCatching {
            val str = String(data, StandardCharsets.UTF_8)
            val jsonObject = JSONObject(str)
            when (jsonObject.safeGetString("businessID")) {
                CUSTOM_BID_GROUP_MSG -> {
                    val bean = GsonUtil.fromJson(str, TCommonGroupTipInfo::class.java)
                    return bean?.content
                }
                CUSTOM_HIGH_LIGHT_MSG -> {
                    val bean = GsonUtil.fromJson(str, TCommonHighLightInfo::class.java)
                    return bean?.content
                }
                else -> {
                    return null
                }
            }
        }.getOrNull()
    }

    /**
     * Order card, group tip, highlight and CARD_MSG are registered with true as the last argument,
     * and location and FAQ with false. CARD_MSG payloads are shown with the order-status classes.
     */
    internal fun initMessageAndTemplate() {
        TUIChatConfigs.registerCustomMessage(
            CUSTOM_BID_ORDER_CARD,
            TOrderCardMessage::class.java,
            TOrderCardMessageHolder::class.java, 1, true
        )

        TUIChatConfigs.registerCustomMessage(
            CUSTOM_BID_GROUP_MSG,
            TCommonGroupTipMessage::class.java,
            TCommonGroupTipMessageHolder::class.java, 1, true
        )
        TUIChatConfigs.registerCustomMessage(
            CUSTOM_HIGH_LIGHT_MSG,
            TCommonHighLightMessage::class.java,
            TCommonHighLightMessageHolder::class.java, 1, true
        )
        TUIChatConfigs.registerCustomMessage(
            CUSTOM_BID_CARD_MSG,
            TOrderStatusMessage::class.java,
            TOrderStatusMessageHolder::class.java, 1, true
        )

        //业务位置
        TUIChatConfigs.registerCustomMessage(
            CUSTOM_BID_LOCATION_MSG,
            TLocationMessage::class.java,
            TLocationMessageHolder::class.java, 1, false
        )
        TUIChatConfigs.registerCustomMessage(
            CUSTOM_FAQ_MSG,
            TCustomerMessage::class.java,
            TCustomerMessageHolder::class.java, 1, false
        )

    }
}
