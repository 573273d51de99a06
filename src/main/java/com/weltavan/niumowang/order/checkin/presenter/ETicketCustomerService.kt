package com.weltavan.niumowang.order.checkin.presenter

import android.app.Activity
import com.weltavan.module.MFModuleManager
import com.weltavan.module.api.api.CommonBuyerApi
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.entity.api.CustomerService
import com.weltavan.niumowang.im.IMV2Manager
import com.weltavan.niumowang.im.common.IMResultCallback

/**
 * Customer service of the e-ticket fulfilment screens, as on the ticket page (TicketPresenter): an
 * IM-mode answer opens the order's group chat; when the chat cannot connect, the customer service
 * screen opens. A failed request shows a toast.
 */
internal object ETicketCustomerService {
    fun open(httpNet: MFHttpNet, activity: Activity?, orderId: String?) {
        CommonBuyerApi.imCustomerService(httpNet, orderId, object : MFRespListener<CustomerService>() {
            override fun onSuccess(bean: CustomerService?) {
                if (bean != null && bean.isImModel) {
                    IMV2Manager.getInstance().fetchTokenAndConnectIM(object : IMResultCallback {
                        override fun onSuccess() {
                            bean.serviceInfo?.let { IMV2Manager.getInstance().launchGroupChatActivity(activity, it.groupId) }
                        }

                        override fun onFailure(code: Int, reason: String?) {
                            MFModuleManager.launchCustomer(activity, null)
                        }
                    })
                }
            }

            override fun onFailure(statusCode: Int, reason: String?, t: Throwable?) {
                super.onFailure(statusCode, reason, t)
                LuxToast.showToast(reason)
            }
        })
    }
}
