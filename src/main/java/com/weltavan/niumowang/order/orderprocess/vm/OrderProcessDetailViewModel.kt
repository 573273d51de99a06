/*
 * Keeps one MFHttpNet for the order-track screen. requestOrderTrack passes the order id and
 * listener to OrderApi.orderTrackList using it, and onCleared calls cancelAll on it once the
 * ViewModel is discarded.
 */
package com.weltavan.niumowang.order.orderprocess.vm

import androidx.lifecycle.ViewModel

import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.niumowang.order.common.data.api.OrderApi
import com.weltavan.niumowang.order.common.data.entity.OrderProcessItemEn

class OrderProcessDetailViewModel : ViewModel() {
    private val httpNet: MFHttpNet = MFHttpNet(null)

    fun requestOrderTrack(orderId: String?, listener: MFRespListener<ArrayList<OrderProcessItemEn>>?) {
        OrderApi.orderTrackList(httpNet, orderId, listener)
    }

    override fun onCleared() {
        super.onCleared()
        httpNet.cancelAll()
    }
}
