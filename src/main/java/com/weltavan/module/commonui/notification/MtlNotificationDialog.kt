/*
 * Dialog fragment that asks the user to turn on notifications, shown through the priority dialog
 * base class with priority 2. The open button passes the host activity to
 * SystemIntentCompatUtil.openNotification and then dismisses, while the close button only
 * dismisses. Both buttons report the click to Tracker first.
 */
package com.weltavan.module.commonui.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.applog.tracker.Tracker
import com.weltavan.module.utils.compat.SystemIntentCompatUtil
import com.weltavan.niumowang.app.base.dialog.prioritydialog.AbstractPriorityDialogFragment
import mf.common.res.R

class MtlNotificationDialog : AbstractPriorityDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog_NoticeTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(com.weltavan.niumowang.app.R.layout.mtl_dialog_open_notification, container, false)
        // If the layout lacks this id, findViewById returns null and no listener is attached.
        view.findViewById<View>(com.weltavan.niumowang.app.R.id.open_notification_btn)?.setOnClickListener {
            Tracker.onClick(it)
            SystemIntentCompatUtil.openNotification(activity)
            dismiss()
        }
        view.findViewById<View>(com.weltavan.niumowang.app.R.id.close_btn)?.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
        return view
    }

    override fun getPriority(): Int {
        return 2
    }
}
