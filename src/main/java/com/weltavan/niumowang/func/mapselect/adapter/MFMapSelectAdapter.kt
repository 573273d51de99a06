/*
 * Binds POI items into rows showing the title and snippet, with a single selection marker tracked
 * by list position. Clicking a row moves the marker, redraws the old and new rows, and passes the
 * item to the listener. setDataAndDefault lets a caller preselect a row when it supplies the list.
 */
package com.weltavan.niumowang.func.mapselect.adapter

import common.extension.android.view.visibleOrInvisible
import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.niumowang.R
import com.weltavan.niumowang.databinding.MfMapSelectItemBinding
import java.util.ArrayList

class MFMapSelectAdapter : BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.mf_map_select_item), LoadMoreModule {
    // -1 means no item is selected
    private var selectedPosition = -1
    private var selectListener: ((PoiItem) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: PoiItem) {
        with(MfMapSelectItemBinding.bind(holder.itemView)) {
            itemTitle.text = item.title
            itemDesc.text = item.snippet
            // The marker is visible only on the row whose current adapter position equals
            // selectedPosition, so -1 shows it on no row.
            itemSelectIcon.visibleOrInvisible(selectedPosition == holder.absoluteAdapterPosition)
            root.setOnClickListener {
                val oldPosition = selectedPosition
                // The position is read when the click happens rather than when the row is bound,
                // so it reflects where the holder sits now.
                selectedPosition = holder.absoluteAdapterPosition
                notifyItemChanged(oldPosition)
                notifyItemChanged(selectedPosition)
                selectListener?.invoke(item)
            }
        }
    }

    /**
     * 获取当前选中的 Item
     */
    fun getSelectItem(): PoiItem? {
        // getOrNull returns null for the -1 "none" value or any out-of-range index, for example 20
        // in a 20-item list.
        return data.getOrNull(selectedPosition)
    }

    /**
     * 设置数据and默认选中
     */
    fun setDataAndDefault(dataList: ArrayList<PoiItem>?, position: Int) {
        // The position is set before the list is replaced so the rows bound for the new data
        // already show the marker. It is not checked against the list size.
        selectedPosition = position
        setNewInstance(dataList)
    }

    /**
     * 设置选中 Item 监听
     */
    fun setOnSelectListener(listener: ((PoiItem) -> Unit)?) {
        selectListener = listener
    }
}
