/*
 * Shows one page-by-page list of orders, either current or past depending on the type passed to
 * newInstance, and refreshes it through pull-to-refresh, EventBus events or calls from the host.
 * onViewCreated reads the type, wires the views and click handlers, subscribes to the view model's
 * two LiveData streams and only then starts the first load. The refresh stream replaces the
 * adapter's data, and the load-more stream appends to it. A batch of fewer than 10 items is
 * treated as the last page. An optional header linking to an overseas order page is added when the
 * host activity supplies order info for it.
 */
package com.weltavan.niumowang.order.orderlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chenenyu.router.Router
import com.weltavan.module.MFModuleManager
import com.weltavan.module.base.MFV2Fragment
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.route.info.MapV2Info
import com.weltavan.module.strata.operate.OperateV2Case
import com.weltavan.module.third.react.OrderDetailIntent
import com.weltavan.module.view.lux.LuxCommonAdapterEmptyView
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.app.helper.ResourceHelper
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.databinding.OrderFragmentOrderListV2Binding
import com.weltavan.niumowang.order.helper.OrderTrackHelper
import com.weltavan.niumowang.order.orderlist.adapter.OnOrderListItemClickListener
import com.weltavan.niumowang.order.orderlist.adapter.OrderListMultiAdapter
import com.weltavan.niumowang.order.orderlist.event.OrderListRefreshEvent
import com.weltavan.niumowang.order.orderlist.view.OrderListHeaderView
import com.weltavan.niumowang.order.orderlist.vm.OrderListViewModel
import com.weltavan.niumowang.order.orderprocess.OrderProcessDetailActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderListV2Fragment : MFV2Fragment() {

    private var binding: OrderFragmentOrderListV2Binding? = null
    private var viewModel: OrderListViewModel? = null

    private val multiAdapter = OrderListMultiAdapter()

    /**
     * Chooses which list the view model loads. It is overwritten from the arguments in
     * onViewCreated and passed unchanged to every load call.
     */
    private var orderType = TYPE_NOW

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OrderFragmentOrderListV2Binding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(OrderListViewModel::class.java)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The registration is guarded because onViewCreated can run again for the same fragment
        // instance, while unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // TYPE_NOW is used both when there are no arguments and when the key is absent.
        orderType = arguments?.getInt(KEY_ORDER_TYPE, TYPE_NOW) ?: TYPE_NOW
        initView()
        initViewClick()
        initObservers()
        // The first load comes after initObservers so that its result reaches the adapter.
        loadNewDataInner()
    }

    private fun initView() {
        binding?.orderRv?.apply {
            layoutManager = LinearLayoutManager(this@OrderListV2Fragment.context)
            adapter = multiAdapter
        }
        binding?.orderSrl?.apply {
            setProgressViewOffset(false, 0, 64.dp2px)
            ResourceHelper.setSwipeRefreshLayoutColors(this)
        }
        // Lets the header stay visible while the empty view is shown.
        multiAdapter.headerWithEmptyEnable = true
        initAndSetHeaderView()
    }

    private fun initViewClick() {
        binding?.orderSrl?.setOnRefreshListener {
            loadNewDataInner()
        }
        multiAdapter.setOnOrderItemClickListener(object : OnOrderListItemClickListener {
            override fun onItemClicked(orderEn: OrderEn?, position: Int) {
                OrderDetailIntent.launchOrderDetail(context, orderEn?.orderOID, false)
                OrderTrackHelper.trackClickOrderDetailOrder(context, orderEn)
            }

            override fun onOrderProcessClicked(orderEn: OrderEn?) {
                OrderProcessDetailActivity.launchByOrderEn(context, orderEn)
            }

            override fun onLocationClicked(orderEn: OrderEn?) {
                Router.build("show_venue_map")
                    .with("map_v2_info", MapV2Info.getMapMarkerWithVenue(orderEn?.orderItemEn))
                    .go(context)
            }

            override fun onOperateClicked(clickView: View?, orderEn: OrderEn?, operationEn: OperationEn?) {
                MFModuleManager.doOperateTypeClick(clickView, orderEn, operationEn, OperateV2Case.ORDER_LIST_BUTTON)
            }
        })

        multiAdapter.loadMoreModule.setOnLoadMoreListener {
            // The current row count is used as the paging offset. For example, with 20 orders
            // loaded, the next request is loadMoreData(orderType, 20).
            val currentSize = multiAdapter.data.size
            viewModel?.loadMoreData(orderType, currentSize)
        }
    }

    private fun initObservers() {
        // Handles a full reload. It stops the spinner that loadNewDataInner started and replaces
        // all rows.
        viewModel?.refreshLiveData?.observe(viewLifecycleOwner, { list ->
            binding?.orderSrl?.isRefreshing = false
            multiAdapter.setNewInstance(list)
            // Any batch under 10 items, including null or empty, ends paging and installs the
            // empty view. For example, a first batch of 7 items means load-more is never
            // triggered.
            if (list == null || list.size < 10) {
                showEmptyView()
                multiAdapter.loadMoreModule.loadMoreEnd(true)
            }
        })
        // Appends a further page. A null list appends nothing.
        viewModel?.loadMoreLiveData?.observe(viewLifecycleOwner, { list ->
            multiAdapter.addData(list ?: arrayListOf())
            // A full batch of 10 or more items keeps load-more enabled, and anything smaller marks
            // the end.
            if (list != null && list.size >= 10) {
                multiAdapter.loadMoreModule.loadMoreComplete()
            } else {
                multiAdapter.loadMoreModule.loadMoreEnd(true)
            }
        })
    }

    fun loadNewData() {
        loadNewDataInner()
    }

    /**
     * Lets the host add the header later, for example once its overseas order info becomes
     * available after the list was first built.
     */
    fun setRvHeaderView() {
        initAndSetHeaderView()
    }

    private fun initAndSetHeaderView() {
        val hostContext = context
        // The header depends on the host activity implementing IOrderListCallback. If it does not,
        // no header is added.
        if (hostContext !is IOrderListCallback) return
        val overseaOrderInfo = hostContext.getOverseaOrderInfo()
        // A header is added only when there is a positive order count and a non-empty URL. The
        // hasHeaderLayout check stops repeated calls from adding a second header.
        if (overseaOrderInfo != null && overseaOrderInfo.orderCount > 0 &&
                !overseaOrderInfo.orderListUrl.isNullOrEmpty() && !multiAdapter.hasHeaderLayout()) {
            val headerView = OrderListHeaderView(hostContext, null)
            headerView.setOnClickListener {
                Router.build("home_web_oversea")
                        .with("data:url", overseaOrderInfo.orderListUrl)
                        .go(hostContext)
            }
            multiAdapter.setHeaderView(headerView)
            // Scrolls to the top so the newly inserted header is visible.
            binding?.orderRv?.scrollToPosition(0)
        }
    }

    private fun loadNewDataInner() {
        // The spinner is turned on here because loads started by code or by events do not show it
        // by themselves. The refresh observer clears it.
        binding?.orderSrl?.isRefreshing = true
        viewModel?.loadNewData(orderType)
    }

    private fun showEmptyView() {
        val emptyView = LuxCommonAdapterEmptyView.newInstance(context, "")
        emptyView?.apply {
            setIcon(R.drawable.app_result_order_no_data)
            setMessage("暂无相关的订单")
            setTextTips("去看看有什么感兴趣的节目")
            setMoreBtn("去看看")
            // The button opens the main screen on its shows tab.
            setMoreBtnClickListener {
                Router.build("app_main")
                        .with("TAB_TYPE", "shows")
                        .go(this@OrderListV2Fragment)
            }
            multiAdapter.setEmptyView(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: OrderListRefreshEvent) {
        // Events whose isRefreshList flag is false are ignored.
        if (event.isRefreshList) {
            loadNewDataInner()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        private const val KEY_ORDER_TYPE = "order_type"
        const val TYPE_NOW = 100
        const val TYPE_HISTORY = 200

        /**
         * The type is stored in the arguments so that onViewCreated can read it again after the
         * fragment is recreated.
         */
        fun newInstance(orderType: Int):OrderListV2Fragment{
            return OrderListV2Fragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_ORDER_TYPE, orderType)
                }
            }
        }
    }
}
