/*
 * Builds the main bottom tab bar. The view inflates its layout and looks up the inner
 * BottomTabViewGroup, and every public method forwards to that group, so each one does nothing if
 * the lookup found nothing. initData turns the tab list from MainTabManager into TabData entries
 * and hands them to the group in one adapter, and each entry carries its own frame-by-frame icon
 * animation. After that, tabs are named by their tabName, which is also the tag each TabData is
 * built with.
 */
package com.weltavan.niumowang.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.DrawableRes

import com.weltavan.module.strata.maintab.MainTabInfo
import com.weltavan.module.strata.maintab.MainTabManager
import com.weltavan.niumowang.R
import com.weltavan.niumowang.widget.BottomTabViewGroup
import com.weltavan.niumowang.widget.BottomTabViewGroup.TabAdapter
import com.weltavan.niumowang.widget.BottomTabViewGroup.TabData
import com.weltavan.niumowang.widget.BottomTabViewGroup.TabItemClickListener

class MainBottomIndicatorView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Null until init looks it up, and it stays null if the inflated layout has no
     * bottomIndicatorView, in which case every forwarding call below does nothing.
     */
    private var indicatorView: BottomTabViewGroup? = null

    /**
     * Frames of the home tab icon animation in play order: 19 frames, home00 to home18. The other
     * tab arrays hold 20 frames each.
     */
    @DrawableRes
    private val TAB_HOME_ANIM_IMGS = intArrayOf(
        R.drawable.home00, R.drawable.home01, R.drawable.home02, R.drawable.home03,
        R.drawable.home04, R.drawable.home05, R.drawable.home06, R.drawable.home07,
        R.drawable.home08, R.drawable.home09, R.drawable.home10, R.drawable.home11,
        R.drawable.home12, R.drawable.home13, R.drawable.home14, R.drawable.home15,
        R.drawable.home16, R.drawable.home17, R.drawable.home18
    )

    /**
     * Frames for the home tab's scroll-to-top state. The same array reversed is used to switch
     * back, so both directions share one set of images.
     */
    @DrawableRes
    private val TAB_HOME_GO_TOP_ANIM = intArrayOf(
        R.drawable.home_scroll_top_anim00, R.drawable.home_scroll_top_anim01, R.drawable.home_scroll_top_anim02,
        R.drawable.home_scroll_top_anim03, R.drawable.home_scroll_top_anim04, R.drawable.home_scroll_top_anim05,
        R.drawable.home_scroll_top_anim06, R.drawable.home_scroll_top_anim07, R.drawable.home_scroll_top_anim08,
        R.drawable.home_scroll_top_anim09, R.drawable.home_scroll_top_anim10, R.drawable.home_scroll_top_anim11,
        R.drawable.home_scroll_top_anim12, R.drawable.home_scroll_top_anim13, R.drawable.home_scroll_top_anim14,
        R.drawable.home_scroll_top_anim15, R.drawable.home_scroll_top_anim16, R.drawable.home_scroll_top_anim17,
        R.drawable.home_scroll_top_anim18
    )

    @DrawableRes
    private val TAB_SHOW_ANIM_IMGS = intArrayOf(
        R.drawable.show00, R.drawable.show01, R.drawable.show02, R.drawable.show03,
        R.drawable.show04, R.drawable.show05, R.drawable.show06, R.drawable.show07,
        R.drawable.show08, R.drawable.show09, R.drawable.show10, R.drawable.show11,
        R.drawable.show12, R.drawable.show13, R.drawable.show14, R.drawable.show15,
        R.drawable.show16, R.drawable.show17, R.drawable.show18, R.drawable.show19
    )

    @DrawableRes
    private val TAB_IM_ANIM_IMGS = intArrayOf(
        R.drawable.im00, R.drawable.im01, R.drawable.im02, R.drawable.im03,
        R.drawable.im04, R.drawable.im05, R.drawable.im06, R.drawable.im07,
        R.drawable.im08, R.drawable.im09, R.drawable.im10, R.drawable.im11,
        R.drawable.im12, R.drawable.im13, R.drawable.im14, R.drawable.im15,
        R.drawable.im16, R.drawable.im17, R.drawable.im18, R.drawable.im19
    )

    @DrawableRes
    private val TAB_TRANSFER_ANIM_IMGS = intArrayOf(
        R.drawable.transfer00, R.drawable.transfer01, R.drawable.transfer02, R.drawable.transfer03,
        R.drawable.transfer04, R.drawable.transfer05, R.drawable.transfer06, R.drawable.transfer07,
        R.drawable.transfer08, R.drawable.transfer09, R.drawable.transfer10, R.drawable.transfer11,
        R.drawable.transfer12, R.drawable.transfer13, R.drawable.transfer14, R.drawable.transfer15,
        R.drawable.transfer16, R.drawable.transfer17, R.drawable.transfer18, R.drawable.transfer19
    )

    @DrawableRes
    private val TAB_MINE_ANIM_IMGS = intArrayOf(
        R.drawable.mine00, R.drawable.mine01, R.drawable.mine02, R.drawable.mine03,
        R.drawable.mine04, R.drawable.mine05, R.drawable.mine06, R.drawable.mine07,
        R.drawable.mine08, R.drawable.mine09, R.drawable.mine10, R.drawable.mine11,
        R.drawable.mine12, R.drawable.mine13, R.drawable.mine14, R.drawable.mine15,
        R.drawable.mine16, R.drawable.mine17, R.drawable.mine18, R.drawable.mine19
    )

    init {
        // With attachToRoot true, the layout is placed inside this FrameLayout before findViewById
        // runs, which is what lets the lookup below find the group.
        LayoutInflater.from(context).inflate(R.layout.view_main_bottom_indicator, this, true)
        indicatorView = findViewById(R.id.bottomIndicatorView)
    }

    fun initData() {
        val tabAdapter = TabAdapter()
        // Tabs keep the order returned by getNowTabArray. Names with no mapping below are dropped
        // rather than failing, so the bar can hold fewer tabs than the list.
        MainTabManager.getNowTabArray().forEach { tabInfo ->
            tabName2TabData(tabInfo)?.let {
                tabAdapter.addTab(it)
            }
        }
        // The adapter is handed over only after all tabs have been added to it.
        indicatorView?.setTabAdapter(tabAdapter)
    }

    /**
     * Picks the icon frames by comparing tabName against five MainTabManager tabs and copies the
     * display name and tabName from the tab info. Any other name gives null.
     */
    private fun tabName2TabData(tabInfo: MainTabInfo?): TabData? {
        return when (tabInfo?.tabName) {
            // Only the home tab gets the scroll-top label and animations. reversedArray returns a
            // new array, so TAB_HOME_GO_TOP_ANIM itself stays in forward order.
            MainTabManager.TAB_HOME.tabName -> TabData(TAB_HOME_ANIM_IMGS, tabInfo.tabDisplayName, tabInfo.tabName)
                .setScrollTopData("回顶部", TAB_HOME_GO_TOP_ANIM)
                .setScrollBackData(TAB_HOME_GO_TOP_ANIM.reversedArray())
            MainTabManager.TAB_SHOWS.tabName -> TabData(TAB_SHOW_ANIM_IMGS, tabInfo.tabDisplayName, tabInfo.tabName)
            MainTabManager.TAB_IM.tabName -> TabData(TAB_IM_ANIM_IMGS, tabInfo.tabDisplayName, tabInfo.tabName)
            MainTabManager.TAB_TRANSFER.tabName -> TabData(TAB_TRANSFER_ANIM_IMGS, tabInfo.tabDisplayName, tabInfo.tabName)
            MainTabManager.TAB_MINE.tabName -> TabData(TAB_MINE_ANIM_IMGS, tabInfo.tabDisplayName, tabInfo.tabName)
            else -> null
        }
    }

    fun setTabItemClickListener(listener: TabItemClickListener?) {
        indicatorView?.setTabItemClickListener(listener)
    }

    fun resetScrollTopBtn(tag: String?) {
        indicatorView?.resetScrollTopBtn(tag)
    }

    fun showScrollTopAnim(tag: String?) {
        indicatorView?.showScrollTopAnim(tag)
    }

    /**
     * Each select method passes the MainTabManager tabName, the same value used as the tab's tag
     * in tabName2TabData.
     */
    fun selectTabHome() {
        indicatorView?.selectTab(MainTabManager.TAB_HOME.tabName)
    }

    fun selectTabShow() {
        indicatorView?.selectTab(MainTabManager.TAB_SHOWS.tabName)
    }

    fun selectTabIM() {
        indicatorView?.selectTab(MainTabManager.TAB_IM.tabName)
    }

    fun setTabIMCount(count: Long) {
        // The badge flag is true only for a positive count, and the text is capped: 7 shows as 7
        // and 150 as 99+. A count of 0 or below passes false with the plain number as text.
        indicatorView?.setTabCount(MainTabManager.TAB_IM.tabName, count > 0, if (count > 99) "99+" else count.toString())
    }

    fun selectTabMine() {
        indicatorView?.selectTab(MainTabManager.TAB_MINE.tabName)
    }

    fun setTabMineNotifyVisible(visible: Boolean) {
        indicatorView?.setTabNotifyVisible(MainTabManager.TAB_MINE.tabName, visible)
    }
}
