/*
 * Shows filter tags as a selectable list and appends a trailing "更多" entry when more than eight
 * tags are given. Normal tags render as "#name" and are highlighted by their own isSelect flag.
 * The extra entry's highlight instead follows hasSelectedTags, which setSelectTags sets and
 * clearSelectTags resets. Tapping any entry runs toggleSelect, which flips the selection (clearing
 * the other tags first in single mode), redraws the whole list and then notifies the listener.
 */
package com.weltavan.niumowang.show.tabshow.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.app.entity.api.ShowFilterType
import com.weltavan.niumowang.show.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ShowTopTagAdapter : BaseQuickAdapter<ShowFilterType, BaseViewHolder>(R.layout.show_top_tag_item) {

    //选项的监听
    private var tagClickListener: ((ShowFilterType) -> Unit)? = null

    //是否单选,默认多选
    private var singleOption = false
    private var hasSelectedTags: Boolean = false //是否有选中的标签
    /**
     * The same object is appended on every setNewInstance, so changes to its isSelect flag carry
     * over between data sets.
     */
    private val moreItem: ShowFilterType = ShowFilterType(TAG_ID_MORE, "更多")

    companion object {
        const val TAG_ID_MORE = "more"
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ShowFilterType) {
        val showTypeTv = holder.getViewOrNull<TextView>(R.id.tagTv)
        val typeState = holder.getViewOrNull<ImageView>(R.id.typeState)

        if (item.tagId == TAG_ID_MORE) {
            showTypeTv?.text = item.tagName.toString()
            typeState?.visibility = View.VISIBLE
            showTypeTv?.setTextColor(
                res2Color(
                    when (hasSelectedTags) {
                        true -> R.color.color_FF1D41
                        false -> R.color.color_323038
                    }
                )
            )
        } else {
            showTypeTv?.text = "#" + item.tagName
            typeState?.visibility = View.GONE
            showTypeTv?.setTextColor(
                res2Color(
                    when (item.isSelect) {
                        true -> R.color.color_FF1D41
                        false -> R.color.color_323038
                    }
                )
            )
        }
        showTypeTv?.setOnClickListener { v: View? ->
            toggleSelect(item)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }


    fun getFirstSelectPosition(): Int {
        // indexOfFirst gives -1 when nothing is selected, and this turns it into 0, the same value
        // returned when the first item is selected.
        return data.indexOfFirst { it.isSelect }.coerceAtLeast(0)
    }

    override fun setNewInstance(list: MutableList<ShowFilterType>?) {
        // A null or empty list is ignored entirely, leaving the previous data in place.
        if (list.isNullOrEmpty()) return
        // Copied so that appending the extra entry leaves the caller's list unchanged; e.g. 9 tags
        // give 10 rows, while 8 tags give 8.
        val nList = ArrayList(list)
        if (nList.size > 8) {
            nList.add(moreItem)
        }
        super.setNewInstance(nList)
    }

    fun setOnTagClickListener(listener: ((ShowFilterType) -> Unit)?) {
        tagClickListener = listener
    }

    fun setSingleOption(isSingleOption: Boolean) {
        this.singleOption = isSingleOption
    }

    fun setSelectTags(tagId: List<String>?) {
        hasSelectedTags = !tagId.isNullOrEmpty()
        data.forEach {
            // Selection is rebuilt purely from id membership, so ids missing from the list lose
            // their selection and a null list clears everything.
            it.isSelect = tagId != null && tagId.contains(it.tagId)
        }
        notifyDataSetChanged()
    }

    private fun toggleSelect(type: ShowFilterType) {
        // The extra entry toggles on its own and never changes the other tags, even in single
        // mode.
        if (type.tagId == moreItem.tagId) {
            type.isSelect = !type.isSelect
        } else if (singleOption) {
            // Saved before everything is cleared, so tapping the tag that is already selected
            // deselects it and leaves nothing selected.
            val wasSelected = type.isSelect
            data.forEach {
                it.isSelect = false
            }
            type.isSelect = !wasSelected
        } else {
            type.isSelect = !type.isSelect
        }
        notifyDataSetChanged()
        // Called after the redraw, with the tapped item already holding its new state.
        tagClickListener?.invoke(type)
    }

    fun getSelectTypeList(): ArrayList<ShowFilterType> {
        return ArrayList<ShowFilterType>().apply {
            data.forEach {
                // The extra entry is excluded even when it has been toggled on.
                if (it.tagId != TAG_ID_MORE && it.isSelect) {
                    add(it)
                }
            }
        }
    }

    fun clearSelectTags() {
        hasSelectedTags = false
        data.forEach {
            it.isSelect = false
        }
        notifyDataSetChanged()
    }

}
