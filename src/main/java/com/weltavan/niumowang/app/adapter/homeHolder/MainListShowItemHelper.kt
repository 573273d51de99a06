/*
 * Fills one show row of the home list from a ShowV2En record and wires its tag chips to an
 * optional click callback. convert is the single entry point: it sets the poster and the title
 * with the city prefix. It then fills the recommendation, date and venue lines, builds up to three
 * tag chips via filterShowTags and createTagTextView, and finally shows either the price block or
 * the status view depending on showState. Row views are reused, so every call sets each view's
 * visibility again instead of relying on its previous state.
 */
package com.weltavan.niumowang.app.adapter.homeHolder

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import base.ext.android.view.ViewUtils
import base.ext.android.view.ViewUtils.visibleOrGone
import com.weltavan.module.api.entity.ShowV2En
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.iconfont.DinFontUtil
import com.weltavan.module.utils.resource.ResourceUtils
import com.weltavan.niumowang.app.R
import com.weltavan.niumowang.app.databinding.MainShowListItemBinding
import com.weltavan.niumowang.app.entity.api.ShowFilterType

object MainListShowItemHelper {
    /**
     * Builds a chip in code: grey rounded background, 7dp×4dp padding and 10dp text. The text is
     * kept to one line and ends with an ellipsis when too long.
     */
    private fun createTagTextView(context: Context): TextView {
        val textView = TextView(context)
        textView.setBackgroundResource(R.drawable.common_shape_f5f5f5_r20)
        textView.setPadding(
                ViewUtils.getDp2px(7), ViewUtils.getDp2px(4),
                ViewUtils.getDp2px(7), ViewUtils.getDp2px(4)
        )
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
        textView.setTextColor(ResourceUtils.res2Color(R.color.color_323038))
        textView.setLines(1)
        textView.ellipsize = TextUtils.TruncateAt.END
        return textView
    }

    /**
     * Keeps only the first three tags in their original order, so five tags yield indexes 0–2. A
     * null or empty list yields an empty list, because getOrNull returns null past the end.
     */
    private fun filterShowTags(showTags: List<ShowFilterType>?): List<ShowFilterType> {
        val showTagList = mutableListOf<ShowFilterType>()
        showTags?.getOrNull(0)?.let { showTagList.add(it) } // 标签一
        showTags?.getOrNull(1)?.let { showTagList.add(it) } // 标签二
        showTags?.getOrNull(2)?.let { showTagList.add(it) } // 标签三
        return showTagList
    }

    /** 演出列表 */
    @SuppressLint("SetTextI18n")
    fun convert(binding: MainShowListItemBinding?, showEn: ShowV2En?, tagClick: ((showTag: ShowFilterType) -> Unit)? = null) {
        // A null show leaves the binding exactly as it was.
        showEn ?: return

        binding?.image?.load(showEn.posterNormalUri)
        binding?.showType?.visibleOrGone(false)
        val showCity = showEn.showCity
        binding?.showNameSite?.visibleOrGone(!showCity.isNullOrEmpty())
        //填充 演出标题-站点名称
        binding?.showNameSite?.text = showCity
        // The title reserves room for the city, which showNameSite displays: a 17dp space plus the
        // city text at 10dp in transparent colour. The show name therefore starts after a gap of
        // the same width.
        val spanUtils = SpanUtils()
        if (!showCity.isNullOrEmpty()) {
            //占位
            spanUtils.appendSpace(ViewUtils.getDp2px(17))
            spanUtils.append(showCity).setFontSize(10, true)
                .setForegroundColor(ResourceUtils.res2Color(android.R.color.transparent))
        }
        //演出名称
        spanUtils.append(showEn.showName ?: "")

        //填充演出名称
        binding?.showName?.text = spanUtils.create()

        //填充 精选说内容
        binding?.showRecommendDesc?.visibleOrGone(!showEn.recommendRemark.isNullOrEmpty())
        // When the remark is null or empty this text is still set, but the view was hidden just
        // above.
        binding?.showRecommendDesc?.text = "“${showEn.recommendRemark}”"

        //填充日期
        binding?.showTime?.visibleOrGone(!showEn.showDate.isNullOrEmpty())
        binding?.showTime?.text = showEn.showDate

        //填充场馆
        binding?.venueName?.visibleOrGone(!showEn.venueName.isNullOrEmpty())
        binding?.venueName?.text = showEn.venueName

        //填充演出标签
        val showTagList = filterShowTags(showEn.tags)
        if (showTagList.isNotEmpty()) {
            binding?.showTag?.visibleOrGone(true)
            // Old chips are cleared first, so a reused row does not keep tags from an earlier
            // bind.
            binding?.showTag?.removeAllViews()
            showTagList.forEach { showTag ->
                binding?.showTag?.let { showTagLayout ->
                    val tag = createTagTextView(showTagLayout.context)
                    tag.text = "#${showTag.tagName}"
                    val showTagLp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // Puts 8dp after each chip as spacing.
                    showTagLp.setMargins(0, 0, ViewUtils.getDp2px(8), 0)
                    // Each listener captures its own tag. If no callback was passed, the click
                    // does nothing.
                    tag.setOnClickListener {
                        tagClick?.invoke(showTag)
                    }
                    showTagLayout.addView(tag, showTagLp)
                }
            }
        } else {
            binding?.showTag?.visibleOrGone(false)
        }

        //填充 价格或演出状态
        if ("HOT_SALE" == showEn.showState) {
            binding?.priceLayout?.visibleOrGone(true)
            binding?.showStatus?.visibleOrGone(false)
            binding?.discountTv?.visibleOrGone(showEn.discountInfo != null)
            // Shows the discount number in DIN bold followed by a bold suffix.
            binding?.discountTv?.text = SpanUtils().append("${showEn.discountInfo?.num}").setTypeface(DinFontUtil.dinBoldTypeface).append("${showEn.discountInfo?.suffix}").setBold().create()

            binding?.price?.visibleOrGone(showEn.priceInfo != null)
            DinFontUtil.setBoldFont(binding?.price)
            // Builds the price as a 10dp prefix, a bold 22dp amount and a 10dp suffix.
            binding?.price?.text = SpanUtils()
                .append(showEn.priceInfo?.prefix).setFontSize(10, true)
                .append(showEn.priceInfo?.yuanNumCompat).setBold().setFontSize(22, true)
                .append(showEn.priceInfo?.suffix).setFontSize(10, true)
                .create()
        } else {
            binding?.priceLayout?.visibleOrGone(false)
            binding?.showStatus?.visibleOrGone(true)
            binding?.showStatus?.fill(showEn.showState, showEn.showStatusDisplayName)
        }
    }
}
