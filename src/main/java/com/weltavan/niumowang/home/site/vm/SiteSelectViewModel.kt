/*
 * Backs a city-picker screen. It fetches the city list, flattens it into title and city rows with
 * a letter index, keeps a short history of chosen cities in preferences, and resolves the user's
 * current site from the server. loadCities fills initDataLiveData, which initBuildList then reads,
 * so building before that value arrives yields an empty list. initBuildList also rebuilds the two
 * index maps that the letter and position lookups read. Every request goes through httpNet, which
 * is cancelled in onCleared.
 */
package com.weltavan.niumowang.home.site.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.reflect.TypeToken
import com.weltavan.module.Lux
import com.weltavan.module.api.api.CommonShowApi
import com.weltavan.module.api.entity.SiteCityEn
import com.weltavan.module.api.entity.SiteSelectResultDataEn
import com.weltavan.module.manager.location.SitePureManager
import com.weltavan.module.manager.property.PropertyInitImpl
import com.weltavan.module.manager.sp.SettingPermissionPreference
import com.weltavan.module.manager.sp.SitePreference
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.permission.MFPermission
import com.weltavan.module.third.gson.GsonUtil
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.entity.api.SiteEn
import com.weltavan.niumowang.home.common.data.api.HomeApi
import com.weltavan.niumowang.home.helper.HomeTrackHelper
import com.weltavan.niumowang.home.site.adapter.SiteSelectItemInfo

class SiteSelectViewModel : ViewModel() {
    private val httpNet = MFHttpNet(null)
    val initDataLiveData = MutableLiveData<SiteSelectResultDataEn?>()
    val siteLiveData = MutableLiveData<SiteEn?>()

    /**
     * Maps each group title to the index of its title row; insertion order keeps getLetterList in
     * list order.
     */
    private val letter2Position = LinkedHashMap<String, Int>()
    /**
     * Maps every row index to its group title, so any scrolled position can be turned back into an
     * index letter.
     */
    private val position2Letter = HashMap<Int, String>()

    fun loadCities() {
        HomeApi.loadCities(httpNet, object : MFRespListener<SiteSelectResultDataEn>() {
            override fun onSuccess(dataEn: SiteSelectResultDataEn?) {
                initDataLiveData.value = dataEn
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                LuxToast.showToast(reason)
                // Null is posted on failure too, so observers still learn that loading ended, and
                // a later initBuildList returns an empty list.
                initDataLiveData.value = null
            }
        })
    }

    fun initBuildList(): ArrayList<SiteSelectItemInfo> {
        val dataInfoList = ArrayList<SiteSelectItemInfo>()
        // Both maps are cleared even when there is no data, so lookups after an empty build return
        // null rather than stale positions.
        letter2Position.clear()
        position2Letter.clear()
        if (initDataLiveData.value == null)
            return dataInfoList

        // The location group always sits at index 0 and holds one row: the located city, or the
        // placeholder from buildLocation.
        letter2Position[LETTER_LOCATION] = 0
        appendDataItem(dataInfoList, LETTER_LOCATION, SiteSelectItemInfo.buildTitle(LETTER_LOCATION))
        val locationCityEn = checkAndGetLocationCityEn()
        if (locationCityEn != null) {
            appendDataItem(dataInfoList, LETTER_LOCATION, SiteSelectItemInfo.buildSpanItem((locationCityEn)))
        } else {
            appendDataItem(dataInfoList, LETTER_LOCATION, SiteSelectItemInfo.buildLocation())
        }

        val historyStr = SitePreference.getInstance().getCityHistory()
        val cityHistory = GsonUtil.fromJson(historyStr, object : TypeToken<ArrayList<SiteCityEn>>() {})
        // The history group and its letter are added only when stored history parses to a
        // non-empty list.
        if (cityHistory != null && cityHistory.isNotEmpty()) {
            letter2Position[LETTER_HISTORY] = dataInfoList.size
            appendDataItem(dataInfoList, LETTER_HISTORY, SiteSelectItemInfo.buildTitle(LETTER_HISTORY))
            cityHistory.forEach {
                appendDataItem(dataInfoList, LETTER_HISTORY, SiteSelectItemInfo.buildSpanItem(it))
            }
        }

        // The hot title row is added even when hotCities is null. With no history and two hot
        // cities, it lands at 2, with its cities at 3 and 4, and the first letter group at 5.
        letter2Position[LETTER_HOT] = dataInfoList.size
        appendDataItem(dataInfoList, LETTER_HOT, SiteSelectItemInfo.buildTitle(LETTER_HOT))
        initDataLiveData.value?.hotCities?.let {
            it.forEach { siteCity ->
                appendDataItem(dataInfoList, LETTER_HOT, SiteSelectItemInfo.buildSpanItem(siteCity))
            }
        }

        initDataLiveData.value?.allCities?.forEach { siteCityGroup ->
            val letter = siteCityGroup.title ?: ""
            letter2Position[letter] = dataInfoList.size
            appendDataItem(dataInfoList, letter, SiteSelectItemInfo.buildTitle(letter))
            siteCityGroup.cities?.forEach { siteCity ->
                appendDataItem(dataInfoList, letter, SiteSelectItemInfo.buildNormalItem(siteCity))
            }
        }
        return dataInfoList
    }

