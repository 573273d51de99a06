/*
 * Builds, posts and cancels a single IM notification. showImNotification fills a
 * NotificationCompat builder and, on Android O and later, registers a high-importance channel
 * whose id is the package name. It then posts the notification under the fixed IM_NOTIFY_ID. The
 * hide overloads cancel either a given id or that same fixed id.
 */
package com.weltavan.module.commonui.notification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.app.R

object MFNotificationImpl {

    private const val IM_NOTIFY_ID = 1001024
    private const val IM_CHANNEL_NAME = "IM"

    @SuppressLint("WrongConstant")
    fun showImNotification(context: Context?, showTime: Long?, title: String?, desc: String?, pendingIntent: PendingIntent?): Boolean {
        // Returns false only for a null context. A missing NotificationManager still yields true,
        // even though nothing is posted.
        context ?: return false

        //通道组：无 || 通道名称：IM
        val channelId = context.packageName
        val notification = NotificationCompat.Builder(context, channelId).also {
            it.setOnlyAlertOnce(false)
            // 设置为ture，表示它为一个正在进行的通知。它们通常是用来表示一个后台任务,用户积极参与(如播放音乐)或以某种方式等待,因为它占用设备(如一个文件下载,同步操作,主动网络连接)
            it.setOngoing(true)
            // 通知的创建时间
            it.setWhen(showTime ?: System.currentTimeMillis())
            // 通知右下方的小图表,仅适用于系统UI
            it.setSmallIcon(R.drawable.push)
            // 用户下拉通知抽屉时可看到的图标,且大图标不同于上面说到的icon
            it.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.push))
            // Ongoing keeps the notification from being swiped away, while auto-cancel still
            // removes it when the user taps it and the content intent fires.
            it.setAutoCancel(true)
            // 设置此通知的优先级。如果代码不手动设置Priority的话，默认为0
            it.priority = NotificationCompat.PRIORITY_DEFAULT
            // 设置通知标题
            it.setContentTitle(title)
            // 设置通知内容
            it.setContentText(desc)
            it.setDefaults(NotificationCompat.DEFAULT_VIBRATE)
            if (pendingIntent != null) {
                it.setContentIntent(pendingIntent)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                it.setChannelId(channelId)
            }
        }.build()
        // 调系统的通知管理器
        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        // On Android O and later the channel must exist before notify is called. Once a channel
        // with this id exists, the system keeps its user-facing settings such as importance and
        // sound, so changes made here do not reach existing installs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, IM_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
            channel.enableLights(true)
            channel.lightColor = mf.common.res.R.color.color_FF1D41.res2Color()
            channel.setShowBadge(channel.canShowBadge())
            channel.setSound(Uri.parse("android.resource://" + context.packageName + "/" + R.raw.keep), Notification.AUDIO_ATTRIBUTES_DEFAULT)
            mNotificationManager?.createNotificationChannel(channel)
        }
        // Every call reuses IM_NOTIFY_ID, so a new message replaces the notification already shown
        // instead of stacking.
        mNotificationManager?.notify(IM_NOTIFY_ID, notification)

        return true
    }

    fun hideImNotification(context: Context?, notifyId: Int) {
        val mNotificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        mNotificationManager?.cancel(notifyId)
    }

    fun hideImNotification(context: Context?) {
        hideImNotification(context, IM_NOTIFY_ID)
    }
}
