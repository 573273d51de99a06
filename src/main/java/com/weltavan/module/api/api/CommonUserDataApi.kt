/*
 * Sends the user-feedback requests: order complaints, help-topic lists, ticket-collection help and
 * its existence check, comment labels, and submitting or reading order comments. Each function
 * resolves its path with ApiV2Url.getApiUrl, fills a map, and sends it as a query
 * (UrlStringUtils.wrapParams), a JSON body or a multipart form through MFHttpNet to the given
 * MFRespListener. Most maps are LinkedHashMap, which keeps keys in the order they are put. The
 * object keeps no state; postClientComment alone reads NMWAppManager for the logged-in user id,
 * and a null httpNet means no request and no callback.
 */
package com.weltavan.module.api.api

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.weltavan.module.network.ApiV2Url
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.utils.UrlStringUtils
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.app.entity.api.CSRLabelEn
import com.weltavan.niumowang.app.entity.api.ProblemEn
import com.weltavan.niumowang.app.entity.api.TipBoolenEn
import com.weltavan.niumowang.order.entity.api.TicketGotCommentEn

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

object CommonUserDataApi {

    /**
     * 下单反馈界面提交意见
     */
    fun v1Comments(httpNet: MFHttpNet?, referenceId: String?, comments: String?, tagIds: List<String>?, resourceList: List<String>?, listener: MFRespListener<TipBoolenEn>?) {
        val requestUrl = ApiV2Url.getApiUrl("/userdataapi/v1/comments")
        val reqMap: MutableMap<String, Any?> = LinkedHashMap()
        reqMap["referenceId"] = referenceId
        // The comment type is fixed, so this function only ever files order complaints.
        reqMap["commentType"] = "USER_VENUE_ORDER_COMPLAINT"
        reqMap["comments"] = comments
        reqMap["src"] = "android"
        // If building the array throws, runCatching swallows it, tagIds is left out and the
        // request is still sent; a null tagIds gives an empty array.
        kotlin.runCatching {
            val jsonArray = JsonArray()
            tagIds?.forEach {
                jsonArray.add(it)
            }
            reqMap["tagIds"] = jsonArray
        }
        kotlin.runCatching {
            val jarray = JsonArray()
            resourceList?.forEach {
                // Each resource URL is wrapped in its own object, so two URLs a and b become
                // [{"url":a},{"url":b}].
                val jobj = JsonObject()
                jobj.addProperty("url", it)
                jarray.add(jobj)
            }
            reqMap["resources"] = jarray
        }
        httpNet?.postJson(requestUrl, reqMap, listener)
    }

    fun getHelpProblemList(httpNet: MFHttpNet?, type: String?, contactSum: Int?, subType: String?, listener: MFRespListener<ArrayList<ProblemEn>>?) {
        val requestUrl = ApiV2Url.getApiUrl("/userdataapi/v1/tags/venue_help")
        val reqMap: MutableMap<String, Any?> = LinkedHashMap()
        reqMap["type"] = type
        // A null contactSum is sent as 0, while subType is added only when it is non-empty, so a
        // null or "" subType leaves the key out.
        reqMap["contactSum"] = contactSum ?: 0
        if (subType?.isNotEmpty() == true) {
            reqMap["subType"] = subType
        }
        val wrapRequestUrl = UrlStringUtils.wrapParams(requestUrl, reqMap)
        httpNet?.get(wrapRequestUrl, listener)
    }

    /**
     * 请求提交对购票人的建议
     */
    fun postClientComment(httpNet: MFHttpNet?, comment: String?, listener: MFRespListener<Any>?) {
        // The logged-in user id is read at call time and placed in the path; the comment itself
        // goes in a multipart form.
        val urlSuffix = String.format("/userdataapi/client/%s/comment", NMWAppManager.get().loginUserId)
        val requestUrl = ApiV2Url.getApiUrl(urlSuffix)
        val reqMap = LinkedHashMap<String, Any?>()
        reqMap["comment"] = comment
        httpNet?.postMultipart(requestUrl, reqMap, listener)
    }

    /**
     * 获取评价标签
     */
    fun getCommentLabels(httpNet: MFHttpNet?, listener: MFRespListener<ArrayList<CSRLabelEn>>?) {
        // The labelTypeCode query is written into the path string instead of going through
        // wrapParams.
        val requestUrl = ApiV2Url.getApiUrl("/userdataapi/labels?labelTypeCode=1")
        httpNet?.get(requestUrl, listener)
    }

    /**
     * 评价观演体验（评分、提交标签、反馈）
     */
    fun submitComment(httpNet: MFHttpNet?, reqMap: Map<String, Any>?, listener: MFRespListener<Any>?) {
        val requestUrl = ApiV2Url.getApiUrl("/userdataapi/comments")
        // reqMap goes out unchanged as the multipart form, so the caller supplies every key.
        httpNet?.postMultipart(requestUrl, reqMap, listener)
    }

    /**
     * 拿票求助
     * 联系人电话匿名化
     *
     * @param orderId   订单ID
     * @param tagId     标签
     * @param comment   评论
     */
    fun recordOrderSupport(httpNet: MFHttpNet?, orderId: String?, tagId: String?, subTagIds: List<String>?, comment: String?, listener: MFRespListener<TipBoolenEn>?) {
        val requestUrl = ApiV2Url.getApiUrl("/userdataapi/v1/venue_help/collecting_ticket_helps")
        val map = HashMap<String, Any?>()
        // The same fixed clientOID value is sent by isOrderSupportExisted.
        map["clientOID"] = "000"
        map["objectId"] = orderId
        map["tagId"] = tagId
        map["subTagIds"] = subTagIds
        // Surrounding whitespace is trimmed, so "  lost ticket  " is sent as "lost ticket"; a null
        // comment stays null.
        map["helpContent"] = comment?.trim()
        httpNet?.postJson(requestUrl, map, listener)
    }

    /**
     * 拿票求助是否存在
     *
     * @param orderId   订单ID
     */
    fun isOrderSupportExisted(httpNet: MFHttpNet?, orderId: String?, listener: MFRespListener<TipBoolenEn>?) {
        val urlSuffix = "/userdataapi/v1/venue_help/collecting_ticket_helps/existed"
        var requestUrl = ApiV2Url.getApiUrl(urlSuffix)
        val reqMap = LinkedHashMap<String, Any?>()
        reqMap["clientOID"] = "000"
        // The existence check names the order orderId in the query, while recordOrderSupport sends
        // the same id as objectId in its body.
        reqMap["orderId"] = orderId
        requestUrl = UrlStringUtils.wrapParams(requestUrl, reqMap)
        httpNet?.get(requestUrl, listener)
    }


    /**
     * The comment of one type already made on an order (none: no data), as submitComment sends it.
     */
    fun getOrderComment(httpNet: MFHttpNet?, referenceOID: String?, commentTypeCode: Int, listener: MFRespListener<TicketGotCommentEn>?) {
        val map = LinkedHashMap<String, Any?>()
        map["referenceOID"] = referenceOID
        map["commentTypeCode"] = commentTypeCode
        // This is the same path submitComment posts to, read here with a GET that carries both
        // values in the query.
        val requestUrl = UrlStringUtils.wrapParams(ApiV2Url.getApiUrl("/userdataapi/comments"), map)
        httpNet?.get(requestUrl, listener)
    }
}
