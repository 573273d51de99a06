/*
 * Shows a lettered city list from which the user picks the current site city. The ViewModel loads
 * cities and rebuilds the list, while a loading dialog stays up until initDataLiveData fires. A
 * floating letter decoration and a side index bar stay in step with the scroll position through
 * the ViewModel's letter and position lookups. A location permission request, limited by a 72-hour
 * stored timestamp, leads to GPS or non-GPS site lookups whose result arrives through
 * siteLiveData. Picking a city updates the site manager, records history, tracks the choice for
 * logged-in users and closes the screen.
 */
package com.weltavan.niumowang.home.site

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chenenyu.router.annotation.Route
import com.weltavan.module.api.entity.SiteCityEn
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.commonui.dialog.loading.MFLoadingDialog
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.manager.location.SitePureManager
import com.weltavan.module.manager.locationmap.MFMapHelper
import com.weltavan.module.manager.sp.SettingPermissionPreference
import com.weltavan.module.manager.sp.SitePreference
import com.weltavan.module.permission.MFPermission
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.lux.LuxStatusBarHelper
import com.weltavan.module.view.widget.QuickIndexBar
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.home.databinding.HomeSiteSelectActivityBinding
import com.weltavan.niumowang.home.helper.HomeTrackHelper
import com.weltavan.niumowang.home.site.adapter.SiteSelectAdapter
import com.weltavan.niumowang.home.site.adapter.decoration.SiteSelectFloatDecoration
import com.weltavan.niumowang.home.site.vm.SiteSelectViewModel

