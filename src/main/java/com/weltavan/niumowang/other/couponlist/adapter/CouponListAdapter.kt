/*
 * Binds one CouponEn to a row of a load-more coupon list. It shows the discount text, an optional
 * minimum-spend label, a title, a status colour and badge, the use button, the validity period and
 * the rule note. The minimum-spend value drives both the label and the title suffix. Every branch
 * sets visibility explicitly, so a recycled row never keeps state from the previous coupon.
 */
package com.weltavan.niumowang.other.couponlist.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.ktx.visibleOrInvisible
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.app.entity.api.CouponEn
import com.weltavan.niumowang.other.R
import com.weltavan.niumowang.other.databinding.OtherCouponListItemBinding

class CouponListAdapter : BaseQuickAdapter<CouponEn, BaseViewHolder>(R.layout.other_coupon_list_item), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, couponEn: CouponEn) {
        // The binding is rebuilt from the holder's item view on every bind; nothing is cached on
        // the holder.
        val binding = OtherCouponListItemBinding.bind(holder.itemView)
        //couponValueTv
        binding.couponValueTv.text = couponEn.getDiscountStr()
        // A null limitation counts as 0. For example, limitation 100 shows "满100元可用" and gets the
        // 优惠券 title suffix, while null or 0 hides the label and uses the 现金券 suffix.
        val couponLimitValue = if (couponEn.limitation != null) couponEn.limitation!!.toInt() else 0

        if (couponLimitValue > 0) {
            binding.couponConditionValueTv.visibleOrGone(true)
            binding.couponConditionValueTv.text = "满${couponLimitValue}元可用"
        } else {
            binding.couponConditionValueTv.visibleOrGone(false)
        }

        //标题
        val couponTitle = if (couponLimitValue > 0) {
            "${couponEn.title ?: ""}优惠券"
        } else {
            "${couponEn.title ?: ""}现金券"
        }


        binding.couponTitleTv.text = couponTitle
        //优惠券状态 可使用，已使用,已失效
        val couponStatus = couponEn.couponStatus
        // A null couponStatus, or any code other than 1, 2 or 3, falls to the else branch. Each
        // branch sets both the title colour and the badge, so a reused row is fully reset.
        when (couponStatus?.code) {
            // 可使用
            1 -> {
                binding.couponTitleTv.setTextColor(res2Color(mf.common.res.R.color.color_333333))
                binding.couponStatusIv.visibleOrInvisible(false)
            }
            // 已使用
            2 -> {
                binding.couponTitleTv.setTextColor(res2Color(mf.common.res.R.color.color_95949D))
                binding.couponStatusIv.visibleOrInvisible(true)
                binding.couponStatusIv.setImageResource(R.drawable.other_coupon_status_used)
            }
            // 已过期
            3 -> {
                binding.couponTitleTv.setTextColor(res2Color(mf.common.res.R.color.color_95949D))
                binding.couponStatusIv.visibleOrInvisible(true)
                binding.couponStatusIv.setImageResource(R.drawable.other_coupon_status_expire)
            }
            // 其他状态均视为不可用
            else -> {
                binding.couponTitleTv.setTextColor(res2Color(mf.common.res.R.color.color_95949D))
                binding.couponStatusIv.visibleOrInvisible(true)
                binding.couponStatusIv.setImageResource(R.drawable.other_coupon_status_usless)
            }
        }
        // 优惠券有效期
        binding.couponUseBtn.visibleOrGone(couponEn.usable)
        binding.couponValidTimeTv.text = couponEn.getAvailableTimeStr()
        //优惠限制
        if (couponEn.couponRuleComment.isNullOrEmpty()) {
            binding.couponLimitTv.visibleOrInvisible(false)
        } else {
            binding.couponLimitTv.visibleOrInvisible(true)
            binding.couponLimitTv.text = couponEn.couponRuleComment
        }
    }

}
