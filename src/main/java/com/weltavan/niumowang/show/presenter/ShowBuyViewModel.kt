/*
 * Queries and sets a seat reservation for a show session through SeatReservationApi, and posts
 * each outcome as a Boolean to its own LiveData for the screen to observe. Both requests share one
 * MFHttpNet, and onCleared cancels anything still pending on it.
 */
package com.weltavan.niumowang.show.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltavan.module.network.MFHttpNet
import lib.common.core.network.callback.RequestCallback

import com.weltavan.niumowang.app.entity.api.ShowSessionEn
import com.weltavan.niumowang.show.data.remote.api.SeatReservationApi

class ShowBuyViewModel : ViewModel() {
    private val requestManager: MFHttpNet = MFHttpNet(null)
    val pendingGetLiveData = MutableLiveData<Boolean>()
    val pendingSetLiveData = MutableLiveData<Boolean>()

    override fun onCleared() {
        super.onCleared()
        requestManager.cancelAll()
    }

    /**
     * A null session still sends the request, with both IDs passed as null. A null result is
     * posted as false, and a failed request posts nothing.
     */
    fun requestGetReservation(session: ShowSessionEn?) {
        SeatReservationApi.getReservation(
            requestManager,
            session?.showOID,
            session?.showSessionOID,
            object : RequestCallback<Boolean>() {
                override fun onSuccess(data: Boolean?) {
                    pendingGetLiveData.value = data ?: false
                }
            },
        )
    }

    fun requestSetReservation(session: ShowSessionEn?) {
        SeatReservationApi.setReservation(
            requestManager,
            session?.showOID,
            session?.showSessionOID,
            object : RequestCallback<String>() {
                override fun onFailure(code: Int, msgError: String?, throwable: Throwable?) {
                    super.onFailure(code, msgError, throwable)
                    // Only failure code 1106 is reported as true. Every other failure code posts
                    // false.
                    pendingSetLiveData.value = code == 1106
                }

                override fun onSuccess(data: String?) {
                    pendingSetLiveData.value = true
                }
            },
        )
    }
}
