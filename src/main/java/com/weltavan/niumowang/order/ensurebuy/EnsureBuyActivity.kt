/*
 * Runs the order confirmation screen, from loading the ticket detail to paying for the created
 * order. EnsureBuyViewModel publishes each network result through LiveData, and the observers here
 * fill the top info, guarantee, audience, delivery, price and payment sections. A change of
 * address or delivery reloads the service fee. Most other changes, such as coupon, points or
 * guarantee level, go through refreshTotalPrice, which does nothing until the view model reports
 * the fee as refreshed. Submitting runs the data helper's checks and creates the order, then hands
 * unpaid orders to PrePayImpl, whose results come back through EventBus. As IEnsureDataProvider
 * and IPrePayHostCallback, the activity also exposes its current selections and forwards payment
 * network calls to the view model.
 */
package com.weltavan.niumowang.order.ensurebuy

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.chenenyu.router.annotation.Route
import com.jakewharton.rxbinding4.view.clicks
import com.weltavan.module.api.apiconst.OrderStatusEnum
import com.weltavan.module.api.entity.CommonAudienceEn
import com.weltavan.module.api.entity.CommonPaymentEn
import com.weltavan.module.api.entity.HuaBeiFenQiItemEn
import com.weltavan.module.api.entity.PaymentTypeEn
import com.weltavan.module.api.entity.ServiceFeeItemEn
import com.weltavan.module.api.entity.ShowTicketDetailEn
import com.weltavan.module.api.entityreq.PaymentPayReqEn
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.commonui.dialog.loading.MFLoadingDialog
import com.weltavan.module.commonui.dialog.noun.NounDescDataUtil
import com.weltavan.module.ktx.safeStringPoint2
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.route.info.EnsureBuyPostInfo
import com.weltavan.module.route.info.PayRequestEn
import com.weltavan.module.route.react.MF2ReactUtil
import com.weltavan.module.third.eventbus.app.PayResultEvent
import com.weltavan.module.third.eventbus.react.EmitNativeEvent
import com.weltavan.module.third.gson.GsonUtil
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.module.utils.lux.res2String
import com.weltavan.module.utils.lux.LuxStatusBarHelper
import com.weltavan.module.view.dialog.LuxDialogUtil
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.entity.api.AddressEn
import com.weltavan.niumowang.app.entity.api.CouponEn
import com.weltavan.niumowang.app.entity.api.OrderAvailablePointEn
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.app.entity.api.TypeEn
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.app.util.DialogUtil
import com.weltavan.niumowang.order.common.data.entity.EnsureBuyAgreementEn
import com.weltavan.niumowang.order.common.data.entity.EnsureOrderV2En
import com.weltavan.niumowang.order.common.data.entity.GuaranteeDistanceLevelEn
import com.weltavan.niumowang.order.common.helper.track.OrderEnsureBuyTrackImpl
import com.weltavan.niumowang.order.databinding.OrderActivityEnsureBuyBinding
import com.weltavan.niumowang.order.ensurebuy.adapter.EnsureBuyPriceAdapter
import com.weltavan.niumowang.order.ensurebuy.dialog.EnsureBuyDeliverySelectDialog
import com.weltavan.niumowang.order.ensurebuy.dialog.EnsureBuyInsureNoticeDialog
import com.weltavan.niumowang.order.ensurebuy.dialog.EnsureBuySeeMoreDialog
import com.weltavan.niumowang.order.ensurebuy.dialog.NearStartHintDialog
import com.weltavan.niumowang.order.ensurebuy.helper.CreateOrderDataHelper
import com.weltavan.niumowang.order.ensurebuy.helper.EnsureBuyIntentHelper
import com.weltavan.niumowang.order.ensurebuy.payimpl.IPrePayHostCallback
import com.weltavan.niumowang.order.ensurebuy.payimpl.PrePayImpl
import com.weltavan.niumowang.order.ensurebuy.view.EnsureBuyDeliveryView
import com.weltavan.niumowang.order.ensurebuy.view.EnsureBuyInsureView
import com.weltavan.niumowang.order.ensurebuy.view.EnsureBuyTopInfoView
import com.weltavan.niumowang.order.ensurebuy.view.EnsureBuyTopPopView
import com.weltavan.niumowang.order.ensurebuy.vm.EnsureBuyViewModel
import com.weltavan.niumowang.order.ensurebuy.vm.IEnsureDataProvider
import com.weltavan.niumowang.order.ensurebuybase.view.EnsureBuyBaseAudienceView
import com.weltavan.niumowang.order.helper.OrderTrackHelper
import com.weltavan.niumowang.order.orderpay.payresult.IPayResultHostCallback

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The route annotation lists LoginRouteInterceptor as the interceptor for order_confirm.
 */
