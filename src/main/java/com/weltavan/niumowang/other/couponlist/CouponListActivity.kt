/*
 * Shows the user's coupons in three swipeable tabs and lets them add a coupon by code. Each tab is
 * a CouponListItemFragment built from a page code. The add button hands the typed code to
 * CouponListViewModel. On success the field is cleared and only the selected tab reloads.
 * currentFragment, kept up to date by the pager's page callback, is how the activity finds that
 * tab.
 */
package com.weltavan.niumowang.other.couponlist

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.chenenyu.router.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jakewharton.rxbinding4.view.clicks
import com.weltavan.module.base.MFV2Activity
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.other.couponlist.vm.CouponListViewModel
import com.weltavan.niumowang.other.databinding.OtherActivityCouponListBinding
import java.util.concurrent.TimeUnit

@Route(value = ["coupon_list"])
class CouponListActivity : MFV2Activity() {

    private var viewModel: CouponListViewModel? = null
    private var binding: OtherActivityCouponListBinding? = null
    /**
     * Set only from onPageSelected. While it is null, a successful add clears the field but
     * reloads no list.
     */
    private var currentFragment: CouponListItemFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before setContentView and before the init calls, because each of
        // them reads it.
        binding = OtherActivityCouponListBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(CouponListViewModel::class.java)
        setContentView(binding!!.root)
        initView()
        initTabView(binding?.couponTabLayout, binding?.couponViewPager2)
        initViewClick()
    }

    override fun getScreenEnum(): MTLScreenTrackEnum {
        return MTLScreenTrackEnum.COUPON_LIST
    }

    private fun initViewClick() {
        // throttleFirst lets through the first click in each 1000 ms window and drops the rest, so
        // rapid taps send one add request.
        binding?.couponAdd?.clicks()
                ?.throttleFirst(1000, TimeUnit.MILLISECONDS)
                ?.subscribe {
                    handleAddCouponClick()
                }?.let {
                    it.addToComposite()
                }
    }


    private fun handleAddCouponClick() {
        // A null or empty code is passed to addCoupon unchanged; the view model decides how to
        // handle it.
        val couponOID = binding?.couponEdit?.text?.toString()
        // This lambda runs only when the add succeeds.
        viewModel?.addCoupon(supportFragmentManager, couponOID) {
            // 添加优惠券成功
            binding?.couponEdit?.setText("")
            //刷新当前页面
            loadNewData()
        }
    }

    private fun loadNewData() {
        currentFragment?.loadNewData()
    }

    private fun initTabView(tabLayout: TabLayout?, vp2: ViewPager2?) {
        if (tabLayout == null || vp2 == null)
            return

        // List order sets the tab order and the adapter positions: 0 unused, 1 used, 2 expired.
        // Each pair holds a tab title and the page code its fragment filters by.
        val mDataset: MutableList<Pair<String, Int>> = mutableListOf(
                Pair("未使用", CouponListItemFragment.CODE_UN),
                Pair("已使用", CouponListItemFragment.CODE_USED),
                Pair("已过期", CouponListItemFragment.CODE_PASS),
        )

        // All three fragments are built up front. createFragment hands out these same instances,
        // so adapter.data maps a position back to a page until the activity is recreated; the
        // pager then shows the restored fragments, found by their "f" + item id tag.
        val adapter = CouponListVpAdapter(mDataset.map {
            CouponListItemFragment.newInstance(it.second)
        }, this)
        vp2.adapter = adapter

        // Tab titles come from mDataset by position. A position outside the list gets a null title
        // instead of throwing.
        TabLayoutMediator(tabLayout, vp2) { tab, position ->
            tab.text = mDataset.getOrNull(position)?.first
        }.attach()

        vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // If no fragment has that tag, or it is not a CouponListItemFragment, the as? cast
                // gives null and the prebuilt instance at that position is used.
                currentFragment = (supportFragmentManager.findFragmentByTag("f" + adapter.getItemId(position)) as? CouponListItemFragment)
                        ?: adapter.data.getOrNull(position)
            }
        })
    }

    /**
     * getItemId is not overridden, so the default item id equals the position, and tab 1's
     * fragment carries the tag "f1".
     */
    private class CouponListVpAdapter(val data: List<CouponListItemFragment>, activity: MFV2Activity) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            return data.size
        }

        override fun createFragment(position: Int): Fragment {
            // The pager asks only for positions below getItemCount, so this index stays in range.
            return data[position]
        }
    }


    private fun initView() {

    }
}
