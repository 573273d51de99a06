/*
 * Shows a message center that merges server summaries of system and activity messages with IM
 * conversations in one list backed by MessageViewModel. onCreate builds the binding and view
 * model, wires listeners and observers, then requests the API summaries. IM conversations reload
 * on every onResume, on pull-to-refresh, after a pin change and whenever the IM login listener
 * reports a login. The view model publishes the full list, a count for the title and single group
 * ids whose rows need redrawing. The login listener registered under a fixed key is removed in
 * onDestroy.
 */
package com.weltavan.niumowang.message.message

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.Route
import com.hjq.bar.OnTitleBarListener
import com.weltavan.module.MFModuleManager
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.manager.sp.SettingPreference
import com.weltavan.module.permission.MFPermission
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.compat.SystemIntentCompatUtil
import com.weltavan.module.view.dialog.LuxAlertDialog
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.helper.ResourceHelper
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.im.IMV2Manager
import com.weltavan.niumowang.im.common.IMResultCallback
import com.weltavan.niumowang.im.common.track.IMTrackImpl
import com.weltavan.niumowang.im.third.listener.IIMConversationEn
import com.weltavan.niumowang.im.third.tencent.login.IMLoginChangeListener
import com.weltavan.niumowang.im.third.tencent.login.IMLoginService
import com.weltavan.niumowang.message.common.api.entity.MessageLatestItemEn
import com.weltavan.niumowang.message.common.sp.MessagePreference
import com.weltavan.niumowang.message.common.util.MessageTrackerHelper
import com.weltavan.niumowang.message.databinding.MessageActivityMessageBinding
import com.weltavan.niumowang.message.message.adapter.MessageV2Adapter
import com.weltavan.niumowang.message.message.adapter.MessageV2ItemInfo
import com.weltavan.niumowang.message.message.vm.MessageViewModel
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

@Route("message")
class MessageActivity : MFV2Activity() {

    /**
     * Set in onCreate; every later access uses safe calls, so a call before inflation does
     * nothing.
     */
    private var binding: MessageActivityMessageBinding? = null
    private var viewModel: MessageViewModel? = null
    /**
     * Created with the activity so listeners can be attached before any data arrives; its contents
     * are replaced wholesale each time itemListLiveData emits.
     */
    private var messageAdapter = MessageV2Adapter()

    companion object {
        // The same key must reach register and unRegisterByKey so that onDestroy removes this
        // screen's listener.
        private const val IM_LOGIN_KEY = "MessageActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MessageActivityMessageBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Scoping the provider to this activity lets the observers in initObservers receive data
        // already held by the view model.
        viewModel = ViewModelProvider(this)[MessageViewModel::class.java]
        initView()
        initViewClick()
        initObservers()
        // Only the API summaries load here; conversations first load in onResume, which follows
        // onCreate.
        loadNewApiData()
        IMTrackImpl.displayPage()
    }

    private fun initView() {
        binding?.rvMessage?.apply {
            layoutManager = LinearLayoutManager(this@MessageActivity)
            adapter = messageAdapter
        }

        binding?.messageRefresh?.apply {
            // With scale off, the refresh spinner travels from 0 to 64dp down the list.
            setProgressViewOffset(false, 0, 64.dp2px)
            ResourceHelper.setSwipeRefreshLayoutColors(this)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initViewClick() {
        // Each IM login reloads the conversations; logout leaves the shown list unchanged.
        IMLoginService.instance.register(IM_LOGIN_KEY,
            object : IMLoginChangeListener {
                override fun onLogin() {
                    loadNewImData()
                }
                override fun onLogout() {}
            })

        binding?.titleView?.apply {
            setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(view: View?) {
                    finish()
                }
                override fun onTitleClick(view: View?) {
                }
                override fun onRightClick(view: View?) {
                    MFModuleManager.launchCustomer(this@MessageActivity, null)
                }
            })
        }

        // Both sources reload; the spinner stops only when itemListLiveData next emits.
        binding?.messageRefresh?.setOnRefreshListener {
            loadNewApiData()
            loadNewImData()
        }

        messageAdapter.setOnMessageListener(object : MessageV2Adapter.OnMessageItemListener {
            override fun onSystemItemClick(latestMessage: MessageLatestItemEn?, position: Int) {
                clickSystemMessage(latestMessage, position)
            }
            override fun onActiveItemClick(latestMessage: MessageLatestItemEn?, position: Int) {
                clickActiveMessage(latestMessage, position)
            }
            override fun onConversationClick(conversation: IIMConversationEn?, position: Int) {
                clickConversationMessage(conversation, position)
            }
            override fun onConversationDelete(item: MessageV2ItemInfo?, position: Int) {
                showDeleteDialog(item)
            }
            override fun onConversationTop(conversation: IIMConversationEn?, isPinned: Boolean, position: Int) {
                doConversationPin(conversation, isPinned, position)
            }
        })

        // item长按
        messageAdapter.setOnItemLongClickListener { adapter, view, position ->
            val itemInfo = messageAdapter.getItemOrNull(position)
            // Only rows carrying a conversation can be deleted, so system and activity summary
            // rows ignore long presses.
            if (itemInfo?.conversation != null) {
                showDeleteDialog(itemInfo)
            }
            // Returning false reports the long press as not consumed.
            false
        }
    }

