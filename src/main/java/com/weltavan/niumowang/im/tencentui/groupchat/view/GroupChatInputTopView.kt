/*
 * A FrameLayout that inflates a bar of three tappable areas above the chat input (quick call,
 * evaluate and call phone) and forwards taps to one OnInputTopClickListener. The init block wires
 * each area's click stream once, throttled, into a CompositeDisposable. setInitData then decides
 * from a GroupOrder which areas are shown. setOnTopClickListener may be called before or after,
 * because each tap reads the listener at click time.
 */
package com.weltavan.niumowang.im.tencentui.groupchat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.jakewharton.rxbinding4.view.clicks
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.im.common.api.entity.GroupOrder
import com.weltavan.niumowang.im.databinding.ImTencentGroupChatInputTopViewBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class GroupChatInputTopView constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val compositeDisposable = CompositeDisposable()

    private var binding: ImTencentGroupChatInputTopViewBinding? = null

    private var topClickListener: OnInputTopClickListener? = null

    init {
        binding = ImTencentGroupChatInputTopViewBinding.inflate(LayoutInflater.from(context), this, true)

        // throttleFirst passes the first tap and drops further taps for 500 ms, so taps at 0, 200
        // and 600 ms reach the listener at 0 and 600 ms only. Taps made while no listener is set
        // do nothing.
        binding?.quickCallLayout?.clicks()
            ?.throttleFirst(500, TimeUnit.MILLISECONDS)
            ?.subscribe {
                topClickListener?.onQuickCallClick()
            }?.addToComposite()

        binding?.evaluateLayout?.clicks()
            ?.throttleFirst(500, TimeUnit.MILLISECONDS)
            ?.subscribe {
                topClickListener?.onEvaluateClick()
            }?.addToComposite()

        binding?.callPhoneLayout?.clicks()
            ?.throttleFirst(500, TimeUnit.MILLISECONDS)
            ?.subscribe {
                topClickListener?.onCallPhoneClick()
            }?.addToComposite()

    }

    fun setInitData(groupOrder: GroupOrder?, hideServiceEvaluation: Boolean) {
        binding?.quickCallLayout?.visibleOrGone(true)
        // Evaluate shows only when hideServiceEvaluation is false and the order's
        // displayServiceEvaluation is true; a null order or a null flag hides it.
        binding?.evaluateLayout?.visibleOrGone(
            if (hideServiceEvaluation) false else groupOrder?.displayServiceEvaluation ?: false
        )
        // The phone area shows only when getOverseaPhone returns a non-empty string; a null order
        // or order info hides it.
        binding?.callPhoneLayout?.visibleOrGone(
            groupOrder?.orderInfo?.getOverseaPhone().isNullOrEmpty().not()
        )
    }

    fun setOnTopClickListener(listener: OnInputTopClickListener?) {
        this.topClickListener = listener
    }

    private fun Disposable.addToComposite(): Disposable {
        compositeDisposable.add(this)
        return this
    }

    interface OnInputTopClickListener {
        fun onQuickCallClick()
        fun onEvaluateClick()
        fun onCallPhoneClick()
    }
}
