/*
 * Shows one ShowDisplayTagEn as a full-width, 560dp bottom dialog. It holds a two-column grid of
 * guarantee levels drawn by the private ShowDetailInsureAdapter, a service-flow list shown only
 * when non-empty, and a tappable terms link that opens a web page through the router. newInstance
 * stores the tag in arguments. onViewCreated binds the view and reads the tag back before initView
 * and initViewClick run, since both read binding and tagEn. Each level card picks one of two
 * colour pairs by its name and shows up to two description lines with keywords highlighted.
 */
package com.weltavan.niumowang.show.showdetail.dialog

import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chenenyu.router.Router
import com.weltavan.module.api.entity.ShowDisplayTagEn
import com.weltavan.module.api.entity.ShowGuaranteeDistanceLevelEn
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.easyBackground
import com.weltavan.module.ktx.isOverThan0
import com.weltavan.module.ktx.safeStringStrip
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.network.HtmlV2Url
import com.weltavan.module.third.recyclerview.decoration.GridSpacingItemDecoration
import com.weltavan.module.utils.MFStringUtils
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.databinding.ShowDetailInsureDialogAdapterBinding
import com.weltavan.niumowang.show.databinding.ShowDetailInsureDialogBinding
import com.weltavan.niumowang.show.showdetail.adapter.ShowDetailLabelFlowAdapter

class ShowDetailInsureDialog : MFV2DialogFragment() {

    private val insureAdapter = ShowDetailInsureAdapter()
    private val flowAdapter = ShowDetailLabelFlowAdapter()
    private var binding: ShowDetailInsureDialogBinding? = null
    private var tagEn: ShowDisplayTagEn? = null

    override fun getLayoutResId(): Int {
        return R.layout.show_detail_insure_dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ShowDetailInsureDialogBinding.bind(view)
        // The safe cast yields null for a missing or mismatched argument, leaving every tagEn?.
        // read null.
        tagEn = arguments?.getSerializable(KEY_TAG_EN) as? ShowDisplayTagEn
        initView()
        initViewClick()
    }

