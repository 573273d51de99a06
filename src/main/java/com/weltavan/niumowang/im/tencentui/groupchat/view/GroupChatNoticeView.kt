/*
 * A FrameLayout showing an order card and a notice line at the top of a group chat, both of which
 * report taps through one OnNoticeListener. setOrderInfo and setNoticeInfo each fill their views
 * and install a click handler that captures the value passed. As a result, the listener receives
 * whatever was set last. The listener itself is read at click time, so it can be set in any order.
 */
package com.weltavan.niumowang.im.tencentui.groupchat.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.im.common.api.entity.OrderInfo
import com.weltavan.niumowang.im.databinding.ImGroupChatNoticeViewBinding

class GroupChatNoticeView constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var binding: ImGroupChatNoticeViewBinding? = null

    private var noticeListener: OnNoticeListener? = null

    init {
        binding = ImGroupChatNoticeViewBinding.inflate(LayoutInflater.from(context), this, true)

    }

    fun setOrderInfo(orderInfo: OrderInfo?) {
        // A null orderInfo hides the card, and its click handler then reports null.
        binding?.orderLayout?.visibleOrGone(orderInfo != null)
        binding?.orderImage?.load(orderInfo?.posterUrl)
        binding?.orderTitle?.text = orderInfo?.showName
        binding?.orderTips?.text = orderInfo?.showSessionAndSeatPlanDesc
        binding?.orderLayout?.setOnClickListener {
            noticeListener?.onOrderClick(orderInfo)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setNoticeInfo(notice: String?) {
        // The notice line is hidden for null or empty text.
        binding?.noticeHint?.visibleOrGone(notice.isNullOrEmpty().not())
        binding?.noticeHintText?.text = notice.toString()
        binding?.noticeHint?.setOnClickListener {
            noticeListener?.onNoticeTextClick(notice)
        }
    }

    fun setOnNoticeListener(listener: OnNoticeListener?) {
        this.noticeListener = listener
    }

    interface OnNoticeListener {
        fun onOrderClick(orderInfo: OrderInfo?)
        fun onNoticeTextClick(notice: String?)
    }
}