@Route(value = ["order_confirm"], interceptors = ["LoginRouteInterceptor"])
class EnsureBuyActivity : MFV2Activity(), IEnsureDataProvider, IPrePayHostCallback {

    /**
     * Set once in onCreate; every later view access goes through it null-safely, except the !!
     * uses right after inflation.
     */
    private var binding: OrderActivityEnsureBuyBinding? = null

    /**
     * Given this activity in onCreate before any view or view model setup; its totalPrice,
     * sessionId, qty and other values are read everywhere below.
     */
    private val dataHelper = CreateOrderDataHelper()
    private val intentHelper: EnsureBuyIntentHelper = EnsureBuyIntentHelper()

    private var viewModel: EnsureBuyViewModel? = null
    private var insureDialog: EnsureBuyInsureNoticeDialog? = null
    /**
     * Covers order creation only: a new instance is made on each commit and dismissed when
     * createOrderLiveData emits.
     */
    private var loadingDialog: MFLoadingDialog? = null
    /**
     * Payment progress dialog, created lazily and reused across payment attempts; it is closed
     * through closeLoadingDialog, including when a PayResultEvent arrives.
     */
    private var payingDialog: MFLoadingDialog? = null


    //二次预付相关的属性
    private val payImpl: PrePayImpl = PrePayImpl()
    /**
     * Passed to PrePayImpl's success and cancel handlers; its dismiss request finishes the whole
     * activity.
     */
    private val payResultHostCallback: IPayResultHostCallback = object : IPayResultHostCallback {
        override fun getActivity(): FragmentActivity {
            return this@EnsureBuyActivity
        }

        override fun dismissAllowingStateLoss() {
            finish()
        }
    }
    /**
     * Holds the last request built in handlePayAction and stays null until the first payment
     * attempt; onResume and the PayResultEvent handler both read it.
     */
    private var nowPayRequestEn: PayRequestEn? = null

