/*
 * Bottom bar for choosing a show session: the FrameLayout inflates its binding in init, and five
 * state codes toggle which child layout is visible, with the normal and modify states sharing one
 * layout. The caller gives it a data provider and a click listener. In modify mode the provider
 * seeds the ticket count and adjacent-seat flag, and its data is also read at click time to route
 * clicks. refreshNormalData turns session limits and stock data into quantity choices, picks a
 * usable count, and then updates the adjacent-seat switch and the confirm button. The caller reads
 * the chosen count and switch back through the getters.
 */
package com.weltavan.niumowang.show.showbooking.selectsession.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.weltavan.module.api.entity.ShowSessionV2En
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.common.data.api.entity.ShowSessionNumEn
import com.weltavan.niumowang.show.common.ui.view.NumberChoiceView
import com.weltavan.niumowang.show.databinding.ShowSelectSessionBottomViewBinding
import com.weltavan.niumowang.show.showbooking.selectsession.helper.ISelectSessionDataProvider

class SelectSessionBottomView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Each callback is fired by exactly one button in initViewClick; for the buy and oversea
     * callbacks, the argument is that button's current label.
     */
    interface OnBottomClickListener {

        fun onPendingClick()

        fun onModifySessionClick()

        fun gotoSelectSeatPlan(buttonName: String?)

        fun gotoOverseaSeat(buttonName: String?)

        fun gotoSelectSeat(buttonName: String?)

    }

    /**
     * Set in init and never cleared, so the null-safe accesses below always reach the views.
     */
    private var binding: ShowSelectSessionBottomViewBinding? = null
    private var listener: OnBottomClickListener? = null
    private var dataProvider: ISelectSessionDataProvider? = null

    /** 当前选中的购买张数*/
    private var nowSelectNum = 1

    /**是否使用连座*/
    private var isAdjacentSeat = true

    /** 当前底部UI状态*/
    private var uiState = STATE_DISABLE

    private fun initView() {}

    /**
     * Only modify mode copies values, and a null ticketCount becomes 1. Nothing is redrawn here,
     * so the seeded count shows only if refreshNormalData runs afterwards.
     */
    fun setIDataProvider(provider: ISelectSessionDataProvider?) {
        this.dataProvider = provider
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

    //region 当前底部UI状态

    fun setOnBottomClickListener(callback: OnBottomClickListener?) {
        this.listener = callback
    }

    fun showDisableState() {
        uiState = STATE_DISABLE
        refreshUiStateVisible()
    }

    fun showOverseaState() {
        uiState = STATE_OVERSEA
        refreshUiStateVisible()
    }

    /**
     * A null or empty hint keeps whatever text the button already had.
     */
    fun showPendingState(hintText: String?, enable: Boolean) {
        uiState = STATE_PENDING
        refreshUiStateVisible()
        if (hintText?.isNotEmpty() == true) {
            binding?.pendingBtn?.text = hintText
        }
        binding?.pendingBtn?.isEnabled = enable
    }

    fun showNormalState() {
        uiState = STATE_NORMAL
        refreshUiStateVisible()
    }

    fun showModifyState() {
        uiState = STATE_MODIFY
        refreshUiStateVisible()
    }

    //endregion


    fun refreshNormalData(showSessionEn: ShowSessionV2En?, sessionNumEn: ShowSessionNumEn?) {

        // One choice per count from 1 to limitation. A null or zero limitation gives the empty
        // range 1..0, so the list is empty.
        val choiceList = mutableListOf<NumberChoiceView.ChoiceItem>()
        (1..(showSessionEn?.limitation ?: 0)).forEach { num ->
            choiceList.add(object : NumberChoiceView.ChoiceItem {
                override val choiceNum: Int
                    get() {
                    return num
                }

                // Computed on every read against the sessionNumEn captured here. With no stock
                // data, every count is disabled.
                override val isItemEnable: Boolean
                    get() {
                    if (sessionNumEn == null) {
                        return false
                    }
                    return sessionNumEn.isStockSupport(num)
                }

            })
        }

        //默认选中数量，如果选中数量不存在或不可用，则取第一个可用，如果没有可用，则取1
        if (choiceList.find { it.choiceNum == nowSelectNum }?.isItemEnable != true) {
            // Example: if nowSelectNum is 3 and the limitation is 4, but stock supports only 1 and
            // 2, count 3 is disabled, so 1 is picked. If nothing is enabled or the list is empty,
            // the count falls back to 1.
            nowSelectNum = (choiceList.firstOrNull { item ->
                item.isItemEnable
            }?.choiceNum ?: 1)
        }

        binding?.bottomNumChoice?.setData(choiceList, nowSelectNum)
        // Replaced on each refresh, so taps use the latest session and stock data.
        binding?.bottomNumChoice?.setOnChoiceSelectListener(object : NumberChoiceView.OnChoiceSelectListener {
            override fun onNumberChoiceSelect(item: NumberChoiceView.ChoiceItem) {
                nowSelectNum = item.choiceNum
                //更新连座状态--该视图只在数量>1的时候才显示出来
                refreshAdjacentSeat()
                refreshNormalCaseButton(showSessionEn, sessionNumEn)
            }

        })

        refreshAdjacentSeat()
        refreshNormalCaseButton(showSessionEn, sessionNumEn)
    }

    init {
        // Attaches the inflated layout directly to this FrameLayout.
        binding = ShowSelectSessionBottomViewBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
        initViewClick()
    }


    private fun initViewClick() {
        binding?.overseaBtn?.setOnClickListener {
            val clickText = binding?.overseaBtn?.text?.toString()
            val overseaText = dataProvider?.initInfo?.overseaHostUrl
            // Clicks do nothing until the provider has a non-empty overseaHostUrl. The listener
            // still receives the button text, not the URL.
            if (overseaText.isNullOrEmpty()) {
                return@setOnClickListener
            }
            listener?.gotoOverseaSeat(clickText)
        }

        binding?.pendingBtn?.setOnClickListener {
            listener?.onPendingClick()
        }

        // Toggling only redraws the icon and does not notify the listener. Callers read the new
        // value through isAdjacentSeatOn.
        binding?.bottomSwitchLayout?.setOnClickListener {
            isAdjacentSeat = !isAdjacentSeat
            refreshAdjacentSeat()
        }

        binding?.leftBuyTv?.setOnClickListener {
            val clickText = binding?.leftBuyTv?.text?.toString()
            listener?.gotoSelectSeatPlan(clickText)
        }

        binding?.rightBuyTv?.setOnClickListener {
            val clickText = binding?.rightBuyTv?.text?.toString()
            // A missing provider counts as not modifying, so the click goes to gotoSelectSeat.
            val modifySession = dataProvider?.initInfo?.isModifySession ?: false
            if (modifySession) {
                listener?.onModifySessionClick()
            } else {
                listener?.gotoSelectSeat(clickText)
            }
        }
    }

    //region ui状态更新

    private fun refreshUiStateVisible() {
        // Each layout is visible only for its own code; normalLayout serves both the normal and
        // modify states.
        binding?.disableLayout?.visibleOrGone(uiState == STATE_DISABLE)//不是当前状态 即隐藏
        binding?.overseaLayout?.visibleOrGone(uiState == STATE_OVERSEA)
        binding?.pendingLayout?.visibleOrGone(uiState == STATE_PENDING)
        binding?.normalLayout?.visibleOrGone(uiState == STATE_NORMAL || uiState == STATE_MODIFY)
    }

    private fun refreshAdjacentSeat() {
        // The switch is shown only for more than one ticket, but its icon is kept in sync even
        // while hidden.
        binding?.bottomSwitchLayout?.visibleOrGone(nowSelectNum > 1)
        binding?.bottomSwitchImage?.setImageResource(if (isAdjacentSeat) R.drawable.show_icon_switch_on else R.drawable.show_icon_switch_off)
    }

    /**
     * 正常情况： 显示 ”确定“ 按钮
     */
    @SuppressLint("SetTextI18n")
    private fun refreshNormalCaseButton(showSessionEn: ShowSessionV2En?, sessionNumEn: ShowSessionNumEn?) {
        // The left button is hidden on this path. The right one is enabled only when stock
        // supports the current count, and it stays disabled when sessionNumEn is null.
        binding?.leftBuyTv?.visibility = View.GONE
        binding?.rightBuyTv?.visibility = View.VISIBLE
        binding?.rightBuyTv?.text = "确定"
        binding?.rightBuyTv?.isEnabled = sessionNumEn?.isStockSupport(nowSelectNum) == true
        binding?.rightBuyTv?.setBackgroundResource(mf.common.res.R.drawable.common_app_btn_main)
    }

    //endregion

    companion object {
        /*底部UI状态*/
        private const val STATE_DISABLE = 0
        /**
         * The codes are only compared for equality in refreshUiStateVisible, so any distinct
         * values work.
         */
        private const val STATE_OVERSEA = 1
        private const val STATE_PENDING = 2
        private const val STATE_NORMAL = 3
        private const val STATE_MODIFY = 4
    }
}
