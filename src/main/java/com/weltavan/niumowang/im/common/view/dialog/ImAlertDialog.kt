/*
 * Shows a two-button confirmation dialog fragment whose title, button texts and click callbacks
 * come from a Builder. The companion build applies a configuration block to a new Builder, and
 * Builder.build hands that Builder to a fresh dialog. onViewCreated then copies the Builder's
 * values into the bound views, and onDismiss drops the reference.
 */
package com.weltavan.niumowang.im.common.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.niumowang.im.R
import com.weltavan.niumowang.im.databinding.ImAlertDialogBinding

class ImAlertDialog : MFV2DialogFragment() {
    /**
     * Set only by Builder.build and not stored in the fragment's arguments, so only the instance
     * that build created holds it.
     */
    private var builder: Builder? = null
    private var binding: ImAlertDialogBinding? = null

    override fun getLayoutResId(): Int {
        return R.layout.im_alert_dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ImAlertDialogBinding.bind(view)
        binding?.imAlertTitle?.text = builder?.title
        binding?.imAlertCancel?.text = builder?.cancelText ?: "取消"
        binding?.imAlertCancel?.setOnClickListener(::onCancelClick)
        binding?.imAlertConfirm?.text = builder?.confirmText ?: "确定"
        binding?.imAlertConfirm?.setOnClickListener(::onConfirmClick)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        builder = null
    }

    private fun onCancelClick(view: View) {
        // The callback gets the fragment's Dialog before dismiss runs, so it can still use it.
        // Dismissal happens whether or not a listener is set.
        builder?.cancelListener?.invoke(dialog)
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        builder?.confirmListener?.invoke(dialog)
        dismiss()
    }

    class Builder {
        var title: CharSequence? = null
        var message: CharSequence? = null
        var cancelText: CharSequence? = null
        var cancelListener: ((dialog: Dialog?) -> Unit)? = null
        var confirmText: CharSequence? = null
        var confirmListener: ((dialog: Dialog?) -> Unit)? = null

        fun build(): ImAlertDialog {
            return ImAlertDialog().also {
                it.builder = this
            }
        }
    }

    companion object {
        fun build(block: Builder.() -> Unit): ImAlertDialog {
            return Builder().also(block).build()
        }
    }


}
