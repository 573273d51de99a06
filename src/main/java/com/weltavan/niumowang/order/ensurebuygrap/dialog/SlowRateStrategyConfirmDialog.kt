/*
 * Confirmation popup that shows a message and can run a caller-supplied action. Touching outside
 * it does not close it.
 */
package com.weltavan.niumowang.order.ensurebuygrap.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.niumowang.order.R

class SlowRateStrategyConfirmDialog : MFV2DialogFragment() {

    private var message: String? = null
    /**
     * Both fields are set only by newInstance and are kept as plain fields, not in arguments.
     */
    private var continueCallback: (() -> Unit)? = null

    override fun getLayoutResId(): Int {
        return R.layout.order_dialog_slow_rate_strategy_confirm
    }

    override fun canceledOnTouchOutside(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.confirmMessage)?.text = message
        // The cancel button is the one that runs the callback before closing, while the sure
        // button only closes. A null callback makes both buttons simply dismiss.
        view.findViewById<View>(R.id.confirmCancel)?.setOnClickListener {
            Tracker.onClick(it)
            continueCallback?.invoke()
            dismiss()
        }
        view.findViewById<View>(R.id.confirmSure)?.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
    }

    companion object {
        fun newInstance(message: String?, callback: (() -> Unit)?): SlowRateStrategyConfirmDialog {
            return SlowRateStrategyConfirmDialog().apply {
                this.message = message
                this.continueCallback = callback
            }
        }
    }
}
