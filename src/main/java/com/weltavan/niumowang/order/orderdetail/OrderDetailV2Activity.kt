/*
 * Shows one order's detail screen, driven by OrderDetailViewModel. onCreate reads the order and
 * transaction numbers from the intent, wires the widgets and observers, then calls refreshOrder.
 * The ViewModel publishes the order, express info, operation list and guarantee-cancel result
 * through LiveData, and the on*Changed handlers pass each to the matching widgets. Clicks from
 * those widgets go to performOperate, OrderActionHandler, dialogs or Router pages. getOrder always
 * reads the latest order from LiveData, so every handler sees the newest loaded data. EventBus is
 * registered in onCreate and unregistered in onDestroy, and CountdownManager is started on resume
 * and stopped on pause or destroy.
 */
package com.weltavan.niumowang.order.orderdetail

import com.weltavan.module.view.toast.LuxToast
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.ktx.visibleOrInvisible
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.jakewharton.rxbinding4.view.clicks
import com.weltavan.module.MFModuleManager
import com.weltavan.module.ktx.safeGetBoolean
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.third.swiperefreshlayout.initCustomView
import com.weltavan.module.third.eventbus.react.EmitNativeEvent as WebEvent

import com.chenenyu.router.Router
import com.hjq.bar.OnTitleBarListener
import com.weltavan.module.api.entity.CommonAudienceEn
import com.weltavan.module.api.entity.ExpressDetailEn
import com.weltavan.module.api.entity.OrderReserveTimeEntity
import com.weltavan.module.api.entity.OrderSessionTagEn
import com.weltavan.module.api.entity.OrderTrackDisplayActionEn
import com.weltavan.module.api.entity.OrderTrackDisplayEn
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.commonui.dialog.CommonServiceEnsureDialog
import com.weltavan.module.commonui.dialog.CommonShowDelayDialog
import com.weltavan.module.strata.operate.OperateV2Case
import com.weltavan.module.strata.operate.OperateV2Enum
import com.weltavan.module.utils.LLogUtils as LogUtils
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.MFStringUtils as TrackTextSplitter
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.module.utils.lux.LuxStatusBarHelper as StatusBarUtils
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.module.api.apiconst.OrderStatusEnum
import com.weltavan.niumowang.app.entity.api.AddressEn
import com.weltavan.niumowang.app.entity.api.CustomerService
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.app.entity.api.ServiceNoteTag
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.app.widgets.dialog.ServiceNoteInfoDialog
import com.weltavan.niumowang.im.IMV2Manager as ImManager
import com.weltavan.niumowang.im.common.IMResultCallback as ImConnectCallback
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.databinding.OrderActivityOrderDetailV2Binding
import com.weltavan.niumowang.order.orderdetail.dialog.OrderDetailCancelApplyDialog
import com.weltavan.niumowang.order.orderdetail.dialog.OrderDetailPriceInfoDialog
import com.weltavan.niumowang.initbus.operate.view.OrderImCustomerChooseDialog
import com.weltavan.niumowang.order.orderdetail.event.OrderRefreshEvent
import com.weltavan.niumowang.order.orderdetail.helper.CountdownManager
import com.weltavan.niumowang.order.orderdetail.helper.OrderActionHandler
import com.weltavan.niumowang.order.orderdetail.helper.OrderPriceProvider
import com.weltavan.niumowang.order.orderdetail.vm.OrderDetailViewModel
import com.weltavan.niumowang.order.orderdetail.widget.OrderDetailBottomWidget
import com.weltavan.niumowang.order.orderdetail.widget.OrderDetailFulfillWidget
import com.weltavan.niumowang.order.orderdetail.widget.OrderDetailGuaranteeWidget
import com.weltavan.niumowang.order.orderdetail.widget.OrderDetailPriceWidget
import com.weltavan.niumowang.order.orderdetail.widget.OrderDetailShowInfoWidget
import com.weltavan.niumowang.order.view.dialog.OrderPointUseRuleDialog
import com.weltavan.niumowang.other.common.data.entity.AudienceInitUpdateEn

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 订单详情的页面，改用RN来进行实现了
 *
 * @key order_detail
 */
