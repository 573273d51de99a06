/*
 * A ticket-count stepper that keeps a count between 1 and a settable maximum (99 by default),
 * edited by typing or by plus and minus buttons. Button presses and a new maximum go through
 * countChangeTo. It clamps the value, sets which buttons are enabled and whether the notice shows,
 * writes the text and reports only real changes. Typed text goes through a TextWatcher that trims
 * leading zeros, caps at the maximum and reports every edit.
 */
package com.weltavan.niumowang.transfer.transfercreate.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bytedance.applog.tracker.Tracker
import com.weltavan.niumowang.transfer.databinding.TransferTicketCountControlBinding

class TransferTicketCountView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var binding: TransferTicketCountControlBinding? = null
    private var editEnable: Boolean = true
    private var currentTicketCount: Int = 0
    private var mCallback: CountControlCallback? = null
    private var maxCount = 99

    init {
        binding = TransferTicketCountControlBinding.inflate(LayoutInflater.from(context), this, true)
        initLogical()
    }

    private fun initLogical() {

        // Runs before the watcher is attached and while no callback is set, so the field shows 1
        // without any notification.
        countChangeTo("", 1)

        binding?.etCountText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                val text = editable.toString().trim { it <= ' ' }
                // Empty text counts as 1 but the field is left empty.
                if (TextUtils.isEmpty(text)) {
                    currentTicketCount = 1
                } else if (text.startsWith("0")) {
                    // Strip a leading zero, otherwise fall back to 1
                    currentTicketCount = if (text.length == 2) {
                        val value = text.substring(1)
                        binding?.etCountText?.setText(value)
                        value.toInt()
                    } else {
                        binding?.etCountText?.setText("1")
                        1
                    }
                    binding?.etCountText?.setSelection(0)
                } else {
                    val count = text.toInt()
                    // With max 99, typing "150" rewrites the field to "99" and puts the cursor at
                    // the end. Button states are not touched on this path.
                    if (count > maxCount) {
                        binding?.etCountText?.setText(maxCount.toString() + "")
                        binding?.etCountText?.setSelection(maxCount.toString().length)
                        currentTicketCount = maxCount
                    } else {
                        currentTicketCount = text.toInt()
                    }
                }
                // Also fires when countChangeTo rewrites the text, so a button press reports the
                // new count once here with "" and then again with its own type.
                mCallback?.ticketCountChanged("", currentTicketCount)
            }
        })
        initBtnClickListener()
    }

    private fun initBtnClickListener() {
        binding?.addCountBtn?.setOnClickListener { v: View? ->
            Tracker.onClick(v)
            countChangeTo("add", currentTicketCount + 1)
        }
        binding?.minusCountBtn?.setOnClickListener { v: View? ->
            Tracker.onClick(v)
            countChangeTo("minus", currentTicketCount - 1)
        }
    }

    fun setCountControlCallback(mCallback: CountControlCallback?) {
        this.mCallback = mCallback
    }

    fun setTicketCountMax(maxCount: Int) {
        this.maxCount = maxCount
        // Re-clamps the current value, so a count of 10 with a new max of 5 becomes 5.
        countChangeTo("", currentTicketCount)
    }

    fun setTicketCount(ticketCount: Int?) {
        // Null, zero or negative becomes 1. This skips countChangeTo, so the watcher alone caps
        // the value and notifies.
        val value = Math.max(ticketCount ?: 0, 1)
        currentTicketCount = value
        binding?.etCountText?.setText(value.toString() + "")
    }

    fun setCountEnable(editEnable: Boolean) {
        this.editEnable = editEnable
        // Passing true only sets the flag and re-enables no widget.
        if (!editEnable) {
            binding?.etCountText?.isEnabled = false
            binding?.addCountBtn?.isEnabled = false
            binding?.minusCountBtn?.isEnabled = false
            binding?.countNotifyTv?.visibility = View.GONE
        }
    }

    private fun countChangeTo(type: String, changeCount: Int) {
        // Once disabled, button and max changes do nothing.
        if (!editEnable) {
            return
        }
        var count = if (changeCount < 1) 1 else changeCount
        // For example, 100 with max 99 is clamped to 99, disables plus and shows the notice. When
        // the max is 1, a count of 1 matches the next branch, so minus stays enabled.
        if (count > maxCount) {
            binding?.addCountBtn?.isEnabled = false
            binding?.minusCountBtn?.isEnabled = true
            binding?.countNotifyTv?.visibility = View.VISIBLE
            count = maxCount
        } else if (count == maxCount) {
            binding?.addCountBtn?.isEnabled = true
            binding?.minusCountBtn?.isEnabled = true
        } else if (count == 1) {
            binding?.countNotifyTv?.visibility = View.GONE
            binding?.addCountBtn?.isEnabled = true
            binding?.minusCountBtn?.isEnabled = false
        } else {
            binding?.countNotifyTv?.visibility = View.GONE
            binding?.addCountBtn?.isEnabled = true
            binding?.minusCountBtn?.isEnabled = true
        }
        // Notifies only when the clamped value differs from the stored one.
        if (currentTicketCount != count) {
            currentTicketCount = count
            binding?.etCountText?.setText("$count")
            mCallback?.ticketCountChanged(type, currentTicketCount)
        }
    }

    interface CountControlCallback {
        fun ticketCountChanged(type: String?, count: Int)
    }
}
