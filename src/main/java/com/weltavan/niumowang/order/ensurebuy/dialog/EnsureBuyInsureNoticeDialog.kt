/*
 * Shows a 560dp-high, full-width bottom sheet for a guarantee service, built from a
 * GuaranteeDistanceEn passed through the arguments. It shows the levels in a two-column grid, the
 * rules of the selected level, the numbered service-flow steps, and a tappable terms link that
 * opens a web page through Router. Call setSelectName before the view is created, because initView
 * reads the name only once to preselect a level. Choosing another level in the adapter rebuilds
 * only the rules section. The next button hands the adapter's current level to the listener and
 * dismisses. A tracking event fires each time the view is created.
 */
package com.weltavan.niumowang.order.ensurebuy.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.chenenyu.router.Router
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.network.HtmlV2Url
import com.weltavan.module.third.recyclerview.decoration.GridSpacingItemDecoration
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.common.data.entity.GuaranteeDistanceEn
import com.weltavan.niumowang.order.common.data.entity.GuaranteeDistanceFlowEn
import com.weltavan.niumowang.order.common.data.entity.GuaranteeDistanceLevelEn
import com.weltavan.niumowang.order.common.helper.track.OrderEnsureBuyTrackImpl
import com.weltavan.niumowang.order.databinding.OrderEnsureBuyInsureNoticeDialogBinding
import com.weltavan.niumowang.order.databinding.OrderEnsureBuyInsureNoticeDialogFlowBinding
import com.weltavan.niumowang.order.databinding.OrderEnsureBuyInsureNoticeDialogRuleBinding
import com.weltavan.niumowang.order.ensurebuy.adapter.EnsureBuyInsureAdapter

class EnsureBuyInsureNoticeDialog : MFV2DialogFragment() {
    private var binding: OrderEnsureBuyInsureNoticeDialogBinding? = null
    override fun getLayoutResId(): Int {
        return R.layout.order_ensure_buy_insure_notice_dialog
    }

    private val insureAdapter = EnsureBuyInsureAdapter()
    private var distanceEn: GuaranteeDistanceEn? = null
    private var nowSelectName: String? = null
    private var nowSelectListener: ((GuaranteeDistanceLevelEn?) -> Unit)? = null
    /**
     * The name is used only in initView, so setting it after the view exists has no effect. The
     * listener is read at click time, so replacing it later does take effect.
     */
    fun setSelectName(
        name: String?,
        listener: ((GuaranteeDistanceLevelEn?) -> Unit)?,
    ) {
        nowSelectName = name
        nowSelectListener = listener
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = OrderEnsureBuyInsureNoticeDialogBinding.bind(view)
        // A missing or wrongly typed argument leaves distanceEn null. The grid is then empty and
        // both the rules and flow sections are hidden.
        distanceEn = arguments?.getSerializable(KEY_IN_EN) as? GuaranteeDistanceEn?
        initView()
        initViewClick()
        OrderEnsureBuyTrackImpl.displayPageDistance()
    }

    private fun initView() {
        binding?.inRecyclerView?.apply {
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(GridSpacingItemDecoration(2, 8.dp2px, 8.dp2px, 0, 0))
            adapter = insureAdapter
        }
        val list = distanceEn?.levels ?: arrayListOf<GuaranteeDistanceLevelEn>()
        // When no level has this name, nothing is preselected, and bindRule(null) hides the rules
        // section.
        val select = list.firstOrNull { it.name == nowSelectName }
        // The selection is set before the data, so the first bind already marks it.
        insureAdapter.nowSelectEn = select
        insureAdapter.setNewInstance(list)
        bindRule(select?.ruleList)
        bindFlow(distanceEn?.serviceFlowList)
        val stringBuilder = SpanUtils().apply {
            append("点击查看：")
            append("《异地无忧服务条款》")
            // The click span makes the terms text open the guarantee page in the home_web route.
            setClickSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = mf.common.res.R.color.color_576BFF.res2Color()
                    // The link is drawn in the accent color without the default underline.
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    Router.build("home_web")
                        .with("data:url", HtmlV2Url.getDistanceGuarantee()).go(context)
                }
            })
        }
        // Without LinkMovementMethod, the ClickableSpan never receives taps.
        binding?.inProtocol?.movementMethod = LinkMovementMethod.getInstance()
        binding?.inProtocol?.text = stringBuilder.create()
    }



    @SuppressLint("SetTextI18n")
    private fun bindRule(list: List<String>?) {
        // A null or empty rule list hides the whole rules block instead of leaving an empty
        // header.
        if (list.isNullOrEmpty()) {
            binding?.inRuleLayout?.visibleOrGone(false)
            return
        }
        binding?.inRuleLayout?.visibleOrGone(true)
        // bindRule runs again on every level change, so old rows are cleared first or they would
        // pile up.
        binding?.inRuleDynamic?.removeAllViews()
        list.forEachIndexed { index, rule ->
            val inflate =
                OrderEnsureBuyInsureNoticeDialogRuleBinding.inflate(LayoutInflater.from(context))
            // Each rule line reads as a black bullet, an 8dp gap, and then the rule text.
            val span = SpanUtils().append("·")
                .setForegroundColor(mf.common.res.R.color.color_000000.res2Color())
            span.appendSpace(8.dp2px)
            span.append(rule)
            inflate.ruleTitle.setText(span.create())
            binding?.inRuleDynamic?.addView(inflate.root)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindFlow(list: List<GuaranteeDistanceFlowEn>?) {
        if (list.isNullOrEmpty()) {
            binding?.inFlowLayout?.visibleOrGone(false)
            return
        }
        binding?.inFlowLayout?.visibleOrGone(true)
        // The flow container is cleared before the step rows are added.
        binding?.inFlowDynamic?.removeAllViews()
        list.forEachIndexed { index, rule ->
            val inflate =
                OrderEnsureBuyInsureNoticeDialogFlowBinding.inflate(LayoutInflater.from(context))
            // Steps are numbered from 1, so the first flow entry shows "1".
            inflate.flowIndex.text = (index + 1).toString()
            inflate.flowTitle.text = rule.title
            inflate.flowDesc.text = rule.desc
            binding?.inFlowDynamic?.addView(inflate.root)
        }
    }

    private fun initViewClick() {
        binding?.inClose?.setOnClickListener {
            dismiss()
        }
        // The callback reads the selection back from the adapter and redraws only the rules for
        // the new level.
        insureAdapter.setNowSelectListener {
            val nowSelectEn = insureAdapter.nowSelectEn
            bindRule(nowSelectEn?.ruleList)
        }
        binding?.inNext?.setOnClickListener {
            // The listener can receive null when no level is selected.
            nowSelectListener?.invoke(insureAdapter.nowSelectEn)
            dismiss()
        }
    }
    override fun getHeight(): Int {
        // The height is fixed, so the contents must fit or scroll within 560dp.
        return 560.dp2px
    }
    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    companion object {
        private const val KEY_IN_EN = "insure_notice_en"
        fun newInstance(insureEn: GuaranteeDistanceEn?): EnsureBuyInsureNoticeDialog {
            val args = Bundle()
            args.putSerializable(KEY_IN_EN, insureEn)
            val fragment = EnsureBuyInsureNoticeDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
