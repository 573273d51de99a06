package com.weltavan.niumowang.order.orderdetail.helper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.chenenyu.router.Router
import com.weltavan.module.MFModuleManager
import com.weltavan.module.strata.operate.OperateV2Case
import com.weltavan.module.strata.operate.OperateV2Enum
import com.weltavan.niumowang.app.entity.MapMarker
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.app.util.SpUtils
import com.weltavan.niumowang.app.widgets.MTLAlertDialog
import com.weltavan.niumowang.order.orderprocess.OrderProcessDetailActivity
import com.weltavan.niumowang.order.presenter.ExpressLauncher
import com.weltavan.niumowang.order.ordermap.OrderMapActivity
import com.weltavan.niumowang.show.showdetail.ShowDetailNavigator

/**
 * Where the order detail page (OrderDetailV2Activity) leads: the same screens and routes the
 * order operations use (OperateCode54Impl's express route, the after-sale operation, the seller
 * qualification page of the checkout, the order map).
 */
object OrderActionHandler {
    private const val KEY_MARKET_COMMENT_ASKED = "order_market_comment_asked"

    /** Customer service when the IM chat is not taken. */
    fun openCustomer(activity: Activity?, order: OrderEn?) {
        MFModuleManager.launchCustomer(activity, null)
    }

    /** The after-sale application, as its order operation does it (notification check first). */
    fun checkAndToOrderRefund(activity: Activity?, order: OrderEn?) {
        val view = activity?.window?.decorView ?: return
        MFModuleManager.doOperateTypeClick(view, order, OperationEn.newPerform(OperateV2Enum.AP_ORDER_APPLY), OperateV2Case.ORDER_DETAIL_BUTTON)
    }

    /**
     * Once a successful order is shown, the buyer is asked once (per install) for a review in the
     * app market.
     */
    fun checkMarketCommentPopUp(activity: Activity?) {
        activity ?: return
        if (SpUtils.getSettingBoolean(activity, KEY_MARKET_COMMENT_ASKED, false)) return
        SpUtils.setSettingBoolean(activity, KEY_MARKET_COMMENT_ASKED, true)
        MTLAlertDialog.Builder(activity)
            .setTitle("喜欢牛魔王吗？去应用市场给我们一个好评吧")
            .setNegativeButton("以后再说") { it.dismiss() }
            .setPositiveButton("去评价") { dialog ->
                dialog.dismiss()
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
                } catch (ignored: Throwable) {
                    // No market app on the device.
                }
            }
            .create().show()
    }

    fun toOrderProcessDetails(activity: Activity?, order: OrderEn?) {
        OrderProcessDetailActivity.launchByOrderEn(activity, order)
    }

    fun toExpressInfo(activity: Activity?, order: OrderEn?) {
        ExpressLauncher.launch(activity, order?.express, order?.expressNo)
    }

    fun toShowInfoPage(activity: Activity?, order: OrderEn?) {
        val showOID = order?.showOID ?: order?.orderItemEn?.showOID ?: return
        ShowDetailNavigator.openShowDetailActivity(activity, showOID)
    }

    /** The seller's qualification page, as the checkout opens it. */
    fun toSellerAptitude(activity: Activity?, order: OrderEn?) {
        val sellerOID = order?.sellerOID ?: return
        val bundle = android.os.Bundle()
        bundle.putString("screenName", MTLScreenTrackEnum.QUALIFICATION_DETAIL.screenName)
        bundle.putString("sellerOID", sellerOID)
        Router.build("app_react")
            .with("module", MTLScreenTrackEnum.QUALIFICATION_DETAIL.screenUrl)
            .with("properties", bundle)
            .go(activity)
    }

    fun toShowAddressMap(activity: Activity?, order: OrderEn?) {
        val itemEn = order?.orderItemEn ?: return
        OrderMapActivity.launch(activity, MapMarker.getMapMarkerByOderEn(itemEn))
    }
}
