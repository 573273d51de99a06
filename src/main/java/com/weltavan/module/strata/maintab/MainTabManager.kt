/*
 * Keeps process-wide main tab state: builds the tab list, caching whether the transfer tab is
 * enabled; remembers the current fragment name so a fragment can test whether it is the one shown;
 * and sends tab clicks to tracking.
 */
package com.weltavan.module.strata.maintab

import com.weltavan.module.manager.property.PropertyManager
import com.weltavan.module.third.track.MFTrackUtils
import com.weltavan.module.utils.LLogUtils
import org.json.JSONObject

object MainTabManager {
    @JvmField var isGuidePageShowing = false
    private var supportTransfer: Boolean? = null

    /**
     * Reads PropertyManager once and caches the result, so a later change to that property never
     * alters the tab list.
     */
    fun isSupportTransfer(): Boolean {
        if (supportTransfer != null) {
            return supportTransfer!!
        }
        val property = PropertyManager.getInstance().isSupportTransfer
        supportTransfer = property
        LLogUtils.v("isSupportTransfer: ${supportTransfer}")
        return property
    }

    val TAB_HOME = MainTabInfo("HomeV2Fragment", "推荐")
    val TAB_SHOWS = MainTabInfo("ShowHomeV2Fragment", "分类")
    val TAB_IM = MainTabInfo("MessageFragment", "消息")
    val TAB_TRANSFER = MainTabInfo("transfer", "转票")
    val TAB_MINE = MainTabInfo("mine", "我的")


    /**
     * Builds a new list each call: five tabs with transfer on (mine at index 4), otherwise four
     * (mine at index 3).
     */
    fun getNowTabArray(): ArrayList<MainTabInfo> {
        return if (isSupportTransfer())
            arrayListOf(TAB_HOME, TAB_SHOWS, TAB_IM, TAB_TRANSFER, TAB_MINE)
        else
            arrayListOf(TAB_HOME, TAB_SHOWS, TAB_IM, TAB_MINE)
    }


    private var currentFragmentName: String? = null

    @JvmStatic
    fun setCurrentNmwFragment(nmwFragmentName: String?) {
        currentFragmentName = nmwFragmentName
    }

    @JvmStatic
    fun isTopFragmentDisplay(selfName: String): Boolean {
        return selfName == currentFragmentName
    }

    /**
     * Exceptions are dropped without logging, unlike trackClickTab, and the tabName key carries
     * the display label, not the internal name.
     */
    fun trackClickBackTop(tabInfo: MainTabInfo?, page: Int) {
        val obj = JSONObject()
        try {
            obj.put("tabName", tabInfo?.tabDisplayName)
            obj.put("pageNumber", page)
            MFTrackUtils.track("click_back_top", obj)
        } catch (e: Exception) {
        }

    }

    fun trackClickTab(tabInfo: MainTabInfo?) {
        val obj = JSONObject()
        try {
            obj.put("tabName", tabInfo?.tabDisplayName)
            MFTrackUtils.track("click_tab", obj)
        } catch (e: Exception) {
            LLogUtils.e("click_tab", e)
        }

    }
}
