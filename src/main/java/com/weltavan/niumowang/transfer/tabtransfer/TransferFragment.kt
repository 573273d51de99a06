/*
 * Shows the transfer tab: a site button, a search entry, a header with submit and my-transfer
 * actions, and a paged list of shows. On view creation it binds the view model, builds the views,
 * attaches listeners, subscribes to view-model data and starts a refresh. A refresh turns on the
 * spinner and asks the view model for data. Refreshed lists replace the adapter contents,
 * load-more results are appended, and a page shorter than 10 items ends paging. A site change from
 * the view model updates the button, scrolls to the top and reloads.
 */
package com.weltavan.niumowang.transfer.tabtransfer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chenenyu.router.Router
import com.weltavan.module.MFAccountService
import com.weltavan.module.base.MFV2Fragment
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.strata.maintab.IMainTabIdCallback
import com.weltavan.module.strata.maintab.IScrollTopOrRefreshView
import com.weltavan.module.strata.maintab.MainTabManager
import com.weltavan.module.third.recyclerview.scroll2Top
import com.weltavan.module.utils.lux.LuxStatusBarHelper
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.app.helper.ResourceHelper
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.transfer.databinding.TransferFragmentTabBinding
import com.weltavan.niumowang.transfer.helper.TransferTrackHelper
import com.weltavan.niumowang.transfer.tabtransfer.adapter.TransferTabAdapter
import com.weltavan.niumowang.transfer.tabtransfer.view.TransferTabHeadView
import com.weltavan.niumowang.transfer.tabtransfer.vm.TransferTabViewModel

class TransferFragment : MFV2Fragment(), IMainTabIdCallback, IScrollTopOrRefreshView {

    companion object {
        /**
         * Request code for sending the user to log in before opening their transfer orders;
         * onActivityResult checks for it to resume that action.
         */
        private const val RESULT_FOR_MINE_ORDERS = 1001

        @JvmStatic
        fun newInstance(): TransferFragment {
            return TransferFragment()
        }
    }

    private var binding: TransferFragmentTabBinding? = null

    /**
     * The adapter is created with the fragment, not with its view, so it outlives a destroyed view
     * and keeps its headers.
     */
    private val transferAdapter = TransferTabAdapter()
    private var headView: TransferTabHeadView? = null

    private var viewModel: TransferTabViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = TransferFragmentTabBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[TransferTabViewModel::class.java]

        // initView must run before initViewClick. The header listeners are set on headView, which
        // only initView creates; in the reverse order the null checks would silently skip them.
        initView()
        initViewClick()
        initObservers()

