/*
 * Drives the confirm screen for a snap-up ("grab") ticket order. It loads success rates, the
 * default address, pre-order data and frequent audiences through EnsureBuyGrabViewModel, shows
 * them in custom views and adapters, and on submit asks EnsureGrabDataHelper to check parameters
 * before the view model commits the order and the payment dialog opens. The activity implements
 * IGrabDataProvider by reading the view model's LiveData values and the selections held in views
 * and adapters, and it hands itself to the data helper, so the helper works from whatever the
 * screen currently holds. Changes to delivery method, address and speed feed back into service-fee
 * reloads and the total-price text.
 */
package com.weltavan.niumowang.order.ensurebuygrap

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.chenenyu.router.Router
import com.chenenyu.router.annotation.Route
import com.jakewharton.rxbinding4.view.clicks
import com.weltavan.module.MFModuleManager
import com.weltavan.module.api.apiconst.PaymentFromEnum
import com.weltavan.module.api.entity.CommonAudienceEn
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.commonui.dialog.loading.MFLoadingDialog
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.network.HtmlV2Url
import com.weltavan.module.route.info.PayRequestEn
import com.weltavan.module.third.eventbus.react.EmitNativeEvent
import com.weltavan.module.third.gson.GsonUtil
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.iconfont.DinFontUtil
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.entity.EntityConstants
import com.weltavan.niumowang.app.entity.api.AddressEn
import com.weltavan.niumowang.app.entity.api.PriceDetailEn
import com.weltavan.niumowang.app.entity.internal.GrapTicketOrderEn
import com.weltavan.niumowang.app.entity.internal.IOrderItemPost
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.order.common.data.entity.GrabPreOrderTicketDeadlineEn
import com.weltavan.niumowang.order.common.data.entity.GrapPreOrderEn
import com.weltavan.niumowang.order.common.helper.track.OrderEnsureBuyGrabTrackImpl
import com.weltavan.niumowang.order.common.sp.OrderPreference
import com.weltavan.niumowang.order.databinding.OrderActivityEnsureBuyGrapTicketBinding
import com.weltavan.niumowang.order.ensurebuybase.view.EnsureBuyBaseAudienceView
import com.weltavan.niumowang.order.ensurebuygrap.adapter.GrabDeadlineAdapter
import com.weltavan.niumowang.order.ensurebuygrap.adapter.OrderServiceFeeAdapter
import com.weltavan.niumowang.order.ensurebuygrap.dialog.EnsureBuyGrapDpDetailDialog
import com.weltavan.niumowang.order.ensurebuygrap.dialog.SlowRateStrategyConfirmDialog
import com.weltavan.niumowang.order.ensurebuygrap.helper.EnsureGrabDataHelper
import com.weltavan.niumowang.order.ensurebuygrap.helper.EnsureGrabIntentHelper
import com.weltavan.niumowang.order.ensurebuygrap.helper.EnsureGrabIntentHelper.AgreementClickSpan
import com.weltavan.niumowang.order.ensurebuygrap.helper.EnsureGrabPriceHelper
import com.weltavan.niumowang.order.ensurebuygrap.view.EnsureGrabDeliveryMethodView
import com.weltavan.niumowang.order.ensurebuygrap.view.EnsureGrabSpeedInfoView
import com.weltavan.niumowang.order.ensurebuygrap.vm.EnsureBuyGrabViewModel
import com.weltavan.niumowang.order.ensurebuygrap.vm.IGrabDataProvider
import com.weltavan.niumowang.order.entity.api.GrapSupportDeliveryEn
import com.weltavan.niumowang.order.entity.api.GrapTicketSuccessRateEn
import com.weltavan.niumowang.order.helper.OrderTrackHelper

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered with the router under this route name, the same mechanism this screen uses to open
 * the audience chooser.
 */
@Route(value = ["snapup_order_confirm"])
class EnsureBuyGrapTicketActivity : MFV2Activity(), IGrabDataProvider {