    /**
     * Order matters here: the data helper and binding exist before the view model reads the
     * intent, and EventBus is registered before any event can arrive. Listeners and observers are
     * attached before initData fires the first request that starts the load chain.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataHelper.init(this)
        binding = OrderActivityEnsureBuyBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[EnsureBuyViewModel::class.java]
        setContentView(binding!!.root)
        EventBus.getDefault().register(this)
        viewModel!!.initByIntent(intent)
        initView()
        initViewClick()
        initObserver()
        initData()
    }

    private fun initView() {
        // Pads the title view so it sits below the status bar.
        LuxStatusBarHelper.viewTopPaddingStatusBar(binding!!.titleView)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViewClick() {
        //顶部区域点击事件
        binding?.topInfoView?.setOnTopViewClickListener(object : EnsureBuyTopInfoView.OnTopViewClickListener {
            override fun onRefundRemindClick() {
                // Loads the service rules for the current preorder result and session; the pop
                // view's refund item below does the same thing.
                viewModel?.requestAndShowServiceRule(supportFragmentManager, this@EnsureBuyActivity.getEnsureOrderEn(), dataHelper.sessionId)
                OrderEnsureBuyTrackImpl.clickRefundRules(dataHelper)
            }

            override fun onShowPopViewClick() {
                // The pop view is hidden again either by its close item or by the back key in
                // onKeyDown.
                binding?.topPopView?.visibleOrGone(true)
            }

        })
        //气泡区域的点击事件
        binding?.topPopView?.setOnTopViewClickListener(object : EnsureBuyTopPopView.OnTopViewClickListener {
            override fun onAptitudeClick() {
                intentHelper.jump2SellerAptitude(this@EnsureBuyActivity, dataHelper)
            }

            override fun onRefundRemindClick() {
                viewModel?.requestAndShowServiceRule(supportFragmentManager, this@EnsureBuyActivity.getEnsureOrderEn(), dataHelper.sessionId)
                OrderEnsureBuyTrackImpl.clickRefundRules(dataHelper)
            }

            override fun onClosePopViewClick() {
                binding?.topPopView?.visibleOrGone(false)
            }
        })
        //异地无忧的点击事件
        binding?.insureView?.setOnGuaranteeClickListener(object : EnsureBuyInsureView.OnInsureViewClickListener {
            override fun onInsureClick() {
                showInsureNoticeDialog()
            }

            override fun onInsurePriceChange(levelEn: GuaranteeDistanceLevelEn?) {
                // A change of guarantee level only recalculates the bottom total; the level passed
                // in is not read here.
                refreshTotalPrice()
            }
        })
        //观演人的点击事件
        binding?.audienceView?.setOnAudienceClickListener(object : EnsureBuyBaseAudienceView.OnAudienceClickListener {
            override fun onChooseClick() {
                // The audience total falls back to 0 when the view is missing, and the current
                // selection goes to the picker as JSON.
                val audienceTotal = binding?.audienceView?.getTotalNum() ?: 0
                val selectList = GsonUtil.toJson(getSelectAudienceList())
                intentHelper.jump2AudienceSelect(this@EnsureBuyActivity, dataHelper.sessionId, audienceTotal, selectList)
                OrderEnsureBuyTrackImpl.clickAudience(dataHelper)
            }
        })
        //配送的点击事件
        binding?.deliveryView?.setOnDeliveryClickListener(object : EnsureBuyDeliveryView.OnDeliveryClickListener {
            override fun onDeliveryChooseClick(ensureOrderEn: EnsureOrderV2En?, delivery: TypeEn?) {
                // The dialog preselects the current delivery code. On confirm, the delivery is
                // applied first, which reloads the service fee, and then the total is refreshed.
                EnsureBuyDeliverySelectDialog.newInstance(ensureOrderEn?.supportDeliverMethods, delivery?.code).apply {
                    setOnConfirmClickListener { t ->
                        updateDeliverySupportMethod(ensureOrderEn, t)
                        refreshTotalPrice()
                    }
                }.show(supportFragmentManager)
            }

            override fun onAddressAddClick() {
                intentHelper.jump2AddressAdd(this@EnsureBuyActivity)
            }

            override fun onAddressModifyClick() {
                // Sends the OID of the address shown now, which is null when no address has been
                // set.
                intentHelper.jump2AddressModify(this@EnsureBuyActivity, getExpressAddressEn()?.addressOID)
            }

            override fun showSeeMoreDialog(title: String?, time: String?, address: String?, notice: String?) {
                OrderTrackHelper.trackSeeMore(this@EnsureBuyActivity)
                EnsureBuySeeMoreDialog.newInstance(title, time, address, notice).show(supportFragmentManager)
            }
        })
        //费用详情的点击事件
        binding?.priceView?.setOnSeatPlanDescClickListener {
            OrderEnsureBuyTrackImpl.clickServiceFeeTip(dataHelper)
            NounDescDataUtil.showSupportPickSeat(supportFragmentManager, null)
        }
        // Handles the price section's callbacks; a change in points selection refreshes the total
        // and records the selected points.
        binding?.priceView?.setOnPriceClickListener(object : EnsureBuyPriceAdapter.OnPriceClickListener {
            override fun onServiceFeeQuestionClicked(detailEn: ServiceFeeItemEn) {
                NounDescDataUtil.showServiceFeeDialog(supportFragmentManager, detailEn.priceItemName)
            }

            override fun onCouponClick() {
                intentHelper.jump2CouponSelect(this@EnsureBuyActivity, dataHelper)
            }

            override fun onPointQuestionClick() {
                intentHelper.showPointUseRuleDialog(this@EnsureBuyActivity)
            }

            override fun onPointSelectChanged() {
                refreshTotalPrice()
                OrderTrackHelper.trackPointCheck(this@EnsureBuyActivity,dataHelper.showName,getSelectPointEn())
            }

        })
        //底部布局部分
        binding?.totalPriceLayout?.let {
            // throttleFirst lets only the first tap in each 1000 ms window through; a tap on the
            // total scrolls to the price details.
            it.clicks().throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
                binding?.scrollview?.smoothScrollTo(0, binding?.priceView?.top ?: 0)
            }.addToComposite()
        }

        binding?.next?.let {
            // The same one-second throttle makes a quick double tap on the submit button run
            // checkThenCommit only once.
            it.clicks().throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
                checkThenCommit()
            }.addToComposite()
        }
        //intentHelper的数据监听
        intentHelper.setOnIntentCallback(object : EnsureBuyIntentHelper.OnIntentCallback {
            // If the lock page returns, the confirmation screen closes.
            override fun onJumpLockResult() {
                finish()
            }

            override fun onJumpAddressResult(addressEn: AddressEn?) {
                // A null address result reloads the default address; that result reaches
                // updateAddressEn through addressEnLiveData.
                if (addressEn == null) {
                    viewModel?.loadDefaultAddress()
                } else {
                    updateAddressEn(addressEn)
                }
            }

            override fun onJumpCouponResult(couponEn: CouponEn?, size: Int) {
                updateCouponEn(couponEn, size)
            }
        })
    }


    private fun initData() {
        // Starts the load chain; everything else is requested from the ticket detail observer.
        viewModel?.findTicketDetail(dataHelper.ticketId)
    }

    private fun initObserver() {
        viewModel?.showTicketDetailLiveData?.observe(this) {
            // Each ticket detail emission fills the top views and then asks for the preorder,
            // default address and often-used audiences. It clears the guarantee price-change flag
            // first, because only showInsurancePriceChangeDialog sets it to true before its own
            // preorder call.
            binding?.topInfoView?.initBaseView(it, dataHelper.qty)
            binding?.topPopView?.initBaseView(it, dataHelper.qty)

            binding?.insureView?.setIsPriceChangeCase(false)
            viewModel?.preorder(dataHelper)
            viewModel?.loadDefaultAddress()
            viewModel?.loadOftenUseAudience(dataHelper.sessionId)
            OrderEnsureBuyTrackImpl.displayPage(dataHelper)
        }
        viewModel?.ensureOrderLiveData?.observe(this) {
            // Each preorder result fetches the payment methods for its transactionId and rebuilds
            // the page from it.
            viewModel?.fetchPreorderPayMethod(it?.transactionId)
            initViewByPreOrder(it)
        }
        viewModel?.ensureOrderFailureLiveData?.observe(this) {
            // The failure pair is cast loosely: a non-Int code becomes 0 and a non-String message
            // becomes null. preOrder is true, so the 1008 branch can close the page.
            handleNetFailure(it?.first as? Int ?: 0, it?.second as? String, true)
        }
        viewModel?.paymentTypeListLiveData?.observe(this) {
            // The payment method section stays hidden until the method list arrives.
            binding?.payMethodView?.visibleOrGone(true)
            binding?.payMethodView?.setInitPayMethod(it)
        }
        viewModel?.oftenAudienceLiveData?.observe(this) {
            refreshAudienceView()
        }

        viewModel?.addressEnLiveData?.observe(this) {
            updateAddressEn(it)
        }
        viewModel?.serviceFeeListLiveData?.observe(this) {
            // An empty fee list is only logged; the total is still refreshed.
            if (it.isNullOrEmpty()) {
                LLogUtils.e("服务费数据为空，流程异常")
            }
            initViewByServiceFee()
        }
        viewModel?.availablePointLiveData?.observe(this) {
            // Passes true to fetchPreorderPayMarketInfo, while refreshTotalPrice passes false for
            // the same total.
            binding?.priceView?.setPointEn(it)
            refreshTotalPrice()
            viewModel?.fetchPreorderPayMarketInfo(dataHelper.totalPrice, true)
        }
        viewModel?.createOrderLiveData?.observe(this) {
            // Dismissed before the null check, so every emission, null included, removes the
            // creation loading dialog.
            loadingDialog?.dismissAllowingStateLoss()
            if (it == null) {
                return@observe
            } else {
                // A total at or below zero skips payment entirely. Otherwise the order goes to
                // payment unless its status already equals the PAID code, in which case it also
                // goes straight to the success page.
                if (dataHelper.isTotalPriceUnderWith0) {
                    //0元下单，直接跳转支付结果页即可
                    MF2ReactUtil.gotoOrderSuccess(this, it.orderOID)
                } else {
                    //普通下单，走支付流程
                    if (it.orderStatus == null
                        || it.orderStatus!!.code != OrderStatusEnum.ORDER_STATUS_PAID.code
                    ) {
                        handlePayAction(it);
                    } else {
                        //已经支付成功了，就跳转支付结果页
                        MF2ReactUtil.gotoOrderSuccess(this, it.orderOID)
                    }
                }
                // Success is tracked for each non-null order, whichever branch ran.
                OrderEnsureBuyTrackImpl.successOrder(dataHelper, it)
            }
        }
        viewModel?.createOrderFailureLiveData?.observe(this) {
            // preOrder is false here, so code 1008 does not close the page. It falls through to a
            // toast of the message, or of the default string when the message is empty.
            handleNetFailure(it?.first as? Int ?: 0, it?.second as? String, false)
            OrderEnsureBuyTrackImpl.orderConfirmFail(dataHelper, it?.second as? String)
        }
    }

    /**
     * 根据预下单的结果去初始化页面
     */
    private fun initViewByPreOrder(ensureOrderEn: EnsureOrderV2En?) {
        // Each new preorder rebuilds the sections in this order. Clearing insureDialog makes the
        // next notice use this preorder's distanceGuarantee. The first supported delivery method
        // is picked, and it is null when the list is empty. The default coupon is applied with
        // size 0, which also reloads the available points.
        binding?.topInfoView?.initPreOrderView(ensureOrderEn)
        binding?.topPopView?.initPreOrderView(ensureOrderEn)
        binding?.insureView?.setInitData(dataHelper, ensureOrderEn)
        insureDialog = null
        refreshAudienceView()
        val delivery = ensureOrderEn?.supportDeliverMethods?.getOrNull(0)
        updateDeliverySupportMethod(ensureOrderEn, delivery)
        binding?.priceView?.setInitData(ensureOrderEn, dataHelper.isFromSelectSeat)
        updateCouponEn(ensureOrderEn?.getDefaultCoupon(), 0)
        initAgreementProtocol(ensureOrderEn?.agreement)
        refreshTotalPrice()

        // Once the page is built, an order over the unpaid limit is sent to the lock page, whose
        // result finishes this activity.
        if (ensureOrderEn?.exceedUnpaidLimit == true) {
            intentHelper.jump2LockPage(this, dataHelper.showId, dataHelper.showName)
        }
    }

