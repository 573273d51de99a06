/*
 * Runs a single image-picking session that ends with paths handed to a caller-supplied callback:
 * after the camera and storage permission is granted, a dialog offers either camera capture or
 * album selection. Each external screen is launched through ActivityResultManager, and every
 * result comes back to one dispatcher, handleActivityResultInner, which routes on request code to
 * an optional UCrop step or to compression on an IO thread. The selection parameters, the path of
 * the pending capture file and the disposables of running compressions are held between these
 * steps. The owner should call destroy when finished, which disposes pending compressions and
 * deletes the temporary photo directory.
 */
package com.weltavan.module.utils.imageselect

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.weltavan.module.ktx.activityIsDestroyed
import com.weltavan.module.permission.MFPermission
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.activityresult.ActivityResultManager
import com.weltavan.module.utils.file.MFFileUtil
import com.weltavan.module.utils.image.ImageCompressUtil
import com.weltavan.module.utils.image.ImagePathUtil
import com.weltavan.module.utils.imageselect.impl.ImageSelectDialogHelper
import com.weltavan.module.utils.imageselect.impl.ImageSelectParam
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.R
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.ui.MatisseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.ArrayList

class ImageSelectManager {

    /**
     * Kept only so a second call while the dialog is still showing can be rejected in
     * showDialogAndNext.
     */
    private var selectDialog: Dialog? = null
    private var selectParam: ImageSelectParam? = null
    private var selectResultCallback: OnSelectResultCallback? = null
    /**
     * Filled just before the camera launches, because the capture result is read back from this
     * file path rather than from the returned Intent; each new capture overwrites it.
     */
    private var captureFilePath: String? = null
    private val compositeDisposable = CompositeDisposable()

    fun setSelectParam(param: ImageSelectParam?) {
        this.selectParam = param
    }

    fun setOnSelectResultCallback(resultCallback: OnSelectResultCallback) {
        this.selectResultCallback = resultCallback
    }

    /**
     * Clearing the composite disposes compressions still running, so their success or failure
     * callbacks are never delivered; it is then followed by deleting the directory that
     * ImagePathUtil reports as the photo temp directory.
     */
    fun destroy() {
        this.compositeDisposable.clear()
        val photoFileTempDir = ImagePathUtil.getPhotoFileTempDir()
        MFFileUtil.deleteDir(photoFileTempDir)
    }

    /**
     * Entry point: fails at once with shouldToast false for a null or destroyed activity,
     * otherwise asks for permission and reports denial with shouldToast true.
     */
    fun selectPicture(activity: FragmentActivity?) {
        if (activity == null || activity.activityIsDestroyed()) {
            selectResultCallback?.onFailure(false, "入参Activity is null or destroyed")
            return
        }
        MFPermission.requestCameraStorage(activity) { granted ->
            if (granted) {
                showDialogAndNext(activity)
            } else {
                selectResultCallback?.onFailure(true, "需要相机和存储权限")
            }
        }
    }

