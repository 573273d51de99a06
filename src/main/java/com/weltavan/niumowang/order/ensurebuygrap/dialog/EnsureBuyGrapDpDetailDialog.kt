/*
 * Bottom sheet that shows explanation text for ticket grabbing in one of two modes, FROM_SPEED or
 * FROM_DEADLINE, passed as an argument. The mode chooses the title, chooses which app-properties
 * text fills the content, and sets the sheet height to either a fixed 420 dp or wrap-content.
 */
package com.weltavan.niumowang.order.ensurebuygrap.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.ktx.dp2px
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.order.R

class EnsureBuyGrapDpDetailDialog : MFV2DialogFragment() {

    /**
     * Holds the mode. It stays FROM_SPEED until onViewCreated reads the argument.
     */
    private var comeFrom = FROM_SPEED

    override fun getWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return if (comeFrom == FROM_DEADLINE) {
            420.dp2px
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getLayoutResId(): Int {
        return R.layout.order_dialog_grap_dp_detail_dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        comeFrom = arguments?.getInt(KEY_FROM) ?: FROM_SPEED

        view.findViewById<View>(R.id.odgddClose).setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }

        // The title uses the speed text only for FROM_SPEED, while the content checks for
        // FROM_DEADLINE. An unknown value such as 2 therefore gets the deadline title with the
        // speed content.
        view.findViewById<TextView>(R.id.odgddTitle)?.text = if (comeFrom == FROM_SPEED) {
            "抢票说明"
        } else {
            "抢票截止时间说明"
        }

        val contentView: TextView = view.findViewById(R.id.odgddContent)
        // Both texts come from app-wide properties. If the properties are null, the content is set
        // to null and shows empty.
        contentView.text = if (comeFrom == FROM_DEADLINE) {
            NMWAppManager.get().properties?.grabTicketTimeIllstraction
        } else {
            NMWAppManager.get().properties?.grabTicketIllstraction
        }
    }

    companion object {
        private const val KEY_FROM = "key_from"

        const val FROM_SPEED = 0
        const val FROM_DEADLINE = 1

        /**
         * A null mode is stored as FROM_SPEED.
         */
        fun newInstance(from: Int?): EnsureBuyGrapDpDetailDialog {
            val bundle = Bundle()
            bundle.putInt(KEY_FROM, from ?: FROM_SPEED)
            return EnsureBuyGrapDpDetailDialog().apply {
                arguments = bundle
            }
        }
    }
}
