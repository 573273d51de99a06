/*
 * Opens the delivery-method dialog and the address pages for the ensure-grab screen, then passes
 * their results back through one optional OnIntentCallback set with setOnIntentCallback. The
 * dialog result comes straight from its confirm listener. The address result comes back only if
 * the host forwards its own onActivityResult here, and it must carry request code 101.
 * AgreementClickSpan is separate: a tap routes to a web page, and its text is drawn in a fixed
 * color with no underline.
 */
package com.weltavan.niumowang.order.ensurebuygrap.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.chenenyu.router.Router
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.app.entity.api.AddressEn
import com.weltavan.niumowang.order.common.data.entity.GrapPreOrderEn
import com.weltavan.niumowang.order.ensurebuygrap.dialog.EnsureBuyDeliveryChooseDialog
import com.weltavan.niumowang.order.entity.api.GrapSupportDeliveryEn

/**
 * 确保抢票页面交互辅助类，包括：
 * 1. 配送方式选择弹窗
 * 2. 跳转地址选择/新增页面并处理返回结果
 * 3. 协议文字的点击样式
 */
class EnsureGrabIntentHelper {
    /**
     * Null until set, and it may be set back to null; while it is null, dialog confirmations and
     * address results are dropped silently.
     */
    private var intentCallback: OnIntentCallback? = null

    interface OnIntentCallback {
        /**
         * 选择配送方式
         */
        fun onDeliveryModeSelected(deliveryEn: GrapSupportDeliveryEn?)

        /**
         * 地址选择结果回调
         */
        fun onJumpAddressResult(addressEn: AddressEn?)
    }

    /**
     * 设置回调
     */
    fun setOnIntentCallback(callback: OnIntentCallback?) {
        this.intentCallback = callback
    }

    /**
     * 配送方式弹窗
     *
     * @param preOrderEn        Purchase pre-order entity
     * @param currentDeliveryEn Checked delivery mode
     */
    fun showDeliveryMethodDialog(fragmentActivity: FragmentActivity, preOrderEn: GrapPreOrderEn?, currentDeliveryEn: GrapSupportDeliveryEn?) {
        // A null pre-order or an empty support list returns before any dialog is built, so the
        // callback is not called in that case.
        val deliveryEnSupports = preOrderEn?.getSupportDeliveryList()
        if (deliveryEnSupports.isNullOrEmpty()) {
            return
        }
        // Only the method code of the current choice goes to the dialog; it is null when there is
        // no current delivery or it has no method.
        val chooseTypeCode = currentDeliveryEn?.deliverMethod?.code
        val dialog = EnsureBuyDeliveryChooseDialog.newInstance(deliveryEnSupports, chooseTypeCode)
        // intentCallback is read when the user confirms, not when the dialog opens, so a callback
        // set after showing still gets the choice.
        dialog.onConfirmClickListener = EnsureBuyDeliveryChooseDialog.OnConfirmClickListener { deliveryEn ->
            intentCallback?.onDeliveryModeSelected(deliveryEn)
        }
        dialog.show(fragmentActivity.supportFragmentManager)
    }


    companion object {
        /**
         * Both address routes use this code, and onActivityResult matches on it alone.
         */
        const val REQUEST_CODE_SELECT_ADDRESS = 101
    }

    /**
     * 跳转地址页面
     *
     * @param addressId Address ID，为空时跳转新增地址，否则跳转地址列表选择
     */
    fun toSelectAddress(context: Context, addressId: String?) {
        // A null or empty ID routes to creating an address with addressCount 0. Any other ID opens
        // the list in selection mode, and the ID itself is not passed on.
        if (addressId.isNullOrEmpty()) {
            Router.build("address_create")
                .with("addressCount", 0)
                .requestCode(REQUEST_CODE_SELECT_ADDRESS)
                .go(context)
        } else {
            Router.build("address_list")
                .with("addressIsSelect", true)
                .requestCode(REQUEST_CODE_SELECT_ADDRESS)
                .go(context)
        }
    }

    /**
     * Other request codes and results that are not RESULT_OK are ignored. An OK result with no
     * data or no extra passes a null address to the callback.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_SELECT_ADDRESS && resultCode == Activity.RESULT_OK) {
            // The nullable cast turns a missing extra into null; an extra of another type would
            // throw ClassCastException.
            val addressEn = data?.getSerializableExtra("intent:data") as AddressEn?
            intentCallback?.onJumpAddressResult(addressEn)
        }
    }

    /**
     * 自定义文字颜色的点击事件
     */
    class AgreementClickSpan(private val context: Context?, private val webUrl: String) : ClickableSpan() {
        /**
         * Opens webUrl in the web page with sharing turned off; context may be null and is passed
         * to the router as is.
         */
        override fun onClick(widget: View) {
            Router.build("home_web")
                .with("data:url", webUrl)
                .with("data:supportshare", false)
                .go(context)

        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Set after super runs, so this color and the removed underline replace the link
            // styling that super applied.
            ds.color = res2Color(mf.common.res.R.color.color_334BFF)
            ds.isUnderlineText = false
        }
    }
}
