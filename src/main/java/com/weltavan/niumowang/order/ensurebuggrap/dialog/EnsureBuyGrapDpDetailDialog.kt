/*
 * Shows the grab-ticket explanation text in a full-width dialog anchored to the bottom. The text
 * comes from the app-wide properties held by NMWAppManager, and the close button dismisses the
 * dialog.
 */
package com.weltavan.niumowang.order.ensurebuggrap.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.order.R

class EnsureBuyGrapDpDetailDialog : MFV2DialogFragment() {

    override fun getLayoutResId(): Int {
        return R.layout.order_dialog_grap_dp_detail_dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.odgddClose).setOnClickListener { dismiss() }
        // When the properties or the field are null, the TextView is set to null and shows no
        // text.
        val content = NMWAppManager.get().properties?.grabTicketIllstraction
        val contentTv = view.findViewById<TextView>(R.id.odgddContent)
        contentTv.text = content
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }
}
