/*
 * Host operations PrePayImpl relies on for its loading dialog and server calls; results come back
 * through the MFRespListener passed in.
 */
package com.weltavan.niumowang.order.ensurebuy.payimpl

import com.weltavan.module.api.entity.CommonPaymentEn
import com.weltavan.module.api.entityreq.PaymentPayReqEn
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.niumowang.app.entity.api.OrderEn

interface IPrePayHostCallback {
    fun showLoadingDialog()
    fun closeLoadingDialog()
    fun requestPayment(payReqEn: PaymentPayReqEn?, listener: MFRespListener<CommonPaymentEn?>?)
    fun refreshOrderStatus(transactionId: String?, listener: MFRespListener<OrderEn?>?)
}
