/*
 * Describes one table row as two cells, each with its text, bold flag, strikethrough flag and
 * color. Rows are built either as the fixed bold header or from a SessionApRuleItemV2. Colors are
 * stored already resolved through res2Color, so the adapter applies them as they are.
 */
package com.weltavan.module.view.commonadapter.tablecell

import com.weltavan.module.api.entity.SessionApRuleItemV2
import com.weltavan.module.utils.lux.res2Color
import mf.common.res.R

data class TableRuleCellItem(
    val firstText: String? = null,
    val firstIsBold: Boolean = false,
    val firstIsStrike: Boolean = false,
    val firstTextColor: Int = 0,
    val secondText: String? = null,
    val secondIsBold: Boolean = false,
    val secondIsStrike: Boolean = false,
    val secondTextColor: Int = 0,
) {
    companion object {
        fun createSessionFirstCellItem(): TableRuleCellItem {
            return TableRuleCellItem(
                "操作时间",
                true,
                false,
                R.color.color_323038.res2Color(),
                "手续费",
                true,
                false,
                R.color.color_323038.res2Color(),
            )
        }

        /**
         * An expired rule gets strikethrough on both cells and the color_95949C shade. An active
         * rule uses color_323038 without strikethrough. Neither cell is bold.
         */
        fun session2CellItem(ruleItem: SessionApRuleItemV2): TableRuleCellItem {
            return TableRuleCellItem(
                ruleItem.timeRange,
                false,
                ruleItem.expired,
                (if (ruleItem.expired) R.color.color_95949C else R.color.color_323038).res2Color(),
                ruleItem.rateDesc,
                false,
                ruleItem.expired,
                (if (ruleItem.expired) R.color.color_95949C else R.color.color_323038).res2Color(),
            )
        }
    }
}
