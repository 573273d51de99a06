/*
 * Starts a refund from either the order list or the order detail, but first checks that the app
 * may post notifications. Without that permission it shows a non-cancelable dialog: the positive
 * button opens the system notification settings and the negative button only dismisses. The refund
 * is not started on that path, so the user has to tap again after enabling notifications. With the
 * permission granted, it goes to the refund page through MF2ReactUtil.
 */
package com.weltavan.niumowang.initbus.operate.impl

import android.view.View
import com.weltavan.module.permission.MFPermission
import com.weltavan.module.route.react.MF2ReactUtil
import com.weltavan.module.strata.operate.OperateImplCallback
import com.weltavan.module.strata.operate.OperateV2Case
import com.weltavan.module.utils.compat.SystemIntentCompatUtil
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.app.widgets.MTLAlertDialog

class OperateCode45Impl : OperateImplCallback() {

    override fun doOrderListClick(clickView: View?, operationEn: OperationEn, ovc: OperateV2Case, orderEn: OrderEn?) {
        doClickInner(clickView, orderEn, operationEn, ovc);
    }

    override fun doOrderDetailClick(clickView: View?, operationEn: OperationEn, ovc: OperateV2Case, orderEn: OrderEn?) {
        doClickInner(clickView, orderEn, operationEn, ovc);
    }

    /**
     * 只判断通知权限
     */
    private fun doClickInner(clickView: View?, orderEn: OrderEn?, operationEn: OperationEn?, ovc: OperateV2Case?) {
        val context = clickView?.context ?: return
        // Both the order and the operation must be present; if either is missing the method ends
        // silently, with no dialog.
        if (orderEn == null || operationEn == null) return
        orderEn.orderItemEn
        //判断通知权限
        if (!MFPermission.canNotification(context)) {
            val builder = MTLAlertDialog.Builder(context)
            builder.setTitle("请开启App通知功能，方便及时进行退款沟")
                    .setPositiveButton("去开启") { v ->
                        SystemIntentCompatUtil.openNotification(context);
                    }
                    .setNegativeButton("不退了") { dialog -> dialog.dismiss() }
                    .create().apply {
                    setCancelable(false)
                }
                    .show()
        } else {
            MF2ReactUtil.toOrderRefund(context, orderEn, true,true)
        }
    }

}
