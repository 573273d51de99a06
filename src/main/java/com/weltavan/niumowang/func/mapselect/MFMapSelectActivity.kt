/*
 * Screen where the user picks a location on a map, from a POI list, by search or from the device
 * location, and gets the chosen item back as a MapSelectResultInfo. onCreate builds the binding,
 * the view model and a PoiSearchService, registers the listeners, observes the view model's
 * refresh and load-more LiveData, and then checks location permission. Typing, search actions,
 * clearing, map taps and location fixes update mapHelper and are reported to viewModel.actionEn.
 * List pages arrive through the LiveData and fill the adapter. Map lifecycle calls are forwarded
 * to mapHelper.
 */
package com.weltavan.niumowang.func.mapselect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.core.PoiItem
import com.chenenyu.router.annotation.Route
import com.hjq.bar.OnTitleBarListener
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.permission.PermissionRequester
import com.weltavan.module.route.info.MapSelectResultInfo
import com.weltavan.module.utils.keyboard.KeyboardUtils
import com.weltavan.module.utils.ui.StatusBarUtils
import com.weltavan.niumowang.R
import com.weltavan.niumowang.databinding.ActivityMfMapSelectBinding
import com.weltavan.niumowang.func.mapselect.adapter.MFMapSelectAdapter
import com.weltavan.niumowang.func.mapselect.helper.PoiSearchService
import com.weltavan.niumowang.func.mapselect.vm.MFMapSelectViewModel
import com.weltavan.niumowang.show.common.helper.SwipeRefreshHelper
import common.library.core.view.ViewUtils
import common.library.core.config.location.LocationSiteConfig
import common.library.core.widget.divider.DividerUtils
import common.library.core.ui.toast.ToastUtils

@Route(value = ["map_select_url"])
class MFMapSelectActivity : MFV2Activity() {
    private var binding: ActivityMfMapSelectBinding? = null
    private var viewModel: MFMapSelectViewModel? = null
    private var mapHelper: PoiSearchService? = null
    private var callId: String? = null
    private val adapter = MFMapSelectAdapter()

    /**
     * If LocationSiteConfig disables location sending, this reports false with a settings hint and
     * never prompts. Otherwise it requests the runtime permission and passes on the result with a
     * permission hint. The callback may be null.
     */
    private fun checkLocationPermission(callback: ((isAllow: Boolean, toast: String?) -> Unit)?) {
        if (!LocationSiteConfig.getInstance().isLocationIMSendEnable) {
            callback?.invoke(false, "请在设置-隐私设置-位置信息权限中，开启权限")
            return
        }
        PermissionRequester.requestLocation(this) {
            callback?.invoke(it, "请开启定位权限")
        }
    }


    private fun getKeyword(): String? {
        return binding?.mapSearchEdit?.text?.toString()?.trim()
    }

    private fun readCallIdFromIntent() {
        // Any exception while reading the extra is swallowed, which leaves callId null.
        runCatching {
            callId = intent?.getStringExtra("callId")
        }
    }

    override fun initStatusBar() {
        StatusBarUtils.translucent(this)
        super.initStatusBar()
        StatusBarUtils.viewTopPaddingStatusBar(binding?.titleView)
    }

