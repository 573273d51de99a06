/*
 * Builds and launches the order-confirmation screen's routes (seat lock, audience, address,
 * coupon, seller qualification, web protocol and guarantee detail) through Router, and shows its
 * confirm and notice dialogs. Only the lock, address and coupon launches carry request codes. The
 * host must forward its onActivityResult here, and only those codes come back. Each result is
 * matched by code and RESULT_OK and passed to the OnIntentCallback registered through
 * setOnIntentCallback.
 */
package com.weltavan.niumowang.order.ensurebuy.helper

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.chenenyu.router.Router
import com.weltavan.module.route.info.CouponSelectInitInfo
import com.weltavan.module.utils.LLogServiceUtil
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.entity.api.AddressEn
import com.weltavan.niumowang.app.entity.api.CouponEn
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.app.widgets.MTLAlertDialog
import com.weltavan.niumowang.order.common.data.entity.OrderLockEn
import com.weltavan.niumowang.order.helper.OrderTrackHelper
import com.weltavan.niumowang.order.view.dialog.OrderPointUseRuleDialog

class EnsureBuyIntentHelper {
    companion object {
        /**
         * These three codes are the only keys onActivityResult matches, so they must stay distinct
         * from each other.
         */
        private const val REQUEST_CODE_SELECT_ADDRESS = 101
        private const val REQUEST_CODE_SELECT_COUPON = 102
        private const val REQUEST_CODE_ORDER_LOCK = 103
    }

    /**
     * Each method is called from onActivityResult only when the launched page returned RESULT_OK.
     */
    interface OnIntentCallback {
        fun onJumpLockResult()
        fun onJumpAddressResult(selectedAddress: AddressEn?)
        fun onJumpCouponResult(selectedCoupon: CouponEn?, selectedCouponCount: Int)
    }

    /**
     * While this is null, matching results are dropped without error.
     */
    private var intentCallback: OnIntentCallback? = null
    fun setOnIntentCallback(intentCallback: OnIntentCallback?) {
        this.intentCallback = intentCallback
    }

    /**
     * Uses REQUEST_CODE_ORDER_LOCK, so a successful return reaches onJumpLockResult, which carries
     * no data.
     */
    fun jump2LockPage(context: Context, showId: String?, showName: String?) {
        val orderLockEn = OrderLockEn(showId = showId, showName = showName)
        Router.build("route_order_lock")
            .with("bundle_order_lock", orderLockEn)
            .requestCode(REQUEST_CODE_ORDER_LOCK).go(context)
    }

    /**
     * No request code is set, so a selection made there never comes back through onActivityResult.
     */
    fun jump2AudienceSelect(
        context: Context?,
        sessionId: String?,
        audienceCount: Int,
        selectedAudience: String?
    ) {
        val properties = Bundle()
        properties.putString("sessionId", sessionId)
        properties.putInt("audienceCount", audienceCount)
        properties.putString("selectAudienceList", selectedAudience)
        // The "app_react" route takes a module name plus a "properties" Bundle; the qualification
        // and guarantee pages below are opened the same way.
        Router.build("app_react")
            .with("module", ("user_audience_choose"))
            .with("properties", properties)
            .go(context)
    }

    /**
     * Shares REQUEST_CODE_SELECT_ADDRESS with the address list, so a newly created address and a
     * picked one both arrive in onJumpAddressResult.
     */
    fun jump2AddressAdd(context: Context?) {
        Router.build("address_create")
            .requestCode(REQUEST_CODE_SELECT_ADDRESS)
            .with("addressCount", 0).go(context)
    }

    fun jump2AddressModify(context: Context?, addressOID: String?) {
        Router.build("address_list")
            .with("addressIsSelect", true)
            .requestCode(REQUEST_CODE_SELECT_ADDRESS)
            .go(context)
    }

    fun jump2CouponSelect(context: Context?, dataHelper: CreateOrderDataHelper) {
        // Built from the data helper's current state, so the chooser receives the currently
        // applied coupon, the summed price and the show, session and seat plan ids.
        val couponSelectInitInfo = CouponSelectInitInfo(
            dataHelper.currentCouponOID,
            dataHelper.sumOfPriceItemValue(),
            dataHelper.showId,
            dataHelper.sessionId,
            dataHelper.seatPlanID
        )
        Router.build("coupon_chose")
            .with("couponSelectEn", couponSelectInitInfo)
            .requestCode(REQUEST_CODE_SELECT_COUPON).go(context)
        OrderTrackHelper.trackClickCoupon(context, dataHelper)
    }

