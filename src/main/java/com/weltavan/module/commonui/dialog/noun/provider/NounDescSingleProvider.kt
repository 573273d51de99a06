/*
 * Binds single-text rows, which show only the detail text and an optional icon and have no title.
 */
package com.weltavan.module.commonui.dialog.noun.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.commonui.dialog.noun.NounDescItem
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.app.R
import com.weltavan.niumowang.app.databinding.CommonDialogNounDescItemSingleBinding

//单文本Item
class NounDescSingleProvider : BaseItemProvider<NounDescItem>() {

    /**
     * View type 2 selects this provider in the multi-type adapter.
     */
    override val itemViewType: Int = 2
    override val layoutId: Int = R.layout.common_dialog_noun_desc_item_single


    override fun convert(helper: BaseViewHolder, item: NounDescItem) {
        CommonDialogNounDescItemSingleBinding.bind(helper.itemView).also { binding ->
            binding.contentTv.text = item.detail
            // The icon URL takes precedence over iconRes; with neither set, the icon is hidden.
            when {
                item.iconUrl.isNullOrEmpty().not() -> {
                    binding.iconIv.visibleOrGone(true)
                    binding.iconIv.load(item.iconUrl)
                }
                item.iconRes != null -> {
                    binding.iconIv.visibleOrGone(true)
                    binding.iconIv.load(item.iconRes)
                }
                else -> {
                    // Hiding the icon here resets recycled views that showed an icon before.
                    binding.iconIv.visibleOrGone(false)
                }
            }
        }
    }
}
