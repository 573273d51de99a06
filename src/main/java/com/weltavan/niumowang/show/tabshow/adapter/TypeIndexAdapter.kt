/*
 * Shows each filter type as a title whose colors mark its isSelect flag. A selected type gets
 * accent text on a primary-colored background, and any other gets black text on a gray background.
 */
package com.weltavan.niumowang.show.tabshow.adapter

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.niumowang.app.entity.api.ShowFilterTypes
import com.weltavan.niumowang.show.R

class TypeIndexAdapter : BaseQuickAdapter<ShowFilterTypes, BaseViewHolder>(R.layout.type_index) {

    override fun convert(holder: BaseViewHolder, item: ShowFilterTypes) {
        val titleTv = holder.getViewOrNull<TextView>(R.id.title_tv)
        titleTv?.text = item.name


        if (item.isSelect) {
            titleTv?.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            // A color resource is loaded as a drawable, so the whole background is filled with
            // that color.
            titleTv?.background = ContextCompat.getDrawable(context, R.color.colorPrimary)
        } else {
            titleTv?.setTextColor(ContextCompat.getColor(context, R.color.AppBlackColor))
            titleTv?.background = ContextCompat.getDrawable(context, R.color.common_gray_bg)
        }
    }
}
