/*
 * Implements the strata listener by handing each call to an app-side helper: operation checks go
 * to OperateSupportImpl, operation clicks to OperateImpl, payment to PaymentDialog and customer
 * service to OpenCustomerHelper. It keeps no state of its own, so each call stands alone.
 */
package com.weltavan.niumowang.initbus

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.weltavan.module.route.info.PayRequestEn
import com.weltavan.module.strata.IModuleStrataListener
import com.weltavan.module.strata.operate.OperateV2Case
import com.weltavan.module.third.m7.CustomerInfo
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.initbus.operate.OperateImpl
import com.weltavan.niumowang.initbus.operate.OperateSupportImpl
import com.weltavan.niumowang.order.orderpay.PaymentDialog
import com.m7.imkfsdk.weltavan.OpenCustomerHelper

/**
 * ModuleStrata 接口实现提供
 */
class ModuleStrataImpl : IModuleStrataListener {
    override fun isOperateValid(operationEn: OperationEn?, ovc: OperateV2Case?): Boolean {
        return OperateSupportImpl.isOperateValid(operationEn, ovc)
    }

    override fun doOperateTypeClick(clickView: View?, orderEn: OrderEn?, operationEn: OperationEn?, ovc: OperateV2Case?) {
        OperateImpl.doOperateTypeClick(clickView, orderEn, operationEn, ovc)
    }

    override fun showPaymentDialog(context: Context?, paymentRequestEn: PayRequestEn?) {
        // PaymentDialog needs the activity's supportFragmentManager, so a null context or any
        // context that is not a FragmentActivity (an application context, for example) makes the
        // call return without showing anything.
        if (context !is FragmentActivity) return
        PaymentDialog().showPayment(context.supportFragmentManager, paymentRequestEn)
    }

    override fun launchCustomer(context: Context?, customerInfo: CustomerInfo?) {
        OpenCustomerHelper.openCustomer(context, customerInfo)
    }
}
