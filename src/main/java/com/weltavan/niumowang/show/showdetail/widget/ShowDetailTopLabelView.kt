/*
 * Shows up to two tags from the show's display tags: an insurance label for the
 * "DistanceGuarantee" tag and an instalment label for the "AlipayPCreditFenqi" tag. Each visible
 * label opens its own dialog, and clicks are throttled to the first one in each 500 ms window.
 * Click subscriptions live in one CompositeDisposable. It is cleared on detach and rebuilt on
 * attach from the last tags passed to setInitData, so the labels stay clickable after the view is
 * detached and attached again.
 */
package com.weltavan.niumowang.show.showdetail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.jakewharton.rxbinding4.view.clicks
import com.weltavan.module.api.entity.ShowDisplayTagEn
import com.weltavan.module.ktx.easyBackgroundWithStroke
import com.weltavan.module.ktx.toFragmentActivity
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.show.databinding.ShowDetailTopLabelViewBinding
import com.weltavan.niumowang.show.showdetail.dialog.ShowDetailFenQiDialog
import com.weltavan.niumowang.show.showdetail.dialog.ShowDetailInsureDialog
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import mf.common.res.R

class ShowDetailTopLabelView : FrameLayout {

    private var binding: ShowDetailTopLabelViewBinding? =
        ShowDetailTopLabelViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Assigned in the constructor body. Property initializers such as binding have already run by
     * then, so binding is set before the constructor styles the labels.
     */
    private val compositeDisposable: CompositeDisposable

    private var fenQiDialog: ShowDetailFenQiDialog? = null
    private var insureDialog: ShowDetailInsureDialog? = null
    /**
     * Kept only so onAttachedToWindow can rebuild the click subscriptions that
     * onDetachedFromWindow cleared.
     */
    private var lastDisplayTags: java.util.ArrayList<ShowDisplayTagEn>? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding?.labelInsure?.easyBackgroundWithStroke(
            res2Color(R.color.white),
            4f,
            1f,
            res2Color(R.color.color_FFBCC7)
        )
        binding?.labelFenQi?.easyBackgroundWithStroke(
            res2Color(R.color.white),
            4f,
            1f,
            res2Color(R.color.color_CBCBCD)
        )
        compositeDisposable = CompositeDisposable()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-running setInitData restores the click streams. The labels would otherwise stop
        // responding after a detach and reattach.
        lastDisplayTags?.let { setInitData(it) }
    }

    override fun onDetachedFromWindow() {
        // clear rather than dispose keeps the composite usable for the subscriptions added again
        // on the next attach.
        compositeDisposable.clear()
        super.onDetachedFromWindow()
    }

    fun setInitData(displayTags: java.util.ArrayList<ShowDisplayTagEn>?) {
        lastDisplayTags = displayTags
        // Clearing first stops repeated calls from stacking several click subscriptions on the
        // same label.
        compositeDisposable.clear()
        // The whole view is hidden for a null or empty list. A non-empty list with neither tag
        // name still leaves this container visible with both labels hidden.
        visibleOrGone(!(displayTags == null || displayTags.isEmpty()))

        // Only the first tag with a matching name is used, and later duplicates are ignored.
        val distanceTag = displayTags?.firstOrNull { it.name == "DistanceGuarantee" }
        initDistanceItem(distanceTag)

        val fenQiTag = displayTags?.firstOrNull { it.name == "AlipayPCreditFenqi" }
        initFenQiItem(fenQiTag)
    }

    private fun initDistanceItem(tagEn: ShowDisplayTagEn?) {
        if (tagEn == null) {
            binding?.labelInsure?.visibleOrGone(false)
            return
        }
        binding?.labelInsure?.visibleOrGone(true)
        binding?.labelInsureText?.text = tagEn.displayTag
        // throttleFirst lets through the first click of each 500 ms window. For example, clicks at
        // 0, 200 and 600 ms open the dialog at 0 and 600 ms.
        binding?.labelInsure?.clicks()
            ?.throttleFirst(500, TimeUnit.MILLISECONDS)
            ?.subscribe {
                showLabelInsureDialog(tagEn)
            }?.addToComposite()
    }

    private fun showLabelInsureDialog(tagEn: ShowDisplayTagEn) {
        // The dialog is built once from the tag of the first click and reused for every later
        // click, even after setInitData supplies a new tag.
        if (insureDialog == null) {
            insureDialog = ShowDetailInsureDialog.newInstance(tagEn)
        }
        val supportFragmentManager = context.toFragmentActivity()?.supportFragmentManager
        insureDialog?.show(supportFragmentManager)
    }

    private fun initFenQiItem(tagEn: ShowDisplayTagEn?) {
        if (tagEn == null) {
            binding?.labelFenQi?.visibleOrGone(false)
            return
        }
        binding?.labelFenQi?.visibleOrGone(true)
        binding?.labelFenQiText?.text = tagEn.displayTag
        binding?.labelFenQi?.clicks()
            ?.throttleFirst(500, TimeUnit.MILLISECONDS)
            ?.subscribe {
                showLabelFenQiDialog(tagEn)
            }?.addToComposite()
    }

    private fun showLabelFenQiDialog(tagEn: ShowDisplayTagEn) {
        // Same lazy reuse as the insurance dialog: the first tag clicked fixes this dialog's
        // content.
        if (fenQiDialog == null) {
            fenQiDialog = ShowDetailFenQiDialog.newInstance(tagEn)
        }
        val supportFragmentManager = context.toFragmentActivity()?.supportFragmentManager
        fenQiDialog?.show(supportFragmentManager)
    }

    /**
     * Registers the subscription so the clear calls in setInitData and onDetachedFromWindow can
     * release it.
     */
    private fun Disposable.addToComposite(): Disposable {
        compositeDisposable.add(this)
        return this
    }

}
