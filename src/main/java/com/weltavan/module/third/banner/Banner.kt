/*
 * Shows one page per entry of images in a BannerViewPager that fills the frame. Each page is an
 * ImageView made and filled by the ImageLoader, and it reports clicks by position to the
 * OnBannerListener. The setters only store values and return this for chaining. start() builds a
 * new adapter from what they hold, so images and loader must be set before it. Auto-play is a
 * self-reposting Runnable on a main-looper Handler, posted only after start() and only with more
 * than one image. Touch-down and detach pause it; touch-up, cancel, outside and attach resume it;
 * releaseBanner stops it until start() runs again.
 */
package com.weltavan.module.third.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.weltavan.niumowang.app.R
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoader
import com.youth.banner.view.BannerViewPager

/**
 * Image carousel: pages built by the ImageLoader from the images, turned automatically every
 * delayTime ms while the banner is attached and not being touched.
 */
class Banner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewPager = BannerViewPager(context)
    private val images = ArrayList<Any?>()
    private val bannerIds = ArrayList<String?>()
    private var imageLoader: ImageLoader? = null
    private var bannerListener: OnBannerListener? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    private var delayTime = DEFAULT_DELAY_TIME
    /**
     * Set by start() and cleared by releaseBanner(); startAutoPlay checks it, so an attach or
     * touch-up before start() or after release posts nothing.
     */
    private var isStarted = false
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Advances one page with wrap-around: with 3 images, page 2 gives (2 + 1) % 3 = 0, back to the
     * first. It reposts itself every time, even with one image, and reads delayTime on each
     * repost, so only removeCallbacks ends it.
     */
    private val autoPlayTask = object : Runnable {
        override fun run() {
            val count = images.size
            if (count > 1) {
                viewPager.currentItem = (viewPager.currentItem + 1) % count
            }
            handler.postDelayed(this, delayTime)
        }
    }

    init {
        viewPager.id = R.id.bannerViewPager
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Registered once and forwards to whatever pageChangeListener holds at that moment, so
        // setOnPageChangeListener can replace or clear it without touching the pager.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                pageChangeListener?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                pageChangeListener?.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                pageChangeListener?.onPageScrollStateChanged(state)
            }
        })
    }

    fun setPageMargin(margin: Int): Banner {
        viewPager.pageMargin = margin
        return this
    }

    fun setDelayTime(delayTime: Int): Banner {
        this.delayTime = delayTime.toLong()
        return this
    }

    fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener?) {
        pageChangeListener = listener
    }

    /**
     * Copies the entries, and null just clears; the shown pages change only when start() builds a
     * new adapter.
     */
    fun setImages(imageList: List<*>?): Banner {
        images.clear()
        imageList?.let { images.addAll(it) }
        return this
    }

    /**
     * The ids of the banners shown, one per image, in the same order.
     */
    fun setBannerIds(ids: List<String?>?): Banner {
        bannerIds.clear()
        ids?.let { bannerIds.addAll(it) }
        return this
    }

    fun setImageLoader(imageLoader: ImageLoader?): Banner {
        this.imageLoader = imageLoader
        return this
    }

    fun setOnBannerListener(listener: OnBannerListener?): Banner {
        bannerListener = listener
        return this
    }

    /**
     * Shows the images from the first one and starts turning pages.
     */
    fun start(): Banner {
        // A fresh adapter picks up the current images and loader; swiping is off for fewer than
        // two images, the same rule auto-play uses.
        viewPager.adapter = BannerPagerAdapter()
        viewPager.setCurrentItem(0, false)
        viewPager.setScrollable(images.size > 1)
        isStarted = true
        startAutoPlay()
        return this
    }

    /**
     * Stops turning pages and drops pending work; start() shows the banner again.
     */
    fun releaseBanner() {
        isStarted = false
        // A null token removes every callback and message posted to this handler, which here is
        // only the auto-play task.
        handler.removeCallbacksAndMessages(null)
    }

    private fun startAutoPlay() {
        // Removing first keeps repeated start, touch-up and attach calls from queueing a second
        // copy of the task; a resume always waits a full delayTime.
        handler.removeCallbacks(autoPlayTask)
        if (isStarted && images.size > 1) {
            handler.postDelayed(autoPlayTask, delayTime)
        }
    }

    private fun stopAutoPlay() {
        handler.removeCallbacks(autoPlayTask)
    }

    /**
     * This sees the event before the pager does, so any touch on the banner pauses the timer; the
     * event is still passed on unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> stopAutoPlay()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> startAutoPlay()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAutoPlay()
    }

    override fun onDetachedFromWindow() {
        stopAutoPlay()
        super.onDetachedFromWindow()
    }

    private inner class BannerPagerAdapter : PagerAdapter() {
        override fun getCount(): Int = images.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Falls back to a plain ImageView when there is no loader or it returns null; without
            // a loader the page stays empty.
            val imageView: ImageView = imageLoader?.createImageView(context) ?: ImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageLoader?.displayImage(context, images[position], imageView)
            // The position is fixed when the page is created, but the listener is read at click
            // time, so a later setOnBannerListener applies to pages already built.
            imageView.setOnClickListener { bannerListener?.OnBannerClick(position) }
            container.addView(imageView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    companion object {
        private const val DEFAULT_DELAY_TIME = 2000L
    }
}
