/*
 * A compound view with an agreement checkbox and a clickable agreement label. isProtocolSelect
 * starts true, each assignment repaints the checkbox through its setter, and tapping the row flips
 * it. initProtocolView builds the label from the agreement's name and makes that name open the
 * agreement URL through the "home_web" route with sharing turned off.
 */
package com.weltavan.niumowang.transfer.transfercreate.view

import android.content.Context
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.chenenyu.router.Router
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.transfer.databinding.TransferCreateSubmitViewBinding
import com.weltavan.niumowang.transfer.entity.api.TransferProtocolEn
import mf.common.res.R

class TransferCreateProtocolView constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var binding: TransferCreateSubmitViewBinding? = null

    /**
     * This defaults to true, so the box shows as checked until a caller assigns a different value.
     */
    var isProtocolSelect = true
        set(value) {
            field = value
            updateProtocolChecked()
        }

    init {
        binding = TransferCreateSubmitViewBinding.inflate(LayoutInflater.from(context), this, true)
        // This call is needed because the property initializer does not run the setter. It must
        // follow the inflate on the line above, since binding is null until then.
        updateProtocolChecked()
        initViewClick()
    }

    private fun initViewClick() {
        binding?.tcoProtocolLayout?.setOnClickListener {
            isProtocolSelect = !isProtocolSelect
            // The setter has already repainted the box, so this line only repaints it again.
            updateProtocolChecked()
        }
    }

    fun initProtocolView(agreement: TransferProtocolEn?) {
        // With a null agreement, the text view keeps whatever text the layout gives it.
        if (agreement == null) return
        val span = SpanUtils()
        span.append("我已同意")
        span.append("《" + agreement.agreementName + "》").setForegroundColor(res2Color(R.color.color_334BFF))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    gotoProtocol(agreement.agreementUrl)
                }

                // This removes the default link underline and repeats the foreground color so the
                // name keeps that color when drawn as a link.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = res2Color(R.color.color_334BFF)
                }
            })
        // LinkMovementMethod is what delivers taps to the ClickableSpan. Without it the name would
        // be coloured but not clickable.
        binding?.tcoProtocolText?.movementMethod = LinkMovementMethod.getInstance()
        binding?.tcoProtocolText?.text = span.create()
    }

    private fun gotoProtocol(agreementUrl: String?) {
        // A null or empty URL makes a tap on the agreement name do nothing.
        if (agreementUrl.isNullOrEmpty()) {
            return
        }
        Router.build("home_web")
            .with("data:url", agreementUrl)
            .with("data:supportshare", false)
            .go(context)
    }

    private fun updateProtocolChecked() {
        binding?.tcoProtocolCheck?.setBackgroundResource(
            if (isProtocolSelect) R.drawable.common_icon_checked_red
            else R.drawable.common_icon_checked_empty
        )
    }
}
