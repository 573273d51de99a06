/*
 * Builds the bottom update dialog in code from the UpdateManager singleton's UpdateConfig. Tapping
 * update notifies the button listener and starts DownloadService with that config. A non-forced
 * dialog then closes. A forced dialog disables its button instead and follows the download through
 * the listener it registers while attached. It ends with an install button or a retry label.
 */
package com.weltavan.android.appupdate.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.weltavan.android.appupdate.listener.OnButtonClickListener
import com.weltavan.android.appupdate.listener.OnDownloadListener
import com.weltavan.android.appupdate.manager.UpdateManager
import com.weltavan.android.appupdate.service.DownloadService
import com.weltavan.android.appupdate.utils.UpdateApkUtil
import com.weltavan.android.appupdate.utils.UpdateConstant
import com.weltavan.android.appupdate.utils.UpdateDensityUtil
import java.io.File

/**
 * 底部升级弹框：标题、说明、(可选)详情链接与升级按钮；强制升级时不能关闭，点升级后显示下载进度
 */
class UpdateDialogBottom(context: Context) : Dialog(context) {

    private val manager = UpdateManager.instance()
    private val config = manager.getUpdateConfig()
    /**
     * A missing config counts as not forced, so the dialog can then be closed.
     */
    private val forced = config?.isForcedUpgrade == true
    /**
     * The horizontal style makes this a bar for progress values; buildContent scales it from 0 to
     * 100.
     */
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    private val updateButton = Button(context)

    /**
     * 下载进度显示在弹框里；完成后按钮改为安装
     */
    private val downloadListener = object : OnDownloadListener {
        override fun start() {
            progressBar.visibility = View.VISIBLE
            progressBar.progress = 0
        }

        override fun downloading(max: Int, progress: Int) {
            // Turns bytes into a percent using Long math so large files do not overflow Int. For
            // example, 5,000,000 of 20,000,000 gives 25. An unknown size (-1) leaves the bar
            // unchanged.
            if (max > 0) progressBar.progress = (progress * 100L / max).toInt()
        }

        override fun done(apk: File) {
            updateButton.isEnabled = true
            updateButton.text = "安装"
            // Replaces the update click handler, so further taps install the finished file instead
            // of starting another download.
            updateButton.setOnClickListener { UpdateApkUtil.installApk(context, UpdateConstant.AUTHORITIES, apk) }
        }

        override fun cancel() {
            updateButton.isEnabled = true
        }

        // The update click handler is still in place here, so a tap starts DownloadService again.
        override fun error(e: Throwable) {
            updateButton.isEnabled = true
            updateButton.text = "重新下载"
        }
    }

    init {
        // Back and outside taps are ignored when forced, and buildContent then adds no dismiss
        // button either.
        setCancelable(!forced)
        setCanceledOnTouchOutside(!forced)
        setContentView(buildContent(context))
        // The transparent background and full width at the bottom let the white content layout
        // fill the bottom edge.
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * The dialog listens only while its window is attached, so the singleton does not keep a
     * closed dialog (or its activity) and call it on later downloads.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        manager.setOnDownloadListener(downloadListener)
    }

    override fun onDetachedFromWindow() {
        manager.removeOnDownloadListener(downloadListener)
        super.onDetachedFromWindow()
    }

    private fun buildContent(context: Context): LinearLayout {
        val padding = UpdateDensityUtil.dip2px(context, 20f)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                text = config?.apkTitle
                textSize = 18f
                setTextColor(Color.BLACK)
            })
            addView(TextView(context).apply {
                text = config?.apkDescription
                textSize = 14f
                setPadding(0, padding / 2, 0, padding / 2)
            })
            val descUrl = config?.apkDescriptionUrl
            if (!descUrl.isNullOrEmpty()) {
                addView(TextView(context).apply {
                    text = "查看详情"
                    setTextColor(Color.BLUE)
                    setOnClickListener { openUrl(descUrl) }
                })
            }
            progressBar.max = 100
            // The bar stays hidden until start() shows it when the download begins.
            progressBar.visibility = View.GONE
            addView(progressBar)
            updateButton.text = "立即更新"
            updateButton.setOnClickListener { startUpdate() }
            addView(updateButton)
            if (!forced) {
                addView(Button(context).apply {
                    text = "以后再说"
                    setOnClickListener {
                        // Reports the cancel choice to the manager's button listener, if one is
                        // set, before closing.
                        manager.getOnButtonClickListener()?.onButtonClick(OnButtonClickListener.CANCEL)
                        dismiss()
                    }
                })
            }
        }
    }

    private fun openUrl(url: String) {
        try {
            // NEW_TASK lets the start work even when the context is not an activity; any failure,
            // such as no app able to open the URL, is ignored.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (ignored: Throwable) {
        }
    }

    private fun startUpdate() {
        manager.getOnButtonClickListener()?.onButtonClick(OnButtonClickListener.UPDATE)
        // DownloadService falls back to the manager's config when this extra is missing, and
        // ignores the start while a download is already running.
        context.startService(Intent(context, DownloadService::class.java).putExtra("updateConfig", config))
        // 非强制升级在后台下载；强制升级留在弹框里等待安装
        if (!forced) {
            dismiss()
        } else {
            updateButton.isEnabled = false
        }
    }

}
