/*
 * Turns a click on an order operation button into a handler call. doOperateTypeClick checks the
 * order and the operation name, maps the name through typeName2Impl to a fresh OperateImplCallback
 * keyed on OperateV2Enum nameKey, and then picks the callback method by the button case, detail or
 * list. The object holds no state, so each click builds its own handler and nothing is shared
 * between clicks. Unknown names, and cases other than the two button cases, end with no handler
 * call.
 */
package com.weltavan.niumowang.initbus.operate

import android.view.View
import com.weltavan.module.strata.operate.OperateImplCallback
import com.weltavan.module.strata.operate.OperateV2Case
import com.weltavan.module.strata.operate.OperateV2Enum
import com.weltavan.module.utils.LLogUtils
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.initbus.operate.impl.OperateCode01Impl
import com.weltavan.niumowang.initbus.operate.impl.OperateCode07Impl
import com.weltavan.niumowang.initbus.operate.impl.OperateCode08Impl
import com.weltavan.niumowang.initbus.operate.impl.OperateCode12Impl
import com.weltavan.niumowang.initbus.operate.impl.OperateCode17Impl
import com.weltavan.niumowang.initbus.operate.impl.OperateCode18Impl
import com.weltavan.niumowang.initbus.operate.impl.OperateCode19Impl
import com.weltavan.niumowang.initbus.operate.impl.OperateCode20Impl
import com.weltavan.niumowang.initbus.operate.impl.OperateCode21Impl
import com.weltavan.niumowang.initbus.operate.impl.OperateCode33Impl
import com.weltavan.niumowang.initbus.operate.impl.OperateCode34Impl
import com.weltavan.niumowang.initbus.operate.impl.OperateCode35Impl
import com.weltavan.niumowang.initbus.operate.impl.OperateCode37Impl
import com.weltavan.niumowang.initbus.operate.impl.OperateCode38Impl
import com.weltavan.niumowang.initbus.operate.impl.OperateCode39Impl
import com.weltavan.niumowang.initbus.operate.impl.OperateCode40Impl
import com.weltavan.niumowang.initbus.operate.impl.OperateCode42Impl
import com.weltavan.niumowang.initbus.operate.impl.OperateCode43Impl
import com.weltavan.niumowang.initbus.operate.impl.OperateCode44Impl
import com.weltavan.niumowang.initbus.operate.impl.OperateCode45Impl
import com.weltavan.niumowang.initbus.operate.impl.OperateCode54Impl
import com.weltavan.niumowang.initbus.operate.impl.OperateCode55Impl
import com.weltavan.niumowang.initbus.operate.impl.OperateCode56Impl
import com.weltavan.niumowang.initbus.operate.impl.OperateCode58Impl
import com.weltavan.niumowang.initbus.operate.impl.OperateCode59Impl

/**
 * 订单操作提供
 */
object OperateImpl {
    /**
     * 订单操作类型点击实现提供
     */
    fun doOperateTypeClick(clickView: View?, orderEn: OrderEn?, operationEn: OperationEn?, ovc: OperateV2Case?) {
        // This is logged before any check, so even clicks that are dropped later leave a trace
        // with their code, name and case.
        LLogUtils.v("OperateImpl click: $ovc, operate: (${operationEn?.code}, ${operationEn?.name})")
        // A null order, or a null or empty operation name, ends the click quietly with no error
        // log.
        if (orderEn == null) return
        val operateName = operationEn?.name
        if (operateName.isNullOrEmpty()) return
        val operateImplCallback = typeName2Impl(operateName)
        // An unknown name is logged with a new Exception so the log carries the call stack, but
        // the method goes on, and the null-checked calls below then do nothing.
        if (operateImplCallback == null) {
            LLogUtils.e("OperateImpl: operation = (${operationEn?.code}, ${operationEn?.name}), case = $ovc not support", Exception())
        }
        //场景 和 implObj 缺一不可, 仅仅判断可能无法处理异常场景
        when (ovc) {
            // Both a handler and one of these two cases are needed: with REFUND's nameKey and
            // ORDER_LIST_BUTTON, OperateCode01Impl().doOrderListClick runs, while any other case,
            // including null, falls into the empty branch.
            OperateV2Case.ORDER_DETAIL_BUTTON -> operateImplCallback?.doOrderDetailClick(clickView, operationEn, ovc, orderEn)
            OperateV2Case.ORDER_LIST_BUTTON -> operateImplCallback?.doOrderListClick(clickView, operationEn, ovc, orderEn)
            else -> {
            }
        }
    }

    /**
     * Maps an operation's nameKey to a new handler instance on each call; the keys come from
     * OperateV2Enum, so a name that matches none of the 25 listed keys yields null.
     */
    private fun typeName2Impl(typeName: String): OperateImplCallback? {
        return when (typeName) {
            OperateV2Enum.REFUND.nameKey -> OperateCode01Impl()
            OperateV2Enum.OVERDUE_REFUND.nameKey -> OperateCode07Impl()
            OperateV2Enum.ORDER_REMIND.nameKey -> OperateCode08Impl()
            OperateV2Enum.COMMENT.nameKey -> OperateCode12Impl()
            OperateV2Enum.CONTACT_SELLER.nameKey -> OperateCode17Impl()
            OperateV2Enum.SHOW_VENUE_ADDRESS.nameKey -> OperateCode18Impl()
            OperateV2Enum.VENUE_SUPPORT.nameKey -> OperateCode19Impl()
            OperateV2Enum.COMPLAIN.nameKey -> OperateCode20Impl()
            OperateV2Enum.CONTACT_CUSTOMER_SERVICE.nameKey -> OperateCode21Impl()
            OperateV2Enum.CANCEL_ORDER.nameKey -> OperateCode33Impl()
            OperateV2Enum.NOW_PAYMENT.nameKey -> OperateCode34Impl()
            OperateV2Enum.COMPENSATING.nameKey -> OperateCode35Impl()
            OperateV2Enum.TICKET_CODE.nameKey -> OperateCode37Impl()
            OperateV2Enum.AUDIENCES_SUPPLEMENT.nameKey -> OperateCode38Impl()
            OperateV2Enum.ADDRESS_SUPPLEMENT.nameKey -> OperateCode39Impl()
            OperateV2Enum.ADDRESS_UPDATE.nameKey -> OperateCode40Impl()
            OperateV2Enum.USER_TRANSFER.nameKey -> OperateCode42Impl()
            OperateV2Enum.SHOW_ADDRESS.nameKey -> OperateCode43Impl()
            OperateV2Enum.VENUE_COMMENT.nameKey -> OperateCode44Impl()
            OperateV2Enum.AP_ORDER_APPLY.nameKey -> OperateCode45Impl()
            OperateV2Enum.EXPRESS.nameKey -> OperateCode54Impl()
            OperateV2Enum.DELETE_ORDER.nameKey -> OperateCode55Impl()
            OperateV2Enum.STOCK_TICKET_CODE.nameKey -> OperateCode56Impl()
            OperateV2Enum.AP_ORDER_VIEW.nameKey -> OperateCode58Impl()
            OperateV2Enum.VIEW_INVOICE.nameKey -> OperateCode59Impl()
            else -> null
        }
    }
}
