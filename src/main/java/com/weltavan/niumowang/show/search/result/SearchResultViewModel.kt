/*
 * Fetches pages of search results from ShowApi and turns each response into a flat list of typed
 * rows for the result adapter. The first page and later pages both go through handleMultiTypeData,
 * and a failure is passed in as a null response. As a result, observers get a value on every
 * outcome and the fragment's spinner and load-more state always settle. All requests share one
 * MFHttpNet, which onCleared cancels.
 */
package com.weltavan.niumowang.show.search.result

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.niumowang.show.common.data.api.ShowApi
import com.weltavan.niumowang.show.common.data.api.entity.SearchResultEn
import com.weltavan.niumowang.show.common.helper.track.ShowSearchTrackImpl

class SearchResultViewModel : ViewModel() {

    private val httpNet = MFHttpNet(null)

    /**
     * True when the server marks the last page or the built list came out empty.
     */
    val lastPageLiveData = MutableLiveData<Boolean>()
    val refreshLiveData = MutableLiveData<ArrayList<SearchResultItemInfo>>()
    val loadMoreLiveData = MutableLiveData<ArrayList<SearchResultItemInfo>>()

    fun searchResultList(keyword: String?, trackFrom: String?) {
        // The first page always starts at offset 0 with SEARCH_RESULT_LENGTH rows.
        ShowApi.searchResultList(httpNet, keyword, 0, SEARCH_RESULT_LENGTH, object : MFRespListener<SearchResultEn?>() {
            override fun onSuccess(data: SearchResultEn?) {
                val dataList: ArrayList<SearchResultItemInfo> = handleMultiTypeData(data, keyword, true)
                // The size sent to tracking counts every row built, including the recommend-word,
                // empty-text and recommendation rows.
                ShowSearchTrackImpl.searchShow(keyword, trackFrom, dataList.size)
            }

            override fun onFailure(errorCode: Int, errorMsg: String?, throwable: Throwable?) {
                super.onFailure(errorCode, errorMsg, throwable)
                // Building from null still publishes, so a failed refresh shows the empty-text row
                // and sets lastPage to true.
                handleMultiTypeData(null, keyword, true)
            }
        })
    }

    fun loadMoreData(keyword: String?, offset: Int?) {
        // A null offset falls back to 0.
        ShowApi.searchResultList(httpNet, keyword, offset ?: 0, SEARCH_RESULT_LENGTH, object : MFRespListener<SearchResultEn?>() {
            override fun onSuccess(data: SearchResultEn?) {
                handleMultiTypeData(data, keyword, false)
            }

            override fun onFailure(errorCode: Int, errorMsg: String?, throwable: Throwable?) {
                super.onFailure(errorCode, errorMsg, throwable)
                handleMultiTypeData(null, keyword, false)
            }
        })
    }

    /**
     * Builds the rows in this order: an optional recommend-word row, one row per result, an
     * empty-text row only for a first page with nothing else, then a header and the recommended
     * shows, but only on the last page.
     */
    private fun handleMultiTypeData(resultEn: SearchResultEn?, keyword: String?, isRefresh: Boolean): ArrayList<SearchResultItemInfo> {
        val dataList = ArrayList<SearchResultItemInfo>()
        val resultEnItems = resultEn?.searchData

        if (!resultEn?.recommendWord.isNullOrEmpty()) {
            val itemInfo = SearchResultItemInfo(1, 2)
            itemInfo.recommendWord = SearchResultRecommendWord(keyword, resultEnItems.isNullOrEmpty(), resultEn?.recommendWord)
            dataList.add(itemInfo)
        }

        resultEn?.searchData?.forEach { item ->
            val itemInfo = SearchResultItemInfo(0, 2)
            itemInfo.showEn = item
            dataList.add(itemInfo)
        }

        // Measured before the empty-text and recommendation rows are added. For example, a first
        // page with no recommend word and no results gives an empty-text row and lastPage true.
        val isEmpty = dataList.isEmpty()
        if (isEmpty && isRefresh) {
            val textItemInfo = SearchResultItemInfo(2, 2)
            textItemInfo.showEndText = "暂时没有\"${keyword}\"的演出"
            dataList.add(textItemInfo)
        }

        if (resultEn?.isLastPage == true && resultEn.recommend.isNullOrEmpty().not()) {
            val headerItemInfo = SearchResultItemInfo(10, 2)
            dataList.add(headerItemInfo)
            resultEn.recommend?.forEach { item ->
                val itemInfo = SearchResultItemInfo(11, 2)
                itemInfo.recommendShowEn = item
                dataList.add(itemInfo)
            }
        }

        // The value is set directly, which LiveData permits only on the main thread.
        if (isRefresh) {
            refreshLiveData.value = dataList
        } else {
            loadMoreLiveData.value = dataList
        }
        // Load-more stops on the last page or on an empty page, which also covers failed requests.
        lastPageLiveData.value = resultEn?.isLastPage == true || isEmpty
        return dataList
    }

    override fun onCleared() {
        super.onCleared()
        httpNet.cancelAll()
    }

    companion object {
        const val SEARCH_RESULT_LENGTH = 20
    }
}
