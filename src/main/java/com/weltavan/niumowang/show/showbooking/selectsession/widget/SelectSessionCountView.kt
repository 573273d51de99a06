/*
 * Shows ticket-count choices for a session plus an adjacent-seat switch, and keeps the chosen
 * count and switch state for callers to read. A data provider can preset both when an existing
 * session is being modified. refreshNormalData then builds the choices from the session's limit
 * and stock, moves the count to a usable value and notifies the listener. Later count picks update
 * the switch row and notify the listener, while switch taps only update the switch row.
 */
package com.weltavan.niumowang.show.showbooking.selectsession.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bytedance.applog.tracker.Tracker
import com.weltavan.module.api.entity.ShowSessionV2En
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.common.data.api.entity.ShowSessionNumEn
import com.weltavan.niumowang.show.common.ui.view.NumberChoiceView
import com.weltavan.niumowang.show.databinding.ShowSelectSessionCountViewBinding
import com.weltavan.niumowang.show.showbooking.selectsession.helper.ISelectSessionDataProvider

class SelectSessionCountView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var countListener: OnSessionCountListener? = null
    private var nowSelectNum: Int = 1
    private var isAdjacentSeat: Boolean = true
    private var binding: ShowSelectSessionCountViewBinding? = null

    interface OnSessionCountListener {
        fun onNumChoiceChange()
    }

    init {
        binding = ShowSelectSessionCountViewBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
        initViewClick()
    }

    fun setOnSessionCountListener(listener: OnSessionCountListener?) {
        countListener = listener
    }

    /**
     * Presets are applied only when the initial info marks a modification, and a missing ticket
     * count falls back to 1. Call this before refreshNormalData so that method can check the
     * preset count against stock.
     */
    fun setIDataProvider(provider: ISelectSessionDataProvider?) {
        provider?.initInfo?.let {
            if (it.isModifySession) {
                nowSelectNum = it.ticketCount ?: 1
                isAdjacentSeat = it.adjacentSeat
            }
        }
    }

    fun getSelectNum(): Int {
        return nowSelectNum
    }

    fun isAdjacentSeatOn(): Boolean {
        return isAdjacentSeat
    }

    fun refreshNormalData(showSessionEn: ShowSessionV2En?, sessionNumEn: ShowSessionNumEn?) {
        val list = mutableListOf<NumberChoiceView.ChoiceItem>()
        // Makes one choice per count from 1 to the limit, so a null session or a limit of 0 gives
        // an empty list. Each item checks stock when it is read, and every item is disabled when
        // no stock data is given.
        for (i in 1..(showSessionEn?.limitation ?: 0)) {
            list.add(object : NumberChoiceView.ChoiceItem {
                override val choiceNum: Int
                    get() {
                    return i
                }

                override val isItemEnable: Boolean
                    get() {
                    return if (sessionNumEn != null) {
                        sessionNumEn.isStockSupport(i)
                    } else {
                        false
                    }
                }
            })
        }
        val showItem = list.find { it.choiceNum == nowSelectNum }
        // Example: with a limit of 4, a current count of 3 that is out of stock and 1 and 2 in
        // stock, the count becomes 1. If nothing is enabled, it also becomes 1.
        if (showItem == null || !showItem.isItemEnable) {
            nowSelectNum = list.find { it.isItemEnable }?.choiceNum ?: 1
        }
        binding?.bottomNumChoice?.setData(list, nowSelectNum)
        binding?.bottomNumChoice?.setOnChoiceSelectListener(object :
            NumberChoiceView.OnChoiceSelectListener {
            override fun onNumberChoiceSelect(item: NumberChoiceView.ChoiceItem) {
                nowSelectNum = item.choiceNum
                refreshAdjacentSeat()
                countListener?.onNumChoiceChange()
            }
        })
        // Runs once after binding so the switch row and the listener reflect a count that may have
        // changed above.
        refreshAdjacentSeat()
        countListener?.onNumChoiceChange()
    }

    private fun initViewClick() {
        binding?.bottomSwitchLayout?.setOnClickListener { view: View? ->
            Tracker.onClick(view)
            isAdjacentSeat = !isAdjacentSeat
            refreshAdjacentSeat()
        }
    }

    private fun refreshAdjacentSeat() {
        // The switch row is hidden at a count of 1 and shown for larger counts.
        binding?.bottomSwitchLayout?.visibleOrGone(nowSelectNum > 1)
        binding?.bottomSwitchImage?.setImageResource(if (isAdjacentSeat) R.drawable.show_icon_switch_on else R.drawable.show_icon_switch_off)
        binding?.bottomSwitchImage?.setImageResource(if (isAdjacentSeat) mf.common.res.R.drawable.common_icon_app_selected else mf.common.res.R.drawable.common_icon_app_un_selected)
    }

    private fun initView() {
    }

}
