/*
 * Handles clicks on one order action from two pages. From the order list it shows a contacts
 * dialog for the order. From the order detail it opens an IM group chat or falls back to the
 * general customer-service screen. The list path stores fetched contacts on the order, so later
 * clicks skip the request. The detail path disables the clicked view until the customer-service
 * lookup returns.
 */
package com.weltavan.niumowang.initbus.operate.impl

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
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
import com.weltavan.niumowang.app.entity.api.RelayNumberEn
import com.weltavan.niumowang.im.IMV2Manager
import com.weltavan.niumowang.im.common.IMResultCallback
import com.weltavan.niumowang.order.helper.OrderTrackHelper
import com.weltavan.niumowang.order.view.dialog.OrderSellerCellphonesDialog
import com.m7.imkfsdk.weltavan.OpenCustomerHelper

class OperateCode17Impl : OperateImplCallback() {

    override fun doOrderListClick(clickView: View?, operationEn: OperationEn, ovc: OperateV2Case, orderEn: OrderEn?) {
        // Without a view there is no context to show UI from, so the click is dropped; a null
        // order is likewise ignored.
        val context = clickView?.context ?: return
        orderEn?.let {
            handleListAction(context, it)
        }
    }

    override fun doOrderDetailClick(clickView: View?, operationEn: OperationEn, ovc: OperateV2Case, orderEn: OrderEn?) {
        val context = clickView?.context ?: return
        orderEn?.let {
            handleDetailAction(clickView, context, it)
        }
    }

    private fun handleListAction(context: Context, orderEn: OrderEn) {
        // The dialog needs supportFragmentManager, so any other kind of context makes the click do
        // nothing.
        if (context !is FragmentActivity) return
        // Contacts are fetched only when the order has a null or empty list.
        if (orderEn.contacts.isNullOrEmpty()) {
            CommonBuyerApi.queryZjh(
                MFHttpNet(null),
                orderEn.orderOID,
                object : MFRespListener<RelayNumberEn>() {
                    override fun onSuccess(t: RelayNumberEn?) {
                        // A null body shows nothing and leaves the order untouched.
                        if (t == null) return
                        // Caching the contacts on the order object sends the next click on the
                        // same order through the else branch, with no request.
                        orderEn.contacts = t.contacts
                        OrderSellerCellphonesDialog().show(context.supportFragmentManager, orderEn, t.contacts, "订单列表")
                    }

                    override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                        super.onFailure(statusCode, reason, error)
                        LuxToast.showToast(reason)
                    }

                }
            )
        } else {
            OrderSellerCellphonesDialog().show(context.supportFragmentManager, orderEn, orderEn.contacts, "订单列表")
        }
    }

    private fun handleDetailAction(clickView: View, context: Context, orderEn: OrderEn) {
        // Blocks repeat taps while the request is in flight; both callbacks restore clickability
        // before opening anything.
        clickView.isClickable = false
        CommonBuyerApi.imCustomerService(MFHttpNet(null), orderEn.orderOID, object : MFRespListener<CustomerService>() {
            override fun onSuccess(customerService: CustomerService?) {
                clickView.isClickable = true
                // A missing response and a non-IM response are treated alike: both pass null,
                // which selects general customer service.
                if (customerService == null || !customerService.isImModel()) {
                    openIMOrCustomer(context, orderEn, null)
                } else {
                    openIMOrCustomer(context, orderEn, customerService)
                }
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                clickView.isClickable = true
                // A failed lookup also falls back to general customer service.
                openIMOrCustomer(context, orderEn, null)
            }
        })
    }

    /**
     * A null customer selects general customer service and a non-null one selects IM group chat.
     */
    fun openIMOrCustomer(context: Context, orderEn: OrderEn, customer: CustomerService?) {
        // Tracking runs before the branch, so it is recorded even if the IM connection later
        // fails.
        OrderTrackHelper.trackOnlineCustomer(context, "order_detail", "", orderEn.orderOID)
        if (customer == null) {
            OpenCustomerHelper.openCustomer(context, CustomerInfo.newByOrderEn(orderEn))
        } else {
            // handleDetailAction passes only IM-model customers, but other callers may not. A
            // non-IM customer returns here and skips the tracking call at the end.
            if (!customer.isImModel()) return
            // The connection is asynchronous. The chat launches only after the token fetch and
            // connect succeed, and a failure falls back to general customer service.
            IMV2Manager.getInstance().fetchTokenAndConnectIM(object : IMResultCallback {
                override fun onSuccess() {
                    IMV2Manager.getInstance().launchGroupChatActivity(context, customer.serviceInfo?.groupId)
                }

                override fun onFailure(code: Int, reason: String?) {
                    OpenCustomerHelper.openCustomer(context, CustomerInfo.newByOrderEn(orderEn))
                }
            })
        }
        // Runs right after the IM connect starts, not after it completes.
        OrderTrackHelper.trackClickOrderDetailCounselingOrder(context, orderEn)
    }
}
