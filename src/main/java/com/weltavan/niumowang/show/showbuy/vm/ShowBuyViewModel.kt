/*
 * Queries and sets the reservation for a show session through ShowApi and publishes each outcome
 * as a Boolean on its own LiveData. Both calls share one httpNet, and onCleared calls cancelAll on
 * it when the ViewModel is cleared.
 */
package com.weltavan.niumowang.show.showbuy.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.niumowang.app.entity.api.ShowSessionGrabEn
import com.weltavan.niumowang.show.common.data.api.ShowApi

class ShowBuyViewModel : ViewModel() {
    private val httpNet: MFHttpNet = MFHttpNet(null)
    /**
     * Posted only when the get call succeeds, and a null response becomes false. A failed get
     * posts nothing here.
     */
    val pendingGetLiveData = MutableLiveData<Boolean>()
    /**
     * Set to true on success. On failure it is true only for status 1106, and any other failure
     * posts false.
     */
    val pendingSetLiveData = MutableLiveData<Boolean>()

    /**
     * A null session sends null show and session IDs to the API.
     */
    fun requestGetReservation(showSessionEn: ShowSessionGrabEn?) {
        ShowApi.getReservation(
            httpNet,
            showSessionEn?.showOID,
            showSessionEn?.showSessionOID,
            object : MFRespListener<Boolean>() {
                override fun onSuccess(data: Boolean?) {
                    pendingGetLiveData.value = data ?: false
                }
            })
    }

    fun requestSetReservation(showSessionEn: ShowSessionGrabEn?) {
        ShowApi.setReservation(
            httpNet,
            showSessionEn?.showOID,
            showSessionEn?.showSessionOID,
            object : MFRespListener<String>() {
                override fun onSuccess(data: String?) {
                    pendingSetLiveData.value = true
                }
                override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                    super.onFailure(statusCode, reason, error)
                    // status code 1106 still counts as a set reservation
                    pendingSetLiveData.value = statusCode == 1106
                }
            })
    }

    override fun onCleared() {
        super.onCleared()
        httpNet.cancelAll()
    }
}
