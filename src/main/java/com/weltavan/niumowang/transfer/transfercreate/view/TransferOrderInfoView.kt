/*
 * Fills the order summary card from the page data and the optional pre-order: order number, city,
 * show name, price and session line, original price, and poster. The order-number, city and price
 * rows are hidden when their source value is missing. Their text is still assigned in every case,
 * so a hidden row can hold placeholder content.
 */
package com.weltavan.niumowang.transfer.transfercreate.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.safeStringStrip
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.transfer.common.data.entity.PreTransferOrderEn
import com.weltavan.niumowang.transfer.databinding.TransferOrderInfoViewBinding
import com.weltavan.niumowang.transfer.transfercreate.data.ITransferPageData

class TransferOrderInfoView constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var binding: TransferOrderInfoViewBinding? = null

    init {
        binding = TransferOrderInfoViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    @SuppressLint("SetTextI18n")
    fun setData(pageInfo: ITransferPageData, preorderEn: PreTransferOrderEn?) {
        // The row is hidden when the number is null or empty. The text below is still set, so with
        // a null number it reads "null", but the view stays gone.
        binding?.tcoOrderNumber.visibleOrGone(!preorderEn?.originalOrder?.orderNumber.isNullOrEmpty())
        binding?.tcoOrderNumber?.text = "订单号:${preorderEn?.originalOrder?.orderNumber}"
        val site = preorderEn?.cityName
        binding?.showNameSite?.visibleOrGone(!site.isNullOrEmpty())
        binding?.showNameSite?.text = site
        val spanUtils = SpanUtils()
        if (!site.isNullOrEmpty()) {
            // Invisible copy of the city name keeps room for the city label shown over the title
            spanUtils.appendSpace(17.dp2px)
            spanUtils.append(site)
                .setFontSize(9, true).setForegroundColor(res2Color(android.R.color.transparent))
        }
        // A null showName becomes empty text. With no city, the title is just the show name. With
        // a city, the title is a 17dp gap, the transparent city text, then the show name.
        spanUtils.append(pageInfo.showName ?: "")
        binding?.showName?.text = spanUtils.create()

        // pageInfo decides how the original order's price info is formatted, and the session name
        // is added after a " | " separator.
        binding?.tcoSeatPlan?.text = "${pageInfo.getPriceInfoForView(preorderEn?.originalOrder)} | ${pageInfo.sessionName}"

        // Visibility depends only on the price being non-null. The span below is built either way.
        binding?.tcoPrice?.visibleOrGone(preorderEn?.originalOrder?.price != null)
        val priceSpan = SpanUtils()
        priceSpan.append("¥").appendSpace(2.dp2px)
            .append(preorderEn?.originalOrder?.price.safeStringStrip()).setBold().setFontSize(14.dp2px)
        binding?.tcoPrice?.text = priceSpan.create()

        binding?.tcoShowPoster?.load(pageInfo.posterUrl)
    }
}
