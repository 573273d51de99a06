/*
 * Shows a grab order's speed-package rates and reports which rate is chosen to a
 * SpeedClickListener. setSuccessRateEn picks the layout by list size: nothing when the list is
 * empty, one static card for a single rate, and a RecyclerView backed by RateAdapter for several.
 * In each non-empty case the initial choice is pushed to the listener at once, so
 * setOnSpeedClickListener must be called first or that first selection is lost. setSuccessRateEn,
 * refreshGrabSpeed and setAllowancePrice all toggle allowanceInfoLayout, so the order of these
 * calls decides whether it ends up visible.
 */
package com.weltavan.niumowang.order.ensurebuggrap.view

import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.visibleOrGone
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.third.recyclerview.decoration.GridSpacingItemDecoration
import com.weltavan.module.third.recyclerview.decoration.LinearSpacingLayoutManager
import com.weltavan.module.utils.iconfont.DinFontUtil
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.common.data.entity.GrapPreOrderEn
import com.weltavan.niumowang.order.databinding.OrderEnsureGrabSpeedInfoViewBinding
import com.weltavan.niumowang.order.databinding.OrderEnsureGrapSpeedItemBinding
import com.weltavan.niumowang.order.entity.api.RateEn

class EnsureGrabSpeedInfoView : FrameLayout {
    /**
     * Assigned in the only constructor, so it is non-null once construction finishes.
     */
    private var binding: OrderEnsureGrabSpeedInfoViewBinding? = null
    private var speedClickListener: SpeedClickListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = OrderEnsureGrabSpeedInfoViewBinding.inflate(LayoutInflater.from(context), this, true)

