/*
 * Shows a bottom-anchored, full-width dialog that lets the user choose an installed map app to
 * navigate to the MapV2Info passed in through the fragment arguments. newInstance stores the info
 * as a Serializable, and onViewCreated binds the layout and reads the info back before initView
 * and initViewClick run. initView reveals and wires one entry for each installed map app. Each
 * entry click records a tracking event and then launches navigation. Cancel records its own event
 * and dismisses the dialog.
 */
package com.weltavan.niumowang.other.map.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.route.info.MapV2Info
import com.weltavan.module.utils.compat.PackageCompatUtil
import com.weltavan.module.utils.compat.SystemIntentCompatUtil
import com.weltavan.niumowang.other.R
import com.weltavan.niumowang.other.databinding.OtherMfMapChooseDialogBinding
import com.weltavan.niumowang.other.map.helper.MFMapTrackImpl

class MFMapChooseDialog : MFV2DialogFragment() {
    /**
     * This is set in onViewCreated, and every view access goes through ?., so calls made before
     * binding do nothing.
     */
    private var binding: OtherMfMapChooseDialogBinding? = null
    private var mapV2Info: MapV2Info? = null

    companion object {
        private const val MAP_INFO = "MapV2Info"

        /**
         * A null info is allowed. The dialog then shows no map entries and only cancel is wired.
         */
        fun newInstance(mapV2Info: MapV2Info?): MFMapChooseDialog = MFMapChooseDialog().apply {
            arguments = Bundle().apply { putSerializable(MAP_INFO, mapV2Info) }
        }
    }

    override fun gravity(): Int = Gravity.BOTTOM

    override fun getLayoutResId(): Int = R.layout.other_mf_map_choose_dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = OtherMfMapChooseDialogBinding.bind(view)
        // This must be read before initView and initViewClick, because their click lambdas read
        // this field when they fire.
        mapV2Info = arguments?.getSerializable(MAP_INFO) as MapV2Info?
        initView()
        initViewClick()
    }

    private fun initView() {
        if (mapV2Info != null) {
            // Both checks are called before the && below, so each one runs its side effect of
            // showing and wiring its entry, even when the first returns false.
            val checkGaoDeMap = checkGaoDeMap()
            val checkBaiduMap = checkBaiduMap()
            // The divider only separates the two entries when both maps are installed
            binding?.mapChooseDivider.visibleOrGone(checkGaoDeMap && checkBaiduMap)
        }
    }

    private fun initViewClick() {
        binding?.mapChooseCancel?.setOnClickListener {
            MFMapTrackImpl.trackCancelMapNavigate(mapV2Info)
            // Allowing state loss avoids the exception a plain dismiss throws when this is clicked
            // after the host has saved its state.
            dismissAllowingStateLoss()
        }
    }

    /**
     * Returns true only when the entry was made visible and given a click listener. When the app
     * is not installed, the entry is left exactly as the layout declares it.
     */
    private fun checkGaoDeMap(): Boolean {
        return if (PackageCompatUtil.isGaodeMapInstall) {
            binding?.mapChooseGD.visibleOrGone(true)
            binding?.mapChooseGD?.setOnClickListener {
                MFMapTrackImpl.trackVenueNavigation(mapV2Info, "场馆", "高德地图")
                SystemIntentCompatUtil.openGaoDePilot(context, mapV2Info)
            }
            true
        } else false
    }

    private fun checkBaiduMap(): Boolean {
        return if (PackageCompatUtil.isBaiduMapInstall) {
            binding?.mapChooseBaidu.visibleOrGone(true)
            binding?.mapChooseBaidu?.setOnClickListener {
                MFMapTrackImpl.trackVenueNavigation(mapV2Info, "场馆", "百度地图")
                SystemIntentCompatUtil.openBaiduPilot(context, mapV2Info)
            }
            true
        } else false
    }

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
}
