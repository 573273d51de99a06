/*
 * Runs the order confirmation screen for a pre-order. It shows the pre-order's speed info,
 * deadline choices, delivery method, audience list, service fees, total price and agreement text,
 * and passes every user action to `EnsureBuyGrapPresenter`. The presenter pushes data back in two
 * ways: through the `EnsureBuyGrapView` callbacks and through two LiveData streams observed in
 * `observePresenter`. `handlePreOrder` spreads one pre-order payload across the child views and
 * preselects the first deadline and the first supported delivery mode. The presenter reads the
 * user's current choices back through the getters: the selected deadline, the typed cellphone and
 * the receiver.
 */
package com.weltavan.niumowang.order.ensurebuggrap

import com.weltavan.module.utils.lux.res2Color
import com.weltavan.module.ktx.visibleOrGone
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.Route
import com.weltavan.module.api.entity.CommonAudienceEn
import com.weltavan.module.utils.SpanUtils
import com.weltavan.niumowang.app.base.NMWActivity
import com.weltavan.niumowang.app.entity.EntityConstants
import com.weltavan.niumowang.app.entity.api.PriceDetailEn
import com.weltavan.niumowang.app.entity.internal.IOrderItemPost
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.app.util.SpUtils
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.common.data.entity.GrabPreOrderTicketDeadlineEn
import com.weltavan.niumowang.order.common.data.entity.GrapPreOrderEn
import com.weltavan.niumowang.order.databinding.OrderActivityEnsureBuyGrapTicketBinding
import com.weltavan.niumowang.order.ensurebuggrap.adapter.GrabDeadlineAdapter
import com.weltavan.niumowang.order.ensurebuggrap.dialog.EnsureBuyGrapDpDetailDialog
import com.weltavan.niumowang.order.ensurebuggrap.presenter.EnsureBuyGrapPresenter
import com.weltavan.niumowang.order.ensurebuggrap.presenter.EnsureBuyGrapView
import com.weltavan.niumowang.order.ensurebuggrap.view.EnsureGrabDeliveryMethodView
import com.weltavan.niumowang.order.ensurebuggrap.view.EnsureGrabSpeedInfoView
import com.weltavan.niumowang.order.entity.api.GrapSupportDeliveryEn
import com.weltavan.niumowang.order.entity.api.RateEn
import com.weltavan.niumowang.order.presenter.adapter.OrderServiceFeeAdapter
import com.weltavan.niumowang.order.presenter.adapter.SelectedAudienceAdapter
import com.weltavan.niumowang.order.track.sensors.page.OrderPageTracker
import com.weltavan.module.network.HtmlV2Url

/**
 * The router resolves this route name to open this screen.
 */
@Route(value = ["snapup_order_confirm"])
class EnsureBuyGrapTicketActivity : NMWActivity<EnsureBuyGrapPresenter>(), EnsureBuyGrapView {
    /**
     * Stays null until `onCreate` inflates the layout. Every access uses safe calls, so view
     * updates made without a binding do nothing.
     */
    private var binding: OrderActivityEnsureBuyGrapTicketBinding? = null
    /**
     * Filled by `setServiceLayoutStatus` with only the price entries flagged for display.
     */
    private var serviceFeeAdapter = OrderServiceFeeAdapter(1)
    private val audienceAdapter: SelectedAudienceAdapter = SelectedAudienceAdapter()
    /**
     * Holds the deadline options and the current selection. `getSelectDeadlineEn` reads that
     * selection back for the presenter.
     */
    private val deadlineAdapter: GrabDeadlineAdapter = GrabDeadlineAdapter()

    override fun getScreenEnum(): MTLScreenTrackEnum = MTLScreenTrackEnum.SNAPUP_ORDER_CONFIRM

