/*
 * A header for the transfer tab that inflates its own layout into itself and fills a tips line
 * from PropertyManager. It lets callers toggle an empty-state block and attach click listeners to
 * the submit and mine order buttons.
 */
package com.weltavan.niumowang.transfer.tabtransfer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.manager.property.PropertyManager
import com.weltavan.niumowang.transfer.databinding.TransferMainHeadViewBinding

class TransferTabHeadView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var binding: TransferMainHeadViewBinding? = null

    init {
        val view =
            LayoutInflater.from(context)
        // With attachToParent true, the inflated views become children of this LinearLayout, so no
        // addView call is needed.
        binding = TransferMainHeadViewBinding.inflate(view, this, true)
        binding?.transferAdView?.text = PropertyManager.getInstance().transferTicketProviderTips
    }

    /**
     * Every call goes through the nullable binding, so it is skipped if the binding is unset.
     */
    fun showOrHideEmpty(visible: Boolean) {
        binding?.emptyLayout?.visibleOrGone(visible)
    }

    fun setOnTransferSubmitClickListener(listener: View.OnClickListener?) {
        binding?.transferSubmitOrder?.setOnClickListener(listener)
    }

    fun setOnTransferMineClickListener(listener: View.OnClickListener?) {
        binding?.transferMineOrder?.setOnClickListener(listener)
    }

}