    /**
     * Assigned in onCreate; every view access goes through a safe call on it.
     */
    private var binding: OrderActivityEnsureBuyGrapTicketBinding? = null
    private var viewModel: EnsureBuyGrabViewModel? = null
    /**
     * Holds only the price rows flagged for display, filled by setServiceLayoutStatus.
     */
    private var mServiceFeeAdapter = OrderServiceFeeAdapter()
    /**
     * Its selectItem is the chosen deadline that selectDeadlineEn hands to the data helper.
     */
    private val deadlineAdapter = GrabDeadlineAdapter()
    private val dataHelper = EnsureGrabDataHelper()
    /**
     * Shown while an order is being committed and dismissed when the commit LiveData emits.
     */
    private var loadingDialog: MFLoadingDialog? = null
    private val intentHelper = EnsureGrabIntentHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs first so the helper is set up before loadNewData and the click handlers pass it to
        // the view model or read its showSessionId.
        dataHelper.init(this)

        binding = OrderActivityEnsureBuyGrapTicketBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(EnsureBuyGrabViewModel::class.java)
        setContentView(binding!!.root)

        // Registered before any loads start and unregistered in onDestroy; audience choices from
        // the react screen arrive through this subscription.
        EventBus.getDefault().register(this)
        // The intent is read before the views are initialised, because initView already tracks the
        // page with orderItemPostEn, which reads initPostLiveData.
        viewModel?.initByIntent(intent)