    private fun showDialogAndNext(activity: FragmentActivity) {
        if (selectDialog?.isShowing == true) {
            selectResultCallback?.onFailure(false, "重复调用，dialog showing")
            return
        }

        val dialogHelper = ImageSelectDialogHelper()
        // Each dialog choice starts its own flow; only cancel reports failure here, the other two
        // report later through the result dispatcher.
        dialogHelper.captureCallback = {
            captureStartInner(activity)
        }
        dialogHelper.albumCallback = {
            albumStartInner(activity)
        }
        dialogHelper.cancelCallback = {
            selectResultCallback?.onFailure(false, "dialog cancel")
        }
        selectDialog = dialogHelper.showDialog(activity, getSelectParam())
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun captureStartInner(activity: FragmentActivity) {
        val manager = activity.packageManager
        if (manager == null) {
            selectResultCallback?.onFailure(false, "packageManager is null")
            return
        }
        try {
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // Checking for a camera handler first turns a missing camera app into a failure with
            // shouldToast true instead of an exception on launch.
            if (cameraIntent.resolveActivity(manager) != null) {
                val photoFile: File = ImagePathUtil.getPhotoFileTemp()
                captureFilePath = photoFile.absolutePath
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, ImagePathUtil.getPhotoAuthority(activity), photoFile))
                // The camera app writes into a FileProvider content Uri it does not own, so it
                // needs write permission on that Uri.
                cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                ActivityResultManager.newInstance(activity).startForResult(cameraIntent, REQUEST_CODE_CAPTURE, object : ActivityResultManager.Callback {
                    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                        handleActivityResultInner(activity, requestCode, resultCode, data)
                    }
                })
            } else {
                selectResultCallback?.onFailure(true, "系统未安装相机应用")
            }
        } catch (e: Exception) {
            selectResultCallback?.onFailure(false, "拍照异常: ${e.message}")
        }
    }

    private fun captureCompressAndBack(imagePath: String?) {
        Observable.fromCallable {
            // Null is mapped to an empty string because an RxJava 3 callable cannot emit null; the
            // subscriber then treats empty as compression failure.
            ImageCompressUtil.compressPath(imagePath, 1080.0f, 1480.0f, 1024) ?: ""
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.isNullOrEmpty()) {
                    selectResultCallback?.onFailure(false, "拍照，压缩失败")
                } else {
                    invokeCaptureSuccess(it)
                }
            }
            .addToComposite()
    }

    /**
     * Both OK branches require RESULT_OK, so a cancelled camera or album (for example request 505
     * with result 0) skips them and, not being a crop code, falls to the last branch, which
     * reports both codes. Crop codes are matched whatever the result code.
     */
    private fun handleActivityResultInner(activity: FragmentActivity, requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CAPTURE) {
            if (getSelectParam().enableUCrop == true) {
                startUCrop(activity, captureFilePath, REQUEST_CODE_CROP_CAPTURE)
            } else {
                captureCompressAndBack(captureFilePath)
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ALBUM_CHOOSE) {
            val list: MutableList<String>? = Matisse.obtainPathResult(data)
            if (list.isNullOrEmpty()) {
                selectResultCallback?.onFailure(false, "选择相册为空")
                return
            }
            if (getSelectParam().enableUCrop == true) {
                // Only the first selected path is cropped, so with cropping on the album flow
                // reports a list of exactly one path.
                startUCrop(activity, list[0], REQUEST_CODE_CROP_ALBUM)
            } else {
                albumCompressAndBack(data)
            }
        } else if (requestCode == REQUEST_CODE_CROP_CAPTURE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                invokeCaptureSuccess(UCrop.getOutput(data)?.path ?: "")
            } else {
                selectResultCallback?.onFailure(false, "照片裁剪失败")
            }
        } else if (requestCode == REQUEST_CODE_CROP_ALBUM) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                invokeAlbumSuccess(arrayListOf(UCrop.getOutput(data)?.path ?: ""))
            } else {
                selectResultCallback?.onFailure(false, "相册裁剪失败")
            }
        } else {
            selectResultCallback?.onFailure(false, "用户取消操作, $requestCode, $resultCode")
        }
    }

    private fun startUCrop(activity: FragmentActivity?, sourcePath: String?, requestCode: Int) {
        // The crop output is a separate temp file created with a "crop" argument, leaving the
        // source image untouched.
        val cropFile: File = ImagePathUtil.getPhotoFileTemp("crop")
        if (activity == null || sourcePath.isNullOrEmpty() || cropFile.absolutePath.isNullOrEmpty()) {
            selectResultCallback?.onFailure(false, "裁剪，入参失败")
            return
        }
        val ucrop: UCrop = UCrop.of(Uri.fromFile(File(sourcePath)), Uri.fromFile(cropFile))
        ucrop.withOptions(getSelectParam().cropOption)
        val ucropIntent: Intent = ucrop.getIntent(activity)
        // The crop result re-enters the same dispatcher, and the request code passed in tells it
        // whether to report a capture or an album result.
        ActivityResultManager.newInstance(activity).startForResult(ucropIntent, requestCode, object : ActivityResultManager.Callback {
            override fun onActivityResult(i: Int, resultCode: Int, data: Intent?) {
                handleActivityResultInner(activity, i, resultCode, data)
            }
        })
    }

    private fun albumStartInner(activity: FragmentActivity) {
        // The builder's return value is not kept; the options are picked up by MatisseActivity
        // when it is started below, with the maximum count taken from the current select
        // parameters.
        Matisse.from(activity)
            .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
            .theme(R.style.Matisse_Dracula)
            .countable(true)
            .maxSelectable(getSelectParam().maxSelectSize)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
        ActivityResultManager.newInstance(activity).startForResult(MatisseActivity::class.java, REQUEST_CODE_ALBUM_CHOOSE, object : ActivityResultManager.Callback {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                handleActivityResultInner(activity, requestCode, resultCode, data)
            }
        })
    }

    private fun albumCompressAndBack(data: Intent?) {
        val list = ArrayList<String>()
        // The list is filled on the IO thread and read only after the callable completes, on the
        // main thread. Empty compression results are dropped, so three picks with one failed
        // compression report two paths, and an all-failed batch still reports success with an
        // empty list.
        Observable.fromCallable {
            for (uri in Matisse.obtainResult(data)) {
                val compressPath: CharSequence = ImageCompressUtil.compressUri(uri, 1080.0f, 1480.0f, 1024)
                if (compressPath.isNotEmpty()) {
                    list.add(compressPath.toString())
                }
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                invokeAlbumSuccess(list)
            }.addToComposite()
    }

    /**
     * Creates a default parameter object on first use and stores it, so later calls in the same
     * session read the same instance.
     */
    private fun getSelectParam(): ImageSelectParam {
        this.selectParam = selectParam ?: ImageSelectParam()
        return selectParam!!
    }

    private fun Disposable.addToComposite(): Disposable {
        compositeDisposable.add(this)
        return this
    }

    private fun invokeCaptureSuccess(imagePath: String?) {
        LLogUtils.v("capture: $imagePath")
        selectResultCallback?.onCaptureSuccess(imagePath)
    }

    private fun invokeAlbumSuccess(imagePathList: List<String>?) {
        LLogUtils.v("album: ${imagePathList?.size}, ${imagePathList?.getOrNull(0)}")
        // A null list is turned into an empty one, because the callback's list parameter is
        // non-null.
        selectResultCallback?.onAlbumSuccess(imagePathList ?: ArrayList())
    }

    /**
     * The four request codes are distinct so the shared dispatcher can tell capture, album and the
     * two crop stages apart.
     */
    companion object {
        private const val REQUEST_CODE_ALBUM_CHOOSE = 501
        private const val REQUEST_CODE_CAPTURE = 505
        private const val REQUEST_CODE_CROP_ALBUM = 511
        private const val REQUEST_CODE_CROP_CAPTURE = 515
    }

    interface OnSelectResultCallback {
        fun onCaptureSuccess(imagePath: String?)
        fun onAlbumSuccess(imagePathList: List<String>)
        /**
         * In this class shouldToast is true only for permission denial and a missing camera app;
         * every other failure passes false.
         */
        fun onFailure(shouldToast: Boolean?, reason: String?)
    }
}
