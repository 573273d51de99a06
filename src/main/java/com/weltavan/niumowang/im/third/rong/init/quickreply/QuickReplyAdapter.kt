/*
 * Shows quick-reply phrases in a RecyclerView, one text row per string. When a row is clicked, its
 * phrase is stored in the row view's tag before onItemClickListener runs, so the listener can read
 * the chosen text from view.tag. The click is then reported to the analytics helper.
 */
package com.weltavan.niumowang.im.third.rong.init.quickreply

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weltavan.niumowang.im.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 *描述：常用回复Adapter
 */
class QuickReplyAdapter : RecyclerView.Adapter<QuickReplyAdapter.Holder>() {

    var onItemClickListener: View.OnClickListener? = null

    private var items: List<String>? = null

    fun setData(data: List<String>) {
        this.items = data
        // Every row is rebound, and the caller's list is kept as given rather than copied.
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        // There are zero rows until setData is first called.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val model: String? = items?.get(position)
        holder.content.text = model
        holder.itemView.setOnClickListener {
            holder.itemView.tag = model
            if (onItemClickListener != null)
                onItemClickListener!!.onClick(holder.itemView)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.rc_ext_quick_reply_text, parent, false)
        return Holder(view)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val content: TextView = itemView.findViewById(R.id.ext_common_phrases)
    }

}
