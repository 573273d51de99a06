/*
 * Binds each show session row in a selector list, with single selection across all rows. A tap on
 * an available row clears every row's flags, marks that row, redraws the list and only then calls
 * the click listener. The price label reads the seat-pick minimum when setIsSeatModel(true) was
 * called and the session minimum otherwise. Changing the mode does not redraw, so rows already
 * bound keep their old price until the next refresh.
 */
package com.weltavan.niumowang.show.presenter.adapter

import com.weltavan.module.ktx.visibleOrGone
import android.annotation.SuppressLint
import android.text.SpannableStringBuilder

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.utils.SpanUtils
import com.weltavan.niumowang.app.entity.api.ShowSessionEn
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.databinding.ShowItemShowSessionSelectorSeatBinding

import com.weltavan.module.view.listener.OnRecycleItemClickListener
import com.weltavan.module.ktx.safeInt

/**
 * 座位选择器场次列表适配器
 * 支持座位模式和非座位模式的价格显示
 */
class ShowSessionSelectorSeatAdapter() :
    AbsShowSessionSelectorAdapter(R.layout.show_item_show_session_selector_seat) {
    /**
     * Reassigned on every convert call, so it points at the row bound most recently.
     */
    private var binding: ShowItemShowSessionSelectorSeatBinding? = null

    /**
     * 是否为选座模式，选座模式下显示选座最低价
     */
    private var seatMode: Boolean? = false

    private var listener: OnRecycleItemClickListener<ShowSessionEn>? = null

    /**
     * 构建价格文本
     */
    private fun buildPriceText(en: ShowSessionEn, f: Float?): SpannableStringBuilder {
        // toInt truncates toward zero, so 128.8 is shown as 128 followed by the 元起 suffix.
        val safeInt = f?.toInt().safeInt()
        val spanUtils = SpanUtils()
        spanUtils.append(safeInt.toString())
        spanUtils.append("元起").setFontSize(10, true)
        return spanUtils.create()

    }

    override fun convert(holder: BaseViewHolder, item: ShowSessionEn) {
        binding = ShowItemShowSessionSelectorSeatBinding.bind(holder.itemView)

        // Either flag counts as selected for the background, the tag and the content text.
        val isSelect = item.isChecked || item.isSelected
        setItemBackground(binding?.sssLayout, item, isSelect) // 设置item背景

        // Taps on an unavailable session are ignored. Selection is updated before the listener
        // runs, so the listener sees the new state.
        binding?.sssLayout?.setOnClickListener {
            if (item.isAvailable) {
                updateSelection(item)
                listener?.onItemClick(holder, item, holder.absoluteAdapterPosition)
            }
        }

        bindDelayTag(binding?.issmLeftTag, item, isSelect)  // 设置item标签

        bindContentText(binding?.sssContentText, item, isSelect)  // 设置item内容

        binding?.sssPriceNum?.let {
            val price = if (seatMode == true) item.sessionSeatPickMinPrice else item.sessionMinPrice
            it.text = buildPriceText(item, price)
            // Only a price above 0 shows the label; a price of 0 hides it.
            it.visibleOrGone(price > 0)
        }
    }

    fun setIsSeatModel(seatMode: Boolean?) {
        this.seatMode = seatMode
    }

    fun setOnRecycleItemClickListener(listener: OnRecycleItemClickListener<ShowSessionEn>?) {
        this.listener = listener
    }

    fun setSelectData(sessionEn: ShowSessionEn?) {
        updateSelection(sessionEn)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateSelection(en: ShowSessionEn?) {
        // All rows are cleared first, so at most one row stays flagged; a null argument leaves no
        // row selected.
        data.forEach { it.apply { isChecked = false; isSelect = false } }
        en?.apply { isChecked = true; isSelect = true }
        notifyDataSetChanged()
    }
}
