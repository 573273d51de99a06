/*
 * Shows price-range tags in four fixed-width columns, coloring the tag that matches the selected
 * range with the accent color and the rest black. A tap only forwards the item to the
 * PriceTagListener. The highlight moves when the caller hands the choice back to setSelectItemEn,
 * which redraws every row. Ranges match by their minimum and capped maximum, not by object
 * identity.
 */
package com.weltavan.niumowang.show.tabshow.adapter

import android.annotation.SuppressLint
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.android.utility.utils.app.MobileUtils
import com.weltavan.niumowang.app.entity.api.ShowFilterPriceTagItemEn
import com.weltavan.niumowang.app.entity.api.ShowFilterPriceTagsEn
import com.weltavan.niumowang.app.util.ShowFilterDescUtil
import com.weltavan.niumowang.show.R

import com.weltavan.module.ktx.safeIntWithDefaultValue

class ShowPriceAdapter :
    BaseQuickAdapter<ShowFilterPriceTagItemEn, BaseViewHolder>(R.layout.select_price_view) {

    private var listener: PriceTagListener? = null
    private var priceTags: ShowFilterPriceTagsEn? = null
    private var selectedPrice: ShowFilterPriceTagItemEn? = null

    override fun convert(holder: BaseViewHolder, item: ShowFilterPriceTagItemEn) {

        holder.getViewOrNull<TextView>(R.id.tagTv)?.also {
            val screenWidth = MobileUtils.getScreenDisplayMetrics(context).widthPixels
            // Screen width less 32 px of side padding and 21 px of gaps, split four ways by
            // integer division; for example, 1080 px gives 1027 / 4 = 256 px.
            val itemWidth = (screenWidth - (16*2) - 21) / 4
            it.maxWidth = itemWidth
            it.minWidth = itemWidth
            it.text = ShowFilterDescUtil.getPriceItemDesc(priceTags, item)

            if (isSamePriceRange(item, selectedPrice)) {
                it.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorAccent
                    )
                )
            } else {
                it.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black
                    )
                )
            }
        }

        holder.itemView.setOnClickListener {
            listener?.onSelectTag(item)
        }
    }

    fun setListener(listener: PriceTagListener?) {
        this.listener = listener
    }

    /**
     * 设置选中的标签
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setSelectItemEn(tagItemEn: ShowFilterPriceTagItemEn?) {
        selectedPrice = tagItemEn
        notifyDataSetChanged()
    }

    /**
     * 比较两个价格范围是否相同
     */
    private fun isSamePriceRange(item1: ShowFilterPriceTagItemEn?, item2: ShowFilterPriceTagItemEn?): Boolean {
        val maxLimit = 900

        val minPrice1 = item1?.minPrice.safeIntWithDefaultValue(0)
        val minPrice2 = item2?.minPrice.safeIntWithDefaultValue(0)
        if (minPrice1 != minPrice2) return false

        // The ceiling comes from priceTags, with 900 as the default. A missing maximum counts as
        // the ceiling, and larger maxima are capped to it, so with a ceiling of 900 the ranges
        // 500–none and 500–1200 match. A null item takes 0 and the ceiling as its defaults.
        val displayTags = priceTags?.maxPrice.safeIntWithDefaultValue(maxLimit)
        val anyTypeMaxPrice1 = item1?.maxPrice.safeIntWithDefaultValue(displayTags)
        val anyTypeMaxPrice2 = item2?.maxPrice.safeIntWithDefaultValue(displayTags)
        return anyTypeMaxPrice1.coerceAtMost(displayTags) == anyTypeMaxPrice2.coerceAtMost(displayTags)
    }

    interface PriceTagListener {
        fun onSelectTag(type: ShowFilterPriceTagItemEn?)
    }
}
