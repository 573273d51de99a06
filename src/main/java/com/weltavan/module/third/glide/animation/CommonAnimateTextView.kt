/*
 * Appends remote images into text built with SpanUtils and keeps any animated GIF among them
 * running. appendImg and appendDynamicImg give SpanUtils a loader that calls loadImage. loadImage
 * fetches the drawable through MFImageLoaderNew, starts it if it is a GifDrawable, hands it to the
 * span callback and requests a redraw. Each load subscription joins one shared
 * CompositeDisposable, and started GIFs are tracked by weak reference, so onViewRecycled can
 * cancel pending loads and stop running animations.
 */
package com.weltavan.module.third.glide.animation

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.third.glide.MFImageLoaderNew
import com.weltavan.module.third.rxjava.SimpleSubscriber
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.fix.MemLeakRecyclerListener
import com.weltavan.module.utils.span.OnLoaderCallback
import com.weltavan.module.utils.span.OnLoaderImplCallback
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.ref.WeakReference

open class CommonAnimateTextView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs), MemLeakRecyclerListener {

    /**
     * Holds the subscriptions added by loadImage and register; clear() disposes them but keeps the
     * container usable, so a reused view can still start new loads.
     */
    private var mCompositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Pending loads are disposed before the tracked GIFs are stopped. Entries whose drawable was
     * already collected are skipped, and the list is emptied so a reused view starts with nothing
     * tracked.
     */
    override fun onViewRecycled() {
        mCompositeDisposable.clear()
        drawableList.forEach { weakRef ->
            weakRef.get()?.let { drawable ->
                stopDrawable(drawable)
            }
        }
        drawableList.clear()
    }

    fun register(disposable: Disposable) {
        mCompositeDisposable.add(disposable)
    }

    /**
     * Member extension usable only inside this class; it returns the same Disposable so it can end
     * a subscribeWith chain, as loadImage does.
     */
    fun Disposable.addToComposite(): Disposable {
        mCompositeDisposable.add(this)
        return this
    }

    /**
     * Weak references keep this list from holding GIFs alive by itself; only drawables started
     * from loadImage are added.
     */
    private val drawableList = arrayListOf<WeakReference<Drawable>>()

    /**
     * Does nothing for a null or empty url or a null spanUtils. Width and height are in dp and
     * converted to pixels. Unlike appendDynamicImg, this also calls setDrawableStyle(2).
     */
    fun appendImg(iconUrl: String?, spanUtils: SpanUtils?, width: Float, height: Float) {
        if (!iconUrl.isNullOrEmpty()) {
            spanUtils?.appendImage(iconUrl, 2)
                ?.setImageWidth(width.dp2px)
                ?.setImageHeight(height.dp2px)
                ?.setDrawableStyle(2)
                ?.setImageLoaderImpl(object : OnLoaderImplCallback {
                    override fun startLoad(uri: String?, callback: OnLoaderCallback?) {
                        loadImage(uri, callback)
                    }
                })
        }
    }

    fun appendDynamicImg(iconUrl: String?, spanUtils: SpanUtils?, width: Float, height: Float) {
        if (!iconUrl.isNullOrEmpty()) {
            spanUtils?.appendImage(iconUrl, 2)
                ?.setImageWidth(width.dp2px)
                ?.setImageHeight(height.dp2px)
                ?.setImageLoaderImpl(object : OnLoaderImplCallback {
                    override fun startLoad(uri: String?, callback: OnLoaderCallback?) {
                        loadImage(uri, callback)
                    }
                })
        }
    }

    /**
     * Only a successful, non-null result is used; on failure the span callback is never called.
     * postInvalidate requests a redraw and may be called from any thread.
     */
    private fun loadImage(uri: String?, loadCallback: OnLoaderCallback?) {
        MFImageLoaderNew.loadDrawable(uri)
            .subscribeWith(object : SimpleSubscriber<Drawable>() {
                override fun onResult(success: Boolean, resource: Drawable?) {
                    if (success && resource != null) {
                        startDrawable(resource, true)
                        loadCallback?.onResourceReady(resource)
                        postInvalidate()
                    }
                }
            }).addToComposite()
    }


    /**
     * Only a GifDrawable is animated; other drawables pass through untouched. Setting this view as
     * its callback lets the GIF's frame updates invalidate the view. fromLoad decides whether the
     * GIF is tracked for stopping on recycle, and the only caller here passes true.
     */
    private fun startDrawable(drawable: Drawable, fromLoad: Boolean) {
        if (drawable is GifDrawable) {
            if (fromLoad) {
                drawableList.add(WeakReference(drawable))
            }
            drawable.setCallback(this)
            drawable.start()
        }
    }


    private fun stopDrawable(drawable: Drawable) {
        if (drawable is GifDrawable) {
            drawable.stop()
        }
    }
}
