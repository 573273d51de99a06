package com.weltavan.niumowang.order.checkin.presenter

import android.os.CountDownTimer
import com.jaltebex.android.baseapp.model.IBaseModel
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.base.NMWPresenter
import com.weltavan.niumowang.app.entity.api.OrderFulfillmentRouterData
import com.weltavan.niumowang.order.checkin.view.ETicketVerifyView
import com.weltavan.niumowang.order.common.data.api.OrderApi
import com.weltavan.niumowang.order.common.data.entity.UpdateScrapeV3En
import com.weltavan.niumowang.user.entity.api.PhotoCodeEn

/**
 * The SMS-code check before an e-ticket fulfilment page: the code is sent to the buyer's phone
 * (OrderApi.sendETicketMsgCode, with the picture code when one was asked for) and checked through
 * the fulfilment's update_scrape request (OrderApi.fulUpdateScrape), as on the v3 check.
 */
class ETicketVerifyPresenter(uiView: ETicketVerifyView) : NMWPresenter<ETicketVerifyView, IBaseModel>(uiView, null) {
    var orderId: String? = null
    lateinit var fulfillmentRouterData: OrderFulfillmentRouterData

    private val httpNet = MFHttpNet(null)
    private var countDownTimer: CountDownTimer? = null

    /**
     * The picture code only gates the sending of the SMS code; the check itself takes the SMS
     * code alone.
     */
    fun verifySmsCode(smsCode: String?, imageCode: String?) {
        OrderApi.fulUpdateScrape(httpNet, orderId, smsCode, object : MFRespListener<UpdateScrapeV3En>() {
            override fun onSuccess(bean: UpdateScrapeV3En?) {
                // An answer without a result counts as accepted, as on the v3 check.
                val accepted = bean?.result != false
                if (!accepted) {
                    LuxToast.showToast("验证码错误，请重新输入")
                }
                uiView.verifyNotification(accepted)
            }

            override fun onFailure(statusCode: Int, reason: String?, t: Throwable?) {
                super.onFailure(statusCode, reason, t)
                LuxToast.showToast(reason)
                uiView.verifyNotification(false)
            }
        })
    }

    fun sendSmsCode(imageCode: String?) {
        OrderApi.sendETicketMsgCode(httpNet, orderId, imageCode, object : MFRespListener<Any>() {
            override fun onSuccess(bean: Any?) {
                LuxToast.showToast("验证码已发送")
                startCountDown()
            }

            override fun onFailure(statusCode: Int, reason: String?, t: Throwable?) {
                super.onFailure(statusCode, reason, t)
                LuxToast.showToast(reason)
                // A refused send asks for a picture code first.
                getPhotoCode()
            }
        })
    }

    fun getPhotoCode() {
        OrderApi.eTicketPhotoCode(httpNet, orderId, object : MFRespListener<PhotoCodeEn>() {
            override fun onSuccess(bean: PhotoCodeEn?) {
                uiView.setSmsImgCode(bean)
            }

            override fun onFailure(statusCode: Int, reason: String?, t: Throwable?) {
                super.onFailure(statusCode, reason, t)
                LuxToast.showToast(reason)
            }
        })
    }

    fun checkCustomerService() {
        ETicketCustomerService.open(httpNet, uiView.activity, orderId)
    }

    private fun startCountDown() {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(SMS_COUNT_DOWN_SECONDS * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                uiView.onTick((millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                uiView.countDownFinish()
            }
        }.start()
    }

    override fun onDestory() {
        super.onDestory()
        countDownTimer?.cancel()
        httpNet.cancelAll()
    }

    companion object {
        /** The SMS code may be sent again after this many seconds. */
        private const val SMS_COUNT_DOWN_SECONDS = 60
    }
}
