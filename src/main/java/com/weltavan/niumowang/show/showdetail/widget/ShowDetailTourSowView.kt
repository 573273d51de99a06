/*
 * Shows a touring show's stops as a horizontal strip, next to a follow button. setDataList loads
 * the stops, records the current show's id and scrolls to it. The adapter outlines the row that
 * matches that id and passes row taps to the setOnTourClickListener callback. Follow clicks are
 * only forwarded; the follow flag and its label change only when updateFollowState is called.
 */
package com.weltavan.niumowang.show.showdetail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.app.entity.api.TourShowEn
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.databinding.ShowTourShowSessionItemBinding
import com.weltavan.niumowang.show.databinding.ShowViewShowDetailTourSowBinding

class ShowDetailTourSowView constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private var binding: ShowViewShowDetailTourSowBinding? =
        ShowViewShowDetailTourSowBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    private var tourShowSessionAdapter = TourShowSessionAdapter()
    private var isFollowing: Boolean = false

    init {
        binding?.tourRowRecycler?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = tourShowSessionAdapter
        }
    }

    fun setOnFollowClickListener(listener: OnClickListener?) {
        binding?.tourRowFollow?.setOnClickListener(listener)
    }

    fun setOnTourClickListener(listener: ((tourShowEn: TourShowEn) -> Unit)?) {
        tourShowSessionAdapter.itemClickListener = listener
    }

    fun setDataList(tourShowList: List<TourShowEn>?, showOID: String?) {
        tourShowSessionAdapter.setList(tourShowList)
        // convert reads this id to choose each row's background.
        tourShowSessionAdapter.selectShowOID = showOID
        // indexOfFirst gives -1 when no stop has the id, and a null list gives 0.
        val index = tourShowList?.indexOfFirst { it.showId == showOID } ?: 0
        binding?.tourRowRecycler?.scrollToPosition(index)
        binding?.tourRowRecycler?.layoutManager?.scrollToPosition(index)
    }


    fun updateFollowState(follow: Boolean) {
        isFollowing = follow
        // The follow icon is hidden while following, and the label switches between the two string
        // resources.
        binding?.tourRowFollowImg?.visibleOrGone(!follow)
        binding?.tourRowFollowText?.setText(
            if (follow) R.string.show_list_focus else R.string.show_list_subscribe
        )
    }

    /**
     * Returns the last value given to updateFollowState, or false if it was never called.
     */
    fun isFollowState(): Boolean {
        return isFollowing
    }

    private class TourShowSessionAdapter :
        BaseQuickAdapter<TourShowEn, BaseViewHolder>(R.layout.show_tour_show_session_item) {
        var itemClickListener: ((tourShowEn: TourShowEn) -> Unit)? = null
        var selectShowOID: String? = null
        override fun convert(holder: BaseViewHolder, item: TourShowEn) {
            // The binding is made again for each bound row rather than kept on the holder.
            val binding = ShowTourShowSessionItemBinding.bind(holder.itemView)
            binding.tvTitle.text = item.cityName
            binding.tvDesc.text = item.firstShowTime
            binding.statusTag.visibleOrGone(!item.statusDisplayName.isNullOrEmpty())
            binding.statusTag.text = item.statusDisplayName
            // Only the stop whose showId equals selectShowOID gets the background with a stroke; a
            // null id on both sides also matches.
            binding.llTitle.setBackgroundResource(
                if (selectShowOID == item.showId) mf.common.res.R.drawable.common_shape_1affffff_r8_stroke1_ffffff
                else mf.common.res.R.drawable.common_shape_1affffff_r8
            )
            // The listener is set again on each bind, so a recycled row reports the item it
            // currently shows.
            binding.root.setOnClickListener {
                Tracker.onClick(it)
                itemClickListener?.invoke(item)
            }
        }

    }

}
