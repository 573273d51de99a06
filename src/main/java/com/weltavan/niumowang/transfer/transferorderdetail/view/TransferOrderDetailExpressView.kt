/*
 * Shows a transfer order's express shipping, payment type and bank payee details in an inflated
 * layout. Each section is shown or hidden depending on which fields are present. Callers fill it
 * through three independent setters, and none of them resets the sections owned by the others.
 */
package com.weltavan.niumowang.transfer.transferorderdetail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.weltavan.module.api.apiconst.PaymentTypeEnum
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.transfer.databinding.TransferOrderExpressBankBinding
import com.weltavan.niumowang.transfer.entity.api.TransferOrderEn

class TransferOrderDetailExpressView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    private var binding: TransferOrderExpressBankBinding? = TransferOrderExpressBankBinding.inflate(LayoutInflater.from(context), this, true)

    fun initByTransferOrderEn(orderEn: TransferOrderEn?) {
        // The whole express block hides when the company is null or empty. The number row and its
        // title hide separately, so a company without a number shows only the company.
        binding?.expressInfoLayout?.visibleOrGone(!orderEn?.express.isNullOrEmpty())
        binding?.expressCompanyTv?.text = orderEn?.express
        binding?.expressNumTv?.text = orderEn?.expressNo
        binding?.expressNumTv?.visibleOrGone(!orderEn?.expressNo.isNullOrEmpty())
        binding?.expressNumTitle.visibleOrGone(!orderEn?.expressNo.isNullOrEmpty())
    }

    fun setPaymentType(paymentType: String?) {
        // The key is compared with three PaymentTypeEnum keys, and any other value yields an empty
        // name. An empty name hides the layout, just as a null type does. For example, a key equal
        // to BANK.nameKey shows BANK.displayName.
        paymentType?.let {
            val paymentMethod: CharSequence =
                if (it == PaymentTypeEnum.BANK.nameKey) PaymentTypeEnum.BANK.displayName
                else if (it == PaymentTypeEnum.AWARD_POINT.nameKey) PaymentTypeEnum.AWARD_POINT.displayName
                else if (it == PaymentTypeEnum.ORIGINAL_REFUND.nameKey) PaymentTypeEnum.ORIGINAL_REFUND.displayName
                else ""
            binding?.paymentTypeName?.text = paymentMethod
            binding?.paymentTypeLayout.visibleOrGone(paymentMethod.isNotEmpty())
        } ?: let {
            binding?.paymentTypeLayout.visibleOrGone(false)
        }
    }

    fun setExpressAndBankInfo(bankCard: String?, bankName: String?, payeeName: String?) {
        binding?.payeeName?.text = payeeName
        binding?.bankCard?.text = bankCard
        binding?.bankName?.text = bankName
        // The bank section is shown unconditionally, even when all three values are null or empty.
        binding?.bankInfoLayout?.visibleOrGone(true)
    }
}
