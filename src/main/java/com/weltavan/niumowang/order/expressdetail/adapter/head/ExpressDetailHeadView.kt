/*
 * Header view showing a carrier name, tracking number and status, filled in by callers through the
 * two setters at any point after construction.
 */
package com.weltavan.niumowang.order.expressdetail.adapter.head

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.weltavan.niumowang.order.databinding.OrderExpressDetailHeadViewBinding

class ExpressDetailHeadView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {


    private var binding: OrderExpressDetailHeadViewBinding? = null

    init {
        // Inflated with attachToRoot true during init, so binding is already set when either
        // setter runs; passing null to a setter blanks that text.
        binding = OrderExpressDetailHeadViewBinding.inflate(LayoutInflater.from(context), this, true)
    }


    fun initExpress(expressName: String?, expressNumber: String?) {
        binding?.expressDetailExt?.text = expressName
        binding?.expressDetailCode?.text = expressNumber
    }

    fun updateExpressStatus(expressStatus: String?) {
        binding?.expressDetailStatus?.text = expressStatus
    }
}
