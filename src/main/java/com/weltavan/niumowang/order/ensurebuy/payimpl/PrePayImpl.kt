/*
 * Starts an order payment and reports the outcome as PayResultEvent posts on the default EventBus.
 * init stores the host and sets up LibPay's Alipay and WeChat channels. It must run before
 * doPayAction, since every dialog and server call goes through that host. doPayAction launches a
 * WeChat mini program, opens an Alipay jump URL or hands server-built options to LibPay.
 * refreshOrderStatus re-queries an order to publish a result, and the handle methods delegate to
 * an AbsPayUICase chosen by the request's origin.
 */
package com.weltavan.niumowang.order.ensurebuy.payimpl

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.weltavan.android.libpay.LibPay
import com.jaltebex.android.libpay.alipay.IAlipayPayResultListener
import com.weltavan.module.Lux
import com.weltavan.module.api.apiconst.OrderStatusEnum
import com.weltavan.module.api.apiconst.PaymentTypeEnum
import com.weltavan.module.api.entity.CommonPaymentEn
import com.weltavan.module.api.entity.PaymentTypeEn
import com.weltavan.module.api.entityreq.PaymentPayReqEn
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.route.info.PayRequestEn
import com.weltavan.module.third.eventbus.app.PayResultEvent
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.compat.PackageCompatUtil
import com.weltavan.module.utils.compat.SystemIntentCompatUtil
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.NMWAppHelper
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.app.app.AppEnvironment
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.order.orderpay.payresult.AbsPayUICase
import com.weltavan.niumowang.order.orderpay.payresult.IPayResultHostCallback
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

class PrePayImpl {
    /**
     * Single LibPay instance: init configures its Alipay, WeChat and result listener, and
     * doPayAction reuses it for invokePayment.
     */
    private val libPay = LibPay()
    /**
     * Null until init runs, and every call on it uses ?., so before init the dialogs and server
     * requests are silently skipped.
     */
    private var payHost: IPrePayHostCallback? = null
    private var nowPayingTranId: String? = null

    fun init(host: IPrePayHostCallback, activity: FragmentActivity?) {
        this.payHost = host
        this.nowPayingTranId = null
        libPay.initAlipay(activity)
        libPay.initWeixin(activity, NMWAppManager.get().weiXinAppId, NMWAppManager.get().weixinAppSecret)
        // Alipay SDK results arrive through this listener, which turns them into PayResultEvent
        // posts rather than calling back into this object.
        libPay.setAlipayResultListener(AlipayResultListener())
    }

    /**
     * 下单支付
     */
    fun doPayAction(
        context: Context?,
        paymentRequestEn: PayRequestEn?,
        paymentType: PaymentTypeEn?,
        consultParamPayload: String?,
        fenQiNum: String?
    ) {
        // A null payment type is looked up under an empty name, and the resulting payType is what
        // every failure event below carries.
        val payType = PaymentTypeEnum.findByName(paymentType?.name ?: "")
        nowPayingTranId = paymentRequestEn?.transactionId
        LLogUtils.v("doPayAction paymentType = ${paymentType?.name}, ${paymentType?.jumpToMiniPro}")
        payHost?.showLoadingDialog()
        // The installation check runs first, so a WeChat payment that would go to the mini program
        // also fails here when WeChat is missing.
        if (paymentType?.name == PaymentTypeEnum.WEIXIN_APP.nameKey && !PackageCompatUtil.isWXInstall) {
            payHost?.closeLoadingDialog()
            LuxToast.showToast("未检测到安装微信，请安装后再使用")
            EventBus.getDefault().post(PayResultEvent(payType, false))
            return
        }
        // The mini-program route skips the server payment request entirely and posts no event
        // here.
        if (paymentType?.name == PaymentTypeEnum.WEIXIN_APP.nameKey && paymentType?.jumpToMiniPro == true) {
            doWechatMiniPay(paymentRequestEn?.transactionId)
            return
        }
        // The server request uses the plural transactionIds, while the mini-program route passes
        // the single transactionId.
        val requestEn = PaymentPayReqEn.newInstance(
            paymentRequestEn?.transactionIds,
            paymentType, consultParamPayload, fenQiNum
        )
        payHost?.requestPayment(requestEn, object : MFRespListener<CommonPaymentEn?>() {
            override fun onSuccess(resultPay: CommonPaymentEn?) {
                LLogUtils.v("doPayAction start: ${resultPay?.paymentProduct}")
                // A non-empty Alipay jump URL wins over SDK options: the payment opens through
                // that URL and buildPayOption is not consulted.
                val aliPayJumpUrlWithCheck = resultPay?.getAliPayJumpUrlWithCheck()
                if (!aliPayJumpUrlWithCheck.isNullOrEmpty()) {
                    doAlipay(context, aliPayJumpUrlWithCheck)
                    return
                }
                val options = resultPay?.buildPayOption()
                // A null option set means LibPay has nothing to run for the returned payment, so
                // it is reported as a failed payment.
                if (options != null) {
                    libPay.invokePayment(options)
                } else {
                    LLogUtils.e("doPayAction failed, 当前方式不支持")
                    payHost?.closeLoadingDialog()
                    EventBus.getDefault().post(PayResultEvent(payType, false))
                }
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                // Server failures close the dialog, show the server's reason and report failure
                // with the same payType.
                super.onFailure(statusCode, reason, error)
                payHost?.closeLoadingDialog()
                LuxToast.showToast(reason)
                EventBus.getDefault().post(PayResultEvent(payType, false))
            }
        })
    }

