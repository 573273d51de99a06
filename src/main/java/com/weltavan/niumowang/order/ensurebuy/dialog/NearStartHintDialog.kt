/*
 * Shows a warning that the start time is near. Submit runs an optional callback and then closes
 * the dialog; keep only closes it. The message and callback live in plain fields set by
 * newInstance, not in the arguments bundle, so a fragment the system recreates has neither.
 */
package com.weltavan.niumowang.order.ensurebuy.dialog

import android.os.Bundle
import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.databinding.OrderNearStartHintDialogBinding
import java.util.concurrent.TimeUnit

/**
 * 临近开场提示
 */
class NearStartHintDialog : MFV2DialogFragment() {

    /**
     * These fields are only set in newInstance and read once when the view is created.
     */
    private var message: String? = null
    private var sureClickListener: (() -> Unit)? = null

    override fun getLayoutResId() = R.layout.order_near_start_hint_dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = OrderNearStartHintDialogBinding.bind(view)

        binding.hintMessage.text = message
        (binding.hintSubmit.clicks()
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe {
                            // throttleFirst drops taps within 500 ms of the first, so a double tap
                            // can't fire the callback twice. The callback runs before dismiss.
                            sureClickListener?.invoke()
                            dismiss()
                        }).addToComposite()
        // This path closes without invoking sureClickListener.
        binding.hintKeep.setOnClickListener { dismiss() }
    }

    companion object {
        /**
         * A null listener makes submit only dismiss.
         */
        fun newInstance(message: String?, sureClickListener: (() -> Unit)?): NearStartHintDialog {
            val fragment = NearStartHintDialog()
            fragment.message = message
            fragment.sureClickListener = sureClickListener
            return fragment
        }
    }
}
