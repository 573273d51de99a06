/*
 * Shows a location message as a tappable card with its description text. A tap opens the
 * show_venue_map route with a MapV2Info built from tipInfo.
 */
package com.weltavan.niumowang.im.third.tencent.init.custommsg.location

import android.view.View
import android.widget.TextView

import com.chenenyu.router.Router
import com.weltavan.module.route.info.MapV2Info
import com.weltavan.niumowang.im.R
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder
import mf.common.res.R as CommonR

class TLocationMessageHolder(itemView: View) : MessageContentHolder<TLocationMessage>(itemView) {

    override fun getVariableLayout(): Int = R.layout.im_tencent_custommsg_location

    override fun layoutVariableViews(msg: TLocationMessage?, position: Int) {
        // Captured at bind time, so the click handler uses this bind's message even after the
        // holder is recycled.
        val tipInfo = msg?.tipInfo
        val locationView = itemView.findViewById<View>(R.id.customMsgLocation)
        // 清除padding
        setMessageBubbleZeroPadding()
        // 设置透明的背景
        setMessageBubbleBackground(CommonR.drawable.common_shape_transparent)
        // If the container view is missing, no click handler is set but the text is still filled.
        locationView?.apply {
            this.setOnClickListener {
                // desc fills two argument slots, and longitude is passed before latitude. Every
                // value may be null when tipInfo is missing.
                val info = MapV2Info(
                    "地点信息",
                    tipInfo?.desc,
                    null,
                    true,
                    tipInfo?.desc,
                    null,
                    tipInfo?.longitude,
                    tipInfo?.latitude
                )
                Router.build("show_venue_map").with("map_v2_info", info).go(context)
            }
        }
        itemView.findViewById<TextView>(R.id.locationTips)?.apply {
            text = tipInfo?.desc
        }
    }
}