    private fun doWechatMiniPay(transactionId: String?) {
        LLogUtils.v("doWechatMiniPay transactionId = $transactionId")
        val wxId = NMWAppManager.get().weixinAppId
        val api = WXAPIFactory.createWXAPI(Lux.appContext, wxId)
        val req = WXLaunchMiniProgram.Req()
        req.userName = NMWAppManager.get().weixinAssistMiniProgramId
        val envName = if (AppEnvironment.isOnline()) "prod" else AppEnvironment.getQaEnvName()
        val path = NMWAppHelper.getAppEnvironment().weixinOrderProgramPath
        // The path is a format string filled with transactionId first and the environment name
        // second; for example, order?id=%s&env=%s with transaction T1 in the online build gives
        // order?id=T1&env=prod.
        val format = java.lang.String.format(path, transactionId, envName)
        req.path = format
        req.miniprogramType = 0
        api.sendReq(req)
    }

    private fun doAlipay(context: Context?, jumpUrl: String?) {
        LLogUtils.v("doAlipay jumpUrl = $jumpUrl")
        SystemIntentCompatUtil.jumpByUrl(context, jumpUrl, "唤起支付宝失败")
    }

    /**
     * Asks the server for the order behind transactionId and publishes whether it is paid, tagging
     * the event with curPaymentPay's type looked up by name.
     */
    fun refreshOrderStatus(curPaymentPay: PaymentTypeEn?, transactionId: String?) {
        // A null or empty id returns at once, with no dialog and no event.
        if (transactionId.isNullOrEmpty()) {
            return
        }
        payHost?.showLoadingDialog()
        payHost?.refreshOrderStatus(transactionId, object : MFRespListener<OrderEn?>() {
            override fun onSuccess(orderEn: OrderEn?) {
                payHost?.closeLoadingDialog()
                // Success is judged only from the order status name, so a null order or status
                // still goes through isPaySuccess.
                val isPaySuccess = OrderStatusEnum.isPaySuccess(orderEn?.orderStatus?.name)
                EventBus.getDefault()
                    .post(PayResultEvent(PaymentTypeEnum.findByName(curPaymentPay?.name?: ""), isPaySuccess))
            }

            // A failed query closes the dialog and shows the reason but posts no PayResultEvent.
            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                payHost?.closeLoadingDialog()
                LuxToast.showToast(reason)
            }
        })
    }

    /**
     * A nested, not inner, class, so it holds no reference to PrePayImpl and always reports the
     * ALIPAY_APP type.
     */
    class AlipayResultListener : IAlipayPayResultListener {
        override fun onResult(paySource: String?, payResult: Int) {
            // Only 200 posts success, while 300 and 400 show a toast and post nothing; any other
            // code posts failure.
            when (payResult) {
                200 -> EventBus.getDefault().post(PayResultEvent(PaymentTypeEnum.ALIPAY_APP, true))
                300 -> LuxToast.showToast("支付确认中")
                400 -> LuxToast.showToast("支付失败")
                else -> {
                    EventBus.getDefault().post(PayResultEvent(PaymentTypeEnum.ALIPAY_APP, false))
                }
            }
        }

        override fun checkMessage(msg: String?) {
            LuxToast.showToast("检查结果为：$msg")
            EventBus.getDefault().post(PayResultEvent(PaymentTypeEnum.ALIPAY_APP, false))
        }
    }

    fun handlePaySuccess(hostCallback: IPayResultHostCallback?, payRequest: PayRequestEn?) {
        // The UI case is chosen from the request's intentFrom, which may be null, and that case
        // does the actual success handling through handlePaySuccessV2.
        val aPuiC = AbsPayUICase.findCaseByFrom(payRequest?.intentFrom)
        LLogUtils.v("${aPuiC.javaClass.simpleName} handlePaySuccess")
        aPuiC.handlePaySuccessV2(hostCallback, payRequest)
    }

    fun handlePayCancel(hostCallback: IPayResultHostCallback?, payRequest: PayRequestEn?) {
        // Same lookup as handlePaySuccess, but it delegates to the case's handlePayCancel.
        val aPuiC = AbsPayUICase.findCaseByFrom(payRequest?.intentFrom)
        LLogUtils.v("${aPuiC.javaClass.simpleName} handlePayCancel")
        aPuiC.handlePayCancel(hostCallback, payRequest)
    }
}
