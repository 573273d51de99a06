/*
 * Shows a bottom sheet asking whether to keep paying with the current payment method. newInstance
 * packs the payment method, the recovery data and an optional price into the arguments bundle.
 * onViewCreated reads them back, fills the marketing tip list and labels the confirm button. Taps
 * are throttled and passed to an OnPayRecoveryCallback, which the caller sets through
 * setOnPayRecoveryCallback; it is held only in a field, not in the bundle.
 */
package com.weltavan.niumowang.order.orderpay.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.weltavan.module.api.entity.PaymentTypeEn
import com.weltavan.module.api.entity.PaymentTypeRecoveryEn
import com.weltavan.module.api.entity.PaymentTypeRecoveryItemEn
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.ktx.safeColorWithDefaultValue
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.databinding.OrderDialogPaymentRecoveryBinding
import com.weltavan.niumowang.order.databinding.OrderDialogPaymentRecoveryItemBinding
import com.weltavan.niumowang.order.orderpay.adapter.PaymentAdapter
import java.util.concurrent.TimeUnit

class PaymentRecoveryDialog : MFV2DialogFragment() {
    override fun getLayoutResId(): Int = R.layout.order_dialog_payment_recovery

    /**
     * Cancel reports the choice and then closes the dialog. Confirm only reports it, so closing
     * after a confirm is left to whoever implements the callback.
     */
    interface OnPayRecoveryCallback {
        // 取消支付
        fun onCancelClick()
        // 继续支付
        fun onConfirmClick()
    }
    /**
     * Null until onViewCreated binds the inflated layout, which is why every view access goes
     * through a safe call.
     */
    private var binding: OrderDialogPaymentRecoveryBinding? = null
    private var paymentPay : PaymentTypeEn? = null
    private var recoveryEn : PaymentTypeRecoveryEn? = null
    private var recoveryCallback: OnPayRecoveryCallback? = null
    /**
     * Created together with the dialog and attached to the list in initView. Its rows come from
     * the recovery data's marketingList.
     */
    private val tipAdapter: MarketingTipAdapter = MarketingTipAdapter()

    fun setOnPayRecoveryCallback(callback: OnPayRecoveryCallback?) {
        recoveryCallback = callback
    }

    override fun gravity() = Gravity.BOTTOM

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = OrderDialogPaymentRecoveryBinding.bind(view)
        // When arguments are absent, these yield null instead of throwing, and initView treats
        // every one of them as optional.
        paymentPay = arguments?.getSerializable(KEY_PAYMENT) as PaymentTypeEn?
        recoveryEn = arguments?.getSerializable(KEY_RECOVERY) as PaymentTypeRecoveryEn?
        initView()
        initViewClick()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding?.recRv?.run {
            layoutManager = LinearLayoutManager(this@PaymentRecoveryDialog.context, RecyclerView.VERTICAL, false)
            adapter = tipAdapter
        }
        // 营销项目
        tipAdapter.setNewInstance(recoveryEn?.marketingList)
        // 支付方式icon
        paymentPay?.paymentType.apply {
            val paymentTypeIcon: Int? = PaymentAdapter.paymentType2Icon(this)
            binding?.recChangeIcon?.load(paymentTypeIcon)
            binding?.recChangeName?.text = "正在使用${paymentPay?.displayName ?: "APP"}付款"
        }
        // 确认支付
        binding?.recConfirm?.text = "继续支付" + (arguments?.getString(KEY_PRICE)?.let { " $it" } ?: "")
    }

    private fun initViewClick() {
        // Each click stream keeps only the first tap in any 1000 ms window, so a quick double tap
        // reaches a handler once. Close and the change area both dismiss without notifying the
        // callback.
        binding?.recClose?.run {
            (this.clicks()
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe { safeDismiss() }).addToComposite()
        }
        binding?.recChangeLayout?.run {
            (this.clicks()
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe { safeDismiss() }).addToComposite()
        }
        binding?.recCancel?.run {//取消支付
            (this.clicks()
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe {
                    recoveryCallback?.onCancelClick()
                    safeDismiss()
                }).addToComposite()
        }
        binding?.recConfirm?.run {//继续支付
            (this.clicks()
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe { recoveryCallback?.onConfirmClick() }).addToComposite()
        }
    }

    private fun safeDismiss() {
        this.dismiss()
    }

    /**
     * Fills each tip row with its title and text. The text colour comes from marketingColor, with
     * the color_FB5200 resource passed to safeColorWithDefaultValue as the default.
     */
    private class MarketingTipAdapter :
        BaseQuickAdapter<PaymentTypeRecoveryItemEn, BaseViewHolder>(R.layout.order_dialog_payment_recovery_item) {
        override fun convert(holder: BaseViewHolder, item: PaymentTypeRecoveryItemEn) {
            OrderDialogPaymentRecoveryItemBinding.bind(holder.itemView).apply {
                // 标题
                recItemTitle.text = item.marketingName
                // 文字
                recItemDesc.text = item.marketingTip
                // 颜色
                recItemDesc.setTextColor(
                    item.marketingColor.safeColorWithDefaultValue(res2Color(mf.common.res.R.color.color_FB5200))
                )
            }
        }
    }

    companion object {
        private const val KEY_PAYMENT = "paymentPay"
        private const val KEY_RECOVERY = "recoveryEn"
        private const val KEY_PRICE = "price"

        /**
         * price may be null, in which case the confirm button shows no amount.
         */
        fun newInstance(
            curPaymentPay: PaymentTypeEn,
            recoveryEn: PaymentTypeRecoveryEn,
            price: String?
        ): PaymentRecoveryDialog {
            val bundle = Bundle()
            bundle.putSerializable(KEY_PAYMENT, curPaymentPay)
            bundle.putSerializable(KEY_RECOVERY, recoveryEn)
            bundle.putString(KEY_PRICE, price)
            val dialog = PaymentRecoveryDialog()
            dialog.arguments = bundle
            return dialog
        }
    }
}
