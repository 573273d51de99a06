/*
 * Lets the user choose between IM chat and general customer service for an order, from both list
 * and detail pages. A choice dialog calls back with true for IM. That asks the server for the
 * order's customer-service settings and, for an IM-model result, connects and opens the group
 * chat. False launches customer service directly. Errors on the IM path show as toasts, with no
 * fallback to general service.
 */
package com.weltavan.niumowang.initbus.operate.impl

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.weltavan.module.MFModuleManager
import com.weltavan.module.api.api.CommonBuyerApi
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.strata.operate.OperateImplCallback
import com.weltavan.module.strata.operate.OperateV2Case
import com.weltavan.module.third.m7.CustomerInfo
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.entity.api.CustomerService
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.im.IMV2Manager
import com.weltavan.niumowang.im.common.IMResultCallback
import com.weltavan.niumowang.initbus.operate.view.OrderImCustomerChooseDialog

class OperateCode21Impl : OperateImplCallback() {

    override fun doOrderListClick(clickView: View?, operationEn: OperationEn, ovc: OperateV2Case, orderEn: OrderEn?) {
        handleAction(clickView, orderEn)
    }

    override fun doOrderDetailClick(clickView: View?, operationEn: OperationEn, ovc: OperateV2Case, orderEn: OrderEn?) {
        handleAction(clickView, orderEn)
    }


    private fun handleAction(clickView: View?, orderEn: OrderEn?) {
        showChooseDialog(clickView?.context, orderEn)
    }

    private fun showChooseDialog(context: Context?, orderEn: OrderEn?) {
        // The dialog needs supportFragmentManager, so a null context or any non-FragmentActivity
        // context makes the click do nothing.
        if (context !is FragmentActivity) return
        OrderImCustomerChooseDialog.newInstance {
            // The callback's Boolean is the user's choice: true opens IM, false opens general
            // customer service.
            if (it) openIM(context, orderEn) else openCustomer(context, orderEn)
        }.show(context.supportFragmentManager)
    }

    private fun openIM(context: Context, orderEn: OrderEn?) {
        // A null order sends a null orderOID in the request.
        CommonBuyerApi.imCustomerService(MFHttpNet(null), orderEn?.orderOID, object : MFRespListener<CustomerService>() {
            override fun onSuccess(customerService: CustomerService?) {
                // A null or non-IM response opens no screen and shows no toast.
                customerService?.let { cs ->
                    if (cs.isImModel()) {
                        // The chat launches only after the token fetch and IM connect succeed. On
                        // failure only the reason is toasted, whereas OperateCode17Impl falls back
                        // to customer service.
                        IMV2Manager.getInstance().fetchTokenAndConnectIM(object : IMResultCallback {
                            override fun onSuccess() {
                                IMV2Manager.getInstance().launchGroupChatActivity(context, cs.serviceInfo?.groupId)
                            }

                            override fun onFailure(code: Int, reason: String?) {
                                LuxToast.showToast(reason)
                            }
                        })
                    }
                }
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                LuxToast.showToast(reason)
            }
        })
    }

    private fun openCustomer(context: Context, orderEn: OrderEn?) {
        // Goes through MFModuleManager.launchCustomer rather than OpenCustomerHelper. A null order
        // is passed straight into CustomerInfo.newByOrderEn.
        MFModuleManager.launchCustomer(context, CustomerInfo.newByOrderEn(orderEn))
    }
}
