/*
 * Hosts the shows tab: a top bar with location and search word, a category TabLayout linked to a
 * ViewPager2 of ShowHomeV2SingleFragment pages, and filter tabs whose state lives in
 * ShowHomeFilterTabViewHelper. reloadShowMultiInfo builds a ShowTabReqEn from the search word,
 * sorting, city and current site, sets two lock flags and calls viewModel.loadInit. The
 * tabMultiLiveData observer then clears the flags, rebuilds the pager from the returned
 * categories, applies mShowInitEn and asks the current page to refresh. Child pages read the
 * search word, filters and lock state through OnShowSingleProviderListener, and can reuse the
 * parent's last response through tryGetParentDataOnce. mShowInitEn holds the parameters passed to
 * refreshByRouter until handleUiAfterSingleFetch clears it.
 */
package com.weltavan.niumowang.show.tabshow

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.chenenyu.router.Router
import com.google.android.material.tabs.TabLayout
import com.weltavan.android.libview.calendar.YearMonthDay
import com.weltavan.module.api.entity.CommonCityEn
import com.weltavan.module.api.entity.ShowHomeCategoryEn
import com.weltavan.module.base.MFV2Fragment
import com.weltavan.module.ktx.delayOnUiThread
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.manager.location.SitePureManager
import com.weltavan.module.strata.maintab.IMainTabIdCallback
import com.weltavan.module.strata.maintab.IScrollTopOrRefreshView
import com.weltavan.module.strata.maintab.MainTabManager
import com.weltavan.module.third.gson.GsonUtil
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.lux.LuxStatusBarHelper
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.show.common.data.api.entity.ShowTabMultiEn
import com.weltavan.niumowang.show.common.data.api.entityreq.ShowTabReqEn
import com.weltavan.niumowang.show.common.helper.track.ShowHomeTrackImpl
import com.weltavan.niumowang.show.databinding.ShowHomeFragmentV2Binding
import com.weltavan.niumowang.show.showcategory.ShowCategoryActivity
import com.weltavan.niumowang.show.tabshow.adapter.ShowHomeVpAdapter
import com.weltavan.niumowang.show.tabshow.helper.ShowHomeFilterTabViewHelper
import com.weltavan.niumowang.show.tabshow.vm.ShowHomeV2ViewModel
import com.weltavan.niumowang.show.tabshowsingle.ShowHomeV2SingleFragment
import com.weltavan.niumowang.show.tabshowsingle.adapter.entity.FilterTagEn
import com.weltavan.niumowang.show.tabshowsingle.listener.OnShowSingleProviderListener

/**
 * Acts as the main-tab entry for shows (tab id, scroll-to-top or refresh) and as the provider that
 * each category page queries for shared filter and search state.
 */
