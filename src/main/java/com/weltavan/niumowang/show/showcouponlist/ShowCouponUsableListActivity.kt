/*
 * Lists the shows tied to a coupon, with pull-to-refresh, paging and filter-driven reloads.
 * `onCreate` creates the binding and ViewModel, hands the binding to the presenter, and stores the
 * intent's `couponOID` in the ViewModel. It then wires views, listeners and observers before
 * requesting the first load. A refresh turns the spinner on and asks the ViewModel to reload. The
 * refresh observer replaces the list, while the load-more observer appends pages. Any page with
 * fewer than ten items, or a null page, ends paging. Sort and date changes update the ViewModel's
 * `showParams` and reload only when the setter reports true.
 */
package com.weltavan.niumowang.show.showcouponlist

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.Route
import com.weltavan.android.libview.calendar.YearMonthDay
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.third.swiperefreshlayout.initCustomView
import com.weltavan.module.view.lux.LuxCommonAdapterEmptyView
import com.weltavan.niumowang.app.entity.api.ShowEn
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.common.ui.ShowViewHolder
import com.weltavan.niumowang.show.databinding.ShowActivityCouponUsableListBinding
import com.weltavan.niumowang.show.showcouponlist.adapter.ShowFilterSortEn
import com.weltavan.niumowang.show.showcouponlist.vm.ShowCouponUsableListPresenter
import com.weltavan.niumowang.show.showcouponlist.vm.ShowCouponUsableListViewModel
import com.chad.library.adapter.base.BaseQuickAdapter

@Route("show_coupon_usable_list")
class ShowCouponUsableListActivity : MFV2Activity() {
    /**
     * The adapter implements LoadMoreModule, which is what makes loadMoreModule available below.
     */
    private val showCouponAdapter = ShowCouponAdapter()
    private var nmwPresenter: ShowCouponUsableListPresenter? = null
    private var viewModel: ShowCouponUsableListViewModel? = null
    private var binding: ShowActivityCouponUsableListBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ShowActivityCouponUsableListBinding.inflate(layoutInflater)
        this.binding = binding
        viewModel = ViewModelProvider(this).get(ShowCouponUsableListViewModel::class.java)
        setContentView(binding.root)
        // The presenter gets the non-null local binding rather than the nullable field.
        nmwPresenter = ShowCouponUsableListPresenter(this).apply { initViews(binding) }
        // This is null when the extra is absent, and it is stored as is.
        val couponOID = intent.getStringExtra("couponOID")
        viewModel?.couponOID = couponOID
        initView()
        initViewClick()
        initObservers()
        refreshData()
    }

    private fun initView() {
        binding?.apply {
            pullrefreshLayout.initCustomView()
            recycler.layoutManager = LinearLayoutManager(this@ShowCouponUsableListActivity)
            recycler.adapter = showCouponAdapter
        }
    }

    private fun initViewClick() {
        binding?.pullrefreshLayout?.setOnRefreshListener {
            refreshData()
        }
        showCouponAdapter.setOnItemClickListener { _, _, position ->
            val showEn = showCouponAdapter.getItemOrNull(position)
            Router.build("show_detail").with("showOID", showEn?.showOID).go(this)
        }
        showCouponAdapter.loadMoreModule.setOnLoadMoreListener {
            // The adapter's current itemCount is passed to loadMoreData for the next page request.
            val itemCount = showCouponAdapter.itemCount
            viewModel?.loadMoreData(itemCount)
        }
    }

    private fun initObservers() {
        viewModel?.refreshLiveData?.observe(this) { list ->
            binding?.pullrefreshLayout?.isRefreshing = false
            // The page size is ten. A null page or a short page, such as 7 items, ends paging,
            // while exactly 10 leaves load-more enabled.
            val isEnd = list == null || list.size < 10
            showCouponAdapter.setNewInstance(list)
            if (isEnd) showCouponAdapter.loadMoreModule.loadMoreEnd(true)
            // The empty view is set only when the refreshed list is null or empty.
            if (list.isNullOrEmpty()) {
                LuxCommonAdapterEmptyView.newInstance(this, "暂无想看的节目")?.let {
                    showCouponAdapter.setEmptyView(it)
                }
            }
        }
        viewModel?.loadMoreLiveData?.observe(this) { list ->
            val isNotEnd = list != null && list.size >= 10
            showCouponAdapter.addData(list ?: arrayListOf())
            if (!isNotEnd) {
                showCouponAdapter.loadMoreModule.loadMoreEnd(true)
            } else {
                showCouponAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    private fun refreshData() {
        // The spinner is set here so that filter-driven and initial loads also show it, and the
        // refresh observer clears it.
        binding?.pullrefreshLayout?.isRefreshing = true
        viewModel?.refreshData()
    }

    /**
     * The list reloads only when setSorting returns true. A false result, or a null ViewModel or
     * showParams, leaves both the label and the list unchanged.
     */
    fun refreshBySortingChange(filterEn: ShowFilterSortEn?) {
        viewModel?.showParams?.setSorting(filterEn?.sorting)
            ?.takeIf { it }
            ?.let {
                binding?.showFilterSortText?.text = filterEn?.filterName
                refreshData()
            }
    }

    /**
     * This follows the same rule as sorting: the day label and list change only when setDayData
     * returns true.
     */
    fun refreshByDataChange(yearMonthDays: List<YearMonthDay>?, filterDayText: String?) {
        viewModel?.showParams?.setDayData(yearMonthDays)
            ?.takeIf { it }
            ?.let {
                binding?.showFilterDayText?.text = filterDayText
                refreshData()
            }
    }

    class ShowCouponAdapter : BaseQuickAdapter<ShowEn, BaseViewHolder>(R.layout.show_list_item), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: ShowEn) {
            // A new ShowViewHolder wraps the item view on every bind and receives the holder's
            // absolute adapter position.
            ShowViewHolder(holder.itemView).onBindViewData(item, holder.absoluteAdapterPosition)
        }
    }
}
