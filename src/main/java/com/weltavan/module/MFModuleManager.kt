/*
 * Forwards order-operation checks, operation clicks, payment dialogs and customer-service launches
 * to one IModuleStrataListener registered through initStrataListener. With no listener set, these
 * calls are dropped and isOperateValid reports false. It also keeps the last push device token
 * reported to it.
 */
package com.weltavan.module

import android.content.Context
import android.view.View

import com.weltavan.module.route.info.PayRequestEn
import com.weltavan.module.strata.IModuleStrataListener
import com.weltavan.module.strata.operate.OperateV2Case
import com.weltavan.module.third.m7.CustomerInfo
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.api.OrderEn

object MFModuleManager {

    private var moduleStrataListener: IModuleStrataListener? = null

    /**
     * Replaces any earlier listener, and null disables all the forwarding methods below.
     */
    fun initStrataListener(listener: IModuleStrataListener?) {
        moduleStrataListener = listener
    }

    fun isOperateValid(operationEn: OperationEn?, ovc: OperateV2Case?): Boolean {
        moduleStrataListener ?: return false
        return moduleStrataListener?.isOperateValid(operationEn, ovc) ?: false
    }

    fun doOperateTypeClick(
        clickView: View?,
        orderEn: OrderEn?,
        operationEn: OperationEn?,
        ovc: OperateV2Case?
    ) {
        moduleStrataListener ?: return
        moduleStrataListener?.doOperateTypeClick(clickView, orderEn, operationEn, ovc)
    }

    fun showPaymentDialog(context: Context?, paymentRequestEn: PayRequestEn?) {
        moduleStrataListener ?: return
        moduleStrataListener?.showPaymentDialog(context, paymentRequestEn)
    }

    fun launchCustomer(context: Context?, customerInfo: CustomerInfo?) {
        moduleStrataListener ?: return
        moduleStrataListener?.launchCustomer(context, customerInfo)
    }

    /**
     * The device token the Getui push service last reported; null until it reports one.
     */
    var getuiDeviceToken: String? = null
        private set

    /**
     * This is the only writer of getuiDeviceToken because its setter is private, and each call
     * overwrites the previous value, so a null token clears it.
     */
    fun onReceiveGetuiDeviceToken(context: Context?, token: String?) {
        getuiDeviceToken = token
    }
}
