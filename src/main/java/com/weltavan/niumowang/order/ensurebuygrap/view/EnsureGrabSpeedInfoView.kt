/*
 * A checkout panel for guaranteed ticket grabbing: it shows an allowance line, a hint row with
 * rule tags, and the speed-package choices built from a list of success-rate entries. The host
 * calls refreshGrabSpeed, setSuccessRateEn and setAllowancePrice, and these share the allowance
 * row: the first two may hide it, and setAllowancePrice shows it again for a positive price, so
 * the order of calls decides what is visible. A single entry is drawn in a fixed card and picked
 * at once. Several entries go to a RecyclerView adapter whose taps come back through
 * invokeSelectRate, and that reports the chosen entry to the OnSpeedClickListener.
 */
package com.weltavan.niumowang.order.ensurebuygrap.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.third.recyclerview.decoration.GridSpacingItemDecoration
import com.weltavan.module.third.recyclerview.decoration.LinearSpacingLayoutManager
import com.weltavan.module.utils.iconfont.DinFontUtil
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.common.data.entity.GrabRuleTipsEn
import com.weltavan.niumowang.order.common.data.entity.GrapPreOrderEn
import com.weltavan.niumowang.order.databinding.OrderEnsureGrabSpeedInfoViewBinding
import com.weltavan.niumowang.order.databinding.OrderEnsureGrapSpeedItemBinding
import com.weltavan.niumowang.order.databinding.OrderGrabRuleAdapterItemBinding
import com.weltavan.niumowang.order.entity.api.GrapTicketSuccessRateEn