class ShowHomeV2Fragment : MFV2Fragment(), IMainTabIdCallback, IScrollTopOrRefreshView,
    OnShowSingleProviderListener {

    private var binding: ShowHomeFragmentV2Binding? = null
    private var viewModel: ShowHomeV2ViewModel? = null
    /**
     * The filter helper owns sorting, day and city selections; this fragment only reads them back
     * through the getHome* methods and clears them.
     */
    private val filterTabViewHelper = ShowHomeFilterTabViewHelper()

    // 是否正在加载顶部分类的数据（初次加载）
    private var isLoadingCategory = false
    // 上次加载列表的接口入参
    private var mShowInitEn: ShowHomeInitEn? = null

    // 是否锁定内容页请求, 正在刷新顶部分类, 会锁定;
    private var mIsLockingNetData = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ShowHomeFragmentV2Binding.inflate(inflater, container, false)
        // The binding was assigned on the line above, so root is available here.
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is scoped to this fragment, so its cached category response survives page
        // switches inside the pager.
        viewModel = ViewModelProvider(this).get(ShowHomeV2ViewModel::class.java)

        // 初始化界面
        initPadding()
        // Views and click handlers are set up before the observers, so a LiveData value delivered
        // on subscription finds the tab listeners and filter helper ready.
        initView()
        initViewClick()
        initObserver()
        // 初始化数据
        initData()
    }

    private fun initPadding() {
        LuxStatusBarHelper.viewTopPaddingStatusBar(binding?.showMainLayout)
    }

    private fun initView() {
        initTabView()
        filterTabViewHelper.initFilterView(binding, object : ShowHomeFilterTabViewHelper.OnHostCallback{
            override fun onRefreshSelf() {
                this@ShowHomeV2Fragment.refreshSelfCurrent()
            }

            override fun onCityFilterTabClick() {
                // Cities are requested for the category of the page now showing; before any pager
                // exists the name is null.
                val showTypeName = currentFragment?.getCategoryEn()?.showTypeName
                viewModel?.loadCityList(showTypeName)
            }
        })
        initEmptyView()
    }

    private fun initEmptyView() {
        binding?.emptyView?.setIcon(com.weltavan.niumowang.app.R.mipmap.app_result_show_no_data)
        binding?.emptyView?.setMoreBtn("立即刷新")
        binding?.emptyView?.setMoreBtnClickListener {
            // Retrying with no init entity clears the search word and resets sorting, day and city
            // filters before reloading categories.
            reloadShowMultiInfo()
        }
    }

    /**
     * The listeners read currentVpAdapter lazily, so they keep working after bindTabView replaces
     * the adapter with a new one.
     */
    private fun initTabView() {
        val tabLayout = binding?.categoryTab ?: return
        val viewPager = binding?.showHomeVp2?:return
        tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab position is handed to the adapter so it can restyle that tab's custom
                // view as selected or unselected.
                currentVpAdapter?.updateTabText(tab?.customView, tab?.position?:0, true)
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                currentVpAdapter?.updateTabText(tab?.customView, tab?.position?:0, false)
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // 不处理
            }
        })

        viewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // On a page switch, the adapter index is synced first, any open filter popup is
                // closed, and only then does the page that is now current run its leave cleanup.
                currentVpAdapter?.setCurrentIndex(position)
                dismissCurrentPop()
                currentFragment?.cleanWhenPageLeave()
            }
        })
    }

    private fun dismissCurrentPop() {
        filterTabViewHelper.dismissCurrentPop()
    }

    /**
     * Each call builds a fresh adapter from the latest categories, so pages from the previous
     * response are dropped.
     */
    private fun bindTabView() {
        val categoryList = homeCategoryList ?: return
        if(categoryList.isEmpty()){
            return
        }
        // 分类不超过两个时, 只保留第一个
        val newList = if(categoryList.size>2) categoryList else arrayListOf<ShowHomeCategoryEn>(categoryList[0])
        val adapter = ShowHomeVpAdapter(this)
        adapter.setNewCategoryList(this, newList) // 重置数据
        binding?.showHomeVp2?.adapter = adapter
        // 设置tab
        val safeIndex = getSafePageIndex(mShowInitEn?.showType, mShowInitEn?.showTypeName)
        adapter.setupTabLayout(binding?.categoryTab, binding?.showHomeVp2, safeIndex)
        selectCurrentFragment(safeIndex)

        // 加号按钮
        val searchWord = getHomeSearchWord()
        // The plus button that opens the category picker is shown only while no search word is
        // active.
        binding?.categoryMore.visibleOrGone(searchWord.isNullOrEmpty())

        // 是否显示分类栏
        binding?.categoryTabLayout.visibleOrGone(newList.size > 2)
    }

    // ================ 各种事件处理 =================
    private fun initViewClick() {
        // 定位
        binding?.topLocation?.setOnClickListener {
            ShowHomeTrackImpl.clickCityChange()
            // Opens the city chooser page through the router.
            Router.build("city_chose").go(context)
        }
        // 下面是搜索框
        binding?.topSearchLayout?.setOnClickListener {
            // The current search word is passed along so the search page can show it again.
            Router.build("show_search").with("keywordEcho", getHomeSearchWord()).go(context)
            ShowHomeTrackImpl.clickSearchShowBox()
        }
        // 删除
        binding?.topSearchDelete?.setOnClickListener {
            refreshUISearchWords(null)
            reloadShowMultiInfo()
            dismissCurrentPop()
        }
        // 跳转子分类
        binding?.categoryMore?.setOnClickListener {
            // The picker receives the current category list; its choice comes back through
            // onActivityResult with REQUEST_CODE_CATEGORY_MORE.
            ShowCategoryActivity.launch(activity, REQUEST_CODE_CATEGORY_MORE, homeCategoryList)
        }
    }

    /**
     * In the category observer, isLoadingCategory is cleared before binding, bindTabView already
     * picks the page, so initViewByShowInitEn runs with isAfterFetch true, and mIsLockingNetData
     * stays true while the current page is asked to refresh; it is released only afterwards. A
     * null payload ends in the empty view.
     */
    private fun initObserver() {
        // 监听定位变化
        viewModel?.siteLiveData?.observe(viewLifecycleOwner) {
            // 重新定位城市后，需要清除所有筛选项，重新查询
            refreshUILocation()
            // A site change drops the search word and all filters, then reloads categories for the
            // new site.
            refreshUISearchWords(null)
            reloadShowMultiInfo()
            dismissCurrentPop()
        }

        // *** 监听顶部数据加载结果
        viewModel?.tabMultiLiveData?.observe(viewLifecycleOwner) {
            // ** 顶部两级分类 解锁
            isLoadingCategory = false
            // 绑定数据
            bindTabView()
            // 初始化界面
            initViewByShowInitEn(true)
            // 关闭弹窗
            dismissCurrentPop()
            // 加载当前页的数据
            refreshSelfCurrent()

            // ** 内容页 解锁
            mIsLockingNetData = false
            // 关闭顶部读取状态
            showContentOrLoading(false, it == null)
        }

        // 监听城市列表
        viewModel?.filterCityLiveData?.observe(viewLifecycleOwner) {
            // The loaded city list is handed straight to the filter helper, which owns the city
            // filter popup.
            filterTabViewHelper.bindHomeCityFilterData(it)
        }
    }


    /**
     * Only the top bar is filled here; the category request itself starts from delayCheckPageData
     * when the fragment becomes visible.
     */
    private fun initData() {
        refreshUILocation()
        refreshUISearchWords(null)
    }


    // ================ 各种界面刷新方法 =================
    private fun refreshUILocation() {
        // The city name comes from the global site manager, not from the ViewModel.
        val siteEn = SitePureManager.instance.getCurrentSiteEn()
        binding?.topLocation?.text = siteEn.siteCityName
    }


    /**
     * The title text is where getHomeSearchWord reads the word back from; an empty word shows the
     * search icon and hides the delete button, and a non-empty word does the reverse.
     */
    private fun refreshUISearchWords(keyWords: String?) {
        val empty = keyWords.isNullOrEmpty()

        binding?.topSearchIcon.visibleOrGone(empty)
        binding?.topSearchTitle?.text = keyWords
        binding?.topSearchDelete.visibleOrGone(!empty)
    }


    /**
     * 提供供外界刷新页面的接口
     */
    fun refreshByRouter(initEn: ShowHomeInitEn) {
        LLogUtils.v("refreshByRouter: ${GsonUtil.toJson(initEn)}")
        // The parameters are stored before any reload starts, so even if a category load is
        // already running and reloadShowMultiInfo returns early, the observer still applies them
        // once that load finishes.
        mShowInitEn = initEn

        val showInitSearchW = initEn.searchWords
        val selfSearchW = getHomeSearchWord()
        // Only when neither the router nor the bar has a search word and categories are already
        // cached is the cheap path taken: reapply the parameters and refresh the current page
        // without a new category request.
        if (showInitSearchW.isNullOrEmpty() && selfSearchW.isNullOrEmpty()){
            // 都没有搜索词且已有分类数据时, 只刷新当前页
            val tabMultiEn = viewModel?.tabMultiLiveData?.value
            if (tabMultiEn != null){
                initViewByShowInitEn(false)
                refreshSelfCurrent()
                return
            }
        }

        // 清除界面上分类的数据
        currentVpAdapter?.clearFragment()

        // 重载分类
        reloadShowMultiInfo(initEn)
    }



    /**
     * With isAfterFetch true, page selection is skipped because bindTabView already chose the page
     * from the same parameters. In both cases sorting is set from the parameters, day and city
     * filters are cleared, and the city filter is then preset from the parameters' city.
     */
    private fun initViewByShowInitEn(isAfterFetch: Boolean) {
        val showInitEn = mShowInitEn ?: return

        // 搜索框
        refreshUISearchWords(showInitEn.searchWords)
        // 顶部子分类
        if (!isAfterFetch){
            val index = getSafePageIndex(showInitEn.showType, showInitEn.showTypeName)
            selectCurrentFragment(index)
        }
        // 筛选排序
        filterTabViewHelper.setHomeSelectSorting(showInitEn.sorting)
        filterTabViewHelper.clearHomeDayFilter()
        filterTabViewHelper.clearHomeCityFilter()
        filterTabViewHelper.setHomeCitySelectCity(showInitEn.cityId, showInitEn.cityName)
    }

    /**
     * Null until the first category response arrives, which makes callers such as getSafePageIndex
     * fall back to page 0.
     */
    private val homeCategoryList: ArrayList<ShowHomeCategoryEn>? get() {
        return viewModel?.tabMultiLiveData?.value?.showTypeOption
    }

    private fun refreshSelfCurrent() {
        val current = currentFragment
        // The NullPointerException is created only to log the caller's stack trace; it is never
        // thrown.
        LLogUtils.e("refreshSelfCurrent: $current ${Log.getStackTraceString(NullPointerException())}")
        current?.refreshSelfByParent()
    }

    /**
     * The adapter index is also set directly so it is correct even when the pager reports no page
     * change, for example when the index is already current.
     */
    private fun selectCurrentFragment(index: Int) {
        binding?.showHomeVp2?.setCurrentItem(index, false)
        currentVpAdapter?.setCurrentIndex(index)
    }


    private val currentVpAdapter: ShowHomeVpAdapter? get() = binding?.showHomeVp2?.adapter as? ShowHomeVpAdapter

    /**
     * Matches the name first, then the type as a string. For example, with categories of types 1,
     * 2 and 3 named A, B and C, name C gives 2, name null with type "2" gives 1, and no match
     * gives 0. Each check returns only a match past index 0, so a name match at index 0 still lets
     * the type check run.
     */
    private fun getSafePageIndex(showType: String?, showTypeName: String?): Int {
        val categoryList = homeCategoryList ?: return 0
        // 先按分类名匹配, 再按分类类型匹配
        val order = categoryList.indexOfFirst { it.showTypeName == showTypeName }
        if (order > 0) {
            LLogUtils.v("refreshByRouter $showType, $showTypeName, indexV1 = $order")
            return order
        }
        val type = categoryList.indexOfFirst{
            it.showType.toString() == showType
        }
        if (type > 0){
            LLogUtils.v("refreshByRouter $showType, $showTypeName, indexV2 = $type")
            return type
        }

        // 默认第 0 个
        LLogUtils.v("refreshByRouter $showType, $showTypeName, index = 0")
        return 0
    }
    // ================ 其他处理 =================

    // 内容子页面 会调用这个代码, 看看 当前页面 是否已经锁定
    override fun isLockedByParent(): Boolean = mIsLockingNetData

    override fun getShowInitEn(): ShowHomeInitEn? = mShowInitEn

    /**
     *  内容子页面 会调用这个代码, 看看 是否有上次搜索过的内容
     */
    override fun tryGetParentDataOnce(reqEn: ShowTabReqEn): ShowTabMultiEn? {
        // Returns the parent's cached response only when the child's request shows no difference
        // from the parent's last request; before any load or on any difference it returns null so
        // the page waits for the parent.
        val lastReq = viewModel?.lastReqEn ?: return null
        val lasMultiEn = viewModel?.tabMultiLiveData?.value ?: return null

        val diffInfo = reqEn.compareWithParent(lastReq)
        if (diffInfo.isNullOrEmpty()) {
            // 输入参数 和当前一样, 直接给上次的父级数据
            return lasMultiEn
        } else {
            LLogUtils.v("tryGetParentDataOnce 入参不同 $diffInfo")
            // 不同, 等待 父级数据 请求
            return null
        }
    }

    /**
     * The word is read from the displayed title and trimmed; after clearing it is empty rather
     * than null, so callers test with isNullOrEmpty.
     */
    override fun getHomeSearchWord(): String? = binding?.topSearchTitle?.text?.toString()?.trim()

    override fun getHomeSortFilterEn(): String? = filterTabViewHelper.getHomeSortFilterEn()

    override fun getHomeDayFilterList(): List<YearMonthDay>? = filterTabViewHelper.getHomeDayFilterList()

    override fun getHomeCityFilterList(): List<CommonCityEn>? = filterTabViewHelper.getHomeCityFilterList()

    /**
     * The day tag always comes before the city tag; for example, with only a city filter set, the
     * list holds one city tag, and with neither filter set the result is null.
     */
    override fun getHomeFilterTypeList(): List<FilterTagEn>? {
        val dateList = getHomeDayFilterList()
        val isDayEmpty = dateList.isNullOrEmpty()

        val cityList = getHomeCityFilterList()
        val isCityEmpty = cityList.isNullOrEmpty()

        if (isDayEmpty && isCityEmpty) {
            return null
        } else {
            val list = ArrayList<FilterTagEn>()
            if (!isDayEmpty) {
                val dateEn = FilterTagEn.newByFilterDay(filterTabViewHelper.getHomeDayFilterTabName())
                list.add(dateEn)
            }
            if (!isCityEmpty) {
                val cityEn = FilterTagEn.newByFilterCity(filterTabViewHelper.getHomeCityFilterTabName())
                list.add(cityEn)
            }
            return list
        }
    }

    /**
     * Only the helper's selections are cleared here; no reload is started.
     */
    override fun handleFilterTagDelete(deleteDay: Boolean, deleteCity: Boolean) {
        if (deleteDay) {
            filterTabViewHelper.clearHomeDayFilter()
        }
        if (deleteCity) {
            filterTabViewHelper.clearHomeCityFilter()
        }
    }

    // 处理 搜索推荐词
    override fun handleSearchWordClick(searchWord: String?, from: String?) {
        // A recommended word is turned into router-style parameters and triggers a full category
        // reload with that word.
        val initEn = ShowHomeInitEn("recommendWord", searchWord)
        reloadShowMultiInfo(initEn)
        dismissCurrentPop()
    }

    /**
     * Clearing mShowInitEn here means a later pager rebuild no longer reapplies the router's page,
     * sorting or city, and getSafePageIndex falls back to page 0.
     */
    override fun handleUiAfterSingleFetch(thisReqEn: ShowTabReqEn?, isDataEmpty: Boolean) {
        // 处理筛选框
        dismissCurrentPop()
        filterTabViewHelper.handleFilterTabAfterSingleFetch(thisReqEn, isDataEmpty)

        // 重置一下
        mShowInitEn = null
    }

    /**
     * While a search word is active, leaving a page drops the city filter so that it does not
     * carry over to the next page.
     */
    override fun handleUiWhenPageLeave() {
        if (!getHomeSearchWord().isNullOrEmpty()) {
            filterTabViewHelper.clearHomeCityFilter()
        }
    }

    /**
     * Scroll-to-top or refresh requests from the main tab bar go to whichever category page is
     * current.
     */
    override fun showTopContentOrRefresh(isScrollTopNow: Boolean) {
        val fragment = currentFragment
        fragment?.showTopContentOrRefresh(isScrollTopNow)
    }

    /**
     * Null until bindTabView has installed a ShowHomeVpAdapter.
     */
    private val currentFragment: ShowHomeV2SingleFragment?
    get() {
        val vp = binding?.showHomeVp2
        val vpAdapter = vp?.adapter as? ShowHomeVpAdapter
        return vpAdapter?.getCurrentFragment()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with data from the category picker switches pages; the page is
        // matched by the returned category name alone.
        if ((REQUEST_CODE_CATEGORY_MORE == requestCode) && (Activity.RESULT_OK == resultCode) && data != null) {
            val typeName = data.getStringExtra("categoryType")
            val index = getSafePageIndex(null, typeName)
            selectCurrentFragment(index)
        }
    }


    override fun onResume() {
        super.onResume()
        // Resume and pause are forwarded so the ViewModel can react to lifecycle changes.
        viewModel?.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel?.onPause()
    }

    //----------------------------------------------------track-----------------------------------------------------------

    override fun getScreenEnum(): MTLScreenTrackEnum? {
        // Identifies this screen as the show list for tracking.
        return MTLScreenTrackEnum.SHOW_LIST
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Besides tracking the page display, the check scheduled next starts the first category
        // load if none has arrived yet.
        ShowHomeTrackImpl.displayPage()
        // 检查页面数据
        delayCheckPageData()
    }

    /** 延时检查页面数据 **/
    private fun delayCheckPageData() {
        // After 100 ms, categories are reloaded with the stored router parameters only if no
        // response is cached yet; reloadShowMultiInfo also returns early if a load is already
        // running.
        val disposable = delayOnUiThread(100L){
            // 分类数据还没有时重新加载
            if (viewModel?.tabMultiLiveData?.value == null){
                reloadShowMultiInfo(mShowInitEn, false)
            }
        }
        // The delayed task is added to the base class's composite rather than kept in a field.
        disposable.addToComposite()
    }

    override fun onFragmentInvisible() {
        super.onFragmentInvisible()
        ShowHomeTrackImpl.hidePage()
    }

    override fun getSelfTabName(): String {
        // The tab name used to match this fragment in the main tab bar.
        return MainTabManager.TAB_SHOWS.tabName
    }

    /**
     * The early return stops overlapping category loads; the flag is cleared only in the
     * tabMultiLiveData observer. A null initEn clears the search word, resets sorting and clears
     * the day and city filters before the request is built.
     */
    private fun reloadShowMultiInfo(initEn: ShowHomeInitEn? = null, reset: Boolean = true) {
        if (isLoadingCategory) {
            return
        }

        // 初始化界面 - 重置筛选项
        refreshUISearchWords(initEn?.searchWords)
        val searchWord = getHomeSearchWord()

        filterTabViewHelper.setHomeSelectSorting(initEn?.sorting)
        val sort = getHomeSortFilterEn()
        filterTabViewHelper.clearHomeDayFilter()
        filterTabViewHelper.clearHomeCityFilter()

        // For example, a cityId of "12" becomes a list holding just "12", while a null or empty
        // cityId sends null.
        val cityIds = if(initEn?.cityId.isNullOrEmpty().not()) arrayListOf<String>(initEn?.cityId?:"") else null

        val tabReqEn = ShowTabReqEn(
            true,
            true,
            true,
            searchWord,
            0, // 默认从 0 请求,
            10,
            sort,
            initEn?.tagType?.tagId,
            SitePureManager.instance.getCurrentSiteEn().siteCityOID,
            initEn?.showTypeName,
            null,
            null,
            cityIds
        )
        // 锁定顶部分类数据加载
        isLoadingCategory = true
        // 锁定内容页请求过程
        mIsLockingNetData = true
        // 显示加载中
        showContentOrLoading(true, false)
        // 加载数据
        viewModel?.loadInit(tabReqEn, initEn?.searchWordsFrom)
    }

    /**
     * Three states: loading shows the progress bar and hides the empty view; loaded but empty
     * shows the empty view and hides the progress bar; otherwise the content layout replaces both.
     */
    private fun showContentOrLoading(isLoading: Boolean, isEmpty: Boolean) {
        if (isLoading || isEmpty){
            // 显示顶部 loading 或者 空布局
            binding?.contentLayout.visibleOrGone(false)
            binding?.loadingOrEmptyLayout.visibleOrGone(true)

            binding?.progress.visibleOrGone(!isEmpty)
            binding?.emptyView.visibleOrGone(isEmpty)
        }else{
            // 显示内容页
            binding?.contentLayout.visibleOrGone(true)
            binding?.loadingOrEmptyLayout.visibleOrGone(false)
        }
    }

    companion object {
        /**
         * Request code used to start the category picker and to match its result in
         * onActivityResult.
         */
        private const val REQUEST_CODE_CATEGORY_MORE = 100

        @JvmStatic
        fun newInstance(): ShowHomeV2Fragment {
            return ShowHomeV2Fragment()
        }
    }

}
