/*
 * Shows one show category as a staggered grid with a horizontal row of quick filter tags above it,
 * pull-to-refresh, load-more paging and a back-to-top button. The category comes from the fragment
 * arguments, and the parent supplies the provider listener, which gives the search word,
 * sort/day/city filters, lock state and prefetched data. Tag clicks, filter dialog confirms,
 * filter deletions, pull-to-refresh and becoming visible all end in refreshSelfInner. That method
 * fills the view model's singleParams and then reuses parent data, starts a new request or asks
 * the view model to emit again. The view model's LiveData then drives the adapter: refresh
 * replaces the list, load-more appends to it and type info rebuilds the tag row, while
 * homeTagHelper holds the one selected tag that the row, the dialog and the filter summary all
 * share.
 */
package com.weltavan.niumowang.show.tabshowsingle

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chenenyu.router.Router
import com.weltavan.module.api.entity.ShowHomeCategoryEn
import com.weltavan.module.api.entity.ShowV2En
import com.weltavan.module.base.MFV2Fragment
import com.weltavan.module.ktx.delayOnUiThread
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.strata.maintab.IScrollTopOrRefreshView
import com.weltavan.module.strata.maintab.MainTabManager
import com.weltavan.module.third.gson.GsonUtil
import com.weltavan.module.third.recyclerview.scroll2Top
import com.weltavan.module.utils.LLogUtils
import com.weltavan.niumowang.app.entity.api.ShowFilterType
import com.weltavan.niumowang.app.entity.api.ShowFilterTypes
import com.weltavan.niumowang.app.helper.ResourceHelper
import com.weltavan.niumowang.show.common.data.api.entityreq.ShowTabReqEn
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper
import com.weltavan.niumowang.show.common.helper.track.ShowHomeTrackImpl
import com.weltavan.niumowang.show.common.helper.track.ShowSearchTrackImpl
import com.weltavan.niumowang.show.databinding.ShowHomeV2SingleFragmentBinding
import com.weltavan.niumowang.show.tabshowsingle.adapter.OnShowV2MultiClickListener
import com.weltavan.niumowang.show.tabshowsingle.adapter.ShowTopTagAdapter
import com.weltavan.niumowang.show.tabshowsingle.adapter.ShowV2Adapter
import com.weltavan.niumowang.show.search.result.SearchResultItemDecoration
import com.weltavan.niumowang.show.tabshowsingle.adapter.entity.FilterSimpleInfoEn
import com.weltavan.niumowang.show.tabshowsingle.adapter.entity.FilterTagEn
import com.weltavan.niumowang.show.tabshowsingle.dialog.ShowHomeFilterTypeDialog
import com.weltavan.niumowang.show.tabshowsingle.helper.ShowHomeTagHelper
import com.weltavan.niumowang.show.tabshowsingle.helper.ShowScrollToTopHelper
import com.weltavan.niumowang.show.tabshowsingle.listener.OnShowSingleProviderListener
import com.weltavan.niumowang.show.tabshowsingle.vm.OnApiByParentListener
import com.weltavan.niumowang.show.tabshowsingle.vm.OnShowSingleVMBuilderListener
import com.weltavan.niumowang.show.tabshowsingle.vm.ShowHomeV2SingleViewModel

import io.reactivex.rxjava3.disposables.Disposable

import java.util.ArrayList

