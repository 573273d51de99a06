/*
 * Sends analytics events for the order confirmation screen through MFTrackUtils.track. Each method
 * builds a JSONObject from show, session, ticket and quantity values read off a
 * CreateOrderDataHelper, plus any arguments given to that method. It then hands the object to the
 * tracker under a fixed event name. Every body runs inside runCatching, so a failure while
 * building or sending the payload is dropped and never reaches the caller. The object keeps no
 * state of its own.
 */
package com.weltavan.niumowang.order.common.helper.track

import android.content.Context
import com.weltavan.module.Lux
import com.weltavan.module.api.entity.CommonAudienceEn
import com.weltavan.module.third.track.MFTrackUtils
import com.weltavan.module.utils.MFStringUtils
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.order.ensurebuy.helper.CreateOrderDataHelper
import org.json.JSONObject

object OrderEnsureBuyTrackImpl {
    /**
     * Reports the confirmation page being shown. Both page and fromPage are order_confirm, and
     * areaType comes from the helper's getOrderItemFromAreaType.
     */
    fun displayPage(dataHelper: CreateOrderDataHelper) {
        // Android's JSONObject.put removes the key when the value is null, so null helper values
        // are left out of the payload rather than sent as null. runCatching also swallows a
        // JSONException, such as one thrown for a non-finite number.
        runCatching {
            JSONObject()
                .put("page", "order_confirm")
                .put("fromPage", "order_confirm")
                .put("showName", dataHelper.showName)
                .put("showOID", dataHelper.showId)
                .put("ticketOID", dataHelper.ticketId)
                .put("qty", dataHelper.qty)
                .put("showSessionOID", dataHelper.sessionId)
                .put("areaType", dataHelper.getOrderItemFromAreaType())
                .also { MFTrackUtils.track("display_page", it) }
        }
    }

    /**
     * Sends the same keys as displayPage when the page is left, but without areaType.
     */
    fun hidePage(dataHelper: CreateOrderDataHelper) {
        runCatching {
            JSONObject()
                .put("page", "order_confirm")
                .put("fromPage", "order_confirm")
                .put("showName", dataHelper.showName)
                .put("showOID", dataHelper.showId)
                .put("ticketOID", dataHelper.ticketId)
                .put("qty", dataHelper.qty)
                .put("showSessionOID", dataHelper.sessionId)
                .also { MFTrackUtils.track("hide_page", it) }
        }
    }

    /**
     * Exposure of the audience section. The event name display_element is shared with
     * displayElementStrangeLand, so pitName show_audience is what tells the two apart.
     */
    fun displayElementShowAudience(dataHelper: CreateOrderDataHelper) {
        runCatching {
            JSONObject()
                .put("pitName", "show_audience")
                .put("fromPage", "order_confirm")
                .put("showName", dataHelper.showName)
                .put("showOID", dataHelper.showId)
                .put("ticketOID", dataHelper.ticketId)
                .also { MFTrackUtils.track("display_element", it) }
        }
    }

    /**
     * distance is 0 only when distanceGuarantee.isDistance is exactly false. A true flag, a null
     * flag, or a missing ensureOrderEn or distanceGuarantee each give 1; for example,
     * ensureOrderEn = null yields distance 1.
     */
    fun displayElementStrangeLand(dataHelper: CreateOrderDataHelper) {
        runCatching {
            JSONObject()
                .put("fromPage", "order_confirm")
                .put("pitName", "show_strangeland")
                .put("showName", dataHelper.showName)
                .put("showOID", dataHelper.showId)
                .put("ticketOID", dataHelper.ticketId)
                .put("distance", if (dataHelper.ensureOrderEn?.distanceGuarantee?.isDistance == false) 0 else 1)
                .also { MFTrackUtils.track("display_element", it) }
        }
    }

    /**
     * Page view for the distance page itself. It carries only fromPage show_strangeland and no
     * show data.
     */
    fun displayPageDistance() {
        runCatching {
            JSONObject()
                .put("fromPage", "show_strangeland")
                .also { MFTrackUtils.track("display_page", it) }
        }
    }

