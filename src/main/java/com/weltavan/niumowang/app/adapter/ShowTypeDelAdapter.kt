/*
 * Binds filter tags into filter_type_view rows, showing each tag's name and passing taps on its
 * delete icon to the listener set through setOnRecycleItemClickListener.
 */
package com.weltavan.niumowang.app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.view.listener.OnRecycleItemClickListener
import com.weltavan.niumowang.app.R
import com.weltavan.niumowang.show.tabshowsingle.adapter.entity.FilterTagEn
class ShowTypeDelAdapter : BaseQuickAdapter<FilterTagEn, BaseViewHolder>(R.layout.filter_type_view) {
    /**
     * Nullable until a caller registers one; taps while it is null do nothing.
     */
    private var listener: OnRecycleItemClickListener<FilterTagEn>? = null

    fun setOnRecycleItemClickListener(listener: OnRecycleItemClickListener<FilterTagEn>?) {
        this.listener = listener
    }

    /**
     * getViewOrNull lets a row without either view skip that part. The listener field and
     * absoluteAdapterPosition are read when the tap happens, not at bind time, so a later listener
     * and the row's current position are used.
     */
    override fun convert(holder: BaseViewHolder, item: FilterTagEn) {
        val tagTv = holder.getViewOrNull<TextView>(R.id.tagTv)
        val deleteIcon = holder.getViewOrNull<ImageView>(R.id.deleteIcon)
        if (tagTv != null) tagTv.text = item.name
        if (deleteIcon != null) deleteIcon.setOnClickListener(View.OnClickListener {
            if (listener != null) listener!!.onItemClick(
                holder, item, holder.absoluteAdapterPosition
            )
        })
    }
}
