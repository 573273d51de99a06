/*
 * Shows a list of phrase strings in a RecyclerView, one text row per phrase, and reports taps
 * through a single shared click listener. setData replaces the whole list and redraws every row.
 * On a tap, the row's phrase is stored in the row view's tag just before the listener runs, so the
 * listener reads the chosen phrase from the clicked view's tag.
 */
package com.weltavan.niumowang.im.common.init.quickreply

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weltavan.niumowang.im.R

class QuickReplyAdapter : RecyclerView.Adapter<QuickReplyAdapter.Holder>() {
    private var phrases: List<String>? = null
    var onItemClickListener: View.OnClickListener? = null
    fun setData(data: List<String>) {
        phrases = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Before setData is called, the list has zero rows, so onBindViewHolder never indexes a
        // null list.
        return if (phrases == null) 0 else phrases!!.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val phrase = if (phrases == null) null else phrases!![position]
        holder.content.text = phrase
        // The listener is set again on every bind because a recycled holder may now show a
        // different phrase.
        holder.itemView.setOnClickListener { v ->
            holder.itemView.tag = phrase
            onItemClickListener?.onClick(holder.itemView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.rc_ext_quick_reply_text, parent, false)
        return Holder(itemView)
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val content: TextView

        init {
            content = itemView.findViewById(R.id.ext_common_phrases)
        }
    }
}
