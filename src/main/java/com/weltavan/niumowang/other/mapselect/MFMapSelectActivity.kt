/*
 * Hosts a location picker: the user finds a place by typing a keyword, tapping the map or using
 * the current location, then picks one entry from the list under the map and returns it to the
 * caller. MFMapSelectUIHelper owns the map view, its lifecycle and the selected point. The view
 * model receives each user action through actionEn and publishes results through refreshLiveData
 * and loadMoreLiveData, which fill the adapter. The map-click and location listeners are
 * registered only after initView creates the helper; if the helper were null, the null-safe calls
 * would skip them. The confirm button returns the adapter's selected item under the extra
 * "resultInfo".
 */
package com.weltavan.niumowang.other.mapselect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chenenyu.router.annotation.Route
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.manager.sp.SettingPermissionPreference
import com.weltavan.module.permission.MFPermission
import com.weltavan.module.route.info.MapSelectResultInfo
import com.weltavan.module.third.recyclerview.decorationDivider
import com.weltavan.module.utils.keyboard.KeyboardUtil
import com.weltavan.module.utils.lux.LuxStatusBarHelper
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.helper.ResourceHelper
import com.weltavan.niumowang.other.databinding.OtherMfMapSelectActivityBinding
import com.weltavan.niumowang.other.mapselect.adapter.MFMapSelectAdapter
import com.weltavan.niumowang.other.mapselect.helper.MFMapSelectUIHelper
import com.weltavan.niumowang.other.mapselect.vm.MFMapSelectViewModel
import mf.common.res.R

@Route("map_select_url")
class MFMapSelectActivity : MFV2Activity() {

    /**
     * Both are set in onCreate. Every use goes through a null-safe call, so anything that fires
     * earlier does nothing.
     */
    private var binding: OtherMfMapSelectActivityBinding? = null
    private var viewModel: MFMapSelectViewModel? = null

    var mapHelper: MFMapSelectUIHelper? = null
    /**
     * Holds the list of places and the selected item, which the confirm button reads.
     */
    private val selectAdapter = MFMapSelectAdapter()
    /**
     * Read from the "callId" extra and stays null if the extra is absent.
     */
    private var callId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OtherMfMapSelectActivityBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[MFMapSelectViewModel::class.java]
        setContentView(binding?.root)


