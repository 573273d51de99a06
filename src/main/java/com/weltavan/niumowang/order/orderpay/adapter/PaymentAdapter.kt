/*
 * Shows payment methods as a single-selection list, where the chosen PaymentTypeEn is held in
 * curPaymentPay and compared with == during each bind. Tapping a row stores it, reports it to
 * tracking and to the registered listener, then redraws every row so the old check mark clears.
 * Only the selected row, when it has installment options, shows a horizontal nested list from
 * HuaBeiFenQiAdapter. Picks in that list are written into the PaymentTypeEn's currentFenQiItem,
 * where getCurHuaBeiFenQiItem reads them.
 */
package com.weltavan.niumowang.order.orderpay.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.api.apiconst.PaymentTypeEnum
import com.weltavan.module.api.entity.HuaBeiFenQiItemEn
import com.weltavan.module.api.entity.PaymentTypeEn
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.module.view.listener.OnRecycleItemClickListener
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.databinding.OrderPaymentMethodItemBinding
import com.weltavan.niumowang.order.databinding.OrderPaymentMethodItemFqBinding
import com.weltavan.niumowang.order.helper.OrderTrackHelper

class PaymentAdapter : BaseQuickAdapter<PaymentTypeEn, BaseViewHolder>(R.layout.order_payment_method_item) {

    companion object {
        /**
         * Maps a payment type key to its icon drawable; any unlisted key, and null, gives null.
         */
        fun paymentType2Icon(paymentType: String?): Int? {
            return when (paymentType) {
                PaymentTypeEnum.ALIPAY_APP.nameKey -> R.drawable.payment_zhifubao

                PaymentTypeEnum.WEIXIN_APP.nameKey -> R.drawable.payment_weixin

                PaymentTypeEnum.ALIPAY_ZHIMA_CREDIT_APP.nameKey -> R.drawable.payment_zhima

                PaymentTypeEnum.ALIPAY_PCREDIT.nameKey -> R.drawable.payment_pcredit

                PaymentTypeEnum.ALIPAY_PCREDIT_FENQI.nameKey -> R.drawable.payment_pcredit_fenqi

                else -> null
            }
        }
    }

    /**
     * Stays null until the user taps a row or a caller assigns it, so at first no row is checked.
     */
    var curPaymentPay: PaymentTypeEn? = null

    private var onItemClickListen: OnRecycleItemClickListener<PaymentTypeEn>? = null

    //取当前支付类型下的花呗分期选中项
    fun getCurHuaBeiFenQiItem(): HuaBeiFenQiItemEn? {
        // Returns null when nothing is selected or the selected method has no installment list,
        // even if an earlier currentFenQiItem is still stored on it.
        if (curPaymentPay?.huaBeiFenQiItems.isNullOrEmpty()) return null
        return curPaymentPay?.currentFenQiItem
    }

    fun setOnItemClickListener(listen: OnRecycleItemClickListener<PaymentTypeEn>?) {
        onItemClickListen = listen
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: PaymentTypeEn) {
        val binding = OrderPaymentMethodItemBinding.bind(holder.itemView)
        val curSelected = curPaymentPay == item
        binding.selectIv.isSelected = curSelected

        //设置支付类型的logo
        val icon: Int? = paymentType2Icon(item.paymentType)
        binding.iconIv.load(icon)
        //设置支付类型的文本
        binding.tvPaymentName.text = item.displayDesc

        binding.tvOperateTips.visibleOrGone(!item.operationTip.isNullOrEmpty())
        binding.tvOperateTips.text = item.operationTip

        binding.tvComment.visibleOrGone(!item.comment.isNullOrEmpty())
        binding.tvComment.text = item.comment

        //检查是否存在花呗分期选项
        if (item.huaBeiFenQiItems.isNullOrEmpty() || !curSelected) {
            binding.methodRv.visibleOrGone(false)
        } else {
            // A new HuaBeiFenQiAdapter is built on every bind of the selected row, and
            // setDefaultItem must run before it is attached so that a default option is stored and
            // the list data is set.
            binding.methodRv.visibleOrGone(true)
            binding.methodRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            //具体的adapter实现
            val adapter = HuaBeiFenQiAdapter(item)
            adapter.setDefaultItem()
            binding.methodRv.adapter = adapter
        }

        // The listener is set on each bind, so the lambda captures the current holder and item,
        // and absoluteAdapterPosition is read at click time.
        holder.itemView.setOnClickListener {
            curPaymentPay = item
            OrderTrackHelper.trackChangePayMethod(it.context, curPaymentPay)
            onItemClickListen?.onItemClick(holder, item, holder.absoluteAdapterPosition)
            // A full refresh is needed because both the newly selected row and the previously
            // selected row change their check mark and installment list visibility.
            notifyDataSetChanged()
        }
    }

    /**
     * Takes the owning payment method, so the installment selection lives on that entity rather
     * than in this adapter and survives the nested adapter being rebuilt on the next bind.
     */
    private class HuaBeiFenQiAdapter(private val thisFenTypeEn: PaymentTypeEn? = null) :
        BaseQuickAdapter<HuaBeiFenQiItemEn, BaseViewHolder>(R.layout.order_payment_method_item_fq) {

        @SuppressLint("NotifyDataSetChanged")
        override fun convert(holder: BaseViewHolder, item: HuaBeiFenQiItemEn) {
            val binding = OrderPaymentMethodItemFqBinding.bind(holder.itemView)

            // The option equal to the owner's currentFenQiItem gets the red background and text,
            // and every other option uses the grey style.
            if (thisFenTypeEn?.currentFenQiItem == item) {
                binding.itemFqLayout.setBackgroundResource(R.drawable.order_payment_method_item_fq_bg)
                binding.itemFqTitle.setTextColor(res2Color(mf.common.res.R.color.color_FF1D41))
                binding.itemFqDesc.setTextColor(res2Color(mf.common.res.R.color.color_FF1D41))
            } else {
                binding.itemFqLayout.setBackgroundResource(mf.common.res.R.drawable.common_shape_f6f6f6_r8)
                binding.itemFqTitle.setTextColor(res2Color(mf.common.res.R.color.color_323038))
                binding.itemFqDesc.setTextColor(res2Color(mf.common.res.R.color.color_98979B))
            }
            binding.itemFqTitle.text = item.periodName
            binding.itemFqDesc.text = item.periodAmount

            // Stores the tapped option on the owner and redraws all options so only that one is
            // highlighted; the outer payment list is not notified.
            holder.itemView.setOnClickListener {
                thisFenTypeEn?.currentFenQiItem = item
                notifyDataSetChanged()
            }
        }

        /**
         * Keeps an existing choice; otherwise it picks the first option flagged checked, or the
         * first option if none is flagged, so options [3, 6 checked, 12] give 6. A null list
         * returns before any data is set, and an empty list stores null.
         */
        fun setDefaultItem() {
            val list = thisFenTypeEn?.huaBeiFenQiItems ?: return

            val default = if (thisFenTypeEn?.currentFenQiItem == null) {
                list.firstOrNull { it.checked } ?: list.getOrNull(0)
            } else {
                thisFenTypeEn.currentFenQiItem
            }
            thisFenTypeEn?.currentFenQiItem = default
            setNewInstance(list)
        }
    }
}
