/*
 * Loads hot shows and user agreements for the visitor screen and publishes them through LiveData.
 * requestHotShow rebuilds the item list after both success and failure, using the last stored show
 * list, so a failed request republishes the previous result or an empty list. requestAgreements
 * serves a cached agreement when notification is asked for and one exists. Otherwise it fetches
 * and caches the agreement, and falls back to default agreements on a null result or a failure.
 */
package com.weltavan.niumowang.mainvisitor.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltavan.module.api.api.CommonShowApi
import com.weltavan.module.api.api.CommonUserApi
import com.weltavan.module.api.entity.AgreementsEn
import com.weltavan.module.api.entity.ShowV2En
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.niumowang.home.common.dialog.UserAgreementDialog
import com.weltavan.niumowang.home.tabmain.adapter.HomeItemInfo

class MainVisitorViewModel : ViewModel() {
    private val httpNet = MFHttpNet(null)
    /**
     * Replaced only on success, so it survives failed requests.
     */
    private var recommendShowList: List<ShowV2En>? = null
    val homeListLiveData: MutableLiveData<List<HomeItemInfo>> = MutableLiveData()
    val agreementLiveData: MutableLiveData<AgreementsEn> = MutableLiveData()

    fun requestHotShow() {
        CommonShowApi.siteHotShow(httpNet, 0, 20, object : MFRespListener<ArrayList<ShowV2En>>() {
            override fun onSuccess(t: ArrayList<ShowV2En>?) {
                recommendShowList = t
                initMultiData()
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                initMultiData()
            }
        })
    }

    private fun initMultiData() {
        val homeList = arrayListOf<HomeItemInfo>()
        // A null or empty list still publishes an empty list, so observers get a value after every
        // request; for example, 3 shows give three items with itemIndex 0, 1 and 2.
        recommendShowList?.takeIf {
            it.isNotEmpty()
        }?.also {
            for (i in 0 until it.size) {
                val viewItem = HomeItemInfo(20, 1)
                viewItem.recommendShowEn = it[i]
                viewItem.itemIndex = i
                homeList.add(viewItem)
            }
        }
        homeListLiveData.value = homeList
    }

    fun requestAgreements(needNotify: Boolean) {
        // The cache is used only when needNotify is true; with false the request always goes out
        // and just refreshes the cache.
        cacheAgreementsEn?.also { agreements ->
            if (needNotify) {
                agreementLiveData.value = agreements
                return
            }
        }
        CommonUserApi.userAgreements(httpNet, object : MFRespListener<AgreementsEn>() {
            override fun onSuccess(t: AgreementsEn?) {
                // A null success result keeps the older cached value.
                t?.also {
                    cacheAgreementsEn = it
                }
                if (needNotify) {
                    agreementLiveData.value = t ?: UserAgreementDialog.buildDefaultAgreements()
                }
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                if (needNotify) {
                    agreementLiveData.value = UserAgreementDialog.buildDefaultAgreements()
                }
            }
        })
    }

    /**
     * Holds the last non-null agreements for the lifetime of this view model.
     */
    private var cacheAgreementsEn: AgreementsEn? = null
}
