/*
 * Loads the favourite show list in pages of SHOW_LENGTH and cancels favourites, publishing each
 * result through its own LiveData for observers to react to. A refresh always starts from offset
 * 0, while load-more starts from the caller's offset. Both list calls post null on failure and
 * cancelling posts false. All three requests run on one shared httpNet, and onCleared calls
 * cancelAll on it.
 */
package com.weltavan.niumowang.show.showfavour.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.entity.api.ShowEn
import com.weltavan.niumowang.show.common.data.api.ShowApi

class FavourViewModel : ViewModel() {
    /**
     * Shared by every ShowApi call here, so one cancelAll in onCleared covers them all.
     */
    private val httpNet: MFHttpNet = MFHttpNet(null)
    private val refreshLiveData: MutableLiveData<ArrayList<ShowEn>?> = MutableLiveData()
    private val loadMoreLiveData: MutableLiveData<ArrayList<ShowEn>?> = MutableLiveData()
    private val deleteSuccessLiveData: MutableLiveData<Boolean?> = MutableLiveData()
    fun getRefreshLiveData(): MutableLiveData<ArrayList<ShowEn>?> {
        return refreshLiveData
    }

    /**
     * Always asks from offset 0, so its result is the first page and goes to refreshLiveData
     * rather than the load-more stream.
     */
    fun refreshData() {
        ShowApi.favourShowList(httpNet, 0, SHOW_LENGTH,
                object : MFRespListener<ArrayList<ShowEn>?>() {
                    public override fun onSuccess(showList: ArrayList<ShowEn>?) {
                        getRefreshLiveData().setValue(showList)
                    }

                    public override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                        super.onFailure(statusCode, reason, error)
                        // Posting null on failure replaces any earlier list, so observers see that
                        // this refresh produced nothing.
                        getRefreshLiveData().setValue(null)
                        // super.onFailure runs first, and a toast with the reason appears for any
                        // status code except 510.
                        if (statusCode != 510) LuxToast.showToast(reason)
                    }
                })
    }

    fun getLoadMoreLiveData(): MutableLiveData<ArrayList<ShowEn>?> {
        return loadMoreLiveData
    }

    /**
     * A null offset falls back to 0, which makes the request match a refresh, though the result
     * still goes to loadMoreLiveData.
     */
    fun loadMoreData(offset: Int?) {
        ShowApi.favourShowList(httpNet, offset ?: 0,
                SHOW_LENGTH, object : MFRespListener<ArrayList<ShowEn>?>() {
            public override fun onSuccess(showList: ArrayList<ShowEn>?) {
                getLoadMoreLiveData().setValue(showList)
            }

            // A failed load-more posts null, so observers end the load-more footer.
            public override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                getLoadMoreLiveData().setValue(null)
                if (statusCode != 510) LuxToast.showToast(reason)
            }
        })
    }

    fun getDeleteSuccessLiveData(): MutableLiveData<Boolean?> {
        return deleteSuccessLiveData
    }

    /**
     * A null showEn sends a null showOID to the API. Unlike the list calls, a failure here shows
     * no toast.
     */
    fun cancelFavour(showEn: ShowEn?) {
        ShowApi.cancelFavour(httpNet, showEn?.showOID,
                object : MFRespListener<Boolean>() {
                    override fun onSuccess(success: Boolean?) {
                        // The success value is posted as received, so it may be null as well as
                        // true or false.
                        getDeleteSuccessLiveData().setValue(success)
                    }

                    override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                        super.onFailure(statusCode, reason, error)
                        getDeleteSuccessLiveData().setValue(false)
                    }
                })
    }

    override fun onCleared() {
        super.onCleared()
        httpNet.cancelAll()
    }

    companion object {
        /**
         * Page size used by both refresh and load-more.
         */
        const val SHOW_LENGTH = 10
    }
}
