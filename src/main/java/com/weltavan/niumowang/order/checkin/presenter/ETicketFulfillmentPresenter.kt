package com.weltavan.niumowang.order.checkin.presenter

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.chenenyu.router.Router
import com.jaltebex.android.baseapp.model.IBaseModel
import com.weltavan.android.baseapp.view.ICommonView
import com.weltavan.module.api.api.CommonOrderApi
import com.weltavan.module.api.entity.OrderFulfillmentV3En
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.base.NMWPresenter
import com.weltavan.niumowang.app.entity.api.ETicketFulfillmentEn
import com.weltavan.niumowang.app.event.OrderStatusChangeMessage
import com.weltavan.niumowang.order.checkin.view.IETicketFulfillmentFragmentView
import com.weltavan.niumowang.order.common.data.api.OrderApi
import com.weltavan.niumowang.order.fulfillment.view.ETicketFulfillmentView
import org.greenrobot.eventbus.EventBus

/**
 * The e-ticket fulfilment screens: the activity (ETicketFulfillmentView) loads the fulfilment of
 * an operation (the v1 fulfilment detail's fulfillmentVO2); its sheet
 * (IETicketFulfillmentFragmentView) exchanges the code, confirms the ticketing information, which
 * gives up the refund right, and opens customer service.
 */
class ETicketFulfillmentPresenter(uiView: ICommonView) : NMWPresenter<ICommonView, IBaseModel>(uiView, null) {
    var orderId: String? = null
    var fulfillmentEn: ETicketFulfillmentEn? = null

    private val httpNet = MFHttpNet(null)

    fun getETicketFulfillment(orderId: String?, operationCode: String?) {
        this.orderId = orderId
        CommonOrderApi.getFulfillmentDetailById(httpNet, orderId, operationCode, object : MFRespListener<OrderFulfillmentV3En?>() {
            override fun onSuccess(bean: OrderFulfillmentV3En?) {
                fulfillmentEn = bean?.fulfillmentVO2
                (uiView as? ETicketFulfillmentView)?.displayTicketInfo(fulfillmentEn)
            }

            override fun onFailure(statusCode: Int, reason: String?, t: Throwable?) {
                super.onFailure(statusCode, reason, t)
                (uiView as? ETicketFulfillmentView)?.displayTicketInfo(null)
            }
        })
    }

    /**
     * Where the code is exchanged: the ticket issuer's app when the fulfilment names one, else its
     * web page.
     */
    fun toExchange() {
        val en = fulfillmentEn ?: return
        val context = uiView.activity ?: return
        if (!TextUtils.isEmpty(en.androidUrl)) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(en.androidUrl)))
                return
            } catch (ignored: Throwable) {
                // No app takes the link: the web page below, when there is one.
            }
        }
        if (!TextUtils.isEmpty(en.h5Url)) {
            Router.build("home://web")
                .with("data:url", en.h5Url)
                .with("data:supportshare", false)
                .go(context)
        }
    }

    /**
     * Confirms the ticketing information; on success the order pages refresh and the sheet closes.
     */
    fun renounceRefundRight() {
        OrderApi.renounceRefundRight(httpNet, orderId, object : MFRespListener<Any>() {
            override fun onSuccess(bean: Any?) {
                EventBus.getDefault().post(OrderStatusChangeMessage().also { it.orderId = orderId })
                (uiView as? IETicketFulfillmentFragmentView)?.cancelRefund()
            }

            override fun onFailure(statusCode: Int, reason: String?, t: Throwable?) {
                super.onFailure(statusCode, reason, t)
                LuxToast.showToast(reason)
            }
        })
    }

    fun toOnlineService() {
        ETicketCustomerService.open(httpNet, uiView.activity, orderId)
    }

    override fun onDestory() {
        super.onDestory()
        httpNet.cancelAll()
    }
}
