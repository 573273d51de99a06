/*
 * A bottom bar showing an order total, a price-detail arrow that points up or down, and a next
 * button. Callers push the price and the enabled state in, and receive detail and next taps
 * through listeners. Both listeners are throttled to one accepted tap per second. Every setter
 * does nothing while the binding is null.
 */
package com.weltavan.niumowang.order.ensurebuy.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.jakewharton.rxbinding4.view.clicks
import com.weltavan.module.ktx.safeStringStrip
import com.weltavan.niumowang.order.databinding.OrderEnsureBuyNextViewBinding
import mf.common.res.R
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class EnsureBuyNextView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var binding: OrderEnsureBuyNextViewBinding? = null

    init {
        binding = OrderEnsureBuyNextViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setDetailArrow(isTop: Boolean) {
        // When isTop is true the up arrow is shown; otherwise the down arrow is shown.
        binding?.totalPriceArrow?.setImageResource(if (isTop) R.drawable.common_arrow_up else R.drawable.common_arrow_down)
    }

    @SuppressLint("CheckResult")
    fun setOnDetailClickListener(listener: (() -> Unit)?) {
        // throttleFirst lets the first tap through and drops further taps for the next 1000 ms, so
        // a tap at 0 ms fires and one at 400 ms is ignored. A null listener swallows taps.
        binding?.totalPriceDetail?.clicks()?.throttleFirst(1000, TimeUnit.MILLISECONDS)?.subscribe { listener?.invoke() }
    }

    @SuppressLint("CheckResult")
    fun setOnNextClickListener(listener: (() -> Unit)?) {
        binding?.let { binding->
            binding.next.clicks()?.throttleFirst(1000, TimeUnit.MILLISECONDS)?.subscribe { listener?.invoke() }
        }
    }

    fun setPriceValue(totalPrice: BigDecimal?) {
        // The nullable BigDecimal goes straight to safeStringStrip, with no null check here.
        binding?.totalPrice?.text = totalPrice.safeStringStrip()
    }

    fun setNextEnable(enable: Boolean) {
        binding?.next?.isEnabled = enable
    }
}
