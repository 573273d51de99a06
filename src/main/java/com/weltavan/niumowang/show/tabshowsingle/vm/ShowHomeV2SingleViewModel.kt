/*
 * Loads the show list for one tab and turns each reply into adapter rows published through
 * LiveData. A refresh comes either from parent data via setDataByParent or from refreshData's own
 * request; both record lastReqEn, and refreshData drops replies to older requests. loadMoreData
 * pages through singleParams and publishes to loadMoreLiveData. Tag options are fetched separately
 * into typeInfoLiveData.
 */
package com.weltavan.niumowang.show.tabshowsingle.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.niumowang.app.entity.api.ShowFilterTypeInfo
import com.weltavan.niumowang.show.common.data.api.ShowApi
import com.weltavan.niumowang.show.common.data.api.entity.ShowTabMultiEn
import com.weltavan.niumowang.show.common.data.api.entityreq.ShowTabReqEn
import com.weltavan.niumowang.show.search.result.SearchResultRecommendWord
import com.weltavan.niumowang.show.tabshowsingle.adapter.entity.HomeShowMultiItemEn
import com.weltavan.niumowang.show.tabshowsingle.adapter.entity.TabShowFooterEn
import com.weltavan.niumowang.show.tabshowsingle.filterparam.HomeShowSingleParams

/**
 * 获取首页列表
 * */
class ShowHomeV2SingleViewModel : ViewModel() {

    /**
     * Owns every request this model sends; onCleared cancels them.
     */
    private val httpNet: MFHttpNet = MFHttpNet(null)

    val singleParams = HomeShowSingleParams()

    //数据更新
    val refreshLiveData = MutableLiveData<ArrayList<HomeShowMultiItemEn>>()

    /**
     * Set to null when the tag fetch fails or when a refresh that needs tags fails.
     */
    val typeInfoLiveData = MutableLiveData<ShowFilterTypeInfo?>()

    //数据加载更多
    val loadMoreLiveData = MutableLiveData<ArrayList<HomeShowMultiItemEn>>()
    val lastPageLiveData = MutableLiveData<Boolean>()

    /**
     * Only a refreshData reply whose request equals this value is applied, so a slower reply to an
     * earlier refresh is discarded.
     */
    var lastReqEn: ShowTabReqEn? = null

    private var vmBuilderListener: OnShowSingleVMBuilderListener? = null


    fun setOnVMBuilderListener(listener: OnShowSingleVMBuilderListener?) {
        vmBuilderListener = listener
    }

    /**
     * Uses list data the parent already fetched, so no list request is sent, but tag options are
     * still requested.
     */
    fun setDataByParent(thisReqEn:ShowTabReqEn, multiEn: ShowTabMultiEn) {
        lastReqEn = thisReqEn
        refreshLiveData.value = handleMultiTypeData(multiEn, thisReqEn, true)
        refreshShowTagList(thisReqEn)
    }

    /**
     * Setting the current value again makes LiveData notify observers, so they render the same
     * rows again.
     */
    fun setDataByTrigger() {
        refreshLiveData.value = refreshLiveData.value
    }

