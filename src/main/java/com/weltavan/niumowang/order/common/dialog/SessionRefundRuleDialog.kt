/*
 * Bottom-anchored, full-width dialog that explains a session's refund rule and its no-ticket
 * compensation. newInstance stores the rule in a field. onViewCreated dismisses the dialog when
 * the rule is missing; otherwise it binds the view, fills the refund section through
 * bindRefundRule and sets the compensation text directly.
 */
package com.weltavan.niumowang.order.common.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.weltavan.module.api.entity.ShowApRuleSession
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.utils.SpanUtils
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.databinding.OrderDialogSessionRefundRuleBinding

class SessionRefundRuleDialog: MFV2DialogFragment() {

    /**
     * Set only by newInstance and kept in memory, not in arguments, so a fragment that the system
     * recreates has null here and dismisses itself.
     */
    private var apRule: ShowApRuleSession? = null

    override fun getLayoutResId(): Int {
        return R.layout.order_dialog_session_refund_rule
    }

    private var binding: OrderDialogSessionRefundRuleBinding? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning early leaves binding null and no text set.
        apRule ?: run {
            dismissAllowingStateLoss()
            return
        }
        binding = OrderDialogSessionRefundRuleBinding.bind(view)
        binding?.srrClose?.setOnClickListener {
            dismiss()
        }
        bindRefundRule(apRule)
        binding?.srrJustTitle?.text = "无票赔付："
        binding?.srrJustDesc?.text = apRule?.noTicketDesc
    }

    private fun bindRefundRule(session: ShowApRuleSession?){
        session ?: return
        // Three outcomes: conditional refund lists the items, no-refund shows the summary, and any
        // other rule blanks both views.
        if (session.conditionRefund()) {//有条件
            binding?.srrConditionTitle?.text = "支持有条件退："
            val spanUtils = SpanUtils()
            val itemVOs = session.sessionApRuleItemV2VOs
            if (itemVOs != null) {
                // Each rule item: its rate text, then the time range it applies to.
                itemVOs.forEach {
                    // Two items, the first with timeRange A, give "rate1\nA\nrate2\n\n" followed
                    // by the summary.
                    spanUtils.append("${it.rateDesc}\n")
                    if (!it.timeRange.isNullOrEmpty()) {
                        spanUtils.append("${it.timeRange}\n")
                    }
                }
                // The blank line separates the item list from the summary.
                spanUtils.append("\n")
            }
            spanUtils.append(session.apRuleSummaryDesc ?: "")
            binding?.srrConditionDesc?.text = spanUtils.create()
        } else {
            if (session.noSupportRefund()) {
                binding?.srrConditionTitle?.text = "不支持转让和退换："
                binding?.srrConditionDesc?.text = session.apRuleSummaryDesc
            } else {
                // Cleared explicitly so the views never keep layout placeholder text.
                binding?.srrConditionTitle?.text = ""
                binding?.srrConditionDesc?.text = ""
            }
        }
    }

    /**
     * With bottom gravity, this makes the dialog a full-width bottom sheet.
     */
    override fun getWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    companion object {
        fun newInstance(apRule: ShowApRuleSession?): SessionRefundRuleDialog {
            val dialog = SessionRefundRuleDialog()
            dialog.apRule = apRule
            return dialog
        }
    }

}
