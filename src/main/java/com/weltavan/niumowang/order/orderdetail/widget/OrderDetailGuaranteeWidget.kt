/*
 * Renders an order's two guarantee sections: the entranceGuarantee block (guaranteeLayout) and the
 * distanceGuarantee block (insureLayout), each with a status line and a description whose
 * highlighted pieces are tinted orange. The whole widget is hidden when the order has neither
 * guarantee. Every tap goes to one GuaranteeListener, which is read at click time, so
 * setOnGuaranteeClickListener may be called before or after the data is bound. initOperateList
 * works on its own and decides whether the supply entry is shown.
 */
package com.weltavan.niumowang.order.orderdetail.widget

import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.visibleOrGone
import android.annotation.SuppressLint
import android.content.Context
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.MFStringUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.databinding.OrderDetailGuaranteeWidgetBinding

/**
 * 订单详情 - 保障信息组件
 */
class OrderDetailGuaranteeWidget : FrameLayout {

    /**
     * Assigned once in the constructor and never cleared, so the null-safe calls below reach the
     * inflated views.
     */
    private var binding: OrderDetailGuaranteeWidgetBinding? = null
    /**
     * When this is null, taps on any section do nothing.
     */
    private var guaranteeListener: GuaranteeListener? = null

    interface GuaranteeListener {
        fun onInsureCancelApplyClick()
        fun onGuaranteeClick()
        fun onInsureClick()
        fun onSupplyOperateClick(clickView: View?, operationEn: OperationEn)
    }

    /**
     * The guarantee tap is wired here once, not in setInitData, because its handler holds no
     * per-order data.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = OrderDetailGuaranteeWidgetBinding.inflate(LayoutInflater.from(context), this, true)
        setupGuaranteeClick()
    }

    private fun setupGuaranteeClick() {
        binding?.guaranteeLayout?.setOnClickListener {
            guaranteeListener?.onGuaranteeClick()
        }
    }

    fun initOperateList(orderEn: OrderEn?, operationEnList: List<OperationEn>?) {
        // Only the first operation whose location mentions GUARANTEE_PANEL is used. A null list,
        // an empty list or no match hides the supply entry.
        val operationEn = operationEnList?.filter {
            it.location?.contains("GUARANTEE_PANEL") == true
        }?.getOrNull(0)
        if (operationEn != null) {
            binding?.supplyLayout?.visibleOrGone(true)
            binding?.supplyText?.text = operationEn.displayName
            // The handler is replaced on each call, so it reports the operation from the latest
            // call.
            binding?.supplyLayout?.setOnClickListener {
                guaranteeListener?.onSupplyOperateClick(binding?.supplyLayout, operationEn)
            }
        } else {
            binding?.supplyLayout?.visibleOrGone(false)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setInitData(orderEn: OrderEn?) {
        val orderGuarantee = orderEn?.entranceGuarantee
        val distanceGuarantee = orderEn?.distanceGuarantee
        // For example, if only distanceGuarantee is present, the widget stays visible while
        // guaranteeLayout is hidden below.
        visibleOrGone(orderGuarantee != null || distanceGuarantee != null)

        if (orderGuarantee != null) {
            binding?.guaranteeLayout?.visibleOrGone(true)
            binding?.guaranteeStatus?.text = orderGuarantee.statusDesc
            SpanUtils().let { spanUtils ->
                MFStringUtils.split(orderGuarantee.desc, orderGuarantee.highlightText).forEach {
                    // A piece is tinted when it occurs inside highlightText. With a null
                    // highlightText, no piece is tinted.
                    if (orderGuarantee.highlightText?.contains(it) == true) {
                        spanUtils
                            .append(it)
                            .setForegroundColor(res2Color(R.color.color_FB5200))
                    } else {
                        spanUtils.append(it)
                    }
                }
                binding?.guaranteeText?.text = spanUtils.create()
            }
        } else {
            binding?.guaranteeLayout?.visibleOrGone(false)
        }

        if (distanceGuarantee != null) {
            binding?.insureLayout?.visibleOrGone(true)
            binding?.insureStatus?.text = distanceGuarantee.statusDesc

            // Gift guarantees show a second title image. Other guarantees hide it, so a rebind
            // from gift to non-gift does not leave it showing.
            if (distanceGuarantee.isPlatformGift) {
                binding?.insureTitleFirst?.setImageResource(R.drawable.order_detail_insure_title_free)
                binding?.insureTitleLast?.visibleOrGone(true)
                binding?.insureTitleLast?.setImageResource(R.drawable.order_detail_insure_send)
            } else {
                binding?.insureTitleFirst?.setImageResource(R.drawable.order_detail_insure_title_vip)
                binding?.insureTitleLast?.visibleOrGone(false)
            }
            // The arrow and the click check below both read disableDetail, so a hidden arrow
            // always means the tap is ignored.
            binding?.insureTitleArrow?.visibleOrGone(!distanceGuarantee.disableDetail)
            binding?.insureTitle?.setOnClickListener {
                if (!distanceGuarantee.disableDetail) {
                    guaranteeListener?.onInsureClick()
                }
            }

            SpanUtils().let { spanUtils ->
                MFStringUtils.split(distanceGuarantee.desc, distanceGuarantee.highlightText).forEach {
                    if (distanceGuarantee.highlightText?.contains(it) == true) {
                        spanUtils
                            .append(it)
                            .setForegroundColor(res2Color(R.color.color_FB5200))
                    } else {
                        spanUtils.append(it)
                    }
                }
                // The cancel image follows the description after an 8dp gap. Its ClickableSpan
                // reports onInsureCancelApplyClick.
                if (distanceGuarantee.allowCancel) {
                    spanUtils.appendSpace(8.dp2px)
                    spanUtils
                        .appendImage(R.drawable.order_detail_guarantee_cancel_apply)
                        .setClickSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                guaranteeListener?.onInsureCancelApplyClick()
                            }
                        })
                }
                // Without LinkMovementMethod the TextView does not send taps to the ClickableSpan.
                // The method is set even when no cancel image is added.
                binding?.insureText?.movementMethod = LinkMovementMethod.getInstance()
                binding?.insureText?.text = spanUtils.create()

                distanceGuarantee.extraDesc.let {
                    // The hint is hidden when extraDesc is null or empty, and its text is still
                    // assigned either way.
                    binding?.insureTextHint?.visibleOrGone(it.isNullOrEmpty().not())
                    binding?.insureTextHint?.text = it
                }
            }

        } else {
            binding?.insureLayout?.visibleOrGone(false)
        }
    }

    fun setOnGuaranteeClickListener(listener: GuaranteeListener?) {
        guaranteeListener = listener
    }
}