class ShowHomeV2SingleFragment : MFV2Fragment(), IScrollTopOrRefreshView,
    OnApiByParentListener, OnShowSingleVMBuilderListener {
    /**
     * Set in onCreateView; most uses go through ?. so calls made without a view do nothing.
     */
    private var binding: ShowHomeV2SingleFragmentBinding? = null
    /**
     * Assigned only in newInstance; while it is null every ?. call on it yields null, so a refresh
     * sees no parent filters, no lock and no parent data.
     */
    private var providerListener: OnShowSingleProviderListener? = null
    private val tagAdapter: ShowTopTagAdapter = ShowTopTagAdapter()
    /**
     * Read from the arguments in onViewCreated and used for tracking, for toString and by the view
     * model through getCategoryEn.
     */
    private var categoryEn: ShowHomeCategoryEn? = null
    private val showV2Adapter: ShowV2Adapter = ShowV2Adapter()
    private var viewModel: ShowHomeV2SingleViewModel? = null

    private var showScrollToTopHelper: ShowScrollToTopHelper? = null

    private val homeTagHelper: ShowHomeTagHelper = ShowHomeTagHelper()
    private var filterTypeDialog: ShowHomeFilterTypeDialog? = null

    /**
     * Handle of the pending delayed fetch; it is disposed before a new one is scheduled and in
     * onDestroyView, so at most one is pending.
     */
    private var scheduleFetchDispose: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ShowHomeV2SingleFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        categoryEn = arguments?.getSerializable(KEY_SHOW_CATEGORY) as ShowHomeCategoryEn?
        viewModel = ViewModelProvider(this).get(ShowHomeV2SingleViewModel::class.java)
        // Seeds the request params with the city and this category's show type before any observer
        // or refresh can build a request.
        viewModel?.singleParams?.setCityId()
        viewModel?.singleParams?.setShowType(
            categoryEn?.showType?.toString(), categoryEn?.showTypeName, categoryEn?.title
        )
        initView()
        initViewClick()
        initObservers()
    }

    private fun initView() {
        binding?.topViewRecycler?.let { list ->
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Auto-measure lets the horizontal tag row size itself to the height of its tag items.
            layoutManager.isAutoMeasureEnabled = true
            list.layoutManager = layoutManager
            list.adapter = tagAdapter
        }

        binding?.mainRefreshLayout?.apply {
            // Draws the refresh spinner from the top edge down to 64dp.
            this.setProgressViewOffset(
                false, 0,
                64.dp2px
            )

            ResourceHelper.setSwipeRefreshLayoutColors(this)
        }

        binding?.mainRecyclerView?.apply {
            // The layout manager comes from the adapter; the scroll listener below only reacts
            // when it is a StaggeredGridLayoutManager.
            layoutManager = ShowV2Adapter.buildLayoutManager()
            setHasFixedSize(true)
            addItemDecoration(SearchResultItemDecoration())
            adapter = showV2Adapter
        }

        // Load-more is not triggered while the first page does not fill the screen.
        showV2Adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false

        // Draws the tag row from the helper's current fast list and hides the row if that list is
        // empty.
        refreshTagRecyclerView()
    }

    private fun initViewClick() {
        // Created once and reused; each time it opens it receives the full tag list and the
        // current selection.
        filterTypeDialog = ShowHomeFilterTypeDialog()
        filterTypeDialog!!.setOnConfirmClickListener { newSelectId: ShowFilterType? ->
            homeTagHelper.selectTag(null)
            homeTagHelper.selectTagAndInsertToFast(newSelectId, false)
            refreshTagRecyclerView()
            binding?.topViewRecycler?.smoothScrollToPosition(0)
            refreshSelfInner()
        }

        tagAdapter.setOnTagClickListener(object :
            ShowTopTagAdapter.OnTopTagClickListener {
            override fun isItemSelected(item: ShowFilterType): Boolean {
                return homeTagHelper.isTagSelected(item)
            }

            override fun onFilterMoreClick() {
                // Null until typeInfoLiveData has delivered a value; the dialog then gets no list.
                val list: ArrayList<ShowFilterTypes>? =
                    viewModel?.typeInfoLiveData?.value?.allTagList
                filterTypeDialog?.setFilterList(list, homeTagHelper.selectTag)
                filterTypeDialog?.show(childFragmentManager)
            }

            override fun onFilterItemClick(filterItem: ShowFilterType) {
                handleTagClick(filterItem, false)
            }

            override fun hasSelectData(): Boolean {
                return homeTagHelper.selectTag != null
            }
        })


        showV2Adapter.setOnItemClickListener(object : OnShowV2MultiClickListener {
            override fun onMainShowEnItemTagClick(filterTag: ShowFilterType) {
                handleTagClick(filterTag, true)
            }

            override fun onMainShowEnItemClick(showEn: ShowV2En?) {
                // A null item is ignored, so no tracking and no navigation happen for it.
                if (showEn == null) return
                ShowTrackHelper.trackShowListShowEntrance(context, categoryEn?.title)
                ShowHomeTrackImpl.clickShow(showEn, viewModel?.singleParams)
                Router.build("show_detail")
                    .with("showOID", showEn.showId).go(context)
            }

            override fun onFilterDelItem(delItem: FilterTagEn?) {
                // Day and city chips belong to the parent and are deleted through
                // handleFilterTagDelete(day, city), while any other chip is this fragment's tag
                // and is cleared here. Each branch then refreshes.
                if (delItem?.isFilterDAY == true) {
                    providerListener?.handleFilterTagDelete(true, false)
                } else if (delItem?.isFilterCity == true) {
                    providerListener?.handleFilterTagDelete(false, true)
                } else {
                    homeTagHelper.selectTag(null)
                    refreshTagRecyclerView()
                }
                refreshSelfInner()
            }

            override fun onFilterDelAll() {
                // Clears this fragment's tag and asks the parent to drop both its day and its city
                // filters before refetching.
                homeTagHelper.selectTag(null)
                refreshTagRecyclerView()
                providerListener?.handleFilterTagDelete(true, true)
                refreshSelfInner()
            }

            override fun doSearch(keyword: String?) {
                providerListener?.handleSearchWordClick(keyword, "recommendWord")
            }
        })

        binding?.mainRefreshLayout?.setOnRefreshListener {
            // Marks the request as forced so that refreshSelfInner skips the parent's prefetched
            // data.
            viewModel?.singleParams?.setForceRefresh()
            refreshSelfInner()
        }

        showV2Adapter.loadMoreModule.setOnLoadMoreListener {
            // nowSize is used both as the load offset and for the short-list check; for example 4
            // items on the last page ends paging, 4 items on a page that is not the last loads
            // from offset 4, and 12 items always loads from offset 12.
            val nowSize = showV2Adapter.getShowEnSize()
            val sourceNotFull = nowSize < 10
            val isLastPage = viewModel?.lastPageLiveData?.let {
                it.value ?: false
            } ?: false
            LLogUtils.e("手动拦截，BaseLoadMoreModule 部分场景，lastPage也自动触发加载更多 $sourceNotFull, $isLastPage")


            // Both conditions are needed: a short list that is not on its last page still asks for
            // more.
            if (sourceNotFull && isLastPage) {
                showV2Adapter.loadMoreModule.loadMoreEnd(true)
            } else {
                viewModel?.loadMoreData(nowSize)
            }
        }


        binding?.mainRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Checked only when scrolling stops. The smallest first-visible position across
                // the spans decides: spans at [5, 8] give 5 and hide the button, while [7, 9] give
                // 7 and show it.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val manager = binding?.mainRecyclerView?.layoutManager
                        if (manager is StaggeredGridLayoutManager) {
                            val firstVisiblePositions = IntArray(manager.spanCount)
                            manager.findFirstVisibleItemPositions(firstVisiblePositions)
                            // With spanCount 0 the array is empty, minOrNull is null and the check
                            // falls back to 0, which hides the button.
                            if ((firstVisiblePositions.minOrNull() ?: 0) > 6) {
                                showScrollToTopHelper?.startShow()
                            } else {
                                showScrollToTopHelper?.close()
                            }
                        }
                    }
                }
            }
        })

        binding?.scrollTopBtn?.apply {
            // The helper wraps the button view and is what startShow and close act on.
            showScrollToTopHelper = ShowScrollToTopHelper(this)
        }

        binding?.scrollTopBtn?.setOnClickListener {
            showTopContentOrRefresh(false)
        }
    }

    override fun showTopContentOrRefresh(isScrollTopNow: Boolean) {
        val list = binding?.mainRecyclerView
        // canScrollVertically(-1) is true when the list is not at its top, so a tap scrolls up;
        // when the list is already at the top the same tap refreshes instead.
        if (list != null && list.canScrollVertically(-1)) {
            scrollToTop()

            // Tracking index in blocks of ten, for example 25 items gives 2.
            val index = showV2Adapter.getShowEnSize() / 10
            MainTabManager.trackClickBackTop(MainTabManager.TAB_SHOWS, index)
        } else {
            refreshSelfInner()
        }
    }

    private fun scrollToTop() {
        // Called on a nullable receiver, so the scroll2Top extension itself receives the null
        // case.
        binding?.mainRecyclerView.scroll2Top()
        showScrollToTopHelper?.close()
    }


    private fun initObservers() {

        // Registers this fragment so the view model can call back into it, for example through
        // buildFilterSimpleInfoEn and refreshSelfByParent.
        viewModel?.setOnVMBuilderListener(this)

        viewModel?.refreshLiveData?.observe(viewLifecycleOwner, Observer {
            // Any refresh result stops the spinner, whether refreshSelfInner or pull-to-refresh
            // started it.
            binding?.mainRefreshLayout?.isRefreshing = false
            showV2Adapter.refreshShowList(it)

            trackForShowList()

            //监听空状态，刷新页面
            val tagRequestEn = viewModel?.lastReqEn
            // The empty state needs a non-empty keyword and zero shows; a list with no keyword and
            // zero shows is not reported as empty.
            var isEmptyShow = !tagRequestEn?.keyword.isNullOrEmpty()
                    && showV2Adapter.getShowEnSize() == 0

            providerListener?.handleUiAfterSingleFetch(tagRequestEn, isEmptyShow)

            // Every refresh result resets the scroll position and hides the back-to-top button.
            scrollToTop()

            // Ends paging right away when the refreshed page is already the last.
            if (viewModel?.lastPageLiveData?.value == true) {
                showV2Adapter.loadMoreModule.loadMoreEnd(true)
            }
        })

        viewModel?.loadMoreLiveData?.observe(viewLifecycleOwner, Observer {
            showV2Adapter.appendShowList(it)

            trackForShowList()

            // After an append, paging either ends or is re-armed for the next load.
            if (viewModel?.lastPageLiveData?.value == true) {
                showV2Adapter.loadMoreModule.loadMoreEnd(true)
            } else {
                showV2Adapter.loadMoreModule.loadMoreComplete()
            }
        })

        viewModel?.typeInfoLiveData?.observe(viewLifecycleOwner, Observer {
            // New type info rebuilds the tag row from its hot tags.
            refreshTagByData()
        })

    }

    //显示实际有效的标签内容
    private fun refreshTagByData() {
        val mTypeInfo = viewModel?.typeInfoLiveData?.value
        val tagIds = viewModel?.lastReqEn?.tagIds
        // With no tag id in the last request only the hot tags are loaded. Otherwise that tag is
        // also looked up, first in the type info and then through singleParams, and selected.
        if (tagIds.isNullOrEmpty()) {
            homeTagHelper.initSourceTags(
                mTypeInfo?.hotTagList
            )
        } else {
            homeTagHelper.initSourceTags(mTypeInfo?.hotTagList)
            var tagType: ShowFilterType? = mTypeInfo?.findShowFilterTypeById(tagIds)
            if (tagType == null) {
                // Fallback when the id is not among the loaded type info.
                tagType = viewModel?.singleParams?.checkTagIdThenReturnType(tagIds)
            }
            homeTagHelper.selectTagAndInsertToFast(tagType, false)
            binding?.topViewRecycler?.smoothScrollToPosition(0)
        }
        refreshTagRecyclerView()
    }

    /**
     * Collects the filter chips, with the parent's selected filters first and then this fragment's
     * single selected tag; showEmpty is stored unchanged.
     */
    override fun buildFilterSimpleInfoEn(showEmpty: Boolean): FilterSimpleInfoEn {
        val resOverview = FilterSimpleInfoEn()

        //其他模块已选中
        var tList = ArrayList<FilterTagEn>()
        providerListener?.getHomeFilterTypeList()?.let {
            tList.addAll(it)
        }

        //本模块已选中
        homeTagHelper.selectTag?.let {
            tList.add(
                FilterTagEn.newByFilterType(it)
            )
        }

        resOverview.infoList = tList
        resOverview.filterShowEmpty = showEmpty
        return resOverview
    }


    override fun onFragmentVisible() {
        super.onFragmentVisible()
        LLogUtils.v("onFragmentVisible $this")
        // Schedules a delayed fetch instead of fetching at once, so that repeated visibility
        // changes collapse into one request.
        scheduleDelayFetchNet()
    }

    private fun handleTagClick(currentType: ShowFilterType?, isFromCard: Boolean) {
        // A null type is ignored and nothing is refreshed.
        if (currentType == null) return

        // A tag tapped on a card is always selected, never toggled off. A tag tapped in the row
        // toggles: selected becomes none, otherwise it becomes the only selection.
        if (isFromCard) {
            //卡片触发的，只需要选中即可
            homeTagHelper.selectTagAndInsertToFast(currentType, true)
            binding?.topViewRecycler?.smoothScrollToPosition(0)
        } else if (homeTagHelper.isTagSelected(currentType)) {
            homeTagHelper.selectTag(null)
        } else {
            homeTagHelper.selectTag(currentType)
        }

        refreshTagRecyclerView()
        refreshSelfInner()
    }

    private fun refreshTagRecyclerView() {
        //显示已选中的
        val currentFastTagList = homeTagHelper.nowFastTagList
        // The tag row is hidden when the fast list is empty.
        binding?.topViewLayout?.visibleOrGone(currentFastTagList.isNotEmpty())
        tagAdapter.setTopTagList(currentFastTagList)
    }



    /************************************* 调度实际触发的刷新数据 *************************************/

    override fun refreshSelfByParent() {
        // A hidden fragment only schedules a fetch, and the delayed task checks visibility again,
        // so no request runs until the fragment is shown.
        if (!isVisible()) {
            scheduleDelayFetchNet()
        } else {
            refreshSelfInner()
        }
    }

    /**
     * Leaving the page lets the parent reset its UI, and this fragment drops its selected tag.
     */
    override fun cleanWhenPageLeave() {
        providerListener?.handleUiWhenPageLeave()
        homeTagHelper.selectTag(null)
        refreshTagRecyclerView()
    }

    override fun getCategoryEn(): ShowHomeCategoryEn? {
        return categoryEn
    }

    private fun scheduleDelayFetchNet() {
        // Disposing first means rapid calls keep only the last one, which runs 100ms after the
        // final call.
        scheduleFetchDispose?.dispose()
        // Created here so the log inside the callback shows where the fetch was scheduled.
        val tempE = NullPointerException("")
        scheduleFetchDispose = delayOnUiThread(100L) {
            if (isVisible && isAdded) {
                if (providerListener?.isLockedByParent() == true) {
                    LLogUtils.v("正在被父容器锁住!!!, 等待解锁")
                } else {
                    LLogUtils.e("补充请求触发 ${Log.getStackTraceString(tempE)}")
                }
                // Runs after either log branch; while the parent still holds its lock,
                // refreshSelfInner schedules again, so a visible fragment retries every 100ms
                // until the lock is released.
                refreshSelfInner()
            }
        }
    }

    private fun refreshSelfInner() {
        // While the parent holds the lock, the refresh is postponed rather than dropped.
        if (providerListener?.isLockedByParent() == true) {
            //补充请求触发
            scheduleDelayFetchNet()
            return
        }
        //按照筛选条件进行数据更新
        val params = viewModel?.singleParams ?: return

        params.setKeyword(
            providerListener?.getHomeSearchWord(), providerListener?.getShowInitEn()?.searchWordsFrom
        )
        params.setCityId()
        params.setFilterData(
            providerListener?.getHomeSortFilterEn(),
            providerListener?.getHomeDayFilterList(),
            providerListener?.getHomeCityFilterList()
        )

        // The parent's init tag is applied again on every refresh for as long as getShowInitEn
        // returns one with a tagType.
        providerListener?.getShowInitEn()?.let {
            it.tagType?.let { tagType ->
                homeTagHelper.selectTag(tagType)
                homeTagHelper.selectTagAndInsertToFast(tagType, false)
                refreshTagRecyclerView()
            }
        }

        params.setSelectTags(homeTagHelper.selectTag)

        // A minimal request, built without tag refresh, that the parent matches against its
        // prefetched data.
        val miniReqEn = params.buildReqForShowList(false)
        val resFromParent = providerListener?.tryGetParentDataOnce(miniReqEn)
        // Parent data is used unless this refresh is forced, for example by pull-to-refresh.
        if (resFromParent != null && !params.isForceRefresh()) {
            LLogUtils.e(
                "fetchMainShowListV4 tryGetParentDataOnce；读取父类数据 " +
                        Log.getStackTraceString(NullPointerException())
            )
            viewModel?.setDataByParent(miniReqEn, resFromParent)
            return
        }

        // Compares against the last request to set the need-refresh flags that are read below.
        params.checkReqChange(viewModel?.lastReqEn)

        if (params.isNeedRefreshList()) {
            binding?.mainRefreshLayout?.isRefreshing = true

            val needRefreshTag = params.isNeedRefreshTag()
            // A new list always starts at offset 0, while load-more passes the current size
            // instead.
            params.setOffset(0)
            val realRefreshEn = params.buildReqForShowList(needRefreshTag)
            viewModel?.refreshData(realRefreshEn)
        } else {
            binding?.mainRefreshLayout?.isRefreshing = false
            // Nothing changed, so the view model is asked to emit its current data again instead
            // of making a request.
            viewModel?.setDataByTrigger()
        }

        if (!params.isNeedRefreshList()) {
            LLogUtils.e("fetchMainShowListV4 Single标记位生效，过滤某个请求；", NullPointerException())
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels a pending delayed fetch so its callback does not run after the view is gone.
        scheduleFetchDispose?.dispose()
    }


    /************************************* 节目列表埋点 *************************************/

    private fun trackForShowList() {
        //统计瀑布流数据，及其效果
        val lastReqEn: ShowTabReqEn? = viewModel?.lastReqEn
        val length = showV2Adapter.getShowEnSize()

        // Tracking happens only while the shows tab is on top; results without a keyword count as
        // filter results, and results with a keyword count as a search.
        if (MainTabManager.isTopFragmentDisplay(MainTabManager.TAB_SHOWS.tabName)) {
            if (lastReqEn?.keyword.isNullOrEmpty()) {
                ShowHomeTrackImpl.showListFilterResult(viewModel?.singleParams, length)
            } else {
                ShowSearchTrackImpl.searchShow(
                    viewModel?.singleParams,
                    viewModel?.singleParams?.searchKeywordFrom, length
                )
            }
        }

    }

    override fun toString(): String {
        // Hash code plus the category as JSON, used to tell instances apart in the visibility log.
        return hashCode().toString() + ":" + GsonUtil.toJson(categoryEn)
    }

    companion object {
        private const val KEY_SHOW_CATEGORY = "showCategory"
        @JvmStatic
        fun newInstance(
            providerListener: OnShowSingleProviderListener?,
            categoryEn: ShowHomeCategoryEn?
        ): ShowHomeV2SingleFragment {
            val instance = ShowHomeV2SingleFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_SHOW_CATEGORY, categoryEn)
            instance.arguments = bundle
            // The listener is held only in this field, while the category goes into the arguments
            // bundle.
            instance.providerListener = providerListener
            return instance
        }
    }

}
