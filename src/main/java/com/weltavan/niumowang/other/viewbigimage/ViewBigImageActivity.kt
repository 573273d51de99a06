/*
 * Shows a swipeable full-screen gallery of the image paths or URLs passed in the launch extras,
 * with a page counter and an optional save button. onCreate inflates the binding, sets up
 * BigImageViewer with a Glide loader, reads the extras and only then builds the pager, because
 * initView reads the fields that intentData fills. Each page's BigImageView loads the URI built by
 * getImgUrl, and tapping an image closes the activity. Saving asks for storage permission,
 * downloads the current page's image through Glide on an io thread and shows the outcome in a
 * toast on the main thread.
 */
package com.weltavan.niumowang.other.viewbigimage

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.chenenyu.router.annotation.Route
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.ImageLoader
import com.github.piasy.biv.loader.glide.GlideImageLoader
import com.github.piasy.biv.view.BigImageView
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.permission.MFPermission
import com.weltavan.module.utils.image.ImageSaveUtil
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.other.R
import com.weltavan.niumowang.other.databinding.OtherViewBigImageActivityBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

@Route(value = ["app_view_image"])
class ViewBigImageActivity : MFV2Activity(), ViewPager.OnPageChangeListener {

    private var binding: OtherViewBigImageActivityBinding? = null

    /**
     * Stays null when the activity starts without extras or without the imageList key; the adapter
     * then reports zero pages.
     */
    private var imageList: MutableList<String>? = null
    private var initPosition = 0
    private var isSaveImage = false
    /**
     * Only the value VERY_SHOW_MANY_DELETE_IMAGE makes initView fill in the counter text at start,
     * while onPageSelected updates it whatever the value.
     */
    private var selet = 0
    private var adapter: ViewPagerAdapter? = null


    inner class ViewPagerAdapter : PagerAdapter() {

        var inflater: LayoutInflater = layoutInflater

        /**
         * Returns "" for a null list or an out-of-range position instead of throwing, and
         * getImgUrl turns "" into "".
         */
        fun getItem(position: Int): Any {
            return if (imageList != null) {
                imageList!!.getOrNull(position) ?: ""
            } else {
                ""
            }
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // instantiateItem returns the inflated layout itself as the page key, so an identity
            // check is enough to match a view to its key.
            return view === obj
        }

        override fun getCount(): Int {
            return if (imageList != null) imageList!!.size else 0
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageLayout: View = inflater.inflate(R.layout.other_view_big_image_vp, container, false)
            val imageView = imageLayout.findViewById<BigImageView>(R.id.zoom_image_view)
            // getItem only ever returns a String or "", so this cast holds.
            val imgUrl = getItem(position) as String
            imageView.showImage(Uri.parse(getImgUrl(imgUrl)))
            imageView.setImageLoaderCallback(object : ImageLoader.Callback {
                override fun onCacheHit(imageType: Int, image: File) {}
                override fun onCacheMiss(imageType: Int, image: File) {}
                override fun onSuccess(image: File) {
                    // ssiv is reached with ?., so this minimum dpi is only set when that view
                    // exists after a successful load.
                    imageView.ssiv?.setMinimumDpi(80)
                }

                override fun onFail(error: Exception) {
                }

                override fun onStart() {
                }

                override fun onProgress(progress: Int) {
                }

                override fun onFinish() {}
            })
            imageView.setOnClickListener { finish() }
            // The pager finds pages by the returned key rather than by child order, so inserting
            // at index 0 does not mix them up.
            container.addView(imageLayout, 0)
            return imageLayout
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OtherViewBigImageActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        BigImageViewer.initialize(GlideImageLoader.with(applicationContext))
        intentData()
        initView()
    }

    private fun intentData() {
        val bundle = intent.extras
        if (bundle != null) {
            // getInt falls back to 0 when a key is missing, so the gallery then opens on the first
            // image; isSave falls back to true.
            initPosition = bundle.getInt("position")
            selet = bundle.getInt("selet")
            imageList = bundle.getStringArrayList("imageList")
            isSaveImage = bundle.getBoolean("isSave", true)
        }

    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding?.saveBtn?.visibleOrGone(isSaveImage)
        binding?.saveBtn?.setOnClickListener {
            saveCurrImgToSDCard()
        }
        adapter = ViewPagerAdapter()
        binding?.veryImageViewpager?.adapter = adapter
        // The position is set after the adapter is attached; for example, initPosition 3 with five
        // images opens the fourth image.
        binding?.veryImageViewpager?.currentItem = initPosition
        binding?.veryImageViewpager?.addOnPageChangeListener(this)
        binding?.veryImageViewpager?.isEnabled = false
        if (selet == VERY_SHOW_MANY_DELETE_IMAGE) {
            // With initPosition 0 and four images this shows "1/4"; with a null list it shows
            // "1/1".
            binding?.veryImageViewpagerText?.text = "${(initPosition + 1)}/${(imageList?.size ?: 1)}"
        }

    }

    private fun saveCurrImgToSDCard() {
        MFPermission.requestStorage(this) {
            if (it) {
                // The page is read when the permission callback runs, so the image saved is the
                // one showing at that moment.
                val currentItem: Int = binding?.veryImageViewpager?.currentItem ?: 0
                val imageEntity = imageList?.getOrNull(currentItem)
                val imgUrl = getImgUrl(imageEntity)
                // There is no entry at this index, so the method returns without a toast.
                if (imgUrl.isEmpty()) return@requestStorage
                saveImageCacheImpl(imgUrl)
            } else {
                LuxToast.showToast("需要存储权限")
            }
        }
    }

    private fun saveImageCacheImpl(imageUrl: String) {
        // Glide's get() blocks until the download finishes, so the work runs on the io scheduler;
        // an exception from the download or the save goes to the error handler, and a false result
        // shows no toast.
        Observable.fromCallable {
            val file = Glide.with(this@ViewBigImageActivity)
                .load(imageUrl)
                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .get()
            ImageSaveUtil.saveImage2Album(applicationContext, file.absolutePath)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isSuccess: Boolean ->
                if (isSuccess) {
                    LuxToast.showToast("保存成功")
                }
            }, {
                LuxToast.showToast("保存失败")
            })
    }

    // Local paths without an http(s) scheme are turned into file:// URIs
    private fun getImgUrl(adapterImageEntity: String?): String {
        return if (adapterImageEntity.isNullOrEmpty()) "" else {
            if (!adapterImageEntity.startsWith("http")) {
                "file://$adapterImageEntity"
            } else {
                adapterImageEntity
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    @SuppressLint("SetTextI18n")
    override fun onPageSelected(position: Int) {
        // Selecting position 2 out of five images shows "3/5".
        binding?.veryImageViewpagerText?.text = "${(position + 1)}/${(imageList?.size ?: 1)}"
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    companion object {
        /**
         * The only selet value that sets the counter text on open.
         */
        private const val VERY_SHOW_MANY_DELETE_IMAGE = 2
    }
}
