/*
 * Shows or hides the IM notification through MFNotificationImpl, using the application context
 * from Lux.
 */
package com.weltavan.module.commonui.notification

import android.app.PendingIntent
import android.content.Intent
import com.weltavan.module.Lux

object MFNotification {

    fun showIMNotify(intent: Intent?, showTimeInMillis: Long?, title: String?, desc: String?) {
        // Request code 0 with FLAG_CANCEL_CURRENT cancels and replaces a matching earlier
        // PendingIntent on each call.
        val pendingIntent = PendingIntent.getActivity(Lux.appContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT)
        MFNotificationImpl.showImNotification(Lux.appContext, showTimeInMillis, title, desc, pendingIntent)
    }

    fun hideIMNotify(notifyId: Int) {
        MFNotificationImpl.hideImNotification(Lux.appContext, notifyId)
    }
}