@Deprecated(message = "改用RN实现了；key: order_detail")
class OrderDetailV2Activity : MFV2Activity() {
    /**
     * Set in onCreate just after inflating, and always read through ?. so view updates before it
     * exists do nothing.
     */
    private var binding: OrderActivityOrderDetailV2Binding? = null
    private var viewModel: OrderDetailViewModel? = null
    /**
     * When true, leaving by back or up first opens the order list; the intent extra sets it and it
     * defaults to true.
     */
    private var backToList: Boolean = true

    /**
     * Drives the pay-time text inside the track line; its tick and finish listener is attached in
     * bindViewListeners.
     */
    private val countdownManager = CountdownManager()

    // <editor-fold defaultstate="collapsed" desc="生命周期">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = OrderActivityOrderDetailV2Binding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        StatusBarUtils.viewTopPaddingStatusBar(viewBinding.titleView)
        // Paired with the unregister in onDestroy; both @Subscribe handlers run on the main
        // thread.
        EventBus.getDefault().register(this)
        binding = viewBinding
        viewModel = ViewModelProvider(this).get(OrderDetailViewModel::class.java)
        // The "orderOID" extra wins; "orderId" is only used when that is null or empty, e.g. an
        // intent with just orderId="A1" loads "A1".
        var orderNo = intent?.getStringExtra("orderOID")
        if (orderNo.isNullOrEmpty()) orderNo = intent?.getStringExtra("orderId")
        val transactionNo = intent?.getStringExtra("transactionOID")
        viewModel?.initParams(orderNo, transactionNo)
        // A missing extra or a null intent both give true.
        backToList = intent?.getBooleanExtra("backToList", true) ?: true
        // Invisible rather than gone, so the layout keeps its space; onOrderChanged shows it once
        // a non-null order arrives.
        binding?.detailMainLayout?.let { it.visibleOrInvisible(false) }
        // Widgets, listeners and observers are set up before the first load, so the first emission
        // finds them ready and clears the spinner.
        initView()
        bindViewListeners()
        observeViewModel()
        refreshOrder()
    }

    override fun onResume() {
        super.onResume()
        // Restarts ticking with the current order; before the first load getOrder returns null.
        countdownManager.stopAndStartCountdown(getOrder())
    }

    override fun onPause() {
        super.onPause()
        // Stops ticks so the track text is not rebuilt while the screen is in the background.
        countdownManager.stopCountDown()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        countdownManager.stopCountDown()
        super.onDestroy()
    }

    override fun getScreenEnum(): MTLScreenTrackEnum? {
        return MTLScreenTrackEnum.ORDER_DETAIL
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 101 is an address supplement and 103 an address update; the new AddressEn
        // comes from the "intent:data" extra. Any other OK result only reloads, and non-OK results
        // are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            refreshOrder()
            // The order is reloaded at once and again when the address request succeeds, through
            // AddressUpdateCallback.
            updateAddress("ADDRESS_SUPPLEMENT", data?.getSerializableExtra("intent:data") as AddressEn?)
        } else if (resultCode == Activity.RESULT_OK && requestCode == 103) {
            refreshOrder()
            updateAddress("ADDRESS_UPDATE", data?.getSerializableExtra("intent:data") as AddressEn?)
        } else if (resultCode == Activity.RESULT_OK) {
            refreshOrder()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The list route runs before super, so the list is launched and then this screen closes as
        // usual.
        navigateBackToList()
        return super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        // Same routing as up navigation; the title bar's left click also comes here.
        navigateBackToList()
        super.onBackPressed()
    }

    /** 需要时回到订单列表界面 */
    private fun navigateBackToList() {
        if (backToList) {
            // FLAG_ACTIVITY_CLEAR_TOP reuses an order list already in the task and clears the
            // screens above it.
            Router.build("order_list")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .with("backToList", true)
                .go(this)
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="修改地址和实名补录">
    private class AddressUpdateCallback constructor(
        private val isSupplement: Boolean,
        private val activity: OrderDetailV2Activity
    ) : MFRespListener<Any>() {
        override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
            super.onFailure(statusCode, reason, error)
            LuxToast.showToast(if (isSupplement) "收货地址补录失败" else "收货地址修改失败")
        }

        override fun onSuccess(t: Any?) {
            LuxToast.showToast(if (isSupplement) "收货地址补录成功" else "收货地址修改成功")
            activity.refreshOrder()
        }
    }

    private fun updateAddress(type: String?, address: AddressEn?) {
        // Any type except "ADDRESS_SUPPLEMENT", null included, uses the update wording; the type
        // itself goes to the ViewModel unchanged.
        val isAddressSupplement = "ADDRESS_SUPPLEMENT" == type
        viewModel?.requestAddressUpdate(
            type,
            address,
            AddressUpdateCallback(isAddressSupplement, this)
        )
    }

    private fun updateAudience(selectAudienceList: List<CommonAudienceEn>?) {
        // Failure shows the server's reason text as is; success shows a toast and reloads the
        // order.
        viewModel?.requestAudienceUpdate(selectAudienceList, object : MFRespListener<AudienceInitUpdateEn>() {
            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                LuxToast.showToast(reason)
            }

            override fun onSuccess(en: AudienceInitUpdateEn?) {
                LuxToast.showToast("实名补录成功")
                refreshOrder()
            }
        })
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="客服聊天窗">
    private class ChatConnectCallback constructor(
        private val activity: OrderDetailV2Activity,
        private val service: CustomerService?
    ) : ImConnectCallback {
        override fun onSuccess() {
            activity.showImCustomerChooseDialog(service)
        }

        override fun onFailure(code: Int, reason: String?) {
            OrderActionHandler.openCustomer(activity, activity.getOrder())
        }
    }

    /**
     * 打开客服联系方式
     */
    private fun openImCustomerService() {
        // Two steps: fetch the service info, then connect IM. A failure at either step falls back
        // to OrderActionHandler.openCustomer.
        viewModel?.imCustomerService(object : MFRespListener<CustomerService>() {
            override fun onSuccess(service: CustomerService?) {
                // 连接IM
                ImManager.getInstance().fetchTokenAndConnectIM(ChatConnectCallback(this@OrderDetailV2Activity, service))
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                OrderActionHandler.openCustomer(this@OrderDetailV2Activity, getOrder())
            }
        })
    }

    /**
     * 显示IM联系客服的时候的对话框
     */
    private fun showImCustomerChooseDialog(service: CustomerService?) {
        // true opens the group chat with the service's group id; false uses the same fallback
        // contact path as a failure.
        OrderImCustomerChooseDialog.newInstance { choseIm ->
            if (choseIm) {
                ImManager.getInstance().launchGroupChatActivity(this@OrderDetailV2Activity, service?.serviceInfo?.groupId)
            } else {
                OrderActionHandler.openCustomer(this@OrderDetailV2Activity, getOrder())
            }
        }.show(supportFragmentManager)
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="TD 订单状态">
    /**
     * 刷新订单状态
     */
    private fun bindOrderStatus(order: OrderEn) {
        // Rebuilds the status header from trackDisplayInfo: title, segmented track text, the
        // countdown request, arrow and time.
        binding?.detailStatusText?.text = order.orderStatusTitle
        // 按动作词拆分 TD 文案
        val trackString = order.trackDisplayInfo?.trackDesc
        val actionWordList = order.trackDisplayInfo?.getActionWordList()
        // Segments are matched one by one against actions by findTargetAction in bindTrackName.
        val trackNameList = TrackTextSplitter.split(trackString, actionWordList)
        // "--:--" fills the pay-time segment until a countdown tick supplies the real time.
        bindTrackName(order.trackDisplayInfo, trackNameList, "--:--")
        updateCountdown(order.trackDisplayInfo, trackNameList)
        // TD流程图前置箭头
        binding?.detailTrackNameArrow?.let { it.visibleOrGone(order.trackDisplayInfo?.hideTrackList != true) }
        //设置时间的展示
        val trackTime = order.trackDisplayInfo?.trackTime
        // Gone when the time is null or empty.
        binding?.detailTrackTimeText?.let { it.visibleOrGone(!trackTime.isNullOrEmpty()) }
        binding?.detailTrackTimeText?.text = trackTime
    }

    /**
     * Called once per order with the placeholder and again on each countdown tick with the
     * formatted time. An empty list hides the view and leaves its old text.
     */
    private fun bindTrackName(ramaInfo: OrderTrackDisplayEn?, trackNames: List<String>?, countdown: String?) {
        if (trackNames.isNullOrEmpty()) {
            binding?.detailTrackNameText?.let { it.visibleOrGone(false) }
            return
        }
        val builder = SpanUtils()
        trackNames.forEach {
            var str: String? = it
            // Segments with no matching action keep their text, use the normal color and get no
            // click.
            val action = ramaInfo?.findTargetAction(it)
            //支付时间占位
            if (action?.matchPayTime() == true) str = countdown
            builder.append(str)
            //设置动作文字的颜色
            val wordColor = if (action?.matchHighLight() == true) {
                res2Color(R.color.color_FF1D41)
            } else {
                res2Color(R.color.color_323038)
            }
            builder.setForegroundColor(wordColor)
            //设置特殊动作的响应事件
            if (action != null && (action.matchApApply() || action.matchTicketView())) {
                builder.setClickSpan(TrackActionSpan(action, this, wordColor))
            }
        }
        // Without LinkMovementMethod the ClickableSpan segments would not get taps.
        binding?.detailTrackNameText?.movementMethod = LinkMovementMethod.getInstance()
        binding?.detailTrackNameText?.let { it.visibleOrGone(true) }
        binding?.detailTrackNameText?.text = builder.create()
    }

    private fun updateCountdown(ramaInfo: OrderTrackDisplayEn?, trackNames: List<String>?) {
        // Only orders whose segments need a countdown fetch the reserve time; otherwise any
        // running countdown stops.
        if (ramaInfo != null && ramaInfo.needCountDown(trackNames)) {
            viewModel?.requestReserveTime(object : MFRespListener<OrderReserveTimeEntity>() {
                override fun onSuccess(entity: OrderReserveTimeEntity?) {
                    // A null entity or time, or a value of 0 or less, starts nothing and leaves
                    // "--:--"; failures are not handled here, with the same result.
                    val countTime = entity?.time ?: 0L
                    if (countTime > 0) {
                        // The same segment list is handed over so each tick re-renders it with
                        // only the time replaced.
                        countdownManager.setInitTime(trackNames, countTime)
                        countdownManager.stopAndStartCountdown(getOrder())
                    }
                }
            })
        } else {
            countdownManager.stopCountDown()
        }
    }

    /**
     * A clickable track segment; color is the segment's resolved color, reapplied in
     * updateDrawState.
     */
    class TrackActionSpan constructor(
        private val action: OrderTrackDisplayActionEn,
        private val activity: OrderDetailV2Activity,
        private val color: Int,
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            // An after-sales segment opens the refund check; a ticket segment runs the
            // STOCK_TICKET_CODE operation as if a button were pressed.
            if (action.matchApApply()) {
                // 【动作】申请售后【跳转】售后流程
                OrderActionHandler.checkAndToOrderRefund(activity, activity.getOrder())
            } else if (action.matchTicketView()) {
                // 【动作】查看票码
                activity.performOperate(widget, OperationEn.newPerform(OperateV2Enum.STOCK_TICKET_CODE))
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Forces the segment color and drops the link underline, so tappable words look like
            // the rest of the line.
            ds.color = color
            ds.isUnderlineText = false
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="服务进度">
    private fun updateServiceProgress(order: OrderEn) {
        // The block is gone when serviceProgress is null; the content falls back to "" and the
        // button text to "查看".
        binding?.odSaledLayout?.let { it.visibleOrGone(order.serviceProgress != null) }
        binding?.odSaledTitle?.text = order.serviceProgress?.progressTitle
        binding?.odSaledDesc?.text = Html.fromHtml(order.serviceProgress?.progressContent ?: "")
        binding?.odSaledNext?.text = order.serviceProgress?.progressButton ?: "查看"
        // throttleFirst lets through the first tap in each one-second window. The order bound here
        // is the one the click handler uses.
        binding?.odSaledNext?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)
            ?.subscribe { handleServiceProgressClick(order, this, it) }
            ?.let { it.addToComposite() }
    }

    private fun handleServiceProgressClick(order: OrderEn, activity: OrderDetailV2Activity, click: Unit) {
        // A TRANSFER_ORDER progress opens the transfer detail with the progress id; every other
        // type goes to the refund check.
        if ("TRANSFER_ORDER" == order.serviceProgress.progressType) {
            Router.build("transfer_order_detail")
                .with("transfer:orderOid", order.serviceProgress.id)
                .go(activity);
        } else {
            OrderActionHandler.checkAndToOrderRefund(activity, order)
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="订单信息数据">
    private fun initView() {
        // The title bar's right icon, which opens IM customer service, shows only when the app
        // properties allow online service.
        val properties = NMWAppManager.get().properties
        //支持在线客服的时候，显示客服图标入口
        binding?.titleView?.rightView?.let { it.visibleOrGone(properties.supportOnlineCustomerService()) }
    }

    /**
     * isRefreshDetail wins and reloads the whole order; otherwise isRefreshOperate reloads only
     * the operation list; with neither set nothing happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: OrderRefreshEvent) {
        if (event.isRefreshDetail) {
            refreshOrder()
        } else if (event.isRefreshOperate) {
            viewModel?.requestOperation()
        }
    }

    /**
     * Single reload path: the spinner turns on here and onOrderChanged turns it off.
     */
    fun refreshOrder() {
        binding?.orderRefreshLayout?.isRefreshing = true
        viewModel?.loadNewOrderData()
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Observe">
    private fun observeViewModel() {
        // Observers are bound to this activity's lifecycle, so they stop once it is destroyed.
        viewModel?.orderDetailLiveData?.observe(this, Observer { onOrderChanged(this, it) })
        viewModel?.expressInfoLiveData?.observe(this, Observer { onExpressChanged(this, it) })
        viewModel?.operateListLiveData?.observe(this, Observer { onOperateListChanged(this, it) })
        viewModel?.guaranteeCancelLiveData?.observe(this, Observer { onGuaranteeCancelChanged(this, it) })
    }

    private fun onOrderChanged(activity: OrderDetailV2Activity, order: OrderEn?) {
        // The spinner is cleared even for a null order; a null leaves the screen as it was, so on
        // a first load the main layout stays hidden.
        activity.binding?.orderRefreshLayout?.isRefreshing = false
        if (order == null) return
        activity.binding?.detailMainLayout?.let { it.visibleOrInvisible(true) }
        //=============订单信息数据======================================================================
        activity.bindOrderStatus(order)
        // 担保信息
        activity.binding?.detailGuaranteeWidget?.setInitData(order)
        // Express info is only fetched when the fulfill widget needs it; the result comes back
        // through onExpressChanged.
        if (OrderDetailFulfillWidget.checkExpressNeedShow(order)) {
            activity.viewModel?.requestExpressInfo()
        }
        // 服务进度
        activity.updateServiceProgress(order)
        //=============场次信息数据======================================================================
        activity.binding?.detailShowInfoView?.initShowInfo(order)
        //=============观演人信息======================================================================
        activity.binding?.detailAudienceView?.let { it.visibleOrGone(!order.audiences.isNullOrEmpty()) }
        activity.binding?.detailAudienceView?.initAudience(order.audiences)
        //============详情组数据=======================================================================
        activity.binding?.detailContentView?.initContentView(order)
        //=============价格信息数据======================================================================
        val showOnTop = OrderPriceProvider.isShowOnTop(order.orderStatus?.code)
        if (showOnTop) {
            activity.binding?.detailPriceTopView?.let { it.visibleOrGone(true) }
            activity.binding?.detailPriceTopView?.bindData(order)
            activity.binding?.detailPriceBottomView?.let { it.visibleOrGone(false) }
        } else {
            activity.binding?.detailPriceTopView?.let { it.visibleOrGone(false) }
            activity.binding?.detailPriceBottomView?.let { it.visibleOrGone(true) }
            activity.binding?.detailPriceBottomView?.bindData(order)
        }
        //订单交易成功的时候，调用应用市场的评论
        if (order.orderStatus?.code == OrderStatusEnum.ORDER_STATUS_SUCCESS.code) {
            OrderActionHandler.checkMarketCommentPopUp(activity)
        }
    }

    private fun onExpressChanged(activity: OrderDetailV2Activity, expressInfo: ExpressDetailEn?) {
        // Pairs the express info with whatever order is current when it arrives.
        activity.binding?.detailFulfillView?.refreshExpressView(activity.getOrder(), expressInfo)
    }

    private fun onOperateListChanged(activity: OrderDetailV2Activity, list: ArrayList<OperationEn>?) {
        // 开票
        val invoiceOperate = list?.find { it.location?.contains("VIEW_INVOICE") == true }
        activity.binding?.invoiceLayout?.let { it.visibleOrGone(invoiceOperate != null) }
        // A finished invoice shows "查看发票" and the arrow; otherwise "待开票" with no arrow.
        val invoiceDone = invoiceOperate != null && invoiceOperate.isOperateStatusFinished()
        activity.binding?.invoiceDesc?.text = if (invoiceDone) "查看发票" else "待开票"
        activity.binding?.invoiceNext?.let { it.visibleOrGone(invoiceDone) }
        // Every widget gets the same list together with the current order.
        activity.binding?.detailGuaranteeWidget?.initOperateList(activity.getOrder(), list)
        activity.binding?.detailFulfillView?.refreshFulfillView(activity.getOrder(), list)
        activity.binding?.detailShowInfoView?.initOperateList(activity.getOrder(), list)
        activity.binding?.detailBottomWidget?.initOperateList(activity.getOrder(), list)
    }

    private fun onGuaranteeCancelChanged(activity: OrderDetailV2Activity, success: Boolean?) {
        // Any result, false or null included, reloads the order.
        activity.refreshOrder()
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="View Listener">
    /**
     * 绑定事件交互
     */
    private fun bindViewListeners() {
        // 标题栏
        binding?.titleView?.setOnTitleBarListener(object : OnTitleBarListener {
            // Goes through onBackPressed, so the back-to-list routing applies here too.
            override fun onLeftClick(v: View?) {
                onBackPressed()
            }

            override fun onTitleClick(v: View?) {}

            override fun onRightClick(v: View?) {
                openImCustomerService()
            }
        })
        // 下拉刷新
        binding?.orderRefreshLayout?.let { it.initCustomView() }
        binding?.orderRefreshLayout?.setOnRefreshListener { refreshOrder() }
        // TD订单状态
        binding?.detailStatusLayout?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)
            ?.subscribe {
                // A tap does nothing when the track list is hidden, which matches the arrow being
                // gone.
                if (getOrder()?.trackDisplayInfo?.hideTrackList == true) return@subscribe
                OrderActionHandler.toOrderProcessDetails(this, getOrder())
            }
            ?.let { it.addToComposite() }
        // TD动作中计时任务的监听
        countdownManager.setCountListener(object : CountdownManager.CountListener {
            override fun onRefreshText(trackList: List<String>?, countTime: String?) {
                val order = getOrder()
                bindTrackName(order?.trackDisplayInfo, trackList, countTime)
            }

            override fun onFinish() {
                countdownManager.stopCountDown()
                refreshOrder()
            }
        })
        //查看发票点击
        binding?.invoiceLayout?.setOnClickListener {
            // Reads the latest operation list from LiveData at tap time; an unfinished invoice
            // makes the tap do nothing.
            val list = viewModel?.operateListLiveData?.value
            val invoiceOperate = list?.find { it.location?.contains("VIEW_INVOICE") == true }
            if ((invoiceOperate != null) && invoiceOperate.isOperateStatusFinished()) {
                performOperate(it, invoiceOperate)
            }
        }
        //=========================订单状态和进度======================================================
        binding?.detailGuaranteeWidget?.setOnGuaranteeClickListener(object : OrderDetailGuaranteeWidget.GuaranteeListener {
            override fun onGuaranteeClick() {
                (CommonServiceEnsureDialog.show(supportFragmentManager)).addToComposite()
            }

            override fun onInsureCancelApplyClick() {
                val distanceGuaranteeEn = getOrder()?.distanceGuarantee
                // Confirming calls requestGuaranteeCancel, whose result reloads the order through
                // onGuaranteeCancelChanged.
                OrderDetailCancelApplyDialog.newInstance(distanceGuaranteeEn) {
                    viewModel?.requestGuaranteeCancel()
                }.show(supportFragmentManager)
            }

            override fun onInsureClick() {
                // The order OID goes in a Bundle under "orderId" as the properties of the
                // "distance_guarantee_rule" module on the app_react route.
                val properties = Bundle().also {
                    it.putString("orderId", getOrder()?.orderOID)
                }
                Router.build("app_react")
                    .with("module", "distance_guarantee_rule")
                    .with("properties", properties)
                    .go(this@OrderDetailV2Activity)
            }

            override fun onSupplyOperateClick(clickView: View?, operation: OperationEn) {
                performOperate(clickView, operation)
            }
        })
        //=========================快递信息=======================================================
        binding?.detailFulfillView?.setOnFulfillClickListener(object : OrderDetailFulfillWidget.OnFulfillClickListener {
            override fun onExpressClicked() {
                OrderActionHandler.toExpressInfo(this@OrderDetailV2Activity, getOrder())
            }

            override fun onOperateClicked(clickView: View?, operation: OperationEn?) {
                performOperate(clickView, operation)
            }
        })
        //=========================场次信息=======================================================
        binding?.detailShowInfoView?.setOnDetailShowClickListener(object : OrderDetailShowInfoWidget.DetailShowListener {
            override fun onShowInfoClicked() {
                OrderActionHandler.toShowInfoPage(this@OrderDetailV2Activity, getOrder())
            }

            override fun onSellerAptitudeClicked() {
                // 商家资质点击
                OrderActionHandler.toSellerAptitude(this@OrderDetailV2Activity, getOrder())
            }

            /** 退款说明提示数据点击 */
            override fun onRefundRemindClick() {
                // Text tips are turned into ServiceNoteTag entries; null tips pass a null list to
                // the dialog.
                val noteTags = getOrder()?.orderTextTips
                    ?.map { ServiceNoteTag(it.noteType, it.name) }
                    ?.let { ArrayList(it) }
                val orderItemOid = getOrder()?.orderItemEn?.showSessionOID
                val ticketForm = getOrder()?.ticketForm
                // The ViewModel's network client is handed to the dialog.
                val httpClient = viewModel?.httpNet
                ServiceNoteInfoDialog.show(httpClient, supportFragmentManager, noteTags, orderItemOid, ticketForm)
            }

            /** 场次延期点击 */
            override fun onShowDelayIconClicked(tagEn: OrderSessionTagEn?) {
                // Both session time texts are null when no tag is given.
                CommonShowDelayDialog.newInstance(tagEn?.originalSessionTimeDesc, tagEn?.currentSessionTimeDesc)
                    .show(supportFragmentManager)
            }

            override fun onLocationClicked() {
                OrderActionHandler.toShowAddressMap(this@OrderDetailV2Activity, getOrder())
            }

            override fun onOperateItemClicked(clickView: View?, operation: OperationEn?) {
                performOperate(clickView, operation)
            }

            override fun onPointValueClicked() {
                OrderPointUseRuleDialog().show(supportFragmentManager)
            }
        })
        // 价格组件的更多按钮
        binding?.detailPriceTopView?.setOnPriceClickListener(object : OrderDetailPriceWidget.PriceMoreListener {
            override fun onPriceMoreClick() {
                OrderDetailPriceInfoDialog.newInstance(getOrder()).show(supportFragmentManager)
            }
        })
        // 底部的操作布局
        binding?.detailBottomWidget?.setOnBottomActionCallback(object : OrderDetailBottomWidget.BottomActionCallback {
            // All operation taps from the widgets end in performOperate.
            override fun onOperateClickListener(clickView: View?, operation: OperationEn?) {
                performOperate(clickView, operation)
            }

            override fun onBottomPaddingChanged(height: Int) {
                // The scroll view's bottom padding is set to the bottom bar's reported height so
                // the bar does not cover the last content.
                binding?.orderScrollView?.setPadding(0, 0, 0, height)
                LogUtils.v("onBottomPaddingChanged: $height")
                LogUtils.v("onBottomPaddingChanged: padding = ${binding?.orderScrollView?.paddingBottom}, ${binding?.orderScrollView?.layoutParams}")
            }
        })
    }

    /**
     * Null before the first load and after a null emission; every handler reads the order through
     * here.
     */
    private fun getOrder(): OrderEn? {
        return viewModel?.orderDetailLiveData?.value
    }

    private fun performOperate(clickView: View?, operation: OperationEn?) {
        // Every operation runs with the ORDER_DETAIL_BUTTON case and the current order, which may
        // be null.
        MFModuleManager.doOperateTypeClick(clickView, getOrder(), operation, OperateV2Case.ORDER_DETAIL_BUTTON)
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Event Bus">
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: WebEvent) {
        // Events from web pages: a refund success reloads the order. An audience choice is handled
        // only when its fromOrderRealName flag is true; it reloads at once and again when the
        // audience update succeeds. Other event names are ignored.
        when (event.eventName) {
            "event_refund_successed" -> refreshOrder()
            "event_audience_choose" -> {
                if (event.jsonObject.safeGetBoolean("fromOrderRealName")) {
                    val selectAudienceList = event.getSelectAudienceList()
                    refreshOrder()
                    updateAudience(selectAudienceList)
                }
            }
        }
    }
    // </editor-fold>
}
