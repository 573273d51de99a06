/*
 * Drives the search landing screen, which has three sections: saved search keywords, recently
 * viewed shows and hot keywords with one hot activity. Creating the view inflates the binding and
 * gets a SearchRecordViewModel scoped to this fragment. After the view exists, the fragment sets
 * up the lists, starts the view-model requests, wires the click handlers and attaches the LiveData
 * observers. Search clicks go to the host activity when it implements OnSearchActionCallback, and
 * other clicks open routes through Router. Saved keywords are kept in ShowPreference, and
 * addHistoryItem lets outside callers add one.
 */
package com.weltavan.niumowang.show.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chenenyu.router.Router
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.weltavan.module.MFAccountService
import com.weltavan.module.api.entity.ShowV2En
import com.weltavan.module.base.MFV2Fragment
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.route.info.MainTabSearchInfo
import com.weltavan.module.utils.MFStringUtils
import com.weltavan.module.utils.UrlStringUtils
import com.weltavan.module.utils.UrlStringUtils.isHttpUrl
import com.weltavan.module.view.dialog.LuxAlertDialog
import com.weltavan.module.view.listener.OnRecycleItemClickListener
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.show.common.data.api.entity.SearchHotKeywordEn
import com.weltavan.niumowang.show.common.helper.track.ShowSearchTrackImpl
import com.weltavan.niumowang.show.common.sp.ShowPreference
import com.weltavan.niumowang.show.databinding.ShowFragmentSearchRecordBinding
import com.weltavan.niumowang.show.search.listener.OnSearchActionCallback
import com.weltavan.niumowang.show.search.record.SearchRecordHistoryAdapter
import com.weltavan.niumowang.show.search.record.SearchRecordHotAdapter
import com.weltavan.niumowang.show.search.record.SearchRecordRecentAdapter
import com.weltavan.niumowang.show.search.record.SearchRecordRecentDialog
import com.weltavan.niumowang.show.search.record.SearchRecordViewModel

class SearchRecordFragment : MFV2Fragment() {
    /**
     * Null until onCreateView runs, which is why every view access below goes through binding?.
     */
    private var binding: ShowFragmentSearchRecordBinding? = null
    private var viewModel: SearchRecordViewModel? = null

    private val searchHistoryAdapter = SearchRecordHistoryAdapter()
    private val searchRecentAdapter = SearchRecordRecentAdapter()
    private val searchHotAdapter = SearchRecordHotAdapter()

