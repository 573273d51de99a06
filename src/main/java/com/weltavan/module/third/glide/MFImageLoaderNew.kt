/*
 * Offers one-call Glide image loading that returns RxJava Flowable results or a Disposable,
 * forwarding every call to MFImageLoaderNewImpl. Overloads differ in how the Glide request is
 * adjusted: not at all, by a size override applied only when both width and height are positive,
 * or by caller-supplied callbacks. Nine-patch variants take a second callback that receives the
 * bitmap and a NinePatchBuilder; the short forms add a centered region with argument 1 on both
 * axes. Where the impl takes a context, the View-free overloads pass the application context from
 * Lux.
 */
package com.weltavan.module.third.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import com.bumptech.glide.RequestBuilder
import com.weltavan.module.Lux
import com.weltavan.module.third.glide.impl.MFImageLoaderNewImpl
import com.weltavan.module.third.glide.nine.NinePatchBuilder
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * glide默认加载图片策略
 */
object MFImageLoaderNew {

    /**
     * Read from Lux.appContext on every access rather than stored, so the object holds no Context
     * of its own.
     */
    private val context: Context
        get() = Lux.appContext

    /**
     * 显示点9图
     */
    fun displayPoint9(url: Any?, view: View?, needError: Boolean = true): Flowable<Drawable> {
        // Uses the view's own context, so a null view passes a null context to the impl. The patch
        // callback ignores the bitmap.
        return MFImageLoaderNewImpl.displayPoint9(url, view?.context, null, { _, ninePatchBuilder ->
            ninePatchBuilder.addXCenteredRegion(1)
            ninePatchBuilder.addYCenteredRegion(1)
        }, needError)
    }

    /**
     * 显示点9图
     */
    fun displayPoint9(url: Any?, patchBuildCallback: ((Bitmap, NinePatchBuilder) -> Unit)?, needError: Boolean = true): Flowable<Drawable> {
        return MFImageLoaderNewImpl.displayPoint9(url, context, null, patchBuildCallback, needError)
    }

    /**
     * 显示点9图
     */
    fun displayPoint9(url: Any?, requesterCallback: ((RequestBuilder<Bitmap>) -> Unit)?, patchBuildCallback: ((Bitmap, NinePatchBuilder) -> Unit)?, needError: Boolean = true): Flowable<Drawable> {
        return MFImageLoaderNewImpl.displayPoint9(url, context, requesterCallback, patchBuildCallback, needError)
    }

    /**
     * Same centered nine-patch setup as displayPoint9, but needError is fixed to false and
     * drawableRes is handed to the impl alongside.
     */
    fun displayPoint9Drawable(url: Any?, view: View?, @DrawableRes drawableRes: Int = 0): Disposable {
        return MFImageLoaderNewImpl.displayPoint9Drawable(url, view, null, { _, ninePatchBuilder ->
            ninePatchBuilder.addXCenteredRegion(1)
            ninePatchBuilder.addYCenteredRegion(1)
        }, false, drawableRes)
    }

    fun displayPoint9Drawable(url: Any?, view: View?, requireWidth: Int = -1, requireHeight: Int = -1): Disposable {
        return MFImageLoaderNewImpl.displayPoint9Drawable(url, view, { requester: RequestBuilder<Bitmap> ->
            if (requireWidth > 0 && requireHeight > 0) {
                requester.override(requireWidth, requireHeight).fitCenter()
            }
        }, { _, ninePatchBuilder -> ninePatchBuilder.addXCenteredRegion(1); ninePatchBuilder.addYCenteredRegion(1) }, false, 0)
    }

    /**
     * Passes both callbacks and both flags through unchanged.
     */
    fun displayPoint9Drawable(url: Any?, view: View?, requesterCallback: ((RequestBuilder<Bitmap>) -> Unit)?, patchBuildCallback: ((Bitmap, NinePatchBuilder) -> Unit)?,
                              needError: Boolean = false, @DrawableRes drawableRes: Int = 0): Disposable {
        return MFImageLoaderNewImpl.displayPoint9Drawable(url, view, requesterCallback, patchBuildCallback, needError, drawableRes)
    }

    fun loadBitmap(url: Any?, needError: Boolean = true): Flowable<Bitmap> {
        return MFImageLoaderNewImpl.loadBitmap(url, context, null, needError)
    }

    /**
     * Uses the same positive-size check as the sized displayPoint9Drawable overload.
     */
    fun loadBitmap(url: Any?, requireWidth: Int = -1, requireHeight: Int = -1, needError: Boolean = true): Flowable<Bitmap> {
        return MFImageLoaderNewImpl.loadBitmap(url, context, { requester: RequestBuilder<Bitmap> ->
            if (requireWidth > 0 && requireHeight > 0) {
                requester.override(requireWidth, requireHeight).fitCenter()
            }
        }, needError)
    }

    fun loadBitmap(url: Any?, requestCallback: ((RequestBuilder<Bitmap>) -> Unit)?, needError: Boolean = true): Flowable<Bitmap> {
        return MFImageLoaderNewImpl.loadBitmap(url, context, requestCallback, needError)
    }

    /**
     * Drawable loaders default needError to false, unlike loadBitmap and displayPoint9, which
     * default it to true.
     */
    fun loadDrawable(url: Any?, needError: Boolean = false): Flowable<Drawable> {
        return MFImageLoaderNewImpl.loadDrawable(url, context, null, needError)
    }

    fun loadDrawable(url: Any?, requireWidth: Int = -1, requireHeight: Int = -1, needError: Boolean = false): Flowable<Drawable> {
        return MFImageLoaderNewImpl.loadDrawable(url, context, { requester: RequestBuilder<Drawable> ->
            if (requireWidth > 0 && requireHeight > 0) {
                requester.override(requireWidth, requireHeight).fitCenter()
            }
        }, needError)
    }

    fun loadDrawable(url: Any?, requestCallback: ((RequestBuilder<Drawable>) -> Unit)?, needError: Boolean = false): Flowable<Drawable> {
        return MFImageLoaderNewImpl.loadDrawable(url, context, requestCallback, needError)
    }

    /**
     * 加载一堆Drawable
     */
    fun loadDrawableList(urlArray: List<Any?>?): Flowable<Boolean> {
        // Passes only the list, with no context or request callback.
        return MFImageLoaderNewImpl.loadDrawableList(urlArray)
    }

}
