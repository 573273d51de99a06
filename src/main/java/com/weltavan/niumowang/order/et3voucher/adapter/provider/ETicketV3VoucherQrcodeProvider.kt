/*
 * Binds a QR-code voucher row: ticketVoucherContent is encoded into a QR bitmap and shown with the
 * exchange code underneath. A non-empty statusImgUrl dims the code, strikes through the exchange
 * code, shows the status image and hides the refresh button. For DYNAMIC_QRCODE tickets a delayed
 * task asks the listener for a refresh after refreshSecond. One field holds the pending task; it
 * is disposed before a new one starts and when a holder of this type is recycled.
 */
package com.weltavan.niumowang.order.et3voucher.adapter.provider

import com.weltavan.module.utils.lux.res2Color
import com.weltavan.module.ktx.visibleOrGone
import android.view.View
import android.widget.TextView
import com.weltavan.module.ktx.delayOnUiThread
import base.common.lib.ui.adapter.ItemRecycleCallback
import com.weltavan.module.third.zxing.ZxingUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.api.entity.OrderFulfillmentDetailTicketEn
import com.weltavan.module.third.glide.MFImageView
import com.weltavan.module.utils.SpanUtils
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.et3voucher.adapter.OnV3ItemClickListener
import com.weltavan.niumowang.order.et3voucher.adapter.VoucherItem
import io.reactivex.rxjava3.disposables.Disposable

class ETicketV3VoucherQrcodeProvider(private val qrcodeListener: OnV3ItemClickListener?) : BaseItemProvider<VoucherItem>(), ItemRecycleCallback {

    /**
     * Must equal the viewItemType of the items this provider renders, because the adapter picks
     * providers by this value.
     */
    override val itemViewType: Int
        get() = 2
    override val layoutId: Int
        get() = R.layout.order_provider_eticket_v3_voucher_qrcode

    /**
     * One pending countdown for the whole provider instance, shared by every holder it binds, so a
     * new countdown or the recycling of any holder of this type cancels it.
     */
    private var countDownDisposable: Disposable? = null

    override fun onViewRecycled(holder: BaseViewHolder) {
        countDownDisposable?.dispose()
        countDownDisposable = null
    }

    override fun convert(helper: BaseViewHolder, item: VoucherItem) {
        val qrcodeTicketEn = item.detailTicketEn
        // Marks the voucher as having a status, such as already checked; every dimming,
        // strike-through and visibility choice below depends on it.
        val hasStatus = !qrcodeTicketEn?.statusImgUrl.isNullOrEmpty()
        // A null content is encoded as an empty string.
        val qrcode = qrcodeTicketEn?.ticketVoucherContent ?: ""
        val qrcodeBitmap = ZxingUtils.createQrcodeBitmap(qrcode, 200)
        helper.getViewOrNull<MFImageView>(R.id.voucherQrImage)?.let {
            it.alpha = if (hasStatus) 0.3f else 1f
            it.load(qrcodeBitmap)
        }
        helper.getViewOrNull<MFImageView>(R.id.voucherQrVerify)?.let {
            it.visibleOrGone(hasStatus)
        }
        // If statusImgUrl is null or fails to load, the checked drawable is shown in its place.
        helper.getViewOrNull<MFImageView>(R.id.voucherQrVerify)?.setErrorDrawable(R.drawable.common_qrcode_mtl_checked)?.load(qrcodeTicketEn?.statusImgUrl)
        // The whole layout is dimmed as well as the image, so both become 0.3 alpha when a status
        // exists.
        helper.getViewOrNull<View>(R.id.voucherQrLayout)?.alpha = if (hasStatus) 0.3f else 1f
        helper.getViewOrNull<TextView>(R.id.voucherQrContent)?.let {
            val text = SpanUtils().append(qrcodeTicketEn?.exchangeCode ?: "")
                .setForegroundColor(
                    if (hasStatus) {
                        res2Color(R.color.color_95949D)
                    } else {
                        res2Color(R.color.color_333333)
                    }
                )
            if (hasStatus) {
                text.setStrikethrough()
            }
            it.text = text.create()
        }
        helper.getViewOrNull<View>(R.id.voucherQrRefresh)?.let {
            it.visibleOrGone(!hasStatus)
        }
        // A manual refresh requests new data and restarts the countdown, so the automatic refresh
        // is pushed back by a full interval.
        helper.getViewOrNull<View>(R.id.voucherQrRefresh)?.setOnClickListener {
            qrcodeListener?.onQrcodeRefresh()
            startCountDown(item.detailTicketEn)
        }
        // Each bind restarts the countdown, so binding refreshed data schedules the next refresh.
        startCountDown(item.detailTicketEn)
    }

    private fun startCountDown(en: OrderFulfillmentDetailTicketEn?) {
        // Other content types leave any existing countdown untouched.
        if (en?.ticketVoucherContentType == "DYNAMIC_QRCODE") {
            // Without refreshSecond the interval is 30 seconds, giving a delay of 30 * 1000 =
            // 30000 ms.
            val second = en.refreshSecond ?: 30L
            countDownDisposable?.dispose()
            countDownDisposable = delayOnUiThread(second * 1000) { //延时
                qrcodeListener?.onQrcodeRefresh()
            }
        }
    }
}
