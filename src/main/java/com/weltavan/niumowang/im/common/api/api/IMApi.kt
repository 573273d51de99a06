/*
 * Wraps the buyer IM endpoints. Each function resolves a path with ApiV2Url.getApiUrl, may append
 * query parameters with UrlStringUtils.wrapParams, and issues a GET through the supplied
 * MFHttpNet. The result goes to the given listener. When mHttpNet is null, no request is made and
 * the listener is never called. Each listener's generic argument fixes the response type, for
 * example Token for imToken and a list of GroupEn for groupInfoList.
 */
package com.weltavan.niumowang.im.common.api.api

import com.weltavan.module.api.apiconst.IMSupplyConst
import com.weltavan.module.network.ApiV2Url
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.utils.UrlStringUtils
import com.weltavan.niumowang.im.common.api.entity.GroupEn
import com.weltavan.niumowang.im.common.api.entity.GroupOrder
import com.weltavan.niumowang.im.common.api.entity.IMConnect
import com.weltavan.niumowang.im.common.api.entity.QuickMessage
import com.weltavan.niumowang.im.common.api.entity.Token

object IMApi {

    /**
     * 是否链接IM
     */
    fun imNeedConnect(mHttpNet: MFHttpNet?, callback: MFRespListener<IMConnect>?) {
        val url = ApiV2Url.getApiUrl("/buyerapi/buyer/v1/im/need_connect")
        mHttpNet?.get(url, callback)
    }

    /**
     * 获取IMToken
     */
    fun imToken(mHttpNet: MFHttpNet?, callback: MFRespListener<Token>?) {
        var url = ApiV2Url.getApiUrl("/buyerapi/buyer/v1/im/token")
        // imSupplierType comes from IMSupplyConst and is sent as the only query parameter.
        val params = hashMapOf<String, Any?>(
            Pair("imSupplierType", IMSupplyConst.imSupplierType)
        )
        url = UrlStringUtils.wrapParams(url, params)
        mHttpNet?.get(url, callback)
    }

    /**
     * 获取快捷回复
     */
    fun quickMessage(mHttpNet: MFHttpNet?, callback: MFRespListener<QuickMessage>?) {
        val url = ApiV2Url.getApiUrl("/buyerapi/buyer/v1/im/quick_message")
        mHttpNet?.get(url, callback)
    }

    /**
     * 获取群订单信息
     */
    fun groupInfo(
        mHttpNet: MFHttpNet?, groupId: String?, callback: MFRespListener<GroupOrder>?,
    ) {
        var url = ApiV2Url.getApiUrl("/buyerapi/buyer/v1/im/group_info")
        val params = mutableMapOf<String, Any?>(
            Pair("groupId", groupId)
        )
        url = UrlStringUtils.wrapParams(url, params)
        mHttpNet?.get(url, callback)
    }

    fun fetchIMGroupOrderEn(
        mHttpNet: MFHttpNet?, groupId: String?, callback: MFRespListener<GroupOrder>?,
    ) {
        // This endpoint takes the group id in the path instead of the query; a null groupId
        // becomes the text null in the URL through the string template.
        val url = ApiV2Url.getApiUrl("/mtl_overseasapi/mts/user/im/v1/${groupId}/groupInfo")
        mHttpNet?.get(url, callback)
    }

    /**
     * 获取多个群聊的订单信息
     */
    fun groupInfoList(
        mHttpNet: MFHttpNet?,
        groupIds: MutableList<String>?,
        callback: MFRespListener<MutableList<GroupEn>>?,
    ) {
        var url = ApiV2Url.getApiUrl("/buyerapi/buyer/v1/im/group_infos")
        val params = mutableMapOf<String, Any?>(
            Pair("groupIds", groupIds)
        )
        url = UrlStringUtils.wrapParams(url, params)
        mHttpNet?.get(url, callback)
    }
}