    /**
     * The group id is read before the asynchronous IM connect; the chat opens only if the token
     * fetch and connection succeed, otherwise a toast shows the code and reason.
     */
    private fun clickConversationMessage(conversation: IIMConversationEn?, position: Int) {
        val imGroupId = conversation?.targetId
        IMV2Manager.getInstance().fetchTokenAndConnectIM(object : IMResultCallback {
            override fun onSuccess() {
                IMV2Manager.getInstance().launchGroupChatActivity(this@MessageActivity, imGroupId)
            }
            override fun onFailure(code: Int, reason: String?) {
                LuxToast.showToast("跳转失败 code = $code, reason = $reason")
            }
        })
        // Unread clearing starts at once, whatever the connect outcome; its callback redraws the
        // row at the position captured at click time.
        viewModel?.clearMessageUnread(conversation) {
            messageAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Opens the activity message list, tracks the entry with the unread count (0 when null),
     * stores now as the last notify time, asks the view model to mark them read with false, then
     * zeroes the local count and redraws the row.
     */
    private fun clickActiveMessage(latestMessage: MessageLatestItemEn?, position: Int) {
        Router.build("message_activity").go(this)
        MessageTrackerHelper.trackEntrySysMsg(this,
            latestMessage?.unReadMsgCount ?: 0,
            "activityMessage"
        )
        MessagePreference.instance.setActiveMsgNotifyMillis(System.currentTimeMillis())
        viewModel?.requestMessageRead(false)
        latestMessage?.unReadMsgCount = 0
        messageAdapter.notifyItemChanged(position)
    }

    /**
     * Mirrors clickActiveMessage with the system route and preference, passing true so the view
     * model treats these as system messages.
     */
    private fun clickSystemMessage(latestMessage: MessageLatestItemEn?, position: Int) {
        Router.build("message_system").go(this)
        MessageTrackerHelper.trackEntrySysMsg(this,
            latestMessage?.unReadMsgCount ?: 0,
            "systemMessage"
        )
        MessagePreference.instance.setSystemMsgNotifyMillis(System.currentTimeMillis())
        viewModel?.requestMessageRead(true)
        latestMessage?.unReadMsgCount = 0
        messageAdapter.notifyItemChanged(position)
    }

    private fun initObservers() {
        // Null or non-positive counts give the plain title, 1 to 99 show the exact number, e.g. 7
        // becomes 消息中心(7), and 100 or more is capped as 99+.
        viewModel?.itemListCountLiveData?.observe(this) { count ->
            val title = if (count == null || count <= 0) { "消息中心" }
            else if (count > 99) { "消息中心(99+)" }
            else { "消息中心($count)" }
            binding?.titleView?.setTitle(title)
        }

        viewModel?.itemListLiveData?.observe(this) {
            binding?.messageRefresh?.isRefreshing = false
            messageAdapter.setList(it)
        }

        // Redraws only the first row whose conversation targetId matches; with no match
        // indexOfFirst gives -1 and nothing is notified.
        viewModel?.itemNotifyLiveData?.observe(this) { imGroupId ->
            val index = messageAdapter.data.indexOfFirst { it.conversation?.targetId == imGroupId }
            if (index >= 0) {
                messageAdapter.notifyItemChanged(index)
            }
        }
    }

    private fun loadNewApiData() {
        viewModel?.requestMessageLatest()
    }

    private fun loadNewImData() {
        viewModel?.requestConversationList()
    }

    /**
     * 删除会话
     */
    private fun showDeleteDialog(itemInfo: MessageV2ItemInfo?) {
        // A null item opens no dialog.
        if (itemInfo == null) return
        LuxAlertDialog.Builder().apply {
            title = "删除该聊天？"
            cancelText = "取消"
            cancelAutoDismiss = true
            confirmText = "确定"
            // The row leaves the adapter only inside requestIMRemove's callback, so the list
            // changes just when the view model invokes it.
            confirmListener = {
                viewModel?.requestIMRemove(itemInfo.conversation) {
                    messageAdapter.remove(itemInfo)
                }
            }
        }.build().show(supportFragmentManager)
    }

    /**
     * 会话置顶
     */
    private fun doConversationPin(conversation: IIMConversationEn?, isPinned: Boolean, position: Int) {
        // Pinning keys on conversationGroupId, while opening a chat uses targetId.
        val conversationId = conversation?.conversationGroupId
        // The inverse of the current state is sent, so a pinned conversation is unpinned and vice
        // versa; success reloads the whole list rather than moving the row locally.
        V2TIMManager.getConversationManager().pinConversation(conversationId, !isPinned, object : V2TIMCallback {
            override fun onSuccess() {
                loadNewImData()
            }
            // Failures are logged and shown as a toast; the list is left as it was.
            override fun onError(code: Int, desc: String?) {
                LLogUtils.e("TIM: pinConversation onError $code, $desc")
                LuxToast.showToast(desc)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Checking on every resume lets the banner hide once the user grants permission in system
        // settings and returns.
        setNotificationStatus()
        loadNewImData()
        // Runs after the reload request on every resume, not only on first display.
        SettingPreference.getInstance().setTempIMNotifyCutTime()
    }

    override fun onDestroy() {
        super.onDestroy()
        IMLoginService.instance.unRegisterByKey(IM_LOGIN_KEY)
    }

    private fun setNotificationStatus() {
        if (!MFPermission.canNotification(this)) {
            binding?.openNotificationLayout?.visibility = View.VISIBLE
            // The click listener is reattached on each resume while permission is missing; it
            // opens the system notification settings.
            binding?.openNotificationBtn?.setOnClickListener {
                SystemIntentCompatUtil.openNotification(this)
            }
        } else {
            binding?.openNotificationLayout?.visibility = View.GONE
        }
    }

    /**
     * Tracking identifies this screen as MESSAGE.
     */
    override fun getScreenEnum(): MTLScreenTrackEnum {
        return MTLScreenTrackEnum.MESSAGE
    }
}
