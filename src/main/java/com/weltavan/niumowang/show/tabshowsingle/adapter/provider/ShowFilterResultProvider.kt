/*
 * Renders the filter-result row of the multi-type show list. It shows a hint that depends on
 * whether any show matched, wires a clear-all button, and rebuilds one removable chip per filter
 * tag. Clicks are forwarded to the optional listener.
 */
package com.weltavan.niumowang.show.tabshowsingle.adapter.provider

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.databinding.ShowFilterResultAreaBinding
import com.weltavan.niumowang.show.tabshowsingle.adapter.OnShowV2MultiClickListener
import com.weltavan.niumowang.show.tabshowsingle.adapter.entity.HomeShowMultiItemEn

class ShowFilterResultProvider(private val itemClickListener: OnShowV2MultiClickListener?) : BaseItemProvider<HomeShowMultiItemEn>() {
    /**
     * The view type must differ from the other providers registered in the same adapter; this one
     * uses 10.
     */
    override val itemViewType: Int = 10
    override val layoutId: Int = R.layout.show_filter_result_area

    override fun convert(helper: BaseViewHolder, multiEn: HomeShowMultiItemEn) {
        // Items with no filterInfo return early and leave the recycled view as it was last bound.
        val filterInfo = multiEn.filterInfo ?: return
        with(ShowFilterResultAreaBinding.bind(helper.itemView)) {
            typeTitle.text = if (filterInfo.filterShowEmpty) {
                "暂无符合条件的演出，修改可重新查询"
            } else {
                "以上是符合条件的演出，修改可重新查询"
            }

            deleteTv.setOnClickListener {
                itemClickListener?.onFilterDelAll()
            }

            // Recycled holders still hold the previous chips, so the container is emptied first;
            // without this, chips would pile up on each bind.
            filterTagFx.removeAllViews()
            filterInfo.infoList?.forEach { tag ->
                LayoutInflater.from(helper.itemView.context).inflate(R.layout.filter_type_view, filterTagFx, false).apply {
                    val tagTv = findViewById<TextView>(R.id.tagTv).apply {
                        text = tag.name
                    }
                    val deleteIcon = findViewById<ImageView>(R.id.deleteIcon)
                    // The click listener is on the chip's root view and passes that chip's tag to
                    // onFilterDelItem.
                    setOnClickListener {
                        itemClickListener?.onFilterDelItem(tag)
                    }
                }.also {
                    filterTagFx.addView(it)
                }
            }
        }
    }
}
