/*
 * Shows search results in a pull-to-refresh list that loads more pages as the user scrolls.
 * loadNewData stores the keyword and source, shows the spinner, scrolls to the top and asks the
 * view model for the first page. The view model answers through three LiveData: refreshLiveData
 * replaces the list, loadMoreLiveData appends to it, and lastPageLiveData either ends or completes
 * the load-more state. Item clicks go to the host activity or open a show's detail page. The
 * binding is cleared when the view is destroyed, so every binding?. call does nothing after that.
 */
package com.weltavan.niumowang.show.search

import com.weltavan.module.route.info.MainTabSearchInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.chenenyu.router.Router
import com.weltavan.module.base.MFV2Fragment
import com.weltavan.module.ktx.dp2px
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.show.common.helper.ResourceHelper
import com.weltavan.niumowang.show.common.helper.track.ShowSearchTrackImpl
import com.weltavan.niumowang.show.databinding.ShowSearchFragmentResultBinding
import com.weltavan.niumowang.show.search.listener.OnSearchActionCallback
import com.weltavan.niumowang.show.search.listener.OnSearchResultMultiClickListener
import com.weltavan.niumowang.show.search.result.SearchResultItemDecoration
import com.weltavan.niumowang.show.search.result.SearchResultMultiAdapter
import com.weltavan.niumowang.show.search.result.SearchResultViewModel

class SearchResultFragment : MFV2Fragment() {

    /**
     * Created once per fragment instance, so it outlives the view; onDestroyView detaches it from
     * the RecyclerView.
     */
    private val searchResultMultiAdapter: SearchResultMultiAdapter = SearchResultMultiAdapter()
    private var binding: ShowSearchFragmentResultBinding? = null
    private var viewModel: SearchResultViewModel? = null

    /**
     * Keyword and source from the latest loadNewData call; pull-to-refresh and load-more reuse
     * them so they stay on the same query.
     */
    private var preKeyword: String? = null
    private var trackFrom: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ShowSearchFragmentResultBinding.inflate(inflater)
        // Scoped to the fragment, so the view model and its pending request survive when the view
        // is recreated.
        viewModel = ViewModelProvider(this).get(SearchResultViewModel::class.java)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initViewClick()
        initObservers()
    }

    override fun onDestroyView() {
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    private fun initView() {
        binding?.pullRefreshLayout?.apply {
            setProgressViewOffset(false, 0, 64.dp2px)
            ResourceHelper.setSwipeRefreshLayoutColors(this)
        }
        binding?.recyclerView?.apply {
            layoutManager = SearchResultMultiAdapter.buildLayoutManager()
            addItemDecoration(SearchResultItemDecoration())
            adapter = searchResultMultiAdapter
        }
    }

    private fun initViewClick() {
        binding?.pullRefreshLayout?.setOnRefreshListener {
            // Repeats the last search; before any loadNewData call this passes nulls.
            loadNewData(preKeyword, trackFrom)
        }

        searchResultMultiAdapter.loadMoreModule.setOnLoadMoreListener {
            // The offset is the adapter's total row count, which includes any extra rows the view
            // model adds, not only results; after a first page of 20 rows the offset is 20.
            val size: Int = searchResultMultiAdapter.data.size
            viewModel?.loadMoreData(preKeyword, size)
        }

        searchResultMultiAdapter.multiItemClickListener = object : OnSearchResultMultiClickListener {
            override fun doSearch(keyword: String?, from: String?) {
                // Forwards only when the host activity implements OnSearchActionCallback;
                // otherwise the click is ignored.
                when (activity) {
                    is OnSearchActionCallback -> {
                        (activity as OnSearchActionCallback).doSearch(keyword, MainTabSearchInfo.instanceByWord(from))
                    }
                }
            }

            override fun doJump2Show(showOID: String?) {
                Router.build("show_detail").with("showOID", showOID).go(context)
            }
        }
    }

    private fun initObservers() {
        viewModel?.lastPageLiveData?.observe(viewLifecycleOwner) {
            if (it == true) {
                searchResultMultiAdapter.loadMoreModule.loadMoreEnd(true)
            } else {
                searchResultMultiAdapter.loadMoreModule.loadMoreComplete()
            }
        }
        viewModel?.refreshLiveData?.observe(viewLifecycleOwner) {
            // Stops the spinner on both success and failure, because the view model publishes a
            // list in both cases.
            binding?.pullRefreshLayout?.isRefreshing = false
            searchResultMultiAdapter.setNewInstance(it)
        }
        viewModel?.loadMoreLiveData?.observe(viewLifecycleOwner) {
            // A null value appends an empty list.
            searchResultMultiAdapter.addData(it ?: ArrayList())
        }
    }

    /**
     * Called from outside the fragment; the request is sent only after onCreateView has set
     * viewModel, though the keyword and source are stored either way.
     */
    fun loadNewData(keyword: String?, from: String?) {
        preKeyword = keyword
        trackFrom = from
        binding?.pullRefreshLayout?.isRefreshing = true
        binding?.recyclerView?.scrollToPosition(0)
        viewModel?.searchResultList(keyword, from)
    }

    override fun getScreenEnum() = MTLScreenTrackEnum.SHOW_SEARCH_RESULT

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        ShowSearchTrackImpl.displayPageSearch()
    }

    override fun onFragmentInvisible() {
        super.onFragmentInvisible()
        ShowSearchTrackImpl.hidePageSearch()
    }
}
