/*
 * Runs the refund request for an order that has gone past its processing time, from the order
 * detail screen. A styled confirmation dialog explains the refund terms. Confirming calls
 * CommonOrderApi.orderRefundOverdue behind a loading dialog. On success a second dialog reports
 * that the request was submitted, and its wording depends on operationEn.hasDoneOperation(). The
 * isRefundRequesting flag guards against a second request while one is pending. It is set when the
 * request is sent and cleared in both callbacks.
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
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.base.dialog.NMWLoadingDialog
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.app.widgets.MTLAlertDialog
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.helper.OrderTrackHelper

/**
 *因超时提交申请退款
 */
class OperateCode07Impl : OperateImplCallback() {
    /**
     * Clicks from the order list do nothing for this operation; only the detail screen reacts.
     */
    override fun doOrderListClick(clickView: View?, operationEn: OperationEn, ovc: OperateV2Case, orderEn: OrderEn?) {
    }

    /**
     * The dialog is built only when the clicked view has a context and an order is present.
     */
    override fun doOrderDetailClick(clickView: View?, operationEn: OperationEn, ovc: OperateV2Case, orderEn: OrderEn?) {
        val context = clickView?.context
        if (context != null && orderEn != null) {
            val builder = MTLAlertDialog.Builder(context)
            // Background, bold title and centred content are set before the text, and
            // showAlertRefundDialog repeats the same styling so both dialogs look alike.
            builder.setRootViewBackground(R.drawable.order_detail_refund_bg)
                    .isTitleBold(true)
                    .setContentTextCenter()
            builder.setTitle("确认要申请退款吗？")
                    .setTitleTextColor(res2Color(mf.common.res.R.color.color_323038))
            builder.setContentText("票品正在处理中，申请退款后48小时内不发货则自动退款哦")
                    .setContentTextColor(res2Color(mf.common.res.R.color.color_95949D))
            // Confirming starts the overdue refund request, closes the dialog, and then tracks a
            // confirm with true.
            builder.setPositiveButton("确认申请") { dialog ->
                requestExpireRefund(context, orderEn, operationEn)
                dialog.dismiss()
                OrderTrackHelper.trackOverdueRefundConfirmClick(context, orderEn.orderOID, true)
            }.setPositiveButtonTextColor(res2Color(mf.common.res.R.color.color_3385FF))
            // Cancelling records the same confirm event but with false.
            builder.setNegativeButton("我再想想") { dialog ->
                dialog.dismiss()
                OrderTrackHelper.trackOverdueRefundConfirmClick(context,orderEn.orderOID, false)
            }.setNegativeButtonTextColor(res2Color(mf.common.res.R.color.color_CFCFCF))
            builder.create().show()
            // The click itself is tracked right after the dialog appears, whatever the user
            // chooses.
            OrderTrackHelper.trackOverdueRefundClick(context, orderEn)
        }
    }

    /**
     * 因超时提交申请退款
     */
    private var isRefundRequesting: Boolean = false
    /**
     * Sends the overdue refund request only if no request is pending and the context is a
     * FragmentActivity, which the loading dialog needs; otherwise it returns without side effects.
     */
    private fun requestExpireRefund(context: Context, orderEn: OrderEn, operationEn: OperationEn) {
        if (isRefundRequesting) return
        if (context is FragmentActivity) {
            val nmwLoadingDialog = NMWLoadingDialog()
            nmwLoadingDialog.show(context.supportFragmentManager, "处理中")
            isRefundRequesting = true
            CommonOrderApi.orderRefundOverdue(MFHttpNet(null), orderEn.orderOID, object : MFRespListener<Any>() {
                override fun onSuccess(t: Any?) {
                    isRefundRequesting = false
                    nmwLoadingDialog.dismissDialog()
                    // The result dialog receives the operationEn captured at click time, so its
                    // message reflects the state when the user tapped, not any refreshed state.
                    showAlertRefundDialog(context, orderEn, operationEn)
                }

                override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                    super.onFailure(statusCode, reason, error)
                    nmwLoadingDialog.dismissDialog()
                    // Failure shows the reason passed to onFailure as a toast, and no result
                    // dialog appears.
                    LuxToast.showToast(reason)
                    isRefundRequesting = false
                }
            })
        }
    }

    /**
     * Shows the confirmation that the refund was submitted, with a single button.
     */
    private fun showAlertRefundDialog(context: Context, orderEn: OrderEn, operationEn: OperationEn) {
        val builder = MTLAlertDialog.Builder(context)
        builder.setRootViewBackground(R.drawable.order_detail_refund_bg)
                .isTitleBold(true)
                .setContentTextCenter()
        builder.setTitle("您的退款申请已提交")
                .setTitleTextColor(res2Color(mf.common.res.R.color.color_323038))
        // When the operation is already marked done, the text says a customer service agent will
        // follow up; otherwise it says the request will be handled soon.
        builder.setContentText(if (operationEn.hasDoneOperation()) "我们已经安排客服专员为您跟进处理。" else "我们会尽快处理您的退款请求")
                .setContentTextColor(res2Color(mf.common.res.R.color.color_95949D))
        builder.setPositiveButton("确定") { dialog ->
            dialog.dismiss()
            // This button records the same overdue-refund confirm event, with true, as the first
            // dialog's confirm button.
            OrderTrackHelper.trackOverdueRefundConfirmClick(context, orderEn.orderOID, true)
        }.setPositiveButtonTextColor(res2Color(mf.common.res.R.color.color_3385FF))
        builder.create().show()
    }
}
