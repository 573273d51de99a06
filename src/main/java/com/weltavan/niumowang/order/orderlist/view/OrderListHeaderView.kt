package com.weltavan.niumowang.order.orderlist.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.weltavan.niumowang.order.databinding.OrderListHeaderViewBinding

/**
 * Header of the order list pointing to the overseas orders; the list fragment adds it only when
 * there are overseas orders and handles the click itself.
 */
class OrderListHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: OrderListHeaderViewBinding =
        OrderListHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)
}
