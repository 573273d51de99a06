/*
 * Loads paged order lists for two tabs, using the history endpoint when type is 200 and the
 * current-orders endpoint for any other type. Each OrderEn is wrapped in an OrderListMultiItem for
 * the adapter. Pull-to-refresh always starts at offset 0 and posts to refreshLiveData. Load-more
 * uses the caller's offset and posts to loadMoreLiveData, so observers can tell a replaced list
 * from an appended page. Both post null for an empty page or a failure.
 */
package com.weltavan.niumowang.order.orderlist.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltavan.module.api.api.CommonOrderApi
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.order.orderlist.adapter.OrderListMultiItem

import java.util.ArrayList

class OrderListViewModel : ViewModel() {

    companion object {
        // 分页加载的每页条数
        const val PAGE_SIZE = 10
    }

    private val httpNet = MFHttpNet(null)

    val refreshLiveData = MutableLiveData<ArrayList<OrderListMultiItem>>()
    val loadMoreLiveData = MutableLiveData<ArrayList<OrderListMultiItem>>()

    /**
     * 下拉刷新请求
     */
    fun loadNewData(type: Int) {
        val statusListener = object : MFRespListener<ArrayList<OrderEn>>() {
            override fun onSuccess(data: ArrayList<OrderEn>?) {
                if (data.isNullOrEmpty()) {
                    refreshLiveData.value = null
                } else {
                    refreshLiveData.value = data.orderList2MultiList()
                }
            }

            override fun onFailure(code: Int, reason: String?, data: Throwable?) {
                super.onFailure(code, reason, data)
                // Failures with code 510 show no toast, but refreshLiveData still receives null.
                if (code != 510) {
                    LuxToast.showToast(reason)
                }
                refreshLiveData.value = null
            }
        }
        if (type == 200) {
            CommonOrderApi.getOrderListHistory(httpNet, 0, PAGE_SIZE, statusListener)
        } else {
            CommonOrderApi.getOrderListNow(httpNet, 0, PAGE_SIZE, statusListener)
        }
    }

    /**
     * 加载更多请求
     */
    fun loadMoreData(type: Int, offset: Int) {
        loadMoreDataInner(type, offset)
    }

    private fun loadMoreDataInner(type: Int, offset: Int) {
        val statusListener = object : MFRespListener<ArrayList<OrderEn>>() {
            override fun onSuccess(data: ArrayList<OrderEn>?) {
                if (data.isNullOrEmpty()) {
                    loadMoreLiveData.value = null
                } else {
                    loadMoreLiveData.value = data.orderList2MultiList()
                }
            }

            override fun onFailure(code: Int, reason: String?, data: Throwable?) {
                super.onFailure(code, reason, data)
                // Unlike refresh, a load-more failure shows no toast.
                loadMoreLiveData.value = null
            }
        }
        if (type == 200) {
            CommonOrderApi.getOrderListHistory(httpNet, offset, PAGE_SIZE, statusListener)
        } else {
            CommonOrderApi.getOrderListNow(httpNet, offset, PAGE_SIZE, statusListener)
        }
    }

    /**
     * Every order becomes an item of view type 0, in the same order. A null receiver yields an
     * empty list rather than null.
     */
    private fun ArrayList<OrderEn>?.orderList2MultiList(): ArrayList<OrderListMultiItem> {
        val multiList = arrayListOf<OrderListMultiItem>()
        this?.forEach {
            val multiItem = OrderListMultiItem(0)
            multiItem.orderEn = it
            multiList.add(multiItem)
        }
        return multiList
    }

    override fun onCleared() {
        // Pending list requests are cancelled before the base cleanup runs.
        httpNet.cancelAll()
        super.onCleared()
    }
}
