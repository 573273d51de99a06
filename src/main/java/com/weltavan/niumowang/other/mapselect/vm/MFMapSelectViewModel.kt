/*
 * Runs a paged POI keyword search for a map picker. A 500 ms main-thread timer polls actionEn, and
 * whenever its checkParams passes it runs a first-page search whose result goes to
 * refreshLiveData. loadMoreData fetches later pages into loadMoreLiveData. Every search goes
 * through the MFMapSelectUIHelper given to init; with none set, nothing is searched and neither
 * LiveData changes. The timer runs from init until onCleared.
 */
package com.weltavan.niumowang.other.mapselect.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.weltavan.niumowang.other.mapselect.helper.MFMapSelectUIHelper
import com.weltavan.niumowang.other.mapselect.helper.MapSelectActionEn
import com.weltavan.niumowang.other.mapselect.helper.MapSelectActionResultEn

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

class MFMapSelectViewModel : ViewModel() {

    /**
     * Gets the pois of page 1, or null when the result code is not success or the result itself is
     * null.
     */
    val refreshLiveData = MutableLiveData<ArrayList<PoiItem>>()

    val loadMoreLiveData = MutableLiveData<ArrayList<PoiItem>>()

    val actionEn = MapSelectActionEn()
    val actionResultEn = MapSelectActionResultEn()

    private var mapHelper: MFMapSelectUIHelper? = null

    /**
     * Handle of the polling timer, kept so that a repeated init or onCleared can stop it.
     */
    private var dispose: Disposable? = null
    fun init(mapHelper: MFMapSelectUIHelper?) {
        this.mapHelper = mapHelper

        // Disposing the earlier timer first means calling init twice leaves one poller, not two.
        dispose?.dispose()
        // The first delay and the period are both SEARCH_DELAY, so the first check comes 500 ms
        // after init and then one comes every 500 ms.
        dispose = Flowable.interval(SEARCH_DELAY, SEARCH_DELAY, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe { _ ->
                if (actionEn.checkParams()) {
                    refreshDataInner()
                }
            }
    }

    private fun refreshDataInner() {
        // actionResultEn is handed to actionEn before the search; the keyword is then read from
        // actionEn, not from the result object.
        actionEn.toResultEn(actionResultEn)
        val searchKeyword = actionEn.searchKeyword
        // A refresh always asks for page 1 with PAGE_SIZE items.
        mapHelper?.doPoiSearch(searchKeyword, 1, PAGE_SIZE, object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(poiResult: PoiResult?, code: Int) {
                refreshLiveData.value = if (code == AMapException.CODE_AMAP_SUCCESS && poiResult != null) {
                    poiResult.pois
                } else null
            }

            override fun onPoiItemSearched(poiItem: PoiItem?, code: Int) {
            }

        })
    }


    fun loadMoreData(searchKeyword: String?, offset: Int) {
        // Turns an item offset into a 1-based page number: offset 0 gives page 1, 40 gives page 3,
        // and 25 gives page 2, because integer division drops the partial page.
        val page = offset / PAGE_SIZE + 1
        mapHelper?.doPoiSearch(searchKeyword, page, PAGE_SIZE, object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(poiResult: PoiResult?, code: Int) {
                // A failure posts null to this LiveData, kept apart from refreshLiveData so
                // refresh and load-more results don't mix.
                loadMoreLiveData.value = if (code == AMapException.CODE_AMAP_SUCCESS && poiResult != null) {
                    poiResult.pois
                } else null
            }

            override fun onPoiItemSearched(poiItem: PoiItem?, code: Int) {
            }

        })
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the timer so it no longer ticks after the ViewModel is cleared.
        dispose?.dispose()
    }

    companion object {
        private const val SEARCH_DELAY: Long = 500
        const val PAGE_SIZE = 20
        private const val PAGE_0 = 1
    }

}
