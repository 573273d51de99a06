/*
 * Exposes gallery and media actions to React Native JavaScript: it views images and video, saves
 * an image to the album, and picks and uploads one image or one video. Viewing builds a Bundle or
 * extra and routes to a named screen from the current activity. Uploads run in three steps: a
 * picker runs on the UI thread, an upload is made, and the first returned URL goes to the JS
 * callback. Video uploads share a single progress dialog, a start time and a progress ticker held
 * in fields. Work that must stop when the bridge is torn down is collected in compositeDisposable,
 * which is cleared on destroy.
 */
package com.weltavan.niumowang.react.component

import android.app.Activity
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import com.chenenyu.router.Router
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.weltavan.module.ktx.runOnUiThread
import com.weltavan.module.ktx.toFragmentActivity
import com.weltavan.module.ktx.safe2ListString
import com.weltavan.module.ktx.safeGetInt
import com.weltavan.module.ktx.safeGetJSONArray
import com.weltavan.module.network.downloadfile.DownloadFileImpl
import com.weltavan.module.network.uploadfile.UploadFileImpl
import com.weltavan.module.permission.MFPermission
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.image.ImageSaveUtil
import com.weltavan.module.utils.imageselect.ImageSelectManager
import com.weltavan.module.utils.imageselect.impl.ImageSelectParam
import com.weltavan.module.utils.videoselect.VideoSelectManager
import com.weltavan.module.utils.videoselect.dialog.VideoProcessDialog
import com.weltavan.module.utils.videoselect.filter.VideoSizeLimitFilter
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.react.util.ReactJsonUtil
import com.weltavan.niumowang.react.util.ReactPropUtil
import com.zhihu.matisse.filter.Filter

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlin.math.min

