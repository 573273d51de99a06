/*
 * Pages one fragment per show category, keeping titles and fragments in parallel lists that
 * setNewInstance rebuilds together. Each fragment comes from ShowPresenter.newFragment with a
 * filter param carrying the category's type and tags, and each receives the same filter listener.
 * getItemPosition always returns POSITION_NONE, so notifyDataSetChanged makes the pager recreate
 * every page. currentFragment follows the page that the pager makes primary.
 */
package com.weltavan.niumowang.show.tabshow.adapter

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

import com.weltavan.niumowang.app.entity.ShowCategoryEn
import com.weltavan.niumowang.show.tabshow.listener.OnFilterChangeListener
import com.weltavan.niumowang.show.tabshowsingle.ShowFragment
import com.weltavan.niumowang.show.tabshowsingle.filterparam.ShowFilterParam
import com.weltavan.niumowang.show.tabshowsingle.vm.ShowPresenter

class ShowHomePageAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

    companion object {
        /**
         * Returns null when the fragment has no host, since its childFragmentManager cannot be
         * used before attach.
         */
        fun buildHomePageAdapter(showHomeFragment: Fragment): ShowHomePageAdapter? {
            if (showHomeFragment.host == null) {
                return null
            }
            return ShowHomePageAdapter(showHomeFragment.childFragmentManager)
        }
    }

    private val titles = arrayListOf<String>()
    private val fragments = arrayListOf<Fragment>()
    var currentFragment: ShowFragment? = null

    override fun getCount() = fragments.size
    override fun getItem(position: Int) = fragments[position]
    override fun getPageTitle(position: Int) = titles[position]
    override fun getItemPosition(any: Any) = PagerAdapter.POSITION_NONE

     fun setNewInstance(list: List<ShowCategoryEn>?, isRefresh: Boolean, onFilterTypeListener: OnFilterChangeListener?) {
         if (list.isNullOrEmpty()) return
         // On refresh, a list of equal size is treated as unchanged; for example, 5 categories
         // against 5 existing pages keep the old pages even if the titles differ.
         if (isRefresh && list.size == titles.size) return
         titles.clear()
         fragments.clear()
         list.forEach {
             titles.add(it.title)
             val param = ShowFilterParam()
             param.type = it.showType
             param.sourceFastTags = it.tags
             param.caseFrom = 0
             val homepageShow = ShowPresenter.newFragment(param)
             homepageShow.setOnFilterTypeListener(onFilterTypeListener)
             fragments.add(homepageShow)
         }
         this.notifyDataSetChanged()
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, any: Any) {
        super.setPrimaryItem(container, position, any)
        if (any is ShowFragment) {
            currentFragment = any
        }
    }

}
