/*
 * Binds a main-list show row: the item's ShowV2En fills the layout through MainListShowItemHelper,
 * and taps go to the optional listener, a tag tap with its filter type and a row tap with the
 * whole show.
 */
package com.weltavan.niumowang.show.tabshowsingle.adapter.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.common.ui.MainListShowItemHelper
import com.weltavan.niumowang.show.databinding.MainShowListItemBinding
import com.weltavan.niumowang.show.tabshowsingle.adapter.OnShowV2MultiClickListener
import com.weltavan.niumowang.show.tabshowsingle.adapter.entity.HomeShowMultiItemEn

class MainListShowProvider(private val itemClickListener: OnShowV2MultiClickListener?) : BaseItemProvider<HomeShowMultiItemEn>() {

    override val itemViewType: Int = HomeShowMultiItemEn.SHOW_MAIN_LIST_SHOW
    override val layoutId = R.layout.main_show_list_item

    private var padding: Int = 0

    override fun convert(helper: BaseViewHolder, multiEn: HomeShowMultiItemEn) {
        val show = multiEn.showEn
        if (show == null) return

        val binding = MainShowListItemBinding.bind(helper.itemView)
        // The helper gets a lambda rather than the listener itself, so a null listener just drops
        // tag taps.
        MainListShowItemHelper.convert(binding, show) { filterType -> itemClickListener?.onMainShowEnItemTagClick(filterType) }
        helper.itemView.setPadding(padding, padding, padding, padding)
        // The click listener captures this bind's show, so a recycled view reports the show it was
        // last bound to.
        helper.itemView.setOnClickListener {
            itemClickListener?.onMainShowEnItemClick(show)
        }
    }

}
