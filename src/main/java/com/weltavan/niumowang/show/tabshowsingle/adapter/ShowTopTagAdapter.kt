/*
 * Binds a row of show filter tags, each drawn as a hash-prefixed name, plus a trailing entry with
 * tag id "more" when the list is long. Whether a tag or the more entry is highlighted is asked of
 * the OnTopTagClickListener at bind time, and taps go back to the same listener. The caller
 * therefore keeps the selection, and a change only shows once the rows are bound again.
 */
package com.weltavan.niumowang.show.tabshowsingle.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.app.entity.api.ShowFilterType
import com.weltavan.niumowang.show.R

class ShowTopTagAdapter :
    BaseQuickAdapter<ShowFilterType, BaseViewHolder>(R.layout.show_top_tag_item) {

    companion object {
        private const val TAG_ID_MORE: String = "more"
    }

    interface OnTopTagClickListener {
        fun onFilterItemClick(selectItem: ShowFilterType)
        fun onFilterMoreClick()
        fun isItemSelected(item: ShowFilterType): Boolean
        fun hasSelectData(): Boolean
    }

    private var tagClickListener: OnTopTagClickListener? = null

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseViewHolder, item: ShowFilterType,
    ) {
        val tagTv = holder.getViewOrNull<TextView>(R.id.tagTv)
        val typeState = holder.getViewOrNull<ImageView>(R.id.typeState)
        // Any item whose tagId is "more" is treated as the more entry, not only MORE_TYPE; it
        // shows the state icon and is highlighted when the listener reports any selection.
        val isMore = (item.tagId == TAG_ID_MORE)
        if (isMore) {
            val hasSelectData = tagClickListener?.hasSelectData() ?: false
            tagTv?.text = item.tagName.toString()
            typeState?.visibility = View.VISIBLE
            tagTv?.setTextColor(
                res2Color(if (hasSelectData) mf.common.res.R.color.color_FF1D41 else mf.common.res.R.color.color_323038)
            )
        } else {
            // Without a listener no tag is highlighted.
            val hasSelected = tagClickListener?.isItemSelected(item) ?: false
            tagTv?.text = "#${item.tagName}"
            typeState?.visibility = View.GONE
            tagTv?.setTextColor(
                res2Color(if (hasSelected) mf.common.res.R.color.color_FF1D41 else mf.common.res.R.color.color_323038)
            )
        }

        holder.getViewOrNull<View>(R.id.tagLayout)?.setOnClickListener { it ->
            LLogUtils.v("ShowTopTagClick; ${item.tagId == TAG_ID_MORE}")
            if (item.tagId == TAG_ID_MORE) {
                tagClickListener?.onFilterMoreClick()
            } else {
                tagClickListener?.onFilterItemClick(item)
            }
        }
    }

    private val MORE_TYPE = ShowFilterType("more", "更多")

    fun setTopTagList(list: List<ShowFilterType>?) {
        // A null or empty list returns early and leaves the current rows in place.
        if (list.isNullOrEmpty()) return
        val newList = mutableListOf<ShowFilterType>()
        newList.addAll(list)
        // Eight or more tags get the more entry appended: 8 tags give 9 rows, while 7 tags give 7
        // rows.
        if (list.size >= 8) {
            newList.add(MORE_TYPE)
        }
        setNewInstance(newList)
    }

    fun setOnTagClickListener(listener: OnTopTagClickListener?) {
        tagClickListener = listener
    }

}
