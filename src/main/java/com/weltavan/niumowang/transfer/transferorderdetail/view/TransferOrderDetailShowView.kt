/*
 * Fills a show summary card with the poster, name, time and a seat-plan line, all taken from one
 * TransferOrderEn.
 */
package com.weltavan.niumowang.transfer.transferorderdetail.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.weltavan.niumowang.transfer.databinding.TransferOrderShowInfoBinding
import com.weltavan.niumowang.transfer.entity.api.TransferOrderEn

class TransferOrderDetailShowView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    private var binding: TransferOrderShowInfoBinding? = TransferOrderShowInfoBinding.inflate(LayoutInflater.from(context), this, true)

    @SuppressLint("SetTextI18n")
    fun setShowInfo(order: TransferOrderEn?) {
        binding?.poster?.load(order?.posterURL)
        binding?.showName?.text = order?.showName
        binding?.showTime?.text = order?.showTime
        // The string template prints "null" for each missing part, so a null order gives "null
        // nullnull". Quantity and unit are joined with no space between them.
        binding?.originalPrice?.text = "${order?.seatPlanNameUiShow} ${order?.qty}${order?.unitStr}"
    }
}
