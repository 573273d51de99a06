/*
 * A pop-up offering two sort orders, by price or by seat row, that holds the current choice as a
 * string code starting at TICKET_PRICE. Choosing an order updates the check icons and reports the
 * code to the listener. Tapping the mask reports the unchanged code, so the listener hears from
 * every way the panel is closed. sortType2TitleName turns a code into its title.
 */
package com.weltavan.niumowang.show.showbooking.selectseat.view

import com.weltavan.module.ktx.visibleOrGone
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.weltavan.niumowang.show.databinding.ShowSelectSeatPriceSortPopViewBinding

/**
 * SelectSeatPriceSortPopView
 * 选择座位价格排序视图
 */
class SelectSeatPriceSortPopView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    //排序
    private var sortChangedListener: ((View, String) -> Unit)? = null
    /**
     * This class only ever sets TICKET_PRICE or TICKET_SEAT.
     */
    private var sortType = "TICKET_PRICE"

    private var binding: ShowSelectSeatPriceSortPopViewBinding? = null

    init {
        binding = ShowSelectSeatPriceSortPopViewBinding.inflate(LayoutInflater.from(context), this, true)
        setupViews()
        bindClicks()
    }

    private fun setupViews() {
        // Runs during init, so the icons match the default before any click.
        updateSortIcons()
    }

    private fun bindClicks() {
        binding?.sortByPriceLayout?.setOnClickListener {
            sortType = "TICKET_PRICE"
            updateSortIcons()
            sortChangedListener?.invoke(this, sortType)
        }

        binding?.sortBySeatLayout?.setOnClickListener {
            sortType = "TICKET_SEAT"
            updateSortIcons()
            sortChangedListener?.invoke(this, sortType)
        }

        binding?.maskView?.setOnClickListener {
            // A mask tap still invokes the listener, passing the current sortType unchanged.
            sortChangedListener?.invoke(this, sortType)
        }
    }

    private fun updateSortIcons() {
        binding?.sortByPriceIcon?.visibleOrGone(sortType == "TICKET_PRICE")
        // The two conditions are complementary, so exactly one icon is visible at any time.
        binding?.sortBySeatIcon?.visibleOrGone(sortType != "TICKET_PRICE")
    }

    fun getSortType(): String? {
        return sortType
    }

    fun getSortTypeName(): String? {
        return sortType2TitleName(sortType)
    }

    fun setOnFilterResultListener(it: ((View, String) -> Unit)?) {
        sortChangedListener = it
    }

    companion object {
        fun sortType2TitleName(sortType: String?): String? {
            // Any code other than TICKET_PRICE gets the seat-row title, including "TICKET_SEAT",
            // null and unknown codes.
            return if (sortType == "TICKET_PRICE") "价格由低到高" else "排数由小到大"
        }
    }
}
