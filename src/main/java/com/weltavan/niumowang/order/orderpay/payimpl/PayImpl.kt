/*
 * Runs payment for an order. init stores the host and prepares the Alipay and WeChat SDKs.
 * doPayAction then asks the host's server call for payment data, and from it opens Alipay by URL,
 * hands options to LibPay, or launches a WeChat mini program. Results come back as a
 * PayResultEvent on the default EventBus, either from the Alipay listener or after
 * refreshOrderStatus re-reads the order. The host shows and closes the loading dialog around each
 * request, and the success and cancel handlers pass the outcome to a UI case chosen from
 * intentFrom.
 */
package com.weltavan.niumowang.order.orderpay.payimpl

import android.app.Activity
import android.content.Context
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
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

class PayImpl {
    /**
     * Stays null until init runs, and every host call uses ?., so before init no request is sent
     * and no dialog is shown.
     */
    private var payHost: IPayHostCallback? = null
    private val libPay = LibPay()

    fun init(host: IPayHostCallback, activity: Activity?) {
        payHost = host
        libPay.initAlipay(activity)
        libPay.initWeixin(activity, NMWAppManager.get().weiXinAppId, NMWAppManager.get().weixinAppSecret)
        // Alipay outcomes reach AlipayResultListener, which reports through EventBus rather than
        // through payHost.
        libPay.setAlipayResultListener(AlipayResultListener())
    }

