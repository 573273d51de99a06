/*
 * Hosts the pre-purchase grab panel: a rush-time hint or pre-order tips, an allowance line, and
 * either one success-rate card or a grid of them. The caller feeds it through refreshAttractView,
 * setAllowancePrice and setSuccessRateEn. Each of these can toggle the allowance layout, so
 * whichever runs last decides whether it shows. Rate choices come back through
 * AttractClickListener, including the default one reported when data arrives, and taps in the grid
 * are forwarded from the adapter to the same listener.
 */
package com.weltavan.niumowang.order.ensurebuggrap.view

import com.weltavan.module.ktx.visibleOrGone
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.databinding.OrderViewGrabAttractContentBinding
import com.weltavan.niumowang.order.common.data.entity.GrapPreOrderEn
import com.weltavan.niumowang.order.common.data.entity.GrapPreOrderEnDp
import com.weltavan.niumowang.order.entity.api.GrapTicketSuccessRateEn as GrapRateEn

class GrabAttractContentView : FrameLayout {

    interface AttractClickListener {
        fun onDpDetailClick(rushTime: GrapPreOrderEnDp?)
        fun onRateEnSelect(position: Int, rateEn: GrapRateEn)
    }

    private var attractClickListener: AttractClickListener? = null

    private var binding: OrderViewGrabAttractContentBinding? = null