        LuxStatusBarHelper.viewTopPaddingStatusBar(binding?.topLayout)
        // The initial site name comes from the app manager. Later changes arrive through
        // siteLiveData.
        binding?.siteBtn?.let { tv ->
            tv.text = NMWAppManager.get().currentSite?.name
        }
        //获取数据
        loadNewData()
    }

    private fun initView() {
        //设置刷新按钮的offset
        binding?.swipeRefreshLayout?.run {
            // Places the refresh spinner's resting position 64 dp below the top of the refresh
            // layout.
            setProgressViewOffset(false, 0, 64.dp2px)
            ResourceHelper.setSwipeRefreshLayoutColors(this)
        }
        binding?.transferRecycleView?.run {
            val layoutManager: LinearLayoutManager =
                LinearLayoutManager(this@TransferFragment.context, RecyclerView.VERTICAL, false)
            this.layoutManager = layoutManager
            adapter = transferAdapter
        }
        context?.let { ctx ->
            val view = TransferTabHeadView(ctx, null)
            // Clearing headers first keeps exactly one header when the view is recreated, because
            // the adapter survives between views.
            this.transferAdapter.removeAllHeaderView()
            this.transferAdapter.addHeaderView(view)
            headView = view
        }
    }

    private fun initViewClick() {
        binding?.siteBtn?.setOnClickListener {
            Router.build("city_chose")
                .go(this@TransferFragment)
            TransferTrackHelper.trackClickTransferSite(context)
        }
        //搜索框
        binding?.searchLayout?.setOnClickListener {
            Router.build("transfer_search")
                .go(context)
            TransferTrackHelper.trackSearchShowBox(
                context,
                MTLScreenTrackEnum.TRANSFER.screenUrl
            )
        }
        headView?.setOnTransferSubmitClickListener { view ->
            Router.build("transfer_search")
                .go(context)
            TransferTrackHelper.trackClickTransferWantTransfer(context)
        }
        headView?.setOnTransferMineClickListener { view ->
            gotoMineTransfer()
        }
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            loadNewData()
        }
        transferAdapter.setOnItemClickListener { adapter, view, position ->
            val transferShowEn = transferAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            TransferTrackHelper.trackClickTransferShow(transferShowEn)
            TransferTrackHelper.trackClickTransferRecentShow(context, transferShowEn)
            Router.build("transfer_session")
                .with("transfer:show", transferShowEn.toTransferSessionInitInfo()).go(context)
        }
        transferAdapter.loadMoreModule.setOnLoadMoreListener {
            // Passes the count of items already loaded, for example 20 after two full pages of 10.
            viewModel?.loadMoreData(transferAdapter.data.size)
        }
    }

    //我的交易
    private fun gotoMineTransfer() {
        if (MFAccountService.isLogin()) {
            Router.build("transfer_order_list").go(context)
        } else {
            // If the user is not logged in, login opens with RESULT_FOR_MINE_ORDERS. A successful
            // result re-enters this method through onActivityResult.
            MFAccountService.gotoLogin(context, RESULT_FOR_MINE_ORDERS)
        }
        TransferTrackHelper.trackClickTransferMyTransfer(context)
    }

    private fun initObservers() {
        viewModel?.siteLiveData?.observe(viewLifecycleOwner) { siteEn ->
            binding?.siteBtn?.text = siteEn?.name
            scrollToTop()
            loadNewData()
        }
        viewModel?.refreshLiveData?.observe(viewLifecycleOwner) { list ->
            binding?.swipeRefreshLayout?.isRefreshing = false

            // A null list is shown as an empty one.
            transferAdapter.setNewInstance(list ?: arrayListOf())
            // A refresh with fewer than 10 items counts as the last page. For example, 7 items
            // ends load-more, while 10 leaves it open.
            if (list == null || list.size < 10) {
                transferAdapter.loadMoreModule.loadMoreEnd(true)
            }
            // The header's empty state follows the refreshed list and shows for null or zero
            // items.
            this.headView?.showOrHideEmpty(list == null || list.isEmpty())
        }
        viewModel?.loadMoreLiveData?.observe(viewLifecycleOwner) { list ->
            transferAdapter.addData(list ?: arrayListOf())
            // Only a full page of at least 10 keeps load-more going. A null or shorter page, for
            // example 4 items, ends it.
            if (list != null && list.size >= 10) {
                transferAdapter.loadMoreModule.loadMoreComplete()
            } else {
                transferAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
    }

    private fun loadNewData() {
        // The spinner is switched on here and switched off by the refreshLiveData observer.
        binding?.swipeRefreshLayout?.isRefreshing = true
        viewModel?.refreshData()
    }

    override fun showTopContentOrRefresh(isScrollTopNow: Boolean) {
        // Does nothing while there is no view binding. canScrollVertically(-1) is true when the
        // list is not at its top.
        val canScrollUp = binding?.transferRecycleView?.canScrollVertically(-1) ?: return
        // Away from the top, a tab reselect scrolls back up; already at the top, it refreshes the
        // data.
        if (canScrollUp) {
            scrollToTop()
        } else {
            loadNewData()
        }
    }

    private fun scrollToTop() {
        binding?.transferRecycleView?.scroll2Top()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful login for the my-transfer request retries opening the order list.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RESULT_FOR_MINE_ORDERS) {
                gotoMineTransfer()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resume and pause are passed on to the view model.
        viewModel?.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel?.onPause()
    }

    override fun getScreenEnum(): MTLScreenTrackEnum {
        return MTLScreenTrackEnum.TRANSFER
    }

    override fun getSelfTabName(): String {
        return MainTabManager.TAB_TRANSFER.tabName
    }
}
