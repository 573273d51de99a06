/*
 * Shows a confirmation message with two buttons, and touching outside does not dismiss it.
 * newInstance stores the message and the callback in plain fields.
 */
package com.weltavan.niumowang.order.ensurebuggrap.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.niumowang.order.R

class SlowRateStrategyConfirmDialog : MFV2DialogFragment() {

    /**
     * This and onConfirmAction live only in memory, not in the arguments. A fragment that the
     * system recreates starts with both null.
     */
    private var message: String? = null
    private var onConfirmAction: (() -> Unit)? = null

    override fun getLayoutResId(): Int = R.layout.order_dialog_slow_rate_strategy_confirm

    override fun canceledOnTouchOutside(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.confirmMessage)?.let {
            it.text = message
        }
        view.findViewById<View>(R.id.confirmCancel)?.let {
            // Runs the stored action, if there is one, and then closes the dialog.
            it.setOnClickListener {
                onConfirmAction?.invoke()
                dismiss()
            }
        }
        view.findViewById<View>(R.id.confirmSure)?.let {
            // Closes the dialog without running the stored action.
            it.setOnClickListener { dismiss() }
        }
    }

    companion object {
        fun newInstance(message: String?, onConfirm: (() -> Unit)?): SlowRateStrategyConfirmDialog {
            return SlowRateStrategyConfirmDialog().apply {
                this.message = message
                this.onConfirmAction = onConfirm
            }
        }
    }

}
