/*
 * Dialog fragment that asks whether to switch from the old city to a newly located one, and
 * reports the answer through a callback. newInstance stores both names and the listener on the
 * fragment. onViewCreated binds the layout, fills in the texts and wires the three buttons. The
 * callback gets true only from the switch button; close and keep both give false, and every button
 * then dismisses the dialog.
 */
package com.weltavan.module.manager.location

import android.os.Bundle
import android.view.View

import com.weltavan.module.Lux
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.niumowang.app.R
import com.weltavan.niumowang.app.databinding.CommonDialogLocationSwitchBinding
import com.weltavan.niumowang.app.util.NMWUtils

class LocationSwitchDialog : MFV2DialogFragment() {
    companion object {
        fun newInstance(
            newCityName: String?,
            oldCityName: String?,
            listener: ((Boolean) -> Unit)?
        ): LocationSwitchDialog {
            return LocationSwitchDialog().apply {
                this.newCityName = newCityName
                this.oldCityName = oldCityName
                this.listener = listener
            }
        }
    }

    private var newCityName: String? = null
    private var oldCityName: String? = null
    private var listener: ((Boolean) -> Unit)? = null

    private var binding: CommonDialogLocationSwitchBinding? = null

    override fun getLayoutResId(): Int {
        return R.layout.common_dialog_location_switch
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If either name is missing, the dialog closes at once and the listener is never called.
        if (newCityName.isNullOrEmpty() || oldCityName.isNullOrEmpty()) {
            dismissAllowingStateLoss()
            return
        }

        binding = CommonDialogLocationSwitchBinding.bind(view)
        binding?.apply {
            locationTitle.text = "定位显示您在" + newCityName
            locationNext.text = "切换到" + newCityName
            locationKeep.text = "继续浏览" + oldCityName
            locationClose.setOnClickListener {
                listener?.invoke(false)
                dismiss()
            }
            locationNext.setOnClickListener {
                listener?.invoke(true)
                dismiss()
            }
            locationKeep.setOnClickListener {
                listener?.invoke(false)
                dismiss()
            }
        }
    }

    override fun getWidth(): Int {
        // The dialog is 86% of the screen width; for example, 1080 px gives 928.8, truncated to
        // 928.
        return (NMWUtils.getScreenWidth(Lux.appContext) * 0.86f).toInt()
    }

    override fun canceledOnTouchOutside(): Boolean = false
}