    private fun showInsureNoticeDialog() {
        // Built once per preorder result and reused, so it shows the distanceGuarantee of the
        // current preorder.
        if (insureDialog == null) {
            insureDialog = EnsureBuyInsureNoticeDialog.newInstance(dataHelper.ensureOrderEn?.distanceGuarantee)
        }
        // The dialog is told the selected level's name each time it opens; a pick inside it is
        // forced onto the guarantee view.
        insureDialog?.setSelectName(getSelectInsureEn()?.name) {
            binding?.insureView?.setInsureForce(it)
        }
        insureDialog?.show(supportFragmentManager)
    }

    private fun refreshAudienceView() {
        // The section shows only when the preorder asks for at least one audience member. The
        // preselection is the often-used audience list, which becomes null if the LiveData value
        // is not an ArrayList.
        val audienceTotal = getEnsureOrderEn()?.audienceSize ?: 0
        val audienceNowSelect = viewModel?.oftenAudienceLiveData?.value as? ArrayList<CommonAudienceEn>
        if (audienceTotal > 0) {
            binding?.audienceView?.visibleOrGone(true)
            binding?.audienceView?.initAudienceTotal(audienceTotal, audienceNowSelect)
            OrderEnsureBuyTrackImpl.displayElementShowAudience(dataHelper)
        } else {
            binding?.audienceView?.visibleOrGone(false)
        }
    }

