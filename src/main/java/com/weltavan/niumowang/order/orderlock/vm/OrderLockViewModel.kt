/*
 * Loads the user's locked order list into a LiveData and can cancel every order in that list with
 * one request. cancelUnpaidOrders sends exactly the list currently held in orderLockListLiveData,
 * so it does nothing until getReserveList has stored a non-empty list there. Both requests share
 * one MFHttpNet instance and report failures with a toast.
 */
package com.weltavan.niumowang.order.orderlock.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltavan.module.ktx.toFragmentActivity
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.order.common.data.api.OrderBuyerApi
import com.weltavan.niumowang.order.common.data.entity.OrderLockEn

/**
 * 无票预约订单列表vm
 */
class OrderLockViewModel : ViewModel() {

    private val httpNet = MFHttpNet()

    /**
     * Holds the last list received; a null success body is stored as null, which
     * cancelUnpaidOrders treats the same as an empty list.
     */
    val orderLockListLiveData = MutableLiveData<ArrayList<OrderLockEn>>()

    fun getReserveList() {
        OrderBuyerApi.getLockOrderList(
            httpNet,
            object : MFRespListener<ArrayList<OrderLockEn>>() {
                override fun onSuccess(t: ArrayList<OrderLockEn>?) {
                    orderLockListLiveData.value = t
                }

                override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                    super.onFailure(statusCode, reason, error)
                    LuxToast.showToast(reason)
                }
            })
    }

    /**
     * Sends no request when no list is loaded or the list is empty. On success the response body
     * is ignored and the activity behind context is finished; on failure a fixed toast is shown
     * instead of the server's reason.
     */
    fun cancelUnpaidOrders(context: Context?) {
        val cancelList = orderLockListLiveData.value
        if (!cancelList.isNullOrEmpty()) {
            OrderBuyerApi.cancelLockOrderList(
                httpNet,
                cancelList,
                object : MFRespListener<ArrayList<OrderLockEn>>() {
                    override fun onSuccess(t: ArrayList<OrderLockEn>?) {
                        context?.toFragmentActivity()?.finish()
                    }

                    override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                        super.onFailure(statusCode, reason, error)
                        LuxToast.showToast("糟糕，请返回重新试一下吧")
                    }
                })
        }
    }

}
