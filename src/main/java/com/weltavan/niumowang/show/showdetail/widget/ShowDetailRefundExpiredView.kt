package com.weltavan.niumowang.show.showdetail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.weltavan.niumowang.show.databinding.ShowViewShowDetailRefundExpiredBinding

/**
 * The collapsed "expired sessions" entry at the end of the refund rules; the refund view expands
 * the expired rules when it is tapped.
 */
class ShowDetailRefundExpiredView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    init {
        ShowViewShowDetailRefundExpiredBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
