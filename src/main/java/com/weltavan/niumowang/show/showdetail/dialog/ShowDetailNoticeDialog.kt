/*
 * Full-width dialog, pinned to the bottom and 420 dp tall, that shows a notice title and its body.
 * getInstance puts both strings into the fragment arguments. onViewCreated reads them back into
 * the views and wires the close and confirm buttons, which do the same thing.
 */
package com.weltavan.niumowang.show.showdetail.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.bytedance.applog.tracker.Tracker
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.ktx.dp2px
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.databinding.ShowDetailNoticeDialogBinding

class ShowDetailNoticeDialog : MFV2DialogFragment() {
    companion object {
        private const val SHOW_NOTICE_TITLE = "show_notice_title"
        private const val SHOW_NOTICE_TEXT = "show_notice_text"

        fun getInstance(noticeTitle: String?, noticeText: String?): ShowDetailNoticeDialog {
            val dialog = ShowDetailNoticeDialog()
            val bundle = Bundle()
            bundle.putString(SHOW_NOTICE_TITLE, noticeTitle)
            bundle.putString(SHOW_NOTICE_TEXT, noticeText)
            // The strings sit in the arguments rather than in fields, so they survive if the
            // system recreates the fragment.
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ShowDetailNoticeDialogBinding.bind(view).run {
            // A null title or text from getInstance leaves the matching view empty.
            noticeTitle.text = arguments?.getString(SHOW_NOTICE_TITLE)
            noticeContent.text = arguments?.getString(SHOW_NOTICE_TEXT)
            noticeClose.setOnClickListener {
                // Each tap is passed to Tracker.onClick before the dialog closes.
                Tracker.onClick(it)
                dismiss()
            }
            noticeConfirm.setOnClickListener {
                Tracker.onClick(it)
                dismiss()
            }
        }
    }

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getLayoutResId(): Int {
        return R.layout.show_detail_notice_dialog
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        // 420 is in dp, and dp2px turns it into pixels for the window height.
        return 420.dp2px
    }
}