    /**
     * initViews must run before initViewClick because it creates mapHelper. The map listeners are
     * registered through mapHelper?., so they would silently be skipped if mapHelper were still
     * null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMfMapSelectBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[MFMapSelectViewModel::class.java]
        setContentView(binding?.root)
        readCallIdFromIntent()
        initViews(savedInstanceState)
        initViewClick()
        observeViewModel()
        initNewData()
    }

    private fun initMap(savedInstanceState: Bundle?) {
        mapHelper = PoiSearchService(this, binding?.mapView)
        mapHelper?.onCreate(savedInstanceState)
        viewModel?.init(mapHelper)
    }

    private fun initNewData() {
        // If permission is granted, a location fix later comes back through
        // setOnMapLocationListener. If it is refused, updateIfPageInit tells the action object
        // that the page is starting without a fix.
        checkLocationPermission { isAllow, toast ->
            if (isAllow) {
                mapHelper?.startLocation()
            } else{
                viewModel?.actionEn?.updateIfPageInit()
            }
        }
    }

    private fun observeViewModel() {
        viewModel?.refreshLiveData?.observe(this) {
            updateList(this, it)
        }
        viewModel?.loadMoreLiveData?.observe(this) {
            appendData(this, it)
        }

    }

    /**
     * A null page is added as empty. A page of 20 or more items, for example 20, keeps load-more
     * open. A page of fewer items, for example 7, ends it.
     */
    private fun appendData(activity: MFMapSelectActivity, data: ArrayList<PoiItem>?) {
        activity.adapter.addData(data ?: java.util.ArrayList())
        if ((data?.size ?: 0) >= 20) {
            activity.adapter.loadMoreModule.loadMoreComplete()
        } else {
            activity.adapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    private fun updateList(activity: MFMapSelectActivity, items: ArrayList<PoiItem>?) {
        // If there is no action result, nothing is updated and the refresh spinner keeps its
        // state.
        val enData = activity.viewModel?.actionResultEn ?: return
        // With needSelect the first item (index 0) is preselected, and -1 means no preselection.
        // For example, 12 items with needSelect select item 0, move the map to it if needUpdateMap
        // is set, and end load-more because 12 < 20.
        val default = if (enData.needSelect) 0 else -1
        activity.adapter.setDataAndDefault(items ?: ArrayList(), default)
        val selectItem = activity.adapter.selectItem
        if (enData.needUpdateMap && selectItem != null) {
            activity.mapHelper?.setSelectPosByItem(selectItem)
        }
        activity.binding?.mapRefreshLayout?.isRefreshing = false
        if ((items?.size ?: 0) < 20) {
            activity.adapter.loadMoreModule.loadMoreEnd(true)
        }
    }


    private fun initViews(savedInstanceState: Bundle?) {
        // 初始化地图
        initMap(savedInstanceState)

        // 编辑框，并注册监听
        binding?.mapSearchEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // This also runs for the programmatic setText("") calls from the clear button, map
            // taps and location fixes, so those calls also report a keyword change and hide the
            // clear button.
            override fun afterTextChanged(s: Editable?) {
                val keyword = s?.toString()?.trim()
                binding?.mapSearchClear?.let {
                    ViewUtils.visibleOrGone(it, !keyword.isNullOrEmpty())
                }
                viewModel?.actionEn?.updateIfKeywordChange(keyword)
            }

        })
        binding?.mapSearchEdit?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) { //点击搜索按钮
                KeyboardUtils.hideKeyboard(binding?.mapSearchEdit)
                val keyword = getKeyword()
                var isClear = keyword.isNullOrEmpty()
                if (isClear) {
                    // 清空标记点
                    mapHelper?.resetSearchPoint()
                }
                viewModel?.actionEn?.updateIfEditAction(keyword, isClear)
            }
            // Returning false leaves the editor action unconsumed.
            false
        }
        // 清空按钮
        binding?.mapSearchClear?.setOnClickListener {
            // Setting the text to "" first fires afterTextChanged with an empty keyword, and
            // updateIfEditClear is reported after that.
            binding?.mapSearchEdit?.setText("")
            mapHelper?.resetSearchPoint()
            viewModel?.actionEn?.updateIfEditClear()
        }

        binding?.mapRecyclerView?.let {
            it.layoutManager = LinearLayoutManager(this)
            DividerUtils.decorationDivider(it, 1, R.color.color_D8D8D8)
            it.adapter = adapter
        }
        binding?.mapRefreshLayout?.let {
            // Moves the refresh indicator to 64dp from the top.
            it.setProgressViewOffset(false, 0, ViewUtils.getDp2px(64))
            SwipeRefreshHelper.setSwipeRefreshLayoutColors(it)
        }

    }

    private fun initViewClick() {
        binding?.titleView?.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: View?) {
                finish()
            }

            override fun onTitleClick(titleBar: View?) {}

            override fun onRightClick(titleBar: View?) {
                // Without a selected item the screen stays open and shows a toast. With one, the
                // POI is returned in the "resultInfo" extra with RESULT_OK.
                val selectItem = adapter.selectItem
                if (selectItem == null) {
                    ToastUtils.showToast("请选择位置")
                    return
                }
                val intent = Intent()
                intent.putExtra("resultInfo", MapSelectResultInfo.createByPoi(selectItem))
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

        })

        // 地址拾取回调
        mapHelper?.setOnMapClickListener {
            // Clearing the search text comes first, so the watcher's keyword change is reported
            // before the map selection moves to the tapped point and updateIfMapClick runs.
            binding?.mapSearchEdit?.setText("")
            mapHelper?.setSelectPosByClick(it)
            viewModel?.actionEn?.updateIfMapClick()
        }
        // 定位按钮回调
        binding?.mapLocationIcon?.setOnClickListener {
            checkLocationPermission { isAllow, toast ->
                if (isAllow) {
                    mapHelper?.startLocation()
                } else {
                    // When permission is refused, the hint from checkLocationPermission is shown,
                    // either the settings hint or the permission hint.
                    ToastUtils.showToast(toast)
                }

            }
        }
        // 地图定位监听回调
        mapHelper?.setOnMapLocationListener {
            // Same order as a map tap: clear the text, move the selection to the new location,
            // then report updateIfLocationChange.
            binding?.mapSearchEdit?.setText("")
            mapHelper?.setSelectPosByLocation(it)
            viewModel?.actionEn?.updateIfLocationChange()
        }
        // 刷新列表
        binding?.mapRefreshLayout?.setOnRefreshListener {
            // Pull-to-refresh loads nothing and only stops the spinner.
            binding?.mapRefreshLayout?.isRefreshing = false
        }
        // 点击item回调
        adapter.setOnSelectListener {
            // Tapping a list item moves the map selection to that POI and does not notify the view
            // model.
            mapHelper?.setSelectPosByItem(it)
        }
        // 加载更多
        adapter.loadMoreModule.setOnLoadMoreListener {
            // 加载更多
            val index = adapter.data.size
            // The offset is the number of items already loaded, for example 20 after one full
            // page.
            viewModel?.loadMoreData(getKeyword(), index)
        }
    }

    override fun onResume() {
        super.onResume()
        mapHelper?.onResume()

    }

    override fun onPause() {
        super.onPause()
        mapHelper?.onPause()
    }

    /**
     * Both onSaveInstanceState overloads forward to mapHelper, so the map state is saved whichever
     * one the system calls.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        mapHelper?.onSaveInstanceState(outState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapHelper?.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The map is destroyed after super.onDestroy, so mapHelper is still alive during
        // base-class teardown.
        mapHelper?.onDestroy()

    }
}
