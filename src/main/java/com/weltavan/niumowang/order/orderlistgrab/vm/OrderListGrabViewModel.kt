/*
 * Loads grab ticket orders in pages of GRAB_LIST_LENGTH and publishes them through two LiveData
 * streams, one for the first page and one for later pages. Null is posted on failure. Cancel and
 * delete share the same network object but report only to the caller's listener. Every request
 * still pending on it is cancelled in onCleared.
 */
package com.weltavan.niumowang.order.orderlistgrab.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.niumowang.order.common.data.api.OrderAgentApi
import com.weltavan.niumowang.order.common.data.entity.GrabAgentOrderEn

class OrderListGrabViewModel : ViewModel() {

    private val httpNet = MFHttpNet(null)
    /**
     * Null is posted on failure, and onSuccess forwards null too if the response carries none.
     */
    val refreshLiveData = MutableLiveData<ArrayList<GrabAgentOrderEn>?>()
    val loadMoreLiveData = MutableLiveData<ArrayList<GrabAgentOrderEn>?>()

    /**
     * Always starts at offset 0 and asks for 10 orders.
     */
    fun refreshData() {
        OrderAgentApi.requestAgentGrabList(
            httpNet, 0, GRAB_LIST_LENGTH,
            object : MFRespListener<java.util.ArrayList<GrabAgentOrderEn>?>() {
                override fun onSuccess(t: java.util.ArrayList<GrabAgentOrderEn>?) {
                    // Setting value directly, not postValue, requires this callback to run on the
                    // main thread.
                    refreshLiveData.value = t
                }

                override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                    super.onFailure(statusCode, reason, error)
                    refreshLiveData.value = null
                }
            })
    }

    /**
     * offset is forwarded unchanged with the same page size, so the caller decides where the next
     * page starts.
     */
    fun loadMoreData(offset: Int) {
        OrderAgentApi.requestAgentGrabList(
            httpNet, offset, GRAB_LIST_LENGTH,
            object : MFRespListener<java.util.ArrayList<GrabAgentOrderEn>?>() {
                override fun onSuccess(t: java.util.ArrayList<GrabAgentOrderEn>?) {
                    loadMoreLiveData.value = t
                }

                override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                    super.onFailure(statusCode, reason, error)
                    loadMoreLiveData.value = null
                }
            })
    }

    fun cancelAgentOrder(agentOrderId: String?, listener: MFRespListener<Any?>?) {
        OrderAgentApi.cancelAgentOrder(httpNet, agentOrderId, listener)
    }

    fun deleteAgentOrder(agentOrderId: String?, listener: MFRespListener<Any?>?) {
        OrderAgentApi.deleteAgentOrder(httpNet, agentOrderId, listener)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels requests still in flight once this ViewModel is discarded.
        httpNet.cancelAll()
    }

    companion object {
        const val GRAB_LIST_LENGTH = 10
    }
}
