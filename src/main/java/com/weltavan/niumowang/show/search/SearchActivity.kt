/*
 * Runs a search screen. While the soft keyboard is up, a self-reposting runnable on the
 * main-looper handler compares the input text with the last polled value every 500 ms and sends
 * changes to the associate view model. That view model's live data either fills the suggestion
 * list or falls back to the history fragment. The search button, the IME search action, most
 * suggestion taps and a keyword passed in the intent all go through doSearch, which records
 * history, echoes the keyword and routes to the main tab. onDestroy stops the polling and removes
 * the layout listener.
 */
package com.weltavan.niumowang.show.search

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.Route
import com.weltavan.module.Lux
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.route.info.MainTabSearchInfo
import com.weltavan.module.third.gson.GsonUtil
import com.weltavan.module.third.recyclerview.decorationDivider
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.keyboard.KeyboardUtil
import com.weltavan.module.utils.lux.res2String
import com.weltavan.niumowang.app.util.SoftKeyboardHelper
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.common.data.api.entity.SearchAssociateShowEn
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper
import com.weltavan.niumowang.show.common.helper.track.ShowSearchTrackImpl
import com.weltavan.niumowang.show.databinding.ShowActivitySearchBinding
import com.weltavan.niumowang.show.search.associate.SearchAssociateAdapter
import com.weltavan.niumowang.show.search.associate.SearchAssociateViewModel
import com.weltavan.niumowang.show.search.listener.OnSearchActionCallback
import com.weltavan.niumowang.show.search.listener.OnSearchAssociateListener

@Route("show_search")
class SearchActivity : MFV2Activity(), OnSearchActionCallback {

    private var binding: ShowActivitySearchBinding? = null

    private var associateViewModel: SearchAssociateViewModel? = null
    private var associateAdapter = SearchAssociateAdapter()
    private var searchRecordFragment: SearchRecordFragment? = null

    private var associateHandler = Handler(Looper.getMainLooper())
    private var isKeyboardShow = false
    private var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Once posted, this runnable reposts itself on every tick until removeCallbacks stops it. For
     * example, if the user types "ab" and pauses, "ab" is sent once, and later ticks see equal
     * text and send nothing.
     */
    private var associateRunnable = object : Runnable {
        override fun run() {
            val associateKey: String = binding?.searchContent?.text.toString()
            // A change to empty text is still forwarded and also hides the suggestion list.
            // Whether the history view comes back is decided by the live-data observer.
            if (associateKey != associatePreContent) {
                associateViewModel?.doAssociateChanged(associateKey)
                if (associateKey.isEmpty()) {
                    updateAssociateVisible(false)
                }
            }
            associatePreContent = associateKey
            // 持续轮询输入内容
            associateHandler.postDelayed(this, ASSOCIATE_DELAY.toLong())
        }
    }
    /**
     * This is null until the first tick, so the first tick always forwards the current text, even
     * when the field is empty.
     */
    private var associatePreContent: String? = null

    /**
     * doSearch compares against this default hint so that the generic placeholder is never
     * submitted as a keyword.
     */
    private val mSearchHintDefault: String = res2String(R.string.home_show_search_edit_hint)
    /**
     * This is filled from the "keywordHint" extra and replaces an empty input when a search is
     * submitted.
     */
    private var mKeywordHint: String? = ""

    companion object {
        private const val ASSOCIATE_DELAY = 500
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding and view model must exist before the init calls. initData runs last because
        // it may call doSearch at once, and doSearch uses the fragment, the binding and the view
        // model.
        binding = ShowActivitySearchBinding.inflate(layoutInflater)
        associateViewModel = ViewModelProvider(this).get(SearchAssociateViewModel::class.java)
        setContentView(binding?.root)
        initView()
        initViewClick()
        initObservers()
        initData()
        // 搜索页面埋点
        ShowSearchTrackImpl.displayPage()
    }

    private fun initView() {
        // This is the history fragment declared in the layout. If it is missing, history recording
        // and showSearchRecordView do nothing.
        searchRecordFragment = supportFragmentManager.findFragmentById(R.id.searchBaseView) as SearchRecordFragment?
        binding?.associateRecyclerView?.let {
            it.layoutManager = LinearLayoutManager(this)
            it.decorationDivider(1, mf.common.res.R.color.color_EAEAEA)
            it.adapter = associateAdapter
        }
    }

