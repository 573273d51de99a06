/*
 * Backs a show detail screen by issuing HTTP requests through one shared MFHttpNet and publishing
 * each result into its own MutableLiveData for the screen to observe. Most requests read the show
 * id held in showOID, so resetShowId should run before them, while the coupon and FAQ fetches take
 * an id argument and the register calls use the id inside the passed ShowEn. The follow calls only
 * act once findShowListByShowId has delivered a list, and getShowDetailNounDescItemList reads what
 * showTipsDescription last delivered. Because callbacks assign LiveData.value directly, they must
 * arrive on the main thread, and onCleared cancels whatever is still pending.
 */
package com.weltavan.niumowang.show.showdetail.vm

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltavan.module.Lux
import com.weltavan.module.MFAccountService
import com.weltavan.module.api.api.CommonShowApi
import com.weltavan.module.api.entity.ShowApRules
import com.weltavan.module.api.entity.ShowEnKt
import com.weltavan.module.api.entity.ShowV2En
import com.weltavan.module.commonui.dialog.noun.NounDescItem
import com.weltavan.module.manager.property.PropertyManager
import com.weltavan.module.manager.sp.SettingPreference
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.app.base.dialog.NMWLoadingDialog
import com.weltavan.niumowang.app.entity.api.ShowEn
import com.weltavan.niumowang.app.entity.api.ShowFAQEn
import com.weltavan.niumowang.app.entity.api.TourShowEn
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.common.data.api.ShowApi
import com.weltavan.niumowang.show.common.data.api.entity.ShowBuyTipInfoEn
import com.weltavan.niumowang.show.common.data.api.entity.ShowDetailCouponEn
import com.weltavan.niumowang.show.common.data.api.entity.ShowMtsAuthStatementEn
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper
import com.weltavan.niumowang.show.showdetail.adapter.ShowRecommendItemInfo

/**
 * Each fetch method pairs with the LiveData declared just above it. A failed request usually
 * either posts a fallback value or leaves the previous value in place, so observers may keep
 * seeing stale data.
 */
class ShowDetailViewModel:ViewModel() {
    /**
     * This is null until resetShowId is called. It is passed to fetchShowDetail,
     * findShowListByShowId, showApRules, showTipsDescription, fetchAuthStatement and
     * confirmAuthState.
     */
    private var showOID: String? = null
    /**
     * Every request goes through this single instance, which lets onCleared cancel all of them
     * with one call.
     */
    private val httpNet = MFHttpNet(null)

    /**
     * This only swaps the id. Values already published to the LiveData fields stay until the next
     * fetch overwrites them.
     */
    fun resetShowId(showId: String?) {
        showOID = showId
        LLogUtils.v("initShowId: $showId")
    }

    fun getNowShowId(): String? = showOID

    val showEnSuccessLiveData = MutableLiveData<ShowEnKt?>()
    /**
     * Failures go to a separate LiveData as a pair of status code and reason, so a null success
     * body is not mistaken for an error.
     */
    val showEnFailureLiveData = MutableLiveData<Pair<Int?, String?>>()
    fun fetchShowDetail() {
        ShowApi.fetchShowDetail(httpNet, showOID, object : MFRespListener<ShowEnKt?>() {
            override fun onSuccess(data: ShowEnKt?) {
                showEnSuccessLiveData.value = data
            }

            override fun onFailure(statusCode: Int, reason: String?, t: Throwable?) {
                super.onFailure(statusCode, reason, t)
                showEnFailureLiveData.value = Pair(statusCode, reason)
            }
        })
    }