    private fun appendDataItem(dataInfoList: MutableList<SiteSelectItemInfo>, groupTitle: String?, siteInfo: SiteSelectItemInfo) {
        // The group is recorded under the current size before adding, so the key equals the new
        // row's index.
        position2Letter[dataInfoList.size] = groupTitle ?: ""
        dataInfoList.add(siteInfo)
    }

    fun checkThenUpdate(site: SiteEn?) {
        if (site?.locationCityOID == lastLocationEn?.cityOID) return

    }

    /**
     * Set only when the location row shows a real city; when it falls back to the placeholder, the
     * previous value stays.
     */
    var lastLocationEn: SiteCityEn? = null
    private fun checkAndGetLocationCityEn(): SiteCityEn? {
        val locationSiteEnable = SettingPermissionPreference.getInstance().isLocationSiteEnable()
        val permissionGPSGranted = MFPermission.isPermissionGPSGranted(Lux.appContext)
        // Needs both the location-site setting and GPS permission; otherwise the caller shows the
        // placeholder row.
        if (locationSiteEnable && permissionGPSGranted) {
            val locationCityEn = SitePureManager.instance.getCurrentSiteEn()
            // Only the city id and name are copied from the current site; the other fields are
            // null.
            lastLocationEn = SiteCityEn(locationCityEn.locationCityOID, null, locationCityEn.locationCityName, null)
            return lastLocationEn
        }
        return null
    }

    fun getLetterList(): List<String> {
        // Returns a copy, so callers cannot change the index map.
        return letter2Position.keys.toMutableList()
    }

    fun findPositionByLetter(letter: String?): Int? {
        return letter2Position[letter]
    }

    fun findLetterByPosition(position: Int): String? {
        return position2Letter[position]
    }

    fun checkAndInsertHistory(cityEn: SiteCityEn) {
        val historyStr = SitePreference.getInstance().getCityHistory()
        val cityHistory = GsonUtil.fromJson(historyStr, object : TypeToken<ArrayList<SiteCityEn>>() {})

        cityHistory?.forEach {
            // Returning here leaves a city that is already stored in place, without moving it to
            // the front.
            if (cityEn.cityOID == it.cityOID) return
        }

        // Newest first, followed by at most the first two earlier entries. Stored [B, C] plus
        // chosen A gives [A, B, C]; choosing D next gives [D, A, B].
        val newCityHistory = arrayListOf<SiteCityEn>()
        newCityHistory.add(cityEn)
        cityHistory?.getOrNull(0)?.let { newCityHistory.add(it) }
        cityHistory?.getOrNull(1)?.let { newCityHistory.add(it) }
        SitePreference.getInstance().setCityHistory(GsonUtil.toJson(newCityHistory))
    }

    fun getNowSite() {
        // Passes no coordinates. Failures fall to the listener's default handling, so siteLiveData
        // is not set.
        CommonShowApi.siteCity(httpNet, null, null, object : MFRespListener<SiteEn>() {
            override fun onSuccess(dataEn: SiteEn?) {
                updateSiteEn(dataEn)
            }
        })
    }

    fun getNowSiteByGps(longitude: String?, latitude: String?) {
        CommonShowApi.siteCity(httpNet, longitude, latitude, object : MFRespListener<SiteEn>() {
            override fun onSuccess(dataEn: SiteEn?) {
                updateSiteEn(dataEn)
            }
        })
    }

    private fun updateSiteEn(dataEn: SiteEn?) {
        // Null responses are ignored. The stored site is written only if preferences have none,
        // and siteLiveData is posted last, after tracking and properties are refreshed.
        if (dataEn == null) return
        SitePureManager.instance.updateSiteEnIfSPEmpty(dataEn)
        HomeTrackHelper.registerUserCityName()
        PropertyInitImpl.loadNormalProperty()
        PropertyInitImpl.loadFunctionProperty()
        siteLiveData.value = dataEn
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels pending requests once the ViewModel is cleared.
        httpNet.cancelAll()
    }

    /**
     * Titles of the three fixed groups, also used as their index letters.
     */
    companion object {
        const val LETTER_LOCATION = "定位"
        const val LETTER_HISTORY = "历史"
        const val LETTER_HOT = "热门"
    }
}
