/*
 * Renders a highlight message as one text view where each keyword becomes a colored,
 * non-underlined link. The content is split on the keyword texts, and each fragment is appended in
 * order. A fragment that matches a keyword gets a click span that routes that entry's linkUrl
 * through MFRouteUtil. LinkMovementMethod must be set on the view, or the spans never receive
 * taps.
 */
package com.weltavan.niumowang.im.third.tencent.init.custommsg.commonlight

import android.content.Context
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.weltavan.module.ktx.safeColor
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.route.MFRouteUtil
import com.weltavan.module.utils.MFStringUtils
import com.weltavan.module.utils.SpanUtils
import com.weltavan.niumowang.im.R
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder

class TCommonHighLightMessageHolder(itemView: View) : MessageBaseHolder<TCommonHighLightMessage>(itemView) {

    override fun getVariableLayout(): Int = R.layout.im_tencent_custommsg_light_tip

    override fun layoutViews(msg: TCommonHighLightMessage?, position: Int) {
        // Hides the time header for these messages, whatever the base holder set.
        chatTimeText?.visibleOrGone(false)

        val tView = itemView.findViewById<TextView>(R.id.lightTips)
        tView?.movementMethod = LinkMovementMethod.getInstance()

        // Keyed by keyword text in insertion order. A repeated keyword keeps the later entry's
        // color and link. Null or empty keywords are dropped, so they never become split points.
        val allHighLightContents = linkedMapOf<String, TCommonHighLightInfoHigh>()
        msg?.lightInfo?.highLightList?.forEach {
            if (!it.content.isNullOrEmpty()) allHighLightContents[it.content] = it
        }
        // Split the text so that each highlight keyword becomes its own clickable fragment
        val splitRes = MFStringUtils.split(msg?.lightInfo?.content, allHighLightContents.keys.toList())
        val spannable = SpanUtils().apply {
            splitRes.forEach { fragment ->
                val lightInfo = allHighLightContents[fragment] ?: run {
                    append(fragment)
                    return@forEach
                }
                append(fragment)
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            handleSchemeAction(lightInfo)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            // The super call applies the default link color and underline. Both
                            // are replaced next, so only the entry's own color shows.
                            super.updateDrawState(ds)
                            ds.color = lightInfo.color.safeColor()
                            ds.isUnderlineText = false
                        }
                    })
            }
        }.create()
        // The whole text is rebuilt on every bind, so a recycled holder keeps no spans from an
        // earlier message.
        tView?.text = spannable
    }

    private fun handleSchemeAction(lightInfo: TCommonHighLightInfoHigh?) {
        val context: Context = itemView.context
        MFRouteUtil.navigation(context,lightInfo?.linkUrl)
    }


}
