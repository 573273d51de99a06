/*
 * Loads the data for a payment page and exposes it as LiveData: the order detail by transaction
 * id, the reserve time and the list of payment methods. Every request goes through one MFHttpNet
 * client, and onCleared cancels that client. Recovery data for each payment product is cached in a
 * map. fetchPaymentMethodRecovery fills the map and getRecoveryByMethod reads it, so a read
 * returns null until that fetch has succeeded. The order status refresh and the pay call pass
 * their results to the caller's own listener, not to LiveData.
 */
package com.weltavan.niumowang.order.orderpay.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltavan.module.api.api.CommonOrderApi
import com.weltavan.module.api.api.CommonPayApi
import com.weltavan.module.api.apiconst.PaymentTypeEnum
import com.weltavan.module.api.entity.CommonPaymentEn
import com.weltavan.module.api.entity.OrderReserveTimeEntity
import com.weltavan.module.api.entity.PaymentTypeEn
import com.weltavan.module.api.entity.PaymentTypeRecoveryEn
import com.weltavan.module.api.entityreq.PaymentPayReqEn
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.route.info.PayRequestEn
import com.weltavan.module.utils.LLogServiceUtil
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.order.common.data.api.OrderAgentApi
import com.weltavan.niumowang.order.common.data.api.OrderApi

class PaymentViewModel : ViewModel() {

    /**
     * This single client is shared by all requests here, so cancelling it in onCleared covers
     * every one of them.
     */
    private val httpNet = MFHttpNet(null)

    /**
     * Each LiveData below is set to the fetched value on success and to null on failure, so
     * observers must treat null as a failed or empty load.
     */
    val payDetailLiveData = MutableLiveData<OrderEn?>()
    val reserveTimeLiveData = MutableLiveData<OrderReserveTimeEntity?>()
    val paymentTypeListLiveData = MutableLiveData<ArrayList<PaymentTypeEn>?>()

    /**
     * Keyed by payment product; a null value means the data has not been fetched yet or the last
     * fetch failed.
     */
    private val recoveryHash = HashMap<String?, PaymentTypeRecoveryEn?>()

    fun getDetailByTransactionId(transactionId: String?) {

        OrderApi.getDetailByTransactionId(
            httpNet,
            transactionId,
            object : MFRespListener<OrderEn?>() {
                override fun onSuccess(data: OrderEn?) {
                    payDetailLiveData.value = data
                }

                override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                    super.onFailure(statusCode, reason, error)
                    payDetailLiveData.value = null
                    LuxToast.showToast(reason)
                }
            })
    }

    fun fetchReverseTime(paymentRequest: PayRequestEn?) {
        val listener = object : MFRespListener<OrderReserveTimeEntity>() {
            override fun onSuccess(data: OrderReserveTimeEntity?) {
                reserveTimeLiveData.value = data
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                reserveTimeLiveData.value = null
            }
        }
        // A null request falls through to the agent branch and sends a null transaction id.
        if (paymentRequest != null && paymentRequest.isOrderNormalType) {
            CommonOrderApi.getOrderReserveTime(httpNet, paymentRequest?.transactionId, listener)
        } else {
            OrderAgentApi.getAgentReserveTime(httpNet, paymentRequest?.transactionId, listener)
        }
    }

    fun refreshPayment(transactionId: String?) {
        // The null listener means the response is not observed here.
        OrderApi.refreshPayment(httpNet, transactionId, null)
    }

    fun fetchPaymentMethod(transactionId: String?) {
        CommonPayApi.getPaymentMethod(
            httpNet,
            transactionId,
            object : MFRespListener<ArrayList<PaymentTypeEn?>?>() {
                override fun onSuccess(data: ArrayList<PaymentTypeEn?>?) {
                    // An empty or null list is logged but still published, as an empty list or as
                    // null.
                    if (data == null || data.isEmpty()) {
                        LLogServiceUtil.trackError("支付，获取支付方式为空")
                    }
                    // filterNotNullTo drops null entries, so [A, null, B] is published as [A, B].
                    paymentTypeListLiveData.value = data?.filterNotNullTo(ArrayList())
                }

                override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                    super.onFailure(statusCode, reason, error)
                    // Only status 510 is logged; every other failure just publishes null.
                    if (statusCode == 510) {
                        LLogServiceUtil.trackError("支付，获取支付方式为空")
                    }
                    paymentTypeListLiveData.value = null
                }
            })
    }


    /**
     * Returns null both when no fetch has finished and when the last fetch failed.
     */
    fun getRecoveryByMethod(methodName: String?) = recoveryHash[methodName]

    fun fetchPaymentMethodRecovery(transactionId: String?, paymentProduct: String?) {
        // The request is skipped only for a cached non-null value, so failed or pending products
        // are requested again, and two calls made before the first reply both go out.
        if (null != recoveryHash[paymentProduct]) {
            return
        }
        CommonPayApi.getPaymentMethodRecovery(httpNet, transactionId, paymentProduct, object : MFRespListener<PaymentTypeRecoveryEn?>() {
            override fun onSuccess(data: PaymentTypeRecoveryEn?) {
                recoveryHash[paymentProduct] = data
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                // Storing null leaves the next call free to retry.
                recoveryHash[paymentProduct] = null
            }
        })
    }

    /**
     * 刷新订单状态
     */
    fun refreshOrderStatus(
        transactionId: String?,
        listener: MFRespListener<OrderEn?>?
    ) {
        OrderApi.getDetailByTransactionId(httpNet, transactionId, listener)
    }

    fun requestPayPayment(
        paymentPayReqEn: PaymentPayReqEn?,
        listener: MFRespListener<CommonPaymentEn?>?
    ) {
        CommonPayApi.doPayPayment(httpNet, paymentPayReqEn, listener)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels through httpNet, the client every request in this class was made on.
        httpNet.cancelAll()
    }

    companion object {

        /**
         * One mutable ArrayList shared by every instance, holding a WEIXIN_APP entry followed by
         * an ALIPAY_APP entry.
         */
        val defaultPaymentList = arrayListOf(
            PaymentTypeEn.newInstance(PaymentTypeEnum.WEIXIN_APP),
            PaymentTypeEn.newInstance(PaymentTypeEnum.ALIPAY_APP)
        )
    }

}
