/*
 * Binds the footer row of the show list. The footer text is shown when present, and the TextView
 * is hidden when the text is empty or null.
 */
package com.weltavan.niumowang.show.tabshowsingle.adapter.provider

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.tabshowsingle.adapter.OnShowV2MultiClickListener
import com.weltavan.niumowang.show.tabshowsingle.adapter.entity.HomeShowMultiItemEn

/**
 * Description : 底部布局
 */
class ShowFooterProvider(private val itemClickListener: OnShowV2MultiClickListener?) : BaseItemProvider<HomeShowMultiItemEn>() {
    override val itemViewType: Int = 11
    override val layoutId: Int = R.layout.layout_footer_view_tab_show

    override fun convert(helper: BaseViewHolder, multiEn: HomeShowMultiItemEn) {
        // Items with no footer entity return early and leave the recycled view unchanged.
        val tabShowFooterEn = multiEn.tabShowFooterEn ?: return
        // getViewOrNull may return null, hence the safe calls; if the layout lacks footer_result,
        // the bind does nothing.
        with(helper.getViewOrNull<TextView>(R.id.footer_result)) {
            // TextUtils.isEmpty treats null and "" alike, so both give GONE.
            if (!TextUtils.isEmpty(tabShowFooterEn.footerStr)) {
                this?.text = tabShowFooterEn.footerStr
                this?.visibility = View.VISIBLE
            } else {
                this?.visibility = View.GONE
            }
        }
    }
}