    fun doPayAction(
        context: Context?,
        paymentRequestEn: PayRequestEn?,
        paymentType: PaymentTypeEn?,
        consultParamPayload: String?,
        fenQiNum: String?
    ) {
        LLogUtils.v("doPayAction paymentType = " + paymentType?.name + ", " + paymentType?.jumpToMiniPro)
        payHost?.showLoadingDialog()
        // The install check runs before the mini-program check, so without WeChat even a
        // mini-program payment stops here, with a toast and the dialog closed.
        if (PaymentTypeEnum.WEIXIN_APP.nameKey == paymentType?.name && !PackageCompatUtil.isWXInstall) {
            payHost?.closeLoadingDialog()
            LuxToast.showToast("未检测到安装微信，请安装后再使用")
            return
        } else if (PaymentTypeEnum.WEIXIN_APP.nameKey == paymentType?.name && paymentType?.jumpToMiniPro == true) {
            // The mini-program path skips the server request and uses the single transactionId,
            // while the request below uses transactionIds.
            doWechatMiniPay(paymentRequestEn?.transactionId)
            return
        }
        val paymentPayReqEn =
            PaymentPayReqEn.newInstance(paymentRequestEn?.transactionIds, paymentType, consultParamPayload, fenQiNum)
        payHost?.requestPayment(paymentPayReqEn, object : MFRespListener<CommonPaymentEn?>() {
            override fun onSuccess(resultPay: CommonPaymentEn?) {
                LLogUtils.v("doPayAction start: " + resultPay?.paymentProduct)
                val aliPayJumpUrlWithCheck = resultPay?.getAliPayJumpUrlWithCheck()
                // A non-empty Alipay jump URL wins over any pay options, and buildPayOption is
                // tried only when the URL is null or empty.
                if (!aliPayJumpUrlWithCheck.isNullOrEmpty()) {
                    doAlipay(context, aliPayJumpUrlWithCheck)
                    return
                }
                val paymentOptions = resultPay?.buildPayOption()
                if (paymentOptions != null) {
                    libPay.invokePayment(paymentOptions)
                } else {
                    // When no options can be built, only the dialog is closed and nothing is
                    // posted on the EventBus.
                    LLogUtils.e("doPayAction failed, 当前方式不支持")
                    payHost?.closeLoadingDialog()
                    //关闭loading
                }
            }

            // A failed request closes the dialog and shows the server's reason, and no pay result
            // event is posted.
            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                payHost?.closeLoadingDialog()
                LuxToast.showToast(reason)
                //关闭loading
            }
        })
    }

    //微信小程序支付
    private fun doWechatMiniPay(transactionId: String?) {
        LLogUtils.v("doWechatMiniPay transactionId = $transactionId")
        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(
            Lux.appContext,
            NMWAppManager.get().weixinAppId
        ) //此处的appId是你的微信平台的appId

        val req = WXLaunchMiniProgram.Req()
        req.userName = NMWAppManager.get().weixinAssistMiniProgramId //此处的ID是你的小程序的ID
        // Online builds use "prod" and others use the QA environment name; the path template gets
        // the transaction id as its first argument and this value as its second.
        val environment = if (AppEnvironment.isOnline()) "prod" else AppEnvironment.getQaEnvName()
        req.path = String.format(
            NMWAppHelper.getAppEnvironment().weixinOrderProgramPath, transactionId,
            environment
        )
        req.miniprogramType = 0
        iwxapi.sendReq(req)
    }

    private fun doAlipay(context: Context?, payResult: String?) {
        LLogUtils.v("doAlipay jumpUrl = $payResult")
        SystemIntentCompatUtil.jumpByUrl(context, payResult, "唤起支付宝失败")
    }

    /**
     * Re-reads the order through the host after a payment returns, and turns the order's status
     * into a result.
     */
    fun refreshOrderStatus(curPaymentPay: PaymentTypeEn?, transactionId: String?) {
        payHost?.showLoadingDialog()
        payHost?.refreshOrderStatus(transactionId, object : MFRespListener<OrderEn?>() {
            override fun onSuccess(orderEn: OrderEn?) {
                payHost?.closeLoadingDialog()
                val orderStatus = orderEn?.orderStatus?.code
                // A cancelled order shows a failure toast. Unpaid and compensating orders show
                // nothing and post nothing. Any other status posts a success event for the payment
                // type looked up by name, using an empty name when curPaymentPay or its name is
                // null.
                if (orderStatus == OrderStatusEnum.ORDER_STATUS_CANCEL.code) {
                    //自己服务器订单未支付成功，支付也失败
                    LLogUtils.v("refreshOrderStatus pay failed, 支付失败")
                    LuxToast.showToast("支付失败")
                } else if (orderStatus != OrderStatusEnum.ORDER_STATUS_UNPAID.code
                    && orderStatus != OrderStatusEnum.ORDER_STATUS_COMPENSATING.code
                ) {
                    EventBus.getDefault()
                        .post(PayResultEvent(PaymentTypeEnum.findByName(curPaymentPay?.name ?: ""), true))
                }
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                payHost?.closeLoadingDialog()
                LuxToast.showToast(reason)
            }
        })
    }

    /**
     * Both handlers pick the AbsPayUICase from the request's intentFrom, which is null when
     * payRequest is null, and hand that case the host callback and the request unchanged.
     */
    fun handlePaySuccess(hostCallback: IPayResultHostCallback?, payRequest: PayRequestEn?) {
        val payUICase = AbsPayUICase.findCaseByFrom(payRequest?.intentFrom)
        LLogUtils.v(payUICase.javaClass.simpleName + " handlePaySuccess")
        payUICase.handlePaySuccessV2(hostCallback, payRequest)
    }

    fun handlePayCancel(hostCallback: IPayResultHostCallback?, payRequest: PayRequestEn?) {
        val payUICase = AbsPayUICase.findCaseByFrom(payRequest?.intentFrom)
        LLogUtils.v(payUICase.javaClass.simpleName + " handlePayCancel")
        payUICase.handlePayCancel(hostCallback, payRequest)
    }

    class AlipayResultListener : IAlipayPayResultListener {
        override fun onResult(paySource: String?, payResult: Int) {
            // Code 200 posts a successful Alipay event, 300 and 400 only show a toast and post
            // nothing, and any other code posts a failed event.
            when (payResult) {
                200 -> EventBus.getDefault()
                    .post(PayResultEvent(PaymentTypeEnum.ALIPAY_APP, true))

                300 -> LuxToast.showToast("支付确认中")

                400 -> LuxToast.showToast("支付失败")
                else -> EventBus.getDefault()
                    .post(PayResultEvent(PaymentTypeEnum.ALIPAY_APP, false))
            }
        }

        /**
         * Whatever the message says, it is shown in a toast and then a failed Alipay event is
         * posted.
         */
        override fun checkMessage(msg: String?) {
            LuxToast.showToast("检查结果为：$msg")
            EventBus.getDefault()
                .post(PayResultEvent(PaymentTypeEnum.ALIPAY_APP, false))
        }
    }
}
