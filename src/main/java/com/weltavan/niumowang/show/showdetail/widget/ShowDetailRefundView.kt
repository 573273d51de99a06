/*
 * Renders the refund-policy block of a show detail page from a ShowApRules. setRefundText picks
 * one of three states: a no-refund layout, a conditional layout, or the whole view hidden. In the
 * conditional state it fills the title and description, rebuilds the per-session rule rows, fills
 * the unified ticket cells, and adds a link that opens the rule image through the router. Expired
 * sessions are folded behind an expired entry. Tapping it sets hasClickExpired and rebuilds the
 * rows, so that flag is shared state across rebuilds.
 */
package com.weltavan.niumowang.show.showdetail.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.chenenyu.router.Router
import com.jakewharton.rxbinding4.view.clicks
import com.weltavan.module.api.entity.ShowApRules
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.show.databinding.ShowViewShowDetailRefundBinding

import java.util.concurrent.TimeUnit

import mf.common.res.R

class ShowDetailRefundView constructor(context: Context, attrs: AttributeSet?) :
  FrameLayout(context, attrs) {

  /**
   * Inflated and attached to this view at construction; every later access goes through safe
   * calls.
   */
  private var binding: ShowViewShowDetailRefundBinding? =
    ShowViewShowDetailRefundBinding.inflate(LayoutInflater.from(context), this, true)

  fun setRefundText(apRules: ShowApRules?) {
    // noSupportRefund is tested first, so if both checks are true the no-refund layout wins; a
    // null apRules falls through to the else branch.
    if (apRules?.noSupportRefund() == true) {
      visibleOrGone(true)
      binding?.sdrConditionLayout?.visibleOrGone(false)
      binding?.sdrNotSupportDesc?.visibleOrGone(true)
      binding?.sdrNotSupportDesc?.text = apRules.refundPolicyTitle
      binding?.sdrSummaryDesc?.visibleOrGone(true)
      binding?.sdrSummaryDesc?.text = apRules.apRuleSummaryDesc
      binding?.sdrRuleUrl?.visibleOrGone(false)
    } else if (apRules?.conditionRefund() == true) {
      visibleOrGone(true)
      binding?.sdrConditionLayout?.visibleOrGone(true)
      // The title and the description are each hidden when their text is null or empty.
      binding?.sdrConditionTitle?.visibleOrGone(!apRules.refundPolicyTitle.isNullOrEmpty())
      binding?.sdrConditionTitle?.text = apRules.refundPolicyTitle
      binding?.sdrConditionDesc?.visibleOrGone(!apRules.apRuleRefundDesc.isNullOrEmpty())
      binding?.sdrConditionDesc?.text = apRules.apRuleRefundDesc
      // Both helpers return early unless conditionRefund is true, which the branch already
      // guarantees.
      parseConditionThenShow(apRules)
      parseUnifiedThenShow(apRules)
      binding?.sdrNotSupportDesc?.visibleOrGone(false)
      binding?.sdrSummaryDesc?.visibleOrGone(true)
      binding?.sdrSummaryDesc?.text = apRules.apRuleSummaryDesc
      // The link row shows only when apRuleUrl is non-empty.
      binding?.sdrRuleUrl?.visibleOrGone(!apRules.apRuleUrl.isNullOrEmpty() && true)
      // Without LinkMovementMethod the ClickableSpan below would never receive taps.
      binding?.sdrRuleUrl?.movementMethod = LinkMovementMethod.getInstance()
      binding?.sdrRuleUrl?.text = SpanUtils()
        .append("· ")
        .append("查看主办方退票规则")
        .setClickSpan(object : ClickableSpan() {
          override fun onClick(widget: View) {
            // The image route gets a one-element list holding the rule URL under the key
            // "imageList".
            val imagePathList = ArrayList<String?>()
            imagePathList.add(apRules.apRuleUrl)
            val bundle = Bundle().apply {
              putStringArrayList("imageList", imagePathList)
            }
            Router.build("app_view_image").with(bundle).go(context)
          }

          // Draws the link text in color_323038 with an underline instead of the default link
          // style.
          override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = res2Color(R.color.color_323038)
            ds.isUnderlineText = true
          }
        })
        .create()
    } else {
      // Reached for a null apRules or when neither rule check is true.
      visibleOrGone(false)
    }
  }

  /**
   * Nothing here resets it, so once set, later setRefundText calls show expired sessions too.
   */
  private var hasClickExpired = false

  private fun parseConditionThenShow(apRules: ShowApRules?) {
    if (apRules == null || !apRules.conditionRefund()) return
    // Clearing first makes the method safe to call again, as the expired click does.
    binding?.sdrConditionContent?.removeAllViews()
    // For example, with three sessions of which two are expired, expiredCount is 2. The expired
    // entry goes on top and those two sessions are skipped until it is tapped.
    val expiredCount = apRules.sessionApRuleRateItemV2VOs?.count { it.expired } ?: 0
    val expiredView = createItemRefundExpired(apRules, expiredCount)
    if (expiredView != null) {
      binding?.sdrConditionContent?.addView(expiredView)
    }
    apRules.sessionApRuleRateItemV2VOs?.forEach { rateItem ->
      // expired sessions stay hidden until the expired entry has been clicked
      if (rateItem.expired && !hasClickExpired) {
        return@forEach
      }
      // The session heading gets a 10dp top margin and is skipped when its description is null or
      // empty.
      createItemTitleView(rateItem.sessionDesc)?.let { contentView ->
        binding?.sdrConditionContent?.addView(contentView, LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
          topMargin = 10.dp2px
        })
      }
      // Adds one cell per stock order type of the session.
      rateItem.stockOrderTypeRuleVOS?.forEach {
        val contentView = ShowDetailRefundCellView(context, null)
        contentView.initData(it.stockOrderType, it.noSupportRefundText, it.sessionApRuleItemVOS)
        binding?.sdrConditionContent?.addView(contentView)
      }
      // When a session has no per-type rules, its default description is shown instead, with a 6dp
      // margin.
      if (rateItem.stockOrderTypeRuleVOS.isNullOrEmpty()) {
        createItemTitleView(rateItem.defaultRuleDesc)?.let { contentView ->
          binding?.sdrConditionContent?.addView(contentView, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
          ).apply {
            topMargin = 6.dp2px
          })
        }
      }
    }
  }

  @SuppressLint("CheckResult")
  private fun createItemRefundExpired(apRules: ShowApRules?, expiredCount: Int): View? {
    // Returns null after the tap, so the rebuild drops the entry.
    if (hasClickExpired) return null
    if (expiredCount <= 0) return null
    val contentView = ShowDetailRefundExpiredView(context, null)
    // throttleFirst ignores repeat taps within one second; the subscription is not kept, hence the
    // lint suppression.
    contentView.clicks().throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
      hasClickExpired = true
      parseConditionThenShow(apRules)
      postInvalidate()
    }
    return contentView
  }

  private fun createItemTitleView(sessionDesc: String?): TextView? {
    // Returns null so callers add nothing for a null or empty description.
    if (sessionDesc.isNullOrEmpty()) return null
    return TextView(context).apply {
      setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
      setTextColor(res2Color(R.color.color_323038))
      text = sessionDesc
    }
  }

  private fun parseUnifiedThenShow(apRules: ShowApRules?) {
    // Both cells are hidden first, so cells left over from an earlier call do not stay visible.
    binding?.sdrETicketCellView?.visibleOrGone(false)
    binding?.sdrPagerCellView?.visibleOrGone(false)
    if (apRules == null || !apRules.conditionRefund()) return
    apRules.unifiedApRuleItemVOs?.forEach { unifiedApRule ->
      if (ShowDetailRefundCellView.isETicket(unifiedApRule.stockOrderType)) {
        binding?.sdrETicketCellView?.visibleOrGone(true)
        binding?.sdrETicketCellView?.initData(
          unifiedApRule.stockOrderType,
          unifiedApRule.noSupportRefundText,
          unifiedApRule.apRuleRangeRateV2
        )
      } else {
        binding?.sdrPagerCellView?.visibleOrGone(true)
        binding?.sdrPagerCellView?.initData(
          unifiedApRule.stockOrderType,
          unifiedApRule.noSupportRefundText,
          unifiedApRule.apRuleRangeRateV2
        )
      }
    }
  }
}
