/*
 * Floating hint shown when the app lacks location permission. The close button stores the current
 * time and hides the hint. The open button's listener comes from the caller. initVisible reads
 * that stored time and permission state to decide whether the hint appears.
 */
package com.weltavan.niumowang.home.tabmain.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.manager.sp.SitePreference
import com.weltavan.module.permission.MFPermission
import com.weltavan.module.utils.LLogUtils
import com.weltavan.niumowang.home.databinding.HomeViewLocationFloatBinding

/**
 * 客户端地理位置权限缺失提示浮层
 */
class HomeLocationFloatView : FrameLayout {
    private var binding: HomeViewLocationFloatBinding? = null

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        binding =
            HomeViewLocationFloatBinding.inflate(LayoutInflater.from(context), this, true)
        // The saved close time is what initVisible later compares against the 30-day window.
        binding?.homeLocationClose?.setOnClickListener {
            SitePreference.getInstance().homeFloatCloseTime = System.currentTimeMillis()
            updateVisible(false)
        }
    }

    fun setOnLocationOpenClickListener(listener: OnClickListener?) {
        binding?.homeLocationOpen?.setOnClickListener(listener)
    }

    /**
     * 初始显示，需要先判断是否有权限，否则根据关闭时间判断是否30天间隔内(30天内，不再弹出)，否则需要显示
     */
    fun initVisible() {
        if (MFPermission.isPermissionGPSGranted(context)) {
            LLogUtils.v("浮层：有权限")
            updateVisible(false)
            return
        } else if (System.currentTimeMillis() - SitePreference.getInstance().homeFloatCloseTime < 30L * 24 * 60 * 60 * 1000) {
            LLogUtils.v("浮层：30天内，不再弹出")
            updateVisible(false)
            return
        }
        updateVisible(true)
    }

    /**
     * Uses gone, not invisible, so a hidden hint takes no layout space.
     */
    fun updateVisible(isVisible: Boolean) {
        this.visibleOrGone(isVisible)
    }
}
