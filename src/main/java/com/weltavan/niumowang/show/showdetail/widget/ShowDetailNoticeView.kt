/*
 * Fills a notice panel in one of two modes: a numbered text block of app-wide disclaimers, or a
 * list of tip entries with an optional seat-map image behind an expand toggle. Each public refresh
 * sets the title, shows its own layout and hides the other, so the last call decides the mode.
 * Seat-map visibility is recomputed from two flags by refreshSeatUrl.
 */
package com.weltavan.niumowang.show.showdetail.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.chenenyu.router.Router
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.show.common.data.api.entity.ShowBuyTipInfoEn
import com.weltavan.niumowang.show.databinding.ShowViewShowDetailNoticeBinding
import com.weltavan.niumowang.show.showdetail.adapter.TipInfosAdapter

class ShowDetailNoticeView(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {

    private var tipInfoAdapter: TipInfosAdapter

    private var binding: ShowViewShowDetailNoticeBinding? = null

    //是否已展示座位图
    private var isSeatUrlVisible = false

    //是否已展开座位图
    private var isSeatUrlExpand = false

    fun refreshNoticeContent(limitation: Int) {
        setTipInfoTitle("购票提示")
        binding?.sdnNormalLayout?.visibleOrGone(false)
        binding?.sdnTipLayout?.visibleOrGone(true)

        val tips = NMWAppManager.get().properties.disclaimers
        val isEmptyTips = tips.isEmpty()

        // Rewriting happens only with a non-empty list and a positive limit; for limitation 4,
        // each disclaimer containing the generic limit phrase gets that phrase swapped for one
        // naming 4 tickets, while 0 or less leaves the text unchanged.
        if (!isEmptyTips && limitation > 0) {
            val tipStr = "本平台对本演出（活动）限购数量为${limitation}张"
            for (pos in tips.indices) {
                if (tips[pos].contains("本平台对每个演出（活动）均设有限购数量")) {
                    // Assigns back into the array itself, so setTipInfoContent renders the changed
                    // sentence.
                    tips[pos] = tips[pos].replace("本平台对每个演出（活动）均设有限购数量", tipStr)
                }
            }
        }

        setTipInfoContent(tips)
    }

    fun refreshTipInfos(infoList: List<ShowBuyTipInfoEn>?, seatUrl: String?) {
        setTipInfoTitle("观演须知")
        binding?.sdnNormalLayout?.visibleOrGone(true)
        binding?.sdnTipLayout?.visibleOrGone(false)

        // A null list is passed on as an empty one, which clears earlier entries.
        tipInfoAdapter.setTipInfos(infoList ?: arrayListOf())

        handleSeatPlanUrl(seatUrl)
    }


    /**
     * Each call resets the toggle to collapsed and rebinds both listeners, so clicks act on the
     * latest URL.
     */
    private fun handleSeatPlanUrl(seatUrl: String?) {
        isSeatUrlVisible = !seatUrl.isNullOrEmpty()
        isSeatUrlExpand = false
        refreshSeatUrl()

        binding?.sdnNormalImage?.load(seatUrl)
        binding?.sdnNormalImage?.setOnClickListener {
            val bundle = Bundle()
            val urls = ArrayList<String?>()
            urls.add(seatUrl)
            bundle.putStringArrayList("imageList", urls)
            Router.build("app_view_image").with(bundle).go(context)

        }
        binding?.sdnNormalExpand?.setOnClickListener {
            isSeatUrlExpand = !isSeatUrlExpand
            refreshSeatUrl()
        }
    }

    /**
     * The image appears only when a URL exists and the toggle is expanded; the toggle appears
     * whenever a URL exists, and its label switches between the collapse and expand texts.
     */
    private fun refreshSeatUrl() {
        binding?.sdnNormalImage?.visibleOrGone(isSeatUrlVisible && isSeatUrlExpand)
        binding?.sdnNormalExpand?.visibleOrGone(isSeatUrlVisible)
        binding?.sdnNormalExpand?.text = if (isSeatUrlExpand) "收起" else "展开更多"
    }

    init {
        binding = ShowViewShowDetailNoticeBinding.inflate(LayoutInflater.from(context), this, true)
        tipInfoAdapter = TipInfosAdapter(context, ArrayList())
        binding?.sdnNormalRecycler?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = tipInfoAdapter
        }
    }

    /**
     * Items are numbered from 1, with a blank line after each, e.g. [a, b] gives "1、a\n\n2、b\n\n";
     * a null array leaves the text empty.
     */
    private fun setTipInfoContent(tipInfos: Array<String>?) {
        val sb = StringBuilder()
        tipInfos?.forEachIndexed { index, item ->
            sb.append(index + 1).append("、")
                .append(item)
                .append("\n\n")
        }
        val content = sb.toString()
        binding?.sdnTipText?.text = content
    }

    private fun setTipInfoTitle(title: String) {
        binding?.sdnTitleText?.text = title
    }
}
