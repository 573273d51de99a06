/*
 * Opens the comment detail screen for an order that has already been commented, from both the
 * order list and the detail screen. The route "app_react" is used, with the module URL and screen
 * name taken from MTLScreenTrackEnum.SHOW_COMMENT_DETAIL. Orders that are not commented, or clicks
 * without a context, do nothing.
 */
package com.weltavan.niumowang.initbus.operate.impl

import android.content.Context
import android.os.Bundle
import android.view.View

import com.chenenyu.router.Router
import com.weltavan.module.strata.operate.OperateImplCallback
import com.weltavan.module.strata.operate.OperateV2Case
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum

class OperateCode12Impl:OperateImplCallback(){
    override fun doOrderListClick(clickView: View?, operationEn: OperationEn, ovc: OperateV2Case, orderEn: OrderEn?) {
        doClickInner(clickView,orderEn,operationEn,ovc)
    }

    override fun doOrderDetailClick(clickView: View?, operationEn: OperationEn, ovc: OperateV2Case, orderEn: OrderEn?) {
        doClickInner(clickView,orderEn,operationEn,ovc)
    }

    /**
     * Shared by both click paths; operationEn and ovc are accepted but not read.
     */
    private fun doClickInner(clickView: View?,orderEn: OrderEn?,operationEn: OperationEn,ovc: OperateV2Case){
        // A null view means there is no context to navigate from, so the method returns.
        val context = clickView?.context ?: return
        if (orderEn!=null && orderEn.isCommented) {
            // The bundle carries the order id, the commenter flag set to true, and the screen name
            // for the target screen.
            val bundle = Bundle()
            bundle.putString("orderOID", orderEn.orderOID)
            bundle.putBoolean("isCommenter", true)
            val mtlste = MTLScreenTrackEnum.SHOW_COMMENT_DETAIL
            bundle.putString("screenName", mtlste.screenName)
            // The route gets the screen URL as "module" and the bundle as "properties", then
            // starts the screen from the clicked view's context.
            Router.build("app_react")
                .with("module", mtlste.screenUrl)
                .with("properties", bundle)
                .go(context)
        }
    }
}
