/*
 * Lets the user pick one video after storage permission is granted, then compresses it and reports
 * the outcome. selectVideo checks the activity and permission, videoStartInner configures the
 * Matisse picker and launches MatisseActivity through ActivityResultManager, and
 * handleActivityResultInner hands the first selected video to VideoCompressUtil. Each event goes
 * to the callback from setOnSelectResultCallback, read when the event happens, so it should be set
 * before selectVideo; while it is null, events are dropped.
 */
package com.weltavan.module.utils.videoselect

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import com.weltavan.module.ktx.activityIsDestroyed
import com.weltavan.module.manager.AppPathManager
import com.weltavan.module.permission.MFPermission
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.activityresult.ActivityResultManager
import com.weltavan.module.utils.crypt.MD5Utils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.ui.MatisseActivity

import java.io.File

/**
 * <p> 视频选取
 */
class VideoSelectManager {

    companion object {
        /** Matisse视频 */
        private const val REQUEST_CODE_VIDEO_CHOOSE = 551
    }

    interface OnSelectVideoCallback {
        fun getVideoFilter() : Filter
        fun onVideoCompressStart()
        fun onVideoCompressUpdate(process:Float)

        /**
         * @param videoPath 处理后的视频文件路径
         */
        fun onVideoCompressSuccess(videoPath:String)

        /**
         * 选取视频失败
         * @params shouldToast 是否需要Toast 弹出的视频处理错误(处理失败、权限禁止)需要提示
         * @params reason 失败的原因
         */
        fun onVideoFailure(shouldToast: Boolean?, reason: String?)
    }

    private var selectResultCallback : OnSelectVideoCallback? = null

    /**
     * 设置视频结果回调
     */
    fun setOnSelectResultCallback(resultCallback: OnSelectVideoCallback) {
        selectResultCallback = resultCallback
    }

    /**
     * 选取视频
     */
    fun selectVideo(activity: FragmentActivity?) {
        // Reported with shouldToast false, whereas a denied permission below uses true.
        if (activity == null || activity.activityIsDestroyed()) {
            selectResultCallback?.onVideoFailure(false, "入参Activity is null or destroyed")
            return
        }

        MFPermission.requestStorage(activity) {
            if (it) {
                videoStartInner(activity)
            }else {
                selectResultCallback?.onVideoFailure(true, "需要存储权限")
            }
        }
    }

    /**
     * 视频执行内部-开始执行
     * <p>
     * ·多个result只取第一个 addFilter<br>
     * ·最多选取一个，图片/视频 二选一 .showSingleMediaType(true) <br>
     */
    private fun videoStartInner(activity: FragmentActivity) {
        Matisse.from(activity).choose(MimeType.ofVideo())
            .apply {
                // The filter is added only when a callback is set; the interface requires it to be
                // non-null.
                selectResultCallback?.getVideoFilter()?.also {
                    addFilter(it)
                }
            }
            .showSingleMediaType(true)
            .theme(com.zhihu.matisse.R.style.Matisse_Dracula)
            .maxSelectable(1)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
        // Every result is forwarded; handleActivityResultInner filters by request code and result
        // code.
        ActivityResultManager.newInstance(activity)
            .startForResult(MatisseActivity::class.java, REQUEST_CODE_VIDEO_CHOOSE, object : ActivityResultManager.Callback {
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                    handleActivityResultInner(requestCode, resultCode, data)
                }
    })

    }

    private fun handleActivityResultInner(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled pick or any non-OK result ends here without any callback.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_VIDEO_CHOOSE) {
            val resultPath: String? = Matisse.obtainPathResult(data)?.getOrNull(0)
            val resultUri: Uri? = Matisse.obtainResult(data)?.getOrNull(0)
            // Both the first path and first URI are needed: the URI is the encoder input and the
            // path only names the output.
            if (resultUri!=null && !resultPath.isNullOrEmpty()) {
                // Output goes to the download directory, named by MD5Utils.encrypt of the source
                // path bytes plus .mp4.
                val outputPath = AppPathManager.pathForDownload() + File.separator+ MD5Utils.encrypt(resultPath.toByteArray()) + ".mp4"
                LLogUtils.v("handleActivityResultInner resultPath = $resultPath")
                LLogUtils.v("handleActivityResultInner outputPath = $outputPath")
                //开始压缩
                selectResultCallback?.onVideoCompressStart()
                // Progress arrives in steps of at least 0.02, and success about 500 ms after
                // progress reaches 0.99.
                VideoCompressUtil.compress(resultUri, outputPath, object: VideoCompressUtil.OnCompressListener{
                    override fun onProcessUpdate(process: Float) {
                        LLogUtils.v("onProcessUpdate: $process")
                        selectResultCallback?.onVideoCompressUpdate(process)
                    }

                    override fun onProcessResult(success: Boolean) {
                        LLogUtils.v("onProcessResult: $success")
                        // Failure, success and progress all come on the UI thread.
                        if (!success) {
                            selectResultCallback?.onVideoFailure(true, "视频处理失败")
                            return
                        }
                        // outputPath is captured from this call, so the success reports the file
                        // this run encoded to.
                        selectResultCallback?.onVideoCompressSuccess(outputPath)
                    }
                })

            }else {
                selectResultCallback?.onVideoFailure(false, "选择视频为空")
            }
        }
    }
}
