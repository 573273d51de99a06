/*
 * Turns the library's group chat screen into a chat tied to one order. onViewCreated asks the view
 * model to load the group order, and each value the LiveData emits renames the title, fills the
 * notice bar, adds or refreshes a bar above the input, and re-registers the extra input menu
 * items. The notice view lives in a shared config from initView until onDestroy. An EventBus event
 * about a submitted service evaluation for this group hides the evaluation entry. The getters read
 * the latest LiveData value, so order-dependent actions do nothing or use nulls until the order
 * has loaded.
 */
package com.weltavan.niumowang.im.tencentui.groupchat

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.chenenyu.router.Router
import com.weltavan.module.MFModuleManager
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.route.info.MapSelectResultInfo
import com.weltavan.module.third.eventbus.react.EmitNativeEvent
import com.weltavan.module.third.gson.GsonUtil
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.compat.SystemIntentCompatUtil
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.module.view.dialog.LuxDialogUtil
import com.weltavan.niumowang.im.common.api.entity.GroupOrder
import com.weltavan.niumowang.im.common.api.entity.OrderInfo
import com.weltavan.niumowang.im.common.track.IMTrackImpl
import com.weltavan.niumowang.im.common.view.dialog.ImAlertDialog
import com.weltavan.niumowang.im.tencentui.groupchat.compat.OverseaIntentHelper
import com.weltavan.niumowang.im.tencentui.groupchat.view.GroupChatInputTopView
import com.weltavan.niumowang.im.tencentui.groupchat.view.GroupChatNoticeView
import com.weltavan.niumowang.im.tencentui.groupchat.view.GroupChatTitleRightView
import com.weltavan.niumowang.im.tencentui.groupchat.vm.MFGroupChatPresenter
import com.weltavan.niumowang.im.tencentui.groupchat.vm.MFGroupChatViewModel
import com.weltavan.niumowang.im.third.tencent.init.custommsg.location.TLocationInfo
import com.weltavan.niumowang.im.third.tencent.utils.ImRouterUtil
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreItem
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatFragment
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs
import com.tencent.qcloud.tuikit.tuichat.config.classicui.TUIChatConfigClassic
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MFGroupChatFragment : TUIGroupChatFragment() {

    /**
     * Assigned in onViewCreated after super runs, so every use goes through a null-safe call.
     */
    private var viewModel: MFGroupChatViewModel? = null
    private var noticeView: GroupChatNoticeView? = null
    /**
     * Set to true once by onMessageEvent and never reset; passed to the input top view on every
     * refresh.
     */
    private var hideServiceEvaluation = false

    override fun newGroupChatPresenter(): GroupChatPresenter {
        return MFGroupChatPresenter()
    }

    /**
     * The notice view goes into the global notice config before super.initView() runs; with no
     * context, null is stored there.
     */
    override fun initView() {
        noticeView = context?.let { GroupChatNoticeView(it, null) }
        TUIChatConfigs.getNoticeLayoutConfig().customNoticeLayout = noticeView

        super.initView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EventBus throws when the same subscriber registers twice, so a second view creation for
        // this fragment needs this check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        this.viewModel = ViewModelProvider(this).get(MFGroupChatViewModel::class.java)

        initBackground()
        initTitleView()
        initMessageRv()
        initInputView()
        // initObservers must run after viewModel is assigned, or the observer is never attached.
        initObservers()

        val groupId = chatInfo?.id
        LLogUtils.v("groupId = $groupId")
        // Loading the order drives the observer in initObservers, which finishes the screen setup.
        viewModel?.getGroupOrder(groupId)
    }

    private fun initBackground() {
        chatView?.getChildAt(0)?.setBackgroundResource(mf.common.res.R.color.color_F6F6F7)
    }

    private fun initTitleView() {
        val context = context ?: return

        titleBar?.setBackgroundColor(res2Color(android.R.color.white))
        titleBar?.getLeftIcon()?.setBackgroundResource(mf.common.res.R.drawable.common_arrow_back)
        titleBar?.getMiddleTitle()?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        titleBar?.getMiddleTitle()?.setTypeface(Typeface.DEFAULT_BOLD)

        val rightView = GroupChatTitleRightView(context, null)
        rightView.setOnMoreClickListener {
            openOnlineService()
        }
        // Clearing the right group first leaves exactly one custom view there, whatever the base
        // layout put in it.
        titleBar?.getRightGroup()?.removeAllViews()
        titleBar?.getRightGroup()?.addView(rightView)

        chatView?.findViewById<View>(com.tencent.qcloud.tuikit.tuichat.R.id.view_line)?.visibleOrGone(false)
    }

    /**
     * Runs on every emission, replacing the listener, so the dialog shows the notice content of
     * the most recent order.
     */
    private fun initNoticeView(groupOrder: GroupOrder?) {
        noticeView?.setOrderInfo(groupOrder?.orderInfo)
        noticeView?.setNoticeInfo(groupOrder?.imUserNoticeTitle)
        noticeView?.setOnNoticeListener(object : GroupChatNoticeView.OnNoticeListener {
            override fun onOrderClick(orderInfo: OrderInfo?) {
                jump2OrderDetail()
            }

            override fun onNoticeTextClick(notice: String?) {
                LuxDialogUtil.buildSingleHintDialog(
                    "平台服务保障提示", groupOrder?.imUserNoticeContent,
                    "我知道了", null
                ).show(childFragmentManager)
            }

        })
    }

    private fun initMessageRv() {

    }

    private fun initInputView() {
        // The order is usually not loaded yet at this point, so only the location item can be
        // built; the observer calls this again after the order loads.
        reloadCustomAction()
    }

    private fun initObservers() {
        // Bound to viewLifecycleOwner, so emissions stop when the view is destroyed. A null
        // groupName keeps the current chat name, e.g. an order without a name leaves the title as
        // the library set it.
        viewModel?.groupOrderLiveData?.observe(viewLifecycleOwner) {
            chatInfo?.setChatName(it?.groupName ?: chatInfo?.chatName)
            titleBar?.setTitle(chatInfo?.chatName, ITitleBarLayout.Position.MIDDLE)
            initNoticeView(it)
            initInputTopView()
            reloadCustomAction()
        }
    }

    /**
     * Reuses an existing GroupChatInputTopView when one is found, so repeated calls from the
     * observer and from onMessageEvent update one bar instead of stacking new ones.
     */
    private fun initInputTopView() {
        val context = context ?: return
        val inputViewGroup = chatView?.inputLayout ?: return
        // Vertical orientation lets the bar added at index 0 sit above the input controls.
        inputViewGroup.orientation = InputView.VERTICAL

        var groupChatInputTopView: GroupChatInputTopView? = null
        for (index in 0 until inputViewGroup.childCount) {
            val view = inputViewGroup.getChildAt(index)
            if (view is GroupChatInputTopView) {
                groupChatInputTopView = view
                break
            }
        }
        if (groupChatInputTopView == null) {
            groupChatInputTopView = GroupChatInputTopView(context, null)
            groupChatInputTopView.setOnTopClickListener(object : GroupChatInputTopView.OnInputTopClickListener {
                override fun onQuickCallClick() {
                    handleVideoCall()
                }

                override fun onCallPhoneClick() {
                    handleCallPhone()
                }

                override fun onEvaluateClick() {
                    IMTrackImpl.clickImServiceEvaluate(getOrderId())
                    OverseaIntentHelper.handleJump2ServiceEvaluate(this@MFGroupChatFragment.context, getGroupOrder(), isFromOversea)
                }
            })
            groupChatInputTopView.setInitData(getGroupOrder(), hideServiceEvaluation)
            inputViewGroup.addView(groupChatInputTopView, 0)
        } else {
            groupChatInputTopView.setInitData(getGroupOrder(), hideServiceEvaluation)
        }
    }

    /**
     * These read the current LiveData value and return null until the order has loaded.
     */
    fun getShowId() = viewModel?.groupOrderLiveData?.value?.orderInfo?.showId
    fun getOrderId() = viewModel?.groupOrderLiveData?.value?.orderInfo?.orderId
    private fun getGroupOrder() = viewModel?.groupOrderLiveData?.value
    private fun getGroupId() = viewModel?.groupOrderLiveData?.value?.groupId
    private val isFromOversea: Boolean
        get() = viewModel?.isFromOversea ?: false


    /**
     * Builds a custom location message from the map selection; it returns without sending if the
     * selection is null or serialization yields null. A missing lat or lng stays null, not the
     * text "null".
     */
    fun sendLocationInfo(selectResultInfo: MapSelectResultInfo?) {
        if (selectResultInfo == null) return
        val locationInfo = TLocationInfo("CUSTOM_LOCATION_MSG", "A_MAP",
            selectResultInfo.lat?.toString(), selectResultInfo.lng?.toString(),
            selectResultInfo.title)

        val jsonString = GsonUtil.toJson(locationInfo) ?: return

        val data = "123".toByteArray()
        val tuiMessageBean = ChatMessageBuilder.buildCustomMessage(jsonString, "location_info", data)
        chatView?.sendMessage(tuiMessageBean, false)
    }

    /**
     * isQuit = true hides the input and sets a 52dp bottom margin; false shows it and clears the
     * margin.
     */
    fun refreshByQuitState(isQuit: Boolean) {
        chatView?.inputLayout?.visibleOrGone(!isQuit)

        val layoutParams = chatView?.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.bottomMargin = if (isQuit) 52.dp2px else 0
        }
        // Re-setting the params makes the view apply the changed margin.
        chatView?.layoutParams = layoutParams
    }

    /**
     * Does nothing before the order loads; otherwise it records the click and lets the helper pick
     * the route based on isFromOversea.
     */
    fun jump2OrderDetail() {
        val groupOrder = viewModel?.groupOrderLiveData?.value ?: return
        IMTrackImpl.clickImOrder(groupOrder.orderInfo?.orderId)
        OverseaIntentHelper.handleJump2OrderDetail(context, groupOrder, isFromOversea)
    }

    private fun openOnlineService() {
        IMTrackImpl.clickImOnlineCustomer()
        MFModuleManager.launchCustomer(context, null)
    }

    /**
     * The seller name and id are captured when the dialog opens; a missing name shows as an empty
     * string in the title.
     */
    private fun handleVideoCall() {
        val groupOrder = viewModel?.groupOrderLiveData?.value

        ImAlertDialog.Builder().apply {
            title = "确认拨打“${groupOrder?.sellerName ?: ""}”语音吗?"
            confirmText = "确认拨打"
            confirmListener = {
                ImRouterUtil.audioGroupCallBus(context, chatInfo?.id, groupOrder?.sellerId)
            }
        }.build()
            .show(childFragmentManager)
    }

    /**
     * The phone number is looked up only when the user confirms, so it uses the order value at
     * that moment.
     */
    private fun handleCallPhone() {
        val groupOrder = viewModel?.groupOrderLiveData?.value

        ImAlertDialog.Builder().apply {
            title = "确认拨打电话吗?"
            confirmText = "确认拨打"
            confirmListener = {
                val phone = getGroupOrder()?.orderInfo?.getOverseaPhone()
                SystemIntentCompatUtil.call(context, phone, "")
            }
        }.build()
            .show(childFragmentManager)
    }

    /**
     * Replaces the global data source. The item list is built each time the menu asks for it, so
     * the order item appears once orderInfo exists, even without another call here.
     */
    private fun reloadCustomAction() {
        TUIChatConfigClassic.setChatInputMoreDataSource(object : TUIChatConfigClassic.ChatInputMoreDataSource {
            override fun inputBarShouldAddNewItemToMoreMenuOfInfo(chatInfo: ChatInfo?): List<InputMoreItem>? {
                val list = ArrayList<InputMoreItem>()
                list.add(createLocationActionUnit())
                createOrderActionUnit()?.let { list.add(it) }
                return list
            }
        })
    }


    /**
     * Opens the map picker with request code 100. Priorities 600 and 500 set the order of the two
     * menu items.
     */
    private fun createLocationActionUnit(): InputMoreItem {
        val locationActionUnit = object : InputMoreItem() {

            //点击回调函数，参数包括会话ID和会话类型
            override fun onAction(chatInfoId: String?, chatType: Int) {
                super.onAction(chatInfoId, chatType)
                LLogUtils.v("createLocationActionUnit onAction $chatInfoId, $chatType ")
                Router.build("map_select_url").requestCode(100).go(context);
            }
        }
        locationActionUnit.iconResId = com.weltavan.niumowang.im.R.drawable.im_more_panel_location
        locationActionUnit.name = "发送位置"
        locationActionUnit.priority = 600
        return locationActionUnit
    }

    private fun createOrderActionUnit(): InputMoreItem? {
        // Returns null until orderInfo is loaded, and the menu then leaves the order item out.
        val orderInfo = viewModel?.groupOrderLiveData?.value?.orderInfo ?: return null

        val orderActionUnit = object : InputMoreItem() {

            //点击回调函数，参数包括会话ID和会话类型
            override fun onAction(chatInfoId: String?, chatType: Int) {
                super.onAction(chatInfoId, chatType)
                LLogUtils.v("createOrderActionUnit onAction $chatInfoId, $chatType ")
                jump2OrderDetail()
            }
        }

        orderActionUnit.iconResId = com.weltavan.niumowang.im.R.drawable.im_more_panel_order
        orderActionUnit.name = "订单"
        orderActionUnit.priority = 500
        return orderActionUnit
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // The shared config is cleared only while it still holds this fragment's view, so a view
        // installed by another chat screen stays in place.
        if (TUIChatConfigs.getNoticeLayoutConfig().customNoticeLayout === noticeView) {
            TUIChatConfigs.getNoticeLayoutConfig().customNoticeLayout = null
        }
        noticeView = null
        try {
            super.onDestroy()
        } catch (e: Throwable) {
        }
    }

    /**
     * Runs on the main thread because it changes views. It reacts only to the evaluation-submit
     * event whose group id equals the loaded group's id, then rebuilds the top bar without the
     * evaluation entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EmitNativeEvent?) {
        if (event?.eventName == "event_seller_service_evaluate_submit_success" && event.getImGroupId() == getGroupId()) {
            hideServiceEvaluation = true
            initInputTopView()
        }
    }
}
