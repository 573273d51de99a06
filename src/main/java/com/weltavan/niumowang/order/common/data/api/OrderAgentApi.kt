package com.weltavan.niumowang.order.common.data.api

import com.weltavan.module.api.entity.OrderReserveTimeEntity
import com.weltavan.module.api.entity.OrderReserveTimeResultEn
import com.weltavan.module.network.ApiV2Url
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener

/**
 * Every call here does nothing when httpNet is null, so the listener is never notified in that
 * case.
 */
object OrderAgentApi {
    fun getAgentReserveTime(
        httpNet: MFHttpNet?,
        transactionId: String?,
        listener: MFRespListener<OrderReserveTimeEntity>?
    ) {
        // The id is placed into the query string as given, and a null id is formatted as the text
        // "null".
        val apiURL = String.format("/orderagentapi/pub/agentorder/reserve_time?transactionOID=%s", transactionId)
        httpNet?.getPure<OrderReserveTimeResultEn>(
            ApiV2Url.getApiUrl(apiURL),
            object : MFRespListener<OrderReserveTimeResultEn>() {
                override fun onSuccess(respEntity: OrderReserveTimeResultEn?) {
                    // Only statusCode 200 counts as success, and the listener then gets the inner
                    // result, which may itself be null.
                    if (respEntity != null && respEntity.statusCode == 200) {
                        listener?.onSuccess(respEntity.result)
                    } else {
                        // A null response reaches the listener as status 0 with no reason and no
                        // throwable.
                        listener?.onFailure(respEntity?.statusCode ?: 0, respEntity?.comments, null)
                    }
                }

                override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                    // The base listener's failure handling runs before the failure is forwarded to
                    // the caller.
                    super.onFailure(statusCode, reason, error)
                    listener?.onFailure(statusCode, reason, error)
                }
            }
        )
    }
}
