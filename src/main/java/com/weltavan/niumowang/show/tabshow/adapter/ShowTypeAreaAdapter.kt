/*
 * Lists filter type groups, each a title over a nested three-column grid of ShowTypeAdapter tags,
 * collapsed to the first six tags until expanded. A tap on a tag reaches the TypeAreaListener with
 * both the group and the tag. The expanded flag is stored on the ShowFilterTypes item itself, so
 * it survives rebinding and recycling.
 */
package com.weltavan.niumowang.show.tabshow.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.niumowang.app.entity.api.ShowFilterType
import com.weltavan.niumowang.app.entity.api.ShowFilterTypes
import com.weltavan.niumowang.show.R

class ShowTypeAreaAdapter :
    BaseQuickAdapter<ShowFilterTypes, BaseViewHolder>(R.layout.show_type_area) {

    private var listener: TypeAreaListener? = null

    override fun convert(holder: BaseViewHolder, item: ShowFilterTypes) {
        val typeTitle = holder.getViewOrNull<TextView>(R.id.typeTitle)
        val expandTv = holder.getViewOrNull<TextView>(R.id.expandTv)
        // A fresh inner adapter and layout manager are built on every bind, so a recycled grid
        // carries nothing over from its previous group.
        val typeAdapter = ShowTypeAdapter()
        typeAdapter.setListener(object : ShowTypeAdapter.TypeListener {
            override fun onSelectTag(type: ShowFilterType?) {
                listener?.onSelectTag(item, type)
            }
        })
        val typeList = holder.getViewOrNull<RecyclerView>(R.id.typeList)
        typeTitle?.text = item.name
        typeList?.layoutManager = GridLayoutManager(context, 3)
        typeList?.isNestedScrollingEnabled = false
        typeList?.adapter = typeAdapter

        // Groups of six or fewer tags are forced to expanded, which hides the toggle and shows all
        // tags. For example, a group of 6 tags shows no toggle, while a group of 7 starts with six
        // tags and the 展开 toggle.
        if ((item.items?.size ?: 0) > 6) {
            expandTv?.visibility = View.VISIBLE
        } else {
            item.expanded = true
            expandTv?.visibility = View.GONE
        }

        if (item.expanded) {
            typeAdapter.setNewInstance(item.items?.toMutableList())
        } else if ((item.items?.size ?: 0) > 6) {
            val size = item.items?.subList(0, 6)
            typeAdapter.setNewInstance(size?.toMutableList())
        } else {
            typeAdapter.setNewInstance(item.items?.toMutableList())
        }

        if (item.expanded) {
            expandTv?.text = "收起"
            expandTv?.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.show_type_pack, 0
            )
        } else {
            expandTv?.text = "展开"
            expandTv?.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.show_type_expand, 0
            )
        }

        expandTv?.setOnClickListener {
            // Flips the stored flag and rebinds only this row, whose convert then picks either the
            // full list or the six-tag list.
            item.expanded = !item.expanded
            notifyItemChanged(holder.absoluteAdapterPosition)
        }

    }

    fun setListener(listener: TypeAreaListener?) {
        this.listener = listener
    }

    interface TypeAreaListener {
        fun onSelectTag(item: ShowFilterTypes, type: ShowFilterType?)
    }
}