        initIntentData()
        initView(savedInstanceState)
        initViewClick()
        initObservers()
        initNewData()
    }

    /**
     * The status bar is made translucent before the base class runs. The title view is then padded
     * by the status bar height so it does not sit under the status bar.
     */
    override fun afterSetContentView() {
        LuxStatusBarHelper.translucent(this)
        super.afterSetContentView()
        LuxStatusBarHelper.viewTopPaddingStatusBar(binding?.titleView)
    }

    private fun initIntentData() {
        // runCatching discards any exception thrown while reading the intent, so callId stays
        // null.
        runCatching {
            callId = intent?.getStringExtra("callId")
        }
    }

    private fun initView(savedInstanceState: Bundle?) {
        initMapHelper(savedInstanceState)
        binding?.mapSearchEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The clear button shows only for a non-empty trimmed keyword. Every edit, including
            // programmatic setText calls, is forwarded, and the view model decides whether the
            // keyword really changed.
            override fun afterTextChanged(s: Editable?) {
                val keyword = s?.toString()?.trim()
                binding?.mapSearchClear?.visibleOrGone(!keyword.isNullOrEmpty())
                viewModel?.actionEn?.updateIfKeywordChange(keyword)
            }
        })
        // Handles both the search and done keys. An empty keyword resets the search point before
        // the view model is told it was a clear. Returning false leaves the event unconsumed, so
        // the default editor handling still runs.
        binding?.mapSearchEdit?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtil.hideKeyboard(binding?.mapSearchEdit)
                val keyword = getKeyword()
                val isClear = keyword.isNullOrEmpty()
                if (isClear) {
                    mapHelper?.resetSearchPoint()
                }
                viewModel?.actionEn?.updateIfEditAction(keyword, isClear)
            }
            false
        }
        // setText("") also fires afterTextChanged with an empty keyword, so the view model
        // receives a keyword change as well as the explicit clear.
        binding?.mapSearchClear?.setOnClickListener {
            binding?.mapSearchEdit?.setText("")
            mapHelper?.resetSearchPoint()
            viewModel?.actionEn?.updateIfEditClear()
        }

        binding?.mapRecyclerView?.run {
            layoutManager = LinearLayoutManager(this@MFMapSelectActivity)
            decorationDivider(1, R.color.color_D8D8D8)
            adapter = selectAdapter
        }

        binding?.mapRefreshLayout?.run {
            // Places the pull-to-refresh spinner 64dp below the top.
            setProgressViewOffset(false, 0, 64.dp2px)
            ResourceHelper.setSwipeRefreshLayoutColors(this)
        }

    }

    /**
     * The saved state is passed to the helper so the map can restore itself. The view model gets
     * the same helper instance.
     */
    private fun initMapHelper(savedInstanceState: Bundle?) {
        mapHelper = MFMapSelectUIHelper(this, binding?.mapView)
        mapHelper?.onCreate(savedInstanceState)
        viewModel?.init(mapHelper)
    }


    private fun getKeyword(): String? {
        return binding?.mapSearchEdit?.text?.toString()?.trim()
    }

    private fun initViewClick() {
        binding?.titleView?.onTitleBarListener = object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }

            override fun onTitleClick(titleBar: TitleBar?) {
            }

            // With nothing selected, a toast is shown and the screen stays open. Otherwise the
            // selected item is wrapped and returned with RESULT_OK.
            override fun onRightClick(titleBar: TitleBar?) {
                val selectItem = selectAdapter.getSelectItem()
                if (selectItem == null) {
                    LuxToast.showToast("请选择位置")
                    return
                }

                val intent = Intent()
                intent.putExtra("resultInfo", MapSelectResultInfo.createByPoi(selectItem))
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        // A map tap clears the search text first. That also produces an empty keyword change
        // before the selection moves to the tapped point.
        mapHelper?.setOnMapClickListener {
            binding?.mapSearchEdit?.setText("")
            mapHelper?.setSelectPosByClick(it)
            viewModel?.actionEn?.updateIfMapClick()
        }

        // Location starts only when both permission checks pass. On failure, the message from the
        // check is shown.
        binding?.mapLocationIcon?.setOnClickListener {
            checkLocationPermission { success, message ->
                if (success) {
                    mapHelper?.startLocation()
                } else {
                    LuxToast.showToast(message)
                }
            }
        }


        // Handles a location result the same way as a map tap: clear the search, move the
        // selection, then notify the view model.
        mapHelper?.setOnMapLocationListener {
            binding?.mapSearchEdit?.setText("")
            mapHelper?.setSelectPosByLocation(it)
            viewModel?.actionEn?.updateIfLocationChange()
        }

        // Pull-to-refresh only stops the spinner and does not reload anything.
        binding?.mapRefreshLayout?.setOnRefreshListener {
            binding?.mapRefreshLayout?.isRefreshing = false
        }

        selectAdapter.setOnSelectListener {
            mapHelper?.setSelectPosByItem(it)
        }

        selectAdapter.loadMoreModule.setOnLoadMoreListener {
            // The offset is the number of rows already loaded. For example, after two full pages
            // of 20 the next request starts at 40.
            val start = selectAdapter.data.size
            viewModel?.loadMoreData(getKeyword(), start)
        }
    }

    /**
     * The in-app privacy setting is checked first, then the runtime permission. The message
     * matters only when success is false.
     */
    private fun checkLocationPermission(callback: ((Boolean, String) -> Unit)?) {
        if (!SettingPermissionPreference.getInstance().isLocationIMSendEnable()) {
            callback?.invoke(false, "请在设置-隐私设置-位置信息权限中，开启权限")
            return
        }
        MFPermission.requestLocation(this) {
            callback?.invoke(it, "请开启定位权限")
        }
    }


    private fun initObservers() {
        viewModel?.refreshLiveData?.observe(this) {
            val en = viewModel?.actionResultEn ?: return@observe
            // When needSelect is set, the first row is preselected (index 0). Otherwise -1 leaves
            // nothing selected, so getSelectItem may return null.
            val selectIndex = if (en.needSelect) 0 else -1
            selectAdapter.setDataAndDefault(it ?: arrayListOf(), selectIndex)
            val selectItem = selectAdapter.getSelectItem()
            // The map moves to the selected row only when the action asks for it and a row is
            // actually selected.
            if (en.needUpdateMap && selectItem != null) {
                mapHelper?.setSelectPosByItem(selectItem)
            }
            binding?.mapRefreshLayout?.isRefreshing = false

            // fewer than a full page of 20 means there is nothing more to load
            if (it == null || it.size < 20) {
                selectAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }

        // Appends a page. A page of 20 or more re-enables loading, while a shorter or null page
        // ends it. For example, 20 rows leaves loading open and 7 rows ends it.
        viewModel?.loadMoreLiveData?.observe(this) {
            selectAdapter.addData(it ?: arrayListOf())
            if (it != null && it.size >= 20) {
                selectAdapter.loadMoreModule.loadMoreComplete()
            } else {
                selectAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
    }

    /**
     * The first load: with permission, location starts and its result drives the list through the
     * location listener. Without permission, the view model is told the page opened.
     */
    private fun initNewData() {
        checkLocationPermission { success, _ ->
            if (success) {
                mapHelper?.startLocation()
            } else {
                viewModel?.actionEn?.updateIfPageInit()
            }
        }
    }

    /**
     * Both overloads forward to the helper, so map state is saved whichever one the system calls.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        mapHelper?.onSaveInstanceState(outState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapHelper?.onSaveInstanceState(outState)
    }

    /**
     * The map needs the activity's resume, pause and destroy events, so each is forwarded to the
     * helper after the base call.
     */
    override fun onResume() {
        super.onResume()
        mapHelper?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapHelper?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapHelper?.onDestroy()
    }
}
