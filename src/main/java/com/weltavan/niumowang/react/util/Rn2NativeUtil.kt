/*
 * Turns a module name and a ReactNative parameter map into native navigation. gotoRoute picks a
 * branch by module, reads that branch's keys from the map, and then does one of three things:
 * builds a Router route with extras, calls a screen's launch helper, or shows a dialog on the UI
 * thread. A single shared instance is returned by the companion's instance property, which reads
 * the object the nested holder creates. The class has no fields, so each call depends only on its
 * own arguments. A null or unknown module matches no branch and does nothing.
 */
package com.weltavan.niumowang.react.util

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.chenenyu.router.Router
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableNativeMap
import com.google.gson.reflect.TypeToken
import com.weltavan.module.MFModuleManager
import com.weltavan.module.api.api.CommonShowApi
import com.weltavan.module.api.apiconst.PaymentFromEnum
import com.weltavan.module.api.entity.OrderSessionTagEn
import com.weltavan.module.api.entity.OrderTipsEn
import com.weltavan.module.api.entity.ShowApRuleSession
import com.weltavan.module.commonui.dialog.CommonServiceEnsureDialog
import com.weltavan.module.commonui.dialog.CommonShowDelayDialog
import com.weltavan.module.commonui.dialog.noun.NounDescDataUtil
import com.weltavan.module.ktx.activityIsDestroyed
import com.weltavan.module.ktx.runOnUiThread
import com.weltavan.module.ktx.safe2ListString
import com.weltavan.module.ktx.safeGetInt
import com.weltavan.module.ktx.safeGetJSONArray
import com.weltavan.module.ktx.safeGetJSONObject
import com.weltavan.module.ktx.safeGetString
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.route.info.AddressListAutoSupplyEn
import com.weltavan.module.route.info.MapV2Info
import com.weltavan.module.route.info.PayRequestEn
import com.weltavan.module.route.info.TransferCreateOrderInitInfo
import com.weltavan.module.third.gson.GsonUtil
import com.weltavan.module.third.gson.MFJSONUtil
import com.weltavan.module.third.m7.CustomerInfo
import com.weltavan.module.third.react.OrderDetailIntent
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.compat.SystemIntentCompatUtil
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.app.entity.api.OrderItemEn
import com.weltavan.niumowang.app.entity.api.ServiceNoteTag
import com.weltavan.niumowang.im.IMV2Manager
import com.weltavan.niumowang.im.common.IMResultCallback
import com.weltavan.niumowang.initbus.operate.impl.OperateCode08Impl
import com.weltavan.niumowang.initbus.operate.impl.OperateCode56Impl
import com.weltavan.niumowang.order.expressdetail.ExpressDetailActivity
import com.weltavan.niumowang.order.orderprocess.OrderProcessDetailActivity
import com.weltavan.niumowang.util.ReactUtil
import org.json.JSONException

/**
 * The private constructor means the holder object below is the only place an instance is created.
 */
class Rn2NativeUtil private constructor() {
    /**
     * Kotlin initializes this object the first time it is accessed, so the instance is built once,
     * on the first read of instance, under the JVM's class-initialization locking.
     */
    private object SingletonHolder {
        val instance = Rn2NativeUtil()
    }

