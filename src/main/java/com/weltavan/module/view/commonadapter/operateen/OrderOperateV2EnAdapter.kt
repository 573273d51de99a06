/*
 * Shows operation buttons as styled TextViews. setViewListWithFilter keeps only the items that
 * MFModuleManager accepts for the given case, logs the rejected ones and replaces the data. For
 * each item, convert applies its style overrides or the defaults and shows the display name.
 * Clicks are throttled and passed to the listener from setOnTextClickListener. The listener is
 * read at click time, so it can be set before or after the data.
 */
package com.weltavan.module.view.commonadapter.operateen

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.weltavan.module.MFModuleManager
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.dp2px_f
import com.weltavan.module.strata.operate.OperateV2Case
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.app.R
import com.weltavan.niumowang.app.entity.api.OperationEn
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit

class OrderOperateV2EnAdapter : BaseQuickAdapter<OperateV2ViewInfo, BaseViewHolder>(R.layout.common_order_operate_v2en_item) {
    private var clickListener: ((View, OperationEn?) -> Unit)? = null
    /**
     * The dp values are turned into pixels once, when the adapter is built, and reused for every
     * item.
     */
    private val PADDING_VERTICAL = 5.dp2px
    private val PADDING_HORIZONTAL = 12.dp2px
    private var disposable:Disposable? = null
    override fun convert(holder: BaseViewHolder, item: OperateV2ViewInfo) {
        // If the row has no v2enText view, nothing is bound and the stored disposable becomes
        // null.
        disposable = holder.getViewOrNull<TextView>(R.id.v2enText)?.let {
            it.setTextColor(item.textColor ?: res2Color(mf.common.res.R.color.color_576BFF))
            // The size is applied in pixels, so an item's textSize must already be in px; the
            // default is 12dp converted to px.
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, item.textSize ?: 12f.dp2px_f)
            it.setBackgroundResource(item.textBgRes ?: mf.common.res.R.drawable.common_shape_ffffff_r30_stroke05_80576bff)
            it.setPadding(
                    item.textPaddingLeft ?: PADDING_HORIZONTAL,
                    item.textPaddingTop ?: PADDING_VERTICAL,
                    item.textPaddingRight ?: PADDING_HORIZONTAL,
                    item.textPaddingBottom ?: PADDING_VERTICAL
            )
            it.text = item.operateV2En?.displayName
            // Only the first click in each one-second window reaches the listener, and later taps
            // within that window are dropped.
            it.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe(Consumer { _ ->
                clickListener?.invoke(it, item.operateV2En)
            })
        }
    }

    /**
     * A null list gives an empty adapter, and the filter keeps the items in their original order.
     */
    fun setViewListWithFilter(list: List<OperateV2ViewInfo>?,case: OperateV2Case){
        val filterList = mutableListOf<OperateV2ViewInfo>()
        list?.forEach {
            if(MFModuleManager.isOperateValid(it.operateV2En,case)){
                filterList.add(it)
            }else{
                LLogUtils.e("setViewListWithFilter: ${it.operateV2En?.name}, $case")
            }
        }
        setNewInstance(filterList)
    }
    fun setOnTextClickListener(listener: ((View, OperationEn?) -> Unit)?){
        this.clickListener = listener
    }
}
