/*
 * Drives a price filter panel in which a two-thumb range seek bar, a grid of preset price tags and
 * a description line all mirror one selected ShowFilterPriceTagItemEn. showFilter stores the tags
 * and listener, then setupPrice builds a default selection and wires the seek bar and grid, and
 * setupButtons wires cancel and confirm. Moving a thumb or picking a tag replaces the selection
 * and sets userChanged, which turns the cancel text black. Confirm sends min and max strings, each
 * empty when that bound sits at the range edge.
 */
package com.weltavan.niumowang.show.tabshow.widget

import com.weltavan.module.ktx.visibleOrGone
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.app.entity.api.ShowFilterPriceTagItemEn
import com.weltavan.niumowang.app.entity.api.ShowFilterPriceTagsEn
import com.weltavan.niumowang.app.util.ShowFilterDescUtil
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.databinding.ShowFilterPriceViewBinding
import com.weltavan.niumowang.show.tabshow.adapter.ShowPriceAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import com.weltavan.module.ktx.safeFloatWithDefaultValue
import com.weltavan.module.ktx.safeIntWithDefaultValue

class ShowFilterPriceView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var binding = ShowFilterPriceViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var priceAdapter: ShowPriceAdapter = ShowPriceAdapter()
    private var userChanged: Boolean = false
    private var priceTags: ShowFilterPriceTagsEn? = null
    private var priceListener: PriceFilterListener? = null
    /**
     * Current range; null after cancel, clearFilterState or a null tag pick, until setupPrice
     * rebuilds a default.
     */
    private var selectedItem: ShowFilterPriceTagItemEn? = null

    private fun setupButtons(priceTags: ShowFilterPriceTagsEn) {
        binding.filterButton.cancelBt.setOnClickListener {
            selectedItem = null
            setupPrice(priceTags)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.filterButton.confirmBt.setOnClickListener {
            // A selected minimum at or below the tags' minimum is sent as an empty string; with a
            // tags minimum of 0, a selection of 300 sends "300", while 0 or no selection sends "".
            val minPrice = priceTags.minPrice.safeIntWithDefaultValue(0)
            val selectedMinPrice =
                if (selectedItem?.minPrice?.safeIntWithDefaultValue(0) ?: 0 <= minPrice) "" else selectedItem?.minPrice
            // The selected maximum is capped at the tags' maximum, so with a tags maximum of 900
            // the default 1000 is capped to 900 and sent as "", while 500 is sent as "500".
            val maxPrice = priceTags.maxPrice.safeIntWithDefaultValue(900)
            val selectedMaxPrice = if (selectedItem?.maxPrice?.safeIntWithDefaultValue(maxPrice)
                    ?.coerceAtMost(maxPrice) ?: maxPrice >= maxPrice
            ) "" else selectedItem?.maxPrice
            val priceItemDesc = ShowFilterDescUtil.getPriceItemDesc(this.priceTags, selectedItem)
            priceListener?.confirmFilter(selectedMinPrice, selectedMaxPrice, priceItemDesc)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupPrice(priceTags: ShowFilterPriceTagsEn) {
        val min = priceTags.minPrice.safeFloatWithDefaultValue(0f)
        // The seek bar runs 100 past the tags' maximum, so a tags maximum of 900 gives 0..1000,
        // and the default selection spans from the tags' minimum to that end.
        val max = priceTags.maxPrice.safeFloatWithDefaultValue(900f) + 100f
        // A default is built only when nothing is selected, so an earlier choice survives a later
        // showFilter unless cancel or clearFilterState dropped it.
        if (selectedItem == null) {
            userChanged = false
            selectedItem = ShowFilterPriceTagItemEn(priceTags.minPrice, max.toInt().toString())
        }

        binding.priceSeekbar.setRange(min, max, 100f)
        binding.priceSeekbar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean,
            ) {
                // Thumb values are truncated to multiples of 100, so 349.7 becomes 300; when both
                // rounded ends match the current selection, the callback returns without marking a
                // change.
                val minPrice = "${leftValue.toInt() / 100 * 100}"
                val maxPrice = "${rightValue.toInt() / 100 * 100}"
                if (selectedItem?.minPrice == minPrice && selectedItem?.maxPrice == maxPrice) {
                    return
                }

                userChanged = true
                selectedItem = ShowFilterPriceTagItemEn(minPrice, maxPrice)
                updatePriceDesc()
                priceAdapter.setSelectItemEn(selectedItem)
                updateCancelColor()
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}
            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}
        })


        priceAdapter.setListener(object : ShowPriceAdapter.PriceTagListener {
            override fun onSelectTag(type: ShowFilterPriceTagItemEn?) {
                //在选择价格类型后更新seekbar的位置

                userChanged = true
                // A null tag leaves nothing selected, and syncSeekbarProgress then moves only the
                // first thumb, to 0.
                this@ShowFilterPriceView.selectedItem = type
                priceAdapter.setSelectItemEn(this@ShowFilterPriceView.selectedItem)

                syncSeekbarProgress()
                updatePriceDesc()
                updateCancelColor()

            }
        })

        binding.priceType.run {
            layoutManager = GridLayoutManager(context, 4)
            isNestedScrollingEnabled = false
            adapter = priceAdapter
        }
        binding.priceLl.visibility = View.VISIBLE

        binding.minPrice.text = "¥${priceTags.minPrice}"
        binding.maxPrice.text = "¥${priceTags.maxPrice}以上"

        // Brings the description, seek bar, tag highlight and cancel color in line with the kept
        // or default selection.
        updatePriceDesc()
        syncSeekbarProgress()
        priceAdapter.setSelectItemEn(selectedItem)
        priceAdapter.setList(priceTags.items)

        updateCancelColor()
    }

    private fun updateCancelColor() {
        binding.filterButton.cancelBt.setTextColor(if (userChanged) res2Color(R.color.black) else res2Color(R.color.color_95949C))
    }

    private fun updatePriceDesc() {
        val priceItemDesc = ShowFilterDescUtil.getPriceItemDesc(priceTags, selectedItem)

        if (priceItemDesc.isNotEmpty()) {
            binding.priceDescTv.visibleOrGone(true)
        } else {
            binding.priceDescTv.visibleOrGone(false)
        }

        binding.priceDescTv.text = priceItemDesc
    }

    private fun syncSeekbarProgress() {
        // Missing or unparseable prices fall back to 0 and 900; without a maximum, only the first
        // thumb is positioned.
        val minProgress = selectedItem?.minPrice.safeFloatWithDefaultValue(0f)
        val maxProgress = selectedItem?.maxPrice.safeFloatWithDefaultValue(900f)

        if (selectedItem?.maxPrice == null) {
            binding.priceSeekbar.setProgress(minProgress)
        } else {
            binding.priceSeekbar.setProgress(minProgress, maxProgress)
        }
    }

    interface PriceFilterListener {
        fun confirmFilter(minPrice: String?, maxPrice: String?, priceDesc: String)
    }

    /**
     * Only drops the selection; the default range is rebuilt on the next showFilter.
     */
    fun clearFilterState() {
        selectedItem = null
    }

    fun showFilter(
        tags: ShowFilterPriceTagsEn?,
        listener: PriceFilterListener?,
    ) {
        // Null tags leave the view and its listener unchanged.
        tags ?: return
        priceListener = listener
        // Must be set before setupPrice, because updatePriceDesc and the confirm handler read this
        // field rather than their argument.
        priceTags = tags
        setupPrice(tags)
        setupButtons(tags)
    }

}
