/*
 * Deletes an order from the list after confirmation. A dialog asks the user first, and only its
 * positive button records a tracking event and calls the hide-order API. On success an
 * OrderListRefreshEvent is posted on the default EventBus so that list subscribers reload. On
 * failure the server's reason is shown as a toast. The detail entry point does nothing.
 */
package com.weltavan.niumowang.initbus.operate.impl

import android.view.View
import com.weltavan.module.api.api.CommonOrderApi
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.strata.operate.OperateImplCallback
import com.weltavan.module.strata.operate.OperateV2Case
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.app.widgets.MTLAlertDialog
import com.weltavan.niumowang.order.helper.OrderTrackHelper
import com.weltavan.niumowang.order.orderlist.event.OrderListRefreshEvent
import org.greenrobot.eventbus.EventBus

class OperateCode55Impl : OperateImplCallback() {

    override fun doOrderListClick(clickView: View?, operationEn: OperationEn, ovc: OperateV2Case, orderEn: OrderEn?) {
        val context = clickView?.context ?: return
        val alertDialog = MTLAlertDialog.Builder(context)
                .setTitle("确认要删除订单么？")
                .setContentText("删除后，订单不可恢复")
                .setContentTextCenter()
                .setNegativeButton("我再想想", null)
                .setPositiveButton("确认删除") {
                    //track
                    OrderTrackHelper.trackClickOrderDeleteOrder(context, orderEn)
                    // The order is hidden on the server by its OID. This code does not remove the
                    // list item itself; the item changes only through the refresh event posted on
                    // success.
                    CommonOrderApi.orderHidden(MFHttpNet(null), orderEn?.orderOID, object : MFRespListener<Any>() {
                        override fun onSuccess(t: Any?) {
                            // The true flag is passed to the event's constructor unchanged. What
                            // it means is decided by whoever handles OrderListRefreshEvent.
                            EventBus.getDefault().post(OrderListRefreshEvent(true))
                        }

                        override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                            LuxToast.showToast(reason)
                        }
                    })
                }.create()
        alertDialog.show()
    }

    override fun doOrderDetailClick(clickView: View?, operationEn: OperationEn, ovc: OperateV2Case, orderEn: OrderEn?) {

    }
}