    private fun initViewClick() {
        // isKeyboardShow makes the callback react only to state changes. Repeated layout passes
        // that report the same state do not post the runnable twice. The returned listener is kept
        // so onDestroy can detach it.
        onGlobalLayoutListener = SoftKeyboardHelper.doMonitorSoftKeyWord(binding?.searchRootView) { isShow, keyboardHeight, extra ->
            if (isShow && !isKeyboardShow) {
                // show
                associateHandler.postDelayed(associateRunnable, ASSOCIATE_DELAY.toLong())
                isKeyboardShow = true
            } else if (!isShow && isKeyboardShow) {
                associateHandler.removeCallbacks(associateRunnable)
                isKeyboardShow = false
            }
        }
        binding?.searchAction?.setOnClickListener {
            val inputWord = binding?.searchContent?.text?.toString()
            // The button and the IME action both tag the search source as "input".
            doSearch(inputWord, MainTabSearchInfo.instanceByWord("input"))
            KeyboardUtil.hideKeyboard(binding?.searchContent)
        }
        binding?.searchDeleteWordBtn?.setOnClickListener {
            binding?.searchContent?.text = null
            showSearchRecordView()
        }
        binding?.searchContent?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // 只有输入内容时候，显示删除文字按钮
                binding?.searchDeleteWordBtn?.visibleOrGone(s.isNotEmpty())
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })
        // Returning true consumes every editor action, not only IME_ACTION_SEARCH.
        binding?.searchContent?.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                doSearch(binding?.searchContent?.text.toString(), MainTabSearchInfo.instanceByWord("input"))
                KeyboardUtil.hideKeyboard(binding?.searchContent)
            }
            true
        }
        // Each suggestion type builds a different MainTabSearchInfo. Tour and show items skip
        // doSearch and open a detail page directly, so they add no history and leave the input
        // unchanged.
        associateAdapter.itemClickListener = object : OnSearchAssociateListener {

            override fun onDefaultItemClicked(item: SearchAssociateShowEn) {
                ShowSearchTrackImpl.clickAssociateTag(item)
                doSearch(item.name, MainTabSearchInfo.instanceByWord("default"))
            }

            override fun onCityItemClicked(item: SearchAssociateShowEn) {
                ShowSearchTrackImpl.clickAssociateTag(item)
                doSearch(item.name, MainTabSearchInfo.instanceByCity(item.id, item.name))
            }

            override fun onShowTypeItemClicked(item: SearchAssociateShowEn) {
                ShowSearchTrackImpl.clickAssociateTag(item)
                doSearch(item.name, MainTabSearchInfo.instanceByShowType(item.id))
            }

            override fun onTagItemClicked(item: SearchAssociateShowEn) {
                ShowSearchTrackImpl.clickAssociateTag(item)
                doSearch(item.name, MainTabSearchInfo.instanceByTag(item.id, item.name))
            }

            override fun onTourItemClicked(item: SearchAssociateShowEn) {
                ShowSearchTrackImpl.clickAssociateTag(item)
                val bundle: Bundle = Bundle().apply { putString("tourId", item.id) }
                // The tour id is wrapped in a Bundle under "properties" for the "show_tour_detail"
                // module.
                Router.build("app_react")
                    .with("module", "show_tour_detail")
                    .with("properties", bundle)
                    .go(this@SearchActivity)
            }

            override fun onShowItemClicked(item: SearchAssociateShowEn) {
                ShowTrackHelper.registerShowEntranceProperties(Lux.appContext, "搜索联想")
                ShowSearchTrackImpl.clickAssociateTag(item)
                Router.build("show_detail")
                    .with("showOID", item.id)
                    .go(this@SearchActivity)
            }
        }
        binding?.searchCancel?.setOnClickListener {
            ShowTrackHelper.trackSearchShowCancel(binding?.searchContent?.text.toString())
            finish()
        }
    }

    private fun initObservers() {
        // A null or empty result hides the list and shows history again. Any other result replaces
        // the adapter data.
        associateViewModel?.associateShowEnLiveData?.observe(this, { showEns ->
            if (showEns.isNullOrEmpty()) {
                updateAssociateVisible(false)
                showSearchRecordView()
            } else {
                associateAdapter.setNewInstance(showEns)
                updateAssociateVisible(true)
            }
        })
    }

    override fun doSearch(keyword: String?, searchInfo: MainTabSearchInfo) {
        LLogUtils.v("doSearch, searchInfo = ${GsonUtil.toJson(searchInfo)}")
        // 没有输入情况下使用提示关键词（默认提示语除外）
        var keyword = keyword
        // Example: the input is empty and the intent hint is "X", which differs from the default,
        // so the keyword becomes "X". If the hint is empty or equals the default, the keyword
        // stays empty or null.
        if (keyword.isNullOrEmpty() && !mKeywordHint.isNullOrEmpty() && mKeywordHint != mSearchHintDefault) {
            keyword = mKeywordHint
        }

        // 添加搜索记录
        searchRecordFragment?.addHistoryItem(keyword)
        //统一操作
        updateAssociateVisible(false)
        // This runs before setSearchKeywordText rewrites the field. The polling runnable will see
        // that rewrite as a text change on its next tick if it is still running.
        associateViewModel?.setAssociateAvailable(false)
        setSearchKeywordText(keyword)

        // Only when no city id, tag type or show type name is set does the keyword travel as the
        // search words. Any of those filters causes the search words to be set to null.
        if (searchInfo.cityId.isNullOrEmpty() && searchInfo.tagType == null && searchInfo.showTypeName.isNullOrEmpty()) {
            searchInfo.setSearchWordsData(keyword)
        } else {
            searchInfo.setSearchWordsData(null)
        }

        // This routes to the main screen's search tab. The activity is not finished here, so it
        // stays on the back stack.
        Router.build("app_main")
            .with("TAB_TYPE", "shows_search_tab")
            .with("search_info", searchInfo)
            .go(this)
    }

    private fun initData() {
        showSearchRecordView()

        // Three extras are read. A non-empty "keyword" triggers an immediate search. Otherwise the
        // hint and the echoed "keywordEcho" text are applied and the input gets focus.
        mKeywordHint = intent?.extras?.getString("keywordHint", null)
        val searchText = intent?.extras?.getString("keywordEcho", null)
        val keyword = intent?.extras?.getString("keyword", null)
        if (!keyword.isNullOrEmpty()) {
            doSearch(keyword, MainTabSearchInfo.instanceByWord("init"))
        } else {
            // 提示关键词（默认提示语不作为真正的搜索关键词）
            if (!mKeywordHint.isNullOrEmpty()) {
                binding?.searchContent?.hint = mKeywordHint
            }
            // 回显关键词
            if (!searchText.isNullOrEmpty()) {
                binding?.searchContent?.text = Editable.Factory.getInstance().newEditable(searchText)
            }
            binding?.searchContent?.requestFocus()
        }

    }


    private fun setSearchKeywordText(content: String?) {
        // A null keyword leaves the field untouched. An empty string still replaces the text.
        if (content == null) return
        binding?.searchContent?.text = Editable.Factory.getInstance().newEditable(content)
        // Putting the cursor after the last character lets further typing continue the keyword.
        binding?.searchContent?.setSelection(content.length)
        KeyboardUtil.hideKeyboard(binding?.searchContent)
    }

    private fun showSearchRecordView() {
        if (searchRecordFragment == null) {
            return
        }
        // commitAllowingStateLoss does not throw if the activity state has already been saved,
        // which can happen when this runs from observer or click callbacks. This method only shows
        // the fragment and never hides it.
        supportFragmentManager.beginTransaction().apply {
            show(searchRecordFragment!!)
            commitAllowingStateLoss()
        }
        binding?.searchAction?.visibleOrGone(true)
    }

    /**
     * Hiding the list leaves the search button as it is. Only the show path forces the button
     * visible.
     */
    private fun updateAssociateVisible(visible: Boolean) {
        if (visible) {
            // 显示联想列表时保证搜索按钮展示
            binding?.searchAction?.visibleOrGone(true)
        }
        binding?.associateRecyclerView?.visibleOrGone(visible)
    }

    override fun onDestroy() {
        // Removing the runnable stops the 500 ms polling, which would otherwise keep reposting
        // itself after the activity is gone.
        associateHandler.removeCallbacks(associateRunnable)
        binding?.searchRootView?.viewTreeObserver?.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        ShowSearchTrackImpl.hidePage()
        super.onDestroy()
    }


}
