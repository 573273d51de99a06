package com.weltavan.module.third.rxjava

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import io.reactivex.rxjava3.disposables.Disposable

/**
 * LinearLayout that owns one running task (e.g. a timer driving its content): setting a new one
 * disposes the old, and the task is disposed when the view leaves the window.
 */
class DisposableLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var disposable: Disposable? = null

    fun setDisposable(disposable: Disposable?) {
        dispose()
        this.disposable = disposable
    }

    fun dispose() {
        disposable?.dispose()
        disposable = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dispose()
    }
}
