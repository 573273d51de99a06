/*
 * Reports IM screen views and button taps as analytics events: each function fills a fresh
 * JSONObject with the event's properties and passes it, with a fixed event name, to
 * MFTrackUtils.track. Every body sits in runCatching, so an exception from building the JSON or
 * from the tracker is swallowed and never reaches the calling screen.
 */
package com.weltavan.niumowang.im.common.track

import com.weltavan.module.third.track.MFTrackUtils
import com.weltavan.niumowang.im.third.tencent.init.custommsg.customer.CustomerTypeFaq
import org.json.JSONObject

object IMTrackImpl {
    /**
     * 进入消息页
     */
    fun displayPage() {
        runCatching {
            val jsObj = JSONObject()
            jsObj.put("page", "message")
            MFTrackUtils.track("display_page", jsObj)
        }
    }

    /**
     * 进入群聊页
     */
    fun displayGroupChat(groupId: String?) {
        runCatching {
            val jsObj = JSONObject()
            jsObj.put("page", "im_room")
            // A null groupId removes the key through JSONObject.put, so the event carries no
            // imGroupId rather than a JSON null.
            jsObj.put("imGroupId", groupId)
            MFTrackUtils.track("display_page", jsObj)
        }
    }

    /**
     * 点击订单
     */
    fun clickImOrder(orderId: String?) {
        runCatching {
            val jsObj = JSONObject()
            jsObj.put("orderId", orderId)
            MFTrackUtils.track("click_im_order", jsObj)
        }
    }

    /**
     * 点击服务评价
     */
    fun clickImServiceEvaluate(orderId: String?) {
        runCatching {
            val jsObj = JSONObject()
            jsObj.put("orderId", orderId)
            MFTrackUtils.track("click_im_service_evaluate", jsObj)
        }
    }

    /**
     * 点击联系在线客服
     */
    fun clickImOnlineCustomer() {
        runCatching {
            val jsObj = JSONObject()
            // Sent with an empty property object, as click_voicecall is below.
            MFTrackUtils.track("click_online_customer", jsObj)
        }
    }

    /**
     * 点击发起语音通话
     */
    fun clickVoiceCall() {
        runCatching {
            val jsObj = JSONObject()
            MFTrackUtils.track("click_voicecall", jsObj)
        }
    }

    /**
     * 点击常见问题
     */
    fun clickImFaq(linkUrl: String?) {
        runCatching {
            val jsObj = JSONObject()
            jsObj.put("linkUrl", linkUrl)
            MFTrackUtils.track("click_im_faq", jsObj)
        }
    }

    /**
     * 点击服务协议
     */
    fun clickImServiceAgreement(faq: CustomerTypeFaq?) {
        runCatching {
            val jsObj = JSONObject()
            // Both values are null when faq is null, and each null put drops its key, which leaves
            // an empty object.
            jsObj.put("linkUrl", faq?.linkUrl)
            jsObj.put("type", faq?.type)
            MFTrackUtils.track("click_im_service_agreement", jsObj)
        }
    }
}
