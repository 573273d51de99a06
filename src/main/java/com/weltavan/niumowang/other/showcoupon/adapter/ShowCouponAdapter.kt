/*
 * Renders a sectioned coupon list: ShowCouponMultiTypeDelegate reads each item's viewItemType, the
 * init block maps both title types to one shared title layout and the coupon type to the coupon
 * layout, and convert binds each row by view type. Title rows carry the receive-all button, which
 * forwards to a callback the owner sets. Coupon rows are drawn from the item's CouponEn, whose
 * isReceive flag picks the claimed or unclaimed look.
 */
package com.weltavan.niumowang.other.showcoupon.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.ktx.visibleOrInvisible
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.other.R
import com.weltavan.niumowang.other.databinding.OtherLayoutCouponItemBinding
import com.weltavan.niumowang.other.databinding.OtherShowCouponTitleItemBinding
import com.weltavan.niumowang.other.showcoupon.adapter.ShowCouponItemInfo.Companion.TYPE_AVAILABLE_TITLE_ITEM
import com.weltavan.niumowang.other.showcoupon.adapter.ShowCouponItemInfo.Companion.TYPE_COUPON_ITEM
import com.weltavan.niumowang.other.showcoupon.adapter.ShowCouponItemInfo.Companion.TYPE_USED_TITLE_ITEM

class ShowCouponAdapter : BaseDelegateMultiAdapter<ShowCouponItemInfo, BaseViewHolder>() {
    init {
        // The delegate has to be set first, or the safe call below skips registering the layouts.
        setMultiTypeDelegate(ShowCouponMultiTypeDelegate())
        getMultiTypeDelegate()?.apply {
            addItemType(TYPE_AVAILABLE_TITLE_ITEM, R.layout.other_show_coupon_title_item)
            addItemType(TYPE_USED_TITLE_ITEM, R.layout.other_show_coupon_title_item)
            addItemType(TYPE_COUPON_ITEM, R.layout.other_layout_coupon_item)
        }
    }

    /**
     * Read when the button is clicked rather than when the row is bound, so a listener set after
     * binding still works; null makes the button do nothing.
     */
    private var receiveAllClickListener: (() -> Unit)? = null
    fun setOnReceiveAllClickListener(listener: (() -> Unit)?) {
        receiveAllClickListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ShowCouponItemInfo) {
        // Both title types share one layout, so this switch is where their text and button differ.
        when (holder.itemViewType) {
            TYPE_AVAILABLE_TITLE_ITEM -> {
                val binding = OtherShowCouponTitleItemBinding.bind(holder.itemView)
                binding.titleTv.text = "可领优惠券"
                binding.titleBtn.visibleOrGone(true)
                binding.titleBtn.text = "全部领取"
                binding.titleBtn.setOnClickListener {
                    receiveAllClickListener?.invoke()
                }
            }
            TYPE_USED_TITLE_ITEM -> {
                val binding = OtherShowCouponTitleItemBinding.bind(holder.itemView)
                binding.titleTv.text = "已领优惠券"
                binding.titleBtn.visibleOrGone(false)
            }
            TYPE_COUPON_ITEM -> {
                val binding = OtherLayoutCouponItemBinding.bind(holder.itemView)
                convertItem(binding, item)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun convertItem(binding: OtherLayoutCouponItemBinding, item: ShowCouponItemInfo) {
        val couponEn = item.couponEn
        binding.couponValueTv.text = couponEn?.discountStr
        // A missing coupon or limitation counts as 0, meaning no spending threshold. Example:
        // limitation 100 shows the threshold text with 100 and the first title suffix; 0 hides
        // that line and uses the second suffix.
        val conditionValue = couponEn?.limitation?.toInt() ?: 0
        if (conditionValue > 0) {
            binding.couponConditionValueTv.visibleOrGone(true)
            binding.couponConditionValueTv.text = "满${conditionValue}元可用"
        } else {
            binding.couponConditionValueTv.visibleOrGone(false)
        }
        val couponTitle = if (conditionValue > 0) {
            "${couponEn?.title ?: ""}优惠券"
        } else {
            "${couponEn?.title ?: ""}现金券"
        }
        if (couponEn?.isReceive == true) {
            binding.couponTitleTv.setTextColor(mf.common.res.R.color.color_95949D.res2Color())
            binding.couponTitleTv.text = couponTitle
            binding.couponStatusIv.visibleOrInvisible(true)
            // Codes 1, 2 and 3 pick the got, used and expire badges; any other code, or a null
            // status, gets the usless drawable.
            when (couponEn.couponStatus?.code) {
                1 -> {
                    binding.couponStatusIv.setImageResource(R.drawable.other_coupon_status_got)
                }
                2 -> {
                    binding.couponStatusIv.setImageResource(R.drawable.other_coupon_status_used)
                }
                3 -> {
                    binding.couponStatusIv.setImageResource(R.drawable.other_coupon_status_expire)
                }
                else -> {
                    binding.couponStatusIv.setImageResource(R.drawable.other_coupon_status_usless)
                }
            }
        } else {
            // Each branch sets colour, text and badge visibility, so a recycled holder that last
            // showed a claimed coupon is fully reset.
            binding.couponTitleTv.setTextColor(mf.common.res.R.color.color_331511.res2Color())
            binding.couponTitleTv.text = couponTitle
            binding.couponStatusIv.visibleOrInvisible(false)
        }
        binding.couponValidTimeTv.text = couponEn?.availableTimeStr
        // Null and empty rule comments both hide the limit line.
        if (couponEn?.couponRuleComment.isNullOrEmpty()) {
            binding.couponLimitTv.visibleOrInvisible(false)
        } else {
            binding.couponLimitTv.visibleOrInvisible(true)
            binding.couponLimitTv.text = couponEn?.couponRuleComment
        }
    }

}
