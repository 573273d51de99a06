/*
 * Lets the user pick conversations, then resends every message named by the passed ids into each
 * picked conversation. Arguments read in onCreate supply the ids and two flags. onViewCreated
 * loads the first page of conversations into ForwardAdapter, and the adapter's click listener
 * updates the count on the confirm button. Confirm looks up each message by id, clears the sender
 * info on its content, builds a new Message for the target conversation and hands it to
 * BatchForwardHelper with the shared sendCallback. That callback shows toasts when enableToast is
 * set and sets the activity result: RESULT_OK plus finish on success, or RESULT_FIRST_USER without
 * finishing on error.
 */
package com.weltavan.niumowang.im.forward

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltavan.niumowang.im.R
import com.weltavan.niumowang.im.core.message.helper.ImMessageHelper
import com.weltavan.niumowang.im.forward.adapter.ForwardAdapter
import com.weltavan.niumowang.im.forward.helper.BatchForwardHelper
import io.rong.imkit.picture.tools.ToastUtils
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.location.message.LocationMessage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent

class ForwardFragment : Fragment() {

    /**
     * The listener runs after each row toggle and rebuilds the label from the current selection.
     * For example, two picked rows show the forward_complete text followed by "(2)", while none
     * shows forward_select and deselects the button.
     */
    private val forwardAdapter = ForwardAdapter().apply {
        onItemClickListener = View.OnClickListener {
            val list = selectForwardList()
            val enable = list.isNotEmpty()
            confirmTextView?.apply {
                isSelected = enable
                text =
                    if (enable) "${getString(R.string.forward_complete)}(${list.size})" else getString(
                        R.string.forward_select
                    )
            }
        }
    }
    /**
     * Assigned in onViewCreated, so the adapter listener's safe call skips it until the view
     * exists.
     */
    private var confirmTextView: TextView? = null
    /**
     * Stays null when the extras lack the key, and then confirm sends nothing.
     */
    private var messageIds: ArrayList<Int>? = null
    private var enableToast = true
    private var forwardUseSdk = true

    companion object {
        fun newInstance(): ForwardFragment {
            return ForwardFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With null arguments, messageIds stays null and both flags fall back to true.
        arguments.apply {
            messageIds = this?.getIntegerArrayList("messageIds")
            enableToast = this?.getBoolean("enable_toast", true) ?: true
            forwardUseSdk = this?.getBoolean("forward_use_sdk", true) ?: true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_forward, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView(view)
        confirmTextView = view.findViewById<TextView>(R.id.tvConfirm)?.apply {
            setOnClickListener {
                // Every selected conversation receives every id, so 2 conversations and 3 ids
                // start 6 lookups and 6 sends, all reporting to the same sendCallback.
                forwardAdapter.selectForwardList().forEach { cv ->
                    messageIds?.forEach {
                        forwardMessageById(it, cv)
                    }
                }
            }
        }
        view.findViewById<View>(R.id.tvCancel).setOnClickListener {
            // Cancel goes through the activity's back handling and sets no result itself.
            activity?.onBackPressed()
        }
    }


    private fun initRecyclerView(view: View) {
        val rvForward: RecyclerView = view.findViewById(R.id.rvForward)
        rvForward.layoutManager = LinearLayoutManager(view.context)
        rvForward.adapter = forwardAdapter
        // Only page 0 is requested; on error the list stays empty, so nothing can be selected.
        ImMessageHelper.getConversationListByPage(object :
            RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(list: List<Conversation>?) {
                forwardAdapter.setData(list)
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {
            }
        }, 0)
    }

    private fun forwardMessageById(messageId: Int, cv: Conversation) {
        ImMessageHelper.getMessage(messageId, object : RongIMClient.ResultCallback<Message?>() {
            // A null message reaches forwardMessage, which returns early, so that id is skipped.
            // A lookup error shows the forward-failure toast and sets RESULT_FIRST_USER.
            override fun onSuccess(msg: Message?) {
                forwardMessage(cv.conversationType, cv.targetId, msg)
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {
                activity?.apply {
                    if (enableToast) {
                        ToastUtils.s(
                            this,
                            getString(R.string.seal_select_forward_message_defeat)
                        )
                    }
                    setResult(Activity.RESULT_FIRST_USER)
                }
            }
        })
    }


    /**
     * One instance serves every send. The first success sets RESULT_OK and finishes the activity,
     * even if other sends are still pending.
     */
    private val sendCallback = object : IRongCallback.ISendMediaMessageCallback {
        override fun onSuccess(msg: Message) {
            activity?.apply {
                if (enableToast) {
                    ToastUtils.s(
                        this,
                        getString(R.string.seal_forward__message_success)
                    )
                }
                // Activity.setResult keeps the last value, so a later success overrides an earlier
                // RESULT_FIRST_USER from a failed send.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
            activity?.apply {
                if (enableToast) {
                    // Code -3 gets the network-unavailable text; any other code gets the generic
                    // forward-failure text.
                    if (errorCode.code == -3) {
                        ToastUtils.s(
                            this,
                            getString(R.string.common_network_unavailable)
                        )
                    } else {
                        ToastUtils.s(
                            this,
                            getString(R.string.seal_select_forward_message_defeat)
                        )
                    }
                }
                // Errors do not finish the activity, so the picker stays open.
                setResult(Activity.RESULT_FIRST_USER)
            }
        }

        override fun onProgress(message: Message, progress: Int) {
        }

        override fun onAttached(message: Message) {
        }

        override fun onCanceled(message: Message) {
        }
    }

    /**
     * type and targetId come from the chosen conversation, and msg is the looked-up original.
     */
    private fun forwardMessage(type: Conversation.ConversationType?, targetId: String?, msg: Message?) {
        if (msg == null) {
            return
        }
        // apply changes the fetched message's own content object, which is then reused in the new
        // Message. Null content yields a null newRCMsg, which is still passed to Message.obtain.
        val newRCMsg: MessageContent? = msg.content?.apply {
            // 去除信息中的掉昵称信息
            this.userInfo = null
        }
        // Both branches build and send the message the same way.
        if (newRCMsg is LocationMessage) {
            val newMessage = Message.obtain(targetId, type, newRCMsg)
            sendMessage(newMessage)
        } else {
            val newMessage = Message.obtain(targetId, type, newRCMsg)
            sendMessage(newMessage)
        }
    }


    private fun sendMessage(newMessage: Message) {
        // Each message goes through the helper singleton with the shared callback, so results from
        // all sends arrive in sendCallback.
        BatchForwardHelper.instance.batchSendMessage(newMessage, sendCallback)    // 尝试合一转发
    }
}
