/*
 * Handles an order operation from the order detail screen by asking the server whether the order
 * can be transferred directly, then either toasting the server's notification, confirming in a
 * non-cancelable dialog, or going straight to a transfer screen. The click view is disabled while
 * the request is in flight and re-enabled in both callbacks, so repeated taps cannot start
 * overlapping requests. checkThenExecute picks the branch from the response, and jump2Transfer
 * picks the route. An order that already carries a transfer order opens that transfer order's
 * detail. Any other order opens the transfer confirmation screen seeded with the order. The list
 * entry point does nothing.
 */
package com.weltavan.niumowang.initbus.operate.impl

import android.content.Context
import android.view.View
import com.chenenyu.router.Router
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.ktx.toFragmentActivity
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.route.info.TransferCreateOrderInitInfo
import com.weltavan.module.strata.operate.OperateImplCallback
import com.weltavan.module.strata.operate.OperateV2Case
import com.weltavan.module.view.dialog.LuxDialogUtil
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.order.common.data.api.OrderApi
import com.weltavan.niumowang.order.common.data.entity.OrderDirectTransferCheckEn
import com.weltavan.niumowang.order.helper.OrderTrackHelper

class OperateCode42Impl : OperateImplCallback() {

    override fun doOrderDetailClick(clickView: View?, operationEn: OperationEn, ovc: OperateV2Case, orderEn: OrderEn?) {
        doClickInner(clickView, orderEn, operationEn, ovc);
    }

    override fun doOrderListClick(clickView: View?, operationEn: OperationEn, ovc: OperateV2Case, orderEn: OrderEn?) {
    }

    private fun doClickInner(clickView: View?, orderEn: OrderEn?, operationEn: OperationEn?, ovc: OperateV2Case?) {
        val context = clickView?.context
        // Disabled before the request and set back in both onSuccess and onFailure; a null view
        // skips all three steps.
        clickView?.isClickable = false
        OrderApi.directTransferPopup(
            MFHttpNet(null),
            orderEn?.orderOID,
            object : MFRespListener<OrderDirectTransferCheckEn>() {
                override fun onSuccess(t: OrderDirectTransferCheckEn?) {
                    clickView?.isClickable = true
                    // The context was read from the view before the request, so the callback uses
                    // the context the click came from.
                    checkThenExecute(context, t) {
                        jump2Transfer(context, orderEn, ovc)
                    }
                }

                override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                    super.onFailure(statusCode, reason, error)
                    LuxToast.showToast(reason)
                    clickView?.isClickable = true
                }
            }
        )
    }

    internal fun checkThenExecute(
        context: Context?,
        checkEn: OrderDirectTransferCheckEn?,
        jumpCallback: (() -> Unit)?
    ) {

        // A null response ends here with no toast or dialog. A context that does not resolve to a
        // fragment activity also ends silently, because the dialog needs its fragment manager.
        if (checkEn == null) return
        val supportFragmentManager =
            context?.toFragmentActivity()?.supportFragmentManager ?: return
        // isCanTransfer is checked first, so a response with isCanTransfer false and isPopup true
        // only shows the toast.
        if (!checkEn.isCanTransfer) {
            LuxToast.showToast(checkEn.notification)
        } else if (checkEn.isPopup) {

            val alertDialogV2Fragment: MFV2DialogFragment = LuxDialogUtil.buildAlertDialog(
                checkEn.notification,
                null
            ) {
                jumpCallback?.invoke()
            }
            // Not cancelable, so the dialog cannot be dismissed by back or an outside tap; the
            // jump runs only from the lambda given to buildAlertDialog.
            alertDialogV2Fragment.isCancelable = false
            alertDialogV2Fragment.show(supportFragmentManager)
        } else {
            jumpCallback?.invoke()
        }
    }

    internal fun jump2Transfer(context: Context?, orderEn: OrderEn?, ovc: OperateV2Case?) {

        val transferOrder = orderEn?.transferOrderVO
        if (transferOrder != null) {
            //转账单
            val aId = transferOrder.id
            Router.build("transfer_order_detail")
                .with("transfer:orderOid", aId)
                .go(context)
        } else {

            val type = TransferCreateOrderInitInfo()
            Router.build("transfer_order_confirm")
                .with("transfer:preorder", orderEn)
                .with("transfer:type", type)
                .go(context)
        }
        // Tracking runs after either route, whichever branch was taken.
        OrderTrackHelper.trackClickOrderDetailTransferOrder(context, orderEn)
    }
}
