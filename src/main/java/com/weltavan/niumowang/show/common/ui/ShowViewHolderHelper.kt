/*
 * Turns a ShowEn into an ordered list of label descriptors for a view holder to draw. Each
 * descriptor carries text, a color int and a background drawable. Feature labels come first
 * (credit support, seat picking, VR), then at most one status label chosen from the status code
 * and the minimum price, then one label for each reduction-type promotion. The order in which
 * items are added is the order in which they are displayed.
 */
package com.weltavan.niumowang.show.common.ui

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.weltavan.module.api.apiconst.ShowStatusEnum
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.module.utils.lux.res2String
import com.weltavan.niumowang.app.entity.api.ShowEn
import com.weltavan.niumowang.show.R
import java.io.Serializable

object ShowViewHolderHelper {
    /**
     * A plain label descriptor. By default the text is null and the color and background are zero.
     * It is Serializable, so it can be passed wherever Serializable values are required.
     */
    class ShowTextInfo(
        val textName: String? = null,
        @ColorInt val textColor: Int = 0,
        @DrawableRes val textBackgroundRes: Int = 0
    ) : Serializable {
        companion object {
            /**
             * Mirrors the constructor but makes all three arguments required.
             */
            fun newInstance(
                textName: String?,
                @ColorInt textColor: Int,
                @DrawableRes textBackgroundRes: Int
            ): ShowTextInfo {
                return ShowTextInfo(textName, textColor, textBackgroundRes)
            }
        }
    }

    fun buildInfoList(showEn: ShowEn?): ArrayList<ShowTextInfo> {
        // A null show yields a new empty list.
        showEn ?: return arrayListOf()
        val textInfoList = arrayListOf<ShowTextInfo>()
        if (showEn.isSupportAlipayZhimaCredit) {
            textInfoList.add(
                ShowTextInfo.newInstance(
                    res2String(R.string.zhima_credit),
                    res2Color(mf.common.res.R.color.color_11ABB6),
                    R.drawable.show_zhima_bg
                )
            )
        }
        // The seat-picking and VR checks are independent, so both labels can appear together,
        // using the same color and background.
        if (showEn.isSupportSeatPickgingBySupportVr) {
            textInfoList.add(
                ShowTextInfo.newInstance(
                    res2String(R.string.show_item_label_support_seat),
                    res2Color(mf.common.res.R.color.color_576BFF),
                    R.drawable.show_support_vr_seat_bg
                )
            )
        }
        if (showEn.isSupportVr) {
            textInfoList.add(
                ShowTextInfo.newInstance(
                    res2String(R.string.show_item_label_support_vr),
                    res2Color(mf.common.res.R.color.color_576BFF),
                    R.drawable.show_support_vr_seat_bg
                )
            )
        }
        // The status branches compare codes with ShowStatusEnum values. Only the first matching
        // branch runs, so at most one status label is added.
        if (showEn.showStatusWrap.code == ShowStatusEnum.PRESALE.code) {
            textInfoList.add(
                ShowTextInfo.newInstance(
                    res2String(R.string.show_status_pendding_text),
                    res2Color(mf.common.res.R.color.color_16C27A),
                    mf.common.res.R.drawable.common_shape_r2_stroke05_4d16c27a
                )
            )
        } else if (showEn.showStatusWrap.code == ShowStatusEnum.PENDING.code) {
            // A minimum price below 0.1 counts as sold out. For example, 0.0 gives the sold-out
            // label, while 0.1 gives the show_status_pre_sale_text label.
            if (showEn.minPrice < 0.1f) {
                textInfoList.add(
                    ShowTextInfo.newInstance(
                        res2String(R.string.show_status_soltout_text),
                        res2Color(mf.common.res.R.color.color_68676C),
                        mf.common.res.R.drawable.common_shape_r2_stroke05_4d68676c
                    )
                )
            } else {
                textInfoList.add(
                    ShowTextInfo.newInstance(
                        res2String(R.string.show_status_pre_sale_text),
                        res2Color(mf.common.res.R.color.color_FF6900),
                        mf.common.res.R.drawable.common_shape_r2_stroke05_4dff6900
                    )
                )
            }
        } else if (showEn.showStatusWrap.code == ShowStatusEnum.ONSALE.code) {
            // An on-sale show with a minimum price of 0.1 or more adds no status label at all.
            if (showEn.minPrice < 0.1f) {
                textInfoList.add(
                    ShowTextInfo.newInstance(
                        res2String(R.string.show_status_soltout_text),
                        res2Color(mf.common.res.R.color.color_68676C),
                        mf.common.res.R.drawable.common_shape_r2_stroke05_4d68676c
                    )
                )
            }
        } else if (showEn.showStatusWrap.code == ShowStatusEnum.CANCELED.code) {
            textInfoList.add(
                ShowTextInfo.newInstance(
                    res2String(R.string.show_status_cancel_text),
                    res2Color(mf.common.res.R.color.color_68676C),
                    mf.common.res.R.drawable.common_shape_r2_stroke05_4d68676c
                )
            )
        } else {
            // Any other code uses the status's own displayName, styled like the sold-out and
            // cancelled labels.
            textInfoList.add(
                ShowTextInfo.newInstance(
                    showEn.showStatusWrap.displayName,
                    res2Color(mf.common.res.R.color.color_68676C),
                    mf.common.res.R.drawable.common_shape_r2_stroke05_4d68676c
                )
            )
        }
        showEn.showPromotions?.let {
            for (en in it) {
                // Only condition reductions and direct reductions become labels, each showing its
                // ruleDesc. Other promotion types are skipped, and a null promotion list adds
                // nothing.
                if (en.isConditionReduction || en.isReducation) {
                    textInfoList.add(
                        ShowTextInfo.newInstance(
                            en.ruleDesc,
                            res2Color(mf.common.res.R.color.color_FF1D41),
                            mf.common.res.R.drawable.common_shape_r2_stroke05_4dff1d41
                        )
                    )
                }
            }
        }
        return textInfoList
    }

}
