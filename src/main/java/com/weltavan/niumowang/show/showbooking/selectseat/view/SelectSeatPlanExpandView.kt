/*
 * A panel that lists seat plans as chips in wrapping rows and reports closing and plan choices to
 * one listener. The close button and the mask both only ask the listener to close. Tapping an
 * available plan reports that plan, with a flag saying whether it matches the adapter's current
 * selection, then asks to close. setCurrentSeatPlanId searches whatever list is loaded, so it
 * should be called after updateByPlanList.
 */
package com.weltavan.niumowang.show.showbooking.selectseat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bytedance.applog.tracker.Tracker
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.third.recyclerview.decoration.FlexboxSpaceItemDecoration
import com.weltavan.niumowang.show.common.data.api.entity.SeatPlanV2En
import com.weltavan.niumowang.show.databinding.ShowSelectSeatPlanExpandViewBinding
import com.weltavan.niumowang.show.showbooking.selectseat.adapter.SelectSeatPlanAdapter

class SelectSeatPlanExpandView constructor(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs){

    private var binding: ShowSelectSeatPlanExpandViewBinding? =
        ShowSelectSeatPlanExpandViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val seatPlanAdapter = SelectSeatPlanAdapter()
    private var expandViewListener : OnExpandViewClickListener? = null

    init {
        // 设置padding不裁距
        setClipToPadding(false)
        initView()
        initViewClick()
    }

    private fun initView(){

        // Items run left to right and wrap onto new lines when a row is full.
        binding?.expandPlanRv?.layoutManager = FlexboxLayoutManager(context,FlexDirection.ROW, FlexWrap.WRAP)
        // The two spacing values are given in dp and converted to pixels.
        binding?.expandPlanRv?.addItemDecoration(FlexboxSpaceItemDecoration(8.dp2px, 2.dp2px))
        binding?.expandPlanRv?.adapter = seatPlanAdapter
    }

    private fun initViewClick(){
        // 关闭按钮点击
        binding?.expandPlanClose?.setOnClickListener {
            Tracker.onClick(it)
            expandViewListener?.onCloseView()
        }
        binding?.expandMaskView?.setOnClickListener {
            Tracker.onClick(it)
            expandViewListener?.onCloseView()
        }

        // 区域点击
        seatPlanAdapter.setOnItemClickListener { _, _, position ->
            val selectedItem = seatPlanAdapter.getItemOrNull(position)
            // Taps on unavailable plans, or on a position with no item, do nothing.
            if (selectedItem?.available == true){
                // The flag compares by seatPlanOID: if plan "A" is selected and "A" is tapped
                // again, the flag is true. The view does not change selectItem here; the listener
                // decides what to do.
                val cancelSelect = (selectedItem.seatPlanOID == seatPlanAdapter.selectItem?.seatPlanOID)
                expandViewListener?.onSeatPlanSelected(selectedItem, cancelSelect)
                expandViewListener?.onCloseView()
            }
        }
    }

    fun updateByPlanList(planList: List<SeatPlanV2En>?){
        seatPlanAdapter.setList(planList)
    }

    fun setCurrentSeatPlanId(seatPlanId : String?){
        // If no loaded plan has this id, selectItem is set to null.
        val seatPlan = seatPlanAdapter.data.firstOrNull {
            it.seatPlanOID == seatPlanId
        }
        seatPlanAdapter.selectItem = seatPlan
    }

    fun setOnExpandViewClickListener(clickListener : OnExpandViewClickListener?){
        expandViewListener = clickListener
    }

    interface OnExpandViewClickListener{
        fun onCloseView()
        fun onSeatPlanSelected(planEn: SeatPlanV2En?, isCancel : Boolean)
    }
}
