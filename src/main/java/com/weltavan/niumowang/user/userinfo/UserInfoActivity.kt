/*
 * Shows the signed-in user's icon, phone number and name, and reloads them with pull-to-refresh.
 * onCreate inflates the binding, gets the view model, wires the clicks and the observer, then
 * starts the first load with the spinner showing. Each result the view model posts stops the
 * spinner. A true result redraws the views from the shared UserDetailInfoManager cache, and
 * onResume also redraws from that cache without a request.
 */
package com.weltavan.niumowang.user.userinfo

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bytedance.applog.tracker.Tracker
import com.chenenyu.router.annotation.Route
import com.weltavan.module.MFAccountService
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.third.swiperefreshlayout.initCustomView
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.user.common.manager.UserDetailInfoManager
import com.weltavan.niumowang.user.databinding.UserActivityUserInfoBinding
import com.weltavan.niumowang.user.userinfo.vm.UserInfoViewModel

@Route("user_info")
class UserInfoActivity :MFV2Activity() {
    private var userInfoViewModel: UserInfoViewModel? = null
    private var binding: UserActivityUserInfoBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserActivityUserInfoBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        userInfoViewModel = ViewModelProvider(this).get(UserInfoViewModel::class.java)

        initViewClick()
        initObserver()
        reloadUserDetailInfo()
    }

    private fun initObserver() {
        userInfoViewModel?.userInfoLiveData?.observe(this, Observer {
            // The spinner stops on success and on failure alike; a false value leaves the views
            // showing whatever the cache last held.
            binding?.pullrefreshLayout?.isRefreshing = false
            if (it) refreshUserView()
        })
    }

    private fun initViewClick() {
        // Tapping the icon row only records the click and shows a long toast; nothing is edited.
        binding?.userInfoIconLayout?.setOnClickListener {
            Tracker.onClick(it)
            LuxToast.showLongToast("暂不支持修改头像")
        }
        // The name row is hidden, though refreshUserView still writes userInfoNameTv.
        binding?.userInfoNameLayout?.visibleOrGone(false)

        binding?.pullrefreshLayout?.initCustomView()
        binding?.pullrefreshLayout?.setOnRefreshListener {
            reloadUserDetailInfo()
        }
    }

    private fun reloadUserDetailInfo() {
        // Set by hand because the first load in onCreate comes from code, not a swipe; on a swipe
        // the spinner is already showing.
        binding?.pullrefreshLayout?.isRefreshing = true
        userInfoViewModel?.requestUserInfo()
    }

    override fun onResume() {
        super.onResume()
        // On first launch this runs before the request returns, so it shows the cached values
        // until the observer redraws.
        refreshUserView()
    }

    private fun refreshUserView() {
        // The account phone number is a fallback: a cached cellPhone of "" or null keeps it, and
        // any non-empty cellPhone replaces it.
        binding?.userInfoCellphoneTv?.text = MFAccountService.getCellphone()
        val userDetailInfo = UserDetailInfoManager.instance.getUserDetailInfo()
        // With no cached detail, load receives null and the name text is set to null.
        binding?.userInfoIconSdv?.load(userDetailInfo?.faviconUrl)
        if (!userDetailInfo?.cellPhone.isNullOrEmpty())
            binding?.userInfoCellphoneTv?.text = userDetailInfo?.cellPhone
        binding?.userInfoNameTv?.text = userDetailInfo?.userName
    }

    override fun getScreenEnum(): MTLScreenTrackEnum? {
        return MTLScreenTrackEnum.USER_INFO
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
