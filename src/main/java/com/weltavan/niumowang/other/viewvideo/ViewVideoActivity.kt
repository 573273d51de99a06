/*
 * Plays a video whose address arrives as the "videoUrl" intent extra, opened through the router
 * path "app_view_video". onCreate installs the VideoView listeners first and then picks a route.
 * Addresses starting with http or https go through a download cache, and anything else is treated
 * as a file path. Both routes end in playLocalVideo, unless the download fails and the remote URL
 * is streamed directly. The progress bar is shown whenever a URI is set and hidden by the prepared
 * or error listener, while the lifecycle overrides pause, stop and release the view binding.
 */
package com.weltavan.niumowang.other.viewvideo

import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import com.chenenyu.router.annotation.Route
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.network.downloadfile.DownloadFileImpl
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.crypt.MD5Utils
import com.weltavan.module.utils.lux.LuxStatusBarHelper
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.other.databinding.OtherViewVideoActivityBinding
import java.io.File

@Route("app_view_video")
class ViewVideoActivity : MFV2Activity() {
    /**
     * Nullable because onDestroy clears it, and every later access uses safe calls, so download
     * callbacks that arrive after destruction do nothing.
     */
    private var binding: OtherViewVideoActivityBinding? = null
    private var mediaController: MediaController? = null
    private val downloadVideoImpl: DownloadFileImpl = DownloadFileImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OtherViewVideoActivityBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Listeners are installed before any URI is set, so the first prepare already hides the
        // progress bar and starts playback.
        initVideo()
        val videoUrl = obtainVideoUrl()
        // A missing or blank extra closes the screen, and the return keeps the play branches from
        // running on a finishing activity.
        if (videoUrl.isNullOrBlank()) {
            LuxToast.showToast("视频链接为空")
            finish()
            return
        }
        if (isRemoteUrl(videoUrl)) {
            playRemoteVideo(videoUrl)
        } else {
            playLocalVideo(videoUrl)
        }
    }

    override fun afterSetContentView() {
        super.afterSetContentView()
        LuxStatusBarHelper.viewTopPaddingStatusBar(binding?.titleView)
    }

    private fun initVideo() {
        binding?.videoView?.setOnErrorListener { _, _, _ ->
            binding?.progressBar?.visibleOrGone(false)
            LuxToast.showToast("视频加载失败")
            // Returning true marks the error as handled, so VideoView does not go on to call the
            // completion listener.
            true
        }
        binding?.videoView?.setOnPreparedListener {
            binding?.progressBar?.visibleOrGone(false)
            // Playback runs once and starts as soon as preparation finishes, with no user tap
            // needed.
            it.isLooping = false
            binding?.videoView?.start()
        }
        binding?.let {
            val mediaController = MediaController(this)
            mediaController.setAnchorView(it.videoView)
            this@ViewVideoActivity.mediaController = mediaController
            it.videoView.setMediaController(mediaController)
            it.videoView.setOnCompletionListener {

            }
        }
    }

    private fun obtainVideoUrl(): String? {
        return intent?.getStringExtra("videoUrl")
    }

    private fun playRemoteVideo(videoUrl: String) {
        // The cache name depends only on the URL, so the same link yields the same
        // "video_<hash>.mp4" name, which lets getSuccessFile find an earlier finished download.
        val fileName = "video_" + MD5Utils.encrypt(videoUrl.toByteArray()) + ".mp4"
        val successFile = downloadVideoImpl.getSuccessFile(fileName)
        if (successFile != null) {
            playLocalVideo(successFile.absolutePath)
            return
        }
        LLogUtils.v("playRemoteVideo: $videoUrl")
        downloadVideoImpl.downloadVideo(videoUrl, fileName, { _, file ->
            playLocalVideo(file)
        }, {
            LLogUtils.v("playRemoteVideo download failed")
            // Download failed: stream the remote URL directly instead
            binding?.progressBar?.visibleOrGone(true)
            binding?.videoView?.setVideoURI(Uri.parse(videoUrl))
            binding?.videoView?.requestFocus()
        })
    }

    private fun playLocalVideo(file: String?) {
        LLogUtils.v("playLocalVideo: $file")
        // A null or empty path returns silently, without a toast, leaving the screen with no
        // video.
        if (file.isNullOrEmpty()) return
        binding?.progressBar?.visibleOrGone(true)
        binding?.videoView?.setVideoURI(Uri.fromFile(File(file)))
        binding?.videoView?.requestFocus()
    }

    private fun isRemoteUrl(url: String): Boolean {
        val value = url.trim().lowercase()
        return value.startsWith("http://") || value.startsWith("https://")
    }

    override fun onPause() {
        super.onPause()
        binding?.videoView?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.videoView?.stopPlayback()
        mediaController = null
        binding = null
    }

    override fun onBackPressed() {
        binding?.videoView?.stopPlayback()
        super.onBackPressed()
    }
}