class RNPhotoBrowserManager(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    /**
     * A single uploader is reused for every image upload so that onCatalystInstanceDestroy can
     * destroy it.
     */
    private val uploadImageImpl = UploadFileImpl()
    private val compositeDisposable = CompositeDisposable()

    override fun getName() = "NMWRNPhotoBrowserManager"

    /**
     * 浏览图片: index表示浏览图片的初始下标
     */
    @ReactMethod
    fun browserImages(imageUrlList: ReadableArray?, index: Int?) {
        // A missing index opens the viewer at the first image, position 0.
        val list = ReactPropUtil.readableArray2ListString(imageUrlList)
        val selected = index ?: 0
        LLogUtils.v("browserImages: $selected, list = ${list.size}")
        val bundle = Bundle().apply {
            putInt("selet", 2)
            putInt("position", selected)
            putStringArrayList("imageList", list)
        }
        Router.build("app_view_image")
            .with(bundle)
            .go(currentActivity)
    }

    @ReactMethod
    fun browser(readableMap: ReadableMap?) {
        // Same viewer as browserImages, but it reads a JS object with "images" and "index" keys
        // instead of separate arguments; the list can be null, hence list?.size.
        val json = ReactJsonUtil.readableMap2JsonObject(readableMap)
        val list = json.safeGetJSONArray("images").safe2ListString()
        val selected = json.safeGetInt("index")
        LLogUtils.v("browser: $selected, list = ${list?.size}")
        val bundle = Bundle().apply {
            putInt("selet", 2)
            putInt("position", selected)
            putStringArrayList("imageList", list)
        }
        Router.build("app_view_image")
            .with(bundle)
            .go(currentActivity)
    }

    @ReactMethod
    fun downloadImage(imageUrl: String?) {
        LLogUtils.v("downloadImage imageUrl = $imageUrl")
        runOnUiThread {
            // Only a FragmentActivity can host the permission request; any other or null activity
            // makes the call do nothing.
            when (val activity = currentActivity) {
                is FragmentActivity -> {
                    MFPermission.requestStorage(activity) { permissionResult ->
                        if (permissionResult) {
                            downloadImageUrlInner(activity, imageUrl)
                        } else {
                            LuxToast.showToast("保存失败，权限禁用")
                        }
                    }
                }
            }
        }
    }

    private fun downloadImageUrlInner(activity: Activity, imageUrl: String?) {
        // A null URL is sent as an empty string. On success only the first downloaded path is
        // saved to the album, and the result is shown as a toast; on failure the error message
        // itself is toasted.
        DownloadFileImpl().downloadImageList(
            mutableListOf(imageUrl ?: ""),
            {
                val path = it.getOrNull(0)
                if (ImageSaveUtil.saveImage2Album(activity, path)) {
                    LuxToast.showLongToast("保存成功")
                } else {
                    LuxToast.showToast("保存失败")
                }
            },
            {
                LuxToast.showToast(it)
            })
    }

    @ReactMethod
    fun uploadImages(bizType: String?, callback: Callback?) {
        // Only runs when the current activity is an AppCompatActivity; otherwise JS gets no
        // callback at all.
        when (val activity = currentActivity) {
            is AppCompatActivity -> {
                val imageSelectManager = ImageSelectManager().apply {
                    setOnSelectResultCallback(object : ImageSelectManager.OnSelectResultCallback {
                        override fun onCaptureSuccess(imagePath: String?) {
                            uploadFileAndInvoke(activity, imagePath, bizType, callback)
                        }

                        override fun onAlbumSuccess(imagePathList: List<String>) {
                            if (imagePathList.isNotEmpty()) {
                                // The max select size is 1, so only the first album path is
                                // uploaded.
                                uploadFileAndInvoke(activity, imagePathList[0], bizType, callback)
                            }
                        }

                        override fun onFailure(shouldToast: Boolean?, reason: String?) {

                        }
                    })
                }.also {
                    it.setSelectParam(ImageSelectParam().apply {
                        setMaxSelectSize(1)
                    })
                }
                // runOnUiThread returns a Disposable here; holding it in the composite lets
                // teardown cancel a picker launch that is still pending.
                compositeDisposable.add(
                    runOnUiThread {
                        imageSelectManager.selectPicture(activity)
                    }
                )
            }
        }
    }

    private fun uploadFileAndInvoke(activity: AppCompatActivity, imagePath: String?, bizType: String?, callback: Callback?) {
        // A null or empty path ends the flow with no callback and no toast.
        if (imagePath.isNullOrEmpty()) return
        LLogUtils.v("RN uploadFileAndInvoke, start:${imagePath}")
        uploadImageImpl.uploadImageList(mutableListOf(imagePath), bizType, {
            // The JS callback gets the first uploaded URL only; an empty result or a failure is
            // just logged, and JS hears nothing back.
            if (!it.isNullOrEmpty()) {
                val uploadedImageUrl = it[0]
                LLogUtils.v("RN uploadFileAndInvoke, end:${uploadedImageUrl}")
                callback?.invoke(uploadedImageUrl)
            }
        }, {
            LLogUtils.v("RN uploadFileAndInvoke, end, failed")
        })
    }

    @ReactMethod
    fun browserVideo(video: String?) {
        LLogUtils.v("browserVideo video = $video")
        Router.build("app_view_video")
            .with("videoUrl", video)
            .go(currentActivity)
    }

    /**
     * Shared by every uploadVideo call: the dialog shows progress across compression and upload,
     * and videoStartTime is the base for both cost logs.
     */
    private var videoProcessDialog: VideoProcessDialog? = null
    private var videoStartTime: Long = 0
    @ReactMethod
    fun uploadVideo(bizType: String?, callback: Callback?) {
        val videoSelectManager = VideoSelectManager()
        videoSelectManager.setOnSelectResultCallback(object : VideoSelectManager.OnSelectVideoCallback{
            override fun getVideoFilter(): Filter {
                return VideoSizeLimitFilter()
            }

            override fun onVideoCompressStart() {
                videoStartTime = System.currentTimeMillis()
                videoProcessDialog = VideoProcessDialog.newInstance()
                videoProcessDialog?.show(currentActivity.toFragmentActivity()?.supportFragmentManager)
            }

            override fun onVideoCompressUpdate(process: Float) {
                videoProcessDialog?.setMessage("视频处理中...")
                // Compression fills the first 80% of the bar, e.g. process 0.5 shows as 0.4.
                videoProcessDialog?.setProcess(process * 0.8f)
            }

            override fun onVideoCompressSuccess(videoPath: String) {
                LLogUtils.v("compress Cost: ${System.currentTimeMillis() - videoStartTime}")
                uploadVideoInner(videoPath, bizType, callback)
            }

            override fun onVideoFailure(shouldToast: Boolean?, reason: String?) {
                LLogUtils.v("${shouldToast}, $reason")
                // The picker's own reason is shown only when shouldToast is exactly true; null or
                // false shows the generic message.
                LuxToast.showToast(if (shouldToast != true) "视频上传失败" else reason)
                dismissVideoProcess()
            }
        })

        runOnUiThread {
            // The picker must start on the UI thread; a null or non-fragment activity is passed
            // through as null from toFragmentActivity.
            videoSelectManager.selectVideo(currentActivity.toFragmentActivity())
        }
    }

    private fun uploadVideoInner(videoPath: String, bizType: String?, callback: Callback?) {
        // Upload progress starts just past the 0.8 compression share.
        lastProcess = 0.81f

        //进度条自动前进5秒
        videoProcessDialog?.let {
            it.setMessage("视频上传中...")
            it.setProcess(lastProcess)
        }

        // Upload progress is simulated, not measured. The first tick comes after 100 ms and then
        // one every 500 ms, each adding 0.02: 0.81 reaches the 0.99 cap after 9 ticks (about 4.1
        // s), and the bar then holds there until the upload ends.
        lastProcessDisposable = Flowable.interval(100, 500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe {
            lastProcess = min(lastProcess + 0.02f, 0.99f)
            videoProcessDialog?.setProcess(lastProcess)
        }.addToComposite()

        UploadFileImpl().uploadVideoSingle(videoPath, bizType, {
            LLogUtils.v("uploadVideoInner success cost = ${System.currentTimeMillis() - videoStartTime}, url: ${it.url}")
            callback?.invoke(it.url)
            // Success and failure both call dismissVideoProcess, which stops the ticker as well as
            // closing the dialog.
            dismissVideoProcess()
        }, {
            LLogUtils.v("uploadVideoInner fail: $it")
            dismissVideoProcess()

            LuxToast.showToast("上传失败")
        })
    }

    private var lastProcess = 0f
    private fun dismissVideoProcess(){
        // The field is set to null so that later progress calls on the safe-call path do nothing.
        videoProcessDialog?.dismiss()
        videoProcessDialog = null
        lastProcessDisposable?.dispose()
    }

    private var lastProcessDisposable: Disposable? = null
    override fun onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy()
        // clear() disposes every tracked picker launch and progress ticker, but the composite can
        // still accept new ones.
        compositeDisposable.clear()
        uploadImageImpl.destroy()
        videoProcessDialog?.dismiss()
    }

    private fun Disposable.addToComposite(): Disposable {
        // Returns the same Disposable so the caller can also keep it in a field, as
        // lastProcessDisposable does.
        compositeDisposable.add(this)
        return this
    }

}
