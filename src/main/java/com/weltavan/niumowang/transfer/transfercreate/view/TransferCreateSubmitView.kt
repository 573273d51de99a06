/*
 * Renders a transfer-create submit bar: a protocol checkbox row with a clickable agreement link,
 * an estimated-receipt price line and a submit button. Tapping the protocol row flips
 * protocolSelect and redraws the check icon. Each submit tap that passes the throttle hands the
 * current protocolSelect to the listener. The submit subscription is held in disposables, cleared
 * on detach and rebuilt on attach when the container is empty.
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
import com.weltavan.niumowang.transfer.R
import com.weltavan.niumowang.transfer.databinding.TransferCreateSubmitViewBinding
import com.weltavan.niumowang.transfer.entity.api.TransferProtocolEn
import com.jakewharton.rxbinding4.view.clicks
import com.weltavan.module.ktx.dp2px
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class TransferCreateSubmitView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    interface SubmitListener {
        fun onSubmitClicked(isProtocolSelect: Boolean)
    }

    private val disposables = CompositeDisposable()
    private fun Disposable.addDisposable() {
        disposables.add(this)
    }

    /**
     * Starts true, so the icon shows checked until setProtocolSelect or a row tap changes it.
     */
    private var protocolSelect: Boolean = true
    private var binding: TransferCreateSubmitViewBinding? = null
    private var submitListener: SubmitListener? = null

    init {
        // Inflation must come before refreshProtocolIcon and bindClicks, since both read binding;
        // attaching to this makes the layout the FrameLayout's child.
        binding = TransferCreateSubmitViewBinding.inflate(LayoutInflater.from(context), this, true)
        refreshProtocolIcon()
        bindClicks()
    }

    private fun openProtocolUrl(url: String?) {
        // A null or empty URL makes a tap on the agreement link do nothing.
        if (url.isNullOrEmpty()) return
        Router.build("home_web")
            .with("data:url", url)
            .with("data:supportshare", false)
            .go(context)
    }

    private fun bindClicks() {
        binding?.tcoProtocolLayout?.setOnClickListener {
            this.protocolSelect = !this.protocolSelect
            refreshProtocolIcon()
        }
        // throttleFirst lets the first tap through and drops others within the next second, so
        // taps at 0s and 0.5s give one callback.
        binding?.tcoSubmit?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)
            ?.subscribe {
                // With no listener set, a tap is consumed silently.
                submitListener?.onSubmitClicked(this.protocolSelect)
            }?.addDisposable()
    }


    private fun refreshProtocolIcon() {
        binding?.tcoProtocolCheck?.setBackgroundResource(
            if (protocolSelect) R.drawable.common_icon_checked_blue
            else R.drawable.common_icon_checked_empty
        )
    }


    //-------------------------------------------------------------------------------
    //-------------------------- public method -------------------------------------
    //-------------------------------------------------------------------------------

    fun initProtocolView(protocol: TransferProtocolEn?) {
        // A null protocol leaves the agreement text as it was.
        protocol ?: return
        SpanUtils().apply {
            append("我已阅读并同意")
            append("《${protocol.agreementName}》").setForegroundColor(res2Color(R.color.color_334BFF))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        openProtocolUrl(protocol.agreementUrl)
                    }

                    // Drops the underline a ClickableSpan draws by default and keeps the link in
                    // the same color as its foreground span.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = res2Color(R.color.color_334BFF)
                    }
                })
        }.also {
            // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
            binding?.tcoProtocolText?.movementMethod = LinkMovementMethod.getInstance()
            binding?.tcoProtocolText?.text = it.create()
        }
    }

    fun isProtocolSelect() = protocolSelect

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribes the submit clicks again when the view comes back to a window.
        if (disposables.size() == 0) {
            bindClicks()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear() disposes the subscription but keeps the container usable, so its size drops to 0
        // and the next attach resubscribes; the subscription made in init is already present at
        // first attach, so it is not duplicated.
        disposables.clear()
    }

    fun setOnCreateSubmitListener(listener: SubmitListener) {
        this.submitListener = listener
    }

    fun setProtocolSelect(protocolSelect: Boolean) {
        this.protocolSelect = protocolSelect
        refreshProtocolIcon()
    }

    fun setSubmitBtnClickable(clickable: Boolean) {
        binding?.tcoSubmit?.isClickable = clickable
    }

    fun setSubmitBtnText(textValue: String?) {
        binding?.tcoSubmit?.text = textValue
    }

    fun setSubmitHintPrice(priceValue: Int) {
        SpanUtils()
            .append("预计收款：")
            .appendSpace(4.dp2px)
            .append("¥")
            .appendSpace(4.dp2px)
            .also {
                // A positive price, e.g. 150, is appended as "150" with size 22 and bold; zero or
                // negative shows "--".
                if (priceValue > 0) {
                    it.append(priceValue.toString())
                        .setFontSize(22, true)
                        .setBold()
                } else {
                    it.append("--")
                }
            }.also {
                binding?.tcoTotalPrice?.text = it.create()
            }
    }
}
