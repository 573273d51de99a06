/*
 * Sends analytics events for the rush-order confirmation page through MFTrackUtils.track, with one
 * method per event: page display, page hide, package choice and order confirmation. Each method
 * builds a JSONObject that carries the same page value plus show fields. Those fields come from an
 * IOrderItemPost, which is either passed in or read from an IGrabDataProvider. Every body runs
 * inside runCatching, so a failure while building or sending an event is swallowed and never
 * reaches the caller.
 */
package com.weltavan.niumowang.order.common.helper.track

import android.content.Context

import com.weltavan.module.Lux
import com.weltavan.module.third.track.MFTrackUtils
import com.weltavan.niumowang.app.entity.internal.IOrderItemPost
import com.weltavan.niumowang.order.ensurebuygrap.vm.IGrabDataProvider
import com.weltavan.niumowang.order.entity.api.GrapTicketSuccessRateEn

import org.json.JSONObject

object OrderEnsureBuyGrabTrackImpl {


    /**
     * 页面曝光
     */
    fun displayPage(orderItemEn: IOrderItemPost?) {
        // Any exception from building the JSON or from tracking is caught, and the Result is
        // discarded, so the caller cannot tell that an event failed.
        runCatching {
            val itemPost = orderItemEn
            val showEn = itemPost?.showEn
            MFTrackUtils.track(
                "display_page",
                JSONObject().apply {
                    // All four events carry this same page value.
                    put("page", "snapup_order_confirm")

                    // 生效节目信息
                    put("showName", showEn?.showName)
                    // A null item leaves showEn null. JSONObject.put with a null value removes the
                    // key, so the event is sent without the show fields.
                    put("showOID", showEn?.showOID)
                })
        }
    }

    /**
     * 页面退出
     */
    fun hidePage(orderItemEn: IOrderItemPost?) {
        // This payload is the same as displayPage and only the event name differs, so keep both
        // methods in step when adding fields.
        runCatching {
            val itemPost = orderItemEn
            val showEn = itemPost?.showEn
            MFTrackUtils.track(
                "hide_page",
                JSONObject().apply {
                    put("page", "snapup_order_confirm")

                    // 生效节目信息
                    put("showName", showEn?.showName)
                    put("showOID", showEn?.showOID)
                })
        }
    }

    /**
     * 抢票档位选择
     */
    fun choseSnapUpPackage(orderItemEn: IOrderItemPost?, rateEn: GrapTicketSuccessRateEn?) {
        runCatching {
            val itemPost = orderItemEn
            val showEn = itemPost?.showEn
            MFTrackUtils.track(
                "chose_snapup_package",
                JSONObject().apply {
                    put("page", "snapup_order_confirm")

                    // 选择档位信息
                    put("rateStrategy", rateEn?.rateStrategy)
                    put("servicePackFee", rateEn?.servicePackFee)

                    // 生效节目信息
                    put("showName", showEn?.showName)
                    put("seatPlanOID", itemPost?.seatPlanOID)
                    put("showSessionOID", itemPost?.showSessionOID)
                    // The ticketId property is sent under the ticketOID key.
                    put("ticketOID", itemPost?.ticketId)
                    put("showOID", showEn?.showOID)
                })
        }
    }

    /**
     * 抢票订单确认
     */
    fun confirmOrder(dataProvider: IGrabDataProvider?, totalPrice: Int?) {
        runCatching {
            // Every value is read from the provider at call time, so the event reports whatever
            // package and deadline are selected there at that moment.
            val currentSuccessRateEn = dataProvider?.currentSuccessRateEn
            val orderItemPostEn = dataProvider?.orderItemPostEn
            val showEn = dataProvider?.orderItemPostEn?.showEn
            MFTrackUtils.track(
                "confirm_order",
                JSONObject().apply {
                    put("page", "snapup_order_confirm")
                    // This flag is always true here.
                    put("snapUp", true) // 抢票单

                    // 档位信息
                    put("rateStrategy", currentSuccessRateEn?.rateStrategy)
                    // totalPrice is passed through unchanged, and a null total drops the key.
                    put("total", totalPrice)

                    // 节目信息
                    put("showName", showEn?.showName)
                    put("seatPlanOID", orderItemPostEn?.seatPlanOID)
                    put("showSessionOID", orderItemPostEn?.showSessionOID)
                    put("ticketOID", orderItemPostEn?.ticketId)
                    put("showOID", showEn?.showOID)

                    // 抢票时段
                    val selectDeadline = dataProvider?.selectDeadlineEn
                    // Only the relative deadline of the selected slot is sent, as focusTime. With
                    // no selection the key is absent.
                    put("focusTime", selectDeadline?.relativeDeadline)
                })
        }
    }

    private fun defaultContext(): Context = Lux.appContext
}