    /**
     * Property initializers run before this constructor body, so speedPackageAdapter already
     * exists when it is attached here.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = OrderViewGrabAttractContentBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.speedPackageRv?.setHasFixedSize(true)
        binding?.speedPackageRv?.adapter = speedPackageAdapter
    }

    private val speedPackageAdapter = EnsureBuyGrabSpeedPackageAdapter()

    fun setOnAttractClickListener(listener: AttractClickListener?) {
        this.attractClickListener = listener
    }

    /**
     * A null entity leaves every view as it was.
     */
    fun refreshAttractView(attractEn: GrapPreOrderEn?) {
        if (attractEn == null) return
        val viewBinding = binding
        if (attractEn.isDaiPai) {
            viewBinding?.allowanceInfoLayout?.visibleOrGone(false)
        }
        val rushTime = attractEn.dpRushTime
        // A rush time switches to the hint layout and hides the virtual title and the pre-order
        // tips list; without one, the reverse holds.
        if (rushTime != null) {
            viewBinding?.oebgHintLayout?.visibleOrGone(true)
            viewBinding?.oebgEnd?.visibleOrGone(true)
            viewBinding?.virtualGrabTitle?.visibleOrGone(false)
            viewBinding?.rvAccelerateTicketRefundDes?.visibleOrGone(false)

            // An empty time shows just the name, with no separator.
            if (rushTime.rushTime.isNullOrEmpty()) {
                viewBinding?.oebgTitle?.text = rushTime.rushName
            } else {
                viewBinding?.oebgTitle?.text = String.format("%s：%s", rushTime.rushName, rushTime.rushTime)
            }

            viewBinding?.oebgTips?.setNewData(rushTime.rushTimeTips)

            viewBinding?.oebgDetail?.setOnClickListener {
                // Passes the rush-time object held by the entity captured in this call.
                attractClickListener?.onDpDetailClick(attractEn.dpRushTime)
            }
        } else {
            viewBinding?.oebgHintLayout?.visibleOrGone(false)
            viewBinding?.oebgEnd?.visibleOrGone(false)
            viewBinding?.virtualGrabTitle?.visibleOrGone(true)
            setPreOrderTips(attractEn.preOrderTips)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setAllowancePrice(allowancePrice: Int) {
        val viewBinding = binding
        viewBinding?.allowanceTv?.text = "-${allowancePrice}元"
        // An amount of zero or less hides the line, while the text is still set.
        viewBinding?.allowanceInfoLayout?.visibleOrGone(allowancePrice > 0)
    }

    fun setSuccessRateEn(rateEnList: MutableList<GrapRateEn>?, orderCount: Int) {
        if (rateEnList == null) return
        val size = rateEnList.size
        // The allowance is hidden whenever several packages are offered.
        if (size > 1) binding?.allowanceInfoLayout?.visibleOrGone(false)
        // A single entry is reported as selected at once because there is nothing to tap. An empty
        // list goes down the multi path.
        if (size == 1) {
            setOneGrabRate(rateEnList[0])
            attractClickListener?.onRateEnSelect(0, rateEnList[0])
        } else {
            setMultiGrabRate(rateEnList, orderCount)
        }
    }

    private fun setMultiGrabRate(rateEnList: MutableList<GrapRateEn>, orderCount: Int) {
        val viewBinding = binding
        viewBinding?.oneRateBg?.visibleOrGone(false)
        viewBinding?.speedPackageRv?.visibleOrGone(true)
        // Each default entry is reported in list order, so the listener ends on the last default,
        // which matches the adapter's own selection.
        rateEnList.forEachIndexed { index, grapRateEn ->
            if (grapRateEn.isDefault) attractClickListener?.onRateEnSelect(index, grapRateEn)
        }

        // One column per package puts them all in a single row. coerceAtLeast keeps the span count
        // at 1 for an empty list, because GridLayoutManager rejects a count below 1.
        val manager = GridLayoutManager(context, rateEnList.size.coerceAtLeast(1), RecyclerView.VERTICAL, false)
        manager.isAutoMeasureEnabled = false
        viewBinding?.speedPackageRv?.layoutManager = manager
        // Must come before setNewInstance, which triggers binding that splits fees by this count.
        speedPackageAdapter.setOrderCount(orderCount)
        speedPackageAdapter.setNewInstance(rateEnList)
        speedPackageAdapter.setOnItemClickListener { position: Int, rateEn: GrapRateEn ->
            attractClickListener?.onRateEnSelect(position, rateEn)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setOneGrabRate(rateEn: GrapRateEn) {
        val viewBinding = binding
        viewBinding?.oneRateBg?.visibleOrGone(true)
        viewBinding?.speedPackageRv?.visibleOrGone(false)
        viewBinding?.oneRateDivider?.visibleOrGone(!rateEn.isHideSuccessRate)
        viewBinding?.oneRateRight?.visibleOrGone(!rateEn.isHideSuccessRate)
        if (rateEn.rateStrategy == "HIGH_STRATEGY")  {
            viewBinding?.oneRateBg?.setBackgroundResource(R.drawable.order_mode_speed_package_bg_one_max)
        } else if (rateEn.rateStrategy == "MEDIUM_STRATEGY")  {
            viewBinding?.oneRateBg?.setBackgroundResource(R.drawable.order_mode_speed_package_bg_one_normal)
        } else {
            viewBinding?.oneRateBg?.setBackgroundResource(R.drawable.order_mode_speed_package_bg_one_slow)
        }

        // The fee is shown as stored, not divided by order count as in the grid.
        viewBinding?.oneRateLeftValue?.text = rateEn.servicePackFee?.toString()
        viewBinding?.oneRateLeftTitle?.text = rateEn.rateTip
        // Uses the same two-decimal truncation as the grid but without the percent sign the grid
        // adds.
        viewBinding?.oneRateRightValue?.text = EnsureBuyGrabSpeedPackageAdapter.formatRatio(rateEn.successRate)
        viewBinding?.oneRateDesc?.visibleOrGone(!rateEn.rateStrategyDesc.isNullOrEmpty())
        viewBinding?.oneRateDesc?.text = rateEn.rateStrategyDesc
    }

    /**
     * Fills the list only when there are tips; otherwise the list is only hidden and keeps its old
     * data.
     */
    private fun setPreOrderTips(preOrderTips: List<String>?) {
        val viewBinding = binding
        val notEmpty = preOrderTips.isNullOrEmpty().not()
        viewBinding?.rvAccelerateTicketRefundDes?.visibleOrGone(notEmpty)
        if (notEmpty) viewBinding?.rvAccelerateTicketRefundDes?.setNewData(preOrderTips)
    }
}
