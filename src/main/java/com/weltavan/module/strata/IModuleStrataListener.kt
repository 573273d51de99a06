/*
 * Declares what a host supplies for order operation buttons: deciding whether an operation applies
 * in a given screen case, handling its click, opening customer service and showing a payment
 * dialog; every parameter is nullable.
 */
package com.weltavan.module.strata

import android.content.Context
import android.view.View
import com.weltavan.module.route.info.PayRequestEn
import com.weltavan.module.strata.operate.OperateV2Case
import com.weltavan.module.third.m7.CustomerInfo
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.api.OrderEn

interface IModuleStrataListener {

    fun isOperateValid(operate: OperationEn?, operateCase: OperateV2Case?): Boolean

    fun doOperateTypeClick(clickView: View?, order: OrderEn?, operate: OperationEn?, operateCase: OperateV2Case?)

    fun launchCustomer(context: Context?, customerInfo: CustomerInfo?)

    fun showPaymentDialog(context: Context?, paymentRequestEn: PayRequestEn?)

}
