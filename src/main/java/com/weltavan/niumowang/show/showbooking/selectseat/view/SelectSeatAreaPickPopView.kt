/*
 * A pop-up panel that lists seat sectors as wrapping name chips, which the user toggles to build a
 * multi-selection. The inner adapter owns the selected list. Its convert picks one of three looks
 * per sector: grey with no click when seat picking is unsupported, red and bold when selected, and
 * plain otherwise. Reset clears the selection and reports true, confirm reports true, and a mask
 * tap reports false, all through one listener. setInitData clears the selection before loading new
 * sectors. updateSelectIdList matches ids only against the data already loaded, so it must come
 * after setInitData.
 */
package com.weltavan.niumowang.show.showbooking.selectseat.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.databinding.ShowSelectSeatAreaPickPopViewBinding
import com.weltavan.niumowang.show.showbooking.selectseat.webhelper.entity.SeatSector

/**
 * SelectSeatAreaPickPopView
 * 选择座位区域视图
 */
class SelectSeatAreaPickPopView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * The adapter is the only holder of the selection. The view reads it back through
     * getAreaPickList.
     */
    private val areaAdapter = SeatSectorAdapter()
    private var areaPickListener: ((Boolean) -> Unit)? = null

    private var binding: ShowSelectSeatAreaPickPopViewBinding? = null

    init {
        binding = ShowSelectSeatAreaPickPopViewBinding.inflate(LayoutInflater.from(context), this, true)
        setupRecycler()
        bindClicks()
    }

    private fun setupRecycler() {
        binding?.areaPickRecycler?.run {
            // Row direction with wrapping lays sector names left to right and moves them to new
            // lines when a line is full.
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW,FlexWrap.WRAP)
            adapter = areaAdapter
        }
    }

    private fun bindClicks() {
        binding?.pickReset?.setOnClickListener {
            areaAdapter.clearSelect()
            // Reset reports true just like confirm, so the listener treats a cleared selection as
            // a confirmed result.
            areaPickListener?.invoke(true)
        }

        binding?.pickConfirm?.setOnClickListener {
            areaPickListener?.invoke(true)
        }

        binding?.maskView?.setOnClickListener {
            // false means the panel closed without confirming. The selection is left as it is.
            areaPickListener?.invoke(false)
        }
    }

    fun getAreaPickList(): List<SeatSector>? {
        // Returns the adapter's live list rather than a copy, so later toggles change the list a
        // caller already holds.
        return areaAdapter.getSelectedList()
    }

    fun setInitData(it: List<SeatSector>?) {
        // Clearing first means sectors from earlier data cannot stay selected after new data is
        // loaded.
        areaAdapter.clearSelect()
        areaAdapter.setNewInstance(it?.toMutableList())
    }

    fun setOnAreaPickChangedListener(it: ((Boolean) -> Unit)?) {
        areaPickListener = it
    }

    fun updateSelectIdList(sectorIdList: List<String>?) {
        areaAdapter.updateSelectIdList(sectorIdList)
    }

    private class SeatSectorAdapter : BaseQuickAdapter<SeatSector, BaseViewHolder>(R.layout.show_select_seat_area_pick_pop_item) {

        /**
         * Membership checks and removal go through SeatSector's equals.
         */
        private val selectedSectors = ArrayList<SeatSector>()

        override fun convert(holder: BaseViewHolder, item: SeatSector) {
            val areaPickName = holder.getViewOrNull<TextView>(R.id.areaPickItemName)
            val isSelected = selectedSectors.contains(item)

            when {
                // 情况1: 不支持选座（灰色状态）
                !item.supportSeatPicking -> {
                    areaPickName?.apply {
                        setTextColor(res2Color(R.color.color_CCCCCC))
                        typeface = Typeface.DEFAULT
                        text = item.sectorName
                        // Holders are recycled, so removing the listener keeps a listener from an
                        // earlier bind from firing. As a result, unsupported sectors can never be
                        // selected by tapping, although updateSelectIdList can still select them.
                        setOnClickListener(null)
                    }
                }
                // 情况2: 已选状态（红色 + 加粗）
                isSelected -> {
                    areaPickName?.apply {
                        setTextColor(res2Color(R.color.color_FF1D41))
                        typeface = Typeface.DEFAULT_BOLD
                        text = item.sectorName
                        setOnClickListener { onSelectedSectorClick(item, it) }
                    }
                }
                // 情况3: 未选状态（普通文字）
                else -> {
                    areaPickName?.apply {
                        setTextColor(res2Color(R.color.color_323038))
                        typeface = Typeface.DEFAULT
                        text = item.sectorName
                        setOnClickListener { onUnselectedSectorClick(item, it) }
                    }
                }
            }
        }

        private fun onSelectedSectorClick(item: SeatSector, it: View?) {
            // Both click paths just toggle, so tapping a selected sector removes it and tapping an
            // unselected one adds it.
            toggleSelect(item)
        }

        private fun onUnselectedSectorClick(item: SeatSector, it: View?) {
            toggleSelect(item)
        }

        private fun toggleSelect(item: SeatSector) {
            if (selectedSectors.contains(item)) {
                selectedSectors.remove(item)
            } else {
                selectedSectors.add(item)
            }

            // Redraws every row, because each row's colour, typeface and listener all depend on
            // the selection.
            notifyDataSetChanged()
        }

        fun clearSelect() {
            selectedSectors.clear()
            notifyDataSetChanged()
        }

        fun getSelectedList(): List<SeatSector>? {
            return selectedSectors
        }

        fun updateSelectIdList(sectorIdList: List<String>?) {
            selectedSectors.clear()
            data.forEach {
                // Example: with sectors a, b, c loaded and ids ["a", "c"], a and c are selected.
                // Null ids select nothing, and ids with no loaded sector are ignored.
                if (sectorIdList?.contains(it.sectorConcreteId) == true) {
                    selectedSectors.add(it)
                }
            }
            notifyDataSetChanged()
        }
    }
}