        // The bold DIN font goes only on the single-card fee; list rows keep their layout font.
        DinFontUtil.setBoldFont(binding?.oneRateRightFee)
    }

    /**
     * One adapter is reused across calls; setupMultiGrabRates replaces its data rather than
     * creating a new adapter.
     */
    private val rateAdapter = RateAdapter()

    fun setOnSpeedClickListener(speedClickListener: SpeedClickListener?) {
        this.speedClickListener = speedClickListener
    }

    fun setSuccessRateEn(rateEnList: List<RateEn>?, orderCount: Int?) {
        // An empty or null list hides the title, card and list, but leaves the allowance and hint
        // rows as they were.
        if (rateEnList.isNullOrEmpty()) {
            binding?.speedTitleLayout?.visibleOrGone(false)
            binding?.oneRateBg?.visibleOrGone(false)
            binding?.speedRateRecycler?.visibleOrGone(false)
            return
        }

        val rateCount = rateEnList.size

        // With several rates the allowance row is hidden, whatever setAllowancePrice showed
        // before.
        if (rateCount > 1) {
            binding?.allowanceInfoLayout?.visibleOrGone(false)
        }

        // Both modes are reset to gone first, so switching between card and list on a later call
        // leaves no stale view.
        binding?.speedTitleLayout?.visibleOrGone(true)
        binding?.oneRateBg?.visibleOrGone(false)
        binding?.speedRateRecycler?.visibleOrGone(false)

        if (rateCount == 1) {
            binding?.oneRateBg?.visibleOrGone(true)
            setOneGrabRate(rateEnList[0])
            // A single rate is reported as position 0 whether or not its isDefault is set.
            speedClickListener?.onRateEnSelected(0, rateEnList[0])
        } else {
            binding?.speedRateRecycler?.visibleOrGone(true)

            setupMultiGrabRates(rateEnList, orderCount)
        }
    }

    @Suppress("MagicNumber")
    private fun setupMultiGrabRates(rateEnList: List<RateEn>, orderCount: Int?) {
        // Every rate with isDefault is reported in order, so the listener ends on the last one; if
        // none is default, nothing is reported.
        rateEnList.forEachIndexed { index, rateEn ->
            if (rateEn.isDefault) speedClickListener?.onRateEnSelected(index, rateEn)
        }

        //更新rate列表
        binding?.speedRateRecycler?.let { recycler ->
            while (recycler.itemDecorationCount > 0) recycler.removeItemDecorationAt(0)
        }
        // Old decorations are removed just above because each call adds one, and spacing would
        // otherwise pile up. Two rates get a two-column grid with 9dp gaps; three or more scroll
        // horizontally with 12dp spacing.
        if (rateEnList.size == 2) {
            binding?.speedRateRecycler?.layoutManager = GridLayoutManager(context, 2)
            binding?.speedRateRecycler?.addItemDecoration(
                GridSpacingItemDecoration(2, 9.dp2px, 0, 0, 0)
            )
            binding?.speedRateRecycler?.adapter = rateAdapter
        } else {
            binding?.speedRateRecycler?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding?.speedRateRecycler?.addItemDecoration(LinearSpacingLayoutManager(0, 12.dp2px, 0))
            binding?.speedRateRecycler?.adapter = rateAdapter
        }

        // A null count becomes 0. It is set before the data so rows bound by setNewInstance
        // already use it in getServicePackFeeString.
        rateAdapter.setOrderCount(orderCount ?: 0)
        rateAdapter.setNewInstance(rateEnList.toMutableList())
        // This is RateAdapter's own (Int, RateEn) overload, invoked from the row click in convert.
        rateAdapter.setOnItemClickListener { position, rateEn ->
            speedClickListener?.onRateEnSelected(position, rateEn)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setOneGrabRate(rateEn: RateEn) {
        // Strategies match by exact string; any other value, null included, falls through to the
        // slow icon and background.
        if (rateEn.rateStrategy == "HIGH_STRATEGY") {
            binding?.oneRateIcon?.load(R.drawable.order_mode_speed_package_icon_max)
            binding?.oneRateBg?.setBackgroundResource(R.drawable.order_mode_speed_package_bg_one_max)
        } else if (rateEn.rateStrategy == "MEDIUM_STRATEGY") {
            binding?.oneRateIcon?.load(R.drawable.order_mode_speed_package_icon_normal)
            binding?.oneRateBg?.setBackgroundResource(R.drawable.order_mode_speed_package_bg_one_normal)
        } else {
            binding?.oneRateIcon?.load(R.drawable.order_mode_speed_package_icon_slow)
            binding?.oneRateBg?.setBackgroundResource(R.drawable.order_mode_speed_package_bg_one_slow)
        }
        binding?.oneRateLeftTitle?.text = rateEn.rateTip
        binding?.oneRateLeftDesc?.text = rateEn.rateStrategyDesc
        // The card shows servicePackFeeInt even when it is zero, unlike list rows, which hide a
        // fee of zero or less.
        binding?.oneRateRightFee?.text = rateEn.servicePackFeeInt.toString()
    }

    fun refreshGrabSpeed(preOrderEn: GrapPreOrderEn?) {
        if (preOrderEn == null) return
        // DaiPai orders never show the allowance row.
        if (preOrderEn.isDaiPai()) {
            binding?.allowanceInfoLayout?.visibleOrGone(false)
        }

        // 是否是代拍单
        if (preOrderEn.isDaiPai()) {
            binding?.grabHintIcon?.load(R.drawable.common_icon_gantan_down)
            binding?.grabHintDesc?.text = "抢票说明"
            // On DaiPai orders a tap on the hint row opens the detail through the listener.
            binding?.grabHintLayout?.setOnClickListener {
                speedClickListener?.onDpDetailClick()
            }
        } else {
            //如果是普通单据，需要显示全额退还
            binding?.grabHintIcon?.load(R.drawable.order_ensure_grab_baozhang)
            binding?.grabHintDesc?.text = "若抢票失败，全额退还"
            // Clears the click handler that an earlier DaiPai refresh may have set on the same
            // row.
            binding?.grabHintLayout?.setOnClickListener(null)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setAllowancePrice(allowancePrice: Int) {
        // For example, 5 gives "-5元". Zero or less still sets the text but hides both the row and
        // its split line.
        binding?.allowanceTv?.text = "-" + allowancePrice + "元"
        binding?.allowanceInfoLayout?.visibleOrGone(allowancePrice > 0)
        binding?.allowanceSplitLine?.visibleOrGone(allowancePrice > 0)
    }

    /**
     * Callback for rate selection, including the automatic initial one, and for the DaiPai hint
     * tap.
     */
    interface SpeedClickListener {
        fun onRateEnSelected(position: Int, rateEn: RateEn)
        fun onDpDetailClick()
    }

    private class RateAdapter : BaseQuickAdapter<RateEn, BaseViewHolder>(R.layout.order_ensure_grap_speed_item) {

        /**
         * Compared with == in convert, so RateEn's equals decides which row shows the check.
         */
        private var selectedRateEn: RateEn? = null
        /**
         * Stays -1 until setOrderCount; setupMultiGrabRates always sets it before data arrives.
         */
        private var orderCount = -1

        /**
         * The last isDefault item wins. If none is default, the previous selection is kept rather
         * than cleared.
         */
        override fun setNewInstance(list: MutableList<RateEn>?) {
            if (!list.isNullOrEmpty()) {
                for (rateEn in list) {
                    if (rateEn.isDefault) {
                        selectedRateEn = rateEn
                    }
                }
            }
            super.setNewInstance(list)
        }

        fun setOrderCount(orderCount: Int) {
            this.orderCount = orderCount
        }

        private var itemClickListener: ((Int, RateEn) -> Unit)? = null
        fun setOnItemClickListener(clickListener: ((Int, RateEn) -> Unit)?) {
            itemClickListener = clickListener
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun convert(holder: BaseViewHolder, rateEn: RateEn) {
            // The position is captured at bind time and reused by the click handler below.
            val position = holder.absoluteAdapterPosition
            val itemBinding = OrderEnsureGrapSpeedItemBinding.bind(holder.itemView)
            // With more than two rows they scroll horizontally at a fixed 136dp; with two, each
            // row fills its grid cell.
            if (itemCount > 2) {
                holder.itemView.layoutParams?.width = 136.dp2px
            } else {
                holder.itemView.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            }

            if (rateEn.rateStrategy == "HIGH_STRATEGY") {
                itemBinding.multiRateIcon.load(R.drawable.order_mode_speed_package_icon_max)
                itemBinding.multiRateBg.setBackgroundResource(R.drawable.order_mode_speed_package_bg_multi_max)
            } else if (rateEn.rateStrategy == "MEDIUM_STRATEGY") {
                itemBinding.multiRateIcon.load(R.drawable.order_mode_speed_package_icon_normal)
                itemBinding.multiRateBg.setBackgroundResource(R.drawable.order_mode_speed_package_bg_multi_normal)
            } else {
                itemBinding.multiRateIcon.load(R.drawable.order_mode_speed_package_icon_slow)
                itemBinding.multiRateBg.setBackgroundResource(R.drawable.order_mode_speed_package_bg_multi_slow)
            }

            itemBinding.multiRateLeftTitle.text = rateEn.rateTip
            itemBinding.multiRateLeftDesc.text = rateEn.rateStrategyDesc
            // A fee of zero or less hides both the amount and its unit.
            if (rateEn.servicePackFee <= 0f) {
                itemBinding.multiRateRightFee.visibleOrGone(false)
                itemBinding.multiRateRightUnit.visibleOrGone(false)
            } else {
                itemBinding.multiRateRightFee.text = rateEn.getServicePackFeeString(orderCount)
                itemBinding.multiRateRightFee.visibleOrGone(true)
                itemBinding.multiRateRightUnit.visibleOrGone(true)
            }

            itemBinding.multiRateRightCheck.load(
                if (rateEn == selectedRateEn) R.drawable.common_icon_app_selected
                else R.drawable.common_icon_app_un_selected
            )

            // A tap records the selection and notifies the listener before rebinding, so the check
            // icons follow the new choice.
            holder.itemView.setOnClickListener {
                selectedRateEn = rateEn
                itemClickListener?.invoke(position, rateEn)
                // Rebinds every row so the previously checked row switches back to unselected.
                notifyDataSetChanged()
            }
        }
    }
}