    /**
     * The checks run in this order and the first match wins. The range 12505500..12505599 is
     * inclusive on both ends. A matching code with an empty message shows nothing at all. For
     * example, 12505510 with an empty message enters showErrorCodeForBack, which returns without a
     * dialog, so no toast follows either.
     */
    private fun handleNetFailure(errorCode: Int, errorMessage: String?, preOrder: Boolean) {
        if (preOrder && errorCode == 1008) {
            LuxToast.showToast("网络繁忙，请稍后再试")
            finish()
        } else if (errorCode == 1102) {
            intentHelper.showTicketStocksInSuffcient(this, errorMessage)
        } else if (errorCode == 556) {
            DialogUtil.showLimitDialog(this, errorMessage, null)
        } else if (errorCode == 12502056) {
            showInsurancePriceChangeDialog(errorMessage)
        } else if (errorCode in 12505500..12505599) {
            showErrorCodeForBack(errorMessage)
        } else if(!TextUtils.isEmpty(errorMessage)){
            LuxToast.showToast(errorMessage)
        }else{
            LuxToast.showToast(mf.common.res.R.string.common_result_no_response.res2String())
        }

    }

    /**
     * 服务费更新后刷新总价
     */
    private fun initViewByServiceFee() {
        refreshTotalPrice()
    }

