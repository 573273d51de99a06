/*
 * Holds back clicks that need a login: when logged out, the clicked view goes into one static slot
 * and login opens, performClick later replays it, and onDestroy empties the slot.
 */
package com.weltavan.niumowang.user.tabmine

import android.annotation.SuppressLint
import android.view.View

import com.bytedance.applog.tracker.Tracker
import com.weltavan.module.MFAccountService

class MineClickHelper {
    abstract class MineClickListener(private val needLogin: Boolean) : View.OnClickListener {

        override fun onClick(v: View?) {
            Tracker.onClick(v)
            if (needLogin && (MFAccountService.isLogin().not())) {
                // remember the clicked view so it can be replayed after login
                lastClickView = v
                MFAccountService.gotoLogin(v?.context)
                return
            }
            // Cleared before dispatch so a later performClick cannot replay an older view.
            lastClickView = null
            onBindClick(v)
        }

        abstract fun onBindClick(view: View?)
    }

    fun performClick() {
        // Replays through the view's own listener, so the login check runs again; does nothing
        // when no view is stored.
        lastClickView?.performClick()
    }

    fun onDestroy() {
        lastClickView = null
    }

    companion object {
        /**
         * Static, so every helper instance and listener shares this single pending view.
         */
        @SuppressLint("StaticFieldLeak")
        private var lastClickView: View? = null
    }
}
