/*
 * Fills a venue block with the show's venue name, address and distance, and opens a venue map from
 * it. Visibility of the map entry and the distance comes from boolean flags on ShowEnKt, and a
 * null show hides both. Tapping the map entry builds a MapV2Info from the same show and routes to
 * "show_venue_map" before tracking the click.
 */
package com.weltavan.niumowang.show.showdetail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bytedance.applog.tracker.Tracker
import com.chenenyu.router.Router
import com.weltavan.module.api.entity.ShowEnKt
import com.weltavan.module.ktx.toFragmentActivity
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.route.info.MapV2Info
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper
import com.weltavan.niumowang.show.databinding.ShowViewShowDetailVenueBinding

class ShowDetailVenueView : FrameLayout {
    private var binding: ShowViewShowDetailVenueBinding? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ShowViewShowDetailVenueBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun initMapIconView(showEn: ShowEnKt?) {
        binding?.venue?.text = showEn?.venueName
        binding?.venueAddress?.text = showEn?.venueAddress
        // A null showEn or a false flag hides the map entry; the same rule governs the distance
        // below.
        binding?.lookMapLayout?.visibleOrGone(showEn?.isSupportLookMap ?: false)

        binding?.venueDistance?.visibleOrGone(showEn?.isShowDistance ?: false)
        // The distance text is set even when the view is hidden.
        binding?.venueDistance?.text = showEn?.getRelativePointDistance()

        // The listener captures the showEn from this call; calling again replaces it.
        binding?.lookMapLayout?.setOnClickListener {
            Tracker.onClick(it)
            val activity = context.toFragmentActivity()
            val mapV2Info = MapV2Info.getByShowEn(showEn)
            // Navigation and tracking both use the activity resolved from this view's context.
            Router.build("show_venue_map").with("map_v2_info", mapV2Info).go(activity)
            ShowTrackHelper.trackClickShowDetailMapLocation(activity, showEn)
        }
    }

}