    /**
     * 更新优惠券
     */
    private fun updateCouponEn(couponEn: CouponEn?, size: Int) {
        // After each coupon change the total is redrawn and the available points are reloaded; the
        // points result refreshes the total again.
        binding?.priceView?.setCouponEn(couponEn, size)
        refreshTotalPrice()
        viewModel?.loadAvailablePoint(dataHelper)
    }

    /**
     * 更新地址
     */
    private fun updateAddressEn(addressEn: AddressEn?) {
        // A null address is ignored, so the view keeps the address it already shows.
        if (addressEn == null) {
            return
        }
        binding?.deliveryView?.updateAddressInfo(addressEn)
        OrderTrackHelper.trackOrderChangeAddress(this,addressEn)
        // Each accepted address reloads the service fee, and that result refreshes the total.
        viewModel?.loadServiceFee(dataHelper)
    }

    /**
     * 点击下单按钮，进行相应的判断
     * 1、判断发票是否提交
     * 2、判断是否是0元下单
     * 3、判断是否处在临近开场
     */
    private fun checkThenCommit() {
        // Nothing happens until the service fee has been refreshed, which is the same gate that
        // enables the button in refreshTotalPrice. For the invoice and payment failures the page
        // only scrolls; the near-start and zero-total cases commit only after the user confirms a
        // dialog.
        if (viewModel?.isServiceFeeRefreshed == true) {
            dataHelper.checkValidParams(object : CreateOrderDataHelper.OnCreateCheckCallback {
                override fun onInvoiceFail() {
                    binding?.scrollview?.smoothScrollTo(0, binding?.insureView?.top ?: 0)
                    binding?.insureView?.blinking()
                }

                override fun onNearStartFail(showNearDays: String) {
                    NearStartHintDialog.newInstance(showNearDays) {
                        commit()
                    }.show(supportFragmentManager)
                }

                override fun onUnder0YuanFail() {
                    intentHelper.showReconfirmDialog(this@EnsureBuyActivity) {
                        commit()
                    }
                }

                override fun onPaymentFail() {
                    binding?.scrollview?.smoothScrollTo(0, binding?.payMethodView?.top ?: 0)
                }

                override fun onSuccess() {
                    commit()
                }
            })
        }
    }

    private fun commit() {
        // Records whether a guarantee level is selected. A new loading dialog is shown, and the
        // createOrderLiveData observer dismisses it.
        OrderEnsureBuyTrackImpl.confirmOrder(dataHelper, getSelectInsureEn() != null)
        loadingDialog = MFLoadingDialog.newInstance()
        loadingDialog?.show(supportFragmentManager)

        viewModel?.createOrder(dataHelper)
    }


