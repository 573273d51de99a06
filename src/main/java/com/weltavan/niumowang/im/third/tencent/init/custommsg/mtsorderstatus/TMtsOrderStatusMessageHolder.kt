/*
 * Renders an order-status message row as one line of text, joining the parsed tips and message,
 * and always hides the row's time label.
 */
package com.weltavan.niumowang.im.third.tencent.init.custommsg.mtsorderstatus

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.im.R
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder

class TMtsOrderStatusMessageHolder(itemView: View) : MessageBaseHolder<TMtsOrderStatusMessage>(itemView) {
    override fun getVariableLayout(): Int {
        return R.layout.im_tencent_custommsg_mts_order_status
    }

    @SuppressLint("SetTextI18n")
    override fun layoutViews(msg: TMtsOrderStatusMessage, position: Int) {
        // The time label is hidden for every order-status row, but only when the base holder
        // provides that view.
        chatTimeText?.let {
            it.visibleOrGone(false)
        }
        val customerInfo = msg.customerInfo
        val content = customerInfo?.content
        val statusTipsView = itemView.findViewById<TextView>(R.id.statusTips)
        // For example, tips "Shipped" and message "On the way" give "Shipped：On the way". Null or
        // empty tips give just the message, and a null message adds nothing.
        val tips = if (!content?.tips.isNullOrEmpty()) "${content?.tips}：" else ""
        statusTipsView?.text = "${tips}${content?.message ?: ""}"
    }
}
