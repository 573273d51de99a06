/*
 * Serializable holder for a payment request's transaction ids, payment type and two extra string
 * fields. It is created only through newInstance, and buildReqParam flattens it into the request
 * parameter map together with the app id and version read from NMWAppManager at call time.
 */
package com.weltavan.module.api.entityreq

import com.weltavan.module.api.entity.PaymentTypeEn
import com.weltavan.niumowang.app.NMWAppManager
import java.io.Serializable

data class PaymentPayReqEn private constructor(
        val transactionIdList: List<String>?,
        val paymentTypeEn: PaymentTypeEn?,
        val consultParamPayload: String?,
        val huaBeiFenQiNum: String?,
) : Serializable {
    companion object {
        fun newInstance(
                transactionIdList: List<String>?,
                paymentTypeEn: PaymentTypeEn?,
                consultParamPayload: String?,
                huaBeiFenQiNum: String?,
        ): PaymentPayReqEn {
            return PaymentPayReqEn(transactionIdList, paymentTypeEn, consultParamPayload, huaBeiFenQiNum)
        }
    }

    /**
     * Null fields are kept in the map as null values rather than left out. paymentProduct carries
     * the enum constant's name, so a constant declared as CARD is sent as "CARD".
     */
    fun buildReqParam(): HashMap<String, Any?> {
        val reqParam = HashMap<String, Any?>()
        reqParam["nmwAppID"] = NMWAppManager.get().nmwAppID
        reqParam["src"] = "android"
        reqParam["ver"] = NMWAppManager.get().versionName
        reqParam["transactionIds"] = transactionIdList
        reqParam["paymentProduct"] = paymentTypeEn?.name
        reqParam["consultParamPayload"] = consultParamPayload
        reqParam["huaBeiFenQiNum"] = huaBeiFenQiNum
        return reqParam
    }
}