    val relateShowLiveData = MutableLiveData<ArrayList<ShowRecommendItemInfo>>()
    fun fetchRelateShow() {
        // When the recommendation switch is off, nothing is requested and relateShowLiveData keeps
        // whatever it held before, possibly nothing.
        if (!SettingPreference.getInstance().getRecommendSwitchEnable()) return

        // Only onSuccess is overridden, so a failed request leaves relateShowLiveData unchanged.
        CommonShowApi.siteHotShow(httpNet, 0, 20, object : MFRespListener<ArrayList<ShowV2En>>() {
            override fun onSuccess(entities: java.util.ArrayList<ShowV2En>?) {
                var data: java.util.ArrayList<ShowRecommendItemInfo> = java.util.ArrayList()
                // A null response yields an empty list. Otherwise each ShowV2En is wrapped in
                // order as a SHOW_TYPE_MAIN item, so 3 entities become 3 items.
                entities?.forEach { en ->
                    var item: ShowRecommendItemInfo = ShowRecommendItemInfo(ShowRecommendItemInfo.SHOW_TYPE_MAIN, 1)
                    item.showEn = en
                    data.add(item)
                }
                relateShowLiveData.value = data
            }
        })
    }

    val tourShowListLiveData = MutableLiveData<List<TourShowEn>?>()
    fun findShowListByShowId() {
        ShowApi.findShowListByShowId(httpNet, showOID, object : MFRespListener<List<TourShowEn>>() {
            override fun onSuccess(list: List<TourShowEn>?) {
                tourShowListLiveData.value = list
            }

            override fun onFailure(statusCode: Int, reason: String?, t: Throwable?) {
                super.onFailure(statusCode, reason, t)
                // A failure posts null, the same value a null success body would post.
                tourShowListLiveData.value = null
            }
        })
    }

    val tourShowFavourStateLiveData = MutableLiveData<Boolean?>()
    fun findFavour() {
        // The first tour show's tagId is used as the follow target. With no list yet, an empty
        // list or a null tagId, the method returns without a request, so it depends on
        // findShowListByShowId having succeeded first.
        val artisId = tourShowListLiveData.value?.getOrNull(0)?.tagId ?: return
        ShowApi.findFavour(httpNet, artisId, object : MFRespListener<Boolean>() {
            override fun onSuccess(followState: Boolean?) {
                tourShowFavourStateLiveData.value = followState
            }

            override fun onFailure(statusCode: Int, reason: String?, t: Throwable?) {
                super.onFailure(statusCode, reason, t)
                // A failed lookup is shown as not following.
                tourShowFavourStateLiveData.value = false
            }
        })
    }

    fun updateFavour(status: Boolean) {
        // This uses the same first-tour-show rule as findFavour, so it silently does nothing
        // before the tour list is loaded.
        val artisId = tourShowListLiveData.value?.getOrNull(0)?.tagId ?: return
        ShowApi.updateFavour(httpNet, artisId, status, object : MFRespListener<Boolean>() {
            override fun onSuccess(`object`: Boolean?) {
                // The requested status is published rather than the response body, because the
                // body is ignored.
                tourShowFavourStateLiveData.value = status
                if (status) {
                    LuxToast.showToast("关注成功")
                } else {
                    LuxToast.showToast("取消关注成功")
                }
            }

            override fun onFailure(statusCode: Int, reason: String?, t: Throwable?) {
                super.onFailure(statusCode, reason, t)
                // On failure the server's reason is toasted and the follow state is left as it
                // was.
                LuxToast.showToast(reason)
            }
        })
    }

    val availableCouponLiveData = MutableLiveData<ShowDetailCouponEn?>()
    fun fetchAvailableCoupon(showId: String?) {
        // This uses the showId argument, not showOID. Failures leave availableCouponLiveData
        // unchanged.
        ShowApi.fetchAvailableCouponCount(httpNet, showId, object : MFRespListener<ShowDetailCouponEn?>() {
            override fun onSuccess(coupon: ShowDetailCouponEn?) {
                availableCouponLiveData.value = coupon
            }

            override fun onFailure(statusCode: Int, reason: String?, t: Throwable?) {
                super.onFailure(statusCode, reason, t)
            }
        })
    }

