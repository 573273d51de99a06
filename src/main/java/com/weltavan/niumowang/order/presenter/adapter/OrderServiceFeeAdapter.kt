/*
 * Binds one price item into a fee row with a name, a price, an optional subtitle and a divider. An
 * item with a non-empty strikePriceDesc and a non-zero strikePrice becomes a fixed
 * platform-service-fee discount row showing serviceDiscount. Any other item shows its own name and
 * ensurePriceDesc. fromType, fixed per adapter, decides how dividers appear.
 */
package com.weltavan.niumowang.order.presenter.adapter

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.niumowang.app.entity.api.PriceDetailEn
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.databinding.OrderRecycleEnsureBuyServiceItemBinding

/**
 * ensure buy services
 *
 */
class OrderServiceFeeAdapter(private val fromType: Int = 0) : BaseQuickAdapter<PriceDetailEn, BaseViewHolder>(
    R.layout.order_recycle_ensure_buy_service_item, null) {
    /**
     * With FROM_ENSURE_BUY every divider is hidden; with any other fromType, such as
     * FROM_ENSURE_BUY_GRAP, only the first row's divider is hidden.
     */
    companion object{
        private const val UNIT_TIMES = "次"
        const val FROM_ENSURE_BUY = 0
        const val FROM_ENSURE_BUY_GRAP = 1
    }

    override fun convert(holder: BaseViewHolder, item: PriceDetailEn) {
        val viewBinding = OrderRecycleEnsureBuyServiceItemBinding.bind(holder.itemView)
        val priceItemName = item.priceItemName
        // Both conditions must hold to show the discount row, so an item with a description but
        // strikePrice 0 still shows as a normal row.
        if(TextUtils.isEmpty(item.strikePriceDesc) || item.strikePrice==0){
            viewBinding.tvName.text = priceItemName
            viewBinding.tvPrice.text = item.ensurePriceDesc
            // A value such as -5 gets the main color unless its unit equals UNIT_TIMES, in which
            // case it keeps the default color.
            if (item.priceItemVal < 0 && UNIT_TIMES != item.unit) {
                viewBinding.tvPrice.setTextColor(ContextCompat.getColor(viewBinding.tvPrice.context,R.color.AppMainColor))
            } else {
                // Color and visibility are set on every branch because recycled holders keep the
                // state of their previous item.
                viewBinding.tvPrice.setTextColor(ContextCompat.getColor(viewBinding.tvPrice.context,R.color.color_323038))
            }
        }else{
            viewBinding.tvName.text = "平台服务费折扣"
            viewBinding.tvPrice.text = item.serviceDiscount
            viewBinding.tvPrice.setTextColor(ContextCompat.getColor(viewBinding.tvPrice.context,R.color.AppMainColor))
        }

        if (!TextUtils.isEmpty(item.priceItemSubName)) {
            viewBinding.tvDesc.visibility = View.VISIBLE
            viewBinding.tvDesc.text = item.priceItemSubName
        } else {
            viewBinding.tvDesc.visibility = View.GONE
        }
        if(fromType == FROM_ENSURE_BUY){
            viewBinding.viewLine.visibility = View.GONE
        }else{
            // Dividers sit between rows, so position 0 never draws one.
            viewBinding.viewLine.visibility = if(holder.absoluteAdapterPosition == 0) View.GONE else View.VISIBLE
        }
    }

}
