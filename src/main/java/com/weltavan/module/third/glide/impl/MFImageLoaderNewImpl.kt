/*
 * Wraps Glide requests as RxJava Flowables, so callers can subscribe to and dispose image loads
 * like other streams. Each factory builds a Flowable whose body starts a Glide request on the main
 * thread and forwards the ready resource with onNext. Failure is reported with onError only when
 * needError is true; otherwise a failed load emits nothing. No emitter here calls onComplete, so
 * the stream stays open after the resource arrives until it is disposed. displayPoint9 turns a
 * bitmap into a nine-patch drawable, displayPoint9Drawable applies that drawable as a view
 * background, and loadDrawableList preloads several urls and reports one combined flag.
 */
package com.weltavan.module.third.glide.impl

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.weltavan.module.Lux
import com.weltavan.module.ktx.activityIsDestroyed
import com.bumptech.glide.Glide
import com.weltavan.module.third.glide.nine.NinePatchBuilder
import com.weltavan.module.third.rxjava.SimpleSubscriber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicInteger

object MFImageLoaderNewImpl {

    /**
     * requesterCallback may adjust the request before into() starts it. When the context is null
     * or its activity is destroyed, no request is made, and an error is emitted only if needError
     * is true.
     */
    fun displayPoint9(
        url: Any?,
        context: Context?,
        requesterCallback: ((RequestBuilder<Bitmap>) -> Unit)?,
        patchBuildCallback: ((Bitmap, builder: NinePatchBuilder) -> Unit)?,
        needError: Boolean = false
    ): Flowable<Drawable> {
        // subscribeOn(mainThread) runs this body on the main thread, which Glide's into()
        // requires.
        return Flowable.create<Drawable>({ emitter ->
            if (null != context && !context.activityIsDestroyed()) {
                val requestBuilder = Glide.with(context).asBitmap().load(url)
                requesterCallback?.invoke(requestBuilder)
                requestBuilder.into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // The builder uses the app context's resources, not the caller's context.
                        // patchBuildCallback gets both the bitmap and the builder, so it can
                        // configure the builder before build() runs on the next line.
                        val builder = NinePatchBuilder(Lux.appContext.resources, resource)
                        patchBuildCallback?.invoke(resource, builder)
                        emitter.onNext(builder.build())
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        if (needError) {
                            emitter.onError(Throwable("displayPoint9Bitmap failed, $url"))
                        }
                    }
                })
            } else {
                if (needError) {
                    emitter.onError(Throwable("displayPoint9Drawable failed, $url, $context"))
                }
            }
        }, BackpressureStrategy.BUFFER)
            .subscribeOn(AndroidSchedulers.mainThread())
    }


    /**
     * Subscribes immediately and returns the Disposable; the caller keeps it to cancel the load.
     * With the default drawableRes of 0 there is no fallback. A nonzero id is loaded from the app
     * context whenever onResult reports no usable drawable.
     */
    fun displayPoint9Drawable(
        url: Any?,
        view: View?,
        requesterCallback: ((RequestBuilder<Bitmap>) -> Unit)?,
        patchBuildCallback: ((Bitmap, builder: NinePatchBuilder) -> Unit)?,
        needError: Boolean = false,
        @DrawableRes drawableRes: Int = 0
    ): Disposable {
        return displayPoint9(
            url,
            view?.context,
            requesterCallback,
            patchBuildCallback,
            needError
        ).subscribeWith(object : SimpleSubscriber<Drawable>() {
            override fun onResult(success: Boolean, drawable: Drawable?) {
                // Checks again because the result arrives later and the activity may have been
                // destroyed in the meantime; in that case the view is left untouched.
                if ((view?.context).activityIsDestroyed()) return
                if (success && null != drawable) {
                    view?.background = drawable
                } else if (drawableRes != 0) {
                    view?.background = ContextCompat.getDrawable(Lux.appContext, drawableRes)
                }
            }
        })
    }


    /**
     * Same flow as displayPoint9 but without the nine-patch step: the decoded bitmap is emitted as
     * it is.
     */
    fun loadBitmap(
        url: Any?,
        context: Context?,
        requestCallback: ((RequestBuilder<Bitmap>) -> Unit)?,
        needError: Boolean
    ): Flowable<Bitmap> {
        return Flowable.create<Bitmap>({ emitter ->
            if (null != context && !context.activityIsDestroyed()) {
                val requestBuilder = Glide.with(context).asBitmap().load(url)
                requestCallback?.invoke(requestBuilder)
                requestBuilder.into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        emitter.onNext(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        if (needError) {
                            emitter.onError(Throwable("loadBitmap failed, $url"))
                        }
                    }
                })
            } else {
                if (needError) {
                    emitter.onError(Throwable("loadBitmap failed, $url, $context"))
                }
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(AndroidSchedulers.mainThread())
    }


    /**
     * asDrawable lets Glide return animated formats, such as GIFs, as well as static images. The
     * request callback receives a RequestBuilder<Drawable> rather than a bitmap builder.
     */
    fun loadDrawable(
        url: Any?,
        context: Context?,
        requestCallback: ((RequestBuilder<Drawable>) -> Unit)?,
        needError: Boolean
    ): Flowable<Drawable> {
        return Flowable.create<Drawable>({ emitter ->
            if (null != context && !context.activityIsDestroyed()) {
                val requestBuilder = Glide.with(context).asDrawable().load(url)
                requestCallback?.invoke(requestBuilder)
                requestBuilder.into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        emitter.onNext(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        if (needError) {
                            emitter.onError(Throwable("loadDrawable failed, $url"))
                        }
                    }
                })
            } else {
                if (needError) {
                    emitter.onError(Throwable("loadBitmap failed, $url, $context"))
                }
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(AndroidSchedulers.mainThread())
    }


    /**
     * Emits false at once for a null or empty list. Otherwise each url is preloaded through the
     * app context, and every listener callback counts one finished request. The flag is true only
     * if no request failed. Example: with three urls and one failure, the counter reaches 3 on the
     * last callback, and onNext(false) is sent. If a request never calls back, nothing is emitted.
     * DROP discards the flag if the subscriber has not requested an item.
     */
    fun loadDrawableList(urlArray: List<Any?>?): Flowable<Boolean> {
        return Flowable.create<Boolean>({ emitter ->
            if (urlArray.isNullOrEmpty()) {
                emitter.onNext(false)
            } else {
                // Emits once, after every url has either loaded or failed
                var result = true
                // Counts finished requests, failures and successes alike, and is compared with
                // urlArray.size to detect the last one.
                val counter = AtomicInteger(0)
                for (url in urlArray) {
                    Glide.with(Lux.appContext)
                        .load(url)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                result = false
                                counter.incrementAndGet()
                                if (counter.get() == urlArray.size) {
                                    emitter.onNext(result)
                                }
                                // Returning true tells Glide the event is handled, so the preload()
                                // target is not notified.
                                return true
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                if (null == resource) {
                                    result = false
                                }
                                counter.incrementAndGet()
                                if (counter.get() == urlArray.size) {
                                    emitter.onNext(result)
                                }
                                // Returning false lets the preload() target clear itself.
                                return false
                            }
                        }).preload()
                }
            }
        }, BackpressureStrategy.DROP)
            .subscribeOn(AndroidSchedulers.mainThread())
    }
}
