/*
 * Renders the guarantee description with its highlight segments colored, and forwards taps on the
 * guarantee layout to an OnGuaranteeViewClickListener. setInitData rebuilds the whole text from
 * the order each time it is called.
 */
package com.weltavan.niumowang.order.ensurebuy.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.weltavan.module.utils.MFStringUtils
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.order.common.data.entity.EnsureOrderV2En
import com.weltavan.niumowang.order.databinding.OrderEnsureBuyGuaranteeViewBinding
import com.weltavan.niumowang.order.ensurebuy.helper.CreateOrderDataHelper
import mf.common.res.R

class EnsureBuyGuaranteeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var binding: OrderEnsureBuyGuaranteeViewBinding? = null
    private var clickListener: OnGuaranteeViewClickListener? = null

    init {
        binding = OrderEnsureBuyGuaranteeViewBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    private fun initView() {
        // Wired once at creation. The listener is looked up at tap time, so setting it later still
        // works, and taps made while it is null are ignored.
        binding?.guaranteeLayout?.setOnClickListener {
            clickListener?.onGuaranteeClick()
        }
    }

    @SuppressLint("SetTextI18n")
    fun setInitData(dataHelper: CreateOrderDataHelper, orderEn: EnsureOrderV2En?) {
        val guaranteeEn = orderEn?.entranceGuarantee
        val spanUtils = SpanUtils()
        // The description is cut around the highlight texts. A segment is colored only when it
        // equals one of them. A null guarantee passes null for both arguments.
        val splitText = MFStringUtils.split(guaranteeEn?.desc, guaranteeEn?.highlightText)
        // Every segment is appended in order, so the full description is rebuilt and only the
        // color of the segments differs.
        for (s in splitText) {
            if (guaranteeEn?.highlightText?.contains(s) == true) {
                spanUtils.append(s).setForegroundColor(R.color.color_FB5200.res2Color())
            } else {
                spanUtils.append(s)
            }
        }
        // Replaces any text set by an earlier call, so calling again with new data does not stack
        // descriptions.
        binding?.guaranteeText?.text = spanUtils.create()
    }

    fun setOnGuaranteeClickListener(listener: OnGuaranteeViewClickListener?) {
        this.clickListener = listener
    }

    interface OnGuaranteeViewClickListener {
        fun onGuaranteeClick()
    }
}
