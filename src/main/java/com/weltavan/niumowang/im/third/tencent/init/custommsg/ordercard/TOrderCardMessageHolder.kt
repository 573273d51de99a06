/*
 * Draws an order card in a chat row: each bind finds the card view, rebinds the view binding to
 * it, fills its fields from the message's orderInfo and makes a click open that order's detail
 * page.
 */
package com.weltavan.niumowang.im.third.tencent.init.custommsg.ordercard

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import com.weltavan.module.third.react.OrderDetailIntent
import com.weltavan.module.utils.TimeMillisUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.im.R
import com.weltavan.niumowang.im.databinding.ImTencentCustommsgOrderCardBinding
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder

/**
 * description : 订单卡片holder
 */
class TOrderCardMessageHolder(itemView: View) : MessageBaseHolder<TOrderCardMessage>(itemView) {
    private var binding: ImTencentCustommsgOrderCardBinding? = null
    override fun getVariableLayout(): Int {
        return R.layout.im_tencent_custommsg_order_card
    }

    @SuppressLint("SetTextI18n")
    override fun layoutViews(msg: TOrderCardMessage?, position: Int) {
        super.layoutViews(msg, position)


        // Rows without the card view stop here, before any binding or click listener is set.
        val customMsgOrderCard = itemView.findViewById<View>(R.id.customMsgOrderCard) ?: return
        binding = ImTencentCustommsgOrderCardBinding.bind(customMsgOrderCard)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Shadow colour setters exist only from Android P, hence the version check.
            customMsgOrderCard.outlineAmbientShadowColor=mf.common.res.R.color.color_BBBBBB.res2Color()
            customMsgOrderCard.outlineSpotShadowColor=mf.common.res.R.color.color_BBBBBB.res2Color()
        }
        //数据设置
        val orderInfo = msg?.orderInfo;
        binding?.msgOrderImg?.load(orderInfo?.posterUrl)
        binding?.msgOrderStatus?.text=orderInfo?.orderStatusDisplayName
        // City is shown in brackets only when non-empty, e.g. city 上海 and show X give [上海]X.
        binding?.msgShowName?.text="${if (!orderInfo?.cityName.isNullOrEmpty()) "[${orderInfo?.cityName}]" else ""}${orderInfo?.showName}"
        binding?.msgPrice?.text = if (orderInfo?.total == null) "" else "￥${orderInfo.total}"
        binding?.msgCount?.text=orderInfo?.qty?.let { "共${it}张" } ?: ""
        binding?.msgOrderTime?.text = "下单时间：" + TimeMillisUtils.timeMillisToMinute(orderInfo?.createTime)
        binding?.msgOrderNumber?.text="订单编号："+orderInfo?.orderNumber
        // Set on every bind, so the click opens the order shown now rather than one from a
        // recycled row.
        customMsgOrderCard.setOnClickListener {
            OrderDetailIntent.launchOrderDetail(customMsgOrderCard.context, orderInfo?.orderId, false)
        }
    }

}
