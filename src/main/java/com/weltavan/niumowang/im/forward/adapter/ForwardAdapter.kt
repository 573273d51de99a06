/*
 * Backs the conversation picker list. setData wraps each Conversation in a ConversationItem with a
 * select flag. Each row shows the group portrait and name looked up by the conversation's target
 * id, plus a check mark for the flag. Tapping a row flips its flag, calls onItemClickListener and
 * rebinds that row. selectForwardList returns the flagged conversations in list order.
 */
package com.weltavan.niumowang.im.forward.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.weltavan.niumowang.im.R
import com.weltavan.niumowang.im.databinding.ItemRecycleForwardBinding
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.Conversation

class ForwardAdapter : RecyclerView.Adapter<ForwardAdapter.Holder>() {

    private val conversationItems = mutableListOf<ConversationItem>()

    var onItemClickListener: View.OnClickListener? = null

    override fun getItemCount(): Int {
        return conversationItems.size
    }

    fun selectForwardList(): List<Conversation> {
        // The !! throws if a selected item has no conversation; setData sets one on every item it
        // creates.
        return conversationItems.filter { it.select }.map { it.conversation!! }
    }

    fun setData(data: List<Conversation>?) {
        // Replacing the data drops all selections, and null data leaves the list empty.
        conversationItems.clear()
        if (data != null) {
            conversationItems.addAll(data.map { ConversationItem().apply { conversation = it } })
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val conversationUi = conversationItems[position]
        // With no group info found, the name is null and the image request falls back to
        // ic_avatar_default.
        val group = RongUserInfoManager.getInstance().getGroupInfo(conversationUi.conversation?.targetId)
        holder.binding.apply {
            ivCheck.isSelected = conversationUi.select

            Glide.with(holder.itemView.context).load(group?.portraitUri).error(R.drawable.ic_avatar_default).circleCrop().dontAnimate()
                    .into(ivAvatar)
            tvName.text = group?.name

            root.setOnClickListener {
                conversationUi.select = !conversationUi.select
                onItemClickListener?.onClick(holder.itemView)
                // Uses the position captured when the row was bound.
                notifyItemChanged(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ItemRecycleForwardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class Holder(binding: ItemRecycleForwardBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: ItemRecycleForwardBinding

        init {
            this.binding = binding
        }
    }

}
