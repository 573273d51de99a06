/*
 * Shows state tags for a show, built from a state code and its display name. fill maps the code to
 * a text color and outline, then fillViewInner inflates one tag view per label. Only NOT_SALE and
 * NO_TICKET produce a label, so any other code hides the view. ShowStateLabel holds the resources,
 * and defaults are applied where they are null.
 */
package com.weltavan.module.view.custom

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.lux.res2Color
import kotlinx.parcelize.Parcelize
import mf.common.res.R

class ShowStateTagView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    fun fill(showState: String?, showStatusDisplayName: String?) {
        val labelList = mutableListOf<ShowStateLabel>()
        when (showState) {
            "NOT_SALE" -> {//待售
                labelList.add(
                    ShowStateLabel(
                        textColor = R.color.color_1AC27C,
                        textBgRes = R.drawable.common_shape_r4_stroke05_1ac37c,
                        textValue = showStatusDisplayName
                    )
                )
            }
            "NO_TICKET" -> {//缺货
                labelList.add(
                    ShowStateLabel(
                        textColor = R.color.color_323038,
                        textBgRes = R.drawable.common_shape_r4_stroke05_979797,
                        textValue = showStatusDisplayName
                    )
                )
            }
        }
        fillViewInner(labelList)
    }

    private fun fillViewInner(labelList: MutableList<ShowStateLabel>) {
        // An empty list hides the view but keeps earlier tags. A non-empty one replaces all tags
        // and shows the view again.
        if (labelList.isNotEmpty()) {
            removeAllViews()
            visibleOrGone(true)
            labelList.forEach { label ->
                if (label.textValue.isNullOrEmpty()) return@forEach
                // Inflated with a null parent, so the item's root layout_* attributes are not
                // applied when it is added.
                val itemView =
                    LayoutInflater.from(context)
                        .inflate(com.weltavan.niumowang.app.R.layout.common_view_show_state_tag, null)
                val tvTag = itemView.findViewById<TextView>(com.weltavan.niumowang.app.R.id.showTagText)
                tvTag?.text = label.textValue
                // These fallbacks apply only to a label built without these fields. fill always
                // sets both, so they are never used on that path.
                tvTag?.setTextColor(res2Color(label.textColor ?: R.color.color_FF1D41))//默认显示文字
                tvTag?.setBackgroundResource(
                    label.textBgRes ?: R.drawable.common_shape_r2_stroke05_4dff1d41
                )//默认显示背景
                addView(itemView)
            }
        } else {
            visibleOrGone(false)
        }
    }

    @Parcelize
    data class ShowStateLabel(
        @ColorRes
        val textColor: Int? = null,
        @DrawableRes
        val textBgRes: Int? = null,
        val textValue: String? = null
    ) : Parcelable

}
