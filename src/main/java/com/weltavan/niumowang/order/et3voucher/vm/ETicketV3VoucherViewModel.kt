/*
 * Keeps the e-ticket voucher screen's fulfillment detail and customer-service entry in LiveData.
 * One request manager serves both network calls, and onCleared cancels any calls still pending.
 * Each request posts either its result or null, so observers only have to handle a value or its
 * absence. allImageList reads whatever detail is currently held. The two list helpers need no
 * state: they turn a ticket list into adapter items and into a pager height.
 */
package com.weltavan.niumowang.order.et3voucher.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltavan.module.api.entity.OrderFulfillmentDetailEn
import com.weltavan.module.api.entity.OrderFulfillmentDetailTicketEn
import com.weltavan.module.api.entity.OrderFulfillmentV3En
import com.weltavan.niumowang.app.entity.api.CustomerService
import com.weltavan.niumowang.order.et3voucher.adapter.VoucherItem

import com.weltavan.module.api.api.CommonBuyerApi
import com.weltavan.module.api.api.CommonOrderApi
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener

class ETicketV3VoucherViewModel : ViewModel() {

    /**
     * Both requests share this one instance, so the single cancelAll in onCleared stops every call
     * still in flight.
     */
    private val requestManager: MFHttpNet = MFHttpNet(null)

    val detailLiveData = MutableLiveData<OrderFulfillmentDetailEn?>()
    val imGroupIdLiveData = MutableLiveData<CustomerService?>()

    /**
     * Returns null until a detail has been posted, and again after a failed request, so callers
     * must handle its absence.
     */
    val allImageList: ArrayList<String>?
        get() {
            val detailEn = detailLiveData.value ?: return null
            return detailEn.getAllImageList()
        }

    override fun onCleared() {
        super.onCleared()
        requestManager.cancelAll()
    }

    fun requestFulfillmentDetailById(orderId: String?, orderOperateCode: String?) {
        CommonOrderApi.getFulfillmentDetailById(requestManager, orderId, orderOperateCode, object :
            MFRespListener<OrderFulfillmentV3En?>() {
            override fun onFailure(errorCode: Int, errorMsg: String?, error: Throwable?) {
                super.onFailure(errorCode, errorMsg, error)
                // Posting null on failure gives observers the same value as an empty response, so
                // they treat null as "no detail".
                detailLiveData.value = null
            }

            override fun onSuccess(entity: OrderFulfillmentV3En?) {
                // Only the fulfillmentVO3 part of the response is kept, and a null entity also
                // posts null.
                detailLiveData.value = entity?.fulfillmentVO3
            }
        })
    }

    fun requestImModel(orderId: String?) {
        CommonBuyerApi.imCustomerService(requestManager, orderId, object :
            MFRespListener<CustomerService>() {
            override fun onFailure(errorCode: Int, errorMsg: String?, error: Throwable?) {
                super.onFailure(errorCode, errorMsg, error)
                imGroupIdLiveData.value = null
            }

            override fun onSuccess(entity: CustomerService?) {
                // A non-null entity whose isImModel flag is false is treated like a failure and
                // posts null.
                if (entity != null && entity.isImModel) {
                    imGroupIdLiveData.value = entity
                } else {
                    imGroupIdLiveData.value = null
                }
            }
        })
    }


    //根据凭证内容类型转换为列表项
    fun voucherList2ItemInfoList(voucherTicketList: List<OrderFulfillmentDetailTicketEn>?): List<VoucherItem> {
        val infoList: MutableList<VoucherItem> = ArrayList()
        if (voucherTicketList == null || voucherTicketList.isEmpty()) {
            return infoList
        }
        for (ticket in voucherTicketList) {
            var voucherItem: VoucherItem? = null
            // Content types map to view types: DYNAMIC_LINK, TEXT and URL give 0, IMAGE gives 1,
            // and either QR code type gives 2. Any other type creates no item, so that ticket is
            // dropped and the result can be shorter than the input.
            when (ticket.ticketVoucherContentType) {
                "DYNAMIC_LINK", "TEXT", "URL" -> {
                    voucherItem = VoucherItem(0)
                }
                "STATIC_QRCODE", "DYNAMIC_QRCODE" -> {
                    voucherItem = VoucherItem(2)
                }
                "IMAGE" -> {
                    voucherItem = VoucherItem(1)
                }
            }
            // For skipped types the ?. makes this assignment do nothing, and the null check below
            // then skips the add.
            voucherItem?.detailTicketEn = ticket
            if (voucherItem == null) continue
            infoList.add(voucherItem)
        }
        return infoList
    }

    //根据voucherList确定pagerHeight
    fun voucherList2VpHeight(voucherTicketList: List<OrderFulfillmentDetailTicketEn>?): Int {
        // The height is 179 for null or empty input.
        if (voucherTicketList == null || voucherTicketList.isEmpty()) {
            return 179
        }
        var height = 179
        for (ticket in voucherTicketList) {
            // The tallest ticket decides the height. For example, [TEXT, IMAGE] gives max(179,
            // 179, 288) = 288, while any QR code ticket raises it to 323. Unknown types count as
            // 179.
            val tmpHeight = when (ticket.ticketVoucherContentType) {
                "DYNAMIC_QRCODE", "STATIC_QRCODE" -> 323
                "IMAGE" -> 288
                else -> 179

            }
            height = maxOf(height, tmpHeight)

        }
        return height
    }

}
