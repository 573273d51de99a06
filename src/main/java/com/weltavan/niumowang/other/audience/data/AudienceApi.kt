/*
 * Each call builds its URL from AUDIENCE_PATH through ApiV2Url.getApiUrl and hands the request to
 * the caller's MFHttpNet, so the reply reaches only the given listener and the object keeps no
 * state of its own. The list, add and delete calls post a JSON body built in a LinkedHashMap,
 * which keeps its keys in the order they were put; the ID type call is a plain GET with no
 * parameters. The calls need no particular order.
 */
package com.weltavan.niumowang.other.audience.data

import com.weltavan.module.api.entity.CommonAudienceEn
import com.weltavan.module.network.ApiV2Url
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.niumowang.other.common.data.entity.UserAudienceIdTypeEn

/**
 * The user's audiences (ticket holders with an ID): the paged list of common audiences, adding and
 * deleting one, and the ID types an audience may use. Nothing is sent when httpNet is null.
 */
object AudienceApi {
    private const val AUDIENCE_PATH = "/buyerapi/buyer/v1/user_audiences"

    fun userAudienceList(
        httpNet: MFHttpNet?, offset: Int, length: Int, sessionId: String?, orderType: String?,
        listener: MFRespListener<ArrayList<CommonAudienceEn>?>?
    ) {
        val url = ApiV2Url.getApiUrl("$AUDIENCE_PATH/common")
        // offset and length are sent unchanged, and sessionId and orderType are put in the map
        // even when they are null.
        val params = LinkedHashMap<String, Any?>().apply {
            put("sessionId", sessionId)
            put("orderType", orderType)
            put("offset", offset)
            put("length", length)
        }
        httpNet?.postJson(url, params, listener)
    }

    fun userAudienceIdTypes(httpNet: MFHttpNet?, listener: MFRespListener<ArrayList<UserAudienceIdTypeEn>?>?) {
        httpNet?.get(ApiV2Url.getApiUrl("$AUDIENCE_PATH/id_types"), listener)
    }

    fun userAudienceAdd(
        httpNet: MFHttpNet?, name: String?, idType: String?, idNo: String?, cellphone: String?,
        listener: MFRespListener<Any?>?
    ) {
        // All four fields go into the body as given; nothing here checks for an empty name, ID
        // number or phone.
        val params = LinkedHashMap<String, Any?>().apply {
            put("name", name)
            put("idType", idType)
            put("idNo", idNo)
            put("cellphone", cellphone)
        }
        httpNet?.postJson(ApiV2Url.getApiUrl("$AUDIENCE_PATH/add"), params, listener)
    }

    fun userAudienceDelete(httpNet: MFHttpNet?, audienceId: String?, listener: MFRespListener<Any?>?) {
        // The audience goes under the key "id".
        val params = LinkedHashMap<String, Any?>().apply {
            put("id", audienceId)
        }
        httpNet?.postJson(ApiV2Url.getApiUrl("$AUDIENCE_PATH/delete"), params, listener)
    }
}
