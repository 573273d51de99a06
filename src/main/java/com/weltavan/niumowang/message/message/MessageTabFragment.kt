/*
 * Shows the message tab, a single list that mixes system and activity summary rows with IM
 * conversations; MessageViewModel loads the data and MessageV2Adapter draws it. onCreateView
 * creates the binding and the view model. onViewCreated then sets up the views, the listeners and
 * the observers, and starts the first API request. Results come back through LiveData:
 * itemListLiveData replaces the whole list, itemNotifyLiveData names one conversation whose row
 * must be redrawn, and itemListCountLiveData passes the unread count to the host context.
 * Pull-to-refresh and opening a conversation both call fetchTokenAndConnectIM before they act, and
 * onResume reloads the conversation list each time.
 */
package com.weltavan.niumowang.message.message

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.chenenyu.router.Router
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.weltavan.module.MFAccountService
import com.weltavan.module.MFModuleManager
import com.weltavan.module.base.MFV2Fragment
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.manager.sp.SettingPreference
import com.weltavan.module.permission.MFPermission
import com.weltavan.module.strata.account.IUserChangedListener
import com.weltavan.module.strata.maintab.IMainTabIdCallback
import com.weltavan.module.strata.maintab.IScrollTopOrRefreshView
import com.weltavan.module.strata.maintab.MainTabManager
import com.weltavan.module.third.recyclerview.scroll2Top
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.compat.SystemIntentCompatUtil
import com.weltavan.module.utils.lux.LuxStatusBarHelper
import com.weltavan.module.view.dialog.LuxDialogUtil
import com.weltavan.module.view.lux.LuxCommonAdapterEmptyView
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

/**
 * The tab host uses getSelfTabName to identify this fragment and calls showTopContentOrRefresh on
 * it.
 */
class MessageTabFragment : MFV2Fragment(), IMainTabIdCallback, IScrollTopOrRefreshView {

    /**
     * DataBinding
     */
    private var binding: MessageActivityMessageBinding? = null

    /**
     * ViewModel
     */
    private var viewModel: MessageViewModel? = null

