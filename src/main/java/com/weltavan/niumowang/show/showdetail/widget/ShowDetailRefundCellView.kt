/*
 * Shows the refund rules for one ticket type: a heading picked from the order type, then either a
 * table of rule rows or, when there are none, a fallback sentence. The table adapter is attached
 * once in init and only refilled by initData.
 */
package com.weltavan.niumowang.show.showdetail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.weltavan.module.api.entity.SessionApRuleItemV2
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.view.commonadapter.tablecell.TableRuleCellAdapter
import com.weltavan.module.view.commonadapter.tablecell.TableRuleDecoration
import com.weltavan.niumowang.show.databinding.ShowViewShowDetailRefundCellBinding

class ShowDetailRefundCellView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val tableAdapter: TableRuleCellAdapter = TableRuleCellAdapter()

    private var binding: ShowViewShowDetailRefundCellBinding? = null

    /**
     * With a null or empty rateList the table is hidden and noSupportRefundText is shown instead;
     * otherwise the reverse happens and the adapter receives the rules.
     */
    fun initData(orderType: String?, noSupportRefundText: String?, rateList: List<SessionApRuleItemV2>?) {
        val refundTitle = if (isETicket(orderType)) "· 电子票退票规则：" else "· 纸质票退票规则："
        binding?.sdrConditionTitle?.text = refundTitle
        if (rateList.isNullOrEmpty()) {
            binding?.sdrConditionRecycler?.visibleOrGone(false)
            binding?.sdrConditionDesc?.visibleOrGone(true)
            binding?.sdrConditionDesc?.text = noSupportRefundText
        } else {
            binding?.sdrConditionRecycler?.visibleOrGone(true)
            binding?.sdrConditionDesc?.visibleOrGone(false)
            tableAdapter.setSessionApRules(rateList)
        }
    }

    init {
        binding = ShowViewShowDetailRefundCellBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.sdrConditionRecycler?.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(TableRuleDecoration())
            // Keeps the table out of nested scrolling with an enclosing scrolling parent.
            isNestedScrollingEnabled = false
            adapter = tableAdapter
        }
    }

    companion object {
        /**
         * Exact, case-sensitive match: only "ETICKET" counts as electronic, while null or any
         * other value gives the paper-ticket heading.
         */
        fun isETicket(orderType: String?): Boolean =
            "ETICKET" == orderType
    }
}