@Route("city_chose")
class SiteSelectActivity : MFV2Activity() {
    private var binding: HomeSiteSelectActivityBinding? = null
    private var viewModel: SiteSelectViewModel? = null
    private val siteAdapter = SiteSelectAdapter()
    private var loadingDialog: MFLoadingDialog? = null
    override fun getScreenEnum(): MTLScreenTrackEnum? = MTLScreenTrackEnum.CITY_CHOOSE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = HomeSiteSelectActivityBinding.inflate(layoutInflater)
        this.binding = binding
        viewModel = ViewModelProvider(this)[SiteSelectViewModel::class.java]
        setContentView(binding.root)
        // The adapter is attached in initView before the observers can push lists into it, and
        // those observers exist before any load is started.
        initView()
        initViewClick()
        initObservers()
        // 权限请求
        processPermission()
        // 加载数据
        loadNewData()
    }

    /**
     * binding is assigned before setContentView, so titleView can be reached if this hook runs
     * after the content is set.
     */
    override fun afterSetContentView() {
        super.afterSetContentView()
        LuxStatusBarHelper.viewTopPaddingStatusBar(binding?.titleView)
    }

    private fun initView() {
        val floatDecoration = SiteSelectFloatDecoration()
        // The decoration asks the ViewModel for the letter header of each position, and gets null
        // when there is no ViewModel.
        floatDecoration.setOnLetterCallback { position ->
            return@setOnLetterCallback viewModel?.findLetterByPosition(position)
        }
        binding?.cityRecycler?.apply {
            adapter = siteAdapter
            layoutManager = SiteSelectAdapter.buildLayoutManager()
            addItemDecoration(floatDecoration)
        }
    }

    private fun initViewClick() {
        siteAdapter.setOnSiteClickListener(object : SiteSelectAdapter.OnSiteSelectClickListener {
            override fun onCityClick(cityEn: SiteCityEn?) {
                doSelectSiteCity(cityEn)
            }

            override fun onGpsLocationStart() {
                startGPSLocation()
            }

        })
        binding?.cityIndexBar?.setOnLetterChangeListener(object : QuickIndexBar.OnLetterChangeListener {
            override fun onLetterChange(letter: String?, position: Int) {
                val layoutManager = binding?.cityRecycler?.layoutManager
                val selectionPosition = viewModel?.findPositionByLetter(letter)
                // Nothing scrolls when the letter has no position or the layout manager is not a
                // StaggeredGridLayoutManager.
                if (selectionPosition != null && layoutManager is StaggeredGridLayoutManager) {
                    binding?.cityRecycler?.scrollToPosition(selectionPosition) // 第一瞬间，定位到响应的位置
                    layoutManager.scrollToPositionWithOffset(selectionPosition, 0) // 然后，将需要显示的位置滑动到头部
                }
            }

            override fun onReset() {}
        })
        binding?.cityRecycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The index bar's letter is updated only when scrolling stops or the user starts
                // dragging, not while the list is settling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    when (val layoutManager = binding?.cityRecycler?.layoutManager) {
                        is StaggeredGridLayoutManager -> {
                            // The array holds one first-visible position per span; with 3 spans,
                            // three positions are filled and only the first span's value is used.
                            val visibleArray = IntArray(layoutManager.spanCount)
                            layoutManager.findFirstVisibleItemPositions(visibleArray)
                            viewModel?.findLetterByPosition(visibleArray[0])?.let {
                                binding?.cityIndexBar?.setCurrentLetter(it)
                            }
                        }
                    }

                }
            }
        })

    }

    private fun initObservers() {
        // This fires when the city load finishes and closes the dialog that loadNewData opened.
        viewModel?.initDataLiveData?.observe(this) {
            loadingDialog?.dismiss()
            initViewByData()
        }
        viewModel?.siteLiveData?.observe(this) {
            // The list is rebuilt only when the located city differs from the city in
            // lastLocationEn.
            if (it != null && it.locationCityOID != viewModel?.lastLocationEn?.cityOID) {
                initViewByData()
            }
        }
    }

    private fun initViewByData() {
        // buildList is null when there is no ViewModel, and the index bar is then hidden.
        val buildList = viewModel?.initBuildList()
        siteAdapter.setNewInstance(buildList)
        binding?.cityIndexBar?.visibleOrGone(!(buildList.isNullOrEmpty()))
        binding?.cityIndexBar?.setLetterList(viewModel?.getLetterList())
    }

    private fun loadNewData() {
        // The dialog is kept in a field so that the initDataLiveData observer can dismiss it.
        loadingDialog = MFLoadingDialog.newInstance("加载城市列表")
        loadingDialog?.show(supportFragmentManager)
        viewModel?.loadCities()
    }

    private fun doSelectSiteCity(cityEn: SiteCityEn?) {
        if (cityEn == null) {
            return
        }
        // Picking the city that is already current just closes the screen, with no update, history
        // entry or tracking.
        if (SitePureManager.instance.getCurrentSiteEn().siteCityOID == cityEn.cityOID) {
            finish()
            return
        }
        SitePureManager.instance.updateCurrentCityInfo(cityEn.cityOID, cityEn.cityName)
        viewModel?.checkAndInsertHistory(cityEn)
        // 登录就埋点
        if (NMWAppManager.get().isHasLogined) {
            HomeTrackHelper.trackSelectSite(this, cityEn.cityOID)
        }
        finish()
    }

    private fun processPermission() {
        if (!isRequestPermission()) return
        if (!SettingPermissionPreference.getInstance().isLocationSiteEnable()) return
        // When permission is denied, getNowSite is used as the non-GPS way to look up the site.
        MFPermission.requestLocation(this) { isGranted ->
            if (isGranted) {
                startGPSLocation()
            } else {
                viewModel?.getNowSite()
                LLogUtils.v("未请求到定位权限")
            }
        }
    }

    private fun startGPSLocation() {
        // Success and failure both end in a ViewModel lookup, and its result reaches this screen
        // through siteLiveData.
        MFMapHelper.instance.startGPSLocation(object : MFMapHelper.OnLocationResultListener {
            override fun onLocationSuccess(locationLongitude: String?, locationLatitude: String?) {
                viewModel?.getNowSiteByGps(locationLongitude, locationLatitude)
            }

            override fun onLocationFailure() {
                viewModel?.getNowSite()
            }

        })
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // The whole list is redrawn each time the screen resumes.
        siteAdapter.notifyDataSetChanged()
    }

    companion object {

        /**
         * 请求权限缓存时间
         * 72小时
         */
        private const val REQUEST_PERMISSION_SPACING = 72 * 3600 * 1000L

        /**
         * 是否需要请求权限
         * @return true 需要，false 不需要
         */
        private fun isRequestPermission(): Boolean {
            // The saved time is overwritten on both branches, so the gap is measured from the last
            // check and not from the last request. With a save at hour 0, a check at hour 50
            // returns false and saves 50, and a check at hour 100 also returns false.
            val currentTime = System.currentTimeMillis()
            val savedTime: Long = SitePreference.getInstance().locationPermissionTime
            if (currentTime - savedTime > REQUEST_PERMISSION_SPACING) { //超过72小时
                SitePreference.getInstance().locationPermissionTime = currentTime
                return true
            }
            SitePreference.getInstance().locationPermissionTime = currentTime
            return false
        }
    }
}
