/*
 * Backs a ViewPager2 with one ShowHomeV2SingleFragment per category and binds a TabLayout to it,
 * giving each tab a custom view with a selected title and a normal title. Three parallel lists,
 * categoryList, data and itemIds, are indexed by page position and are always cleared or replaced
 * together. Item ids come from a counter that only grows, so a new category list never reuses an
 * earlier id, and FragmentStateAdapter drops fragments whose ids are no longer contained.
 * currentFragment tracks the visible page and is reset to null whenever the lists change.
 */
package com.weltavan.niumowang.show.tabshow.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.weltavan.module.api.entity.ShowHomeCategoryEn
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.tabshowsingle.ShowHomeV2SingleFragment
import com.weltavan.niumowang.show.tabshowsingle.listener.OnShowSingleProviderListener

class ShowHomeVpAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private var currentFragment: ShowHomeV2SingleFragment? = null
    private val categoryList = mutableListOf<ShowHomeCategoryEn>()
    private val data = mutableListOf<ShowHomeV2SingleFragment>()
    private val itemIds = mutableListOf<Long>()
    /**
     * Never reset, not even by clearFragment, so ids stay unique for the adapter's lifetime.
     */
    private var nextItemId = 0L

    @SuppressLint("NotifyDataSetChanged")
    fun clearFragment() {
        currentFragment = null
        data.clear()
        itemIds.clear()
        categoryList.clear()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setNewCategoryList(providerListener: OnShowSingleProviderListener?, newList: List<ShowHomeCategoryEn>) {
        currentFragment = null
        categoryList.clear()
        categoryList.addAll(newList)
        data.clear()
        // Fragments are built up front for every category, and createFragment hands back these
        // same instances.
        data.addAll(newList.map { ShowHomeV2SingleFragment.newInstance(providerListener, it) })
        itemIds.clear()
        // For example, a first list of 3 categories gets ids 0, 1 and 2, and a later list of 2
        // gets ids 3 and 4.
        itemIds.addAll(newList.map { nextItemId++ })
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Uses the page count at attach time but at least 2, so attaching before any list is set
        // gives a cache size of 2.
        recyclerView.setItemViewCacheSize(Math.max(2, data.size))
    }

    fun getCurrentFragment(): ShowHomeV2SingleFragment? {
        return currentFragment
    }

    fun setCurrentFragment(currentFragment: ShowHomeV2SingleFragment?) {
        this.currentFragment = currentFragment
    }

    fun setCurrentIndex(position: Int) {
        // An out-of-range position sets currentFragment to null instead of throwing.
        currentFragment = data.getOrNull(position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemId(position: Int): Long {
        return itemIds[position]
    }

    override fun containsItem(itemId: Long): Boolean {
        return itemIds.contains(itemId)
    }

    override fun createFragment(position: Int): Fragment {
        return this.data[position]
    }

    fun setupTabLayout(tabLayout: TabLayout?, viewpager: ViewPager2?, defaultPosition: Int) {
        // Does nothing if either view is null. Only the tab at defaultPosition is drawn as
        // selected at attach time, so later selection changes must call updateTabText.
        if (tabLayout != null && viewpager != null) TabLayoutMediator(tabLayout, viewpager) { tab: TabLayout.Tab, position: Int ->
            tab.setCustomView(R.layout.show_home_v2_tab_custom)
            updateTabText(tab.customView, position, position == defaultPosition)
        }.attach()
    }

    /**
     * Both TextViews get the same title, and isSelect shows exactly one of them.
     */
    fun updateTabText(customView: View?, position: Int, isSelect: Boolean) {
        val tabTitle = getPageTitle(position)
        customView?.findViewById<TextView>(R.id.tabCustomTextSelect)?.apply {
            text = tabTitle
            visibleOrGone(isSelect)
        }
        customView?.findViewById<TextView>(R.id.tabCustomTextNormal)?.apply {
            text = tabTitle
            visibleOrGone(!isSelect)
        }
    }

    /**
     * Returns null when position is outside categoryList.
     */
    private fun getPageTitle(position: Int) = categoryList.getOrNull(position)?.title
}
