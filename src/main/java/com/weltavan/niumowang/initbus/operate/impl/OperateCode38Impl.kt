/*
 * On the order detail screen, calls OtherApi.audienceInitUpdate for the order's first show
 * session. On success it opens the "app_react" route with module "user_audience_choose" and a
 * bundle of session and count values. A list click does nothing, and a failure only shows the
 * server's reason as a toast without navigating.
 */
package com.weltavan.niumowang.initbus.operate.impl

import android.content.Context
import android.os.Bundle
import android.view.View

import com.chenenyu.router.Router
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.strata.operate.OperateImplCallback
import com.weltavan.module.strata.operate.OperateV2Case
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.other.common.data.api.OtherApi
import com.weltavan.niumowang.other.common.data.entity.AudienceInitUpdateEn

class OperateCode38Impl : OperateImplCallback() {
    override fun doOrderDetailClick(
        clickView: View?,
        operationEn: OperationEn,
        ovc: OperateV2Case,
        orderEn: OrderEn?
    ) {
        val context = clickView?.context
        audienceSupplement(context, orderEn)


    }

    override fun doOrderListClick(
        clickView: View?,
        operationEn: OperationEn,
        ovc: OperateV2Case,
        orderEn: OrderEn?
    ) {
    }

    private fun audienceSupplement(context: Context?, orderEn: OrderEn?) {
        // getOrNull(0) gives null for an empty item list instead of throwing, and the safe calls
        // give null when the order or its items are missing.
        val orderItemEn = orderEn?.items?.getOrNull(0)
        // orderItemEn is non-null only when orderEn and its items exist, so this value is null
        // exactly when there is no first item, and the request is still sent in that case.
        val showSessionOID =
            if (orderEn != null && orderEn.items != null && orderItemEn != null) orderItemEn.showSessionOID else null

        OtherApi.audienceInitUpdate(
            MFHttpNet(null), showSessionOID,
            object : MFRespListener<AudienceInitUpdateEn>() {
                override fun onSuccess(audienceInitUpdateEn: AudienceInitUpdateEn?) {
                    val bundle = Bundle()
                    // The session ID put into the bundle is read from orderEn.orderItemEn, not
                    // from the first item whose session was sent with the request.
                    bundle.putString("sessionId", orderEn?.orderItemEn?.showSessionOID)
                    bundle.putInt(
                        "audienceCount",
                        orderEn?.audiencesSupplementNum ?: 1
                    )
                    // Passes an empty JSON array string, so no audience starts out selected.
                    bundle.putString("selectAudienceList", "[]")
                    bundle.putBoolean("fromOrderRealName", true)
                    Router.build("app_react")
                        .with("module", "user_audience_choose")
                        .with("properties", bundle)
                        .go(context)
                }

                override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                    super.onFailure(statusCode, reason, error)
                    LuxToast.showToast(reason)
                }
            })
    }
}
