/*
 * Loads and sets the reservation state of one show session through ShowApi, and publishes each
 * outcome as a Boolean in its own LiveData. Both requests run on one MFHttpNet instance, which is
 * cancelled in onCleared. A successful get posts the returned flag. A successful set posts true,
 * and a failed set posts true only for status code 1106.
 */
package com.weltavan.niumowang.show.view.dialog.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltavan.niumowang.app.entity.api.ShowSessionEn
import com.weltavan.niumowang.show.common.data.api.ShowApi

import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener

class ShowSeatSessionViewModel: ViewModel() {
    private val requestManager = MFHttpNet(null)

    // 预约状态
    private val pendingGet: MutableLiveData<Boolean> = MutableLiveData()
    val pendingGetLiveData: MutableLiveData<Boolean> get() = pendingGet

    // 预约操作状态
    private val pendingSet: MutableLiveData<Boolean> = MutableLiveData()
    val pendingSetLiveData: MutableLiveData<Boolean> get() = pendingSet

    override fun onCleared() {
        super.onCleared()
        requestManager.cancelAll()
    }

    // 获取预约状态
    fun requestGetReservation(showSessionEn: ShowSessionEn?) {
        // A null session sends null ids; the outcome is left to ShowApi.
        ShowApi.getReservation(requestManager, showSessionEn?.showOID, showSessionEn?.showSessionOID, object: MFRespListener<Boolean>() {
            override fun onSuccess(data: Boolean?) {
                // A null payload is posted as false, so observers always get a non-null value. A
                // failed get posts nothing.
                pendingGetLiveData.value = data ?: false
            }
        })
    }

    // 设置预约
    fun requestSetReservation(showSessionEn: ShowSessionEn?) {
        ShowApi.setReservation(requestManager, showSessionEn?.showOID, showSessionEn?.showSessionOID, object: MFRespListener<String>() {
            override fun  onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                // The base failure handling runs first. Any status other than 1106 posts false.
                pendingSetLiveData.value = statusCode == 1106
            }

            override fun onSuccess(data: String?) {
                pendingSetLiveData.value = true
            }
        })
    }
}
