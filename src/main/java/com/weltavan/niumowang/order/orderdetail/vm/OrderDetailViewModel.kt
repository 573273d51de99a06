/*
 * Holds the order detail screen's data as LiveData: the order, its available operations, express
 * tracking info and the guarantee-cancel result. initParams must run before loadNewOrderData,
 * which fetches the order by order id or else by transaction id. A successful load chains into
 * requestOperation, and the first successful operations response sends one page-display tracking
 * event. Most other requests read the loaded order from orderDetailLiveData and return without
 * calling anything if it is absent. All calls go through one MFHttpNet, and cancelAll is called on
 * it when the ViewModel is cleared.
 */
package com.weltavan.niumowang.order.orderdetail.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltavan.module.api.api.CommonOpenApi
import com.weltavan.module.api.api.CommonOrderApi
import com.weltavan.module.api.api.CommonBuyerApi
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.module.api.entity.CommonAudienceEn
import com.weltavan.module.api.entity.ExpressDetailEn
import com.weltavan.module.api.entity.OrderReserveTimeEntity
import com.weltavan.module.strata.operate.OperateV2Enum
import com.weltavan.niumowang.app.entity.api.AddressEn
import com.weltavan.niumowang.app.entity.api.CustomerService
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.order.common.data.api.OrderApi
import com.weltavan.niumowang.order.helper.OrderTrackHelper
import com.weltavan.niumowang.other.common.data.api.OtherApi
import com.weltavan.niumowang.other.common.data.entity.AudienceInitUpdateEn

class OrderDetailViewModel : ViewModel() {
    val httpNet = MFHttpNet(null)
    /**
     * Set to null when loading fails, so observers receive null in that case.
     */
    val orderDetailLiveData = MutableLiveData<OrderEn>()
    val operateListLiveData = MutableLiveData<ArrayList<OperationEn>?>()
    val expressInfoLiveData = MutableLiveData<ExpressDetailEn?>()
    val guaranteeCancelLiveData = MutableLiveData<Boolean>()
    private var orderId: String? = null
    private var transactionId: String? = null

    /**
     * Makes the display event fire once per ViewModel, even when requestOperation runs again.
     */
    private var hasTrackedDisplay = false
    private fun trackPageDisplay(operations: ArrayList<OperationEn>?) {
        if (hasTrackedDisplay) {
            return
        }
        hasTrackedDisplay = true
        // Is false when the list is null or has no ORDER_REMIND entry.
        val hasDonePick = operations?.find { OperateV2Enum.ORDER_REMIND.isSameCase(it) }?.hasDoneOperation() ?: false
        // Is true whenever any OVERDUE_REFUND entry is present, whatever its state.
        val hasRefundRepeat = operations?.find { OperateV2Enum.OVERDUE_REFUND.isSameCase(it) } != null
        OrderTrackHelper.trackDisplayPageOrderDetail(orderDetailLiveData.value, hasDonePick, hasRefundRepeat)
    }

    fun imCustomerService(callback: MFRespListener<CustomerService>?) {
        // An empty orderId is treated like null, and the loaded order's OID is used instead.
        CommonBuyerApi.imCustomerService(httpNet, orderId?.takeIf { it.isNotEmpty() } ?: orderDetailLiveData.value?.orderOID, callback)
    }

    fun initParams(orderId: String?, transactionId: String?) {
        this.orderId = orderId
        this.transactionId = transactionId
    }

    fun loadNewOrderData() {
        val callback = object : MFRespListener<OrderEn>() {
            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                orderDetailLiveData.value = null
            }

            override fun onSuccess(orderEn: OrderEn?) {
                orderDetailLiveData.value = orderEn
                // Must follow the assignment above, because requestOperation reads the order OID
                // from the LiveData and returns if it is absent.
                requestOperation()
            }
        }
        // The order id takes priority; the transaction id is used only when the order id is null
        // or empty.
        if (!orderId.isNullOrEmpty()) {
            CommonOrderApi.getOrderDetailById(httpNet, orderId, callback)
        } else {
            CommonOrderApi.getOrderDetailByTransaction(httpNet, transactionId, callback)
        }
    }

    override fun onCleared() {
        super.onCleared()
        httpNet.cancelAll()
    }

    fun requestAddressUpdate(recipient: String?, addressEn: AddressEn?, callback: MFRespListener<Any>?) {
        // If no order has loaded, this returns without making the request, and the callback is
        // never invoked.
        val orderDetail = orderDetailLiveData.value ?: return
        CommonBuyerApi.addressUpdate(httpNet, orderDetail.orderOID, recipient, addressEn, callback)
    }

    fun requestAudienceUpdate(list: List<CommonAudienceEn>?, callback: MFRespListener<AudienceInitUpdateEn>?) {
        val orderDetail = orderDetailLiveData.value ?: return
        OtherApi.audienceUpdate(httpNet, orderDetail.orderOID, list, callback)
    }

    fun requestDeleteOrder(callback: MFRespListener<Any>?) {
        val orderId = orderDetailLiveData.value?.orderOID ?: return
        CommonOrderApi.orderHidden(httpNet,orderId, callback)
    }

    fun requestExpressInfo() {
        val orderDetail = orderDetailLiveData.value
        // The company text and the tracking number are passed as they are, even when null because
        // no order has loaded.
        var company = orderDetail?.express?.text
        CommonOpenApi.getExpressInfo(
            httpNet,
            company,
            orderDetail?.expressNo,
            object : MFRespListener<ExpressDetailEn?>() {
                override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                    super.onFailure(statusCode, reason, error)
                    expressInfoLiveData.value = null
                }

                override fun onSuccess(data: ExpressDetailEn?) {
                    expressInfoLiveData.value = data
                }
            })
    }

    fun requestGuaranteeCancel() {
        val orderDetail = orderDetailLiveData.value ?: return
        OrderApi.requestGuaranteeCancel(httpNet, orderDetail.orderOID,object : MFRespListener<Any>(){
            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                // On failure the reason is shown as a toast and guaranteeCancelLiveData is left
                // unchanged; it is only ever set to true.
                LuxToast.showToast(reason)
            }

            override fun onSuccess(data: Any?) {
                guaranteeCancelLiveData.value = true
            }
        })
    }

    fun requestOperation() {
        val orderOID = orderDetailLiveData.value?.orderOID ?: return
        CommonOrderApi.requestOperation(httpNet, orderOID, object : MFRespListener<ArrayList<OperationEn>>() {
            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                operateListLiveData.value = null
            }

            override fun onSuccess(t: ArrayList<OperationEn>?) {
                operateListLiveData.value = t
                // Tracking runs after the LiveData is set, and it uses the order already held in
                // orderDetailLiveData.
                trackPageDisplay(t)
            }
        })
    }

    fun requestReserveTime(callback: MFRespListener<OrderReserveTimeEntity>?) {
        // Unlike most requests here, this does not return when no order has loaded; it sends a
        // null transaction OID.
        val transactionOID = orderDetailLiveData.value?.transactionOID
        CommonOrderApi.getOrderReserveTime(httpNet, transactionOID, callback)
    }
}
