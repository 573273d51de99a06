/*
 * Shows, as a bottom sheet 80% of the screen high, the coupons usable for the show whose OID comes
 * in the "showOID" extra. On create it asks ShowCouponViewModel for them, and each
 * couponSupportLivaData emission is turned into adapter rows by buildSupportList. The adapter's
 * receive-all action asks the view model to claim the coupons. On success a toast shows, a
 * CouponReceiveMessage is posted on EventBus and the list reloads. The confirm button closes the
 * sheet with a slide-out animation.
 */
package com.weltavan.niumowang.other.showcoupon

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.applog.tracker.Tracker
import com.chenenyu.router.annotation.Route
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.utils.lux.LuxScreenUtil
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.common.message.CouponReceiveMessage
import com.weltavan.niumowang.other.databinding.OtherActivityShowCouponBinding
import com.weltavan.niumowang.other.helper.OtherTrackHelper
import com.weltavan.niumowang.other.showcoupon.adapter.ShowCouponAdapter
import com.weltavan.niumowang.other.showcoupon.vm.ShowCouponViewModel

import org.greenrobot.eventbus.EventBus

/**
 * 演出可用优惠券弹窗
 */
@Route("other_coupon_show_support")
class ShowCouponActivity : MFV2Activity() {

    private var binding: OtherActivityShowCouponBinding? = null
    private var viewModel: ShowCouponViewModel? = null

    //传入
    private var showOID: String? = null//演出OID

    //演出优惠券适配器
    private val showCouponAdapter: ShowCouponAdapter = ShowCouponAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OtherActivityShowCouponBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(ShowCouponViewModel::class.java)
        setContentView(binding?.root)

        val intent: Intent? = intent
        // A missing extra leaves showOID null, and that null is still passed to both view model
        // requests.
        showOID = intent?.getStringExtra("showOID")

        initView()
        initObservers()

        val window = window
        if (window != null) {
            val w = WindowManager.LayoutParams.MATCH_PARENT
            // For example, a 2000 px tall screen gives a 1600 px window; the width fills the
            // screen.
            val h = (LuxScreenUtil.getScreenHeight() * 0.8).toInt()

            window.setLayout(w, h)
            window.setGravity(Gravity.BOTTOM) //底部弹出
        }
        // The observers are registered above, so the first response reaches the adapter.
        loadNewData()
    }

    private fun initView() {
        binding?.recycler?.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = showCouponAdapter
        }

        // The click both starts the claim request and records a tracking event; the list itself
        // only changes once receiveSuccessLiveData fires.
        showCouponAdapter.setOnReceiveAllClickListener {
            viewModel?.receiveCoupons(showOID)
            OtherTrackHelper.trackClickShowDetailReceiveCoupons(this)
        }
        binding?.confirm?.setOnClickListener {
            Tracker.onClick(it)
            finish()
        }
    }

    private fun initObservers() {
        viewModel?.couponSupportLivaData?.observe(this, Observer { couponShowSupportEn ->
            showCouponAdapter.setNewInstance(viewModel?.buildSupportList(couponShowSupportEn))
        })

        viewModel?.receiveSuccessLiveData?.observe(this, Observer {
            LuxToast.showToast("领取成功")
            EventBus.getDefault().post(CouponReceiveMessage())
            // Reloading after a receive lets the list show the coupons' new state; the EventBus
            // post goes to any subscribers of CouponReceiveMessage.
            loadNewData()
        })
    }

    private fun loadNewData() {
        viewModel?.requestSupportCoupons(showOID)
    }


    override fun finish() {
        super.finish()
        // Uses no enter animation and the slide-out exit. Setting it in finish means every path
        // that closes the sheet uses it.
        overridePendingTransition(0, mf.common.res.R.anim.common_dialog_push_up_out)
    }
}
