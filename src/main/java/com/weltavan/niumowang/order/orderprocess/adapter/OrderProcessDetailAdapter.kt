/*
 * Binds each order-tracking step to one timeline row, styling it by whether the step is current,
 * has happened, or is still pending. The point view draws a connecting line above every row except
 * the first and below every row except the last. The title is built with SpanUtils from trackName,
 * plus one tappable link for express or cellphone items. Taps on that link go to the listener set
 * through setOnProcessDetailListener, and the description row is hidden when empty.
 */
package com.weltavan.niumowang.order.orderprocess.adapter

import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.common.data.entity.OrderProcessItemEn
import com.weltavan.niumowang.order.databinding.OrderProcessDetailItemBinding

class OrderProcessDetailAdapter :
    BaseQuickAdapter<OrderProcessItemEn, BaseViewHolder>(R.layout.order_process_detail_item) {

    /**
     * Receives link taps from the row titles: callPhone gets the item's raw extention, and
     * toViewOrderExpress takes no arguments.
     */
    interface OnProcessDetailListener {
        fun callPhone(phoneNum: String?)

        fun toViewOrderExpress()
    }

    /**
     * Stays null until a listener is set, and the click spans read it at tap time rather than at
     * bind time.
     */
    private var callback: OnProcessDetailListener? = null

    fun setOnProcessDetailListener(callback: OnProcessDetailListener?) {
        this.callback = callback
    }

    override fun convert(holder: BaseViewHolder, itemEn: OrderProcessItemEn) {
        // With 3 items, row 0 draws only its bottom line, row 2 only its top line and row 1 both.
        // A single item draws neither.
        var absoluteAdapterPosition = holder.absoluteAdapterPosition
        val binding = OrderProcessDetailItemBinding.bind(holder.itemView)
        binding.pointView.setDrawTop(absoluteAdapterPosition != 0)
        binding.pointView.setDrawBottom(absoluteAdapterPosition != itemCount - 1)
        // isCurrent is checked before isHappen, so an item flagged as both gets the current style.
        // A null flag fails the == true test and counts as false.
        if (itemEn.isCurrent == true) {
            binding.pointView.setCircleSize(13.dp2px)
            // Each branch sets every color and the text size because rows are recycled, so a value
            // left unset would keep the previous item's style.
            binding.pointView.setCircleColor(res2Color(mf.common.res.R.color.color_FF1D41))
            binding.pointView.setTopLineColor(res2Color(mf.common.res.R.color.color_FF9CAB))
            // The current step's top line reuses the happened color and its bottom line reuses the
            // pending color, so the line changes color at this point.
            binding.pointView.setBottomLineColor(res2Color(mf.common.res.R.color.color_E4E4E4))
            binding.content.setTextColor(res2Color(mf.common.res.R.color.color_FF1D41))
            binding.content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        } else if (itemEn.isHappen == true) {
            binding.pointView.setCircleSize(9.dp2px)
            binding.pointView.setCircleColor(res2Color(mf.common.res.R.color.color_FF9CAB))
            binding.pointView.setTopLineColor(res2Color(mf.common.res.R.color.color_FF9CAB))
            binding.pointView.setBottomLineColor(res2Color(mf.common.res.R.color.color_FF9CAB))
            binding.content.setTextColor(res2Color(mf.common.res.R.color.color_95949D))
            binding.content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        } else {
            binding.pointView.setCircleSize(9.dp2px)
            binding.pointView.setCircleColor(res2Color(mf.common.res.R.color.color_E4E4E4))
            binding.pointView.setTopLineColor(res2Color(mf.common.res.R.color.color_E4E4E4))
            binding.pointView.setBottomLineColor(res2Color(mf.common.res.R.color.color_E4E4E4))
            binding.content.setTextColor(res2Color(mf.common.res.R.color.color_323038))
            binding.content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }
        // TextUtils.isEmpty is true for both null and "", and in either case the description view
        // is set to GONE.
        binding.descTv.visibleOrGone(!TextUtils.isEmpty(itemEn.trackDesc))

        binding.descTv.text = itemEn.trackDesc
        binding.time.text = itemEn.trackTime

        val spanUtils = SpanUtils()
        spanUtils.append(itemEn.trackName)
        // Express is tested before cellphone, so at most one link is appended after the name.
        if (itemEn.isExpressItem()) {
            spanUtils.append(" 查看物流").setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // With no listener set, the tap is ignored.
                    if (null != callback) {
                        callback?.toViewOrderExpress()
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // This replaces ClickableSpan's default link color and removes the underline
                    // it would otherwise draw.
                    ds.color = res2Color(mf.common.res.R.color.color_576BFF)
                    ds.isUnderlineText = false
                }
            })
        } else if (itemEn.isCellphoneItem()) {
            spanUtils.append(" " + itemEn.extention).setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (null != callback) {
                        // The number is passed without the leading space that was added only for
                        // display.
                        callback?.callPhone(itemEn.extention)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = res2Color(mf.common.res.R.color.color_576BFF)
                    ds.isUnderlineText = false
                }
            })
        }

        binding.content.setText(spanUtils.create())
        // Without LinkMovementMethod the TextView would not deliver touches to the ClickableSpans,
        // so both links would do nothing.
        binding.content.setMovementMethod(LinkMovementMethod.getInstance())
    }
}
