/*
 * Shows a list of quick-reply strings in a RecyclerView, one inflated text row per string. setData
 * replaces the whole list, and every bound row gets a click handler. The handler stores the row's
 * string in the item view's tag, passes that view to the shared onItemClickListener, then reports
 * the click to the analytics helper, so the listener must read the phrase from the tag.
 */
package com.weltavan.niumowang.im.extension.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.weltavan.niumowang.im.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class QuickReplyAdapter : RecyclerView.Adapter<QuickReplyAdapter.Holder>() {
    private var data: List<String>? = null

    /**
     * 存放元素的点击事件
     */
    var onItemClickListener: View.OnClickListener? = null

    fun setData(data: List<String>) {
        this.data = data
        // The whole list is replaced with no diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    /**
     * With no data yet this returns 0, so RecyclerView binds no rows and the `data!!` in
     * onBindViewHolder is not reached.
     */
    override fun getItemCount(): Int = data?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(parent.context).inflate(R.layout.rc_ext_quick_reply_text, parent, false))

    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val text = data!![position]
        holder.content.text = text
        // A new listener is set on each bind, so a recycled holder reports the text of its current
        // position and not the text of an earlier one.
        holder.itemView.setOnClickListener {
            // the clicked phrase is handed to the listener through the item view's tag
            holder.itemView.tag = text
            onItemClickListener?.onClick(holder.itemView)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val content: TextView = itemView.findViewById<View>(R.id.ext_common_phrases) as TextView
    }

}
