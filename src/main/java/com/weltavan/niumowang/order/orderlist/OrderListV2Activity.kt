/*
 * Hosts a two-tab order list, a ViewPager2 of OrderListV2Fragment pages linked to a TabLayout, and
 * tracks the shown page in currentFragment. Refresh triggers come from EventBus events and from
 * changes to the overseas order info LiveData, and both are forwarded only to currentFragment. The
 * fetch starts at the end of onCreate, and the fetched value is also served through
 * IOrderListCallback.
 */
package com.weltavan.niumowang.order.orderlist

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.weltavan.module.api.entity.UserOverseaOrderInfo
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.third.eventbus.app.PayResultEvent
import com.weltavan.module.utils.SpanUtils
import com.weltavan.niumowang.app.event.OrderStatusChangeMessage
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.order.databinding.ActivityMtlOrderBinding
import com.weltavan.niumowang.order.orderlist.vm.OrderListMainViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(value = ["order_list"])
class OrderListV2Activity : MFV2Activity(), IOrderListCallback {

    private var binding: ActivityMtlOrderBinding? = null
    private var viewModel: OrderListMainViewModel? = null
    private var currentFragment: OrderListV2Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMtlOrderBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        // Paired with the unregister in onDestroy, so the subscriber methods receive events only
        // while the activity exists.
        EventBus.getDefault().register(this)
        this.binding = binding
        this.viewModel = ViewModelProvider(this).get(OrderListMainViewModel::class.java)

        initTabView(binding.orderTabLayout, binding.orderViewPager2)
        initViewClick()
        initObservers()
        this.viewModel?.fetchOrderInfo()
    }

    private fun initTabView(tabLayout: TabLayout?, vp2: ViewPager2?) {
        if (tabLayout == null || vp2 == null) return
        // Each pair holds a tab title and the Int passed unchanged to newInstance; list order
        // fixes both tab and page order.
        val data = arrayListOf(
            Pair("当前订单", 100),
            Pair("历史订单", 200)
        )
        // Fragments are created up front, reusing any the pager already restored. createFragment
        // returns these same instances by position.
        val fragList = List(data.size) {
            // FragmentStateAdapter tags its fragments "f" plus the item id, which equals the
            // position here because getItemId is not overridden. After recreation this finds the
            // page that is actually shown.
            supportFragmentManager.findFragmentByTag("f$it") as? OrderListV2Fragment
                ?: OrderListV2Fragment.newInstance(data[it].second)
        }
        val vpAdapter = OrderListVpAdapter(fragList, this)
        vp2.adapter = vpAdapter
        TabLayoutMediator(tabLayout, vp2) { tab, position ->
            val title = data.getOrNull(position)?.first
            val styleText = SpanUtils()
                .append(title)
                .setFontSize(17, true)
                .apply {
                    // Only the first tab starts bold; after that, the selection listener below
                    // rebuilds the span on every change.
                    if (position == 0) {
                        setBold()
                    }
                }
                .create()
            tab.text = styleText
        }.attach()

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The title is read back as plain text, so the 17sp size has to be reapplied along
                // with the bold style.
                val title = tab?.text?.toString()
                tab?.text = SpanUtils()
                    .append(title)
                    .setFontSize(17, true)
                    .setBold()
                    .create()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val title = tab?.text?.toString()
                tab?.text = SpanUtils()
                    .append(title)
                    .setFontSize(17, true)
                    .create()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // currentFragment stays null until a page is selected, so refreshes arriving
                // before then are dropped.
                currentFragment = vpAdapter.data.getOrNull(position)
            }
        })
    }

    private fun initViewClick() {
    }

    private fun initObservers() {
        this.viewModel?.overseaOrderInfoLiveData?.observe(this) {
            // The emitted value is not passed on; only the current page rebuilds its header, and
            // the other page is left unchanged.
            this.currentFragment?.setRvHeaderView()
        }
    }

    private fun loadNewData() {
        currentFragment?.loadNewData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(message: OrderStatusChangeMessage?) {
        loadNewData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(message: PayResultEvent?) {
        // Unlike the status-change handler, this one ignores a null pay result.
        message ?: return
        loadNewData()
    }

    override fun onBackPressed() {
        // A missing intent or extra counts as false and falls through to normal back handling;
        // when it is true, the main screen opens with CLEAR_TOP instead.
        val backToList = intent?.getBooleanExtra("backToList", false)
        if (backToList == true) {
            Router.build("app_main").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP).go(this)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun getScreenEnum(): MTLScreenTrackEnum? {
        return MTLScreenTrackEnum.ORDER_LIST
    }

    override fun getOverseaOrderInfo(): UserOverseaOrderInfo? {
        // Null until the LiveData holds a value, or while viewModel is unset.
        return viewModel?.overseaOrderInfoLiveData?.value
    }

    private class OrderListVpAdapter(
        val data: List<OrderListV2Fragment>,
        activity: MFV2Activity
    ) : FragmentStateAdapter(activity) {

        override fun getItemCount(): Int {
            return data.size
        }

        override fun createFragment(position: Int): Fragment {
            // Returns the prebuilt instances rather than new ones, so the pager and
            // currentFragment share the same objects.
            return data[position]
        }
    }

}
