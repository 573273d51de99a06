/*
 * Lets the user pick conversations and forwards the given messages to each one. onCreate reads the
 * message ids and two flags from the arguments. onViewCreated fills the adapter with conversations
 * and wires up the confirm and cancel buttons. Each toggle in the adapter refreshes the confirm
 * label and its count. On confirm, every message id is fetched again for every selected
 * conversation, rebuilt for that target and sent through BatchForwardHelper. The shared
 * sendCallback shows toasts, sets the activity result and, on a successful send, finishes the
 * activity.
 */
package com.weltavan.niumowang.im.rongui.forward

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
import com.weltavan.niumowang.im.rongui.forward.adapter.ForwardAdapter
import com.weltavan.niumowang.im.rongui.forward.helper.BatchForwardHelper
import com.weltavan.niumowang.im.third.rongcloud.client.RongClientHelper
import io.rong.imkit.picture.tools.ToastUtils
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.location.message.LocationMessage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

class ForwardFragment : Fragment() {
    companion object {
        fun newInstance() : ForwardFragment {
            return ForwardFragment()
        }
    }
    /**
     * Holds the conversation rows and their selection state, and is the only source of targets for
     * onConfirmClick.
     */
    private val adapter = ForwardAdapter()
    /**
     * Comes from the "messageIds" argument. It stays null when there are no arguments or no such
     * key, and then a confirm sends nothing.
     */
    private var messageIds: ArrayList<Int>? = null
    private var confirmView:TextView? = null
    /**
     * Both flags default to true and can be overridden by the arguments in onCreate. enableToast
     * gates every toast here but never the setResult calls.
     */
    private var enableToast = true
    private var forwardUseSdk = true
    init {
        // Set at construction, after adapter is initialised above. It fires after the adapter has
        // already flipped the row's flag, so the count includes the tap that triggered it.
        adapter.onItemClickListener = View.OnClickListener { updateConfirmState(adapter, this, it) }
    }
    private fun updateConfirmState(adapter: ForwardAdapter, fragment: ForwardFragment, view: View?) {
        val selectForwardList = adapter.selectForwardList()
        val selected = selectForwardList.isNotEmpty()
        fragment.confirmView?.isSelected = selected
        // With three conversations selected, the label reads the forward_complete string followed
        // by "(3)". With none selected, it falls back to forward_select and the view is
        // unselected.
        fragment.confirmView?.text = if (selected) fragment.getString(R.string.forward_complete) + "(" + selectForwardList.size + ")" else fragment.getString(R.string.forward_select)
    }

    private fun initRecyclerView(view: View) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.rvForward)
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = adapter
        // Fills the list once from the conversations returned for a second argument of 0. On error
        // the adapter stays empty, so nothing can be selected or sent.
        RongClientHelper.getConversationListByPage(object : RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(list: List<Conversation>?) {
                adapter.setData(list)
            }
            override fun onError(errorCode: RongIMClient.ErrorCode) {
            }
        }, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These arguments are the intent extras the activity copied in, so the keys must be set by
        // whoever launches the screen.
        arguments?.run {
            messageIds = getIntegerArrayList("messageIds")
            enableToast = getBoolean("enable_toast", true)
            forwardUseSdk = getBoolean("forward_use_sdk", true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_forward, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView(view)
        confirmView = view.findViewById(R.id.tvConfirm)
        confirmView?.setOnClickListener { onConfirmClick(this, it) }
        view.findViewById<View>(R.id.tvCancel).setOnClickListener { onCancelClick(this, it) }
    }
    private fun sendForward(conversationType: Conversation.ConversationType?, targetId: String?, message: Message?) {
        // A null lookup result is dropped silently, with no toast and no result change.
        if (message == null) return
        val content = message.content
        // Clears the user info on the fetched content, then reuses that content in a new Message
        // addressed to the chosen conversation instead of resending the fetched message itself.
        content?.userInfo = null
        if (content is LocationMessage) {
            val locationMessage = Message.obtain(targetId, conversationType, content)
            sendMessage(locationMessage)

        } else {
            val newMessage = Message.obtain(targetId, conversationType, content)
            sendMessage(newMessage)
        }
    }

    private fun forwardMessage(messageId: Int, conversation: Conversation) {
        // Each message is fetched again by id. A failed lookup skips that message for that
        // conversation with the forward-failure toast and RESULT_FIRST_USER.
        RongClientHelper.getMessage(messageId, object : RongIMClient.ResultCallback<Message>() {
            override fun onSuccess(message: Message?) {
                sendForward(conversation.conversationType, conversation.targetId, message)
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {
                // Returns early once the fragment has no activity, so late callbacks touch no UI.
                val activity = activity ?: return
                if (enableToast) {
                    ToastUtils.s(activity, getString(R.string.seal_select_forward_message_defeat))
                }
                activity.setResult(Activity.RESULT_FIRST_USER)
            }
        })
    }

    private fun onConfirmClick(fragment: ForwardFragment, view: View) {
        val selectForwardList = fragment.adapter.selectForwardList()
        for (conversation in selectForwardList) {
            // Without message ids every conversation is skipped. Otherwise each conversation and
            // id pair is handled separately: 2 conversations and 3 ids start 6 lookups and up to 6
            // sends.
            val ids = fragment.messageIds ?: continue
            for (messageId in ids) {
                fragment.forwardMessage(messageId, conversation)
            }
        }
    }

    private fun onCancelClick(fragment: ForwardFragment, view: View) {
        // Cancel only navigates back; no result is set here.
        fragment.activity?.onBackPressed()
    }

    private fun sendMessage(message: Message) {
        BatchForwardHelper.instance.batchSendMessage(message, sendCallback)
    }

    /**
     * Shared by every send started from this fragment, so callbacks for all messages and
     * conversations land in these same handlers.
     */
    private val sendCallback: IRongCallback.ISendMediaMessageCallback = object : IRongCallback.ISendMediaMessageCallback {
        override fun onAttached(message: Message) {}
        override fun onSuccess(message: Message) {
            // 发送成功完成
            val activity = activity ?: return
            if (enableToast) {
                ToastUtils.s(activity, getString(R.string.seal_forward__message_success))
            }
            // The first successful send sets RESULT_OK and finishes the activity, even if other
            // sends from the same confirm are still pending.
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }

        override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
            val activity = activity ?: return
            if (enableToast) {
                // An error code of -3 shows the network-unavailable string, and any other code
                // shows the generic forward-failure string.
                if (errorCode.code == -3) {
                    ToastUtils.s(activity, getString(R.string.common_network_unavailable))
                } else {
                    ToastUtils.s(activity, getString(R.string.seal_select_forward_message_defeat))
                }
            }
            // A failure sets RESULT_FIRST_USER but keeps the screen open; a later successful send
            // overwrites it with RESULT_OK.
            activity.setResult(Activity.RESULT_FIRST_USER)
        }

        override fun onProgress(message: Message, i: Int) {}
        override fun onCanceled(message: Message) {}
    }
}