    fun refreshData(thisReqEn: ShowTabReqEn) {
        lastReqEn = thisReqEn
        ShowApi.fetchMainShowListV4(
            httpNet,
            thisReqEn,
            object : MFRespListener<ShowTabMultiEn>() {
                override fun onSuccess(t: ShowTabMultiEn?) {
                    // 忽略过期请求的结果
                    if (thisReqEn != lastReqEn)
                        return
                    // Tags are requested only after the list reply arrives, and only for requests
                    // flagged needTagOption.
                    if (thisReqEn.needTagOption) {
                        refreshShowTagList(thisReqEn)
                    }
                    handleMultiTypeData(t, thisReqEn, true)
                }

                override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                    super.onFailure(statusCode, reason, error)
                    // 忽略过期请求的结果
                    if (thisReqEn != lastReqEn)
                        return
                    if (thisReqEn.needTagOption) {
                        typeInfoLiveData.value = null
                    }
                    // A failure is handled as an empty reply, which marks the page last and can
                    // add empty-state rows.
                    handleMultiTypeData(null, thisReqEn, true)
                }
            })
    }

    internal fun refreshShowTagList(thisReqEn: ShowTabReqEn) {
        ShowApi.fetchTagList(httpNet, thisReqEn, object : MFRespListener<ShowFilterTypeInfo?>() {
            override fun onSuccess(t: ShowFilterTypeInfo?) {
                typeInfoLiveData.value = t
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                typeInfoLiveData.value = null
            }
        })
    }


    fun loadMoreData(offset: Int) {
        singleParams.setOffset(offset)
        // This request is not stored in lastReqEn, so load-more replies skip the staleness check.
        val thisReqEn = singleParams.buildReqForShowList(false)
        ShowApi.fetchMainShowListV4(
            httpNet,
            thisReqEn,
            object : MFRespListener<ShowTabMultiEn>() {
                override fun onSuccess(t: ShowTabMultiEn?) {
                    handleMultiTypeData(t, thisReqEn, false)
                }

                override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                    super.onFailure(statusCode, reason, error)
                    handleMultiTypeData(null, thisReqEn, false)
                }
            })

    }


    override fun onCleared() {
        super.onCleared()
        httpNet.cancelAll()
    }


    /**
     * Builds rows from a reply, posts lastPageLiveData and then the rows to the refresh or
     * load-more LiveData, and returns the rows; a null resultEn counts as a reply with no data.
     */
    internal fun handleMultiTypeData(
        resultEn: ShowTabMultiEn?,
        thisReqEn: ShowTabReqEn,
        isRefresh: Boolean
    ): ArrayList<HomeShowMultiItemEn> {
        var isLastPage: Boolean
        var showListIsEmpty = false
        val outterList = ArrayList<HomeShowMultiItemEn>()
        val keyword = thisReqEn.keyword
        // With a keyword, the last page follows the server's isLastPage flag; without one, it
        // follows the result count.
        if (!keyword.isNullOrEmpty()) {
            if (!resultEn?.recommendWord.isNullOrEmpty()) {
                val recommendItem = HomeShowMultiItemEn(1, 2)
                recommendItem.recommendWord = SearchResultRecommendWord(
                    keyword,
                    resultEn?.searchData.isNullOrEmpty(),
                    resultEn?.recommendWord
                )
                outterList.add(recommendItem)
            }


            resultEn?.searchData?.forEach {
                val showItem = HomeShowMultiItemEn(0, 2)
                showItem.showEn = it
                outterList.add(showItem)
            }
            // Example: with no recommend words and no results, the list is empty, so the tip row
            // is added and the page is forced last; recommend words alone prevent the tip.
            if (outterList.isEmpty()) {
                showListIsEmpty = true
                val tipsItem = HomeShowMultiItemEn(2, 2)
                tipsItem.showEndText = "暂时没有\"$keyword\"的演出"
                outterList.add(tipsItem)
            }
            val reachedLastPage = resultEn?.isLastPage ?: false
            isLastPage = reachedLastPage || showListIsEmpty
            if (isLastPage) {
                // Passes true when searchData is null or empty; no row is added if the listener is
                // unset or its infoList is empty.
                val showFilterVmBuilder =
                    vmBuilderListener?.buildFilterSimpleInfoEn(resultEn?.searchData.isNullOrEmpty())
                if (showFilterVmBuilder != null && !showFilterVmBuilder.infoList.isNullOrEmpty()) {
                    val filterInfoItem = HomeShowMultiItemEn(10, 2)
                    filterInfoItem.filterInfo = showFilterVmBuilder
                    outterList.add(filterInfoItem)
                }
            }
            // 最后一页时追加推荐演出
            if (reachedLastPage) {
                // Recommended shows, with their header, follow only a server-flagged last page,
                // not one forced by an empty list.
                if (!resultEn?.recommend.isNullOrEmpty()){
                    outterList.add(HomeShowMultiItemEn(20, 2))

                }
                resultEn?.recommend?.forEach {
                    val showItem = HomeShowMultiItemEn(21, 2)
                    showItem.recommendShowEn = it
                    outterList.add(showItem)
                }

            }
        } else {
            // Example: 7 results mark the last page; 10 results leave paging open.
            isLastPage = resultEn?.searchData.isNullOrEmpty() || (resultEn?.searchData?.size ?: 0) < 10
            resultEn?.searchData?.forEach {
                val showItem = HomeShowMultiItemEn(0, 2)
                showItem.showEn = it
                outterList.add(showItem)
            }

            if (isLastPage) {
                val showFilterVmBuilder =
                    vmBuilderListener?.buildFilterSimpleInfoEn(resultEn?.searchData.isNullOrEmpty())
                if (showFilterVmBuilder != null && !showFilterVmBuilder.infoList.isNullOrEmpty()){
                    val filterInfoItem = HomeShowMultiItemEn(10, 2)
                    filterInfoItem.filterInfo = showFilterVmBuilder
                    outterList.add(filterInfoItem)

                } else{
                    // Without a filter summary, a footer text row is added only when at least one
                    // show row exists.
                    if(outterList.isNotEmpty()){
                        val item = HomeShowMultiItemEn(11, 2)
                        item.tabShowFooterEn = TabShowFooterEn("更多演出可通过标签筛选或搜索查看")
                        outterList.add(item)
                    }
                }
            }
        }
        // Posted before the rows, so observers of the rows already see the updated page flag.
        if (isLastPage) {
            lastPageLiveData.value = true
        } else {
            lastPageLiveData.value = false
        }
        if (isRefresh) {
            refreshLiveData.value = outterList
        } else {
            loadMoreLiveData.value = outterList
        }
        return outterList
    }

}