    private fun initView() {
        binding?.apply {
            inTitle.text = tagEn?.title
            inRecyclerView.let {
                // The decoration's first argument, 2, matches this grid's span count, so the two
                // must change together.
                it.layoutManager = GridLayoutManager(context, 2)
                it.addItemDecoration(
                    GridSpacingItemDecoration(
                        2,
                        8.dp2px,
                        8.dp2px,
                        0,
                        0
                    )
                )
                it.adapter = insureAdapter
            }
            // Unlike the flow section below, the grid has no visibility toggle for an empty level
            // list.
            insureAdapter.setNewInstance(tagEn?.distanceGuaranteeLevelList)
            inFlowRecycler.let {
                it.layoutManager = LinearLayoutManager(context)
                it.adapter = flowAdapter
            }
            // The flow layout is hidden when serviceFlowList is null or empty, and the adapter
            // gets the same list.
            inFlowLayout.visibleOrGone(!tagEn?.serviceFlowList.isNullOrEmpty())
            flowAdapter.setNewInstance(tagEn?.serviceFlowList)
            val spanUtils = SpanUtils()
            // The click span is chained right after the bracketed title append, and that title is
            // what opens the terms page.
            spanUtils.append("点击查看：")
                .append("《异地无忧服务条款》")
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Opens the "home_web" route with the "data:url" extra set to the
                        // distance-guarantee URL, using the dialog's context.
                        Router.build("home_web").with(
                            "data:url",
                            HtmlV2Url.getDistanceGuarantee()
                        ).go(
                            this@ShowDetailInsureDialog.context
                        )
                    }

                    // Replaces the default link styling with color_334BFF and no underline.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = res2Color(mf.common.res.R.color.color_334BFF)
                        ds.isUnderlineText = false
                    }
                })
            // Without LinkMovementMethod the TextView never passes taps to the ClickableSpan, and
            // the link does nothing.
            inProtocol.movementMethod = LinkMovementMethod.getInstance()
            inProtocol.text = spanUtils.create()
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
     * Fixed height of 560dp, converted to pixels.
     */
    override fun getHeight(): Int {
        return 560.dp2px
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    private class ShowDetailInsureAdapter :
        BaseQuickAdapter<ShowGuaranteeDistanceLevelEn, BaseViewHolder>(
            R.layout.show_detail_insure_dialog_adapter
        ) {
        override fun convert(holder: BaseViewHolder, item: ShowGuaranteeDistanceLevelEn) {
            val binding = ShowDetailInsureDialogAdapterBinding.bind(holder.itemView)
            // Only the exact name "PLUS" gets the color_FFF9E8 / color_CC9900 pair. Any other
            // name, null included, gets color_EBFFF6 / color_00B268.
            val isPlus = item.name == "PLUS"
            val backgroundColor = if (isPlus) res2Color(mf.common.res.R.color.color_FFF9E8) else
                res2Color(mf.common.res.R.color.color_EBFFF6)
            val textColor = if (isPlus) res2Color(mf.common.res.R.color.color_CC9900) else
                res2Color(mf.common.res.R.color.color_00B268)
            binding.insureTitle.text = item.title
            binding.insureTitle.setTextColor(textColor)
            val spanUtils = SpanUtils()
            // The struck-through original price and a 6dp gap appear only when isOverThan0() holds
            // for originalPrice.
            if (item.originalPrice.isOverThan0()) {
                spanUtils.append("¥${item.originalPrice.safeStringStrip()}").setForegroundColor(
                    res2Color(
                        mf.common.res.R.color.color_95949D
                    )
                ).setStrikethrough()
                spanUtils.appendSpace(6.dp2px)
            }
            // A unitPrice that strips to 29 with qty 2 renders as "¥29 * 2人" in color_000000.
            spanUtils.append("¥${item.unitPrice.safeStringStrip()} * ${item.qty}人")
                .setForegroundColor(
                    res2Color(mf.common.res.R.color.color_000000)
                )
            binding.insurePrice.text = spanUtils.create()
            // Only the first two descList entries are shown, one per fixed TextView. getOrNull
            // gives null for a shorter or null list, which hides that view, and entries past the
            // second are never shown.
            setHighlightText(
                binding.insureCancelA,
                item.descList?.getOrNull(0),
                item.highlightList,
                textColor
            )

            setHighlightText(
                binding.insureCancelB,
                item.descList?.getOrNull(1),
                item.highlightList,
                textColor
            )
            // The tier background colour goes on the whole item layout, so the PLUS check drives
            // both text and card colour.
            binding.insureItemLayout.easyBackground(backgroundColor, 8f)
        }

        /**
         * The same delimiterList both splits desc and decides which pieces are highlighted. A null
         * or empty desc hides tv and returns. Otherwise pieces equal to an entry get the tier's
         * textColor and the rest get color_323038.
         */
        private fun setHighlightText(
            tv: TextView?,
            desc: String?,
            delimiterList: List<String>?,
            textColor: Int
        ) {
            if (desc.isNullOrEmpty()) {
                tv?.visibleOrGone(false)
                return
            }
            tv?.visibleOrGone(true)
            val keywordList = MFStringUtils.split(desc, delimiterList)
            val spanUtils = SpanUtils()
            for (keyword in keywordList) {
                if (delimiterList?.contains(keyword) == true) {
                    spanUtils.append(keyword).setForegroundColor(textColor)
                    continue
                }
                spanUtils.append(keyword).setForegroundColor(res2Color(mf.common.res.R.color.color_323038))
            }
            tv?.text = spanUtils.create()
        }
    }

    companion object {

        private const val KEY_TAG_EN = "insure_en"

        /**
         * The tag travels in a Bundle so it survives fragment recreation; null is accepted and
         * leaves the dialog's content empty.
         */
        fun newInstance(tagEn: ShowDisplayTagEn?): ShowDetailInsureDialog {
            val args = Bundle()
            args.putSerializable(KEY_TAG_EN, tagEn)
            val fragment = ShowDetailInsureDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
