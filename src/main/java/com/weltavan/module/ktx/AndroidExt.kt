/*
 * Extension helpers that move work onto the Android main thread through RxJava's main-thread
 * scheduler and build rounded GradientDrawable backgrounds for views. The scheduling helpers
 * return a Disposable the caller can keep to cancel work that has not run yet. The background
 * helpers replace the view's background with a new drawable on every call.
 */
package com.weltavan.module.ktx

import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 *  @description  ： shareKtx AndroidExt
 */

val Any.isMainThread: Boolean
    get() = Looper.getMainLooper().thread.id == Thread.currentThread().id

/**
 * Runs callback inline when already on the main thread, so the returned empty Disposable cannot
 * cancel anything; from any other thread the work is queued, and disposing before it runs drops
 * it.
 */
fun Any.runOnUiThread(callback: () -> Unit): Disposable {
    if (isMainThread) {
        callback()
        return Disposable.empty()
    } else {
        return AndroidSchedulers.mainThread().scheduleDirect { callback() }
    }
}

/**
 * Always queues, even when called on the main thread; delay is in milliseconds.
 */
fun Any.delayOnUiThread(delay: Long, callback: () -> Unit): Disposable {
    return AndroidSchedulers.mainThread().scheduleDirect({
        callback()
    }, delay, TimeUnit.MILLISECONDS)
}

/**
 *  @description ：单色描边背景
 */
fun View.easyStroke(radius: Float, strokeWidth: Float, strokeColor: Int) {
    val drawable = GradientDrawable()
    drawable.cornerRadius = radius.dp2px_f
    drawable.setStroke(strokeWidth.dp2px, strokeColor)
    background = drawable
}

/**
 *  @description ：纯色背景
 */
fun View.easyBackground(
    bgColor: Int,
    radius: Float
) {
    easyBackgroundWithStroke(bgColor, radius, 0F, 0)
}


/**
 *  @description ：单色背景，描边宽度大于0时加描边
 */
fun View.easyBackgroundWithStroke(
    bgColor: Int,
    radius: Float,
    strokeWidth: Float,
    strokeColor: Int
) {
    val drawable = GradientDrawable()
    drawable.setColor(bgColor)
    drawable.cornerRadius = radius.dp2px_f
    if (strokeWidth > 0) {
        drawable.setStroke(strokeWidth.dp2px, strokeColor)
    }
    background = drawable
}
