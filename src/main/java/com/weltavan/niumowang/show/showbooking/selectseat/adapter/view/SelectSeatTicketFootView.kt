/*
 * Compound view that inflates the ticket foot layout into itself and lets a caller attach a
 * handler to its clear button.
 */
package com.weltavan.niumowang.show.showbooking.selectseat.adapter.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.weltavan.niumowang.show.databinding.ShowSelectSeatTicketFootViewBinding

class SelectSeatTicketFootView : FrameLayout {
    private var binding: ShowSelectSeatTicketFootViewBinding? =
        ShowSelectSeatTicketFootViewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Passing null removes any earlier clear-button handler.
     */
    fun setOnClearClickListener(listener: View.OnClickListener?) {
        binding?.footClearBtn?.setOnClickListener(listener)
    }
}
