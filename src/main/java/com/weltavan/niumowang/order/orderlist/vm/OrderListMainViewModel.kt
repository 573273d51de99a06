/*
 * Fetches the user's oversea order info on each call and publishes it through
 * overseaOrderInfoLiveData. Observers get null both for a failed request and for a success without
 * data. Requests on this ViewModel's MFHttpNet are cancelled once it is cleared.
 */
package com.weltavan.niumowang.order.orderlist.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltavan.module.api.api.CommonOverseaApi
import com.weltavan.module.api.entity.UserOverseaOrderInfo
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener

class OrderListMainViewModel : ViewModel() {

    private val httpNet = MFHttpNet()

    val overseaOrderInfoLiveData = MutableLiveData<UserOverseaOrderInfo>()

    fun fetchOrderInfo() {
        CommonOverseaApi.fetchOrderInfo(httpNet, object : MFRespListener<UserOverseaOrderInfo>() {
            override fun onSuccess(data: UserOverseaOrderInfo?) {
                overseaOrderInfoLiveData.value = data
            }

            override fun onFailure(code: Int, reason: String?, data: Throwable?) {
                super.onFailure(code, reason, data)
                // The base onFailure handling runs first, and null is then posted so observers can
                // leave any loading state.
                overseaOrderInfoLiveData.value = null
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        httpNet.cancelAll()
    }

}
