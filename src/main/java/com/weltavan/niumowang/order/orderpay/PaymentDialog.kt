/*
 * Shows a bottom-anchored payment sheet for one order and takes the user through choosing a method
 * and paying. The caller hands in a pay request through showPayment; onViewCreated then binds the
 * views, starts the view model requests (reserve time, payment refresh, methods, order detail) and
 * hooks up PayImpl. LiveData observers fill in the method list, price, check-stand texts and
 * refund-rule text, and drive a countdown whose end cancels the payment. Tapping pay gives the
 * adapter's selected method, a consult payload and an installment count to PayImpl, and the
 * outcome comes back as a PayResultEvent on EventBus. The close button, back key and cancel all
 * lead to a cancel dialog, which becomes a recovery offer when the view model holds a marketing
 * recovery entry for the selected method.
 */
package com.weltavan.niumowang.order.orderpay

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding4.view.clicks
import com.weltavan.module.api.apiconst.PaymentTypeEnum
import com.weltavan.module.api.entity.CommonPaymentEn
import com.weltavan.module.api.entity.PaymentTypeEn
import com.weltavan.module.api.entity.PaymentTypeRecoveryEn
import com.weltavan.module.api.entityreq.PaymentPayReqEn
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.manager.property.PropertyManager
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.route.info.PayRequestEn
import com.weltavan.module.third.eventbus.app.PayResultEvent
import com.weltavan.module.third.track.MFTrackUtils
import com.weltavan.module.utils.LLogServiceUtil
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.MFStringUtils
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.module.utils.lux.LuxScreenUtil
import com.weltavan.module.view.dialog.LuxAlertDialog
import com.weltavan.module.view.listener.OnRecycleItemClickListener
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.base.dialog.NMWLoadingDialog
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.common.helper.track.OrderPaymentTrackImpl
import com.weltavan.niumowang.order.databinding.OrderDialogPaymentBinding
import com.weltavan.niumowang.order.orderpay.adapter.PaymentAdapter
import com.weltavan.niumowang.order.orderpay.adapter.PaymentTipsStandAdapter
import com.weltavan.niumowang.order.orderpay.dialog.PaymentRecoveryDialog
import com.weltavan.niumowang.order.orderpay.helper.PaymentCountdownHelper
import com.weltavan.niumowang.order.orderpay.payimpl.IPayHostCallback
import com.weltavan.niumowang.order.orderpay.payimpl.PayImpl
import com.weltavan.niumowang.order.orderpay.payresult.IPayResultHostCallback
import com.weltavan.niumowang.order.orderpay.vm.PaymentViewModel

import java.util.concurrent.TimeUnit

import mf.common.res.R as CommonR

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Implements the key listener for the hardware back key, and both host callbacks so PayImpl can
 * ask this dialog to show or close loading and to run order-status and payment requests through
 * its view model.
 */
