/*
 * Binds one tag cell: the tag name prefixed with "#", red bold text when the listener reports it
 * selected and black normal text otherwise, and a click that reports the tag to the listener and
 * then rebinds that cell. No selection state is kept here; the listener is asked on every bind.
 */
package com.weltavan.niumowang.show.tabshowsingle.dialog.adapter

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.niumowang.app.entity.api.ShowFilterType
import com.weltavan.niumowang.show.R

class ShowHomeFilterChildAdapter(private val filterTagListener: IShowFilterTagListener?) :
    BaseQuickAdapter<ShowFilterType, BaseViewHolder>(R.layout.show_home_filter_tag_child) {

    override fun convert(holder: BaseViewHolder, item: ShowFilterType) {
        val tagTv = holder.getViewOrNull<TextView>(R.id.tagTv)
        tagTv?.text = "#${item.tagName}"
        val isSelected = filterTagListener?.isTagSelected(this, item, holder.absoluteAdapterPosition)
        // A null listener yields null, which counts as not selected.
        if (true == isSelected) {
            tagTv?.setTextColor(ContextCompat.getColor(context, mf.common.res.R.color.color_FF1D41))
            tagTv?.setTypeface(null, Typeface.BOLD)
        } else {
            tagTv?.setTextColor(ContextCompat.getColor(context, android.R.color.black))
            tagTv?.setTypeface(null, Typeface.NORMAL)
        }
        tagTv?.setOnClickListener {
            Tracker.onClick(it)
            val position = holder.absoluteAdapterPosition
            filterTagListener?.onTagClick(item)
            // This adapter rebinds only the clicked cell.
            notifyItemChanged(position)
        }
    }
}
