/*
 * Fills the top block of a show detail screen from a ShowEnKt: an important-notice bar, the
 * poster, a title led by the city name, an advertising line and a row of hashtag tags.
 * initShowBaseInfo writes every part in one pass, and fillShowTags rebuilds the tag row from
 * scratch on each call. Notices that count as long open ShowDetailNoticeDialog through the host
 * FragmentActivity, and setViewAlpha fades the poster, title, advertising line and tags together.
 */
package com.weltavan.niumowang.show.showdetail.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.applog.tracker.Tracker
import com.weltavan.module.api.entity.ShowEnKt
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.toFragmentActivity
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.show.databinding.ShowViewShowDetailTopInfoBinding
import com.weltavan.niumowang.show.showdetail.dialog.ShowDetailNoticeDialog

import mf.common.res.R

class ShowDetailTopInfoView constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

        /**
         * Inflated and attached to this view when it is constructed; every other method reaches
         * its child views through this binding.
         */
        private var binding: ShowViewShowDetailTopInfoBinding? =
            ShowViewShowDetailTopInfoBinding.inflate(
                LayoutInflater.from(context), this, true
            )

    fun setOnPosterClickListener(listener: OnClickListener?) {
        binding?.showPoster?.setOnClickListener(listener)
    }

    fun initShowBaseInfo(showEn: ShowEnKt?) {
        //初始化重要通知
        binding?.showNoticeLayout?.visibleOrGone(showEn?.importantNoticeShowStatus ?: false)
        // A null title or description becomes empty text, so this string always holds at least
        // the colon. The full-width colon counts toward the length.
        val importantNoticeContent =
            (showEn?.importantNoticeTitle?.toString() ?: "") + "：" + (showEn?.importantNoticeDescription?.toString() ?: "")
        binding?.showNoticeText?.text = importantNoticeContent
        // A notice of twenty or more characters, colon included, counts as long. Only then is the
        // arrow shown and a tap opens the dialog; shorter notices are shown in full and taps are
        // only tracked. For example, a 9-character title and a 10-character description give 20
        // and count as long.
        val isLong = importantNoticeContent.length >= 20
        binding?.showNoticeArrow?.visibleOrGone(isLong)
        binding?.showNoticeLayout?.setOnClickListener {
            Tracker.onClick(it)
            if (isLong) {
                showNoticeDialog(showEn)
            }
        }

        //初始化海报
        binding?.showPoster?.load(showEn?.posterBigUrl)
        val showCityName = showEn?.cityName
        binding?.showNameSite?.text = showCityName
        binding?.showNameSite?.visibleOrGone(!showCityName.isNullOrEmpty())
        // The city is appended as transparent text after a 17dp space, so it takes room at the
        // start of the title without being seen, while showNameSite shows the city itself. With no
        // city, the title text starts with the name.
        val builder = SpanUtils()
        if (!showCityName.isNullOrEmpty()) {
            builder.appendSpace(17.dp2px)
                .append(showCityName)
                .setFontSize(10, true)
                .setForegroundColor(android.R.color.transparent.res2Color())
        }
        val showName = showEn?.showName ?: ""
        builder.append(showName)
        binding?.showName?.text = builder.create()
        val showNameView = binding?.showName
        // Shrink the name text once it is laid out over four or more lines
        showNameView?.post {
            // lineCount only reflects the wrapped text after layout, which is why this runs in
            // post; a view detached before the runnable runs is left alone.
            if (!showNameView.isAttachedToWindow) return@post
            if (showNameView.lineCount >= 4) {
                // showNameCopy is shrunk alongside so both texts keep the same size.
                binding?.showNameCopy?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                // The cap is applied together with the smaller size, so a title that still wraps
                // after shrinking stops at four lines.
                showNameView.maxLines = 4
                showNameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                showNameView.requestLayout()
            }
        }

        //初始化文案
        binding?.showRecommendDesc?.text = showEn?.advertise
        //当演出广告语为空时，设置推荐语不可见
        binding?.showRecommendDesc?.visibleOrGone(!showEn?.advertise.isNullOrEmpty())

        //初始化演出标签
        fillShowTags(showEn?.recommendTagNames)
    }

    /**
     * Suppresses the lint warning about building the "#tag" text by concatenation.
     */
    @SuppressLint("SetTextI18n")
    private fun fillShowTags(tagNames: MutableList<String>?) {
        // Without a binding the method returns and leaves the tag row untouched.
        val showTagLayout = binding?.showTag ?: return
        if (tagNames.isNullOrEmpty()) {
            showTagLayout.visibleOrGone(false)
            return
        }
        showTagLayout.visibleOrGone(true)
        // Clearing first keeps repeated initShowBaseInfo calls from stacking duplicate tags.
        showTagLayout.removeAllViews()
        tagNames.forEach { tag ->
            val textView = TextView(context)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            textView.setTextColor(R.color.color_FFFFFF.res2Color())
            textView.text = "#$tag"
            textView.isSingleLine = true
            textView.ellipsize = TextUtils.TruncateAt.END
            val linearParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Leaves a 12-pixel gap to the right of each tag; the value is used as raw pixels, not
            // through dp2px.
            linearParams.setMargins(0, 0, 12, 0)
            showTagLayout.addView(textView, linearParams)
        }
    }


    /**
     * The notice bar is not in this set, so it stays fully opaque while the other parts fade.
     */
    fun setViewAlpha(alpha: Float) {
        binding?.showPoster?.setAlpha(alpha)
        binding?.showRecommendDesc?.setAlpha(alpha)
        binding?.showNameLayout?.alpha = alpha
        binding?.showTag?.alpha = alpha
    }

    private fun showNoticeDialog(showEn: ShowEnKt?) {
        val dialog = ShowDetailNoticeDialog.getInstance(
            showEn?.importantNoticeTitle,
            showEn?.importantNoticeDescription
        )
        dialog.show(this.context.toFragmentActivity()?.supportFragmentManager)
    }
}
