/*
 * Draws an order-status card in a chat row: each bind finds the card view, tints its shadow, binds
 * title, subtitle and action text from the message's content, and makes the action text open the
 * route carried in the message.
 */
package com.weltavan.niumowang.im.third.tencent.init.custommsg.orderstatus

import android.os.Build
import android.view.View
import com.chenenyu.router.Router
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.im.R
import com.weltavan.niumowang.im.databinding.ImTencentCustommsgOrderStatusBinding
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder

/**
 * description : 订单状态 holder
 */
class TOrderStatusMessageHolder(itemView: View) :
    MessageBaseHolder<TOrderStatusMessage>(itemView) {

    private var binding: ImTencentCustommsgOrderStatusBinding? = null
    override fun getVariableLayout(): Int {
        return R.layout.im_tencent_custommsg_order_status
    }


    override fun layoutViews(msg: TOrderStatusMessage?, position: Int) {
        super.layoutViews(msg, position)

        // Rows lacking the card view return before binding, so no text or listener is set.
        val customMsgOrderStatus = itemView.findViewById<View>(R.id.customMsgOrderStatus) ?: return
        // Shadow colour setters need Android P or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            customMsgOrderStatus.outlineAmbientShadowColor=mf.common.res.R.color.color_BBBBBB.res2Color()
            customMsgOrderStatus.outlineSpotShadowColor=mf.common.res.R.color.color_BBBBBB.res2Color()
        }
        binding = ImTencentCustommsgOrderStatusBinding.bind(customMsgOrderStatus)

        //数据设置
        val content = msg?.orderStatusInfo?.content;
        binding?.tvTitle?.text = content?.title
        binding?.tvDesc?.text = content?.subTitle
        binding?.tvCustomer?.text = content?.actText
        // Content is captured at bind time, so the click uses this message's route.
        binding?.tvCustomer?.setOnClickListener {
            val routerPath = content?.mtlRouter
            LLogUtils.v("TOrderStatusMessageHolder mtlRouter = " + routerPath)
            // A null or empty route does nothing beyond the log line above.
            if (routerPath.isNullOrEmpty()) return@setOnClickListener
            Router.build(routerPath).with("backToList", false).go(customMsgOrderStatus.context)
        }
    }

}
