package com.weltavan.niumowang.message.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.weltavan.niumowang.app.helper.DateHelper
import com.weltavan.niumowang.message.R
import com.weltavan.niumowang.message.databinding.ItemRecycleMessageListBinding
import com.weltavan.niumowang.message.im.ActiveConversation
import com.weltavan.niumowang.message.im.SystemConversation
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.location.message.LocationMessage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Group
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import io.rong.message.VoiceMessage

class MessageAdapter : RecyclerView.Adapter<MessageAdapter.Holder>() {
    class Holder(val binding: ItemRecycleMessageListBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Null until setData is called, so getItemCount reports 0 before then.
     */
    private var conversations: List<Conversation>? = null
    private fun createDefaultAvatarRequest(holder: Holder): RequestBuilder<Drawable> {
        return Glide.with(holder.itemView.context)
            .load(R.drawable.app_default_img_logo)
            .apply(RequestOptions().circleCrop())
    }

    @JvmField
    var onItemClickListener: OnItemClickListener? = null
    override fun getItemCount(): Int = conversations?.size ?: 0

    /**
     * Stores the caller's list by reference and redraws every row.
     */
    fun setData(conversationList: List<Conversation>) {
        this.conversations = conversationList
        notifyDataSetChanged()
    }

    private fun bindAvatar(conversation: Conversation, group: Group?, holder: Holder) {
        // System and active conversations use their own avatar resource, and all others use the
        // group portrait. A failed load shows the circular default logo.
        Glide.with(holder.itemView.context).run {
            when (conversation) {
                is SystemConversation -> {
                    load(conversation.avatarRes)
                }
                is ActiveConversation -> {
                    load(conversation.avatarRes)
                }
                else -> {
                    load(group?.portraitUri)
                }
            }
        }.error(createDefaultAvatarRequest(holder))
            .circleCrop()
            .dontAnimate()
            .into(holder.binding.ivAvatar)

    }

    @SuppressLint("SetTextI18n")
    private fun bindLastMessage(conversation: Conversation, holder: Holder) {
        // Uses the sender's name, or else the user ID. With neither, there is no "name:" prefix.
        val name: String? = (conversation.latestMessage?.userInfo?.name
            ?: conversation.latestMessage?.userInfo?.userId)
        // Any unlisted type, including a missing latest message, shows "系统消息".
        val content = (name?.let { "$it:" } ?: "") + when (val message = conversation.latestMessage) {
            is TextMessage -> {
                message.content
            }
            is VoiceMessage -> {
                "[语音]"
            }
            is ImageMessage -> {
                "[图片]"
            }
            is LocationMessage -> {
                "[定位]"
            }
            else -> "系统消息"
        }
        holder.binding.tvMsgContent.text = content
        // Hidden when empty, e.g. a text message with no sender and empty text.
        holder.binding.tvMsgContent.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun bindTitle(conversation: Conversation, group: Group?, holder: Holder) {
        when (conversation) {
            is SystemConversation -> {
                holder.binding.tvMsgTitle.text = conversation.conversationTitle
            }
            is ActiveConversation -> {
                holder.binding.tvMsgTitle.text = conversation.conversationTitle
            }

            else -> {
                // Shows null when the group info is not available.
                holder.binding.tvMsgTitle.text = group?.name
            }
        }
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Safe to unwrap because getItemCount is 0 while conversations is null.
        val conversation = conversations!![position]
        // Every row looks up the group, but only plain conversations use it.
        val group = RongUserInfoManager.getInstance().getGroupInfo(conversation.targetId)
        bindTitle(conversation, group, holder)
        bindAvatar(conversation, group, holder)
        bindLastMessage(conversation, holder)
        holder.binding.tvMsgTime.text = DateHelper.getDateString(conversation.receivedTime)
        val unReadMessageCount = conversation.unreadMessageCount

        if (unReadMessageCount > 0) {
            // Counts above 99 keep their value and gain a "+", e.g. 150 shows "150+".
            holder.binding.tvMSgCount.text =
                if (unReadMessageCount > 99) "$unReadMessageCount+" else unReadMessageCount.toString() + ""
            holder.binding.tvMSgCount.visibility = View.VISIBLE
        } else {
            holder.binding.tvMSgCount.visibility = View.GONE
        }

        // Listeners are set again on every bind so recycled rows report the current conversation
        // and its position at bind time.
        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(conversation, position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        holder.itemView.setOnLongClickListener {
            onItemClickListener?.onItemLongClick(conversation, position)
            // Returning true consumes the long press, so no click follows it.
            return@setOnLongClickListener true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // attachToParent is false because RecyclerView adds the view to the parent itself.
        val binding = ItemRecycleMessageListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    interface OnItemClickListener {
        fun onItemClick(conversation: Conversation, pos: Int)
        fun onItemLongClick(conversation: Conversation, pos: Int)
    }
}
