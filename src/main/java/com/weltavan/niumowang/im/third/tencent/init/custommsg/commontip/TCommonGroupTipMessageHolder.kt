/*
 * Binds a group tip message into its own layout, showing only the tip text.
 */
package com.weltavan.niumowang.im.third.tencent.init.custommsg.commontip

import android.view.View
import android.widget.TextView
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.im.R
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder

class TCommonGroupTipMessageHolder(itemView: View) :
    MessageBaseHolder<TCommonGroupTipMessage>(itemView) {

    override fun getVariableLayout(): Int {
        return R.layout.im_tencent_custommsg_group_tip
    }

    override fun layoutViews(msg: TCommonGroupTipMessage?, position: Int) {
        // Hides the base holder's timestamp so only the tip line shows.
        chatTimeText?.visibleOrGone(false)
        val groupChatTipsText = itemView.findViewById<TextView>(R.id.groupChatTips)
        // A null message or payload leaves the tip text empty.
        groupChatTipsText?.text = msg?.tipInfo?.content
    }

}
