/*
 * Single-choice session list whose rows are styled by the base adapter's helpers. Clicking an
 * available row clears the flags on every item, marks the clicked one, redraws the list and then
 * forwards the click to the registered listener. setSelectData applies the same selection from
 * outside.
 */
package com.weltavan.niumowang.show.presenter.adapter

import android.annotation.SuppressLint
import android.view.View

import com.weltavan.module.view.listener.OnRecycleItemClickListener

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.niumowang.app.entity.api.ShowSessionEn
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.databinding.ShowItemShowSessionSelectorUnseatBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ShowSessionSelectorUnseatAdapter :
    AbsShowSessionSelectorAdapter(R.layout.show_item_show_session_selector_unseat) {
    private var binding: ShowItemShowSessionSelectorUnseatBinding? = null
    private var itemClickListener: OnRecycleItemClickListener<ShowSessionEn>? = null

    override fun convert(holder: BaseViewHolder, show: ShowSessionEn) {
        binding = ShowItemShowSessionSelectorUnseatBinding.bind(holder.itemView)
        // Either flag makes the row render as selected.
        val isSelected = show.isChecked || show.isSelected

        //布局背景
        setItemBackground(binding?.ssuLayout, show, isSelected)
        //item click
        binding?.ssuLayout?.setOnClickListener {
            onItemViewClick(show, this, holder, it)
        }

        // 左标签
        bindDelayTag(binding?.ssuLeftTag, show, isSelected)

        // 中间内容
        bindContentText(binding?.ssuContentText, show, isSelected)
    }

    private fun ShowSessionSelectorUnseatAdapter.onItemViewClick(
        show: ShowSessionEn,
        adapter: ShowSessionSelectorUnseatAdapter,
        holder: BaseViewHolder,
        it: View?
    ) {
        // Clicks on unavailable sessions change nothing. The tracking call below runs for every
        // click.
        if (show.isAvailable) {
            // Selection is updated before the listener runs, so the listener already sees the new
            // flags on the data.
            adapter.updateSelection(show)
            if (itemClickListener != null) {
                itemClickListener!!.onItemClick(
                    holder,
                    show, holder.absoluteAdapterPosition
                )
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    // Clears the selection on every item, then marks the given one as selected
    @SuppressLint("NotifyDataSetChanged")
    private fun updateSelection(show: ShowSessionEn?) {
        data.forEach { s: ShowSessionEn ->
            s.isChecked = false
            s.isSelect = false
        }
        show?.isChecked = true
        show?.isSelect = true
        // Redraws every row, because the previously selected row may be anywhere in the list.
        notifyDataSetChanged()
    }

    fun setSelectData(show: ShowSessionEn?) {
        updateSelection(show)
    }

    fun setOnRecycleItemClickListener(itemClickListener: OnRecycleItemClickListener<ShowSessionEn>?) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Returns the first item with both isChecked and isSelected true, or null when no item
     * matches.
     */
    val selectData: ShowSessionEn?
        get() = data.firstOrNull { it.isChecked && it.isSelected }
}
