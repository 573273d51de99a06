/*
 * Full-width dialog anchored to the bottom that lists recent shows vertically and is 120dp shorter
 * than the screen. newInstance keeps the given list in a field. onViewCreated binds the view,
 * attaches the adapter, wires the clicks, and only then hands the list to the adapter. Tapping a
 * show records a tracking event and routes to the show detail page with its id, and the close
 * button dismisses the dialog.
 */
package com.weltavan.niumowang.show.search.record

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chenenyu.router.Router
import com.weltavan.module.api.entity.ShowV2En
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.utils.lux.LuxScreenUtil
import com.weltavan.module.view.listener.OnRecycleItemClickListener
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.common.helper.track.ShowSearchTrackImpl
import com.weltavan.niumowang.show.databinding.ShowSearchRecordRecentDialogBinding

class SearchRecordRecentDialog : MFV2DialogFragment() {

    companion object {
        fun newInstance(showList: MutableList<ShowV2En>?): SearchRecordRecentDialog {
            return SearchRecordRecentDialog().apply {
                this.recentShowList = showList
            }
        }
    }

    private var binding: ShowSearchRecordRecentDialogBinding? = null
    private var recentShowList: MutableList<ShowV2En>? = null
    private val recentDetailAdapter = SearchRecordRecentDetailAdapter()

    override fun getLayoutResId(): Int = R.layout.show_search_record_recent_dialog
    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Screen height minus 120dp; e.g. a 2000px screen at 3x density gives 2000 - 360 = 1640px.
     */
    override fun getHeight(): Int = LuxScreenUtil.getScreenHeight() - 120.dp2px

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ShowSearchRecordRecentDialogBinding.bind(view)
        initView()
        initViewClick()
        // Runs after initView, so the list reaches an adapter that is already attached to
        // recentRv.
        recentDetailAdapter.setList(recentShowList)
    }

    private fun initView() {
        binding?.recentRv?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = recentDetailAdapter
        }
    }

    private fun initViewClick() {
        recentDetailAdapter.setOnRecentItemClickListener(object :
            OnRecycleItemClickListener<ShowV2En?> {
            override fun onItemClick(viewHolder: RecyclerView.ViewHolder?, t: ShowV2En?, position: Int) {
                ShowSearchTrackImpl.trackClickRecent(t)
                // Routes to show_detail with showOID set to the tapped show's showId, which is
                // null if the item is null.
                Router.build("show_detail")
                    .with("showOID", t?.showId)
                    .go(context)
            }
        })
        binding?.recentClose?.setOnClickListener {
            dismiss()
        }
    }
}
