/*
 * Supplies the main screen's pager with one fragment per entry in MainTabManager's current tab
 * array, choosing each fragment by matching the tab name at that position. When a page becomes
 * primary, it reports that tab back to MainTabManager. The page count and the fragment choice both
 * read getNowTabArray on every call, so they follow whatever array it returns at that moment.
 */
package com.weltavan.niumowang.main.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.weltavan.module.strata.maintab.IMainTabIdCallback
import com.weltavan.module.strata.maintab.MainTabManager
import com.weltavan.niumowang.home.tabmain.HomeV2Fragment
import com.weltavan.niumowang.message.message.MessageTabFragment
import com.weltavan.niumowang.show.tabshow.ShowHomeV2Fragment
import com.weltavan.niumowang.transfer.tabtransfer.TransferFragment
import com.weltavan.niumowang.user.tabmine.MineV2Fragment

class MainViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    /**
     * The last fragment the pager made primary, exposed through currentPrimaryItem; it stays null
     * until the first setPrimaryItem.
     */
    private var mCurrentPrimaryItem: Fragment? = null

    override fun getItem(position: Int): Fragment {
        // getOrNull turns an out-of-range position into a null name instead of throwing.
        val strTabName = MainTabManager.getNowTabArray().getOrNull(position)?.tabName

        // Any name that matches none of the five known tabs, including null, produces a
        // MineV2Fragment.
        when (strTabName) {
            MainTabManager.TAB_HOME.tabName -> return HomeV2Fragment.newInstance()

            MainTabManager.TAB_SHOWS.tabName -> return ShowHomeV2Fragment.newInstance()

            MainTabManager.TAB_IM.tabName -> return MessageTabFragment.newInstance()

            MainTabManager.TAB_TRANSFER.tabName -> return TransferFragment.newInstance()

            MainTabManager.TAB_MINE.tabName -> return MineV2Fragment.newInstance()

            else -> return MineV2Fragment.newInstance()
        }
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        // Only fragments are stored; any other object leaves the previous value in place.
        if (obj is Fragment) {
            mCurrentPrimaryItem = obj
        }
        // Pages implementing IMainTabIdCallback report their own tab name, so MainTabManager's
        // current tab follows the visible page.
        if (obj is IMainTabIdCallback) {
            MainTabManager.setCurrentNmwFragment(obj.getSelfTabName())
        }
    }

    val currentPrimaryItem: Fragment?
        get() = mCurrentPrimaryItem

    override fun getCount(): Int {
        return MainTabManager.getNowTabArray().size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // The title is just the position as text; for example, position 2 gives "2".
        return "" + position
    }

    companion object {
        const val INDEX_SHOW = 1
        const val INDEX_IM = 2
    }
}