    /**
     * supportCompensate comes from the caller, not from the helper.
     */
    fun confirmOrder(dataHelper: CreateOrderDataHelper, supportCompensate: Boolean) {
        runCatching {
            JSONObject()
                .put("fromPage", "order_confirm")
                .put("showName", dataHelper.showName)
                .put("showOID", dataHelper.showId)
                .put("areaType", dataHelper.getOrderItemFromAreaType())
                .put("supportCompensate", supportCompensate)
                .also { MFTrackUtils.track("confirm_order", it) }
        }
    }

    /**
     * The fixed fields go in first, then trackMergeForSuccessOrder adds helper data to the same
     * object. That merge must stay ahead of the track call for its fields to be sent. A null
     * orderEn leaves out orderOID, orderNumber and orderType.
     */
    fun successOrder(dataHelper: CreateOrderDataHelper, orderEn: OrderEn?) {
        runCatching {
            JSONObject()
                .put("fromPage", "order_confirm")
                .put("snapUp", false)
                .put("orderOID", orderEn?.orderOID)
                .put("orderNumber", orderEn?.orderNumber)
                .put("orderType", orderEn?.orderType?.name)
                .also { dataHelper.trackMergeForSuccessOrder(it) }
                .also { MFTrackUtils.track("success_order", it) }
        }
    }

    /**
     * Records a failed confirmation with the caller's message, and a null message drops the key.
     */
    fun orderConfirmFail(dataHelper: CreateOrderDataHelper, message: String?) {
        runCatching {
            JSONObject()
                .put("fromPage", "order_confirm")
                .put("showName", dataHelper.showName)
                .put("showOID", dataHelper.showId)
                .put("ticketOID", dataHelper.ticketId)
                .put("message", message)
                .also { MFTrackUtils.track("order_confirm_fail", it) }
        }
    }

    /**
     * audienceIds is built from each audience's id in list order, with null ids kept, and then
     * passed to MFStringUtils.stringList2StringCommaNull. A null list passes null to that call.
     */
    fun clickConfirmAudience(dataHelper: CreateOrderDataHelper, audienceEns: List<CommonAudienceEn>?) {
        runCatching {
            JSONObject()
                .put("fromPage", "order_confirm")
                .put("showName", dataHelper.showName)
                .put("showOID", dataHelper.showId)
                .put("ticketOID", dataHelper.ticketId)
                .put("audienceIds", MFStringUtils.stringList2StringCommaNull(audienceEns?.let {
                    arrayListOf<String?>().apply {
                        audienceEns.forEach {
                            add(it.id)
                        }
                    }
                }))
                .also { MFTrackUtils.track("click_confirm_audience", it) }
        }
    }

    /**
     * clickAudience, clickRefundRules and clickServiceFeeTip send identical payloads that include
     * sessionName, and differ only in event name.
     */
    fun clickAudience(dataHelper: CreateOrderDataHelper) {
        runCatching {
            JSONObject()
                .put("fromPage", "order_confirm")
                .put("showOID", dataHelper.showId)
                .put("showName", dataHelper.showName)
                .put("sessionName", dataHelper.sessionName)
                .put("showSessionOID", dataHelper.sessionId)
                .put("ticketOID", dataHelper.ticketId)
                .also { MFTrackUtils.track("click_audience", it) }
        }
    }

    fun clickRefundRules(dataHelper: CreateOrderDataHelper) {
        runCatching {
            JSONObject()
                .put("fromPage", "order_confirm")
                .put("showOID", dataHelper.showId)
                .put("showName", dataHelper.showName)
                .put("sessionName", dataHelper.sessionName)
                .put("showSessionOID", dataHelper.sessionId)
                .put("ticketOID", dataHelper.ticketId)
                .also { MFTrackUtils.track("click_refund_rules", it) }
        }
    }

    fun clickServiceFeeTip(dataHelper: CreateOrderDataHelper) {
        runCatching {
            JSONObject()
                .put("fromPage", "order_confirm")
                .put("showOID", dataHelper.showId)
                .put("showName", dataHelper.showName)
                .put("sessionName", dataHelper.sessionName)
                .put("showSessionOID", dataHelper.sessionId)
                .put("ticketOID", dataHelper.ticketId)
                .also { MFTrackUtils.track("click_service_fee", it) }
        }
    }

    /**
     * Returns the application context held by Lux.
     */
    private fun defaultContext(): Context = Lux.appContext
}
