/*
 * Shows a venue on a 2D AMap map, using the MapV2Info from the launching intent, with a custom
 * info window that offers navigation. onCreate reads that info before it builds the title and the
 * map, since both of them use it. The map helper is then handed the saved state first and gets
 * every later lifecycle callback forwarded to it. Tapping navigation opens the app chooser dialog
 * or a toast, and the tap is always tracked.
 */
package com.weltavan.niumowang.func.map

import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.model.Marker
import com.chenenyu.router.annotation.Route
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.route.info.MapV2Info
import com.weltavan.module.utils.compat.MapAppUtils
import com.weltavan.module.utils.statusbar.StatusBarUtils
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.databinding.ActivityMfMapBinding
import com.weltavan.niumowang.func.map.helper.MapTrackUtil
import com.weltavan.niumowang.func.map.helper.MapViewHelper
import com.weltavan.niumowang.func.map.dialog.MFMapChooseDialog
import com.weltavan.niumowang.func.map.view.MFMapFloatView
import common.ext.android.ui.toast.ToastUtils

@Route(value = ["show_venue_map"])
class MFMapActivity : MFV2Activity() {

    private var binding: ActivityMfMapBinding? = null
    private var mapViewHelper: MapViewHelper? = null
    private var mapInfo: MapV2Info? = null

    override fun getScreenEnum(): MTLScreenTrackEnum? {
        return MTLScreenTrackEnum.SHOW_VENUE_MAP
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMfMapBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Read before the title and map are built, since both use it; a missing extra leaves it
        // null, while an extra of another type makes the cast throw ClassCastException.
        mapInfo = intent?.getSerializableExtra("map_v2_info") as MapV2Info?
        initTitleBarAndMap(savedInstanceState)
        initPlaceholder()
    }

    private fun initPlaceholder() {}

    /**
     * 初始化默认的map元素
     */
    private fun initMapView(savedInstanceState: Bundle?) {
        // The helper is built first and gets onCreate with the saved state before the adapter and
        // position are set; the lifecycle overrides below forward to it after that.
        mapViewHelper = MapViewHelper(this, binding?.mapView)
        mapViewHelper?.onCreate(savedInstanceState)
        // Both callbacks return the same float view, so the info window looks the same whichever
        // of the two the map asks for.
        mapViewHelper?.setCustomMarkerWindowAdapter(object : AMap.InfoWindowAdapter {
            override fun getInfoContents(marker: Marker?): View {
                return createInfoContentView(marker)
            }

            override fun getInfoWindow(marker: Marker?): View {
                return createInfoContentView(marker)
            }
        })
        mapViewHelper?.setPosition(true, mapInfo)
    }

    private fun createInfoContentView(marker: Marker?): View {
        // A new view is built on every call and filled from the current mapInfo.
        val infoView = MFMapFloatView(this, null)
        infoView.setInitData(mapInfo)
        infoView.setOnNavigationClickListener {
            // The chooser opens only if at least one of the two apps is installed; otherwise a
            // toast asks the user to install one.
            if (MapAppUtils.isBaiduMapInstall() || MapAppUtils.isGaodeMapInstall()) {
                MFMapChooseDialog.newInstance(mapInfo).show(supportFragmentManager)
            } else {
                ToastUtils.showToast("请安装高德地图或百度地图")
            }
            // Tracked on every tap, whether the dialog or the toast was shown.
            MapTrackUtil.trackMapNavigation(mapInfo)
        }
        return infoView
    }

    /**
     * 初始化标题栏和地图
     */
    private fun initTitleBarAndMap(savedInstanceState: Bundle?) {
        binding?.titleView?.apply {
            setTitle(mapInfo?.uiTitle)
        }
        StatusBarUtils.viewTopPaddingStatusBar(binding?.titleView)
        initMapView(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // super runs first, then the helper is released; the safe call skips this if the helper
        // was never created.
        mapViewHelper?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mapViewHelper?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapViewHelper?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapViewHelper?.onSaveInstanceState(outState)
    }

    /**
     * This persistent-state overload forwards in the same way, so the map state goes into outState
     * by either path.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        mapViewHelper?.onSaveInstanceState(outState)
    }
}
