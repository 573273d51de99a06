/*
 * Handles the request to urge ticket delivery for an order. A click on the detail screen first
 * fetches descriptions for the order through OrderApi.orderRemindDesc, and the clicked view is
 * disabled until a response arrives. A non-empty result opens UrgeTicketsDialog. In that dialog,
 * the urge button sends CommonOrderApi.orderRemind and the customer-service button opens the
 * customer service screen. handleOrderRemind starts the same flow without a clicked view.
 */
package com.weltavan.niumowang.initbus.operate.impl

import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.weltavan.module.MFModuleManager
import com.weltavan.module.api.api.CommonOrderApi
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.strata.operate.OperateImplCallback
import com.weltavan.module.strata.operate.OperateV2Case
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.order.common.data.api.OrderApi
import com.weltavan.niumowang.order.entity.api.UrgeTicketsDescEn
import com.weltavan.niumowang.order.view.dialog.UrgeTicketsDialog

import java.util.ArrayList

/**
 * 提交催票请求
 */
class OperateCode08Impl : OperateImplCallback() {
    /**
     * Clicks from the order list do nothing for this operation; only the detail screen reacts.
     */
    override fun doOrderListClick(clickView: View?, operationEn: OperationEn, ovc: OperateV2Case, orderEn: OrderEn?) {
    }

    override fun doOrderDetailClick(clickView: View?, operationEn: OperationEn, ovc: OperateV2Case, orderEn: OrderEn?) {
        // If the operation is already marked done, the click is ignored and no request is made.
        if (operationEn.hasDoneOperation()) return
        val context = clickView?.context
        if (context != null && orderEn != null) {
            handleOrderRemindInner(context, clickView, orderEn.orderOID)
        }
    }

    /**
     * Takes a nullable context because handleOrderRemind may pass one, and returns before touching
     * the view or the network when it is null.
     */
    private fun handleOrderRemindInner(
        context: Context?,
        clickView: View?,
        orderId: String?,
    ) {
        if (context == null) return
        // Disabling the view blocks repeat taps while the descriptions load, and both callbacks
        // re-enable it. When clickView is null, as from handleOrderRemind, there is no such guard.
        clickView?.isClickable = false
        OrderApi.orderRemindDesc(MFHttpNet(null), orderId, object : MFRespListener<ArrayList<UrgeTicketsDescEn>>() {
            override fun onSuccess(list: ArrayList<UrgeTicketsDescEn>?) {
                clickView?.isClickable = true
                // A null or empty list is treated as a failure and shows a generic retry toast
                // instead of an empty dialog.
                if (list.isNullOrEmpty()) {
                    LuxToast.showToast("出了点小问题，请稍后再试")
                } else {
                    // The list is known to be non-null and non-empty here.
                    showUrgeTicketDialog(context, orderId, list)
                }
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                clickView?.isClickable = true
                LuxToast.showToast(reason)
            }
        })
    }

    private fun showUrgeTicketDialog(context: Context, orderId: String?, list: ArrayList<UrgeTicketsDescEn>) {
        // The dialog needs a FragmentManager, so for any other context the fetched descriptions
        // are dropped without a message.
        if (context is FragmentActivity) {
            val dialog: UrgeTicketsDialog = UrgeTicketsDialog.newInstance(list)
            dialog.setOnCustomerServiceClickListener {
                openOnlineService(context, orderId)
            }
            dialog.setOnUrgeTicketsClickListener {
                // Each tap on the urge button sends its own remind request. The dialog closes on
                // either outcome, with a success toast or the failure reason.
                CommonOrderApi.orderRemind(MFHttpNet(null), orderId, object : MFRespListener<Any>() {
                    override fun onSuccess(t: Any?) {
                        dialog.dismiss()
                        LuxToast.showToast("催票成功")
                    }

                    override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                        super.onFailure(statusCode, reason, error)
                        dialog.dismiss()
                        LuxToast.showToast(reason)
                    }
                })
            }
            dialog.show(context.supportFragmentManager, "UrgeTicketsDialog")
        }
    }

    private fun openOnlineService(context: Context, orderId: String?) {
        // The orderId parameter is not forwarded; the customer screen is launched with null as its
        // second argument.
        MFModuleManager.launchCustomer(context,null)
    }

    /**
     * Entry point for code in the same module. It skips the hasDoneOperation check and has no view
     * to disable during loading.
     */
    internal fun handleOrderRemind(context: Context?, orderId: String?) {
        handleOrderRemindInner(context, null, orderId)
    }
}
