/*
 * Shows a list of service note tags as one joined line of text, plus a second layout that appears
 * only when that text is longer than a fixed limit. setData does all the work: it hides the view
 * when there are no tags, builds the text, and sets both layouts to open the same tips dialog for
 * the whole list.
 */
package com.weltavan.module.commonui.entityview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.weltavan.module.commonui.dialog.noun.NounDescDataUtil
import com.weltavan.module.ktx.toFragmentActivity
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.SpanUtils
import com.weltavan.niumowang.app.databinding.CommonServiceNoteTagViewBinding
import com.weltavan.niumowang.app.entity.api.ServiceNoteTag
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ServiceNoteTagView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var binding: CommonServiceNoteTagViewBinding? = null

    companion object {
        private const val TAG_LENGTH_LIMIT = 23
    }

    init {
        binding = CommonServiceNoteTagViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setData(noteTagList: List<ServiceNoteTag>?) {
        // A null or empty list hides the whole view and leaves the text and listeners from any
        // earlier call in place.
        if (noteTagList.isNullOrEmpty()) {
            this.visibleOrGone(false)
            return
        } else {
            this.visibleOrGone(true)
        }
        val sb = SpanUtils()
        noteTagList.forEachIndexed { index, noteTag ->
            sb.append(noteTag.noteName)
            // A separator goes only between names, so three tags get two bars and a single tag
            // gets none.
            if (index != noteTagList.size - 1) sb.append("｜")
        }
        val builder = sb.create()
        // For example, two 12-character names plus one separator make 25 characters, which is over
        // 23, so the second layout is shown.
        val isMore = builder.length > TAG_LENGTH_LIMIT

        binding?.let {
            it.tagFirstLayout.visibleOrGone(true)
            it.tagFirstText.text = builder
            // Both layouts use the same list, so tapping either one shows tips for every tag, not
            // only the text that is visible.
            it.tagFirstLayout.setOnClickListener { v ->
                showFeatureTips(noteTagList)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
        binding?.let {
            it.tagSecondLayout.visibleOrGone(isMore)
            it.tagSecondLayout.setOnClickListener {
                showFeatureTips(noteTagList)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    private fun showFeatureTips(list: List<ServiceNoteTag>?) {
        val manager = context.toFragmentActivity()?.supportFragmentManager
        NounDescDataUtil.showTicketFeatureTips(manager, list)
    }
}
