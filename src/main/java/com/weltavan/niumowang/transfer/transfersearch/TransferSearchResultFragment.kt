/*
 * Shows transfer-show search results as a paged list with pull-to-refresh and load-more. A search
 * starts when a SearchKeywordMessage arrives over EventBus: the keyword is kept in preKeyword and
 * a refresh is requested from TransferSearchResultViewModel. Later swipe refreshes and load-more
 * requests reuse that keyword. The ViewModel's two LiveData streams feed the adapter: a refresh
 * replaces the list, and a load-more result is appended to it.
 */
package com.weltavan.niumowang.transfer.transfersearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chenenyu.router.Router
import com.weltavan.module.base.MFV2Fragment
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.view.lux.LuxCommonAdapterEmptyView
import com.weltavan.niumowang.app.helper.ResourceHelper
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.transfer.R
import com.weltavan.niumowang.transfer.common.SearchKeywordMessage
import com.weltavan.niumowang.transfer.databinding.TransferFragmentSearchResultBinding
import com.weltavan.niumowang.transfer.entity.api.TransferShowEn
import com.weltavan.niumowang.transfer.helper.TransferTrackHelper
import com.weltavan.niumowang.transfer.presenter.viewholder.TransferShowViewHolder
import com.weltavan.niumowang.transfer.transfersearch.vm.TransferSearchResultViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 卖票-搜索结果
 */
class TransferSearchResultFragment : MFV2Fragment() {

    /**
     * Assigned in onCreateView; the rest of the code reaches it only through safe calls.
     */
    private var binding: TransferFragmentSearchResultBinding? = null
    private var viewModel: TransferSearchResultViewModel? = null
    private val resultAdapter: TransferResultAdapter = TransferResultAdapter()
    /**
     * Last keyword received from a SearchKeywordMessage; it stays null until the first message
     * arrives, and every refresh and load-more request sends it.
     */
    private var preKeyword: String? = null

    override fun getScreenEnum(): MTLScreenTrackEnum = MTLScreenTrackEnum.TRANSFER_SEARCH_RESULT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole fragment lifetime rather than the view's, so keyword messages
        // still arrive while no view exists; the fragment unregisters in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TransferFragmentSearchResultBinding.inflate(inflater)
        // Scoped to the fragment rather than to its view, so the same ViewModel is returned each
        // time the view is recreated.
        viewModel = ViewModelProvider(this).get(TransferSearchResultViewModel::class.java)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewClick()
        initObservers()
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        binding?.refreshLayout?.run {
            // Sets the refresh spinner's end position 64dp from the top.
            setProgressViewOffset(false, 0, 64.dp2px)
            ResourceHelper.setSwipeRefreshLayoutColors(this)
        }
        binding?.mainView?.run {
            layoutManager = LinearLayoutManager(this@TransferSearchResultFragment.context)
            adapter = resultAdapter
        }
    }

    private fun initViewClick() {
        binding?.refreshLayout?.run {
            setOnRefreshListener {
                loadNewData()
            }
        }
        resultAdapter.loadMoreModule.run {
            setOnLoadMoreListener {
                // The number of rows already shown is the offset of the next page; for example,
                // after two pages of 10 rows, the next request starts at 20.
                viewModel?.loadMoreData(preKeyword, resultAdapter.data.size)
            }
        }
        resultAdapter.setOnItemClickListener { _, _, position ->
            val transferShow = resultAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            TransferTrackHelper.trackClickTransferShow(transferShow)
            // Opens the session page for the clicked show, passing its converted init info under
            // the key transfer:show.
            Router.build("transfer_session").with("transfer:show", transferShow.toTransferSessionInitInfo()).go(context)
        }
    }

    /**
     * setupObservers
     */
    private fun initObservers() {
        viewModel?.refreshLiveData?.observe(viewLifecycleOwner, Observer {
            // A null result from a failed request clears the list instead of leaving the old rows.
            resultAdapter.setNewInstance(it ?: ArrayList())
            binding?.refreshLayout?.isRefreshing = false
            // Fewer than 5 rows is treated as the last page and stops load-more; for example, 4
            // rows disables it, while 5 or more leaves it enabled.
            if (it == null || it.size < 5) {
                resultAdapter.loadMoreModule.loadMoreEnd(true)
            }
            if (it == null || it.isEmpty()) {
                // Only an empty or failed result shows this view; its button opens the home tab of
                // app_main.
                LuxCommonAdapterEmptyView.newInstance(context, "暂无相关的订单", "点击右上方按钮可立即转票哦")?.apply {
                    setIcon(R.drawable.app_result_transfer_ticket_no_data)
                    setMoreBtnClickListener {
                        Router.build("app_main").with("TAB_TYPE", "home").go(this@TransferSearchResultFragment)
                    }
                }?.run {
                    resultAdapter.setEmptyView(this)
                }
            }
        })
        viewModel?.loadMoreLiveData?.observe(viewLifecycleOwner, Observer {
            // A failed page posts null, which appends nothing and, through the size check below,
            // ends load-more.
            resultAdapter.addData(it ?: ArrayList())
            if (it == null || it.size < 5) {
                resultAdapter.loadMoreModule.loadMoreEnd(true)
            } else {
                resultAdapter.loadMoreModule.loadMoreComplete()
            }
        })
    }

    /**
     * 加载新数据
     */
    private fun loadNewData() {
        // Turns the spinner on explicitly because the EventBus handler also calls this, not only a
        // swipe.
        binding?.refreshLayout?.isRefreshing = true
        viewModel?.refreshData(preKeyword)
    }

    private class TransferResultAdapter : BaseQuickAdapter<TransferShowEn, BaseViewHolder>(R.layout.transfer_list_item), LoadMoreModule {

        override fun convert(holder: BaseViewHolder, item: TransferShowEn) {
            // Each bind wraps the item view in a new TransferShowViewHolder and passes the item's
            // absolute adapter position.
            TransferShowViewHolder(holder.itemView).run {
                onBindViewData(item, holder.absoluteAdapterPosition)
            }
        }
    }

    /**
     * Delivered on the main thread, so the view changes made by loadNewData happen there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun searchKeywordMessage(searchKeywordMessage: SearchKeywordMessage) {
        // Each new keyword replaces the previous one, and the refresh result replaces the list.
        this.preKeyword = searchKeywordMessage.keyword
        loadNewData()
    }

    companion object {
        fun newInstance(): TransferSearchResultFragment {
            val fragment = TransferSearchResultFragment()
            // Sets userVisibleHint to true on creation so the fragment is treated as visible from
            // the start.
            fragment.userVisibleHint = true
            return fragment
        }
    }
}