        initView()
        initViewClick()
        initObservers()
        loadNewData()
    }

    /**
     * Four independent requests whose results come back through the LiveData observers; nothing
     * orders them, which is why the audience view is refreshed from both the pre-order and the
     * audience observers.
     */
    private fun loadNewData() {
        viewModel?.loadSuccessRate(dataHelper)
        viewModel?.loadDefaultAddress()
        viewModel?.loadPreOrder(this, dataHelper)
        viewModel?.loadOftenUseAudience(dataHelper.showSessionId)
    }

    private fun initView() {
        binding?.grabDeadlineRecycler?.apply {
            layoutManager = LinearLayoutManager(this@EnsureBuyGrapTicketActivity)
            adapter = deadlineAdapter
        }
        binding?.serviceFeeRv?.apply {
            layoutManager = LinearLayoutManager(this@EnsureBuyGrapTicketActivity).also { it.isAutoMeasureEnabled = true }
            adapter = mServiceFeeAdapter
        }

        // Starts with the single-link text; it is rebuilt with the right variant once the
        // pre-order tells whether isDaiPai holds.
        resetAgreementText(false)

        DinFontUtil.setBoldFont(binding?.totalPrice)

        OrderEnsureBuyGrabTrackImpl.displayPage(orderItemPostEn)
    }

    private fun initViewClick() {
        binding?.grabSpeedInfo?.setOnSpeedClickListener(object : EnsureGrabSpeedInfoView.OnSpeedClickListener {
            override fun onDpDetailClick() {
                EnsureBuyGrapDpDetailDialog.newInstance(0).show(supportFragmentManager)
            }

            override fun onRateEnSelected(rateEn: GrapTicketSuccessRateEn?) {
                // A new speed option changes the helper's service price, so the total text is
                // rebuilt.
                syncTotalPrice()
                OrderEnsureBuyGrabTrackImpl.choseSnapUpPackage(orderItemPostEn,rateEn)
            }

        })

        binding?.grabDeadlineDesc?.setOnClickListener {
            EnsureBuyGrapDpDetailDialog.newInstance(1).show(supportFragmentManager)
        }

        // A tap both marks the adapter selection, which submission reads, and moves the guide view
        // to that deadline; an out-of-range position gives null for both.
        deadlineAdapter.setOnItemClickListener { _, _, position ->
            val item = deadlineAdapter.getItemOrNull(position)
            deadlineAdapter.selectItem = item
            binding?.grabGuideView?.setGrabDeadLine(item?.absoluteDeadline)
        }

        binding?.grabDeliveryMethod?.setOnDeliveryMethodClickListener(object : EnsureGrabDeliveryMethodView.OnDeliveryMethodClickListener {
            override fun onMethodChooseClick(deliveryEn: GrapSupportDeliveryEn?) {
                intentHelper.showDeliveryMethodDialog(this@EnsureBuyGrapTicketActivity, preOrderEn, deliveryEn)
            }

            // The result comes back through onActivityResult, which forwards to the intent helper
            // and then to onJumpAddressResult below.
            override fun onSelectAddressClick(addressId: String?) {
                intentHelper.toSelectAddress(this@EnsureBuyGrapTicketActivity, addressId)

            }

        })

        // Opens the audience chooser with the session id, the snap-up flag, the allowed count and
        // the current selection as JSON; the answer returns as an "event_audience_choose"
        // EmitNativeEvent.
        binding?.audienceView?.setOnAudienceClickListener(object : EnsureBuyBaseAudienceView.OnAudienceClickListener {
            override fun onChooseClick() {
                val bundle = Bundle().apply {
                    putString("sessionId", dataHelper.showSessionId)
                    putBoolean("isSnapup", true)
                    putInt("audienceCount", binding?.audienceView?.getTotalNum() ?: 0)
                    putString("selectAudienceList", GsonUtil.toJson(binding?.audienceView?.getAudienceNowSelect()))
                }
                Router.build("app_react")
                    .with("module", "user_audience_choose")
                    .with("properties", bundle)
                    .go(this@EnsureBuyGrapTicketActivity)
            }
        })

        intentHelper.setOnIntentCallback(object : EnsureGrabIntentHelper.OnIntentCallback {
            override fun onJumpAddressResult(addressEn: AddressEn?) {
                // A null result falls back to reloading the default address instead of clearing
                // the shown one.
                if (addressEn == null) {
                    viewModel?.loadDefaultAddress()
                } else {
                    refreshSelectAddress(addressEn)
                    //埋点
                    OrderTrackHelper.trackOrderChangeAddress(this@EnsureBuyGrapTicketActivity, addressEn)
                }
            }

            override fun onDeliveryModeSelected(deliveryEn: GrapSupportDeliveryEn?) {
                selectDeliveryMethod(deliveryEn)
            }

        })

        // throttleFirst keeps the first tap and drops others for one second, so taps at 0 ms and
        // 400 ms submit once; the subscription is added to the composite.
        binding?.nextBtn?.clicks()
            ?.throttleFirst(1000, TimeUnit.MILLISECONDS)
            ?.subscribe {
                handleCheckThenSubmit()
            }?.let { it.addToComposite() }

        binding?.agreementIv?.apply {
            // The checkbox state is stored in OrderPreference, so a previous agreement is restored
            // the next time this screen opens, and every toggle writes back.
            isSelected = OrderPreference.instance.isGrabProtocolAgree
            setOnClickListener {
                isSelected = isSelected.not()
                OrderPreference.instance.isGrabProtocolAgree = isSelected
            }
        }
    }

    /**
     * checkCreateParam answers through one of two callbacks: a plain success submits at once,
     * while the success-rate double check first shows a confirm dialog whose action submits.
     */
    private fun handleCheckThenSubmit() {
        dataHelper.checkCreateParam(object : EnsureGrabDataHelper.OnCheckParamCallback {
            override fun onDoubleCheckSuccessRate() {
                // The dialog message warns that the free channel has a very low success chance on
                // a popular show and suggests the high-speed channel; its action lambda calls
                // doRealSubmit.
                SlowRateStrategyConfirmDialog.newInstance("由于当前节目火爆，选择免费抢票通道抢票成功概率极低，是否选择高速抢票通道提高成功率") {
                    doRealSubmit()
                }.show(supportFragmentManager)
            }

            override fun onSuccess() {
                doRealSubmit()
            }
        })
    }

    /**
     * Tracks the confirmation with the helper's current total, shows the loading dialog, then
     * commits; the dialog is dismissed in the commitAgentLiveData observer.
     */
    fun doRealSubmit() {
        OrderEnsureBuyGrabTrackImpl.confirmOrder(
            this,
            dataHelper.uiTotalPayPrice
        )
        loadingDialog = MFLoadingDialog.newInstance("正在提交订单")
        loadingDialog?.show(supportFragmentManager)
        viewModel?.commitAgentOrder(dataHelper)
    }

    private fun initObservers() {
        viewModel?.initPostLiveData?.observe(this) {
            binding?.grabShowInfo?.initViewByPost(it)
            // The allowance price is derived from the post data and handed to the speed view.
            val allowancePrice = EnsureGrabPriceHelper.getAllowancePrice(it)
            binding?.grabSpeedInfo?.setAllowancePrice(allowancePrice)
        }

        viewModel?.addressEnLiveData?.observe(this) {
            refreshSelectAddress(it)
        }

        viewModel?.preOrderEnLiveData?.observe(this) {
            // A null pre-order only shows a toast and leaves the rest of the screen as it was.
            if (it == null) {
                LuxToast.showToast("获取订单信息失败")
                return@observe
            }
            binding?.grabSpeedInfo?.refreshGrabSpeed(it)

            // The deadline section is hidden for a null or empty list; otherwise the first entry
            // is preselected, so e.g. three deadlines select index 0 and its absoluteDeadline.
            if (it.grabTicketDeadlineList.isNullOrEmpty()) {
                binding?.grabDeadlineLayout?.visibleOrGone(false)
            } else {
                binding?.grabDeadlineLayout?.visibleOrGone(true)
                deadlineAdapter.setNewInstance(it.grabTicketDeadlineList)
                //默认选中第一条
                val selectDeadlineEn = it.grabTicketDeadlineList.getOrNull(0)
                deadlineAdapter.selectItem = selectDeadlineEn
                binding?.grabGuideView?.setGrabDeadLine(selectDeadlineEn?.absoluteDeadline)
            }
            binding?.grabDeliveryMethod?.setPreOrderEn(it)
            // Picks the first supported delivery method as default, which also shows its pickup
            // notes, reloads the service fee and rebuilds the total.
            selectDeliveryMethod(it.findFirstSupportCode())

            // Runs here because the audience view needs the pre-order, which may arrive after the
            // frequent audiences.
            refreshAudienceView()

            // The guide is shown only when isDaiPai holds and a grabGuide is present.
            if (it.isDaiPai && it.grabGuide != null) {
                binding?.grabGuideView?.visibleOrGone(true)
                binding?.grabGuideView?.setGrabGuide(it.grabGuide)
            } else {
                binding?.grabGuideView?.visibleOrGone(false)
            }

            // Swaps the agreement text to the variant matching isDaiPai.
            resetAgreementText(it.isDaiPai)

        }
        viewModel?.oftenAudienceLiveData?.observe(this) {
            refreshAudienceView()
        }

        viewModel?.successRateEnListLiveData?.observe(this) {
            // Rates are shown together with the helper's ticket quantity.
            val ticketQty = dataHelper.ticketQty
            binding?.grabSpeedInfo?.setSuccessRateEn(it, ticketQty)
        }
        viewModel?.serviceFeeLiveData?.observe(this) {
            // Every service-fee result rebuilds the price text before the fee list is refreshed.
            syncTotalPrice()
            setServiceLayoutStatus(it)
        }
        viewModel?.commitAgentLiveData?.observe(this) { orderEn ->
            handleCommitResult(orderEn)
            // Dismissed after handling in every case, including a null order.
            loadingDialog?.dismiss()
        }
    }

    private fun handleCommitResult(orderEn: GrapTicketOrderEn?) {
        // A null order skips payment and tracking; otherwise the helper is filled with the order
        // before the payment dialog opens with its unpaid transaction ids and order id.
        orderEn?.let {
            dataHelper.fillGrabOrderEn(it)
            //进入抢票支付流程
            val payRequestEn = PayRequestEn.newInstance(PaymentFromEnum.CREATE_GRAP_TICKET_ORDER, it.unPaidTransactionIds, PayRequestEn.OrderType.TYPE_AGENT, it.orderId)
            MFModuleManager.showPaymentDialog(this, payRequestEn)

            OrderTrackHelper.trackGrapSuccessOrder(this, orderItemPostEn, dataHelper, it, currentSuccessRateEn)
        }
    }

    private fun refreshAudienceView() {
        // Returns early until the pre-order has loaded.
        val preOrderEn = preOrderEn ?: return
        val audienceEns = viewModel?.oftenAudienceLiveData?.value
        // Shown only when identity is needed and audienceSize is positive, e.g. needIdentity true
        // with audienceSize 2 shows the view with a total of 2; audienceSize 0 hides it.
        if (preOrderEn.needIdentity && preOrderEn.audienceSize > 0) {
            binding?.audienceView?.visibleOrGone(true)
            binding?.audienceView?.initAudienceTotal(preOrderEn.audienceSize, audienceEns)
        } else {
            binding?.audienceView?.visibleOrGone(false)
        }
    }

    private fun resetAgreementText(isDaiPai: Boolean) {
        // LinkMovementMethod is what lets the click spans in the agreement text react to taps.
        binding?.agreementText?.movementMethod = LinkMovementMethod.getInstance()
        SpanUtils().apply {
            if (isDaiPai) {
                append("我已阅读并同意")
                // Each bracketed agreement title is a clickable span opening its own HTML page;
                // the DaiPai variant has two links, the other variant one.
                append("《摩天轮票务委托抢票服务协议》").setClickSpan(AgreementClickSpan(this@EnsureBuyGrapTicketActivity, HtmlV2Url.getGrabServiceAgreement()))
                append("以及接受并授权")
                append("《个人信息授权书》").setClickSpan(AgreementClickSpan(this@EnsureBuyGrapTicketActivity, HtmlV2Url.getPersonalInfoAuthAgreement()))
                binding?.agreementText?.text = create()
            } else {
                append("我已阅读并同意")
                append("《摩天轮演出票预定协议》").setClickSpan(AgreementClickSpan(this@EnsureBuyGrapTicketActivity, HtmlV2Url.getPreOrderRules()))
                binding?.agreementText?.text = create()
            }
        }
    }

    private fun selectDeliveryMethod(deliveryEn: GrapSupportDeliveryEn?) {
        // The view is updated first because reloadServiceFee reads currentDeliveryEn from it and
        // skips the request while that is null.
        binding?.grabDeliveryMethod?.setDeliveryMethod(deliveryEn)

        showDeliveryMode(preOrderEn, deliveryEn)

        reloadServiceFee()

        syncTotalPrice()
    }

    private fun showDeliveryMode(preOrderEn: GrapPreOrderEn?, deliveryEn: GrapSupportDeliveryEn?) {
        // No else branch: a null or unmatched delivery code leaves the pickup notes as they were.
        when (deliveryEn?.deliverMethod?.code) {
            EntityConstants.DELIVERY_EXPRESS.code -> {
                binding?.noExpressNotifyLayout?.visibleOrGone(false)
            }
            EntityConstants.DELIVERY_ETICKET.code -> {
                // For non-express methods the pickup notes are hidden whenever isDaiPai is true.
                binding?.noExpressNotifyLayout?.visibleOrGone(!(preOrderEn?.isDaiPai == true))
                binding?.noExpressNotifyTakeTime?.visibleOrGone(false)
                binding?.noExpressNotifyTakeAddress?.visibleOrGone(false)
                binding?.noExpressNotifyDesc?.text = "取票说明：支付成功后，请凭电子票短信中的提示入场（实际入场方式以现场为准）。"
            }
            EntityConstants.DELIVERY_VISIT.code -> {
                binding?.noExpressNotifyLayout?.visibleOrGone(!(preOrderEn?.isDaiPai == true))
                binding?.noExpressNotifyTakeTime?.visibleOrGone(false)
                binding?.noExpressNotifyTakeAddress?.visibleOrGone(false)
                binding?.noExpressNotifyDesc?.text = "取票说明：具体取票信息以演出开始前一天收到的短信为准"
            }
            EntityConstants.DELIVERY_NOW.code -> {
                // Only this method shows a pickup time and place; the others hide those two lines.
                binding?.noExpressNotifyLayout?.visibleOrGone(!(preOrderEn?.isDaiPai == true))

                binding?.noExpressNotifyTakeTime?.visibleOrGone(true)
                binding?.noExpressNotifyTakeTime?.text = "取票时间：演出开场前1小时"

                binding?.noExpressNotifyTakeAddress?.visibleOrGone(true)
                binding?.noExpressNotifyTakeAddress?.text = "取票地点：演出场馆（详细地址以接收短信内容为准）"

                binding?.noExpressNotifyDesc?.text = "取票说明：具体取票信息以演出开始前一天收到的短信为准"
            }
        }
    }


    private fun setServiceLayoutStatus(priceDetailList: List<PriceDetailEn>?) {
        // Only rows with isDisplayType are kept; a null input passes null to the adapter, and a
        // null or fully filtered list hides the fee layout.
        val showPriceList = priceDetailList?.filter {
            it.isDisplayType
        }

        val showServiceFeeView = !showPriceList.isNullOrEmpty()

        binding?.serviceFeeLayout?.visibleOrGone(showServiceFeeView)
        mServiceFeeAdapter.setNewInstance(showPriceList?.toMutableList())
    }


    private fun syncTotalPrice() {
        // The big total comes from the helper's computed value, not from summing the shown rows
        // here.
        val uiTotalPayPrice = dataHelper.uiTotalPayPrice
        binding?.totalPrice?.text = "$uiTotalPayPrice"

        SpanUtils().apply {
            append("票款 ¥${dataHelper.uiTotalPriceItem}")

            val successRatePrice = dataHelper.successRatePrice
            // The service part is appended only when positive, so a rate price of 0 shows just the
            // ticket amount.
            if (successRatePrice > 0) {
                append(" + 抢票服务费 ¥$successRatePrice")
            }
            binding?.grabPriceDesc?.text = this.create()
        }
    }

    private fun refreshSelectAddress(addressEn: AddressEn?) {
        binding?.grabDeliveryMethod?.setDeliveryAddress(addressEn)

        // A new address can change the fee, so it is reloaded whenever a delivery method is set.
        reloadServiceFee()
    }

    private fun reloadServiceFee() {
        // No fee request is made until a delivery method has been chosen.
        if (currentDeliveryEn == null) return
        viewModel?.loadServiceFee(dataHelper)
    }

    /**
     * The provider getters below are what the data helper reads to build prices and the create
     * request.
     */
    override val orderItemPostEn: IOrderItemPost?
        get() {
        return viewModel?.initPostLiveData?.value
    }

    override val preOrderEn: GrapPreOrderEn?
        get() {
        return viewModel?.preOrderEnLiveData?.value
    }

    override val servicePriceItems: List<PriceDetailEn>?
        get() {
        return viewModel?.serviceFeeLiveData?.value
    }

    override val successRate: ArrayList<GrapTicketSuccessRateEn>?
        get() {
        return viewModel?.successRateEnListLiveData?.value
    }

    /**
     * Falls back to false while the view model is null.
     */
    override val isServiceFeeHttpSuccess: Boolean
        get() {
        return viewModel?.serviceFeeHttpSuccess ?: false
    }

    override val currentSuccessRateEn: GrapTicketSuccessRateEn?
        get() {
        return binding?.grabSpeedInfo?.currentSelectRateEn
    }

    /**
     * Never null: an empty list stands in while the audience view is missing.
     */
    override val currentAudienceList: List<CommonAudienceEn>
        get() {
        return binding?.audienceView?.getAudienceNowSelect() ?: ArrayList()
    }

    override val selectDeadlineEn: GrabPreOrderTicketDeadlineEn?
        get() {
        return deadlineAdapter.selectItem
    }

    override val currentDeliveryEn: GrapSupportDeliveryEn?
        get() {
        return binding?.grabDeliveryMethod?.currentDeliveryEn
    }

    override val expressAddressEn: AddressEn?
        get() {
        return binding?.grabDeliveryMethod?.expressAddressEn
    }

    override val uiUserReceiver: String?
        get() {
        // A null input or missing view becomes an empty string, so this getter never actually
        // returns null.
        return binding?.grabDeliveryMethod?.inputReceiver ?: ""
    }

    override val uiUserPhone: String?
        get() {
        return binding?.grabDeliveryMethod?.inputCellphone ?: ""
    }


    /**
     * Delivered on the main thread so the handlers can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EmitNativeEvent?) {
        when (event?.eventName) {
            "event_audience_choose" -> {
                //用户选择了观演人
                val list = event.getSelectAudienceList()
                // Replaces the audience view's selection with the list the chooser sent back.
                binding?.audienceView?.setAudienceSelectList(list)
            }
            "event_audience_update" -> {
                //用户有更新
                viewModel?.loadOftenUseAudience(dataHelper.showSessionId)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so address and delivery results reach the intent helper's callback.
        intentHelper.onActivityResult(requestCode, resultCode, data)
    }


    override fun onDestroy() {
        // The page-hide event is tracked before the EventBus registration is removed.
        OrderEnsureBuyGrabTrackImpl.hidePage(orderItemPostEn)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun getScreenEnum(): MTLScreenTrackEnum {
        // Identifies this screen for screen tracking.
        return MTLScreenTrackEnum.SNAPUP_ORDER_CONFIRM
    }

}
