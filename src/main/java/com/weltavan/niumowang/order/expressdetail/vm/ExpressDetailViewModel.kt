/*
 * Issues express tracking lookups through one MFHttpNet owned by the ViewModel, and cancels its
 * requests when the ViewModel is cleared; results reach the caller only through the listener it
 * passes in.
 */
package com.weltavan.niumowang.order.expressdetail.vm

import androidx.lifecycle.ViewModel
import com.weltavan.module.api.api.CommonOpenApi
import com.weltavan.module.api.entity.ExpressDetailEn
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener

class ExpressDetailViewModel : ViewModel() {

    private val httpNet = MFHttpNet(null)

    fun requestExpress(expressCom: String?, expressNumber: String?, listener: MFRespListener<ExpressDetailEn?>?) {
        CommonOpenApi.getExpressInfo(httpNet, expressCom, expressNumber, listener)
    }

    override fun onCleared() {
        super.onCleared()
        httpNet.cancelAll()
    }

}
