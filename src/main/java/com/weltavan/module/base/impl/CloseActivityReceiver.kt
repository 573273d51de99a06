/*
 * Runs a caller-supplied close action when a matching broadcast arrives. register builds a
 * receiver that holds the callback and listens for each action the callback lists, sendAction
 * broadcasts one action, and onReceive calls doClose when the incoming action is in that list.
 * Sending and receiving both use the permission from AppPermision. A receiver returned by register
 * must be passed to unregister with the same context.
 */
package com.weltavan.module.base.impl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.weltavan.android.baseapp.common.permission.AppPermision
import com.weltavan.module.utils.LLogUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class CloseActivityReceiver : BroadcastReceiver() {

    private var callback: CloseCallback? = null

    companion object {
        /**
         * Returns null and registers nothing when the context is null, or the callback is null or
         * lists no actions.
         */
        fun register(context: Context?, callback: CloseCallback?): CloseActivityReceiver? {
            if (context == null) {
                return null
            }
            val actions = callback?.finishSupportActions
            if (actions.isNullOrEmpty()) {
                return null
            }
            val intentFilter = IntentFilter()
            actions.forEach {
                intentFilter.addAction(it)
            }
            val receiver = CloseActivityReceiver().apply {
                this.callback = callback
            }
            val permission = AppPermision.getDefaultPermission(context)
            LLogUtils.v("CloseActivityReceiver.register action=$actions, permission=$permission")
            context.registerReceiver(
                receiver, intentFilter, permission, null
            );
            return receiver
        }

        fun sendAction(context: Context?, action: String?) {
            if (context == null) {
                return
            }
            if (action == null) {
                return
            }
            val permission = AppPermision.getDefaultPermission(context)
            LLogUtils.v("CloseActivityReceiver:sendBroadcast=$action, permission=$permission")
            // Only receivers that hold this permission get the broadcast.
            context.sendBroadcast(Intent(action), permission)
        }

        fun unregister(context: Context?, receiver: CloseActivityReceiver?) {
            if (context == null) {
                return
            }
            if (receiver == null) {
                return
            }
            // Android throws IllegalArgumentException if this receiver is not currently registered
            // with this context.
            context.unregisterReceiver(receiver)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        LLogUtils.v("CloseActivityReceiver:onReceive=" + intent?.action)
        val actions = callback?.finishSupportActions
        if (actions.isNullOrEmpty()) {
            return
        }
        // An action listed twice runs doClose twice, and an exception from doClose is printed
        // without stopping the loop.
        actions.forEach {
            if (it == intent?.action) {
                try {
                    this.callback?.doClose()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    interface CloseCallback {
        val finishSupportActions: List<String>?
        fun doClose()
    }
}
