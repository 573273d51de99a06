/*
 * RecyclerView adapter that shows one row per order audience. Each row inflates eticket_bind_item
 * and writes the audience's name and identity card into its single text view. The item count
 * follows the size of the list passed in.
 */
package com.weltavan.niumowang.order.checkin.view.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.weltavan.niumowang.app.entity.api.OrderAudience
import com.weltavan.niumowang.order.R

class AudienceAdapter(private val audienceList: List<OrderAudience>) :
        RecyclerView.Adapter<AudienceAdapter.AudienceViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudienceViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.eticket_bind_item, parent, false)
        return AudienceViewHolder(view)
    }

    override fun onBindViewHolder(holder: AudienceViewHolder, position: Int) {
        val orderAudience = audienceList[position]
        // Kotlin string concatenation prints "null" for either field if it is null.
        holder.nameTextView.text = orderAudience.name + ": " + orderAudience.identityCard
    }

    override fun getItemCount(): Int {
        return audienceList.size
    }

    inner class AudienceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameTextView : TextView

        init {
            // Looked up once per holder, so binding a recycled row does no view lookup.
            nameTextView = itemView.findViewById(R.id.tv_bind_info)
        }
    }
}
