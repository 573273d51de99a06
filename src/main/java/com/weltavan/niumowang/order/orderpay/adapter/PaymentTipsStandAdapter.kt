/*
 * Shows a list of plain strings, one per row, each written into the row's standText view; a row
 * whose layout lacks a TextView with that id is left unchanged.
 */
package com.weltavan.niumowang.order.orderpay.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.niumowang.order.R

class PaymentTipsStandAdapter(): BaseQuickAdapter<String, BaseViewHolder>(R.layout.order_payment_tips_stand) {

    override fun convert(holder: BaseViewHolder, item: String) {
        (holder.getViewOrNull(R.id.standText) as? TextView)?.text = item
    }
}
