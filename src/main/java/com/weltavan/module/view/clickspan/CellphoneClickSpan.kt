/*
 * Makes a span of text, such as a phone number, clickable and styled as an underlined link in a
 * fixed colour. On click it hands the stored number to the system call helper and then logs a
 * tracking event with the number and the source page; none of the nullable arguments is checked
 * here.
 */
package com.weltavan.module.view.clickspan

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.weltavan.module.utils.compat.SystemIntentCompatUtil
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.app.track.NMWAppTrackHelper
import mf.common.res.R

class CellphoneClickSpan(
    private val mContext: Context?,
    private val mCellPhone: String?,
    private val mFromPage: String?
) : ClickableSpan() {

    override fun onClick(widget: View) {
        SystemIntentCompatUtil.call(mContext, mCellPhone, null)
        NMWAppTrackHelper.trackClickCustomerServicePhone(mCellPhone, mFromPage)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // The colour is set after the super call so that it replaces the default link colour.
        ds.color = res2Color(R.color.color_576BFF)
        ds.isUnderlineText = true
    }
}
