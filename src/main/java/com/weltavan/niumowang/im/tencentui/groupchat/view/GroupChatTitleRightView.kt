/*
 * A FrameLayout holding a "more" icon whose taps call registered callbacks through RxBinding click
 * streams. Every callback given to setOnMoreClickListener is kept in moreClickListeners and
 * subscribed at once. onDetachedFromWindow clears all subscriptions, so onAttachedToWindow clears
 * again and resubscribes each kept callback, which keeps taps working after the view is
 * reattached.
 */
package com.weltavan.niumowang.im.tencentui.groupchat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.jakewharton.rxbinding4.view.clicks
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.im.databinding.ImTencentGroupChatTitleRightViewBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class GroupChatTitleRightView constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val compositeDisposable = CompositeDisposable()

    private var binding: ImTencentGroupChatTitleRightViewBinding? = null

    private val moreClickListeners = mutableListOf<(() -> Unit)?>()

    init {
        binding = ImTencentGroupChatTitleRightViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setOnMoreClickListener(listener: (() -> Unit)?) {
        // Visibility follows the most recent call: passing null hides the icon even though earlier
        // callbacks are still kept.
        binding?.ivMore?.visibleOrGone(listener != null)
        moreClickListeners.add(listener)
        binding?.ivMore?.apply {
            clicks()
                .subscribe {
                    listener?.invoke()
                }
                .addToComposite()
        }
    }

    private fun Disposable.addToComposite(): Disposable {
        compositeDisposable.add(this)
        return this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clearing first drops the subscriptions made by setOnMoreClickListener before attachment,
        // so each kept callback is subscribed once per attach.
        compositeDisposable.clear()
        binding?.ivMore?.apply {
            moreClickListeners.forEach { listener ->
                clicks()
                    .subscribe {
                        listener?.invoke()
                    }
                    .addToComposite()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        compositeDisposable.clear()
    }
}
