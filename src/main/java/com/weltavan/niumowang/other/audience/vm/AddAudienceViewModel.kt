/*
 * Backs the add-audience screen: it loads the selectable ID types into idTypeListLiveData, then
 * validates and submits a new entry, reporting the outcome through addSuccessLiveData. Both
 * requests go through one MFHttpNet, and onCleared calls cancelAll on it.
 */
package com.weltavan.niumowang.other.audience.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.other.common.data.entity.UserAudienceIdTypeEn
import com.weltavan.niumowang.other.audience.data.AudienceApi

class AddAudienceViewModel : ViewModel() {
    private val requestManager = MFHttpNet(null)
    /**
     * True only after a successful server add; false both when local validation fails and when the
     * request fails, so observers cannot tell those cases apart.
     */
    val addSuccessLiveData = MutableLiveData<Boolean>()
    /**
     * Null marks a failed load, which differs from a list returned on success.
     */
    val idTypeListLiveData = MutableLiveData<ArrayList<UserAudienceIdTypeEn>?>()

    override fun onCleared() {
        super.onCleared()
        requestManager.cancelAll()
    }

    fun requestAudienceIdTypes() {
        AudienceApi.userAudienceIdTypes(requestManager, object : MFRespListener<ArrayList<UserAudienceIdTypeEn>?>() {
            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                idTypeListLiveData.value = null
                LuxToast.showToast(reason)
            }

            override fun onSuccess(t: ArrayList<UserAudienceIdTypeEn>?) {
                idTypeListLiveData.value = t
            }
        })
    }

    fun requestAudienceAdd(name: String?, idType: String?, idNo: String?, cellphone: String?) {
        // Invalid input posts false without sending any request; validateInput has already shown
        // the toast.
        if (!validateInput(name, idType, idNo, cellphone)) {
            addSuccessLiveData.value = false
            return
        }

        AudienceApi.userAudienceAdd(requestManager, name, idType, idNo, cellphone, object : MFRespListener<Any?>() {
            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                addSuccessLiveData.value = false
                LuxToast.showToast(reason)
            }

            override fun onSuccess(t: Any?) {
                addSuccessLiveData.value = true
            }
        })
    }

    /**
     * Checks only name and then idNo, toasting a prompt for the first one missing and stopping
     * there; idType and cellphone are never checked. Null and "" count as missing, but whitespace
     * such as " " passes.
     */
    private fun validateInput(name: String?, idType: String?, idNo: String?, cellphone: String?): Boolean {
        if (name.isNullOrEmpty()) {
            LuxToast.showToast("请填写观演人真实姓名")
            return false
        }
        if (TextUtils.isEmpty(idNo)) {
            LuxToast.showToast("请填写证件号码")
            return false
        }
        return true
    }
}
