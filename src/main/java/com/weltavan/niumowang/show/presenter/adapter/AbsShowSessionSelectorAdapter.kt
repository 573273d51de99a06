/*
 * Base list adapter that turns one ShowSessionEn into a styled label, a background and a delay tag
 * for a session row. Subclasses call the protected bind helpers from their own convert and pass in
 * the row's selection state. Availability decides the styling, and selection only changes it for
 * available sessions.
 */
package com.weltavan.niumowang.show.presenter.adapter

import com.weltavan.module.utils.lux.res2Color
import com.weltavan.module.ktx.visibleOrGone
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView


import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.utils.SpanUtils
import com.weltavan.niumowang.app.entity.api.ShowSessionEn
import com.weltavan.niumowang.show.R

abstract class AbsShowSessionSelectorAdapter(layoutResId: Int) :
    BaseQuickAdapter<ShowSessionEn, BaseViewHolder>(layoutResId) {
    private val spaceSize = 8
    /**
     * Builds the label as text followed by inline icons, with an 8-unit space before each icon.
     * The order is the name, then one status icon, then an optional sold-out icon, then at most
     * one service icon. A null session yields empty text.
     */
    private fun buildSessionText(show: ShowSessionEn?): SpannableStringBuilder {
        val builder = SpanUtils()
        if (show == null) return builder.create()
        // The session name wins, and the weekday text is only a fallback when the name is null or
        // empty. If both are empty, no text is appended.
        if (!show.sessionName.isNullOrEmpty()) {
            builder.append(show.sessionName)
        } else if (!show.showTime_weekday.isNullOrEmpty()) {
            builder.append(show.showTime_weekday)
        }
        // This match is case-sensitive, so values such as "close" or "Onsale" add no status icon
        // here.
        when (show.sessionStatus) {
            "Close" ->
                builder.appendSpace(spaceSize)
                    .appendImage(R.drawable.show_icon_session_selector_close)
            "PRESALE" -> builder.appendSpace(spaceSize)
                .appendImage(R.drawable.show_icon_session_selector_presale)
            "Pending" -> builder.appendSpace(spaceSize)
                .appendImage(R.drawable.show_icon_session_selector_pending)
            "CANCEL" -> builder.appendSpace(spaceSize)
                .appendImage(R.drawable.show_icon_session_selector_cancel)
        }

        // Unlike the match above, this check ignores case. An unavailable "PRESALE" session
        // therefore shows both the presale icon and this one.
        if (!show.isAvailable
            && ("Onsale".contentEquals(show.sessionStatus, ignoreCase = true)
                    || "PRESALE".contentEquals(show.sessionStatus, ignoreCase = true))
        ) {
            builder.appendSpace(spaceSize)
                .appendImage(R.drawable.show_icon_session_selector_none)
        }

        // 服务
        if (show.isAvailable && show.isSupportVr) {
            //VR选座
            builder.appendSpace(spaceSize)
                .appendImage(R.drawable.show_icon_session_selector_vr)
        } else if (show.isAvailable && show.isSupportSeatPicking) {
            //电子选座
            builder.appendSpace(spaceSize)
                .appendImage(R.drawable.show_icon_session_selector_seat)
        }

        return builder.create()
    }

    /**
     * Available rows get an outlined shape, which differs for selected and unselected rows.
     * Unavailable rows get one flat background, whatever isSelected is.
     */
    protected fun setItemBackground(contentView: View?, show: ShowSessionEn?, isSelected: Boolean) {
        if (contentView == null || show == null) return
        if (show.isAvailable) {
            contentView.setBackgroundResource(
                if (isSelected) R.drawable.common_shape_fffafb_r4_stroke1_ff1d41
                else R.drawable.common_shape_ffffff_r4_stroke05_d9d9d9
            )
        } else {
            contentView.setBackgroundResource(R.drawable.common_shape_fcfcfc_r4)
        }
    }

    protected fun bindContentText(textView: TextView?, show: ShowSessionEn?, isSelected: Boolean) {
        if (textView == null || show == null) return
        val textForeground: Int = if (show.isAvailable) {
            if (isSelected) R.color.color_FF1D41 else R.color.color_323038
        } else {
            R.color.color_BBBBBB
        }
        // Fake bold is set on the paint only when the row is both selected and available.
        textView.paint.isFakeBoldText = isSelected && show.isAvailable
        textView.setTextColor(res2Color(textForeground))
        textView.text = buildSessionText(show)
    }

    protected fun bindDelayTag(textView: TextView?, show: ShowSessionEn?, isSelected: Boolean) {
        if (textView == null || show == null) return
        textView.visibleOrGone(show.isDelay)
        // A null tag falls back to the default label, while an empty tag is shown as empty.
        textView.text = show.sessionTag ?: "延期"
        textView.setBackgroundResource(
            if (show.isAvailable) R.drawable.show_icon_session_selector_delay_en
            else R.drawable.show_icon_session_selector_delay_un
        )
    }
}
