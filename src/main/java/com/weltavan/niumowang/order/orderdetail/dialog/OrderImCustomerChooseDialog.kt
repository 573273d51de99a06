/*
 * Presents a bottom sheet asking whether to continue in chat or with customer service. It reports
 * the choice through the callback given to newInstance. Both choice areas deliver throttled clicks
 * whose subscriptions are registered with addToComposite. Only the close button dismisses the
 * dialog, so a choice leaves it open unless the caller closes it.
 */
package com.weltavan.niumowang.order.orderdetail.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import c.d.a.e.h
import com.jakewharton.rxbinding4.view.clicks
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.databinding.OrderImCustomerChooseDialogBinding
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class OrderImCustomerChooseDialog : MFV2DialogFragment() {

    private var resultCallback: ((Boolean) -> Unit)? = null

    companion object {
        fun newInstance(callback: ((Boolean) -> Unit)?): OrderImCustomerChooseDialog {
            val fragment = OrderImCustomerChooseDialog()
            fragment.resultCallback = callback
            return fragment
        }
    }

    private var binding: OrderImCustomerChooseDialogBinding? = null

    override fun getHeight(): Int {
        // The height comes from h.getDp2px(400). The width fills the parent, and gravity keeps the
        // sheet at the bottom.
        return h.getDp2px(400)
    }

    override fun getLayoutResId(): Int {
        return R.layout.order_im_customer_choose_dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = OrderImCustomerChooseDialogBinding.bind(view)

        binding?.chooseClose?.setOnClickListener {
            this@OrderImCustomerChooseDialog.dismiss()
        }

        // true: chat chosen, false: customer service chosen
        binding?.chooseImLayout?.let {
            val subscription: Disposable =
                it.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
                    resultCallback?.invoke(true)
                }
            // The subscription is kept through addToComposite rather than in a field of this
            // class.
            subscription.addToComposite()
        }

        binding?.chooseCustomerLayout?.let {
            val subscription: Disposable =
                it.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
                    resultCallback?.invoke(false)
                }
            subscription.addToComposite()
        }
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }
}
