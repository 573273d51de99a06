/*
 * Shows strings as a vertical list that never overscrolls, one line of text per row, through a
 * private adapter; setNewData replaces the whole list.
 */
package com.weltavan.module.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.niumowang.app.R

class TipsRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    private val adapter = TipsAdapter()

    private class TipsAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.common_item_view_tips_text) {
        override fun convert(holder: BaseViewHolder, item: String) {
            // A row whose layout lacks tipsTv is left unchanged instead of failing.
            holder.getViewOrNull<TextView>(R.id.tipsTv)?.text = item
        }
    }

    init {
        overScrollMode = OVER_SCROLL_NEVER
        layoutManager = LinearLayoutManager(context).apply {
            recycleChildrenOnDetach = true
            orientation = LinearLayoutManager.VERTICAL
        }
        setAdapter(adapter)
    }

    fun setNewData(dataList: List<String>?) {
        // toMutableList makes a copy, so later edits to the caller's list do not reach the
        // adapter; a null argument stays null.
        adapter.setNewInstance(dataList?.toMutableList())
    }
}
