/*
 * Holds the "mine" screen data. Each fetch method sends one request through the shared MFHttpNet
 * and puts the result, or null on failure, into its own LiveData for the screen to observe. User
 * detail info is also saved to UserDetailInfoManager and cached per user id, so later requests for
 * that id are skipped until logoutPostValue resets the cache. The unfinished-order count goes out
 * over EventBus, not LiveData. onCleared cancels the requests still pending.
 */
package com.weltavan.niumowang.user.tabmine.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltavan.module.MFAccountService
import com.weltavan.module.api.api.CommonOrderApi
import com.weltavan.module.api.api.CommonOverseaApi
import com.weltavan.module.api.api.CommonUserApi
import com.weltavan.module.api.entity.OrderCountUnfinishedEn
import com.weltavan.module.api.entity.UserOverseaOrderInfo
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.niumowang.app.common.message.UnfinishedOrderCountMessage
import com.weltavan.niumowang.app.entity.api.AddressEn
import com.weltavan.niumowang.app.entity.api.CurrentPrimeEn
import com.weltavan.niumowang.user.common.data.api.UserApi
import com.weltavan.niumowang.user.common.data.entity.UserInfoEn
import com.weltavan.niumowang.user.common.data.entity.UserPointTotalEn
import com.weltavan.niumowang.user.common.manager.UserDetailInfoManager
import com.weltavan.niumowang.user.entity.api.UserDetailInfoEn

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

class MineViewModel : ViewModel() {
    val userInfoLiveData: MutableLiveData<UserInfoEn> = MutableLiveData()

    val userPointLiveData: MutableLiveData<UserPointTotalEn> = MutableLiveData()

    val userAddressLiveData: MutableLiveData<ArrayList<AddressEn>?> = MutableLiveData()

    val overseaOrderInfoLiveData: MutableLiveData<UserOverseaOrderInfo?> = MutableLiveData()

    val currentPrimeLiveData: MutableLiveData<CurrentPrimeEn?> = MutableLiveData()

    val userDetailInfoLiveData: MutableLiveData<UserDetailInfoEn?> = MutableLiveData()

    /**
     * Id of the last user whose detail info loaded successfully; fetchUserDetailInfo skips
     * requests for this id.
     */
    private var hasCompleteUserId: String? = null

    /**
     * One MFHttpNet serves every request here, so onCleared can cancel them all in one call.
     */
    private val httpNet: MFHttpNet = MFHttpNet(null)

    fun fetchClientInfo() {
        UserApi.fetchClientInfo(httpNet, object : MFRespListener<UserInfoEn?>() {
            override fun onSuccess(arg: UserInfoEn?) {
                // Uses value, not postValue, so this relies on the callback running on the main
                // thread, which LiveData requires for setValue.
                userInfoLiveData.value = arg
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                // A failure puts null here, the same value logoutPostValue sets, so observers
                // cannot tell the two cases apart.
                userInfoLiveData.value = null
            }
        })
    }

    fun fetchUserPoint() {
        UserApi.getUserPointTotal(httpNet, object : MFRespListener<UserPointTotalEn?>() {
            override fun onSuccess(t: UserPointTotalEn?) {
                userPointLiveData.value = t
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                userPointLiveData.value = null
            }
        })
    }

    fun fetchUserAddress() {
        CommonUserApi.getUserAddress(httpNet, object : MFRespListener<ArrayList<AddressEn>>() {
            override fun onSuccess(t: ArrayList<AddressEn>?) {
                userAddressLiveData.value = t
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                userAddressLiveData.value = null
            }
        })
    }

    fun fetchOrderInfo() {
        CommonOverseaApi.fetchOrderInfo(httpNet, object : MFRespListener<UserOverseaOrderInfo>() {
            override fun onSuccess(t: UserOverseaOrderInfo?) {
                overseaOrderInfoLiveData.value = t
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                overseaOrderInfoLiveData.value = null
            }
        })
    }

    /**
     * 获取用户的Prime 会员信息
     */
    fun fetchCurrentPrime() {
        UserApi.getCurrentPrime(httpNet, object : MFRespListener<CurrentPrimeEn?>() {
            override fun onSuccess(t: CurrentPrimeEn?) {
                currentPrimeLiveData.value = t
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                currentPrimeLiveData.value = null
            }
        })
    }

    /**
    获取用户详细信息
     */
    fun fetchUserDetailInfo(userId: String?) {
        // When logged out or when the id is null or empty, no request is sent and null is posted
        // straight away.
        if (MFAccountService.isLogin() && !userId.isNullOrEmpty()) {
            // Same id already loaded: nothing is requested and the LiveData keeps its earlier
            // value. Two calls made before the first success both send requests, because the id is
            // recorded only on success.
            if (userId == hasCompleteUserId) return
            UserApi.requestUserInfo(httpNet, object : MFRespListener<UserDetailInfoEn?>() {
                override fun onSuccess(t: UserDetailInfoEn?) {
                    //保存用户详细信息。
                    UserDetailInfoManager.instance.setUserDetailInfo(t)
                    userDetailInfoLiveData.value = t
                    // Recorded only after success, so a failed load is tried again on the next
                    // call.
                    hasCompleteUserId = userId
                }

                override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                    super.onFailure(statusCode, reason, error)
                    userDetailInfoLiveData.value = null
                }
            })
        } else {
            userDetailInfoLiveData.value = null
        }
    }

    /**
     * 获取用户“我的”里面 订单状态未完成订单总数
     */
    fun fetchUnfinishedOrderCount() {
        // Logged out: no request and no event, so subscribers keep the last count they got.
        if (MFAccountService.isLogin().not()) return
        CommonOrderApi.countOrderUnfinished(
            httpNet,
            object : MFRespListener<OrderCountUnfinishedEn>() {
                override fun onSuccess(t: OrderCountUnfinishedEn?) {
                    // A missing count sends no event; a count of 3 posts
                    // UnfinishedOrderCountMessage(3). There is no onFailure override, so failures
                    // get only the base listener's handling.
                    if (t?.count == null) return
                    EventBus.getDefault().post(UnfinishedOrderCountMessage(t.count!!.toInt()))
                }
            })
    }

    /**
     * Resetting hasCompleteUserId lets the next detail fetch run, even for the same user id.
     */
    fun logoutPostValue() {
        userInfoLiveData.value = null
        userPointLiveData.value = null
        userAddressLiveData.value = null
        overseaOrderInfoLiveData.value = null
        currentPrimeLiveData.value = null
        userDetailInfoLiveData.value = null
        hasCompleteUserId = null
    }

    override fun onCleared() {
        super.onCleared()
        // Stops requests still pending on the shared httpNet when the ViewModel is cleared.
        httpNet.cancelAll()
    }

}