    override fun createPresenter(): EnsureBuyGrapPresenter = EnsureBuyGrapPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = OrderActivityEnsureBuyGrapTicketBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
    }

    override fun initData() {
        nmwPresenter?.loadingData()
    }

    override fun init() {
        // The intent goes to the presenter first, so the page-display tracking below reads the
        // order item that the presenter holds after `initIntent`.
        nmwPresenter?.initIntent(intent)
        OrderPageTracker.displayPage(nmwPresenter?.createOrderEn?.orderItemPost)
    }

    override fun onDestroy() {
        // Tracks the page hide before `super.onDestroy`, reading the same order item that was
        // tracked on display.
        OrderPageTracker.hidePage(nmwPresenter?.createOrderEn?.orderItemPost)
        super.onDestroy()
    }

    override fun initViewByPost(orderItemPost: IOrderItemPost?) {
        // A null post leaves the header info view untouched.
        if (orderItemPost == null) return
        binding?.grabShowInfo?.initViewByPost(orderItemPost)
    }

    override fun initView() {
        initRecyclerViews()
        bindListeners()
        observePresenter()
        // Shows the non-agent agreement text until pre-order data arrives. `handlePreOrder` then
        // redraws it from `isDaiPai`.
        updateAgreementText(isDaiPaiOrder = false)
        nmwPresenter?.syncOriginalInfo()
    }

    private fun observePresenter() {
        // Both observers are bound to this activity's lifecycle, so emissions stop once it is
        // destroyed.
        nmwPresenter?.preOrderEnLiveData?.observe(this) { en ->
            handlePreOrder(en)
        }
        nmwPresenter?.successRateEnListLiveData?.observe(this) { list ->
            val qty = nmwPresenter?.createOrderEn?.qty
            binding?.grabSpeedInfo?.setSuccessRateEn(list, qty)
        }
    }

    private fun handlePreOrder(en: GrapPreOrderEn?) {
        if (en == null) return
        binding?.grabSpeedInfo?.refreshGrabSpeed(en)
        // A null or empty deadline list hides the whole deadline section. Otherwise the first
        // entry is preselected; with three deadlines, item 0 becomes selected and its
        // `absoluteDeadline` goes to the guide view.
        if (en.grabTicketDeadlineList.isNullOrEmpty()) {
            binding?.grabDeadlineLayout?.visibleOrGone(false)
        } else {
            binding?.grabDeadlineLayout?.visibleOrGone(true)
            deadlineAdapter.setNewInstance(en.grabTicketDeadlineList)
            val selectItem = en.grabTicketDeadlineList?.getOrNull(0)
            deadlineAdapter.setSelectItem(selectItem)
            binding?.grabGuideView?.setGrabDeadLine(selectItem?.absoluteDeadline)
        }
        binding?.grabDeliveryMethod?.setPreOrderEn(en)
        // The helper picks the first supported delivery option from the payload, and the presenter
        // receives it together with the payload as the initial delivery mode.
        val deliveryEn = com.weltavan.niumowang.order.ensurebuggrap.helper.GrabDeliveryHelper.findFirstSupportCode(en)
        nmwPresenter?.onDeliveryModeSelected(en, deliveryEn)

        // The audience section needs both `needIdentity` and a positive `audienceSize`. The
        // counter starts at zero, so a size of 2 shows "已选0/2位，入场携带对应证件".
        if (en.needIdentity && en.audienceSize > 0) {
            binding?.audienceInfoLayout?.visibleOrGone(true)
            nmwPresenter?.setAudiencesNum(en.audienceSize, en.isSupportCollectTicketCellphone)
            setAudiencesNum(0, en.audienceSize)
        } else {
            binding?.audienceInfoLayout?.visibleOrGone(false)
        }

        // The guide view appears only for agent orders that also carry a guide; either condition
        // failing hides it.
        if (en.isDaiPai && en.grabGuide != null) {
            binding?.grabGuideView?.visibleOrGone(true)
            binding?.grabGuideView?.setGrabGuide(en.grabGuide)
        } else {
            binding?.grabGuideView?.visibleOrGone(false)
        }
        updateAgreementText(en.isDaiPai)
        updateRefundCondition(en.supportRefund)
    }

    /**
     * Returns null when the adapter has no selected item.
     */
    override fun getSelectDeadlineEn(): GrabPreOrderTicketDeadlineEn? = deadlineAdapter.getSelectItem()

    /**
     * Falls back to an empty string when the binding or delivery view is missing.
     */
    override fun getUserCellphone(): String = binding?.grabDeliveryMethod?.getInputCellphone() ?: ""

    override fun getUserReceiver(): String = binding?.grabDeliveryMethod?.getInputReceiver() ?: ""

    @SuppressLint("SetTextI18n")
    override fun setAudiencesNum(selectedNum: Int, totalNum: Int) {
        // The string is built from both counts; `selectedNum` 1 and `totalNum` 3 produce
        // "已选1/3位，入场携带对应证件".
        binding?.tvAudienceDesc?.text = "已选$selectedNum/$totalNum" + "位，入场携带对应证件"
    }

    private fun updateRefundCondition(supportRefund: Boolean) {
        // The refund condition line is visible exactly when `supportRefund` is true.
        binding?.tvConditionRefund?.let { view ->
            if (supportRefund) {
                view.visibleOrGone(true)
            } else {
                view.visibleOrGone(false)
            }
        }
    }

    override fun setSelectedAudienceList(audienceEns: MutableList<CommonAudienceEn>?) {
        audienceAdapter.setData(audienceEns)
    }

    override fun setSelectAddress(name: String?, cellphone: String?, address: String?, isDefault: Boolean) {
        binding?.grabDeliveryMethod?.setDeliveryAddress(name, cellphone, address, isDefault)
    }

    override fun setAllowancePrice(allowancePrice: Int) {
        binding?.grabSpeedInfo?.setAllowancePrice(allowancePrice)
    }

    override fun setTotalPrice(totalPrice: Int) {
        // The colour is reapplied on every call. The integer is shown as is, with no currency or
        // decimal formatting.
        binding?.totalPrice?.setTextColor(res2Color(R.color.color_FF1D41))
        binding?.totalPrice?.text = totalPrice.toString()
    }

    override fun setServiceLayoutStatus(priceDetailList: List<PriceDetailEn>?) {
        // A null input keeps the list null, which hides the layout and hands null to the adapter.
        // A non-null input keeps only entries whose `isDisplayType` is true: three entries with
        // one displayable show the layout with one row, and none displayable hide it.
        var serviceFeeList: MutableList<PriceDetailEn>? = null
        if (priceDetailList != null) {
            serviceFeeList = mutableListOf()
            for (en in priceDetailList) {
                if (en.isDisplayType) {
                    serviceFeeList.add(en)
                }
            }
        }
        binding?.serviceFeeLayout?.visibleOrGone(!(serviceFeeList == null || serviceFeeList.isEmpty()))
        serviceFeeAdapter.setNewInstance(serviceFeeList?.toMutableList())
    }

    private fun initRecyclerViews() {
        binding?.grabDeadlineRecycler?.apply {
            layoutManager = LinearLayoutManager(this@EnsureBuyGrapTicketActivity)
            adapter = deadlineAdapter
        }
        binding?.rvAudienceList?.apply {
            layoutManager = LinearLayoutManager(this@EnsureBuyGrapTicketActivity)
            adapter = audienceAdapter
        }
        binding?.serviceFeeRv?.apply {
            // Auto-measure lets the fee list size itself to its rows.
            this.layoutManager = LinearLayoutManager(this@EnsureBuyGrapTicketActivity).apply { isAutoMeasureEnabled = true }
            adapter = serviceFeeAdapter
        }
    }

    private fun bindListeners() {
        binding?.grabSpeedInfo?.setOnSpeedClickListener(object : EnsureGrabSpeedInfoView.SpeedClickListener {
            override fun onDpDetailClick() {
                EnsureBuyGrapDpDetailDialog().show(supportFragmentManager)
            }

            override fun onRateEnSelected(position: Int, rateEn: RateEn) {
                nmwPresenter?.selectSuccessPackage(rateEn, position)
            }
        })

        // Tapping a deadline moves the adapter's selection and updates the guide's deadline.
        // `getItemOrNull` yields null for an out-of-range position, which clears both.
        deadlineAdapter.setOnItemClickListener { _, _, position ->
            val select = deadlineAdapter.getItemOrNull(position)
            deadlineAdapter.setSelectItem(select)
            binding?.grabGuideView?.setGrabDeadLine(select?.absoluteDeadline)
        }

        binding?.grabDeliveryMethod?.setOnDeliveryMethodClickListener(object : EnsureGrabDeliveryMethodView.DeliveryMethodListener {
            override fun onMethodChooseClick() {
                nmwPresenter?.showDeliveryMethodDialog()
            }

            override fun onSelectAddressClick() {
                nmwPresenter?.toSelectAddress()
            }
        })

        // The presenter runs audience selection; the result returns through
        // `setSelectedAudienceList` and `setAudiencesNum`.
        binding?.selectAudienceLayout?.setOnClickListener {
            nmwPresenter?.toSelectAudience()
        }

        // Tapping a selected audience asks the presenter to remove it rather than changing the
        // adapter directly.
        audienceAdapter.setOnItemClickListener { _, audienceEn ->
            nmwPresenter?.removeAudience(audienceEn)
        }

        binding?.nextBtn?.setOnClickListener {
            // The presenter handles submission and pulls the deadline, cellphone and receiver
            // through the view getters.
            nmwPresenter?.confirmCommit()
        }

        // The agreement checkbox state is persisted between visits
        binding?.agreementIv?.apply {
            // The saved value defaults to false, and every tap flips the icon and writes the new
            // state back.
            isSelected = SpUtils.getAgreementBoolean(this@EnsureBuyGrapTicketActivity, false)
            setOnClickListener {
                isSelected = !isSelected
                SpUtils.setAgreementBoolean(this@EnsureBuyGrapTicketActivity, isSelected)
            }
        }
    }

    private fun updateAgreementText(isDaiPaiOrder: Boolean) {
        // Without `LinkMovementMethod` the clickable spans in the agreement text would not receive
        // taps.
        binding?.agreementText?.movementMethod = LinkMovementMethod.getInstance()
        // Agent orders link two agreements (service and personal-info authorisation); other orders
        // link only the pre-order agreement.
        val builder = SpanUtils().apply {
            if (isDaiPaiOrder) {
                append("我已阅读并同意")
                append("《示例平台委托抢票服务协议》").setClickSpan(ClickableWebSpan(this@EnsureBuyGrapTicketActivity, HtmlV2Url.getGrabServiceAgreement()))
                append("以及接受并授权")
                append("《个人信息授权书》").setClickSpan(ClickableWebSpan(this@EnsureBuyGrapTicketActivity, HtmlV2Url.getPersonalInfoAuthAgreement()))
            } else {
                append("我已阅读并同意")
                append("《示例平台演出票预定协议》").setClickSpan(ClickableWebSpan(this@EnsureBuyGrapTicketActivity, HtmlV2Url.getPreOrderRules()))
            }
        }
        binding?.agreementText?.text = builder.create()
    }

    override fun showPriceDetailNotify() {
        // The price title becomes visible and tappable only once the presenter calls this; tapping
        // opens the price detail dialog.
        binding?.totalPriceTitle?.visibleOrGone(true)
        binding?.totalPriceTitle?.setOnClickListener {
            nmwPresenter?.showPriceDetailDialog()
        }
    }

    override fun showDeliveryMode(preOrderEn: GrapPreOrderEn?, deliveryEn: GrapSupportDeliveryEn?) {
        // Nothing changes when the option or its method is null. Otherwise the method view is
        // updated first, then the notice is chosen by method code. A code outside the four listed
        // leaves the notice as it was.
        deliveryEn ?: return
        if (deliveryEn.deliverMethod == null) return
        binding?.grabDeliveryMethod?.setDeliveryMethod(deliveryEn)
        when (deliveryEn.deliverMethod?.code) {
            EntityConstants.DELIVERY_ETICKET.code -> showETicketNotify(preOrderEn, deliveryEn)
            EntityConstants.DELIVERY_EXPRESS.code -> hideExpressNotify(preOrderEn, deliveryEn)
            EntityConstants.DELIVERY_NOW.code -> showNowDeliveryNotify(preOrderEn, deliveryEn)
            EntityConstants.DELIVERY_VISIT.code -> showVisitDeliveryNotify(preOrderEn, deliveryEn)
        }
    }

    private fun showETicketNotify(preOrderEn: GrapPreOrderEn?, deliveryEn: GrapSupportDeliveryEn?) {
        // For agent orders the pickup notice stays hidden, and only its text is refreshed.
        if (preOrderEn?.isDaiPai == true) {
            binding?.noExpressNotifyLayout?.visibleOrGone(false)
        } else {
            binding?.noExpressNotifyLayout?.visibleOrGone(true)
        }
        // E-tickets have no pickup time or place, so both rows are hidden and only the description
        // is shown.
        binding?.noExpressNotifyTakeTime?.visibleOrGone(false)
        binding?.noExpressNotifyTakeAddress?.visibleOrGone(false)
        binding?.noExpressNotifyDesc?.text = "取票说明：支付成功后，请凭电子票短信中的提示入场（实际入场方式以现场为准）。"
    }

    private fun hideExpressNotify(preOrderEn: GrapPreOrderEn?, deliveryEn: GrapSupportDeliveryEn?) {
        // Express delivery shows no pickup notice, whatever the order type.
        binding?.noExpressNotifyLayout?.visibleOrGone(false)
    }

    private fun showNowDeliveryNotify(preOrderEn: GrapPreOrderEn?, deliveryEn: GrapSupportDeliveryEn?) {
        if (preOrderEn?.isDaiPai == true) {
            binding?.noExpressNotifyLayout?.visibleOrGone(false)
        } else {
            binding?.noExpressNotifyLayout?.visibleOrGone(true)
        }
        // On-site pickup is the only mode that shows the time and place rows as well as the
        // description.
        binding?.noExpressNotifyTakeTime?.visibleOrGone(true)
        binding?.noExpressNotifyTakeTime?.text = "取票时间：演出开场前1小时"
        binding?.noExpressNotifyTakeAddress?.visibleOrGone(true)
        binding?.noExpressNotifyTakeAddress?.text = "取票地点：演出场馆（详细地址以接收短信内容为准）"
        binding?.noExpressNotifyDesc?.text = "取票说明：具体取票信息以演出开始前一天收到的短信为准"
    }

    private fun showVisitDeliveryNotify(preOrderEn: GrapPreOrderEn?, deliveryEn: GrapSupportDeliveryEn?) {
        if (preOrderEn?.isDaiPai == true) {
            binding?.noExpressNotifyLayout?.visibleOrGone(false)
        } else {
            binding?.noExpressNotifyLayout?.visibleOrGone(true)
        }
        // This mode shows only the description, like the e-ticket mode, but with the SMS-based
        // pickup text.
        binding?.noExpressNotifyTakeTime?.visibleOrGone(false)
        binding?.noExpressNotifyTakeAddress?.visibleOrGone(false)
        binding?.noExpressNotifyDesc?.text = "取票说明：具体取票信息以演出开始前一天收到的短信为准"
    }

    // Opens the given agreement page in the in-app web view, without sharing
    private class ClickableWebSpan(private val context: Context?, private val webUrl: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            Router.build("home_web")
                .with("data:url", webUrl)
                .with("data:supportshare", false)
                .go(context)
        }

        override fun updateDrawState(ds: TextPaint) {
            // After the default link styling, the colour is overridden and the underline removed.
            super.updateDrawState(ds)
            ds.color = res2Color(R.color.color_334BFF)
            ds.isUnderlineText = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to the presenter after base handling, so screens the presenter
        // opens can report back here.
        nmwPresenter?.onActivityResult(requestCode, resultCode, data)
    }
}