    /*
    * 定义adapter
    */
    internal val messageAdapter: MessageV2Adapter = MessageV2Adapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        binding = MessageActivityMessageBinding.inflate(inflater, container, false)
        // ViewModelProvider(this) scopes the view model to the fragment, not to its view
        // lifecycle.
        viewModel = ViewModelProvider(this)[MessageViewModel::class.java]
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView has to run before initObservers, so that a list arriving from LiveData finds
        // the adapter already attached to the RecyclerView.
        initView()
        initViewClick()
        initObservers()
        loadNewApiData()
        IMTrackImpl.displayPage()
    }

    private fun initView() {
        LuxStatusBarHelper.viewTopPaddingStatusBar(binding?.messageMainLayout)

        binding?.rvMessage?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = messageAdapter
        }

        binding?.messageRefresh?.let {
            // The refresh spinner travels from offset 0 down to 64dp from the top of the layout.
            it.setProgressViewOffset(false, 0, 64.dp2px)
            ResourceHelper.setSwipeRefreshLayoutColors(it)
        }
    }

    /**
     * 初始化所有的ViewClick
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initViewClick() {
        // When the account logs in, the API summary is reloaded. When it logs out, the host's
        // unread badge is reset to 0.
        MFAccountService.registerLoginListener("MessageTabFragment", object : IUserChangedListener {
            override fun onLogin(loginOID: String?) {
                loadNewApiData()
            }

            override fun onLogout(loginOID: String?) {
                invokeMessageCount(0)
            }
        })

        // The same key "MessageActivity" is removed again in onDestroy, so the two strings must
        // stay identical.
        IMLoginService.instance.register("MessageActivity", object : IMLoginChangeListener {
            override fun onLogin() {
                loadNewImData()
            }

            override fun onLogout() {
                // The conversation list is reloaded on logout too, so that the rows show the
                // logged-out state and not stale conversations.
                loadNewImData()
                invokeMessageCount(0)
            }
        })

        /**
         * binding.titleView
         */
        binding?.titleView?.leftView?.visibleOrGone(false)
        binding?.titleView?.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {}
            override fun onTitleClick(titleBar: TitleBar?) {}

            override fun onRightClick(titleBar: TitleBar?) {
                // The right title button passes the fragment's context to launchCustomer.
                MFModuleManager.launchCustomer(context, null)
            }
        })

        /**
         * refresh
         */
        binding?.messageRefresh?.setOnRefreshListener {
            // A pull-to-refresh connects IM first. The spinner stops either in the failure branch
            // or when itemListLiveData delivers a list.
            refreshWithCheckLogin()
        }

        /**
         * adapter listener
         */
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

        // Only rows that carry a conversation open the delete dialog; system and activity rows
        // ignore long presses. Returning false reports the event as not consumed.
        messageAdapter.setOnItemLongClickListener { _, _, position ->
            val itemInfo = messageAdapter.getItemOrNull(position)
            val conversation = itemInfo?.conversation
            if (conversation != null) {
                showDeleteDialog(itemInfo)
            }
            false
        }
    }

    private fun clickConversationMessage(conversation: IIMConversationEn?, position: Int) {
        // The target id is read before the asynchronous connect, and the chat opens only if the
        // connect succeeds.
        val imGroupId = conversation?.targetId
        IMV2Manager.getInstance().fetchTokenAndConnectIM(object : IMResultCallback {
            override fun onSuccess() {
                IMV2Manager.getInstance().launchGroupChatActivity(context, imGroupId)
            }

            override fun onFailure(code: Int, reason: String?) {
                LuxToast.showToast("跳转失败 code = $code, reason = $reason")
            }
        })

        // The unread count is cleared right away, in parallel with the connect and whatever its
        // result, and only this row is redrawn.
        viewModel?.clearMessageUnread(conversation) {
            messageAdapter.notifyItemChanged(position)
        }
    }

    private fun clickActiveMessage(latestMessage: MessageLatestItemEn?, position: Int) {
        Router.build("message_activity").go(this)

        MessageTrackerHelper.trackEntrySysMsg(context, latestMessage?.unReadMsgCount ?: 0, "activityMessage")
        MessagePreference.instance.setActiveMsgNotifyMillis(System.currentTimeMillis())

        viewModel?.requestMessageRead(false)

        // The local count is cleared without waiting for the read request, so the badge disappears
        // at once.
        latestMessage?.unReadMsgCount = 0
        messageAdapter.notifyItemChanged(position)
    }

    private fun clickSystemMessage(latestMessage: MessageLatestItemEn?, position: Int) {
        Router.build("message_system").go(this)

        MessageTrackerHelper.trackEntrySysMsg(context, latestMessage?.unReadMsgCount ?: 0, "systemMessage")
        MessagePreference.instance.setSystemMsgNotifyMillis(System.currentTimeMillis())

        viewModel?.requestMessageRead(true)

        latestMessage?.unReadMsgCount = 0
        messageAdapter.notifyItemChanged(position)
    }

    /**
     * 初始化所有observer，具体业务具体处理
     */
    private fun initObservers() {
        viewModel?.itemListCountLiveData?.observe(viewLifecycleOwner, Observer<Long> {
            invokeMessageCount(it)
        })

        viewModel?.itemListLiveData?.observe(viewLifecycleOwner, Observer<List<MessageV2ItemInfo>> {
            // Every list delivery ends the refresh spinner, whether a pull-to-refresh or another
            // load asked for it.
            binding?.messageRefresh?.isRefreshing = false
            messageAdapter.setList(it)

            // The empty view is attached only when the list is null or empty; a non-empty list
            // leaves the empty view unset.
            if (it.isNullOrEmpty()) {
                setEmptyView()
            }
        })

        viewModel?.itemNotifyLiveData?.observe(viewLifecycleOwner, Observer<String> {
            // The search finds the first row whose conversation targetId equals the id sent. If no
            // row matches, for example because it was removed, the index stays -1 and nothing is
            // redrawn.
            var index = -1
            for ((i, item) in messageAdapter.data.withIndex()) {
                if (item.conversation?.targetId == it) {
                    index = i
                    break
                }
            }
            if (index >= 0) {
                messageAdapter.notifyItemChanged(index)
            }
        })
    }

    /**
     * The count reaches the host only if its context implements OnMessageCountListener; otherwise
     * the call is skipped. A null count is sent as 0.
     */
    private fun invokeMessageCount(count: Long?) {
        (context as? OnMessageCountListener)?.onMessageCountChange(count ?: 0)
    }

    interface OnMessageCountListener {
        fun onMessageCountChange(count: Long)
    }

    /**
     * This loads the system and activity summary rows. loadNewImData loads the conversation rows.
     */
    private fun loadNewApiData() {
        viewModel?.requestMessageLatest()
    }

    private fun loadNewImData() {
        viewModel?.requestConversationList()
    }

    private fun refreshWithCheckLogin() {
        IMV2Manager.getInstance().fetchTokenAndConnectIM(object : IMResultCallback {
            override fun onSuccess() {
                loadNewApiData()
                loadNewImData()
            }

            override fun onFailure(code: Int, reason: String?) {
                binding?.messageRefresh?.isRefreshing = false
                LuxToast.showToast("刷新失败 code = $code, reason = $reason")
            }
        })
    }

    private fun showDeleteDialog(itemInfo: MessageV2ItemInfo?) {
        // A null item returns before any dialog is built.
        itemInfo ?: return
        LuxDialogUtil.buildAlertDialog("删除该聊天？", null) {
            viewModel?.requestIMRemove(itemInfo.conversation) {
                // The row is removed from the adapter only in the callback of the remove request,
                // not as soon as the dialog is confirmed.
                messageAdapter.remove(itemInfo)
            }
        }.show(childFragmentManager)
    }

    private fun doConversationPin(conversation: IIMConversationEn?, isPinned: Boolean, position: Int) {
        // Pinning uses conversationGroupId, while opening a chat uses targetId.
        val conversationID = conversation?.conversationGroupId
        V2TIMManager.getConversationManager().pinConversation(
            conversationID, !isPinned,
            object : V2TIMCallback {
                override fun onSuccess() {
                    // After a successful pin the whole conversation list is reloaded, so the
                    // adapter shows the order that the view model returns.
                    loadNewImData()
                }

                override fun onError(code: Int, desc: String?) {
                    LLogUtils.e("TIM: pinConversation onError $code, $desc")
                    LuxToast.showToast(desc)
                }
            },
        )
    }

    override fun onResume() {
        super.onResume()
        //检查通知权限
        setNotificationStatus()
        loadNewImData()
        SettingPreference.getInstance().setTempIMNotifyCutTime()
    }

    override fun onDestroy() {
        super.onDestroy()
        IMLoginService.instance.unRegisterByKey("MessageActivity")
    }

    private fun setNotificationStatus() {
        if (MFPermission.canNotification(context)) {
            binding?.openNotificationLayout?.visibility = View.GONE
        } else {
            binding?.openNotificationLayout?.visibility = View.VISIBLE
            // The click listener is set only in the branch where the banner is visible, because
            // that is the only time the button can be clicked.
            binding?.openNotificationBtn?.setOnClickListener { view ->
                Tracker.onClick(view)
                SystemIntentCompatUtil.openNotification(context)
            }
        }
    }

    override fun getScreenEnum(): MTLScreenTrackEnum = MTLScreenTrackEnum.MESSAGE

    override fun showTopContentOrRefresh(isScrollTopNow: Boolean) {
        val recyclerView = binding?.rvMessage ?: return
        // canScrollVertically(-1) is true when the list is not at its top. Then a tap scrolls to
        // the top; when the list is already at the top, the same tap reloads the conversations.
        if (recyclerView.canScrollVertically(-1)) {
            scrollToTop()
        } else {
            loadNewImData()
        }
    }

    private fun setEmptyView() {
        // newInstance can return null, and the let block below skips the setup in that case.
        val emptyView = LuxCommonAdapterEmptyView.newInstance(context, "暂无消息~")
        emptyView?.let {
            // The login button text is passed only while logged out; when logged in, null is
            // passed.
            it.setMoreBtn(if (!MFAccountService.isLogin()) "去登录" else null)
            it.setIcon(mf.common.res.R.drawable.common_empty_no_result)
            it.setMoreBtnClickListener { view ->
                Tracker.onClick(view)
                MFAccountService.gotoLogin(context)
            }
            messageAdapter.setEmptyView(it)
        }
    }

    private fun scrollToTop() {
        // scroll2Top is called on a nullable RecyclerView, so it also receives null when the
        // binding is gone.
        binding?.rvMessage.scroll2Top()
    }

    companion object {

        @JvmStatic
        fun newInstance(): MessageTabFragment {
            return MessageTabFragment()
        }
    }

    /**
     * A null or empty id does nothing. Unlike clickConversationMessage, this opens the chat
     * directly, without calling fetchTokenAndConnectIM first.
     */
    fun checkAutoJump(autoJumpGroupId: String?) {
        LLogUtils.im("checkAutoJump: $autoJumpGroupId")
        if (!autoJumpGroupId.isNullOrEmpty()) {
            IMV2Manager.getInstance().launchGroupChatActivity(context, autoJumpGroupId)
        }
    }

    /**
     * The name comes from MainTabManager.TAB_IM, so the host can tell this tab apart from the
     * others.
     */
    override fun getSelfTabName(): String = MainTabManager.TAB_IM.tabName
}
