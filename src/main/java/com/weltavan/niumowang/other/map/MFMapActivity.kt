/*
 * Shows a venue on a map for the "show_venue_map" route, using a MapV2Info read from the
 * "map_v2_info" intent extra. onCreate inflates the binding before initView, because the title and
 * map setup read it. The MFMapUIHelper is created, gets the saved state, then a marker info window
 * adapter, then the position. After that it receives every lifecycle and save-state call the
 * activity gets. Tapping navigation in the marker's floating view opens a map-app chooser or shows
 * a toast, and records a tracking event in either case.
 */
package com.weltavan.niumowang.other.map

import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.model.Marker
import com.chenenyu.router.annotation.Route
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.route.info.MapV2Info
import com.weltavan.module.utils.compat.PackageCompatUtil
import com.weltavan.module.utils.lux.LuxStatusBarHelper
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.other.databinding.OtherMfMapActivityBinding
import com.weltavan.niumowang.other.map.dialog.MFMapChooseDialog
import com.weltavan.niumowang.other.map.helper.MFMapTrackImpl
import com.weltavan.niumowang.other.map.helper.MFMapUIHelper
import com.weltavan.niumowang.other.map.view.MFMapFloatView

@Route(value = ["show_venue_map"])
class MFMapActivity : MFV2Activity() {
    private var binding: OtherMfMapActivityBinding? = null
    private var mapHelper: MFMapUIHelper? = null
    //信息
    private var mapV2Info: MapV2Info? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OtherMfMapActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // If the extra is missing, mapV2Info is null, and the title, floating view and position
        // are then given null.
        mapV2Info = intent?.getSerializableExtra("map_v2_info") as MapV2Info?
        initView(savedInstanceState)
        initViewClick()
    }

    private fun initView(savedInstanceState: Bundle?) {
        binding?.titleView?.setTitle(mapV2Info?.uiTitle)
        LuxStatusBarHelper.viewTopPaddingStatusBar(binding?.titleView)
        initMapHelper(savedInstanceState)
    }

    private fun initMapHelper(savedInstanceState: Bundle?) {
        //地图
        mapHelper = MFMapUIHelper(this, binding?.mapView)
        mapHelper!!.onCreate(savedInstanceState)
        // Both callbacks build a new MFMapFloatView on each call, filled from mapV2Info rather
        // than from the marker passed in.
        mapHelper?.setCustomMarkerWindowAdapter(object : AMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker?): View {
                return getMapMarkerCustomView(marker)
            }

            override fun getInfoContents(marker: Marker?): View {
                return getMapMarkerCustomView(marker)
            }
        })
        mapHelper?.setPosition(true, mapV2Info)
    }

    private fun getMapMarkerCustomView(marker: Marker?): View {
        return MFMapFloatView(this, null).apply {
            setInitData(mapV2Info)
            // The chooser opens when at least one of the two map apps is installed. The tracking
            // call after the if runs whether or not the chooser opened.
            setOnNavigationClickListener { view ->
                if (!PackageCompatUtil.isBaiduMapInstall && !PackageCompatUtil.isGaodeMapInstall) {
                    LuxToast.showToast("请安装高德地图或百度地图")
                } else {
                    //地图列表
                    MFMapChooseDialog.newInstance(mapV2Info).show(supportFragmentManager)
                }
                //埋点
                MFMapTrackImpl.trackMapNavigation(mapV2Info)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapHelper?.onSaveInstanceState(outState)
    }

    /**
     * Both save overloads forward to the helper, so the map state is saved whichever one the
     * system calls.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        mapHelper?.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        mapHelper?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapHelper?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapHelper?.onDestroy()
    }

    override fun getScreenEnum(): MTLScreenTrackEnum? {
        return MTLScreenTrackEnum.SHOW_VENUE_MAP
    }

    //控件的点击
    private fun initViewClick() {

    }
}