    /**
     * 跳转页面
     */
    fun gotoRoute(module: String?, readableMap: ReadableMap?, currentActivity: Activity?) {
        // 传入为空时使用空 map
        val params = readableMap ?: Arguments.createMap()
        // There is no else branch, so a module string not listed here, or a null module, returns
        // without routing.
        when (module) {
            "activity", "web" -> {
                // "activity" and "web" open the same page. Each extra is added only when its key
                // is present, so a missing key leaves the target page's own default.
                val builder = Router.build("home_web")
                if (params.hasKey("url")) {
                    builder.with("data:url", params.getString("url"))
                }
                if (params.hasKey("title")) {
                    builder.with("title", params.getString("title"))
                }
                if (params.hasKey("supportShare")) {
                    builder.with("data:supportshare", params.getBoolean("supportShare"))
                }
                builder.go(currentActivity)
            }
            "third_app_or_web" -> {
                // These start as empty strings. If the JSON conversion throws, the empty values
                // are what gets passed to jumpByPackage and to the fallback URL.
                var thirdAppPackageName: String? = ""
                var url: String? = ""
                try {
                    val tempParams = ReactUtil.toJSONObject(params)
                    thirdAppPackageName = MFJSONUtil.getString(tempParams, "thirdAppPackageName")
                    url = MFJSONUtil.getString(tempParams, "url")
                } catch (e: JSONException) {
                    LLogUtils.e("Exception", e)
                }
                // The web page opens, with sharing turned off, only when jumpByPackage returns
                // false for the package name.
                if (!SystemIntentCompatUtil.jumpByPackage(currentActivity, thirdAppPackageName)) {
                    Router.build("home_web").with("data:url", url).with("data:supportshare", false).go(currentActivity)
                }
            }
            "pick_ticket_address" -> {
                // The four venue fields are read as strings and passed to MapV2Info unchanged. Any
                // missing one arrives as whatever ReactPropUtil returns for an absent key.
                val venueName = ReactPropUtil.getString(params, "venueName")
                val venueAddress = ReactPropUtil.getString(params, "venueAddress")
                val venueLat = ReactPropUtil.getString(params, "venueLat")
                val venueLng = ReactPropUtil.getString(params, "venueLng")
                val mapV2Info = MapV2Info.getMapMarkerWithParam(venueName, venueAddress, venueLat, venueLng)
                Router.build("show_venue_map").with("map_v2_info", mapV2Info).go(currentActivity)
            }
            "venue_address" -> {
                // The cast throws ClassCastException unless params is a ReadableNativeMap. The !!
                // on the next line turns a null parse result into a NullPointerException.
                val paramsObj = ReactJsonUtil.readableMap2JsonObject(params as ReadableNativeMap)
                val orderItemEn = GsonUtil.fromJson(paramsObj.toString(), OrderItemEn::class.java)!!
                val mapV2Info = MapV2Info.getMapMarkerWithVenue(orderItemEn)
                Router.build("show_venue_map").with("map_v2_info", mapV2Info).go(currentActivity)
            }
            "transfer_confirm_order" -> {
                // The whole map is serialized to JSON and parsed by Gson into OrderEn. The React
                // side's key names must therefore match OrderEn's fields, or those fields stay
                // unset.
                val paramsObj = ReactJsonUtil.readableMap2JsonObject(params)
                val orderEn = GsonUtil.fromJson(paramsObj.toString(), OrderEn::class.java)
                // A freshly constructed TransferCreateOrderInitInfo with default values is sent as
                // the transfer type.
                val createOrderInitInfo = TransferCreateOrderInitInfo()
                Router.build("transfer_order_confirm").apply {
                    with("transfer:preorder", orderEn)
                    with("transfer:type", createOrderInitInfo)
                }.go(currentActivity)
            }
            "transfer_order_detail" -> {
                val transferOrderId = ReactPropUtil.getString(params, "transferOrderId")
                Router.build("transfer_order_detail").with("transfer:orderOid", transferOrderId).go(currentActivity)
            }
            "address_supplement_update" -> {
                val orderOid = ReactPropUtil.getString(params, "orderId")
                // A missing or null isUpdate is treated as false before the
                // AddressListAutoSupplyEn is built.
                val isUpdate = ReactPropUtil.getBoolean(params, "isUpdate") ?: false
                Router.build("address_list").with("addressAutoSupply", AddressListAutoSupplyEn(orderOid, isUpdate)).go(currentActivity)
            }
            "show_detail" -> if (params.hasKey("showOID")) {
                Router.build("show_detail").with("showOID", params.getString("showOID")).go(currentActivity)
            } else {
                Router.build("show_detail").go(currentActivity)
            }
            "order_ticket_code" -> {
                // This is the same OrderEn conversion used by transfer_confirm_order. The
                // order_support branch below differs only in the entry type it passes.
                val paramsObj = ReactJsonUtil.readableMap2JsonObject(params)
                val orderEn = GsonUtil.fromJson(paramsObj.toString(), OrderEn::class.java)
                Router.build("recentlyOrderInfoAdapter") // 6: 观演凭证
                    .with("orderEntryType", 6).with("order", orderEn).go(currentActivity)
            }
            "order_support" -> {
                val paramsObj = ReactJsonUtil.readableMap2JsonObject(params)
                val orderEn = GsonUtil.fromJson(paramsObj.toString(), OrderEn::class.java)
                Router.build("recentlyOrderInfoAdapter") // 2: 平台客服
                    .with("orderEntryType", 2).with("order", orderEn).go(currentActivity)
            }
            "order_detail" -> {
                // orderId is used first. orderOID is read only when orderId comes back null.
                // backToList may stay null and is passed on as it is.
                val orderId = ReactPropUtil.getString(params, "orderId") ?: ReactPropUtil.getString(params, "orderOID")
                val backToList = ReactPropUtil.getBoolean(params, "backToList")
                OrderDetailIntent.launchOrderDetail(currentActivity, orderId, backToList)
            }
            "order_pay" -> {
                try {
                    val paramsObj = ReactUtil.toJSONObject(params)
                    // The order ID is taken from the nested "order" object's orderOID field, not
                    // from the top level of the map.
                    val orderId = paramsObj.safeGetJSONObject("order").safeGetString("orderOID")
                    val payType = paramsObj.safeGetInt("payType")
                    paramsObj.safeGetString("transactionOID")
                    val unPaidTransactionIds = paramsObj.safeGetJSONArray("unPaidTransactionIds").safe2ListString()
                    LLogUtils.v("拉起支付弹窗: orderId = $orderId, unPaidTransactionIds = $unPaidTransactionIds, payType = $payType")
                    // The dialog is shown on the UI thread, and only for payType 2. Any other pay
                    // type logs the line above and shows nothing.
                    runOnUiThread {
                        if (payType == 2) {
                            val request = PayRequestEn.newInstance(PaymentFromEnum.ORDER_DETAIL, unPaidTransactionIds, PayRequestEn.OrderType.TYPE_NORMAL, orderId)
                            MFModuleManager.showPaymentDialog(currentActivity, request)
                        }
                    }
                } catch (e: Exception) {
                    LLogUtils.e("Exception", e)
                }
            }
            "order_track_detail" -> {
                val orderOid = ReactPropUtil.getString(params, "orderId")
                val expressCom = ReactPropUtil.getString(params, "expressCom")
                val expressComDisplay = ReactPropUtil.getString(params, "expressComDisplay")
                val expressNumber = ReactPropUtil.getString(params, "expressNumber")
                OrderProcessDetailActivity.launch(currentActivity, orderOid, expressCom, expressComDisplay, expressNumber)
            }
            "order_ticket_reminder" -> runOnUiThread {
                val orderId = ReactPropUtil.getString(params, "orderId")
                if (currentActivity is FragmentActivity) {
                    OperateCode08Impl().handleOrderRemind(currentActivity, orderId)
                }
            }
            "order_wallet_verify" -> {
                val orderOid = ReactPropUtil.getString(params, "orderId")
                val code = ReactPropUtil.getString(params, "orderOperateCode")
                // The activity is passed as received, with no FragmentActivity check, unlike the
                // reminder branch above.
                OperateCode56Impl().handleStockTicketCode(currentActivity, orderOid, code)
            }
            "express_detail" -> {
                val expressCom = ReactPropUtil.getString(params, "expressCom")
                val expressComDisplay = ReactPropUtil.getString(params, "expressComDisplay")
                val expressNumber = ReactPropUtil.getString(params, "expressNumber")
                ExpressDetailActivity.launch(currentActivity, expressCom, expressComDisplay, expressNumber)
            }
            "web_view_pdf" -> {
                val url = ReactPropUtil.getString(params, "url")
                val title = ReactPropUtil.getString(params, "title")
                // needSave falls back to false when the key is absent. The other three values are
                // passed as read.
                val needSave = ReactPropUtil.getBooleanWithDefault(params, "needSave", false)
                val saveTitle = ReactPropUtil.getString(params, "saveTitle")
                Router.build("home_web_pdf").with("data:url", url).with("title", title)
                        .with("needSave", needSave).with("saveTitle", saveTitle).go(currentActivity)
            }
            "im_conversation" -> {
                // This reads from the raw readableMap argument, not from params, which replaces a
                // null map with an empty one.
                val groupId = ReactPropUtil.getString(readableMap, "groupId")
                // The group chat opens only after the token fetch and IM connection report
                // success. A failure shows a toast with the numeric code, and the reason is not
                // shown.
                IMV2Manager.getInstance().fetchTokenAndConnectIM(object : IMResultCallback {
                    override fun onSuccess() {
                        IMV2Manager.getInstance().launchGroupChatActivity(currentActivity, groupId)
                    }

                    override fun onFailure(code: Int, reason: String?) {
                        LuxToast.showToast("打开失败: $code")
                    }
                })
            }
            "online_customer" -> {
                // JSONObject.getString throws when a key is missing. If any of the four keys is
                // absent, info stays null, and launchCustomer is still called with that null.
                var info: CustomerInfo? = null
                try {
                    val paramsObj = ReactUtil.toJSONObject(params)
                    val title = paramsObj.getString("title")
                    val detail = paramsObj.getString("detail")
                    val posterURL = paramsObj.getString("posterURL")
                    val url = paramsObj.getString("url")
                    info = CustomerInfo.newByParams(title, detail, posterURL, url)
                } catch (e: Exception) {
                    LLogUtils.e("Exception", e)
                }
                MFModuleManager.launchCustomer(currentActivity, info)
            }
            "choose_bank_name" -> Router.build("choose_bank_name").go(currentActivity)
            "select_location" -> Router.build("select_location").go(currentActivity)
            "app_push_settings" -> SystemIntentCompatUtil.openNotification(currentActivity)
            "session_tag_alert" -> {
                // The delay dialog is shown only when the activity is a FragmentActivity and Gson
                // returns a non-null OrderSessionTagEn. Its two text values are the original and
                // current session time descriptions.
                runOnUiThread {
                    if (currentActivity is FragmentActivity) {
                        val paramsObj = ReactJsonUtil.readableMap2JsonObject(params)
                        val orderSessionTagEn: OrderSessionTagEn? = GsonUtil.fromJson(paramsObj.toString(), OrderSessionTagEn::class.java)
                        if(orderSessionTagEn != null) {
                            CommonShowDelayDialog.newInstance(orderSessionTagEn.originalSessionTimeDesc, orderSessionTagEn.currentSessionTimeDesc).show(currentActivity.supportFragmentManager)
                        }
                    }
                }
            }
            "show_search" -> {
                // keyword is optional. Without it, the search route opens with no extra.
                if (params.hasKey("keyword")) {
                    Router.build("show_search").with("keyword", params.getString("keyword")).go(currentActivity)
                } else {
                    Router.build("show_search").go(currentActivity)
                }
            }
            "show_service_ensure" -> {
                // This dialog needs the activity's supportFragmentManager, so it runs on the UI
                // thread and only for a FragmentActivity.
                runOnUiThread {
                    if (currentActivity is FragmentActivity) {
                        CommonServiceEnsureDialog.show(currentActivity.supportFragmentManager)
                    }
                }
            }
            "pick_seat_price" -> {
                // The title is read inside the UI-thread block and passed to the seat-price
                // dialog. A non-FragmentActivity gets nothing.
                runOnUiThread {
                    val title = ReactPropUtil.getString(params, "title")
                    if (currentActivity is FragmentActivity) {
                        NounDescDataUtil.showSupportPickSeat(currentActivity.supportFragmentManager, title)
                    }
                }
            }
            "order_refund_popup"    //订单操作节点，拉起已售订单退款规则弹窗
            -> {
                // orderId is required, but apOrderId is optional. The inner try lets a missing
                // apOrderId leave orderId set. If orderId is missing, both stay empty and the
                // request is still sent.
                var orderId = ""
                var apOrderId = ""
                try {
                    val tempParams = ReactUtil.toJSONObject(params)
                    orderId = tempParams.getString("orderId")
                    try {
                        apOrderId = tempParams.getString("apOrderId")
                    } catch (jsonException: JSONException) {
                        LLogUtils.e("Exception", jsonException)
                    }
                } catch (e: JSONException) {
                    LLogUtils.e("Exception", e)
                }
                // The rules are fetched with MFHttpNet(null). On success, the buy-tips dialog is
                // shown only if the activity is not destroyed and is a FragmentActivity, so a
                // response that arrives late does not touch a dead activity.
                CommonShowApi.showApRulesSessionForSold(MFHttpNet(null), orderId, apOrderId, object : MFRespListener<ShowApRuleSession>() {
                    override fun onSuccess(result: ShowApRuleSession?) {
                        if (!currentActivity.activityIsDestroyed()) {
                            if (currentActivity is FragmentActivity) {
                                NounDescDataUtil.showBuyTips(currentActivity.supportFragmentManager, result)
                            }
                        }
                    }

                    // The base failure handling runs first, and then the server's reason is shown
                    // as a toast.
                    override fun onFailure(statusCode: Int, reason: String?, throwable: Throwable?) {
                        super.onFailure(statusCode, reason, throwable)
                        LuxToast.showToast(reason)
                    }
                })
            }

            // 拉起购买须知弹窗
            "order_services_popup" -> {
                val tempParams = ReactJsonUtil.readableMap2JsonObject(params)
                // showSessionOID and ticketForm are passed through unchanged to the rules request
                // made by showApRulesWithRequest.
                val sessionOid = tempParams.safeGetString("showSessionOID")
                val ticketForm = tempParams.safeGetString("ticketForm")
                val services = tempParams.safeGetJSONArray("services")
                // The services array is parsed into OrderTipsEn items and each one is mapped to a
                // ServiceNoteTag of its noteType and name. If the parse yields null, noticeList is
                // null as well.
                val orderTipsEnList: ArrayList<OrderTipsEn>? = GsonUtil.fromJson(services.toString(), object : TypeToken<ArrayList<OrderTipsEn>>() {})
                val noticeList = orderTipsEnList?.map { ServiceNoteTag(it.noteType, it.name) }
                // The dialog and its request are started on the UI thread, with a fixed title. The
                // title is not read from the map.
                runOnUiThread {
                    if (currentActivity is FragmentActivity) {
                        NounDescDataUtil.showApRulesWithRequest(MFHttpNet(null), currentActivity.supportFragmentManager, noticeList, sessionOid, ticketForm, "购买须知")
                    }
                }
            }
            "order_service_fee"//订单操作节点，拉起服务费弹窗
            -> {
                // This is the same pattern as pick_seat_price: the title comes from the map, and
                // the dialog appears only for a FragmentActivity.
                runOnUiThread {
                    val title = ReactPropUtil.getString(params, "title")
                    if (currentActivity is FragmentActivity) {
                        NounDescDataUtil.showServiceFeeDialog(currentActivity.supportFragmentManager, title)
                    }
                }
            }
            "order_complaint" -> Router.build("complaint").with("orderId", ReactPropUtil.getString(params, "orderId")).go(currentActivity)
            "order_compensated_fee"    //“补偿费”弹窗
            -> {
                // The compensated-fee dialog takes no parameters from the map. It shows only when
                // the activity is a FragmentActivity.
                runOnUiThread {
                    if (currentActivity is FragmentActivity) {
                        NounDescDataUtil.showCompensatedFeeData(currentActivity.supportFragmentManager)
                    }
                }
            }
            "show_comment_edit" -> {
            }
        }
    }

    companion object {
        @JvmStatic
        val instance: Rn2NativeUtil
            get() {
                return SingletonHolder.instance
            }
    }
}
