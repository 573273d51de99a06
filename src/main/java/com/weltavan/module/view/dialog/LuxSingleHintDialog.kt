/*
 * Shows a one-button hint dialog whose texts, close-icon visibility and confirm behaviour come
 * from a Builder captured at build time. The companion build applies the caller's block to a fresh
 * Builder, and Builder.build creates the fragment and stores the builder in its private field.
 * onViewCreated binds the layout from that field, and onDismiss clears it. Every builder field is
 * nullable and is read with a fallback.
 */
package com.weltavan.module.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.app.R
import com.weltavan.niumowang.app.databinding.CommonDialogLuxSingleHintBinding

class LuxSingleHintDialog constructor() : MFV2DialogFragment() {
    /**
     * This stays null for an instance created with the plain constructor, and every read below
     * then takes its fallback.
     */
    private var builder: Builder? = null

    override fun getLayoutResId(): Int = R.layout.common_dialog_lux_single_hint

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = CommonDialogLuxSingleHintBinding.bind(view)

        val titleStr: CharSequence? = builder?.title
        val messageStr: CharSequence? = builder?.content

        val confirmTextStr: CharSequence? = builder?.confirmText
        // The close icon shows only when closeIconVisible is exactly true; a null value or a
        // missing builder hides it.
        binding.luxSingleClose.visibleOrGone(builder?.closeIconVisible ?: false)

        binding.luxSingleHintTitle.text = titleStr ?: ""
        binding.luxSingleHintContent.text = messageStr ?: ""
        // The content view is gone when the content is null or empty, so a title-only hint
        // collapses its body.
        binding.luxSingleHintContent.visibleOrGone(!messageStr.isNullOrEmpty())

        binding.luxSingleHintConfirm.text = confirmTextStr

        binding.luxSingleClose.setOnClickListener { clickedView ->
            Tracker.onClick(clickedView)
            dismiss()
        }

        binding.luxSingleHintConfirm.setOnClickListener { clickedView ->
            Tracker.onClick(clickedView)
            // The listener receives the fragment's current Dialog, which may be null, and runs
            // before any dismissal.
            builder?.confirmListener?.invoke(dialog)
            // A null confirmAutoDismiss, or no builder at all, counts as true; only an explicit
            // false keeps the dialog open after the callback.
            if (builder?.confirmAutoDismiss ?: true) dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Dropping the builder releases the listener and texts it holds once the dialog is gone.
        this.builder = null
    }

    class Builder {
        var closeIconVisible: Boolean? = null
        var title: CharSequence? = null
        var content: CharSequence? = null

        var confirmText: CharSequence? = null
        var confirmAutoDismiss: Boolean? = null
        var confirmListener: ((Dialog?) -> Unit)? = null

        fun build(): LuxSingleHintDialog {
            // Inside apply, this refers to the new dialog, so this@Builder is needed to hand over
            // the builder itself.
            return LuxSingleHintDialog().apply { builder = this@Builder }
        }
    }

    companion object {
        fun build(block: Builder.() -> Unit): LuxSingleHintDialog {
            return Builder().apply(block).build()
        }
    }
}
