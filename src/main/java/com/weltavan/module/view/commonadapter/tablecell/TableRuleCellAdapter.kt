/*
 * Feeds a two-column rule table from a list of SessionApRuleItemV2. setSessionApRules turns that
 * list into TableRuleCellItem rows and puts a header row first. convert then binds each row's two
 * texts into the cell layout, applying the row's color, strikethrough and bold flags to each cell.
 * Apart from the item list that BaseQuickAdapter keeps, the adapter holds no state.
 */
package com.weltavan.module.view.commonadapter.tablecell

import android.graphics.Typeface
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.api.entity.SessionApRuleItemV2
import com.weltavan.module.utils.SpanUtils
import com.weltavan.niumowang.app.R
import com.weltavan.niumowang.app.databinding.CommonTableRuleCellAdapterBinding

class TableRuleCellAdapter : BaseQuickAdapter<TableRuleCellItem, BaseViewHolder>(
    R.layout.common_table_rule_cell_adapter
) {

    /**
     * A null or empty list clears the table, so the header never shows alone. Otherwise n rules
     * yield n+1 rows; for example, 3 rules give the header plus 3 rule rows.
     */
    fun setSessionApRules(rateItemList: List<SessionApRuleItemV2>?) {
        if (rateItemList.isNullOrEmpty()) {
            setNewInstance(null)
        } else {
            val list = arrayListOf<TableRuleCellItem>()
            list.add(TableRuleCellItem.createSessionFirstCellItem())
            rateItemList.forEach {
                list.add(TableRuleCellItem.session2CellItem(it))
            }
            setNewInstance(list)
        }
    }

    override fun convert(holder: BaseViewHolder, item: TableRuleCellItem) {
        val binding = CommonTableRuleCellAdapterBinding.bind(holder.itemView)
        //设置左边文本
        SpanUtils().apply {
            append(item.firstText).setForegroundColor(item.firstTextColor)
            if (item.firstIsStrike) setStrikethrough()
        }.let {
            binding.ruleItemFirst.text = it.create()
            // The typeface is assigned in both branches because recycled holders would otherwise
            // keep a bold face from an earlier row.
            binding.ruleItemFirst.typeface = if (item.firstIsBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        //设置右边文字
        SpanUtils().apply {
            append(item.secondText).setForegroundColor(item.secondTextColor)
            if (item.secondIsStrike) setStrikethrough()
        }.let {
            binding.ruleItemSecond.text = it.create()
            binding.ruleItemSecond.typeface = if (item.secondIsBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }
}
