/*
 * Shows the distance guarantee choices as a horizontal list, with a fixed "LOCAL_FIRST" entry
 * placed before the levels from the order. The adapter owns the current selection; user picks and
 * forced picks are both reported through onInsurePriceChange. The section, with its divider, is
 * hidden when the order carries no distance guarantee. setIsPriceChangeCase must be called before
 * setInitData for it to affect the selection made there.
 */
package com.weltavan.niumowang.order.ensurebuy.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.third.recyclerview.decoration.LinearSpacingLayoutManager
import com.weltavan.niumowang.order.common.data.entity.EnsureOrderV2En
import com.weltavan.niumowang.order.common.data.entity.GuaranteeDistanceLevelEn
import com.weltavan.niumowang.order.common.helper.track.OrderEnsureBuyTrackImpl
import com.weltavan.niumowang.order.databinding.OrderEnsureBuyInsureViewBinding
import com.weltavan.niumowang.order.ensurebuy.adapter.EnsureBuyInsureAdapter
import com.weltavan.niumowang.order.ensurebuy.helper.CreateOrderDataHelper
import com.weltavan.niumowang.order.ensurebuy.helper.EnsureBuyUIHelper

class EnsureBuyInsureView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var binding: OrderEnsureBuyInsureViewBinding? = null
    private var clickListener: OnInsureViewClickListener? = null
    /**
     * While true, every setInitData call clears the selection; it stays true until set again.
     */
    private var isInsurePriceChanged = false
    /**
     * One instance is created per view and prepended on every refresh, so selecting it keeps
     * referring to an item in the list.
     */
    private var defaultFirstLevelEn = GuaranteeDistanceLevelEn("LOCAL_FIRST")

    private val insureAdapter = EnsureBuyInsureAdapter()

    init {
        binding = OrderEnsureBuyInsureViewBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    private fun initView() {
        binding?.insureDescLayout?.setOnClickListener {
            clickListener?.onInsureClick()
        }
        binding?.insureRecyclerView?.let {
            it.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Adds 8dp of spacing between the horizontal items.
            it.addItemDecoration(LinearSpacingLayoutManager(0, 8.dp2px, 0))
            it.adapter = insureAdapter
        }

        // A selection made in the adapter is reported back as the adapter's current choice.
        insureAdapter.setNowSelectListener {
            clickListener?.onInsurePriceChange(getSelectInsureEn())
        }
    }

    fun setIsPriceChangeCase(priceChange: Boolean) {
        isInsurePriceChanged = priceChange
    }

    fun getSelectInsureEn(): GuaranteeDistanceLevelEn? = insureAdapter.nowSelectEn

    @SuppressLint("SetTextI18n")
    fun setInitData(dataHelper: CreateOrderDataHelper, orderEn: EnsureOrderV2En?) {
        val distanceGuarantee = orderEn?.distanceGuarantee
        if (distanceGuarantee != null) {

            binding?.insureLayout?.visibleOrGone(true)
            binding?.insureDivider?.visibleOrGone(true)

            binding?.insureDescText?.text = distanceGuarantee.desc
            val insureLevels = mutableListOf<GuaranteeDistanceLevelEn>()
            // The list always starts with the local-first entry, so null levels still give a
            // one-item list.
            insureLevels.add(defaultFirstLevelEn)
            insureLevels.addAll(distanceGuarantee.levels ?: emptyList())

            // In the price-change case the selection is cleared. Otherwise, when nothing is
            // selected, the local-first entry is preselected unless isDistance is true, in which
            // case nothing is. An existing selection is kept across refreshes.
            if (isInsurePriceChanged) {
                insureAdapter.nowSelectEn = null
            } else if (getSelectInsureEn() == null) {
                val defaultEn = if (distanceGuarantee.isDistance != true) {
                    defaultFirstLevelEn
                } else {
                    null
                }
                insureAdapter.nowSelectEn = defaultEn
            }

            // The selection is set before the list, so the new items are bound with the right
            // choice. No listener call is made here.
            insureAdapter.setNewInstance(insureLevels)
            // The tracking event fires only when the section is shown.
            OrderEnsureBuyTrackImpl.displayElementStrangeLand(dataHelper)
        } else {
            // Only the views are hidden; the adapter keeps its selection, so getSelectInsureEn can
            // still return an earlier choice.
            binding?.insureLayout?.visibleOrGone(false)
            binding?.insureDivider?.visibleOrGone(false)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setInsureForce(levelEn: GuaranteeDistanceLevelEn?) {
        insureAdapter.nowSelectEn = levelEn
        insureAdapter.notifyDataSetChanged()
        clickListener?.onInsurePriceChange(getSelectInsureEn())
    }

    fun blinking() {
        // With a null binding, null is passed on to the helper.
        EnsureBuyUIHelper.startInsureViewBlinking(binding?.insureLayout)
    }

    fun setOnGuaranteeClickListener(listener: OnInsureViewClickListener?) {
        this.clickListener = listener
    }

    interface OnInsureViewClickListener {
        fun onInsureClick()
        fun onInsurePriceChange(levelEn: GuaranteeDistanceLevelEn?)
    }
}
