/*
 * Binds each filter group row: its title, an expand/collapse toggle shown only when the group has
 * more than MAX_COUNT tags, and a nested three-column grid of its tags. The expanded state is kept
 * on the group item itself. Tapping the toggle flips it and rebinds the row, which then picks the
 * full or cut list. Every bind builds a new child adapter from the listener held at that moment,
 * so setFilterTagListener must run before rows bind for tag cells to reach it.
 */
package com.weltavan.niumowang.show.tabshowsingle.dialog.adapter

import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.app.entity.api.ShowFilterTypes
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.databinding.ShowHomeFilterTagBinding

class ShowHomeFilterAdapter : BaseQuickAdapter<ShowFilterTypes, BaseViewHolder>(R.layout.show_home_filter_tag) {

    private var filterTagListener: IShowFilterTagListener? = null

    fun setFilterTagListener(tagListener: IShowFilterTagListener?) {
        filterTagListener = tagListener
    }

    override fun convert(holder: BaseViewHolder, item: ShowFilterTypes) {
        val viewBinding = ShowHomeFilterTagBinding.bind(holder.itemView)
        viewBinding.typeTitle.text = item.name

        val count = item.items?.size ?: 0
        // A group of 7 tags gets the toggle and shows 6 while collapsed; a group of exactly 6
        // shows all of them with no toggle.
        val canExpand = count > MAX_COUNT

        viewBinding.expandTv.visibleOrGone(canExpand)
        if (item.expanded) {
            viewBinding.expandTv.text = "收起"
            viewBinding.expandTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.show_type_pack, 0)
        } else {
            viewBinding.expandTv.text = "展开"
            viewBinding.expandTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.show_type_expand, 0)
        }
        viewBinding.expandTv.setOnClickListener {
            Tracker.onClick(it)
            item.expanded = !item.expanded
            notifyItemChanged(holder.absoluteAdapterPosition)
        }

        val childAdapter = ShowHomeFilterChildAdapter(filterTagListener)
        viewBinding.typeList.layoutManager = GridLayoutManager(context, 3)
        viewBinding.typeList.isNestedScrollingEnabled = false
        viewBinding.typeList.adapter = childAdapter

        // collapsed groups only show the first MAX_COUNT tags
        val list = if (canExpand && !item.expanded) item.items?.subList(0, MAX_COUNT) else item.items
        childAdapter.setNewInstance(list?.toMutableList())
    }

    companion object {
        private const val MAX_COUNT = 6
    }
}