    /**
     * Kept so that showRecentMoreDialog can tell whether a dialog is already on screen before
     * opening another.
     */
    private var recordRecentDialog: SearchRecordRecentDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ShowFragmentSearchRecordBinding.inflate(inflater)
        // ViewModelProvider(this) scopes the view model to this fragment, so its LiveData outlives
        // view recreation.
        viewModel = ViewModelProvider(this)[SearchRecordViewModel::class.java]
        return binding!!.root
    }

    override fun getScreenEnum(): MTLScreenTrackEnum {
        return MTLScreenTrackEnum.SHOW_SEARCH
    }

    /**
     * Requests start in initView before initObservers attaches observers; LiveData replays its
     * latest value to a new observer, so a result set in between is still shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewClick()
        initObservers()
    }

    private fun initView() {
        //历史记录
        binding?.searchHistoryRecycler?.apply {
            layoutManager = FlexboxLayoutManager(this@SearchRecordFragment.context, FlexDirection.ROW, FlexWrap.WRAP)
            adapter = searchHistoryAdapter
        }
        //最近浏览
        binding?.searchRecentRecycler?.apply {
            layoutManager = LinearLayoutManager(this@SearchRecordFragment.context)
            adapter = searchRecentAdapter
        }
        //热门搜索
        binding?.searchHotRecycler?.apply {
            layoutManager = FlexboxLayoutManager(this@SearchRecordFragment.context, FlexDirection.ROW, FlexWrap.WRAP)
            adapter = searchHotAdapter
        }
        // The search index is always requested, but recent shows only for logged-in users; for
        // others searchRecentLiveData is never requested here and its observer may not fire.
        viewModel?.searchIndex()
        //最近浏览
        if (MFAccountService.isLogin()) {
            viewModel?.searchRecentFind()
        }
    }

    /***************************************************************************************************/
    /*********************************************UI点击事件********************************************/
    /***************************************************************************************************/
    private fun initViewClick() {
        //历史记录删除
        binding?.searchHistoryDelete?.setOnClickListener {
            // Tracking runs with the current keyword list before the dialog opens, so it is
            // recorded even if the user cancels.
            ShowSearchTrackImpl.trackClickDeleteSearch(MFStringUtils.stringList2StringCommaNull(searchHistoryAdapter.data))
            showClearSearchCheckDialog()
        }
        //最近浏览删除
        binding?.searchRecentDelete?.setOnClickListener {
            showClearRecentCheckDialog()
        }
        searchHistoryAdapter.itemClickListener = object : OnRecycleItemClickListener<String?> {
            override fun onItemClick(viewHolder: RecyclerView.ViewHolder?, keyword: String?, position: Int) {
                // The host is checked on each click; if it does not implement
                // OnSearchActionCallback the tap does nothing.
                if (activity is OnSearchActionCallback) {
                    (activity as OnSearchActionCallback).doSearch(keyword, MainTabSearchInfo.instanceByWord("history"))
                }
            }
        }
        searchRecentAdapter.setOnRecordRecentListener(object : SearchRecordRecentAdapter.OnRecordRecentListener {
            override fun onItemClick(item: ShowV2En) {
                ShowSearchTrackImpl.trackClickRecent(item)
                // Opens the detail route with the item's showId as "showOID".
                Router.build("show_detail").with("showOID", item.showId).go(context)
            }

            override fun onMoreClick() {
                showRecentMoreDialog()
            }
        })
        searchHotAdapter.itemClickListener = object : OnRecycleItemClickListener<SearchHotKeywordEn?> {
            override fun onItemClick(viewHolder: RecyclerView.ViewHolder?, t: SearchHotKeywordEn?, position: Int) {
                // A null item yields an empty keyword. An item whose url passes isHttpUrl opens
                // the web route and is never searched.
                val keyword: String = t?.keyword ?: ""
                if (t?.url.isHttpUrl()) {
                    Router.build("home_web").with("data:url", t?.url).go(activity)
                } else {
                    if (activity is OnSearchActionCallback) {
                        (activity as OnSearchActionCallback).doSearch(keyword, MainTabSearchInfo.instanceByWord("hot"))
                    }
                }
            }
        }
        //热门活动
        binding?.searchHotText?.setOnClickListener {
            clickHotActivity()
        }
    }

    /***************************************************************************************************/
    /*********************************************观察者事件********************************************/
    /***************************************************************************************************/
    private fun initObservers() {
        viewModel?.searchIndexLiveData?.observe(viewLifecycleOwner) {
            // A null index or an empty hotKeywords list hides the title and the list, but the
            // adapter is not cleared, so old keywords stay in the hidden recycler.
            if (it?.hotKeywords.isNullOrEmpty()) {
                binding?.searchHotTitle?.visibleOrGone(false)
                binding?.searchHotRecycler?.visibleOrGone(false)
            } else {
                binding?.searchHotTitle?.visibleOrGone(true)
                binding?.searchHotRecycler?.visibleOrGone(true)
                //热门搜索词
                searchHotAdapter.setList(it?.hotKeywords)
            }
            //热门活动
            val searchedHotActivity = it?.hotActivities?.getOrNull(0)
            binding?.searchHotText?.visibleOrGone(searchedHotActivity != null)
            binding?.searchHotText?.text = searchedHotActivity?.name

            //搜索历史
            refreshHistoryView(ShowPreference.getInstance().getShowSearchRecordHistory())
        }
        viewModel?.searchRecentLiveData?.observe(viewLifecycleOwner) {
            refreshRecentView(it)
        }
    }

    //刷新搜索历史view
    private fun refreshHistoryView(historyList: List<String>?) {
        // A null or empty list hides the whole history section, which is how a clear becomes
        // visible.
        if (historyList.isNullOrEmpty()) {
            binding?.searchHistoryLayout?.visibleOrGone(false)
        } else {
            binding?.searchHistoryLayout?.visibleOrGone(true)
            searchHistoryAdapter.setRecordList(historyList)
        }
    }

    /**
     * Puts the keyword first, then appends stored keywords that are not already in the list until
     * MAX_HISTORY_WORD_NUM is reached. Example: stored [a, b, c] plus "b" gives [b, a, c]. With
     * ten stored keywords and a new one, the list keeps the new keyword and the first nine old
     * ones.
     */
    fun addHistoryItem(keyword: String?) {
        if (keyword.isNullOrEmpty()) return
        val showSearchRecordHistory = ShowPreference.getInstance().getShowSearchRecordHistory()
        val list: MutableList<String> = ArrayList()
        list.add(keyword)
        for (s in showSearchRecordHistory.orEmpty()) {
            // Checked before each add, so the list never grows past the cap.
            if (list.size >= MAX_HISTORY_WORD_NUM) break
            if (!list.contains(s)) list.add(s)
        }
        ShowPreference.getInstance().setShowSearchRecordHistory(list)
        refreshHistoryView(list)
    }

    //刷新最近浏览view
    private fun refreshRecentView(recentList: ArrayList<ShowV2En>?) {
        if (recentList.isNullOrEmpty()) {
            binding?.searchRecentLayout?.visibleOrGone(false)
        } else {
            binding?.searchRecentLayout?.visibleOrGone(true)
            // At most three shows appear inline, and the more entry is enabled only when there are
            // more. Example: five shows give three rows with needShowMore true, and the dialog
            // gets all five.
            val list = recentList.take(3).toMutableList()
            searchRecentAdapter.setNeedShowMore(recentList.size > 3)
            searchRecentAdapter.setNewInstance(list)
        }
    }

    /***************************************************************************************************/
    /*********************************************弹窗事件**********************************************/
    /***************************************************************************************************/
    //清空搜索记录弹窗
    private fun showClearSearchCheckDialog() {
        val dialog = LuxAlertDialog.Builder().apply {
            title = "确认清空全部搜索记录?"
            cancelText = "取消"
            confirmText = "确认清空"
            // Stores null and hides the section at once, without a new network result.
            confirmListener = { ShowPreference.getInstance().setShowSearchRecordHistory(null);refreshHistoryView(null) }
        }.build()
        dialog.show(childFragmentManager)
    }

    //清空浏览记录弹窗
    private fun showClearRecentCheckDialog() {
        LuxAlertDialog.Builder().apply {
            title = "确认清空全部浏览记录?"
            cancelText = "取消"
            confirmText = "确认清空"
            // No view is refreshed here; the recent section changes only if the view model posts a
            // new value to searchRecentLiveData.
            confirmListener = { viewModel?.searchRecentClear() }
        }
            .build()
            .show(childFragmentManager)
    }

    //显示最近浏览弹窗
    private fun showRecentMoreDialog() {
        // isVisible != true covers both a dialog never created and one already dismissed. In
        // either case a new dialog is built with the current full recent list.
        if (recordRecentDialog?.isVisible != true) {
            recordRecentDialog = SearchRecordRecentDialog.newInstance(viewModel?.searchRecentLiveData?.value)
            recordRecentDialog?.show(childFragmentManager)
        }
    }

    companion object {
        //本地最多保存的历史记录数
        private const val MAX_HISTORY_WORD_NUM = 10
    }

    /***************************************************************************************************/
    /*********************************************其他事件**********************************************/
    /***************************************************************************************************/
    private fun clickHotActivity() {
        // Returns silently when there is no index value or no hot activity. Navigation happens
        // before tracking.
        val activity = viewModel?.searchIndexLiveData?.value?.hotActivities?.getOrNull(0) ?: return
        Router.build("home_web").with("data:url", activity.url).go(context)
        ShowSearchTrackImpl.trackClickHotActivity(activity)
    }

}
