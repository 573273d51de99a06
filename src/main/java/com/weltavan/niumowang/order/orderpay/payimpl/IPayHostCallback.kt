/*
 * Lets the screen hosting payment supply the server calls that start a payment and re-read an
 * order, plus loading-dialog control, each answered through a listener.
 */
package com.weltavan.niumowang.order.orderpay.payimpl

import com.weltavan.module.api.entity.CommonPaymentEn
import com.weltavan.module.api.entityreq.PaymentPayReqEn
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.niumowang.app.entity.api.OrderEn

interface IPayHostCallback {
    fun requestPayment(payReqEn: PaymentPayReqEn?, listener: MFRespListener<CommonPaymentEn?>?)
    fun refreshOrderStatus(transactionId: String?, listener: MFRespListener<OrderEn?>?)
    fun showLoadingDialog()
    fun closeLoadingDialog()
}
