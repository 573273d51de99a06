/*
 * Shows the candidate conversations as selectable rows and reports which ones are picked. setData
 * wraps each conversation in a ConversationItem that carries a select flag. Tapping a row toggles
 * that flag, notifies onItemClickListener, then rebinds the row so its check mark follows.
 */
package com.weltavan.niumowang.im.rongui.forward.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.weltavan.niumowang.im.R
import com.weltavan.niumowang.im.common.api.entity.GroupEn
import com.weltavan.niumowang.im.common.manager.IMGroupModelManager
import com.weltavan.niumowang.im.databinding.ItemRecycleForwardBinding
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.Conversation

class ForwardAdapter : RecyclerView.Adapter<ForwardAdapter.Holder>() {
    /**
     * Called after each toggle with the row's view; the fragment uses it to recount the selection.
     */
    var onItemClickListener : View.OnClickListener? = null

    private val conversationItems: MutableList<ConversationItem> = ArrayList()

    override fun getItemCount() = conversationItems.size

    fun selectForwardList(): List<Conversation> {
        val selectList = conversationItems.filter { it.select }
        // Keeps list order. The !! relies on setData having given every item a conversation.
        return selectList.map { it.conversation!! }
    }

    fun setData(data: List<Conversation>?) {
        // Replaces any earlier list, and null or empty input leaves it empty. Earlier selections
        // are lost because new items are created.
        conversationItems.clear()
        if (!data.isNullOrEmpty()) {
            val items = data.map { ConversationItem().apply { conversation = it } }
            conversationItems.addAll(items)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val conversationItem = conversationItems[position]
        val conversation = conversationItem.conversation
        val targetId = conversation?.targetId
        // Name and avatar prefer the local group record and fall back to RongUserInfoManager's
        // group info, both looked up by the conversation's targetId.
        val group: GroupEn? = IMGroupModelManager.getInstance().findGroupSelf(targetId)
        val groupInfo = RongUserInfoManager.getInstance().getGroupInfo(targetId)

        holder.binding.ivCheck.isSelected = conversationItem.select
        // A failed load shows the default avatar; the image is cropped to a circle without a fade
        // animation.
        Glide.with(holder.itemView.context)
                .load(group?.groupImgUrl ?: groupInfo?.portraitUri)
                .error(R.drawable.ic_avatar_default)
                .circleCrop()
                .dontAnimate()
                .into(holder.binding.ivAvatar)
        holder.binding.tvName.text = group?.groupName ?: groupInfo?.name

        holder.itemView.setOnClickListener {
            // Flips the flag before notifying, so the listener's count already reflects this tap;
            // notifyItemChanged then redraws the check mark.
            conversationItem.select = !conversationItem.select
            onItemClickListener?.onClick(holder.itemView)
            notifyItemChanged(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflate = LayoutInflater.from(parent.context)
        val binding = ItemRecycleForwardBinding.inflate(inflate, parent, false)
        return Holder(binding)
    }
    class Holder(val binding: ItemRecycleForwardBinding) : RecyclerView.ViewHolder(binding.root)
}
