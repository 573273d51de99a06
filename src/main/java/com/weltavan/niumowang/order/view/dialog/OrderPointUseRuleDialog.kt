/*
 * Bottom-anchored dialog, full width and 400dp tall, that shows the point-use rule text read from
 * PropertyManager's awardPointBriefDes. The overridden getters feed MFV2DialogFragment's size and
 * gravity hooks.
 */
package com.weltavan.niumowang.order.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.manager.property.PropertyManager
import com.weltavan.niumowang.order.R

class OrderPointUseRuleDialog : MFV2DialogFragment() {
    override fun getLayoutResId(): Int {
        return R.layout.order_dialog_point_use_rule
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismissAllowingStateLoss does not throw if the fragment's state has already been saved.
        view.findViewById<View>(R.id.closeIv).setOnClickListener {dismissAllowingStateLoss() }
        view.findViewById<TextView>(R.id.content).text = PropertyManager.getInstance().awardPointBriefDes
    }

    override fun getHeight(): Int {
        return 400.dp2px
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }
}
