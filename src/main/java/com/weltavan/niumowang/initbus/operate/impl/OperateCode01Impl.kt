/*
 * Runs the refund request for an order from its detail screen. A click opens a confirmation
 * dialog. Confirming sends the refund request through CommonOrderApi.orderRefund while a loading
 * dialog is shown. The isRefundRequesting flag is set once the request is sent and cleared in both
 * callbacks, so further confirmations are ignored while a request is pending. OrderTrackHelper
 * records the initial click, the cancel and the confirm.
 */
package com.weltavan.niumowang.initbus.operate.impl

import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.weltavan.module.api.api.CommonOrderApi
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.strata.operate.OperateImplCallback
import com.weltavan.module.strata.operate.OperateV2Case
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.base.dialog.NMWLoadingDialog
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.app.widgets.MTLAlertDialog
import com.weltavan.niumowang.order.helper.OrderTrackHelper

/**
 * 申请退款
 */
class OperateCode01Impl : OperateImplCallback() {
    /**
     * Clicks from the order list do nothing for this operation; only the detail screen reacts.
     */
    override fun doOrderListClick(clickView: View?, operationEn: OperationEn, ovc: OperateV2Case, orderEn: OrderEn?) {
    }

    override fun doOrderDetailClick(clickView: View?, operationEn: OperationEn, ovc: OperateV2Case, orderEn: OrderEn?) {
        val context = clickView?.context
        // Nothing happens unless the clicked view has a context and an order is given.
        if (context != null && orderEn != null) {
            val builder = MTLAlertDialog.Builder(context)
            builder.setTitle("确认要申请退款么？")
            // The refund request is started before this confirmation dialog is dismissed.
            builder.setPositiveButton("确认申请") { dialog ->
                requestRefund(clickView, context, orderEn)
                dialog.dismiss()
            }
            builder.setNegativeButton("我再想想") { dialog ->
                dialog.dismiss()
                OrderTrackHelper.trackThinkRefundOrder(context, orderEn)
            }
            builder.create().show()
            // This tracking call runs as soon as the dialog is shown, before the user picks either
            // button.
            OrderTrackHelper.trackClickOrderDetailRefundOrder(context, orderEn)
        }
    }

    /**
     * Blocks overlapping requests: it is true from the moment the request is sent until its
     * success or failure callback runs.
     */
    private var isRefundRequesting: Boolean = false
    private fun requestRefund(clickView: View?, context: Context, orderEn: OrderEn) {
        if (isRefundRequesting) return
        // The loading dialog needs a FragmentManager, so for any other context no request is sent
        // and the flag stays false.
        if (context is FragmentActivity) {
            val nmwLoadingDialog = NMWLoadingDialog()
            nmwLoadingDialog.show(context.supportFragmentManager, "处理中")
            isRefundRequesting = true
            CommonOrderApi.orderRefund(MFHttpNet(null), orderEn.orderOID, object : MFRespListener<Any>() {
                override fun onSuccess(t: Any?) {
                    nmwLoadingDialog.dismissDialog()
                    isRefundRequesting = false
                }

                override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                    super.onFailure(statusCode, reason, error)
                    nmwLoadingDialog.dismissDialog()
                    // Only a failure shows a message, which is the reason passed to onFailure;
                    // success just closes the loading dialog.
                    LuxToast.showToast(reason)
                    isRefundRequesting = false
                }
            })
            // The confirm event is tracked as soon as the request is dispatched, without waiting
            // for the response.
            OrderTrackHelper.trackConfirmRefundOrder(context, orderEn)
        }
    }

}
