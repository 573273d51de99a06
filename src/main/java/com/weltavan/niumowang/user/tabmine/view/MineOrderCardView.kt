/*
 * Order card that inflates its layout into itself and exposes two click hooks, one for normal
 * orders and one for oversea orders, each bound to both the V2 and V3 entries.
 */
package com.weltavan.niumowang.user.tabmine.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.user.databinding.UserMineOrderCardViewBinding

import mf.common.res.R

class MineOrderCardView : FrameLayout {
    private var binding: UserMineOrderCardViewBinding? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = UserMineOrderCardViewBinding.inflate(LayoutInflater.from(context), this, true)
        // outlineSpotShadowColor exists only from API 28, so older devices keep the default shadow
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding?.orderNormalV2Card?.outlineSpotShadowColor =
                    res2Color(R.color.color_AAAAAA)
            binding?.orderOverseaV2Card?.outlineSpotShadowColor =
                    res2Color(R.color.color_AAAAAA)
        }
    }

    /**
     * Both entries get the same listener; passing null removes click handling from both.
     */
    fun setOnNormalClickListener(listener: OnClickListener?) {
        binding?.orderNormalV2?.setOnClickListener(listener)
        binding?.orderNormalV3?.setOnClickListener(listener)
    }

    fun setOnOverseaClickListener(listener: OnClickListener?) {
        binding?.orderOverseaV2?.setOnClickListener(listener)
        binding?.orderOverseaV3?.setOnClickListener(listener)
    }

    fun refreshCardState(overseaOrderCount: Int) {
    }

}
