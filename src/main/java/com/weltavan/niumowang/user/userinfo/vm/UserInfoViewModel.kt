/*
 * Fetches the user's detail info over the network, stores a non-null result in the shared
 * UserDetailInfoManager singleton, and reports through userInfoLiveData whether fresh data
 * arrived. Requests still pending are cancelled when the view model is cleared.
 */
package com.weltavan.niumowang.user.userinfo.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.niumowang.user.common.data.api.UserApi
import com.weltavan.niumowang.user.common.manager.UserDetailInfoManager
import com.weltavan.niumowang.user.entity.api.UserDetailInfoEn

class UserInfoViewModel : ViewModel() {

    /**
     * Kept as a field so onCleared can cancel the requests started through it.
     */
    private val httpNet = MFHttpNet(null)
    val userInfoLiveData = MutableLiveData<Boolean>()

    fun requestUserInfo() {
        UserApi.requestUserInfo(httpNet, object : MFRespListener<UserDetailInfoEn?>() {
            override fun onSuccess(t: UserDetailInfoEn?) {
                if (t != null) {
                    UserDetailInfoManager.instance.setUserDetailInfo(t)
                }
                // A successful call with a null body posts false, the same value a failure posts,
                // and the cache is left as it was.
                userInfoLiveData.value = t != null
            }

            override fun onFailure(code: Int, error: String?, throwable: Throwable?) {
                super.onFailure(code, error, throwable)
                userInfoLiveData.value = false
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        httpNet.cancelAll()
    }
}
