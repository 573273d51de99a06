/*
 * Handles an order-cancel operation from both the order list and the order detail screen, each
 * time asking the user to confirm in a dialog before calling CommonOrderApi.orderCancel. The list
 * path builds an MTLAlertDialog and, on success, posts OrderListRefreshEvent(true) so the list can
 * reload. The detail path uses an AlertDialog, closes it and hands the request to cancelOrder,
 * which on success shows a toast and posts OrderStatusChangeMessage. Both paths log a cancel track
 * event only once the user confirms, and both toast the server's reason on failure.
 */
package com.weltavan.niumowang.initbus.operate.impl

import android.content.Context
import android.content.DialogInterface
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.weltavan.module.api.api.CommonOrderApi
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.strata.operate.OperateImplCallback
import com.weltavan.module.strata.operate.OperateV2Case
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.app.event.OrderStatusChangeMessage
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.app.widgets.MTLAlertDialog
import com.weltavan.niumowang.order.helper.OrderTrackHelper
import com.weltavan.niumowang.order.orderlist.event.OrderListRefreshEvent

import org.greenrobot.eventbus.EventBus

class OperateCode33Impl : OperateImplCallback() {
    override fun doOrderListClick(
        clickView: View?,
        operationEn: OperationEn,
        ovc: OperateV2Case,
        orderEn: OrderEn?
    ) {
        // Without a view there is no Context to build the dialog with, so the click is ignored.
        val context: Context = clickView?.context ?: return
        handleListAction(context, orderEn)
    }

    override fun doOrderDetailClick(
        clickView: View?,
        operationEn: OperationEn,
        ovc: OperateV2Case,
        orderEn: OrderEn?
    ) {
        handleDetailAction(clickView, orderEn, operationEn)
    }

    private fun handleListAction(context: Context, orderEn: OrderEn?) {
        MTLAlertDialog.Builder(context)
            .setTitle("确认要取消订单么？")
            .setNegativeButton("我再想想", null)
            .setPositiveButton(
                "确认取消"
            ) {
                //用户点击取消动作
                OrderTrackHelper.trackCancelOrder(
                    context,
                    orderEn,
                    MTLScreenTrackEnum.ORDER_LIST.screenUrl,
                    false
                )
                // The track call above runs first, so the cancel is logged whether or not the
                // server accepts it.
                CommonOrderApi.orderCancel(MFHttpNet(null), orderEn?.orderOID,
                    object : MFRespListener<OrderEn>() {
                    override fun onSuccess(t: OrderEn?) {
                        // On success only the refresh event is posted here; no toast is shown,
                        // unlike the detail path's cancelOrder.
                        EventBus.getDefault().post(OrderListRefreshEvent(true))
                    }

                    override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                        super.onFailure(statusCode, reason, error)
                        // super.onFailure runs first so the base listener's handling is kept, then
                        // the reason string is shown as a toast.
                        LuxToast.showToast(reason)
                    }
                })
            }
            .create()
            .show()
    }


    private fun handleDetailAction(clickView: View?, orderEn: OrderEn?, operationEn: OperationEn?) {
        val context: Context = clickView?.context ?: return
        // Unlike the list path, the detail path needs both the order and the operation before
        // showing anything, although operationEn is not otherwise used here.
        if (orderEn == null || operationEn == null) return
        val dialog = AlertDialog.Builder(
            context
        )
            .setTitle("是否取消订单")
            .setNegativeButton("我再想想", null)
            .setPositiveButton(
                "确定"
            ) { dialog: DialogInterface, which: Int ->
                //用户点击取消动作
                OrderTrackHelper.trackCancelOrder(
                    context,
                    orderEn,
                    MTLScreenTrackEnum.ORDER_DETAIL.screenUrl,
                    true
                )
                // The dialog is closed before the network request starts, so the result arrives
                // after the dialog is gone.
                dialog.dismiss()
                cancelOrder(orderEn)
            }
            .create()
        dialog.show()
        // This click is tracked as soon as the dialog is shown, whether the user later confirms or
        // backs out, while the cancel event above is tracked only on confirmation.
        OrderTrackHelper.trackClickOrderDetailCancelOrder(context, orderEn)
    }


    /**
     * Takes a non-null order, which handleDetailAction ensures through its early return.
     */
    private fun cancelOrder(orderEn: OrderEn){
        CommonOrderApi.orderCancel(MFHttpNet(null), orderEn.orderOID,
            object : MFRespListener<OrderEn>() {
                override fun onSuccess(t: OrderEn?) {
                    LuxToast.showToast("取消成功")
                    // The message is built with no arguments, so it carries none of the order data
                    // returned in t.
                    EventBus.getDefault().post(OrderStatusChangeMessage())
                }

                override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                    super.onFailure(statusCode, reason, error)
                    LuxToast.showToast(reason)
                }
            })
    }

}
