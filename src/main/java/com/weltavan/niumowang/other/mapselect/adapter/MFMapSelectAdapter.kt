/*
 * Shows POI search results as a selectable list with load-more support and tracks one chosen row
 * by its adapter position. A click moves the selection, redraws the old and new rows, and then
 * reports the item. getSelectItem reads the current choice back.
 */
package com.weltavan.niumowang.other.mapselect.adapter

import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.ktx.visibleOrInvisible
import com.weltavan.niumowang.other.R
import com.weltavan.niumowang.other.databinding.OtherMfMapSelectItemBinding

class MFMapSelectAdapter :
    BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.other_mf_map_select_item),
    LoadMoreModule {

    private var selectListener: ((PoiItem) -> Unit)? = null

    /**
     * -1 means no row is selected, and getSelectItem then returns null through getOrNull.
     */
    private var selectPosition = -1

    fun setDataAndDefault(dataList: ArrayList<PoiItem>?, selectPosition: Int) {
        // The position is stored before the new list is installed, so the rebind that follows
        // already shows the icon on that row.
        this.selectPosition = selectPosition
        setNewInstance(dataList)
    }

    fun setOnSelectListener(listener: ((PoiItem) -> Unit)?) {
        selectListener = listener
    }

    fun getSelectItem(): PoiItem? {
        return data.getOrNull(selectPosition)
    }

    override fun convert(holder: BaseViewHolder, item: PoiItem) {
        val binding = OtherMfMapSelectItemBinding.bind(holder.itemView)
        binding.itemTitle.text = item.title
        binding.itemDesc.text = item.snippet
        binding.itemSelectIcon.visibleOrInvisible(selectPosition == holder.absoluteAdapterPosition)
        binding.root.setOnClickListener {
            val oldSelection = selectPosition
            selectPosition = holder.absoluteAdapterPosition
            notifyItemChanged(oldSelection)
            notifyItemChanged(selectPosition)
            selectListener?.invoke(item)
        }
    }
}
