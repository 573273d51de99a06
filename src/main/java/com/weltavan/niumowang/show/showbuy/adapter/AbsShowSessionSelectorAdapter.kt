/*
 * Styles session rows for a selector: subclasses call the protected refresh helpers from their
 * convert to set a row's background, delay tag and content text from a ShowSessionGrabEn and a
 * selected flag. Availability from item.isAvailable() governs every helper. refreshContentText
 * gets its text from buildShowText, which appends a label and then status and feature icons.
 */
package com.weltavan.niumowang.show.showbuy.adapter

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.app.entity.api.ShowSessionGrabEn
import mf.common.res.R

abstract class AbsShowSessionSelectorAdapter(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<ShowSessionGrabEn, BaseViewHolder>(layoutResId) {

    /**
     * Selection only changes the background of available rows; unavailable ones get the plain
     * fill. A null view or item leaves the view untouched.
     */
    protected fun refreshBgView(view: View?, item: ShowSessionGrabEn?, select: Boolean) {
        if (view == null || item == null) return

        if (item.isAvailable()) {
            view.setBackgroundResource(if (select) R.drawable.common_shape_fffafb_r4_stroke1_ff1d41 else R.drawable.common_shape_ffffff_r4_stroke05_d9d9d9)
        } else {
            view.setBackgroundResource(R.drawable.common_shape_fcfcfc_r4)
        }
    }

    protected fun refreshDelayText(view: TextView?, item: ShowSessionGrabEn?, select: Boolean) {
        if (view == null || item == null) return
        // Hidden unless the item is delayed; the text falls back to the fixed label only when
        // sessionTag is null.
        view.visibleOrGone(item.isDelay)
        view.text = item.sessionTag ?: "延期"
        view.setBackgroundResource(
            if (item.isAvailable()) com.weltavan.niumowang.show.R.drawable.show_icon_session_selector_delay_en else com.weltavan.niumowang.show.R.drawable.show_icon_session_selector_delay_un
        )
    }

    protected fun refreshContentText(view: TextView?, item: ShowSessionGrabEn?, select: Boolean) {
        if (view == null || item == null) return
        // Selection affects colour and bold only for available rows; any unavailable row is drawn
        // in the grey colour and never bold.
        val color = if (item.isAvailable()) {
            if (select) R.color.color_FF1D41 else R.color.color_323038
        } else {
            R.color.color_BBBBBB
        }
        view.paint?.isFakeBoldText = select && item.isAvailable()
        view.setTextColor(res2Color(color))
        val stringBuilder = buildShowText(item)
        view.text = stringBuilder
    }

    /**
     * Gap passed to appendSpace before every icon.
     */
    private val SPACE = 8

    private fun buildShowText(item: ShowSessionGrabEn?): SpannableStringBuilder {
        val builder = SpanUtils()
        if (item == null) {
            return builder.create()
        }
        // The label prefers sessionName and falls back to showTime_weekday; with both empty the
        // text starts straight with any icons.
        if (!item.sessionName.isNullOrEmpty()) {
            builder.append(item.sessionName)
        } else if (!item.showTime_weekday.isNullOrEmpty()) {
            builder.append(item.showTime_weekday)
        }

        // Matched case-sensitively, so "close" or "Presale" add no status icon.
        when (item.sessionStatus) {
            "Close" -> {
                builder.appendSpace(SPACE)
                builder.appendImage(com.weltavan.niumowang.show.R.drawable.show_icon_session_selector_close)
            }
            "Pending" -> {
                builder.appendSpace(SPACE)
                builder.appendImage(com.weltavan.niumowang.show.R.drawable.show_icon_session_selector_pending)
            }
            "PRESALE" -> {
                builder.appendSpace(SPACE)
                builder.appendImage(com.weltavan.niumowang.show.R.drawable.show_icon_session_selector_presale)
            }
            "CANCEL" -> {
                builder.appendSpace(SPACE)
                builder.appendImage(com.weltavan.niumowang.show.R.drawable.show_icon_session_selector_cancel)
            }
        }

        // Matched ignoring case: an unavailable "PRESALE" item thus gets both the presale icon and
        // this one, while "onsale" in any case gets only this one.
        if (!item.isAvailable() && ("Onsale".contentEquals(item.sessionStatus, true)
                || "PRESALE".contentEquals(item.sessionStatus, true))
        ) {
            builder.appendSpace(SPACE)
            builder.appendImage(com.weltavan.niumowang.show.R.drawable.show_icon_session_selector_none)
        }

        // At most one feature icon is added, VR winning over seat picking, and only for available
        // items.
        if (item.isAvailable()) {
            if (item.isSupportVr) {
                builder.appendSpace(SPACE)
                builder.appendImage(com.weltavan.niumowang.show.R.drawable.show_icon_session_selector_vr)
            } else if (item.isSupportSeatPicking) {
                builder.appendSpace(SPACE)
                builder.appendImage(com.weltavan.niumowang.show.R.drawable.show_icon_session_selector_seat)
            }

        }
        return builder.create()
    }
}
