/*
 * Bottom sheet that lets the user pick between two contact options and reports the pick through
 * one callback: true for the IM layout and false for the customer layout. The callback is attached
 * by newInstance as a plain field, and the click handlers are wired in onViewCreated.
 */
package com.weltavan.niumowang.initbus.operate.view

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding4.view.clicks
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.ktx.dp2px
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.databinding.OrderImCustomerChooseDialogBinding
import java.util.concurrent.TimeUnit

class OrderImCustomerChooseDialog : MFV2DialogFragment() {

    /**
     * Stays null until onViewCreated binds the inflated view.
     */
    private var binding: OrderImCustomerChooseDialogBinding? = null
    private var listener: ((chooseIM: Boolean) -> Unit)? = null
    companion object {
        fun newInstance(
            listener: ((chooseIM: Boolean) -> Unit)?,
        ): OrderImCustomerChooseDialog {
            val dialog = OrderImCustomerChooseDialog()
            dialog.listener = listener
            return dialog
        }
    }

    override fun getLayoutResId(): Int = R.layout.order_im_customer_choose_dialog
    /**
     * The height is fixed at 400 dp converted to pixels, while the width matches the parent.
     */
    override fun getHeight() = 400.dp2px
    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun gravity() = Gravity.BOTTOM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.binding = OrderImCustomerChooseDialogBinding.bind(view)

        // Closing only dismisses the dialog and never calls the listener.
        binding?.chooseClose?.setOnClickListener {
            dismiss()
        }

        binding?.chooseImLayout?.let {
            // throttleFirst passes the first tap and drops further taps within one second. For
            // example, taps at 0 ms and 600 ms give one callback, and a tap at 1200 ms gives
            // another. Choosing does not dismiss the dialog.
            it.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
                listener?.invoke(true)
            }.addToComposite()
        }

        binding?.chooseCustomerLayout?.let {
            // The same one-second throttling applies here, and this layout reports false.
            it.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
                listener?.invoke(false)
            }.addToComposite()
        }
    }

}
