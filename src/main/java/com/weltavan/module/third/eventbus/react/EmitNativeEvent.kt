/*
 * Wraps an event name with optional JSON object and array payloads, and decodes fields from the
 * object. The companion holds the event-name strings. getSelectAudienceList and getImGroupId read
 * keys from jsonObject only, never from jsonArray.
 */
package com.weltavan.module.third.eventbus.react

import com.google.gson.reflect.TypeToken
import com.weltavan.module.api.entity.CommonAudienceEn
import com.weltavan.module.ktx.safeGetJSONArray
import com.weltavan.module.ktx.safeGetString
import com.weltavan.module.third.gson.GsonUtil
import org.json.JSONArray
import org.json.JSONObject

class EmitNativeEvent(val eventName: String?, val jsonObject: JSONObject?, val jsonArray: JSONArray?) {
    companion object {
        /**
         * 商城选中观演人
         */
        const val EVENT_AUDIENCE_CHOOSE = "event_audience_choose"
        const val EVENT_AUDIENCE_UPDATE = "event_audience_update"
        //及时退款
        const val EventDistanceGuaranteeBuy = "event_distance_guarantee_buy"

        //退款成功
        const val EVENT_REFUND_SUCCESSED = "event_refund_successed"
        //选择银行卡
        const val EVENT_BANK_UPDATE = "event_choose_bank"
        //商家综合评分提交成功
        const val EVENT_SELLER_SERVICE_EVALUATE_SUBMIT_SUCCESS = "event_seller_service_evaluate_submit_success"
    }


    fun getSelectAudienceList(): ArrayList<CommonAudienceEn>? {
        val audiences: ArrayList<CommonAudienceEn>?
        val audiencesJA = jsonObject.safeGetJSONArray("selectAudienceList").toString()
        val listType: TypeToken<ArrayList<CommonAudienceEn>?> = object : TypeToken<ArrayList<CommonAudienceEn>?>() {}

        audiences = GsonUtil.fromJson(audiencesJA, listType)
        return audiences
    }

    fun getImGroupId(): String? {
        return jsonObject.safeGetString("imGroupId")
    }
}