    fun jump2SellerAptitude(context: Context?, dataHelper: CreateOrderDataHelper) {
        // Without ensureOrderEn nothing is tracked or shown.
        val ensureOrderEn = dataHelper.ensureOrderEn ?: return
        // Tracked before the branch, so the click is logged even when neither the page nor the
        // toast appears.
        OrderTrackHelper.trackClickConfirmOrderQualification(context, dataHelper, ensureOrderEn)
        // The qualification page takes precedence over the toast. If neither check passes, the
        // click has no visible effect.
        if (ensureOrderEn.isSellerCertificationsCanShow()) {
            val mBundle = Bundle()
            mBundle.putString(
                "screenName", MTLScreenTrackEnum.QUALIFICATION_DETAIL.screenName
            )
            mBundle.putString("sellerOID", ensureOrderEn.sellerOID)
            // A null agreement puts a null id into the bundle.
            mBundle.putString("orderAgreementId", ensureOrderEn.agreement?.orderAgreementOID)
            Router.build("app_react")
                .with("module", MTLScreenTrackEnum.QUALIFICATION_DETAIL.screenUrl)
                .with("properties", mBundle).go(context)
        } else if (ensureOrderEn.isSellerCertificationsShowToast()) {
            LuxToast.showToast("平台已对商家进行认证")
        }
    }

    fun jump2ProtocolWeb(context: Context?, url: String?) {
        Router.build("home_web")
            .with("data:url", url)
            .with("data:supportshare", false)
            .go(context)
    }

    /**
     * isShowBtn is passed through unchanged for the guarantee page to read. The ticket price is
     * taken from seatPlanOriginalPrice.
     */
    fun jump2InsureDetailActivity(context: Context?, dataHelper: CreateOrderDataHelper, isShowBtn: Boolean) {
        val params = Bundle()
        params.putString("showId", dataHelper.showId)
        params.putString("sessionId", dataHelper.sessionId)
        params.putString("seatPlanId", dataHelper.seatPlanID)
        params.putString("ticketId", dataHelper.ticketId)
        params.putInt("qty", dataHelper.qty)
        params.putInt("ticketPrice", dataHelper.seatPlanOriginalPrice)
        params.putBoolean("isShowBtn", isShowBtn)
        Router.build("app_react")
            .with("module", "distance_guarantee_rule")
            .with("properties", params)
            .go(context)
    }


    fun showTicketStocksInSuffcient(activity: Activity, tipsMessage: String?) {
        // A null or empty tipsMessage falls back to the built-in text, and only that fallback is
        // logged through trackError.
        val message = if (TextUtils.isEmpty(tipsMessage)) {
            LLogServiceUtil.trackError("非常抱歉，您所选择的票面不足，请重新选择")
            ("非常抱歉，您所选择的票面不足，请重新选择")
        } else {
            tipsMessage
        }
        // "稍后" only dismisses the dialog. "重新选择" finishes this activity with RESULT_OK, returning
        // to the screen that started it.
        AlertDialog.Builder(activity).setMessage(message).setNegativeButton("稍后", null)
            .setPositiveButton("重新选择", DialogInterface.OnClickListener { dialog, which ->
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }).create().show()
    }

    fun showPointUseRuleDialog(fragmentActivity: FragmentActivity) {
        OrderTrackHelper.trackPointUseRule(fragmentActivity)
        OrderPointUseRuleDialog().show(fragmentActivity.supportFragmentManager)
    }

    /**
     * The title is logged through trackError every time the dialog is built, whether or not the
     * user confirms.
     */
    fun showReconfirmDialog(context: Context?, sureListener: (() -> Unit)?) {
        val builder: MTLAlertDialog.Builder = MTLAlertDialog.Builder(context)
        LLogServiceUtil.trackError("订单金额为0元，确认下单？")
        builder.setTitle("订单金额为0元，确认下单？")
        builder.setNegativeButton("取消") { _ -> }
        // Confirm runs sureListener if one was given. Cancel does nothing beyond closing.
        builder.setPositiveButton("确认") { _ -> sureListener?.invoke() }
        builder.create().show()
    }

    /**
     * Any other request code, or a result other than RESULT_OK, is ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_SELECT_ADDRESS && resultCode == Activity.RESULT_OK) {
            // Address and coupon both use the "intent:data" extra. The nullable cast turns a
            // missing extra or null data into null.
            val addressEn = data?.getSerializableExtra("intent:data") as AddressEn?
            intentCallback?.onJumpAddressResult(addressEn)
        } else if (requestCode == REQUEST_CODE_SELECT_COUPON && resultCode == Activity.RESULT_OK) {
            val couponEn = data?.getSerializableExtra("intent:data") as CouponEn?
            val count = data?.getIntExtra("coupon:count", 0) ?: 0
            intentCallback?.onJumpCouponResult(couponEn, count)
        } else if (requestCode == REQUEST_CODE_ORDER_LOCK && resultCode == Activity.RESULT_OK) {
            intentCallback?.onJumpLockResult()
        }
    }
}
