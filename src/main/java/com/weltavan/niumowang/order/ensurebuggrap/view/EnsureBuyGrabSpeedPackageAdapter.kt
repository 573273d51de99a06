/*
 * Shows each success-rate package as a card in a list, marks one as selected and repaints all
 * cards when the user taps one. setNewInstance picks the first selection from the list before
 * passing it to the base adapter. convert fills each card from its entry and that shared
 * selection. A tap updates the selection, tells the listener and rebinds every row. setOrderCount
 * should be called before data is set, because fees are split by it during binding.
 */
package com.weltavan.niumowang.order.ensurebuggrap.view

import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.visibleOrGone
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.module.utils.SpanUtils
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.databinding.OrderItemEnsureGrapSpeedPackageBinding
import com.weltavan.niumowang.order.entity.api.GrapTicketSuccessRateEn as GrapRateEn
import java.math.BigDecimal
import java.math.RoundingMode

internal class EnsureBuyGrabSpeedPackageAdapter :
    BaseQuickAdapter<GrapRateEn, BaseViewHolder>(R.layout.order_item_ensure_grap_speed_package) {

    /**
     * Stays -1 until setOrderCount is called; any value of 1 or less leaves fees undivided.
     */
    private var orderCount = -1
    /**
     * Compared with each entry by equals in convert to choose between the selected and unselected
     * backgrounds.
     */
    private var selectedRateEn: GrapRateEn? = null

    private var onItemClickListener: ((position: Int, rateEn: GrapRateEn) -> Unit)? = null

    fun setOnItemClickListener(listener: ((position: Int, rateEn: GrapRateEn) -> Unit)?) {
        this.onItemClickListener = listener
    }

    fun setOrderCount(orderCount: Int) {
        this.orderCount = orderCount
    }

    override fun convert(helper: BaseViewHolder, rateEn: GrapRateEn) {
        // Captured when the row is bound and handed to the click listener later.
        val position = helper.absoluteAdapterPosition
        val binding = OrderItemEnsureGrapSpeedPackageBinding.bind(helper.itemView)

        binding.packageRecommendTv.visibility = if (rateEn.isDefault) View.VISIBLE else View.GONE
        binding.servicePackFeeTv.text = formatServicePackFee(rateEn.servicePackFee.toBigDecimal())

        binding.successRateTitleTv.visibleOrGone(!rateEn.isHideSuccessRate)

        binding.packageNameTv.text = rateEn.rateTip
        binding.successRateDesc.text = rateEn.rateStrategyDesc
        // The strategy picks both the card background and the selected background; any value other
        // than the two known ones falls through to the slow style.
        if (rateEn.rateStrategy == "HIGH_STRATEGY")  {
            binding.speedPackageLl.setBackgroundResource(R.drawable.order_mode_speed_package_bg_max)
            binding.speedPackageSelectedLl.setBackgroundResource(
                if (selectedRateEn == rateEn) R.drawable.order_mode_speed_package_selected_bg_max else R.drawable.order_speed_package_unselected_bg)
        } else if (rateEn.rateStrategy == "MEDIUM_STRATEGY")  {
            binding.speedPackageLl.setBackgroundResource(R.drawable.order_mode_speed_package_bg_normal)
            binding.speedPackageSelectedLl.setBackgroundResource(
                if (selectedRateEn == rateEn) R.drawable.order_mode_speed_package_selected_bg_normal else R.drawable.order_speed_package_unselected_bg)
        } else {
            binding.speedPackageLl.setBackgroundResource(R.drawable.order_mode_speed_package_bg_slow)
            binding.speedPackageSelectedLl.setBackgroundResource(
                if (selectedRateEn == rateEn) R.drawable.order_mode_speed_package_selected_bg_slow else R.drawable.order_speed_package_unselected_bg)
        }
        // 成功率
        bindSuccessRate(binding.successRateTitleTv, rateEn)

        // notifyDataSetChanged runs after the selection changes so the previously selected card
        // also redraws as unselected.
        helper.itemView.setOnClickListener {
            selectedRateEn = rateEn
            onItemClickListener?.invoke(position, rateEn)
            notifyDataSetChanged()
        }
    }

    private fun formatServicePackFee(servicePackFee: BigDecimal): String {
        // Splits the package fee across orders, rounded up to a whole number: a fee of 25 with 2
        // orders gives 12.5, shown as 13.
        return if (orderCount > 1) {
            servicePackFee.divide(BigDecimal(orderCount), 0, RoundingMode.UP).toString()
        } else {
            servicePackFee.toString()
        }
    }

    /**
     * If several entries are default, the last one wins. An empty list, or one with no default,
     * leaves the previous selection in place.
     */
    override fun setNewInstance(list: MutableList<GrapRateEn>?) {
        list?.apply {
            if (isNotEmpty()) {
                forEach {
                    if (it.isDefault) selectedRateEn = it
                }
            }
        }
        super.setNewInstance(list)
    }

    private fun bindSuccessRate(view: TextView?, rateEn: GrapRateEn) {
        // With three or more cards the rate goes on its own line below the label; otherwise it
        // follows on the same line after a 3dp gap.
        val size: Int = itemCount
        val fontColor = when (rateEn.rateStrategy) {
            "HIGH_STRATEGY" -> res2Color(R.color.color_F3850A)
            "MEDIUM_STRATEGY" -> res2Color(R.color.color_2269FF)
            else -> res2Color(R.color.color_000000)
        }
        val spanUtil = SpanUtils()
        spanUtil.append("预计成功率").setForegroundColor(res2Color(R.color.color_999999)).setFontSize(12, true)
        if (size >= 3) {
            spanUtil.append("\n")
        } else {
            spanUtil.appendSpace(3.dp2px)
        }
        spanUtil.append("${formatRatio(rateEn.successRate)}%").setForegroundColor(fontColor).setFontSize(16, true).setBold()

        view?.text = spanUtil.create()
    }

    companion object {

        /**
         * Truncates to two decimals instead of rounding: 87.456 becomes 8745.6, then 8745, then
         * 87.45.
         */
        fun formatRatio(ratio: Float): String {
            return (((ratio * 100).toInt()) / 100f).toString()
        }
    }
}
