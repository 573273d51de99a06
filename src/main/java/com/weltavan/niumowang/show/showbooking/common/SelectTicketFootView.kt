/*
 * A footer view with an optional row holding a clear message and a button, plus a hint line, all
 * controlled by setters from its owner. The binding is inflated and attached in the only
 * constructor, the one that takes attributes.
 */
package com.weltavan.niumowang.show.showbooking.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bytedance.applog.tracker.Tracker
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.show.databinding.ShowSelectTicketFootViewBinding

class SelectTicketFootView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ShowSelectTicketFootViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    private var binding: ShowSelectTicketFootViewBinding? = null

    fun setClearMsgAndBtn(msg: String?, btn: String?) {
        // The clear row shows when either text is non-empty. Both texts are set even when the row
        // is hidden.
        binding?.footClearLayout?.visibleOrGone(!msg.isNullOrEmpty() || !btn.isNullOrEmpty())
        binding?.footClearMsg?.text = msg
        binding?.footClearBtn?.text = btn
    }

    fun setHintMsg(visible: Boolean) {
        binding?.footHintMsg?.visibleOrGone(visible)
    }

    /**
     * Each call replaces the button's click handler. A null lambda leaves the button clickable,
     * but a click then only reaches Tracker.
     */
    fun setClearListener(clearListener: (() -> Unit)?) {
        binding?.footClearBtn?.setOnClickListener {
            Tracker.onClick(it)
            clearListener?.invoke()
        }
    }
}