    private fun initAgreementProtocol(agreementEn: EnsureBuyAgreementEn?) {
        // The agreement name is wrapped in 《》 and made clickable, and it opens the agreement URL
        // in a web page.
        binding?.protocolNameTv?.text = SpanUtils()
            .append("我已阅读并同意")
            .append("《${agreementEn?.agreementName}》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    intentHelper.jump2ProtocolWeb(this@EnsureBuyActivity, agreementEn?.agreementUrl)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // The link is drawn in the color_576BFF resource with no underline.
                    ds.color = mf.common.res.R.color.color_576BFF.res2Color()
                    ds.isUnderlineText = false

                }
            }).create()
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
        binding?.protocolNameTv?.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun updateDeliverySupportMethod(ensureOrderEn: EnsureOrderV2En?, delivery: TypeEn?) {
        // A null delivery is only logged; it is still passed to the view, the fee reload and
        // tracking.
        if (delivery == null) {
            LLogUtils.e("updateDeliverySupportMethod 配送方式为空，流程异常")
        }
        binding?.deliveryView?.updateByDeliveryCode(ensureOrderEn, delivery)
        viewModel?.loadServiceFee(dataHelper)
        OrderTrackHelper.trackConfirmDelivery(this, dataHelper.showEn,delivery?.displayName)
    }

    /**
     * 刷新底部金额
     */
    private fun refreshTotalPrice() {
        // The total is read from dataHelper on every call. The text, the submit button's enabled
        // state and the price rows are set only after the view model reports the service fee as
        // refreshed, so calls made earlier change nothing.
        val wrapperPrice = dataHelper.totalPrice
        if (viewModel?.isServiceFeeRefreshed == true) {
            binding?.totalPrice?.text = wrapperPrice.safeStringPoint2()
            binding?.next?.isEnabled = true
            binding?.priceView?.bindData(dataHelper.buildPriceDetailList())
            viewModel?.fetchPreorderPayMarketInfo(wrapperPrice, false)
        }
    }

    private fun showInsurancePriceChangeDialog(errorMessage: String?) {
        if (!errorMessage.isNullOrEmpty()) {
            // The dialog appears only when there is a message. Acknowledging it marks the
            // price-change case and reruns the preorder, whose result rebuilds the page.
            LuxDialogUtil.buildSingleHintDialog("异地无忧服务变动通知", errorMessage, "我知道了") {
                binding?.insureView?.setIsPriceChangeCase(true)
                //异地无忧价格变化，重新预下单
                viewModel?.preorder(dataHelper)
            }.show(supportFragmentManager)
        }
    }

    private fun showErrorCodeForBack(errorMessage: String?) {
        if (!errorMessage.isNullOrEmpty()) {
            // The error message becomes the dialog title; its only button closes the screen.
            LuxDialogUtil.buildSingleHintDialog(errorMessage, null, "返回") {
                finish()
            }.show(supportFragmentManager)
        }
    }

    override fun getScreenEnum(): MTLScreenTrackEnum {
        return MTLScreenTrackEnum.ORDER_CONFIRM
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EmitNativeEvent?) {
        // A null event or any other event name is ignored.
        when (event?.eventName) {
            "event_audience_choose" -> {
                val retAudienceList = event.getSelectAudienceList()
                binding?.audienceView?.setAudienceSelectList(retAudienceList)
                OrderEnsureBuyTrackImpl.clickConfirmAudience(dataHelper, retAudienceList)

            }

            "event_audience_update" -> {
                // Reloading often-used audiences redraws the audience section through
                // oftenAudienceLiveData.
                viewModel?.loadOftenUseAudience(dataHelper.sessionId)
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are handed to intentHelper; address, coupon and lock results are acted on in the
        // OnIntentCallback set in initViewClick.
        intentHelper.onActivityResult(requestCode, resultCode, data)
    }

    override
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes a visible pop view and consumes the key; only when it is hidden
            // does back reach the default handling.
            if(binding?.topPopView?.visibility == View.VISIBLE){
                binding?.topPopView?.visibleOrGone(false)
                return true
            }
            return super.onKeyDown(keyCode, event)

        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, the first one included, when nowPayRequestEn is still null and the
        // transaction id passed is null.
        payImpl.refreshOrderStatus(getCurrentPaymentEn(), nowPayRequestEn?.transactionId)
    }

    override fun onDestroy() {
        OrderEnsureBuyTrackImpl.hidePage(dataHelper)
        binding?.deliveryView?.onDestroy()
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    //----二次预付的相关逻辑

    private fun handlePayAction(orderEn: OrderEn) {
        val curPaymentEn = getCurrentPaymentEn()
        // With no payment method chosen the user is told to pick one; the created order is left as
        // it is and can be paid on the next submit.
        if (curPaymentEn == null) {
            LuxToast.showToast("请选择付款方式~")
            return
        }
        val requestEn = dataHelper.buildPaymentRequestEn(orderEn)
        // The order total is overwritten with the helper's total before initPayDetail reads the
        // order. PrePayImpl is initialised again on every attempt. The installment period is null
        // when no HuaBei item is selected.
        orderEn.total = dataHelper.totalPrice.toFloat()
        requestEn.initPayDetail(orderEn)
        nowPayRequestEn = requestEn
        payImpl.init(this, this)
        payImpl.doPayAction(this, requestEn, curPaymentEn,curPaymentEn.consultParamPayload,getCurHuaBeiFenQiItem()?.periodNum)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(payMessage: PayResultEvent) {
        LLogUtils.v("onMessageEvent, " + payMessage.isPaySuccess + ", type = " + payMessage.payType)
        // Both outcomes close the paying dialog before PrePayImpl handles them with the current
        // request.
        if (payMessage.isPaySuccess) {
            closeLoadingDialog()
            payImpl.handlePaySuccess(payResultHostCallback, nowPayRequestEn)
        } else {
            closeLoadingDialog()
            payImpl.handlePayCancel(payResultHostCallback, nowPayRequestEn)
        }
        // The tracked payment type is built from the event's pay type, and its name fields are
        // null when the event has none.
        val paymentTypeEn = PaymentTypeEn(payMessage.payType?.name, payMessage.payType?.displayName)
        OrderTrackHelper.trackPaymentResult(this, nowPayRequestEn, paymentTypeEn, payMessage.isPaySuccess, "")
    }

    override fun showLoadingDialog() {
        // A single dialog instance is reused for every payment attempt.
        if (payingDialog == null) {
            payingDialog = MFLoadingDialog.newInstance()
        }
        payingDialog?.show(supportFragmentManager)
    }

    override fun closeLoadingDialog() {
        // runCatching discards any exception thrown by dismiss.
        runCatching {
            payingDialog?.dismiss()
        }
    }

    override fun refreshOrderStatus(transactionId: String?, listener: MFRespListener<OrderEn?>?) {
        // Forwards straight to the view model, which owns the network calls made for PrePayImpl.
        viewModel?.refreshOrderStatus(transactionId, listener)
    }

    override fun requestPayment(payReqEn: PaymentPayReqEn?, listener: MFRespListener<CommonPaymentEn?>?) {
        viewModel?.requestPayPayment(payReqEn, listener)
    }

    override fun getPreOrderTime(): Long? {
        return viewModel?.preOrderTime
    }
    //------二次预付的逻辑至此结束

    override fun getInitPostEn(): EnsureBuyPostInfo? {
        return viewModel?.initPostEn
    }

    override fun getShowTicketDetailEn(): ShowTicketDetailEn? {
        // The provider getters read live state on demand, either from LiveData values or from the
        // section views. A LiveData value of an unexpected type becomes null through the as? cast.
        return viewModel?.showTicketDetailLiveData?.value as? ShowTicketDetailEn
    }

    override fun getEnsureOrderEn(): EnsureOrderV2En? {
        return viewModel?.ensureOrderLiveData?.value as? EnsureOrderV2En
    }

    override fun getPriceItems(): ArrayList<ServiceFeeItemEn>? {
        return viewModel?.serviceFeeListLiveData?.value as? ArrayList<ServiceFeeItemEn>
    }

    override fun getSelectInsureEn(): GuaranteeDistanceLevelEn? {
        return binding?.insureView?.getSelectInsureEn()
    }

    override fun getSelectAudienceList(): List<CommonAudienceEn>? {
        return binding?.audienceView?.getAudienceNowSelect()
    }

    override fun getSelectDelivery(): TypeEn? {
        return binding?.deliveryView?.currentDelivery
    }

    override fun getExpressAddressEn(): AddressEn? {
        return binding?.deliveryView?.addressEn
    }

    override fun getCurrentCouponEn(): CouponEn? {
        return binding?.priceView?.getCurrentCouponEn()
    }

    override fun getSelectPointEn(): OrderAvailablePointEn? {
        return binding?.priceView?.getSelectPointEn()
    }

    override fun getCurrentPaymentEn(): PaymentTypeEn? {
        return binding?.payMethodView?.getCurPaymentPay()
    }
    override fun getCurHuaBeiFenQiItem(): HuaBeiFenQiItemEn? {
        return binding?.payMethodView?.getCurHuaBeiFenQiItem()
    }
}
