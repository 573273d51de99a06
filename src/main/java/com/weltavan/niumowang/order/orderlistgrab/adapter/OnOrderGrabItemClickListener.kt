/*
 * Callbacks the grab order adapter uses to report taps on a row or on one of its operation
 * buttons.
 */
package com.weltavan.niumowang.order.orderlistgrab.adapter

import android.view.View
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.order.common.data.entity.GrabAgentOrderEn

interface OnOrderGrabItemClickListener {
    fun onItemClicked(orderEn: GrabAgentOrderEn?, position: Int)

    fun onOperateClicked(clickView: View?, orderEn: GrabAgentOrderEn?, operationEn: OperationEn?)
}
