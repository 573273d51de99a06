/*
 * Binds table rows: a title that is hidden when empty, plus a nested list that renders the item's
 * detailTableRule through TableRuleCellAdapter.
 */
package com.weltavan.module.commonui.dialog.noun.provider

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.commonui.dialog.noun.NounDescItem
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.view.commonadapter.tablecell.TableRuleCellAdapter
import com.weltavan.module.view.commonadapter.tablecell.TableRuleDecoration
import com.weltavan.niumowang.app.R
import com.weltavan.niumowang.app.databinding.CommonDialogNounDescItemTableBinding

//表格Item
class NounDescTableProvider : BaseItemProvider<NounDescItem>() {
    /**
     * View type 1 selects this provider in the multi-type adapter.
     */
    override val itemViewType: Int = 1
    override val layoutId: Int = R.layout.common_dialog_noun_desc_item_table

    override fun convert(helper: BaseViewHolder, item: NounDescItem) {
        CommonDialogNounDescItemTableBinding.bind(helper.itemView).also { binding ->

            binding.titleTv.visibleOrGone(!item.title.isNullOrEmpty())
            binding.titleTv.text = item.title
            // A fresh adapter is created on every bind and replaces whatever the recycled view
            // held.
            val adapter = TableRuleCellAdapter()
            binding.contentRuleRecycler.run {
                // The decoration is added only once per RecyclerView; otherwise a recycled view
                // would gain another decoration on each bind.
                if (itemDecorationCount == 0) {
                    addItemDecoration(TableRuleDecoration())
                }
                layoutManager = LinearLayoutManager(this@NounDescTableProvider.context)
                this.adapter = adapter
            }
            // The rules are handed over after the adapter is attached to the nested list.
            adapter.setSessionApRules(item.detailTableRule)
        }
    }

}
