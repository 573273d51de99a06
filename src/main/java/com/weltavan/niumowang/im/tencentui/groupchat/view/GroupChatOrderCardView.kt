/*
 * Renders an order summary card for a group chat message. The constructor inflates the layout
 * once. setInitData then fills the poster, status, title, price, count, time and number from an
 * OrderInfo and makes the whole card open the order detail screen when tapped. It can be called
 * again on the same view to rebind a different order.
 */
package com.weltavan.niumowang.im.tencentui.groupchat.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.weltavan.module.utils.TimeMillisUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.im.R
import com.weltavan.niumowang.im.common.api.entity.OrderInfo
import com.weltavan.niumowang.im.databinding.ImTencentGroupChatOrderCardViewBinding
import com.weltavan.module.third.react.OrderDetailIntent

class GroupChatOrderCardView : FrameLayout {
    private var binding: ImTencentGroupChatOrderCardViewBinding? = null

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        binding = ImTencentGroupChatOrderCardViewBinding.inflate(LayoutInflater.from(context), this, true)
        // The shadow colour setters exist only from API 28, so older devices keep the default
        // shadow colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            rootView.outlineAmbientShadowColor = res2Color(R.color.color_BBBBBB)
            rootView.outlineSpotShadowColor = res2Color(R.color.color_BBBBBB)
        }
    }

    fun setInitData(orderInfo: OrderInfo?) {
        binding?.msgOrderImg?.load(orderInfo?.posterUrl)
        binding?.msgOrderStatus?.text = orderInfo?.orderStatusDisplayName
        // The city is prefixed in brackets only when it is non-empty: city "上海" and show "X" give
        // "[上海]X", and an empty city gives just "X".
        binding?.msgShowName?.text = (if (orderInfo?.cityName.isNullOrEmpty()) "" else "[${orderInfo?.cityName}]") + orderInfo?.showName
        // A null total or quantity sets empty text, so a rebound card does not keep the previous
        // order's value.
        binding?.msgPrice?.text = orderInfo?.total?.let {
            "￥$it"
        } ?: ""
        binding?.msgCount?.text = orderInfo?.qty?.let { "共${it}张" } ?: ""
        binding?.msgOrderTime?.text = "下单时间：${TimeMillisUtils.timeMillisToMinute(orderInfo?.createTime)}"
        binding?.msgOrderNumber?.text = "订单编号：${orderInfo?.orderNumber}"
        // Each call replaces the listener, so a tap uses the orderId of the most recently bound
        // order.
        setOnClickListener {
            OrderDetailIntent.launchOrderDetail(rootView.context, orderInfo?.orderId, false)
        }
    }
}
