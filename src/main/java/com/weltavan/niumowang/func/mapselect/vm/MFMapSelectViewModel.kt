/*
 * Drives a POI keyword search for the map picker. After init, a ticker on the main thread searches
 * every 500 ms whenever actionEn's parameter check passes, and it posts page 1 to refreshLiveData.
 * loadMoreData fetches later pages into loadMoreLiveData. Both post null when a search fails. No
 * search runs until init supplies a searcher, and onCleared stops the ticker.
 */
package com.weltavan.niumowang.func.mapselect.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.weltavan.niumowang.func.mapselect.search.PoiSearchService
import com.weltavan.niumowang.func.mapselect.search.SearchActionEn
import com.weltavan.niumowang.show.common.data.api.entity.SearchResultEn
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class MFMapSelectViewModel : ViewModel() {

    val refreshLiveData = MutableLiveData<ArrayList<PoiItem>>()
    val loadMoreLiveData = MutableLiveData<ArrayList<PoiItem>>()

    private var pollDisposable: Disposable? = null
    private var poiSearcher: PoiSearchService? = null
    val actionEn = SearchActionEn()
    val actionResultEn = SearchResultEn()

    /**
     * 初始化
     */
    fun init(searcher: PoiSearchService?) {
        poiSearcher = searcher
        // Disposing any earlier ticker keeps repeated init calls from leaving several tickers
        // polling at once.
        pollDisposable?.dispose()
        // The first tick comes after 500 ms, then one follows every 500 ms, all delivered on the
        // Android main thread.
        pollDisposable = Observable.interval(POLL_INTERVAL_MS, POLL_INTERVAL_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(::onPollTick)
    }

    /**
     * 轮询 Tick
     */
    private fun onPollTick(l: Long?) {
        if (actionEn.checkParams()) {
            searchPois()
        }
    }

    /**
     * 搜索 POI
     */
    private fun searchPois() {
        // The current action state is copied into actionResultEn before the search is issued.
        actionEn.toResultEn(actionResultEn)
        val searchWord = actionEn.searchKeyword
        poiSearcher?.doPoiSearch(searchWord, FIRST_PAGE, PAGE_SIZE, object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(result: PoiResult?, rCode: Int) {
                // A failure code or a missing result posts null, so observers must handle a null
                // list.
                refreshLiveData.value = if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null) {
                    result.pois
                } else {
                    null
                }
            }

            // Lookups of single POI items are not used, so that callback does nothing.
            override fun onPoiItemSearched(poiItem: PoiItem?, rCode: Int) = Unit
        })
    }

    /**
     * 加载更多数据
     */
    fun loadMoreData(keyword: String?, offset: Int) {
        // Integer division maps the loaded count to a 1-based page: offset 0 gives page 1, 20
        // gives 2, and 25 also gives 2.
        val pageIndex = offset / PAGE_SIZE + 1
        poiSearcher?.doPoiSearch(keyword, pageIndex, PAGE_SIZE, object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(result: PoiResult?, rCode: Int) {
                loadMoreLiveData.value = if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null) {
                    result.pois
                } else {
                    null
                }
            }

            override fun onPoiItemSearched(poiItem: PoiItem?, rCode: Int) = Unit
        })
    }

    override fun onCleared() {
        super.onCleared()
        pollDisposable?.dispose()
    }

    companion object {
        private const val POLL_INTERVAL_MS = 500L
        private const val FIRST_PAGE = 1
        /**
         * This one page size serves both the first page and load-more pages, so offsets passed to
         * loadMoreData are divided by it.
         */
        const val PAGE_SIZE = 20
    }
}
