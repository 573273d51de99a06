/*
 * A header view for a ticket confirmation dialog: it shows show, session and ticket text, a styled
 * price line, and optionally an SVG seat image. The constructor inflates the layout and wires the
 * image tap. setInitData fills the text fields. setSvg either hides the image area or loads a
 * drawable into it asynchronously. Tapping the image renders the current drawable to a bitmap on
 * an IO thread, saves it internally, then opens an image viewer on the UI thread.
 */
package com.weltavan.niumowang.show.showbooking.selectseat.dialog.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.chenenyu.router.Router
import com.weltavan.module.api.entity.SelectSeatPickTicketEn
import com.weltavan.module.api.entity.ShowSessionV2En
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.runOnUiThread
import com.weltavan.module.ktx.safeDiscountString
import com.weltavan.module.ktx.safeStringStrip
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.third.svg.SvgUtil
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.iconfont.DinFontUtil
import com.weltavan.module.utils.image.ImageSaveUtil
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.show.databinding.ShowTicketConfirmDialogHeadBinding
import io.reactivex.rxjava3.schedulers.Schedulers
import mf.common.res.R

@SuppressLint("ViewConstructor")
class SelectTicketConfirmHeadView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Assigned once in init; every later access goes through safe calls.
     */
    private var binding: ShowTicketConfirmDialogHeadBinding? = null

    init {
        binding = ShowTicketConfirmDialogHeadBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.svgLayout?.setOnClickListener {
            // The drawable is read at tap time, so it is whatever setSvg last loaded, or null if
            // nothing has loaded yet.
            val drawable = binding?.svgImage?.drawable
            saveAndViewImage(drawable)
        }
    }

    private fun saveAndViewImage(drawable: Drawable?) {
        // Bitmap conversion and the file write stay off the main thread; routing hops back through
        // runOnUiThread.
        Schedulers.io().scheduleDirect {
            val bitmap = SvgUtil.drawable2Bitmap(drawable)
            // A null bitmap ends the action silently, with no route and no message.
            bitmap?.let {
                val innerPath = ImageSaveUtil.saveBitmap2Inner(context, it)
                runOnUiThread {
                    // Nothing to show when the bitmap could not be saved.
                    if (innerPath.isNullOrEmpty()) return@runOnUiThread
                    val searchList = arrayListOf<String>()
                    searchList.add(innerPath)
                    val bundle = Bundle()
                    // The viewer receives a one-item list under the "imageList" key.
                    bundle.putStringArrayList("imageList", searchList)
                    Router.build("app_view_image").with(bundle).go(context)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setInitData(sessionV2En: ShowSessionV2En?, ticketEn: SelectSeatPickTicketEn?, ticketCount: Int) {
        // A city prefix is added only when cityName is non-empty, e.g. city "A" and show "B" give
        // "A·B"; otherwise the show name stands alone.
        val s = if (sessionV2En?.cityName.isNullOrEmpty()) "" else "${sessionV2En?.cityName}·"
        binding?.tchShowName?.text = "$s${sessionV2En?.showName}"
        binding?.tchSessionName?.text = sessionV2En?.sessionName
        binding?.tchTitle?.text = ticketEn?.ticketTitle

        val spanUtils = SpanUtils()
        // Segments are appended in display order: currency sign, price, unit, an optional
        // struck-through original price, then count and unit. The unit falls back to "张".
        spanUtils.append("¥").setFontSize(10, true).setBold()
            .setForegroundColor(res2Color(R.color.color_FF1D41))
            .appendSpace(2.dp2px)
            .append(ticketEn?.price.safeStringStrip())
            .setTypeface(DinFontUtil.dinBoldTypeface).setFontSize(20, true)
            .setForegroundColor(res2Color(R.color.color_FF1D41))
            .appendSpace(3.dp2px)
            .append("/${ticketEn?.seatPlanUnit?.displayName ?: "张"}").setFontSize(10, true)
            .setForegroundColor(res2Color(R.color.color_FF1D41))
        val originalPrice = ticketEn?.originalPrice?.safeStringStrip()
        val discount = ticketEn?.discount?.safeDiscountString("折")
        // The discount text only gates the struck-through original price and is never appended
        // itself, so both values must be non-empty.
        if (!discount.isNullOrEmpty() && !originalPrice.isNullOrEmpty()) {
            spanUtils.appendSpace(8.dp2px)
            spanUtils.append("¥$originalPrice").setStrikethrough().setFontSize(12, true)
                .setForegroundColor(res2Color(R.color.color_98979B))
        }
        // The count comes from getRealTicketNum(ticketCount) and falls back to 1 only when
        // ticketEn is null.
        spanUtils.appendSpace(20.dp2px)
            .append("${ticketEn?.getRealTicketNum(ticketCount) ?: 1}").setTypeface(DinFontUtil.dinBoldTypeface).setFontSize(20, true)
            .setForegroundColor(res2Color(R.color.color_000000))
            .appendSpace(3.dp2px)
            .append("${ticketEn?.seatPlanUnit?.displayName ?: "张"}").setFontSize(10, true)
            .setForegroundColor(res2Color(R.color.color_000000))
        binding?.tchPrice?.text = spanUtils.create()
    }

    fun setSvg(svgUrl: String?, codeList: List<String>?, blockColor: String?, logTag: String?) {
        // The SVG area and the top line are shown mutually exclusively; a missing URL or code list
        // shows the line instead.
        if (svgUrl.isNullOrEmpty() || codeList.isNullOrEmpty()) {
            binding?.svgLayout?.visibleOrGone(false)
            binding?.tchTopLine?.visibleOrGone(true)
        } else {
            binding?.svgLayout?.visibleOrGone(true)
            binding?.tchTopLine?.visibleOrGone(false)
            // Only a null color takes the default; an empty string is passed through unchanged.
            val color = blockColor ?: "#FF1D41"
            // normalize a quoted 'text' / "text" token to double quotes
            val urlStr = svgUrl.trim().replace("(['\"])text\\1".toRegex(RegexOption.IGNORE_CASE), "\"text\"")
            // The loaded drawable lands in svgImage, where the tap listener later reads it.
            SvgUtil.loadPickSeat(urlStr, codeList, color, logTag) { drawable ->
                binding?.svgImage?.setImageDrawable(drawable)
            }
        }
    }
}
