/*
 * Shows one ShowDisplayTagEn as a full-width, 450dp bottom dialog: its title, its description with
 * highlighted keywords, its tips, and a list of service flow items. newInstance stores the tag in
 * the fragment arguments. onViewCreated binds the view, reads the tag back, and only then calls
 * initView and initViewClick, because both read binding and tagEn. Both buttons only log the click
 * and dismiss.
 */
package com.weltavan.niumowang.show.showdetail.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.weltavan.module.api.entity.ShowDisplayTagEn
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.MFStringUtils
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.databinding.ShowDetailFenQiDialogBinding
import com.weltavan.niumowang.show.showdetail.adapter.ShowDetailLabelFlowAdapter

class ShowDetailFenQiDialog : MFV2DialogFragment() {

    private val flowAdapter = ShowDetailLabelFlowAdapter()
    private var binding: ShowDetailFenQiDialogBinding? = null
    private var tagEn: ShowDisplayTagEn? = null

    override fun getLayoutResId(): Int {
        return R.layout.show_detail_fen_qi_dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ShowDetailFenQiDialogBinding.bind(view)
        // The safe cast gives null when the argument is missing or has another type, so every
        // tagEn?. read below yields null and the flow section is hidden.
        tagEn = arguments?.getSerializable(KEY_TAG_EN) as? ShowDisplayTagEn
        initView()
        initViewClick()
    }

    private fun initView() {
        binding?.apply {
            inTitle.text = tagEn?.title
            val keywordList = MFStringUtils.split(tagEn?.desc, tagEn?.highlightList)
            val spanUtils = SpanUtils()
            // Each piece that equals a highlightList entry gets color_FF1D41 and every other piece
            // is appended plain. For pieces "pay ", "0%", " fee" with highlightList ["0%"], only
            // "0%" is coloured.
            for (keyword in keywordList) {
                // contains on a nullable list returns Boolean?, so == true is needed; a null
                // highlightList highlights nothing.
                if (tagEn?.highlightList?.contains(keyword) == true) {
                    spanUtils.append(keyword).setForegroundColor(res2Color(mf.common.res.R.color.color_FF1D41))
                    continue
                }
                spanUtils.append(keyword)
            }
            inDescText.text = spanUtils.create()
            inTipsText.text = tagEn?.tips
            inFlowRecycler.let {
                it.layoutManager = LinearLayoutManager(context)
                it.adapter = flowAdapter
            }
            // The same serviceFlowList drives both visibility and the adapter data, so a null or
            // empty list hides the whole flow layout.
            inFlowLayout.visibleOrGone(!tagEn?.serviceFlowList.isNullOrEmpty())
            flowAdapter.setNewInstance(tagEn?.serviceFlowList)
        }
    }

    private fun initViewClick() {
        binding?.inClose?.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
        binding?.inNext?.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
    }

    /**
     * Fixed height of 450dp, converted to pixels.
     */
    override fun getHeight(): Int {
        return 450.dp2px
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    companion object {

        private const val KEY_TAG_EN = "fen_qi_en"

        /**
         * Passing the tag through a Bundle lets it survive fragment recreation; a null tag is
         * accepted and leaves the content empty.
         */
        fun newInstance(tagEn: ShowDisplayTagEn?): ShowDetailFenQiDialog {
            val args = Bundle()
            args.putSerializable(KEY_TAG_EN, tagEn)
            val fragment = ShowDetailFenQiDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
