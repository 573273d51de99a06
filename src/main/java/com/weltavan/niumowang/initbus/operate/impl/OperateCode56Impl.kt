/*
 * Looks up an order's fulfillment detail and then opens either an SMS-code verification page or a
 * React-hosted electronic voucher page. List clicks, detail clicks and the view-less
 * handleStockTicketCode entry all pass an order id and an operation code into doClickInner. When a
 * view is given, it is disabled for the length of the request and enabled again on both success
 * and failure.
 */
package com.weltavan.niumowang.initbus.operate.impl

import android.content.Context
import android.os.Bundle
import android.view.View
import com.chenenyu.router.Router
import com.weltavan.module.api.api.CommonOrderApi
import com.weltavan.module.api.entity.OrderFulfillmentV4En
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.strata.operate.OperateImplCallback
import com.weltavan.module.strata.operate.OperateV2Case
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.api.OrderEn

/**
 * 电子入场凭证入口
 */
class OperateCode56Impl : OperateImplCallback() {
    override fun doOrderListClick(
        clickView: View?,
        operationEn: OperationEn,
        ovc: OperateV2Case,
        orderEn: OrderEn?
    ) {
        // The operation's name is used as the operation code, and a null order gives a null order
        // id, which is passed on unchanged.
        doClickInner(clickView?.context, clickView, orderEn?.orderOID, operationEn.name)
    }

    override fun doOrderDetailClick(
        clickView: View?,
        operationEn: OperationEn,
        ovc: OperateV2Case,
        orderEn: OrderEn?
    ) {
        doClickInner(clickView?.context, clickView, orderEn?.orderOID, operationEn.name)
    }

    /**
     * No view is involved here, so nothing is disabled, and the caller must supply the context
     * used for navigation.
     */
    fun handleStockTicketCode(context: Context?, orderId: String?, orderOperateCode: String?) {
        doClickInner(context, null, orderId, orderOperateCode)
    }

    /**
     * 查询履约详情：需要短信验证码时进入验证页，否则打开电子凭证页
     */
    private fun doClickInner(context: Context?, clickView: View?, orderId: String?, orderOperateCode: String?) {
        // Blocks repeat taps from starting overlapping requests until a response arrives.
        clickView?.isClickable = false
        CommonOrderApi.getFulfillmentDetailByIdV4(MFHttpNet(null), orderId, orderOperateCode, object : MFRespListener<OrderFulfillmentV4En>() {
            override fun onSuccess(t: OrderFulfillmentV4En?) {
                clickView?.isClickable = true
                // Verification is chosen only when needMsgCode is true and msgCode is non-empty.
                // For example, needMsgCode true with msgCode "" opens the voucher page, and so
                // does a null response.
                if (t?.needMsgCode == true && t.msgCode.isNullOrEmpty().not()) {
                    Router.build("e_ticket_verify_v3")
                        .with("orderId", orderId)
                        .with("orderOperateCode", orderOperateCode)
                        .with("messageCode", t.msgCode)
                        .go(context)
                } else {
                    val bundle = Bundle()
                    bundle.putString("orderId", orderId)
                    // The operation code goes under the key orderOperationCode here, a different
                    // key from the verification route's orderOperateCode.
                    bundle.putString("orderOperationCode", orderOperateCode)
                    Router.build("app_react").with("module", "order_fulfill_et_voucher_v4")
                        .with("properties", bundle).go(context)
                }
            }

            // On failure there is no navigation: the reason is shown as a toast and the view is
            // enabled again.
            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                LuxToast.showToast(reason)
                clickView?.isClickable = true
            }
        })
    }
}
