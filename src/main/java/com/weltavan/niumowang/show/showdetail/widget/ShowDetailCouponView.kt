/*
 * Renders a show-detail block holding a horizontal coupon list plus VIP, promotion and marketing
 * rows, and hides the whole block when none of those rows is visible. Data arrives through two
 * separate calls: initByShowEn fills the VIP, promotion and marketing rows from a ShowEn, and
 * initByCouponEn fills the coupon row. Each call ends by re-evaluating the container's visibility,
 * so the result does not depend on which call runs first. A ShowEn carrying mtsShowVersionInfo
 * makes either call hide the whole block at once. Taps go to one OnCouponClickListener, which is
 * read at tap time, so it can be set after init.
 */
package com.weltavan.niumowang.show.showdetail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.app.entity.api.ShowEn
import com.weltavan.niumowang.show.common.data.api.entity.ShowDetailCouponEn
import com.weltavan.niumowang.show.databinding.ShowViewShowDetailCouponBinding
import com.weltavan.niumowang.show.showdetail.adapter.ShowDetailCouponAdapter

class ShowDetailCouponView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var binding: ShowViewShowDetailCouponBinding? = null

    private var clickListener: OnCouponClickListener? = null
    /**
     * Created on first access, which happens in init when the list is wired up.
     */
    private val couponAdapter by lazy { ShowDetailCouponAdapter() }

    init {
        binding = ShowViewShowDetailCouponBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.showDetailCouponRv?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = couponAdapter
        }
        // The listener is looked up on each tap, so a null listener simply makes the tap do
        // nothing.
        binding?.couponEntryTv?.setOnClickListener {
            clickListener?.onCouponClick()
        }
        binding?.activeLayout?.setOnClickListener { clickListener?.onActiveClick() }
    }

    fun setOnCouponClickListener(listener: OnCouponClickListener?) {
        this.clickListener = listener
    }

    interface OnCouponClickListener {
        fun onCouponClick()
        fun onVipClick()
        fun onPromotionClick(lijianText: String?, manjianText: String?)
        fun onActiveClick()
    }

    fun initByShowEn(showEn: ShowEn?) {
        // This early return hides only the outer view and leaves each row in whatever state the
        // previous call gave it.
        if (showEn?.mtsShowVersionInfo != null) {
            visibleOrGone(false)
            return
        }
        if (!showEn?.vipShowHint.isNullOrEmpty()) {
            binding?.flVip?.visibleOrGone(true)
            binding?.tvVip?.text = showEn?.vipShowHint
        } else {
            binding?.flVip?.visibleOrGone(false)
        }

        val immediatelyPromotionInfo = showEn?.immediatelyPromotionInfo
        val promotionInfoInTime = showEn?.promotionInfo

        // Example: empty immediate text and non-empty in-time text shows the promotion row with
        // only the second sub-layout visible.
        if (!immediatelyPromotionInfo.isNullOrEmpty() || !promotionInfoInTime.isNullOrEmpty()) {
            binding?.promotionLayout?.visibleOrGone(true)
            binding?.promotionLijianLayout?.visibleOrGone(!immediatelyPromotionInfo.isNullOrEmpty())
            binding?.promotionLijianText?.text = immediatelyPromotionInfo
            binding?.promotionManJianLayout?.visibleOrGone(!promotionInfoInTime.isNullOrEmpty())
            binding?.promotionManJianText?.text = promotionInfoInTime
        } else {
            binding?.promotionLayout?.visibleOrGone(false)
        }
        // Rebound on every call so the tap reports this call's two texts; it is attached even
        // while the row is gone.
        binding?.promotionLayout?.setOnClickListener {
            clickListener?.onPromotionClick(immediatelyPromotionInfo, promotionInfoInTime)
        }

        if (!showEn?.marketingTitle.isNullOrEmpty()) {
            binding?.activeLayout?.visibleOrGone(true)
            binding?.activeText?.text = showEn?.marketingTitle
            // The arrow appears only when there is a URL to follow, though the row itself shows on
            // the title alone.
            binding?.activeNext?.visibleOrGone(!showEn?.marketingUrl.isNullOrEmpty())
        } else {
            binding?.activeLayout?.visibleOrGone(false)
        }
        visibleContainerView()
    }

    fun initByCouponEn(showEn: ShowEn?, detailCouponEn: ShowDetailCouponEn?) {
        if (showEn?.mtsShowVersionInfo != null) {
            visibleOrGone(false)
            return
        }
        // A non-empty list with availableGetCount 0 still lists the coupons and only switches the
        // entry label to its second text.
        if (detailCouponEn != null && !detailCouponEn.availableGetCoupons.isNullOrEmpty()) {
            binding?.couponLayout?.visibleOrGone(true)
            binding?.couponEntryTv?.let { textView ->
                textView.text = if (detailCouponEn.availableGetCount > 0) "领券" else "已领取"
            }
            // Replaces the adapter's whole data set instead of appending to it.
            couponAdapter.setNewInstance(detailCouponEn.availableGetCoupons)
            // The container is re-checked whether the coupon section is shown or hidden.
            visibleContainerView()
        } else {
            binding?.couponLayout?.visibleOrGone(false)
            visibleContainerView()
        }
    }

    // Shows this view only when at least one of the sections is visible
    private fun visibleContainerView() {
        // Rows that neither init call has touched keep their layout-defined visibility, and that
        // visibility counts here.
        visibleOrGone(
            arrayListOf(
                binding?.flVip, binding?.couponLayout,
                binding?.promotionLayout, binding?.activeLayout
            ).any { null != it && it.visibility == View.VISIBLE }
        )
    }
}
