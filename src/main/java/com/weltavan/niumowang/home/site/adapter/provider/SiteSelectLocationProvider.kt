/*
 * Binds the location row. At bind time it reads two flags: the app's auto-locate-city setting and
 * GPS permission. When both are on, the row shows a locating-failed message and its button asks
 * the adapter's listener to start GPS location again. Otherwise the button leads the user to
 * whichever of the two is missing. The flags are captured when the row is bound, so the row shows
 * stale text until it is bound again after the user changes settings.
 */
package com.weltavan.niumowang.home.site.adapter.provider

import android.app.Activity
import android.content.Context
import android.widget.TextView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chenenyu.router.Router
import com.weltavan.module.manager.sp.SettingPermissionPreference
import com.weltavan.module.permission.MFForbiddenUtil
import com.weltavan.module.permission.MFPermission
import com.weltavan.niumowang.home.R
import com.weltavan.niumowang.home.site.adapter.SiteSelectAdapter
import com.weltavan.niumowang.home.site.adapter.SiteSelectItemInfo

/**
 * 定位城市返回选择
 */
internal class SiteSelectLocationProvider(private val siteClickListener: SiteSelectAdapter.OnSiteSelectClickListener?) : BaseItemProvider<SiteSelectItemInfo>() {


    // Item Type
    override val itemViewType: Int = SiteSelectItemInfo.TYPE_LOCATION

    // Item UI
    override val layoutId: Int = R.layout.home_site_select_location_provider

    override fun convert(helper: BaseViewHolder, item: SiteSelectItemInfo) {
        val context = helper.itemView.context
        // 提示文案
        val notifyText = helper.getViewOrNull<TextView>(R.id.notifyText)
        // 按钮文案
        val notifyBtn = helper.getViewOrNull<TextView>(R.id.notifyBtn)

        // Both values are copied into the click lambdas below, so a click acts on the state from
        // bind time, not from click time.
        val isLocationSiteEnable = SettingPermissionPreference.getInstance().isLocationSiteEnable()
        val isPermissionGranted = MFPermission.isPermissionGPSGranted(context)

        if (isLocationSiteEnable && isPermissionGranted) {//已开启定位并且获取GPS权限
            notifyText?.text = "定位城市失败"
            notifyBtn?.text = "重新定位"
            notifyBtn?.setOnClickListener {
                // Passing true for both always reaches onGpsLocationStart.
                handleNotifyClick(context, true, true)
            }
        } else {
            notifyText?.text = "定位未开启"
            notifyBtn?.text = "去设置"
            notifyBtn?.setOnClickListener {
                handleNotifyClick(context, isPermissionGranted, isLocationSiteEnable)
            }
        }
    }

    /**
     * Checks run in order: permission first, then the switch. For example, with permission granted
     * and the switch off, the click routes to "setting_permission". With neither granted, it goes
     * to the system settings. A non-Activity context does nothing.
     */
    private fun handleNotifyClick(context: Context, isPermissionGranted: Boolean, isLocationSiteEnable: Boolean) {
        if (context !is Activity) return
        // 首先如果GPS未授权，显示未授权提示
        if (!isPermissionGranted)   //未获取GPS权限
            MFForbiddenUtil.gotoSetting(context)
        else if (!isLocationSiteEnable)  //未开启“自动定位城市”开关
            Router.build("setting_permission").go(context)
        else {
            // Reached only when both flags were true at bind time.
            siteClickListener?.onGpsLocationStart()
        }
    }

}
