/*
 * Shows a paged list of transfer orders with pull-to-refresh, opening the order detail route when
 * a row is tapped. onCreate inflates the binding, gets the view model, wires the views, clicks and
 * observers, and then starts the first load. Refresh results replace the adapter's data and
 * load-more results are appended to it. A page with fewer than 5 rows ends paging. The refresh
 * spinner is turned on by loadNewData and turned off only by the refresh observer.
 */
package com.weltavan.niumowang.transfer.transferorderlist

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.Route
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.third.recyclerview.decorationDivider
import com.weltavan.module.utils.lux.LuxStatusBarHelper
import com.weltavan.module.view.lux.LuxCommonAdapterEmptyView
import com.weltavan.niumowang.app.helper.ResourceHelper
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.transfer.databinding.TransferActivityTransferOrderBinding
import com.weltavan.niumowang.transfer.transferorderlist.adapter.TransferOrderListAdapter
import com.weltavan.niumowang.transfer.transferorderlist.vm.TransferOrderListViewModel
import com.weltavan.niumowang.transfer.transfersearch.vm.TransferSearchPresenter
import mf.common.res.R

@Route("transfer_order_list")
class TransferOrderListActivity : MFV2Activity() {

    private var binding: TransferActivityTransferOrderBinding? = null
    private val listAdapter = TransferOrderListAdapter()
    private var viewModel: TransferOrderListViewModel? = null

    override fun getScreenEnum(): MTLScreenTrackEnum = MTLScreenTrackEnum.TRANSFER_ORDER_LIST

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TransferActivityTransferOrderBinding.inflate(layoutInflater)
        // The view model must exist before initObservers runs, because every observer and listener
        // reaches it through a safe call.
        viewModel = ViewModelProvider(this)[TransferOrderListViewModel::class.java]
        setContentView(binding?.root)
        initView()
        initViewClick()
        initObservers()
        loadNewData()
    }

    override fun afterSetContentView() {
        super.afterSetContentView()
        LuxStatusBarHelper.viewTopPaddingStatusBar(binding?.titleView)
    }

    private fun initView() {
        binding?.recycler?.apply {
            layoutManager = LinearLayoutManager(this@TransferOrderListActivity)
            adapter = listAdapter
            decorationDivider(1, R.drawable.common_shape_00000000_h10)
        }
        binding?.refreshLayout?.apply {
            // Places the pull-to-refresh spinner's end position 64dp from the top.
            this.setProgressViewOffset(false, 0, 64.dp2px)
            ResourceHelper.setSwipeRefreshLayoutColors(this)
        }
    }

    private fun initViewClick() {
        binding?.titleRightText?.text = "立即转票"
        // The text and the click handler are set up, but visibility is passed false.
        binding?.titleRightText.visibleOrGone(false)
        binding?.titleRightText?.setOnClickListener {
            TransferSearchPresenter.openSearchActivity(this)
        }
        listAdapter.setOnItemClickListener { _, _, position ->
            val data = listAdapter.getItemOrNull(position)
            Router.build("transfer_order_detail").with("transfer:orderOid", data?.transferOrderOID).go(this)
        }
        binding?.refreshLayout?.setOnRefreshListener {
            loadNewData()
        }
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            // The current item count is the paging offset: with 10 rows loaded, this requests
            // loadMoreData(10).
            viewModel?.loadMoreData(listAdapter.data.size)
        }
    }

    private fun initObservers() {
        viewModel?.refreshLiveData?.observe(this) {
            // A null result is treated as an empty list, so the old rows are cleared.
            listAdapter.setNewInstance(it ?: arrayListOf())
            binding?.refreshLayout?.isRefreshing = false
            // A short first page means there is nothing more to load. The true argument to
            // loadMoreEnd hides the end-of-list footer.
            if (it == null || it.size < 5) {
                listAdapter.loadMoreModule.loadMoreEnd(true)
            }
            //列表为空
            if (it.isNullOrEmpty()) {
                // newInstance may return null, and in that case no empty view is set.
                LuxCommonAdapterEmptyView.newInstance(this, "暂无相关的订单", "点击右上方按钮可立即转票哦")?.let { view ->
                    listAdapter.setEmptyView(view)
                }

            }
        }
        viewModel?.loadMoreLiveData?.observe(this) {
            listAdapter.addData(it ?: arrayListOf())
            // Only a full page of at least 5 rows keeps paging open. For example, a page of 3 rows
            // ends loading.
            if (it != null && it.size >= 5) {
                listAdapter.loadMoreModule.loadMoreComplete()
            } else {
                listAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
    }

    private fun loadNewData() {
        // The spinner is set by hand because a programmatic refresh does not show it. The refresh
        // observer clears it.
        binding?.refreshLayout?.isRefreshing = true
        viewModel?.refreshData()
    }

}
