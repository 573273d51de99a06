/*
 * Gives the login agreement text a fixed resource colour with no underline, and on tap opens the
 * "home_web" route, passing this span's url under the "data:url" key.
 */
package com.weltavan.niumowang.user.login.span

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.chenenyu.router.Router
import com.weltavan.module.utils.lux.res2Color
import mf.common.res.R

class LoginAgreementClickSpan(private val context: Context?, private val url: String?) : ClickableSpan() {
    override fun onClick(widget: View) {
        Router.build("home_web").with("data:url", url).go(context)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = res2Color(R.color.color_334BFF)
        ds.isUnderlineText = false
    }
}