    val showFaqListLiveData = MutableLiveData<ArrayList<ShowFAQEn>?>()
    fun fetchFaqTags(showId: String?) {
        // This also takes its own showId. A failed request keeps the previous FAQ list.
        ShowApi.fetchFaqTags(httpNet, showId, object : MFRespListener<ArrayList<ShowFAQEn>?>() {
            override fun onSuccess(list: java.util.ArrayList<ShowFAQEn>?) {
                showFaqListLiveData.value = list
            }

            override fun onFailure(statusCode: Int, reason: String?, t: Throwable?) {
                super.onFailure(statusCode, reason, t)
            }
        })
    }

    val apRuleLiveData = MutableLiveData<ShowApRules?>()
    fun showApRules() {
        ShowApi.showApRules(httpNet, showOID, object: MFRespListener<ShowApRules>(){
            override fun onSuccess(t: ShowApRules?) {
                apRuleLiveData.value = t
            }

            override fun onFailure(statusCode: Int, reason: String?, t: Throwable?) {
                super.onFailure(statusCode, reason, t)
                // Failure clears the rules to null, so observers cannot tell it apart from an
                // empty success body.
                apRuleLiveData.value = null
            }
        })
    }

    val tipsDescriptionLiveData = MutableLiveData<List<ShowBuyTipInfoEn>?>()
    fun showTipsDescription() {
        ShowApi.showTipsDescription(httpNet, showOID, object: MFRespListener<List<ShowBuyTipInfoEn>>(){
            override fun onSuccess(list: List<ShowBuyTipInfoEn>?) {
                tipsDescriptionLiveData.value = list
            }

            override fun onFailure(statusCode: Int, reason: String?, t: Throwable?) {
                super.onFailure(statusCode, reason, t)
                // A failure clears the tips, which also empties the list built by
                // getShowDetailNounDescItemList.
                tipsDescriptionLiveData.value = null
            }
        })
    }

    /**
     * The list is built from the latest tips value on each call, keeping only entries whose
     * isShowInTop() is true. For example, 4 tips with 1 flagged give a one-item list. It is empty
     * if tips were never loaded or the last request failed.
     */
    fun getShowDetailNounDescItemList(): ArrayList<NounDescItem>{
        var  list =   ArrayList<NounDescItem>()
        tipsDescriptionLiveData.value?.forEach { en ->
            if (en?.isShowInTop() == true){
                list.add(NounDescItem.createDefault( en.name, en.value))
            }
        }
        return list
    }

    val outStockLiveData = MutableLiveData<Boolean>()
    fun checkOutStockRegisterStatus(showEn: ShowEn?) {
        // Logged-out users get no request, and outStockLiveData keeps its previous value.
        if (!NMWAppManager.get().isHasLogined) return
        ShowApi.checkOutStockRegister(httpNet, showEn?.showOID, object : MFRespListener<Boolean>() {
            override fun onSuccess(result: Boolean?) {
                // Only a true result is published. A false or null result leaves outStockLiveData
                // untouched.
                if (result == true) {
                    outStockLiveData.value = true
                }
            }

            override fun onFailure(statusCode: Int, reason: String?, t: Throwable?) {
                super.onFailure(statusCode, reason, t)
                // Status 1107 is the only failure that posts false. Any other failure code leaves
                // the value as it was.
                if (statusCode == 1107) {
                    outStockLiveData.value = false
                }
            }
        })
    }

    /**
     * outStockRegister and appointmentRegister each create their own dialog per request and
     * dismiss that one in the request's callbacks.
     */
    fun outStockRegister(fragmentManager: FragmentManager?, showEn: ShowEn?) {
        val loadingDialog = NMWLoadingDialog()
        loadingDialog.show(fragmentManager)
        ShowApi.outStockRegister(httpNet, showEn?.showOID, object : MFRespListener<Any>() {
            override fun onSuccess(`object`: Any?) {
                // The tracking event records success or failure before the dialog is dismissed, on
                // both paths.
                ShowTrackHelper.trackLackRegister(
                    Lux.appContext,
                    MFAccountService.getCellphone(),
                    showEn,
                    true
                )
                loadingDialog?.dismissDialog()
                LuxToast.showToast(R.string.show_stock_register_success_notice)
                // A successful registration publishes false, the same value the 1107 check path
                // publishes.
                outStockLiveData.value = false
            }

            override fun onFailure(statusCode: Int, reason: String?, t: Throwable?) {
                super.onFailure(statusCode, reason, t)
                ShowTrackHelper.trackLackRegister(
                    Lux.appContext,
                    MFAccountService.getCellphone(),
                    showEn,
                    false
                )
                loadingDialog?.dismissDialog()
                // This mirrors checkOutStockRegisterStatus: 1107 posts false, and any other
                // failure shows a generic no-response toast instead.
                if (statusCode == 1107) {
                    outStockLiveData.value = false
                } else {
                    LuxToast.showToast(mf.common.res.R.string.common_result_no_response)
                }
            }
        })
    }