class EnsureGrabSpeedInfoView constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private val ruleAdapter = OrderGrabRuleAdapter()
    private val speedAdapter = GrabSpeedAdapter()

    /**
     * Assigned in init, so after construction it is never null; the safe calls below only guard
     * the nullable type.
     */
    private var binding: OrderEnsureGrabSpeedInfoViewBinding? = null

    /**
     * The entry most recently passed to invokeSelectRate; setSuccessRateEn leaves it unchanged
     * when the list is empty or when no entry in a longer list is a default.
     */
    var currentSelectRateEn: GrapTicketSuccessRateEn? = null

    init {
        binding = OrderEnsureGrabSpeedInfoViewBinding.inflate(LayoutInflater.from(context), this, true)
        DinFontUtil.setBoldFont(binding?.oneRateRightFee)
        // ChipsLayoutManager flows the rule tags left to right and wraps them onto new rows, with
        // vertical scrolling.
        binding?.grabRuleRecycler?.let {
            val manager = ChipsLayoutManager.newBuilder(context)
                .setOrientation(RecyclerView.VERTICAL)
                .build()
            it.layoutManager = manager
            it.adapter = ruleAdapter
        }
    }

    private var speedClickListener: OnSpeedClickListener? = null
    fun setOnSpeedClickListener(listener: OnSpeedClickListener?) {
        this.speedClickListener = listener
    }

    /**
     * Every selection path ends here: it writes the list position into the entry's index, keeps
     * the entry as currentSelectRateEn, then tells the listener, so the listener always sees the
     * index already set.
     */
    private fun invokeSelectRate(position: Int, rateEn: GrapTicketSuccessRateEn?) {
        rateEn?.index = position
        currentSelectRateEn = rateEn
        speedClickListener?.onRateEnSelected(rateEn)
    }

    @SuppressLint("SetTextI18n")
    fun setAllowancePrice(allowancePrice: Int) {
        binding?.allowanceTv?.text = "-" + allowancePrice + "元"
        binding?.allowanceInfoLayout?.visibleOrGone(allowancePrice > 0)
        binding?.allowanceSplitLine?.visibleOrGone(allowancePrice > 0)
    }

    fun refreshGrabSpeed(preOrderEn: GrapPreOrderEn?) {
        // A null preOrderEn counts as false, so it gets the refund-hint branch.
        val isDaiPai = preOrderEn?.isDaiPai == true
        if (isDaiPai) {
            binding?.allowanceInfoLayout?.visibleOrGone(false)
        }

        // In this branch the hint row becomes a small blue link that calls onDpDetailClick; the
        // other branch clears that click handler so an earlier link does not stay active.
        if (isDaiPai) {
            binding?.grabHintIcon?.visibleOrGone(false)
            binding?.grabHintDesc?.text = "查看抢票规则"
            binding?.grabHintDesc?.setTextColor(res2Color(mf.common.res.R.color.color_334BFF))
            binding?.grabHintDesc?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F)
            binding?.grabHintLayout?.setOnClickListener {
                speedClickListener?.onDpDetailClick()
            }
        } else {
            binding?.grabHintIcon?.visibleOrGone(true)
            binding?.grabHintIcon?.load(R.drawable.order_ensure_grab_baozhang)
            binding?.grabHintDesc?.text = "若抢票失败，全额退还"
            binding?.grabHintDesc?.setTextColor(res2Color(mf.common.res.R.color.color_323038))
            binding?.grabHintDesc?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
            binding?.grabHintLayout?.setOnClickListener(null)
        }

        // Null or empty tags hide the rule list, and the adapter is still handed the same value so
        // old tags are dropped.
        binding?.grabRuleRecycler?.visibleOrGone(!preOrderEn?.grabRuleTags.isNullOrEmpty())
        ruleAdapter.setNewInstance(preOrderEn?.grabRuleTags)
    }

    fun setSuccessRateEn(rateEnList: List<GrapTicketSuccessRateEn>?, orderCount: Int?) {
        // With no entries all three speed sections are hidden and nothing is selected.
        if (rateEnList.isNullOrEmpty()) {
            binding?.speedTitleLayout?.visibleOrGone(false)
            binding?.oneRateBg?.visibleOrGone(false)
            binding?.speedRateRecycler?.visibleOrGone(false)
            return
        }

        val size = rateEnList.size
        if (size > 1) {
            binding?.allowanceInfoLayout?.visibleOrGone(false)
        }

        // Both containers are hidden first so that a second call, for example going from three
        // entries to one, does not leave the old layout showing.
        binding?.speedTitleLayout?.visibleOrGone(true)
        binding?.oneRateBg?.visibleOrGone(false)
        binding?.speedRateRecycler?.visibleOrGone(false)
        // One entry is selected automatically at position 0, so the listener gets a choice without
        // any tap.
        if (size == 1) {
            binding?.oneRateBg?.visibleOrGone(true)
            setOneGrabRate(rateEnList[0])
            invokeSelectRate(0, rateEnList[0])
        } else {
            binding?.speedRateRecycler?.visibleOrGone(true)
            setMultiGrabRate(rateEnList, orderCount)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setOneGrabRate(rateEn: GrapTicketSuccessRateEn) {
        // Only these two strategy strings get their own artwork; any other value, null included,
        // falls back to the slow icon and background.
        when (rateEn.rateStrategy) {
            "HIGH_STRATEGY" -> {
                binding?.oneRateIcon?.load(R.drawable.order_mode_speed_package_icon_max)
                binding?.oneRateBg?.setBackgroundResource(R.drawable.order_mode_speed_package_bg_one_max)
            }
            "MEDIUM_STRATEGY" -> {
                binding?.oneRateIcon?.load(R.drawable.order_mode_speed_package_icon_normal)
                binding?.oneRateBg?.setBackgroundResource(R.drawable.order_mode_speed_package_bg_one_normal)
            }
            else -> {
                binding?.oneRateIcon?.load(R.drawable.order_mode_speed_package_icon_slow)
                binding?.oneRateBg?.setBackgroundResource(R.drawable.order_mode_speed_package_bg_one_slow)
            }
        }
        binding?.oneRateLeftTitle?.text = rateEn.rateTip
        binding?.oneRateLeftDesc?.text = rateEn.rateStrategyDesc
        binding?.oneRateRightFee?.text = rateEn.servicePackFeeInt.toString()
    }

    /**
     * Each entry marked isDefault is reported in list order, so with two defaults the listener is
     * called twice and the last one wins; with none, nothing is reported.
     */
    private fun setMultiGrabRate(rateEnList: List<GrapTicketSuccessRateEn>, count: Int?) {
        for (i in 0 until rateEnList.size) {
            val rateEn = rateEnList[i]
            if (rateEn.isDefault) {
                invokeSelectRate(i, rateEn)
            }
        }
        binding?.speedRateRecycler?.let {
            // All decorations are removed before one is added, otherwise each refresh would stack
            // more spacing on the items.
            while (it.itemDecorationCount > 0) it.removeItemDecorationAt(0)
        }
        // Two entries share the width in a two-column grid with 9dp spacing; three or more go in a
        // horizontal row with 12dp spacing, and the adapter gives those items a fixed width.
        if (rateEnList.size == 2) {
            binding?.speedRateRecycler?.layoutManager = GridLayoutManager(context, 2)
            binding?.speedRateRecycler?.addItemDecoration(GridSpacingItemDecoration(2, 9.dp2px, 0, 0, 0))
            binding?.speedRateRecycler?.adapter = speedAdapter
        } else {
            binding?.speedRateRecycler?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding?.speedRateRecycler?.addItemDecoration(LinearSpacingLayoutManager(0, 12.dp2px, 0))
            binding?.speedRateRecycler?.adapter = speedAdapter
        }
        // Set before the new list so that the bound items already use the current count when they
        // format the fee.
        speedAdapter.orderCount = count ?: 0
        speedAdapter.setNewInstance(rateEnList.toMutableList())
        speedAdapter.setOnItemClickListener { position, rateEn -> invokeSelectRate(position, rateEn) }
    }

    /**
     * Binds each rule tag to an icon and a name label.
     */
    private class OrderGrabRuleAdapter : BaseQuickAdapter<GrabRuleTipsEn, BaseViewHolder>(R.layout.order_grab_rule_adapter_item) {
        override fun convert(holder: BaseViewHolder, item: GrabRuleTipsEn) {
            OrderGrabRuleAdapterItemBinding.bind(holder.itemView).let {
                it.tagIconImage.load(item.icon)
                it.tagTv.text = item.name
            }
        }
    }

    /**
     * Draws the multi-entry speed cards and keeps the checked state in selectItem, which it
     * compares with == to each bound entry.
     */
    private class GrabSpeedAdapter : BaseQuickAdapter<GrapTicketSuccessRateEn, BaseViewHolder>(R.layout.order_ensure_grap_speed_item) {

        private var selectItem: GrapTicketSuccessRateEn? = null
        /**
         * Overwritten by setMultiGrabRate, with 0 when the count is null; the value is passed to
         * getServicePackFeeString.
         */
        var orderCount = -1
        private var itemClickListener: ((Int, GrapTicketSuccessRateEn) -> Unit)? = null
        fun setOnItemClickListener(l: ((Int, GrapTicketSuccessRateEn) -> Unit)?) {
            itemClickListener = l
        }

        /**
         * Takes the last default entry as the checked one; if the new list has no default,
         * selectItem keeps its earlier value.
         */
        override fun setNewInstance(list: MutableList<GrapTicketSuccessRateEn>?) {
            if (!list.isNullOrEmpty()) {
                for (rateEn in list) {
                    if (rateEn.isDefault) {
                        selectItem = rateEn
                    }
                }
            }
            super.setNewInstance(list)
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun convert(holder: BaseViewHolder, rateEn: GrapTicketSuccessRateEn) {
            val position = holder.absoluteAdapterPosition
            val binding = OrderEnsureGrapSpeedItemBinding.bind(holder.itemView)
            // With three or more items each card is 136dp wide so the horizontal list scrolls;
            // with two, each card fills its grid cell.
            if (itemCount > 2) {
                holder.itemView.layoutParams?.width = 136.dp2px
            } else {
                holder.itemView.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            }

            when (rateEn.rateStrategy) {
                "HIGH_STRATEGY" -> {
                    binding.multiRateIcon.load(R.drawable.order_mode_speed_package_icon_max)
                    binding.multiRateBg.setBackgroundResource(R.drawable.order_mode_speed_package_bg_multi_max)
                }
                "MEDIUM_STRATEGY" -> {
                    binding.multiRateIcon.load(R.drawable.order_mode_speed_package_icon_normal)
                    binding.multiRateBg.setBackgroundResource(R.drawable.order_mode_speed_package_bg_multi_normal)
                }
                else -> {
                    binding.multiRateIcon.load(R.drawable.order_mode_speed_package_icon_slow)
                    binding.multiRateBg.setBackgroundResource(R.drawable.order_mode_speed_package_bg_multi_slow)
                }
            }

            binding.multiRateLeftTitle.text = rateEn.rateTip
            binding.multiRateLeftDesc.text = rateEn.rateStrategyDesc
            // A fee of zero or less hides both the amount and its unit instead of showing a zero
            // price.
            if (rateEn.servicePackFee <= 0F) {
                binding.multiRateRightFee.visibleOrGone(false)
                binding.multiRateRightUnit.visibleOrGone(false)
            } else {
                binding.multiRateRightFee.text = rateEn.getServicePackFeeString(orderCount)
                binding.multiRateRightFee.visibleOrGone(true)
                binding.multiRateRightUnit.visibleOrGone(true)
            }

            binding.multiRateRightCheck.load(if (rateEn == selectItem) mf.common.res.R.drawable.common_icon_app_selected else mf.common.res.R.drawable.common_icon_app_un_selected)
            // The position is the one captured at bind time. The tap moves the check mark, reports
            // the entry, and then rebinds every item so the previously checked card is cleared as
            // well.
            holder.itemView.setOnClickListener {
                selectItem = rateEn
                itemClickListener?.invoke(position, rateEn)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * onDpDetailClick fires only from the hint row's link branch; onRateEnSelected fires on
     * automatic and tapped selections alike.
     */
    interface OnSpeedClickListener {
        fun onDpDetailClick()
        fun onRateEnSelected(rateEn: GrapTicketSuccessRateEn?)
    }
}
