/*
 * Re-encodes a video on the RxJava IO scheduler, capping its larger side at 1080 pixels while
 * keeping the aspect ratio, and writes it to the given path. Progress and the final result reach
 * the listener on the UI thread, throttled by invokeSuccessProcess. The throttle state lives in
 * this singleton and is reset at the start of each run, so overlapping compress calls share it.
 */
package com.weltavan.module.utils.videoselect

import android.media.MediaMetadataRetriever
import android.net.Uri

import com.hw.videoprocessor.VideoProcessor
import com.weltavan.module.Lux
import com.weltavan.module.ktx.delayOnUiThread
import com.weltavan.module.ktx.runOnUiThread
import com.weltavan.module.ktx.safeInt
import com.weltavan.module.utils.LLogUtils

import io.reactivex.rxjava3.schedulers.Schedulers

import kotlin.math.max

object VideoCompressUtil {

    interface OnCompressListener {
        fun onProcessUpdate(process: Float)
        fun onProcessResult(success: Boolean)
    }

    /**
     * 对视频进行压缩转码
     */
    fun compress(videoUri: Uri?, outPath: String?, compressListener: OnCompressListener?) {
        // Runs off the main thread. A thrown error, progress and success are all posted to the
        // UI thread.
        Schedulers.io().scheduleDirect {
            // Any throwable from reading metadata or encoding becomes onProcessResult(false);
            // success is signalled only by progress reaching 0.99.
            kotlin.runCatching {
                compressInner(videoUri, outPath, compressListener)
            }.onFailure {
                runOnUiThread {
                    compressListener?.onProcessResult(false)
                }
            }
        }
    }

    /**
     * 更改分辨率，将宽高中较大的一边限制在1080以下
     */
    private fun compressInner(videoUri: Uri?, outPath: String?, compressListener: OnCompressListener?) {
        val videoInfo = MediaMetadataRetriever()
        val (outWidth, outHeight) = try {
            videoInfo.setDataSource(Lux.appContext, videoUri)
            videoInfo.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).safeInt() to
                videoInfo.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).safeInt()
        } finally {
            // Released in finally so the retriever is freed even when setDataSource throws.
            videoInfo.release()
        }
        val videoProcessor = VideoProcessor.processor(Lux.appContext)
        var newWidth = outWidth
        var newHeight = outHeight
        val maxShort = 1080
        val max = max(outWidth, outHeight)
        // E.g. 1920x1080 becomes 1080x607 (1080*1080/1920 = 607.5, truncated); a square 1200x1200
        // takes the else branch and becomes 1080x1080. Unknown or already small sizes leave the
        // processor's output size untouched.
        if (outWidth>0 && outHeight>0 && max>maxShort) {
            if (outWidth>outHeight) {
                newHeight = (outHeight*maxShort*1f/outWidth).toInt()
                newWidth = maxShort
            }else {
                newWidth = (outWidth*maxShort*1f/outHeight).toInt()
                newHeight = maxShort
            }
            videoProcessor
                .outWidth(newWidth)
                .outHeight(newHeight)
            LLogUtils.v("compress changeSize ($outWidth, $outHeight) -> ($newWidth, $newHeight)")
        }

        mHasSuccessCallback = false
        mLastProcess = 0f
        invokeSuccessProcess(mLastProcess, compressListener)
        videoProcessor
            .input(videoUri)
            .output(outPath)
            .progressListener {
                invokeSuccessProcess(it, compressListener)
            }
            .process()
    }

    private var mLastProcess = 0f
    private var mHasSuccessCallback = false

    /**
     * Reports success once, 500 ms later, when progress reaches 0.99 and then ignores all input;
     * otherwise reports only steps of at least 0.02 over the last reported value, e.g. after 0.10,
     * 0.11 is dropped and 0.13 is reported and becomes the new base.
     */
    private fun invokeSuccessProcess(process:Float, compressListener: OnCompressListener?) {
        if (mHasSuccessCallback) {
            return
        }
        if (process>=0.99f) {
            mHasSuccessCallback = true
            delayOnUiThread(500L) {
                compressListener?.onProcessResult(true)
            }
        }else if (process - mLastProcess >= 0.02f) {//进度变化达到2%才回调
            mLastProcess = process
            runOnUiThread {
                compressListener?.onProcessUpdate(process)
            }
        }
    }
}
