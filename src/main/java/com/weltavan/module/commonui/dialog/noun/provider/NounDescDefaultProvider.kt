/*
 * Binds a NounDescItem to the default row layout: a title that is shown only when non-empty, the
 * detail text, and an optional icon.
 */
package com.weltavan.module.commonui.dialog.noun.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.commonui.dialog.noun.NounDescItem
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.app.R
import com.weltavan.niumowang.app.databinding.CommonDialogNounDescItemDefaultBinding

class NounDescDefaultProvider : BaseItemProvider<NounDescItem>() {
    /**
     * View type 0 selects this provider in the multi-type adapter.
     */
    override val itemViewType: Int = 0
    override val layoutId: Int = R.layout.common_dialog_noun_desc_item_default
    override fun convert(helper: BaseViewHolder, item: NounDescItem) {
        CommonDialogNounDescItemDefaultBinding.bind(helper.itemView).also { binding ->

            binding.titleTv.visibleOrGone(!item.title.isNullOrEmpty())
            binding.titleTv.text = item.title
            binding.contentTv.text = item.detail

            // iconUrl wins over iconRes. If both are set, the URL is loaded; if neither is set,
            // the icon is hidden.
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
                    // Hiding the icon explicitly clears an icon left on a recycled view by an
                    // earlier item.
                    binding.iconIv.visibleOrGone(false)
                }
            }
        }
    }
}
