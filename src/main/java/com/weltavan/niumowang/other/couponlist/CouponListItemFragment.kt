/*
 * Shows one page of the user's coupons, filtered by a page code taken from the fragment's
 * arguments. The first load runs when the view is created, and pull-to-refresh runs it again.
 * Scrolling to the end asks the view model for more, using the current item count as the offset.
 * Both loads report back through live data, and a batch of fewer than 10 items ends paging.
 * Tapping a coupon's use button routes to a show or to the list of shows the coupon applies to,
 * then records tracking.
 */
package com.weltavan.niumowang.other.couponlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chenenyu.router.Router
import com.weltavan.module.base.MFV2Fragment
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.third.track.MFTrackUtils
import com.weltavan.module.view.lux.LuxCommonAdapterEmptyView
import com.weltavan.niumowang.app.entity.api.CouponEn
import com.weltavan.niumowang.app.helper.ResourceHelper
import com.weltavan.niumowang.other.R
import com.weltavan.niumowang.other.couponlist.adapter.CouponListAdapter
import com.weltavan.niumowang.other.couponlist.vm.CouponListItemViewModel
import com.weltavan.niumowang.other.databinding.OtherFragmentCouponBinding
import com.weltavan.niumowang.other.helper.OtherTrackHelper
import androidx.lifecycle.ViewModelProvider

class CouponListItemFragment : MFV2Fragment() {
    private var viewModel: CouponListItemViewModel? = null
    private var binding: OtherFragmentCouponBinding? = null
    /**
     * Holds CODE_UN until onViewCreated reads the real code from the arguments.
     */
    private var couponPageCode = CODE_UN
    /**
     * Created once with the fragment and declared val, so a recreated view reattaches the same
     * adapter and its data.
     */
    private val couponAdapter: CouponListAdapter = CouponListAdapter()

    companion object {
        const val CODE_UN = 1
        const val CODE_USED = 2
        const val CODE_PASS = 3
        private const val COUPON_PAGE_CODE = "couponPageCode"

        // The code goes into the arguments bundle, which the framework keeps when it recreates the
        // fragment.
        fun newInstance(couponPageCode: Int): CouponListItemFragment =
                CouponListItemFragment().apply {
                    arguments = Bundle().also {
                        it.putInt(COUPON_PAGE_CODE, couponPageCode)
                    }
                }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OtherFragmentCouponBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so each tab gets its own view model and its own results.
        viewModel = ViewModelProvider(this@CouponListItemFragment).get(CouponListItemViewModel::class.java)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For example, newInstance(CODE_USED) reads back 2 here. Missing arguments fall back to
        // CODE_UN.
        couponPageCode = arguments?.getInt(COUPON_PAGE_CODE, CODE_UN) ?: CODE_UN

        initView()
        initViewClick()
        initObservers()
        // Runs after initObservers, so the observers are in place before results arrive.
        loadNewDataInner()
    }

    private fun initView() {
        binding?.couponRecycler?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = couponAdapter
        }

        binding?.couponSrl?.let { refresh ->
            refresh.setProgressViewOffset(false, 0, 64.dp2px)
            ResourceHelper.setSwipeRefreshLayoutColors(refresh)
        }
    }

    private fun initViewClick() {
        binding?.couponSrl?.setOnRefreshListener {
            loadNewDataInner()
        }

        // Child clicks are only delivered for registered ids. The listener still checks the id
        // before acting.
        couponAdapter.addChildClickViewIds(R.id.couponUseBtn)
        couponAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.couponUseBtn) {
                val coupon = couponAdapter.getItemOrNull(position)
                handleCouponItemClick(coupon)
            }
        }

        couponAdapter.loadMoreModule.setOnLoadMoreListener {
            // The offset is the number of rows already shown. With 20 loaded, the next request
            // starts at 20.
            val size = couponAdapter.data.size
            viewModel?.loadMoreData(couponPageCode, size)
        }
    }

    private fun handleCouponItemClick(coupon: CouponEn?) {
        coupon ?: return
        // A coupon with a non-empty showOID opens that show. Otherwise it opens the list of shows
        // usable with the coupon, keyed by couponOID.
        if (coupon.showOID.isNullOrEmpty().not()) {
            Router.build("show_detail")
                    .with("showOID", coupon.showOID)
                    .go(context)
        } else {
            Router.build("show_coupon_usable_list")
                    .with("couponOID", coupon.couponOID)
                    .go(context)
        }
        
        // Tracking runs after either route.
        OtherTrackHelper.trackClickUserCoupon(context, coupon)

        MFTrackUtils.registerSensorDataSuperProperties("showEntrance", "使用优惠券")
    }

    private fun initObservers() {
        // Observed with viewLifecycleOwner, so the observers end when the view is destroyed and
        // don't pile up when it is recreated.
        viewModel?.refreshLiveData?.observe(viewLifecycleOwner, {
            binding?.couponSrl?.isRefreshing = false

            couponAdapter.setNewInstance(it)
            // Fewer than 10 rows means no further page. For example, 7 rows set the empty view and
            // end load-more, while 10 rows leave paging open.
            if (it == null || it.size < 10) {
                showEmptyView()

                couponAdapter.loadMoreModule.loadMoreEnd(true)
            }
        })

        viewModel?.loadMoreLiveData?.observe(viewLifecycleOwner, {
            // A null batch adds nothing. A batch of 10 or more allows another load, so 10
            // completes and 4 ends paging.
            couponAdapter.addData(it ?: mutableListOf())
            if (it != null && it.size >= 10) {
                couponAdapter.loadMoreModule.loadMoreComplete()
            } else {
                couponAdapter.loadMoreModule.loadMoreEnd(true)
            }
        })
    }

    private fun loadNewDataInner() {
        // The spinner stays on until refreshLiveData emits.
        binding?.couponSrl?.isRefreshing = true
        viewModel?.loadNewData(couponPageCode)
    }

    private fun showEmptyView() {
        // If newInstance returns null, no empty view is set.
        val emptyView = LuxCommonAdapterEmptyView.newInstance(context, "") ?: return
        emptyView.setIcon(R.drawable.app_result_coupon_no_data)
        emptyView.setMessage("暂无优惠券")
        emptyView.setTextTips("领取的优惠券都会出现在这里")
        emptyView.setMoreBtn("去看看")
        // The button opens the main screen on its discovery tab.
        emptyView.setMoreBtnClickListener {
            Router.build("app_main")
                    .with("TAB_TYPE", "discovery")
                    .go(this@CouponListItemFragment)
        }

        couponAdapter.setEmptyView(emptyView)
    }

    /**
     * Called by the activity to reload this tab after a coupon is added.
     */
    fun loadNewData() {
        loadNewDataInner()
    }

}
