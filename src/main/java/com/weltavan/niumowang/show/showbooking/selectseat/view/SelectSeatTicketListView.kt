/*
 * Shows a pull-to-refresh, pageable list of seat tickets and turns user actions into calls on an
 * OnTicketCallback set by the host. The host loads the first page through setNewData and later
 * pages through appendNewData. The adapter reports scrolling to the end through onLoadMore,
 * passing the number of items already shown as the offset. The footer and the empty view are
 * rebuilt on every setNewData call from the list size, the filter flag, the adjacent-seat flag and
 * a check made by ISelectSeatModel.
 */
package com.weltavan.niumowang.show.showbooking.selectseat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltavan.module.api.entity.SelectSeatPickTicketEn
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.view.lux.LuxCommonAdapterEmptyView
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.common.helper.ResourceHelper
import com.weltavan.niumowang.show.databinding.ShowSelectSeatTicketListViewBinding
import com.weltavan.niumowang.show.showbooking.common.SelectTicketFootView
import com.weltavan.niumowang.show.showbooking.selectseat.adapter.SelectSeatTicketV2Adapter
import com.weltavan.niumowang.show.showbooking.selectseat.vm.ISelectSeatModel

class SelectSeatTicketListView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val ticketAdapter = SelectSeatTicketV2Adapter()

    private var binding: ShowSelectSeatTicketListViewBinding? = null

    /**
     * The footer is created once in initView and shared with setNewData, which rewrites its
     * message, button and click listener each time.
     */
    internal var ticketFootView: SelectTicketFootView? = null

    internal var ticketCallback: OnTicketCallback? = null

    /**
     * The host implements this to handle clear actions, item and buy taps, pull-to-refresh and
     * paging; every call goes through a nullable reference, so events are dropped while no
     * callback is set.
     */
    interface OnTicketCallback {
        fun onClearAdjacent()
        fun onClearFilterAll()
        fun onSeatItemClick(item: SelectSeatPickTicketEn?)
        fun onSeatBuyClick(item: SelectSeatPickTicketEn?)
        fun onRefresh()
        fun onLoadMore(offset: Int)
    }

    init {
        // The binding is inflated before initView and initViewClick run, because both reach the
        // swipe layout and the recycler through it.
        binding = ShowSelectSeatTicketListViewBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
        initViewClick()
    }

    fun setOnTicketCallback(callback: OnTicketCallback?) {
        ticketCallback = callback
    }

    /**
     * Shows the ticket list and updates the footer hint or the empty view
     * according to the filter and adjacent-seat state.
     */
    fun setNewData(
        ticketList: ArrayList<SelectSeatPickTicketEn>?,
        isLoadEnd: Boolean?,
        hasFilterCondition: Boolean?,
        isAdjacentSeat: Boolean,
        seatModel: ISelectSeatModel?
    ) {
        LLogUtils.v("hasFilterCondition, read = $hasFilterCondition")
        // The old empty view is removed first, so a non-empty result never shows an empty view
        // left from an earlier load.
        ticketAdapter.removeEmptyView()
        ticketAdapter.setNewInstance(ticketList)

        binding?.swipeRefresh?.isRefreshing = false
        // A null or empty page, or an explicit end flag, stops further paging on the first page.
        if (ticketList.isNullOrEmpty() || isLoadEnd == true) {
            ticketAdapter.loadMoreModule.loadMoreEnd(true)
        }

        if (context == null) return
        val size = ticketList?.size ?: 0
        // The footer message and button are cleared first, so only the branch chosen below can set
        // them; for five or more results no branch matches and the footer keeps only its hint.
        ticketFootView?.setClearMsgAndBtn(null, null)
        ticketFootView?.setHintMsg(size != 0)

        // Example: with a filter and 3 results, the first branch runs; with a filter and 0
        // results, the second runs; with no filter and 0 to 4 results, the third runs.
        when {
            // Filters applied, with a few results
            hasFilterCondition == true && size != 0 && size < 5 -> {
                ticketFootView?.setClearMsgAndBtn("以上是符合条件的结果，修改可重新查询", "清空所有筛选项")
                ticketFootView?.setClearListener { ticketCallback?.onClearFilterAll() }
            }
            // Filters applied, no results
            hasFilterCondition == true && size == 0 -> {
                if (isAdjacentSeat) {
                    // The model's answer picks the button: one clears only the adjacent-seat
                    // limit, the other clears every filter.
                    seatModel?.checkTicketLength(size) { isTicketEmpty ->
                        if (isTicketEmpty) {
                            ticketFootView?.setClearMsgAndBtn("暂无保证连座票品，修改可查看不保证连座票品", "查看不保证连座票品")
                            ticketFootView?.setClearListener { ticketCallback?.onClearAdjacent() }
                        } else {
                            ticketFootView?.setClearMsgAndBtn("暂无符合条件的结果，修改可查看全部票品", "清空所有筛选项")
                            ticketFootView?.setClearListener { ticketCallback?.onClearFilterAll() }
                        }
                    }
                } else {
                    ticketFootView?.setClearMsgAndBtn("暂无符合条件的结果，修改可查看全部票品", "清空所有筛选项")
                    ticketFootView?.setClearListener { ticketCallback?.onClearFilterAll() }
                }
            }
            // No filters, few or no results
            hasFilterCondition != true && size < 5 -> {
                if (isAdjacentSeat) {
                    // Without a filter, the empty view is shown only when the list is empty and
                    // the adjacent-seat check gives false, or when adjacent seats were not asked
                    // for.
                    seatModel?.checkTicketLength(size) { isTicketEmpty ->
                        if (isTicketEmpty) {
                            if (size == 0) {
                                ticketFootView?.setClearMsgAndBtn("暂无连座票品，修改可查看全部票品", "查看不保证连座票品")
                            } else {
                                ticketFootView?.setClearMsgAndBtn("以上是所有连座票品，修改可查看不保证连座票品", "查看不保证连座票品")
                            }
                            ticketFootView?.setClearListener { ticketCallback?.onClearAdjacent() }
                        } else if (size == 0) {
                            setEmptyView()
                        }
                    }
                } else if (size == 0) {
                    setEmptyView()
                }
            }
        }
    }

    /**
     * Shows a placeholder with an icon when no seller can supply the chosen quantity; if
     * newInstance returns null, no empty view is set.
     */
    internal fun setEmptyView() {
        val emptyView = LuxCommonAdapterEmptyView.newInstance(context, null, "当前无商家满足您需购买的数量，\n请调整数量或改选其他场次")
        emptyView?.let {
            it.setIcon(R.drawable.ic_show_item_empty_seller)
            ticketAdapter.setEmptyView(it)
        }
    }

    fun appendNewData(ticketList: ArrayList<SelectSeatPickTicketEn>?, isLoadEnd: Boolean?) {
        // A null page is added as an empty list and then ends paging.
        ticketAdapter.addData(ticketList ?: ArrayList())
        if (ticketList.isNullOrEmpty() || isLoadEnd == true) {
            ticketAdapter.loadMoreModule.loadMoreEnd(true)
        } else {
            ticketAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    fun setSelectCount(count: Int?) {
        // A null count is ignored, so the previous count stays in effect.
        count?.let { ticketAdapter.setSelectCount(it) }
    }

    fun clearData() {
        ticketAdapter.setNewInstance(null)
    }

    fun setRefreshing(isRefreshing: Boolean) {
        binding?.swipeRefresh?.isRefreshing = isRefreshing
    }

    fun getItemCount(): Int {
        return ticketAdapter.data.size
    }

    private fun initView() {
        binding?.swipeRefresh?.run {
            // The refresh spinner's end offset is 32dp, converted to pixels.
            setProgressViewOffset(false, 0, 32.dp2px)
            ResourceHelper.setSwipeRefreshLayoutColors(this)
        }
        binding?.ticketRecyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            layoutManager?.isAutoMeasureEnabled = true
            adapter = ticketAdapter
        }
        // Initialize footer
        ticketFootView = SelectTicketFootView(context, null).also { it ->
            ticketAdapter.setFooterView(it)
        }
    }

    private fun initViewClick() {
        binding?.swipeRefresh?.setOnRefreshListener {
            ticketCallback?.onRefresh()
        }

        ticketAdapter.loadMoreModule.setOnLoadMoreListener {
            // The offset is the count of loaded rows; for example, after 20 rows the next request
            // asks for offset 20.
            ticketCallback?.onLoadMore(ticketAdapter.data.size)
        }

        ticketAdapter.addChildClickViewIds(R.id.ticketRoot, R.id.tvSeatBuy)
        ticketAdapter.setOnItemChildClickListener { _, view, position ->
            val item = ticketAdapter.getItemOrNull(position)
            when (view.id) {
                R.id.ticketRoot -> ticketCallback?.onSeatItemClick(item)
                R.id.tvSeatBuy -> ticketCallback?.onSeatBuyClick(item)
            }
        }
    }
}
