/*
 * Bottom sheet that lets the user pick Gaode or Baidu Map to navigate to the venue held in a
 * MapV2Info. newInstance stores the info in the arguments, and onViewCreated reads it back. It
 * shows only the options whose apps are installed and wires each tap to tracking plus the matching
 * navigation call. Cancel is always wired, tracks the cancel and dismisses the dialog.
 */
package com.weltavan.niumowang.func.map.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import common.ext.android.view.visibleOrGone
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.route.info.MapV2Info
import com.weltavan.module.utils.compat.MapAppUtils
import com.weltavan.module.utils.compat.MapNavigationUtils
import com.weltavan.niumowang.R
import com.weltavan.niumowang.databinding.MfMapChooseDialogBinding
import com.weltavan.niumowang.func.map.helper.MapTrackUtil

class MFMapChooseDialog : MFV2DialogFragment() {
    private var binding: MfMapChooseDialogBinding? = null
    private var mapInfo: MapV2Info? = null
    companion object {
        private const val MAP_INFO_KEY = "MapV2Info"
        /**
         * Putting the info in the arguments lets it survive the fragment being recreated, which a
         * field set directly would not.
         */
        fun newInstance(mapV2Info: MapV2Info?): MFMapChooseDialog {
            return MFMapChooseDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(MAP_INFO_KEY, mapV2Info)
                }
            }
        }
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = MfMapChooseDialogBinding.bind(view)
        // Null if newInstance was given null or the arguments are missing; initView then binds no
        // option.
        mapInfo = (arguments?.getSerializable(MAP_INFO_KEY)) as MapV2Info?
        initView()
        bindCancelOption()
    }

    override fun getLayoutResId(): Int {
        return R.layout.mf_map_choose_dialog
    }


    private fun initView() {
        // With no info, neither option gets a listener and the divider keeps its layout state;
        // cancel is still bound after this.
        if (mapInfo == null) return
        // Both binders run into separate vals before the &&, so each option is bound even when the
        // first returns false.
        val gaodeOptionBinding = bindGaodeOption()
        val baiduOptionBinding = bindBaiduOption()
        // The divider shows only when both apps are installed; for example, Gaode true and Baidu
        // false hides it.
        binding?.mapChooseDivider.visibleOrGone(gaodeOptionBinding && baiduOptionBinding)
    }

    /**
     * baidu option
     */
    private fun bindBaiduOption(): Boolean {
        return if (MapAppUtils.isBaiduMapInstall()) {
            // Made visible only when installed; otherwise the view keeps the visibility the layout
            // gives it.
            binding?.mapChooseBaidu.visibleOrGone(true)
            binding?.mapChooseBaidu?.setOnClickListener {
                MapTrackUtil.trackVenueNavigation(mapInfo, "场馆", "百度地图")
                MapNavigationUtils.openBaiduPilot(context, mapInfo)
            }
            true
        } else {
            false
        }
    }

    /**
     * gaode option
     */
    private fun bindGaodeOption(): Boolean {
        return if (MapAppUtils.isGaodeMapInstall()) {
            binding?.mapChooseGD.visibleOrGone(true)
            binding?.mapChooseGD?.setOnClickListener {
                MapTrackUtil.trackVenueNavigation(mapInfo, "场馆", "高德地图")
                MapNavigationUtils.openGaoDePilot(context, mapInfo)
            }
            true
        } else {
            false
        }
    }

    /**
     * cancel option
     */
    private fun bindCancelOption() {
        binding?.mapChooseCancel?.setOnClickListener {
            MapTrackUtil.trackCancelMapNavigate(mapInfo)
            // Allowing state loss lets the dialog close even after the host's state has been
            // saved.
            dismissAllowingStateLoss()
        }
    }


}
