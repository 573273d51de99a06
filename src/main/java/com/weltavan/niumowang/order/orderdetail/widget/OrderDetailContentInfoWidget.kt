/*
 * Fills an order-detail card from an OrderEn: order number with a copy-to-clipboard action,
 * creation time, delivery details, and a section the user can show or hide with a toggle.
 * initContentView binds all of these and then calls refreshExpandState, so the toggle views match
 * the current flag. The click listener set in init flips that same flag and calls
 * refreshExpandState again.
 */
package com.weltavan.niumowang.order.orderdetail.widget

import com.weltavan.module.ktx.visibleOrGone
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout


import com.weltavan.module.utils.ClipboardUtils
import com.weltavan.niumowang.app.entity.EntityConstants
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.databinding.OrderDetailContentInfoWidgetBinding

private const val EXPAND_TEXT = "查看订单全部信息"
private const val COLLAPSE_TEXT = "收起"

class OrderDetailContentInfoWidget constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    private var binding: OrderDetailContentInfoWidgetBinding? = null
    /**
     * Starts true, so the first refresh hides contentExpandTarget and shows EXPAND_TEXT with the
     * down-arrow icon. Each click inverts it.
     */
    private var expanded = true

    init {
        binding = OrderDetailContentInfoWidgetBinding.inflate(LayoutInflater.from(context), this, true)

        binding?.contentInfoExpand?.setOnClickListener {
            expanded = !expanded
            refreshExpandState()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindDeliveryInfo(en: OrderEn?) {
        // A null order returns early, leaving the delivery views as they were.
        en ?: return
        binding?.deliveryMethodLayout?.visibleOrGone(true)
        binding?.deliveryMethodText?.text = en.deliverMethod?.displayName
        // Only express delivery shows the receiver name and address. Any other method, including a
        // null one, shows the phone only and hides the address row.
        if (en.deliverMethod?.code == EntityConstants.DELIVERY_EXPRESS.code) {
            binding?.deliveryReceiverLayout?.visibleOrGone(true)
            binding?.deliveryReceiverTitle?.text = "收货信息："
            binding?.deliveryReceiverText?.text = "${en.receiver} ${en.cellphone}"
            binding?.deliveryAddressLayout?.visibleOrGone(true)
            // A null location name or address becomes an empty string rather than the text "null".
            binding?.deliveryAddressText?.text = "${en.locationName ?: ""}${en.address ?: ""}"
        } else {
            binding?.deliveryReceiverLayout?.visibleOrGone(true)
            binding?.deliveryReceiverTitle?.text = "联系人手机号："
            binding?.deliveryReceiverText?.text = " ${en.cellphone}"
            binding?.deliveryAddressLayout?.visibleOrGone(false)
        }
    }

    private fun refreshExpandState() {
        // The target is visible only while expanded is false. When expanded is true the label
        // reads EXPAND_TEXT, and when it is false the label reads COLLAPSE_TEXT.
        binding?.contentExpandTarget?.visibleOrGone(!expanded)
        binding?.contentInfoExpandText?.text = if (expanded) EXPAND_TEXT else COLLAPSE_TEXT
        val icon = when (expanded) {
            true -> R.drawable.ensure_buy_total_price_arrow_down
            else -> R.drawable.ensure_buy_total_price_arrow
        }
        binding?.contentInfoExpandIcon?.setImageResource(icon)
    }

    fun initContentView(orderEn: OrderEn?) {
        binding?.detailNumberText?.text = orderEn?.orderNumber
        // The lambda captures this orderEn, so calling initContentView again replaces the listener
        // with one that copies the new number.
        binding?.detailNumberCopy?.setOnClickListener {
            ClipboardUtils.clip2Board(orderEn?.orderNumber, "复制成功")
        }
        binding?.detailCreateTimeText?.text = orderEn?.orderCreateTime

        bindDeliveryInfo(orderEn)
        refreshExpandState()
    }
}
