/*
 * Holds address-list state for a screen. loadAddressList and deleteAddress send requests through
 * one shared MFHttpNet and publish their results to two LiveData fields. requestAddressUpdate
 * hands the caller's listener straight to the buyer API and touches no LiveData. On failure, the
 * code posts null or false and shows the server reason as a toast. onCleared cancels the requests
 * made through httpNet.
 */
package com.weltavan.niumowang.other.addresslist.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltavan.module.api.api.CommonBuyerApi
import com.weltavan.module.api.api.CommonUserApi
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.entity.api.AddressEn

class AddressListViewModel : ViewModel() {
    private val httpNet: MFHttpNet = MFHttpNet(null)

    /**
     * Holds the fetched list, or null after a failure, so observers must treat null as the error
     * case.
     */
    val addressListLiveData = MutableLiveData<ArrayList<AddressEn>>()
    /**
     * True after a successful delete and false after a failed one. Observers learn only the
     * outcome, not which address id was affected.
     */
    val addressDeleteLiveData = MutableLiveData<Boolean>()

    fun loadAddressList() {
        CommonUserApi.getUserAddress(httpNet, object : MFRespListener<ArrayList<AddressEn>>() {
            override fun onSuccess(t: ArrayList<AddressEn>?) {
                addressListLiveData.value = t
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                addressListLiveData.value = null
                LuxToast.showToast(reason)
            }
        })
    }

    fun deleteAddress(addressId: String?) {
        CommonUserApi.deleteAddress(httpNet, addressId, object : MFRespListener<Any>() {
            override fun onSuccess(t: Any?) {
                addressDeleteLiveData.value = true
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                addressDeleteLiveData.value = false
                LuxToast.showToast(reason)
            }
        })
    }

    fun requestAddressUpdate(orderId: String?, type: String?, addressEn: AddressEn?, callback: MFRespListener<Any>?) {
        CommonBuyerApi.addressUpdate(httpNet, orderId, type, addressEn, callback)
    }

    override fun onCleared() {
        super.onCleared()
        httpNet.cancelAll()
    }
}
