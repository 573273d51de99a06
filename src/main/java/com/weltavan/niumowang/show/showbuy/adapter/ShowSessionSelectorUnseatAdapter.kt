/*
 * Draws session selector rows without seating. Each bound row is styled by the base class helpers.
 * Tapping an available row makes it the single selection, redraws the list and then reports it to
 * the registered listener.
 */
package com.weltavan.niumowang.show.showbuy.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.view.listener.OnRecycleItemClickListener
import com.weltavan.niumowang.app.entity.api.ShowSessionGrabEn
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.databinding.ShowItemShowSessionSelectorUnseatBinding

class ShowSessionSelectorUnseatAdapter : AbsShowSessionSelectorAdapter(R.layout.show_item_show_session_selector_unseat) {

    /**
     * Reassigned in every convert, so it holds only the most recently bound row.
     */
    private var binding: ShowItemShowSessionSelectorUnseatBinding? = null

    private var listener: OnRecycleItemClickListener<ShowSessionGrabEn>? = null

    override fun convert(holder: BaseViewHolder, item: ShowSessionGrabEn) {
        binding = ShowItemShowSessionSelectorUnseatBinding.bind(holder.itemView)
        // A row looks selected if either flag is set, while getSelectData requires both.
        val select = item.isChecked || item.isSelected
        refreshBgView(binding?.ssuLayout, item, select)
        binding?.ssuLayout?.setOnClickListener {
            if (item.isAvailable()) {
                setNowSelectData(item)
                listener?.onItemClick(holder, item, holder.absoluteAdapterPosition)
            }
        }
        refreshDelayText(binding?.ssuLeftTag, item, select)
        refreshContentText(binding?.ssuContentText, item, select)
    }

    fun setOnRecycleItemClickListener(listener: OnRecycleItemClickListener<ShowSessionGrabEn>?) {
        this.listener = listener
    }

    fun setSelectData(showSessionEn: ShowSessionGrabEn?) {
        setNowSelectData(showSessionEn)
    }

    fun getSelectData(): ShowSessionGrabEn? {
        // Returns the first item with both flags true, or null if none.
        for (item in data) {
            if (item.isChecked && item.isSelected) {
                return item
            }
        }
        return null
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setNowSelectData(showSessionEn: ShowSessionGrabEn?) {
        // Clears every item before marking the given one, so at most one stays marked; passing
        // null just clears all.
        for (item in data) {
            item.isChecked = false
            item.isSelect = false
        }
        showSessionEn?. let { it.isChecked = true }
        showSessionEn?. let { it.isSelect = true }
        notifyDataSetChanged()
    }
}
