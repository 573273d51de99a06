/*
 * Fills one main-list show card binding from a ShowV2En: the poster, city and name,
 * recommendation, date, venue, up to three tappable tags, the price or status block, the supplier
 * note and a cover mask. Most views are shown or hidden according to whether their value is empty,
 * and their text is set either way. The city is used twice: in its own view, and as a transparent
 * prefix inside the name span that leaves a gap before the name. Tag views are rebuilt on every
 * call and pass taps to the optional listener.
 */
package com.weltavan.niumowang.show.common.ui

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.weltavan.module.api.entity.ShowV2En
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.iconfont.DinFontUtil
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.app.entity.api.ShowFilterType
import com.weltavan.niumowang.show.databinding.MainShowListItemBinding
import mf.common.res.R

object MainListShowItemHelper {
    @SuppressLint("SetTextI18n")
    fun convert(
        binding: MainShowListItemBinding?,
        showEn: ShowV2En?,
        tagClickListener: ((ShowFilterType) -> Unit)? = null
    ) {
        // A null show leaves the binding untouched. A null binding turns every step below into a
        // no-op through the safe calls.
        showEn?: return
        //--------图片-------//
        // 展出图片
        binding?.image?.load(showEn.posterNormalUrl)

        //--------演出类型-------//
        binding?.showType?.visibleOrGone(false)

        var showNameStr = showEn.showName

        //--------演出城市-------//
        var showCity = showEn.showCity
        binding?.showNameSite?.visibleOrGone(!showCity.isNullOrEmpty())
        binding?.showNameSite?.text = showCity

        val showNameSpanUtils = SpanUtils()
        if (!showCity.isNullOrEmpty()) {
            // The city is added again as small transparent text after a 17dp space. The name
            // therefore starts after a blank gap as wide as that space plus the city text.
            showNameSpanUtils.appendSpace(17.dp2px).append(showCity).setFontSize(10, true)
                .setForegroundColor(res2Color(android.R.color.transparent))
        }
        //--------演出名称-------//
        showNameSpanUtils.append(showNameStr ?: "")
        binding?.showName?.text = showNameSpanUtils.create()

        //--------演出描述-------//
        binding?.showRecommendDesc?.visibleOrGone(!showEn.recommendRemark.isNullOrEmpty())
        // The text is assigned whether or not the view is shown, so visibility alone decides what
        // the user sees.
        binding?.showRecommendDesc?.text = "“${showEn.recommendRemark}”"

        //--------演出日期-------//
        binding?.showTime?.visibleOrGone(!showEn.showDate.isNullOrEmpty())
        binding?.showTime?.text = showEn.showDate

        //--------演出场馆-------//
        binding?.venueName?.visibleOrGone(!showEn.venueName.isNullOrEmpty())
        binding?.venueName?.text = showEn.venueName

        //---------------标签-----------------//
        val showTags = filterShowTags(showEn.tags)
        if (showTags.isNotEmpty()) {
            binding?.showTag?.visibleOrGone(true)
            binding?.showTag?.apply {
                // Old tag views are cleared first so that a reused binding does not collect tags
                // from earlier calls.
                removeAllViews()
                for (tagInfo in showTags) {
                    val tv = createTagTextView(context)
                    tv.text = "#${tagInfo.tagName}"
                    val params =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    // The 8dp end margin separates neighbouring tags.
                    params.setMargins(0, 0, 8.dp2px, 0)
                    tv.setOnClickListener {
                        // The listener receives the tapped tag's ShowFilterType. With no listener,
                        // a tap does nothing.
                        tagClickListener?.invoke(tagInfo)
                    }
                    addView(tv, params)
                }
            }
        } else {
            binding?.showTag?.visibleOrGone(false)
        }


        //--------金额-----------//
        if ("HOT_SALE" == showEn.showState) {
            // Only the HOT_SALE state shows the price block. Every other state hides it and shows
            // the status view instead.
            binding?.priceLayout?.visibleOrGone(true)
            binding?.showStatus?.visibleOrGone(false)
            //展示热销标签
            binding?.discountTv?.visibleOrGone(showEn.discountInfo != null)
            // The discount number gets the DIN bold typeface and the suffix gets plain bold,
            // joined into one span.
            binding?.discountTv?.text = SpanUtils().append("${showEn.discountInfo?.num}").setTypeface(
                DinFontUtil.dinBoldTypeface
            )
                .append("${showEn.discountInfo?.suffix}").setBold().create()
            binding?.price?.visibleOrGone(showEn.priceInfo != null)
            DinFontUtil.setBoldFont(binding?.price)
            // The price is built as one span of prefix, amount and suffix. The prefix and suffix
            // are set at size 10 and the amount is bold at size 22, so the amount stands out
            // between them.
            binding?.price?.text = SpanUtils()
                .append(showEn.priceInfo?.prefix)
                .setFontSize(10, true)
                .append(showEn.priceInfo?.yuanNumCompat)
                .setBold()
                .setFontSize(22, true)
                .append(showEn.priceInfo?.suffix)
                .setFontSize(10, true)
                .create()
        } else {
            binding?.priceLayout?.visibleOrGone(false)
            binding?.showStatus?.visibleOrGone(true)
            // The status view gets both the raw state and its display name.
            binding?.showStatus?.fill(showEn.showState, showEn.showStatusDisplayName)
        }

        //--------供应商-----------//
        binding?.showSupply?.visibleOrGone(!showEn.showSupplierNote.isNullOrEmpty())
        binding?.showSupply?.text = showEn.showSupplierNote

        //-------演出封面蒙层-------//
        val maskIconUrl = showEn.iconByShowStatus
        // The mask shows only when iconByShowStatus is non-null, but load is still called with
        // whatever value it holds.
        binding?.showMask?.visibleOrGone(maskIconUrl != null)
        binding?.showMaskImage?.load(maskIconUrl)
    }

    /**
     * Keeps at most the first three tags, in order. Because of getOrNull, shorter or null lists
     * simply yield fewer: two tags give two, and null gives an empty list.
     */
    private fun filterShowTags(tags: List<ShowFilterType>?): List<ShowFilterType> {
        val result = mutableListOf<ShowFilterType>()
        tags?.getOrNull(0)?.let {
            result.add(it)
        }
        tags?.getOrNull(1)?.let {
            result.add(it)
        }
        tags?.getOrNull(2)?.let {
            result.add(it)
        }
        return result
    }

    /**
     * Builds a single-line tag chip with a rounded background and padding. Long names are cut with
     * an ellipsis at the end.
     */
    private fun createTagTextView(context: Context): TextView {
        return TextView(context).apply {
            this.setBackgroundResource(R.drawable.common_shape_f5f5f5_r20)
            this.setPadding(7.dp2px, 4.dp2px, 7.dp2px, 4.dp2px)
            this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            this.setTextColor(res2Color(R.color.color_323038))
            this.setLines(1)
            this.ellipsize = TextUtils.TruncateAt.END
        }
    }
}
