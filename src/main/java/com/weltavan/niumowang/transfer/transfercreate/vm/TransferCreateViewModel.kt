/*
 * Drives the transfer-order creation screen. Each request method sends one TransferApi call
 * through the shared httpNet and publishes the result on a LiveData that the screen observes. The
 * pre-order and price requests post the response on success. On failure they show a toast with the
 * server message and post null, so observers must treat null as the failure case. Submission picks
 * one of three endpoints and reports either to a shared success LiveData or to a failure LiveData
 * carrying the code and message. onCleared cancels whatever is still pending on httpNet.
 */
package com.weltavan.niumowang.transfer.transfercreate.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.transfer.common.data.api.TransferApi
import com.weltavan.niumowang.transfer.common.data.entity.PreTransferOrderEn
import com.weltavan.niumowang.transfer.common.data.entity.PreTransferOrderPriceEn
import com.weltavan.niumowang.transfer.entity.api.TransferOrderEn
import com.weltavan.niumowang.transfer.transfercreate.data.ITransferPageData

class TransferCreateViewModel : ViewModel() {
    /**
     * All requests in this class go through this one instance, so the cancelAll in onCleared
     * reaches every one of them.
     */
    val httpNet = MFHttpNet(null)
    val transferOrderLiveData: MutableLiveData<PreTransferOrderEn?> = MutableLiveData()
    val transferPriceEnLiveData: MutableLiveData<PreTransferOrderPriceEn?> = MutableLiveData()
    val submitSuccessLiveData: MutableLiveData<TransferOrderEn?> = MutableLiveData()
    /**
     * Holds the error code and the server message. It is kept apart from submitSuccessLiveData, so
     * a success that carries null data cannot be mistaken for a failure.
     */
    val submitFailedLiveData: MutableLiveData<Pair<Int, String?>> = MutableLiveData()

    fun requestPreTransferOrder(pageInfo: ITransferPageData) {
        TransferApi.preTransferOrder(httpNet, pageInfo.preTransferOrderReq, object : MFRespListener<PreTransferOrderEn>() {
            override fun onSuccess(data: PreTransferOrderEn?) {
                // Assigning value calls setValue, which LiveData only allows on the main thread.
                transferOrderLiveData.value = data
            }

            override fun onFailure(code: Int, msg: String?, throwable: Throwable?) {
                super.onFailure(code, msg, throwable)
                LuxToast.showToast(msg)
                // Posting null tells observers the request failed. A success response whose data
                // is null produces the same value.
                transferOrderLiveData.value = null
            }
        })
    }

    fun requestPreTransferPriceEn(pageInfo: ITransferPageData) {
        val orderId = pageInfo.orderId
        val totalPrice = pageInfo.totalPrice
        TransferApi.preTransferOrderPrice(httpNet, orderId, totalPrice.toDouble(), object : MFRespListener<PreTransferOrderPriceEn>() {
            override fun onSuccess(data: PreTransferOrderPriceEn?) {
                transferPriceEnLiveData.value = data
            }

            override fun onFailure(code: Int, msg: String?, throwable: Throwable?) {
                super.onFailure(code, msg, throwable)
                LuxToast.showToast(msg)
                transferPriceEnLiveData.value = null
            }
        })
    }

    /**
     * The re-quote flag takes precedence, and isQuick only matters when it is false. For example,
     * (true, true) calls transferOrderUpdate, (false, true) calls transferOrderQuick and (false,
     * false) calls transferOrderNormal. All three paths report to the same two LiveData, so
     * observers cannot tell which endpoint ran.
     */
    fun requestForSubmit(pageInfo: ITransferPageData, isReQuoteCase: Boolean, isQuick: Boolean) {
        if (isReQuoteCase) {
            TransferApi.transferOrderUpdate(httpNet, pageInfo.submitReQuoteNormalReq, object : MFRespListener<TransferOrderEn>() {
                override fun onSuccess(data: TransferOrderEn?) {
                    submitSuccessLiveData.value = data
                }

                override fun onFailure(code: Int, msg: String?, throwable: Throwable?) {
                    super.onFailure(code, msg, throwable)
                    // Unlike the pre-order and price requests, no toast is shown here. Displaying
                    // msg is left to whoever observes submitFailedLiveData.
                    submitFailedLiveData.value = Pair(code, msg)
                }
            })
        } else {
            if (!isQuick) {
                TransferApi.transferOrderNormal(httpNet, pageInfo.submitNormalReq, object : MFRespListener<TransferOrderEn>() {
                    override fun onSuccess(data: TransferOrderEn?) {
                        submitSuccessLiveData.value = data
                    }

                    override fun onFailure(code: Int, msg: String?, throwable: Throwable?) {
                        super.onFailure(code, msg, throwable)
                        submitFailedLiveData.value = Pair(code, msg)
                    }
                })
            } else {
                TransferApi.transferOrderQuick(httpNet, pageInfo.submitQuickReq, object : MFRespListener<TransferOrderEn>() {
                    override fun onSuccess(data: TransferOrderEn?) {
                        submitSuccessLiveData.value = data
                    }

                    override fun onFailure(code: Int, msg: String?, throwable: Throwable?) {
                        super.onFailure(code, msg, throwable)
                        submitFailedLiveData.value = Pair(code, msg)
                    }
                })
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels all requests still pending on the shared httpNet once the ViewModel is cleared.
        httpNet.cancelAll()
    }

    companion object {
        const val PROTOCOL_HINT = "您未同意服务协议"
        const val TICKET_COUNT_MAX = 99
    }
}
