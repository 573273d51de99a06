/*
 * A header with a title and two sort options, price ascending and overdue deadline, where the
 * active option is shown bold and dark and the other plain and grey. Each click is throttled to
 * one per second and goes through updateNowSort. That method skips a repeat of the current sort,
 * stores the new one, tells the listener and restyles both labels. resetSortType selects price
 * ascending again without telling the listener.
 */
package com.weltavan.niumowang.show.showbooking.selectseat.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.jakewharton.rxbinding4.view.clicks
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.show.common.data.api.entityreq.TicketSortTypeEnum
import com.weltavan.niumowang.show.databinding.ShowSelectSeatFilterViewBinding
import java.util.concurrent.TimeUnit
import mf.common.res.R

class SelectSeatFilterView
constructor( context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {

    // Null until the first click or reset, so right after construction neither option is
    // highlighted.
    private var currentSortType: TicketSortTypeEnum? = null
    private var binding: ShowSelectSeatFilterViewBinding? =
        ShowSelectSeatFilterViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var filterUpdateListener : OnFilterUpdateListener? = null

    // Kotlin runs initializers in the order they are written, so binding is already inflated here.
    // If this block came before the binding property, both calls would find binding null and do
    // nothing.
    init {
        refreshAllState()
        initViewClick()
    }

    /**
     * View点击
     */
    @SuppressLint("CheckResult")
    private fun initViewClick() {
        /* 价格筛选 */
        binding?.priceSortPrice?.clicks()?.throttleFirst(1000, TimeUnit.MILLISECONDS)?.subscribe {
            updateNowSort(TicketSortTypeEnum.TICKET_PRICE_ASC)
        }
        binding?.priceSortOverdue?.clicks()?.throttleFirst(1000, TimeUnit.MILLISECONDS)?.subscribe {
            updateNowSort(TicketSortTypeEnum.OVERDUE_DEADLINE)
        }
    }


    interface OnFilterUpdateListener{
        /*价格更新回调*/
        fun onFilterPriceUpdate(sortType: TicketSortTypeEnum?)
    }
    private fun updateNowSort(sortType: TicketSortTypeEnum){
        // Tapping the option that is already active returns here, so the listener never gets a
        // duplicate callback.
        if(sortType == currentSortType) return
        currentSortType = sortType
        // The listener hears about the change before the labels are restyled.
        filterUpdateListener?.onFilterPriceUpdate(sortType)
        refreshAllState()
    }

    /**
     * 设置筛选标题内容
     */
    fun setFilterTitle(title: String?) {
        // A null or empty title falls back to the fixed default text.
        binding?.filterTitle?.text = if (title.isNullOrEmpty()) "选择门票" else title
    }

    /**
     * 设置筛选更新监听
     */
    fun setOnFilterUpdateListener(updateListener: OnFilterUpdateListener){
        this.filterUpdateListener = updateListener
    }

    /**
     * 复原排序状态
     */
    fun resetSortType() {
        // Unlike updateNowSort, this sends no listener callback, so the caller must reload data
        // itself if it needs to.
        currentSortType = TicketSortTypeEnum.TICKET_PRICE_ASC
        refreshAllState()
    }

    /**
     * 切换 sort
     * 更新 UI
     */
    private fun refreshAllState(){
        refreshSingleText(binding?.priceSortPrice, currentSortType == TicketSortTypeEnum.TICKET_PRICE_ASC)
        refreshSingleText(binding?.priceSortOverdue, currentSortType == TicketSortTypeEnum.OVERDUE_DEADLINE)
    }

    // Used once for each option with a flag; a null view is skipped through the safe calls.
    private fun refreshSingleText(view : TextView?, isSelected : Boolean){
        if (isSelected){
            view?.typeface = Typeface.DEFAULT_BOLD
            view?.setTextColor(R.color.color_323038.res2Color())
        }else{
            view?.typeface = Typeface.DEFAULT
            view?.setTextColor(R.color.color_98979B.res2Color())
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

}
