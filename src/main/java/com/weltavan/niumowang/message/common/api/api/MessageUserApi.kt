/*
 * Builds message-center requests on the versioned API base and hands them to an optional
 * MFHttpNet, whose results go to the caller's listener. List and latest-message reads go out as
 * GET, with their parameters folded into the URL by UrlStringUtils.wrapParams. Read marks and
 * deletes go out as PUT. The latest-messages call takes its parameters from check times stored in
 * MessagePreference rather than from arguments. When httpNet is null, no request is made and the
 * listener is never called.
 */
package com.weltavan.niumowang.message.common.api.api

import com.weltavan.module.network.ApiV2Url
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.utils.UrlStringUtils
import com.weltavan.niumowang.app.entity.api.MessageEn
import com.weltavan.niumowang.message.common.api.entity.MessageLatestEn
import com.weltavan.niumowang.message.common.sp.MessagePreference

object MessageUserApi {

    fun messageTypeRead(httpNet: MFHttpNet?, isSystemMsg: Boolean, listener: MFRespListener<Any>?) {
        val url: String = ApiV2Url.getApiUrl("/userapi/messageCenter/read")
        val map = HashMap<String, String>()
        // The value matches the messageType codes noted in MessageLatestItemEn.
        map["messageType"] = if (isSystemMsg) "1" else "2"
        httpNet?.put(url, map, listener)
    }

    fun messageLatest(httpNet: MFHttpNet?, listener: MFRespListener<MessageLatestEn>?) {
        val url: String = ApiV2Url.getApiUrl("/userapi/v1_1/messageCenter/latestMessages")
        val map = HashMap<String, String>()
        // Both times are sent as decimal strings, so the result depends on what was last stored in
        // MessagePreference.
        map["lastSystemMsgCheckTime"] = MessagePreference.instance.getSystemMsgNotifyMillis().toString()
        map["lastActivityMsgCheckTime"] = MessagePreference.instance.getActiveMsgNotifyMillis().toString()
        val string = UrlStringUtils.wrapParams(url, map)
        httpNet?.get(string, listener)
    }

    fun messageActiveList(httpNet: MFHttpNet?, offset: Int, length: Int, listener: MFRespListener<ArrayList<MessageEn>>?) {
        val url: String = ApiV2Url.getApiUrl("/userapi/messageCenter/activityMessages")
        val map = HashMap<String, String>()
        // Offset and length pass through unchecked, so zero or negative values reach the server as
        // given.
        map["offset"] = offset.toString()
        map["length"] = length.toString()
        val string = UrlStringUtils.wrapParams(url, map)
        httpNet?.get(string, listener)
    }

    fun messageSystemList(httpNet: MFHttpNet?, offset: Int, length: Int, listener: MFRespListener<ArrayList<MessageEn>>?) {
        val url: String = ApiV2Url.getApiUrl("/userapi/messageCenter/systemMessages")
        val map = HashMap<String, String>()
        map["offset"] = offset.toString()
        map["length"] = length.toString()
        val string = UrlStringUtils.wrapParams(url, map)
        httpNet?.get(string, listener)
    }

    fun messageDelete(httpNet: MFHttpNet?, messageId: String?, listener: MFRespListener<Any>?) {
        // String.format puts the id into the path, so a null messageId becomes the text null.
        val url: String = ApiV2Url.getApiUrl(String.format("/userapi/messageCenter/%s/delete", messageId))
        httpNet?.put(url, null, listener)
    }

    /** onFailure runs when the server rejects or misses the delete request. */
    fun messageDelete(httpNet: MFHttpNet?, messageId: String?, onFailure: () -> Unit) {
        // Success is ignored, so only failure reaches the caller.
        messageDelete(httpNet, messageId, object : MFRespListener<Any>() {
            override fun onSuccess(bean: Any?) {
            }

            override fun onFailure(statusCode: Int, reason: String?, t: Throwable?) {
                // The base listener's failure handling runs first, then the caller's lambda.
                super.onFailure(statusCode, reason, t)
                onFailure()
            }
        })
    }

    fun messageItemRead(httpNet: MFHttpNet?, messageId: String?, listener: MFRespListener<Any>?) {
        val url: String = ApiV2Url.getApiUrl(String.format("/userapi/messageCenter/%s/read", messageId))
        httpNet?.put(url, null, listener)
    }
}
