/*
 * Shows filter type tags as #-prefixed labels in three fixed-width columns. A label is red and
 * bold when the item's isSelect flag is set, and black and normal otherwise. A tap only forwards
 * the item to the TypeListener and does not change the flag here.
 */
package com.weltavan.niumowang.show.tabshow.adapter

import android.graphics.Typeface
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.android.utility.utils.app.MobileUtils
import com.weltavan.niumowang.app.entity.api.ShowFilterType
import com.weltavan.niumowang.show.R

class ShowTypeAdapter :
    BaseQuickAdapter<ShowFilterType, BaseViewHolder>(R.layout.select_type_view) {

    private var listener: TypeListener? = null

    override fun convert(holder: BaseViewHolder, item: ShowFilterType) {
        val tagTv = holder.getViewOrNull<TextView>(R.id.tagTv)
        tagTv?.text = "#" + item.tagName
        val screenWidth = MobileUtils.getScreenDisplayMetrics(context).widthPixels
        // Screen width less 32 px of side padding and 16 px of gaps, split three ways; for
        // example, 1080 px gives 1032 / 3 = 344 px.
        val itemWidth = (screenWidth - (16*2) - (16)) / 3
        tagTv?.maxWidth = itemWidth
        tagTv?.minWidth = itemWidth
        // Both branches set the color and the typeface, so a recycled view never keeps the
        // previous row's style.
        if (item.isSelect) {
            tagTv?.setTextColor(ContextCompat.getColor(context, R.color.color_FF1D41))
            tagTv?.setTypeface(null, Typeface.BOLD)
        } else {
            tagTv?.setTextColor(ContextCompat.getColor(context, R.color.black))
            tagTv?.setTypeface(null, Typeface.NORMAL)
        }

        holder.itemView.setOnClickListener {
            listener?.onSelectTag(item)
        }
    }

    fun setListener(listener: TypeListener?) {
        this.listener = listener
    }

    interface TypeListener {
        fun onSelectTag(type: ShowFilterType?)
    }
}