    val appointmentLiveData = MutableLiveData<Boolean>()
    fun checkAppointmentStatus(showEn: ShowEn?) {
        if (!NMWAppManager.get().isHasLogined) return
        // Unlike the out-of-stock check, the result is published as-is, including false or null.
        ShowApi.getReservation(httpNet, showEn?.showOID, null, object : MFRespListener<Boolean>() {
            override fun onSuccess(result: Boolean?) {
                appointmentLiveData.value = result
            }

            override fun onFailure(statusCode: Int, reason: String?, t: Throwable?) {
                // Failures leave appointmentLiveData unchanged.
                super.onFailure(statusCode, reason, t)
            }
        })
    }

    fun appointmentRegister(fragmentManager: FragmentManager?, showEn: ShowEn?) {
        val loadingDialog = NMWLoadingDialog()
        loadingDialog.show(fragmentManager)
        ShowApi.setReservation(httpNet, showEn?.showOID, null, object : MFRespListener<String>() {
            override fun onSuccess(t: String?) {
                ShowTrackHelper.trackOpenRegister(
                    Lux.appContext,
                    MFAccountService.getCellphone(),
                    showEn,
                    true
                )
                loadingDialog?.dismissDialog()
                LuxToast.showToast(R.string.show_register_success_notice)
                // A successful reservation publishes false to appointmentLiveData.
                appointmentLiveData.value = false
            }

            override fun onFailure(statusCode: Int, reason: String?, t: Throwable?) {
                super.onFailure(statusCode, reason, t)
                ShowTrackHelper.trackOpenRegister(
                    Lux.appContext,
                    MFAccountService.getCellphone(),
                    showEn,
                    false
                )
                loadingDialog?.dismissDialog()
                // Status 1106 is the only failure that posts false. Other failures show the
                // generic no-response toast.
                if (statusCode == 1106) {
                    appointmentLiveData.value = false
                } else {
                    LuxToast.showToast(mf.common.res.R.string.common_result_no_response)
                }
            }
        })
    }


    private fun getProperties(): PropertyManager = NMWAppManager.get().properties

    val authStatementLiveData = MutableLiveData<ShowMtsAuthStatementEn?>()
    /**
     * This reads showOID through getNowShowId, so resetShowId must have run first.
     */
    fun fetchAuthStatement() {
        ShowApi.fetchAuthStatement(
            httpNet,
            getNowShowId(),
            object : MFRespListener<ShowMtsAuthStatementEn?>() {
                override fun onSuccess(authStatementEn: ShowMtsAuthStatementEn?) {
                    authStatementLiveData.value = authStatementEn
                }

                override fun onFailure(statusCode: Int, reason: String?, t: Throwable?) {
                    super.onFailure(statusCode, reason, t)
                    // On failure the reason is toasted and authStatementLiveData keeps its
                    // previous value.
                    LuxToast.showToast(reason)
                }
            })
    }

    fun confirmAuthState(noReminderChecked: Boolean) {
        // The listener is null, so the outcome of this request is never observed here.
        ShowApi.confirmAuthStatement(httpNet, getNowShowId(), noReminderChecked, null)
    }

    override fun onCleared() {
        super.onCleared()
        // This cancels every request still pending on the shared httpNet when the ViewModel is
        // cleared.
        httpNet.cancelAll()
    }
}