class PaymentDialog : MFV2DialogFragment(), DialogInterface.OnKeyListener, IPayHostCallback,
    IPayResultHostCallback {

    /**
     * Stays null until onViewCreated binds it, and every use goes through ?. so view updates made
     * before binding, or after an early dismiss, do nothing.
     */
    private var binding: OrderDialogPaymentBinding? = null

    private val payMethodAdapter: PaymentAdapter = PaymentAdapter()
    private val paymentTipsStandAdapter: PaymentTipsStandAdapter = PaymentTipsStandAdapter()
    private var loadingDialog: NMWLoadingDialog? = null

    private var viewModel: PaymentViewModel? = null

    private val countdownHelper = PaymentCountdownHelper()

    /**
     * Holds the referring page captured when the dialog is created, so onPause can report that
     * page as viewed again.
     */
    private var mLastFromPage: String? = null

    /**
     * Set only by showPayment before the dialog is shown; if it is still null when the view is
     * created, the dialog dismisses itself.
     */
    private var paymentRequest: PayRequestEn? = null

    private val payImpl = PayImpl()

    override fun onStart() {
        super.onStart()
        // The key listener is attached in onStart because the dialog object exists by then.
        dialog?.setOnKeyListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, CommonR.style.CommonDialog_CommonTheme)
        // Registration here pairs with unregister in onDestroy; without it onMessageEvent would
        // never receive pay results.
        EventBus.getDefault().register(this)

        // Read before this screen's own view is tracked on the next line.
        mLastFromPage = MFTrackUtils.lastReferPage
        MFTrackUtils.trackViewScreen(MTLScreenTrackEnum.ORDER_PAY.screenUrl, JSONObject())
    }

    override fun getLayoutResId(): Int = R.layout.order_dialog_payment

    /**
     * Leaves a 240dp gap above the sheet; for example, on a 2400px-high screen where 240.dp2px is
     * 720px, the dialog is 1680px tall.
     */
    override fun getHeight(): Int = LuxScreenUtil.getScreenHeight() - 240.dp2px

    override fun getWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun gravity(): Int = Gravity.BOTTOM

    override fun canceledOnTouchOutside(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a request there is nothing to load or pay, so the dialog closes before binding
        // anything.
        if (paymentRequest == null) {
            safeDismiss()
            return
        }
        binding = OrderDialogPaymentBinding.bind(view)
        // The view model is scoped to this dialog fragment, so it lives as long as the dialog
        // does.
        viewModel = ViewModelProvider(this)[PaymentViewModel::class.java]
        initRequest()
        initView()
        initViewClick()
        // Observers attach after the requests start, and LiveData hands a new observer its latest
        // value, so an answer that arrives first is not lost.
        initObservers()
    }

    private fun initRequest() {
        viewModel?.fetchReverseTime(paymentRequest)
        viewModel?.refreshPayment(paymentRequest?.transactionId)
        viewModel?.fetchPaymentMethod(paymentRequest?.transactionId)
        viewModel?.getDetailByTransactionId(paymentRequest?.transactionId)
        // PayImpl gets this dialog as its host and the activity, which payment calls and the
        // result callbacks run through.
        payImpl.init(this, activity)
    }

    private fun initView() {
        binding?.payMethodRv?.apply {
            layoutManager = LinearLayoutManager(this@PaymentDialog.context)
            adapter = payMethodAdapter
        }
        binding?.payCheckStandRv?.apply {
            layoutManager = LinearLayoutManager(this@PaymentDialog.context)
            adapter = paymentTipsStandAdapter
        }
    }

    @SuppressLint("CheckResult")
    private fun initViewClick() {
        binding?.payClose?.setOnClickListener {
            // Tracks the back click with the current order detail, then follows the same cancel
            // path as the back key.
            OrderPaymentTrackImpl.clickPayBack(paymentRequest, viewModel?.payDetailLiveData?.value)
            unPaidBackOperate()
        }

        countdownHelper.setCountdownListener(object : PaymentCountdownHelper.OnCountDownListener {
            override fun onFinish() {
                // Running out of reserve time is treated like the user abandoning the payment.
                payImpl.handlePayCancel(this@PaymentDialog, paymentRequest)
            }

            override fun onRefreshText(countText: SpannableStringBuilder?) {
                binding?.payTimeHint?.text = countText
            }

        })

        payMethodAdapter.setOnItemClickListener(object : OnRecycleItemClickListener<PaymentTypeEn> {
            override fun onItemClick(
                viewHolder: RecyclerView.ViewHolder?,
                paymentTypeEn: PaymentTypeEn?,
                position: Int
            ) {
                // Selecting a method relabels the pay button and fetches that method's recovery
                // data.
                updatePayToNextText(paymentTypeEn)
            }
        })

        binding?.paymentTypeMoreLayout?.let {
            (it.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
                    binding?.apply {
                        paymentTypeMoreLayout?.visibleOrGone(false)
                    }
                    // Shows the list exactly as the view model delivered it, hidden methods
                    // included, in place of the filtered list.
                    val payMethods = viewModel?.paymentTypeListLiveData?.value
                    payMethodAdapter.setList(payMethods)
                }).addToComposite()
        }

        binding?.payToNext?.setOnClickListener {
            handlePayToNextClick(false)
        }
    }

    /**
     * isFromRecovery is true only when the recovery dialog's continue button calls this; it
     * decides where the consult payload comes from.
     */
    private fun handlePayToNextClick(isFromRecovery: Boolean) {
        val curPaymentTypeEn = payMethodAdapter.curPaymentPay
        val curHuaBeiFenQiItemEn = payMethodAdapter.getCurHuaBeiFenQiItem()
        // Paying needs a selected method; with none, the error is logged, a toast is shown and
        // nothing is sent.
        if (curPaymentTypeEn == null) {
            LLogServiceUtil.trackError("支付，未选择支付方式")
            LuxToast.showToast("请选择支付方式")
            return
        }

        OrderPaymentTrackImpl.clickPayPayAction(
            paymentRequest,
            curPaymentTypeEn,
            viewModel?.payDetailLiveData?.value
        )

        OrderPaymentTrackImpl.trackClickPay(
            paymentRequest,
            curPaymentTypeEn,
            countdownHelper.getLeftTimeMillis()
        )
        // From the recovery dialog, the payload comes from the recovery entry for the same payment
        // type; otherwise it is the method's own payload.
        var consultParamPayload: String?
        if (isFromRecovery) {
            consultParamPayload =
                viewModel?.getRecoveryByMethod(curPaymentTypeEn.paymentType)?.consultParamPayload
        } else {
            consultParamPayload = curPaymentTypeEn.consultParamPayload
        }

        LLogUtils.v("handlePayToNextClick: isFromRecovery = $isFromRecovery, consultParamPayload = $consultParamPayload")
        // The installment count comes from the selected Huabei installment item, and is null when
        // there is none.
        payImpl.doPayAction(
            context, paymentRequest, curPaymentTypeEn, consultParamPayload,
            curHuaBeiFenQiItemEn?.periodNum
        )
    }

    private fun initObservers() {
        /**
         * 订单保留时间
         */
        viewModel?.reserveTimeLiveData?.observe(
            viewLifecycleOwner,
            { orderReserveTimeEntity ->
                val stop: Long = orderReserveTimeEntity?.time ?: 0
                // A positive reserve time starts the countdown from that value; zero or a missing
                // entity shows a fixed hint and stops any running countdown.
                if (stop > 0) {
                    countdownHelper.setInitTime(stop)
                    countdownHelper.stopAndStartCountdown()
                } else {
                    binding?.payTimeHint?.text = "请尽快完成支付"
                    countdownHelper.stopCountDown()
                }
            })

        /**
         * 订单详情
         */
        viewModel?.payDetailLiveData?.observe(viewLifecycleOwner, {
            // Puts the fetched detail into the request before the price and button label are
            // redrawn from the request.
            paymentRequest?.initPayDetail(it)
            initByOrderEn(it)
            // The price comes with the detail, which may answer after the pay methods.
            showPayPrice()
            updatePayToNextText(payMethodAdapter.curPaymentPay)
        })

        /**
         * 支付方式
         */
        viewModel?.paymentTypeListLiveData?.observe(viewLifecycleOwner, { paymentTypeEns ->
            val paymentTypeEnList: Iterable<PaymentTypeEn> =
                if (paymentTypeEns.isNullOrEmpty()) PaymentViewModel.defaultPaymentList else paymentTypeEns
            // Hidden items are looked for only in the server list, so when the default list is
            // used the "more" entry stays hidden.
            val hasHiddenItem = paymentTypeEns?.find { it.hidden } != null
            // Selection rule: the first checked visible method, else the first visible one, else
            // null. Example: [A hidden, B, C checked] gives visible [B, C], selects C and shows
            // "more".
            val visibleTypeEns = paymentTypeEnList.filterNot { it.hidden }.toMutableList()
            val curPaymentTypeEn = visibleTypeEns.firstOrNull { it.isChecked }
                ?: visibleTypeEns.getOrNull(0)
            initViewByTypeList(visibleTypeEns, curPaymentTypeEn, hasHiddenItem)
        })
    }

    private fun initByOrderEn(orderEn: OrderEn?) {
        binding?.apply {
            // The order name shown is the first item's showName.
            orderShowName?.text = orderEn?.items?.getOrNull(0)?.showName
        }

        //检查台文案
        val dpOrderCheckStandTexts = orderEn?.orderPayTextVO?.dpOrderCheckStandTexts
        if (dpOrderCheckStandTexts.isNullOrEmpty()) {
            binding?.payCheckStandRv?.visibleOrGone(false)
        } else {
            binding?.payCheckStandRv?.visibleOrGone(true)
            paymentTipsStandAdapter.setList(orderEn?.orderPayTextVO?.dpOrderCheckStandTexts)
        }

        //支付条款文案
        val orderPayText = orderEn?.orderPayTextVO?.orderPayText
        if (orderPayText.isNullOrEmpty()) {
            binding?.payRefundRuleText?.visibleOrGone(false)
        } else {
            val refundRuleSpan = SpanUtils()
            refundRuleSpan.appendImage(CommonR.drawable.common_icon_gantan_top)
                .setImageHeight(14.dp2px)
                .appendSpace(6.dp2px)
            val lightTexts = orderEn?.orderPayTextVO?.lightTexts
            // Each piece that lightTexts contains is colored color_FF1D41, and every other piece
            // color_95949D, after a warning icon and a 6dp space.
            MFStringUtils.split(orderPayText, lightTexts).forEach {
                if (lightTexts?.contains(it) == true) {
                    refundRuleSpan.append(it)
                        .setForegroundColor(res2Color(CommonR.color.color_FF1D41))

                } else {
                    refundRuleSpan.append(it)
                        .setForegroundColor(res2Color(CommonR.color.color_95949D))

                }
            }
            binding?.payRefundRuleText?.visibleOrGone(true)
            binding?.payRefundRuleText?.text = refundRuleSpan.create()
        }


        // Page display is tracked each time order detail arrives.
        OrderPaymentTrackImpl.displayPage(paymentRequest, orderEn)
    }

    private fun initViewByTypeList(
        paymentTypeEns: MutableList<PaymentTypeEn>?,
        curPaymentPay: PaymentTypeEn?,
        hasHiddenItem: Boolean
    ) {
        // The selection is set before the list, so the adapter draws the new rows with the right
        // item checked.
        payMethodAdapter.curPaymentPay = curPaymentPay
        payMethodAdapter.setList(paymentTypeEns)
        binding?.paymentTypeMoreLayout?.visibleOrGone(hasHiddenItem)
        showPayPrice()

        // curPaymentPay came from this same list, so this finds that item, or null when nothing
        // was selected.
        updatePayToNextText(paymentTypeEns?.firstOrNull { it == curPaymentPay })
    }

    private fun showPayPrice() {
        val priceSb = SpanUtils()
        // The currency sign is drawn at size 24 and the price at size 32.
        priceSb.append("￥").setFontSize(24, true)
            .append(paymentRequest?.formatPrice.toString()).setFontSize(32, true)
        binding?.orderMoneyText?.text = priceSb.create()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onCancel(dialog: DialogInterface) {
        unPaidBackOperate()
    }

    /**
     * Example: WEIXIN_APP with formatPrice "99.00" gives "微信支付￥99.00"; ALIPAY_ZHIMA_CREDIT_APP
     * ignores the price; any other type, or no method, gives "立即支付".
     */
    private fun updatePayToNextText(paymentTypeEn: PaymentTypeEn?) {
        val payPriceText = "￥${paymentRequest?.formatPrice}"
        val payLabel = when (paymentTypeEn?.paymentType) {
            PaymentTypeEnum.ALIPAY_APP.nameKey -> {
                "支付宝支付$payPriceText"
            }
            PaymentTypeEnum.WEIXIN_APP.nameKey -> {
                "微信支付$payPriceText"
            }
            PaymentTypeEnum.ALIPAY_ZHIMA_CREDIT_APP.nameKey -> {
                "0元 预付"
            }
            PaymentTypeEnum.ALIPAY_PCREDIT.nameKey -> {
                "${paymentTypeEn?.displayName}支付$payPriceText"
            }
            else -> {
                "立即支付"
            }
        }
        binding?.payToNext?.text = payLabel

        //更新立减信息
        val payType = paymentTypeEn?.paymentType
        // With no payment type there is nothing to look up, so no recovery request is made.
        if (payType.isNullOrEmpty()) {
            return
        }

        // Each relabel asks for the recovery data that showCancelDialog and handlePayToNextClick
        // read later through getRecoveryByMethod.
        viewModel?.fetchPaymentMethodRecovery(
            paymentRequest?.transactionId,
            payType
        )
    }

    private fun unPaidBackOperate() {
        // needShowCancelDialog returns true, so this path goes to showCancelDialog rather than
        // dismissing.
        if (!needShowCancelDialog(paymentRequest)) {
            safeDismiss()
            return
        }

        showCancelDialog()
    }

    /**
     * 从支付宝或微信支付返回时会走onResume
     */
    override fun onResume() {
        super.onResume()
        // Coming back from a payment app restarts the countdown, clears any loading dialog and
        // asks PayImpl to check the order status for the selected method.
        countdownHelper.stopAndStartCountdown()
        closeLoadingDialog()


        payImpl.refreshOrderStatus(payMethodAdapter.curPaymentPay, paymentRequest?.transactionId)
    }

    /**
     * 进入支付宝或微信支付时会走onPause
     */
    override fun onPause() {
        super.onPause()
        // Stops the countdown while the payment app is in front and reports the referring page as
        // viewed.
        countdownHelper.stopCountDown()
        closeLoadingDialog()

        if (!TextUtils.isEmpty(mLastFromPage)) {
            MFTrackUtils.trackViewScreen(mLastFromPage, JSONObject())
        }
    }

    fun showPayment(fragmentManager: FragmentManager?, requestEn: PayRequestEn?) {
        paymentRequest = requestEn
        // The request must be set before show, because onViewCreated dismisses the dialog when it
        // is missing.
        super.show(fragmentManager)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(payMessage: PayResultEvent) {
        LLogUtils.v("onMessageEvent, ${payMessage.isPaySuccess}, type = ${payMessage.payType}")
        // Both outcomes close the loading dialog; only success stops the countdown and hands off
        // to PayImpl.
        if (payMessage.isPaySuccess) {
            closeLoadingDialog()
            toPaySuccessUI(payMessage)
        } else { //支付失败暂无操作
            closeLoadingDialog()
        }
        payMessage.apply {
            // Tracks the result with a PaymentTypeEn built from the event's type name and display
            // name, and an empty fourth argument.
            OrderPaymentTrackImpl.trackPaymentResult(
                paymentRequest, PaymentTypeEn(payType?.name, payType?.displayName),
                payMessage.isPaySuccess, ""
            )
        }
    }

    private fun toPaySuccessUI(payMessage: PayResultEvent) {
        countdownHelper.stopCountDown()
        payImpl.handlePaySuccess(this, paymentRequest)
    }

    override fun onKey(dialogInterface: DialogInterface, i: Int, keyEvent: KeyEvent): Boolean {
        //物理返回键
        if (needShowCancelDialog(paymentRequest) && i == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_DOWN) {
            showCancelDialog()
            return true
        }
        return false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    private fun safeDismiss() {
        /**
         * 避免出现 Can not perform this action after onSaveInstanceState 异常
         */
        dismissAllowingStateLoss()
    }

    override fun showLoadingDialog() {
        // One loading dialog is created lazily and reused, shown through the child fragment
        // manager.
        if (loadingDialog == null) {
            loadingDialog = NMWLoadingDialog()
        }
        loadingDialog?.apply {
            show(this@PaymentDialog.childFragmentManager)
        }
    }

    override fun closeLoadingDialog() {
        loadingDialog?.apply {
            dismissDialog()
        }
    }

    /**
     * The parameter is not read; the result is always true.
     */
    private fun needShowCancelDialog(paymentRequest: PayRequestEn?): Boolean {
        // 支付成功前都要弹出放弃支付
        return true
    }

    override fun refreshOrderStatus(
        transactionId: String?,
        listener: MFRespListener<OrderEn?>?
    ) {
        // PayImpl checks order status through this dialog's view model.
        viewModel?.refreshOrderStatus(transactionId, listener)
    }

    override fun requestPayment(
        payReqEn: PaymentPayReqEn?,
        listener: MFRespListener<CommonPaymentEn?>?
    ) {
        // Payment requests from PayImpl also go through this dialog's view model.
        viewModel?.requestPayPayment(payReqEn, listener)
    }

    /**
     * 显示取消支付弹框
     */
    private fun showCancelDialog() {
        val fragmentManager = childFragmentManager

        val alisPay = payMethodAdapter.curPaymentPay
        val payMethodRecoveryEn =
            viewModel?.getRecoveryByMethod(alisPay?.paymentType)
        // The recovery offer appears only when a method is selected, its recovery entry exists and
        // needMarketing is true; in every other case the plain alert is shown.
        if (alisPay == null || payMethodRecoveryEn == null || !payMethodRecoveryEn.needMarketing()) {
            showCancelV1Dialog(fragmentManager)
        } else {
            showCancelRecoveryDialog(fragmentManager, alisPay, payMethodRecoveryEn)
        }
    }

    private fun showCancelRecoveryDialog(
        fragmentManager: FragmentManager,
        curPaymentPay: PaymentTypeEn,
        recoveryEn: PaymentTypeRecoveryEn
    ) {
        val payPriceText = "￥${paymentRequest?.formatPrice}"
        val recoveryDialog = PaymentRecoveryDialog
            .newInstance(curPaymentPay, recoveryEn, payPriceText)
        recoveryDialog.setOnPayRecoveryCallback(object :
            PaymentRecoveryDialog.OnPayRecoveryCallback {
            override fun onCancelClick() {
                // Abandoning in the recovery dialog cancels the payment through PayImpl, then
                // tracks it.
                payImpl.handlePayCancel(this@PaymentDialog, paymentRequest)

                OrderPaymentTrackImpl.clickPayRecoveryAbandon(
                    paymentRequest,
                    viewModel?.payDetailLiveData?.value
                )
            }

            override fun onConfirmClick() {
                // Continuing pays again with the selected method, this time using the recovery
                // entry's payload.
                handlePayToNextClick(true)

                OrderPaymentTrackImpl.clickPayRecoveryContinue(
                    paymentRequest,
                    viewModel?.payDetailLiveData?.value
                )
            }
        })
        recoveryDialog.show(fragmentManager)
    }

    private fun showCancelV1Dialog(fragmentManager: FragmentManager) {
        val cancelDialog =
            LuxAlertDialog.Builder().apply {
                // Title and message come from PropertyManager, and the title falls back to a fixed
                // text when missing.
                title = PropertyManager.getInstance().payCancelAlertTitle ?: "放弃本次支付？"
                message = PropertyManager.getInstance().payCancelAlertMessage
                cancelText = "放弃支付"
                cancelAutoDismiss = true
                // Giving up tracks the click and cancels the payment through PayImpl.
                cancelListener = {
                    OrderPaymentTrackImpl.trackClickPayAlertCancel(paymentRequest)
                    payImpl.handlePayCancel(this@PaymentDialog, paymentRequest)
                }
                confirmText = "继续支付"
                confirmAutoDismiss = true
                // Continuing only tracks the click; the alert closes itself and the payment sheet
                // stays open.
                confirmListener = {
                    OrderPaymentTrackImpl.trackClickPayAlertPay(paymentRequest)
                }
            }.build()
        cancelDialog.show(fragmentManager)
    }
}
