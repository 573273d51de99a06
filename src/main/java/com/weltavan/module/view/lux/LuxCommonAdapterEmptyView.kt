/*
 * An empty-state view that inflates its layout into itself and offers chained setters for icon,
 * message, tip text and a more button. Each text setter passes whether its text is non-empty to
 * visibleOrGone, then sets the text, and returns this so calls can chain. The newInstance
 * factories return null for a null context; otherwise they build the view with no attributes and
 * apply the message and, in the second form, the tips.
 */
package com.weltavan.module.view.lux

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.app.databinding.CommonAdapterEmptyViewBinding

class LuxCommonAdapterEmptyView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    companion object {
        fun newInstance(context: Context?, message: String?): LuxCommonAdapterEmptyView? {
            context ?: return null
            return LuxCommonAdapterEmptyView(context, null).setMessage(message)
        }

        fun newInstance(
            context: Context?,
            message: String?,
            tips: String?
        ): LuxCommonAdapterEmptyView? {
            context ?: return null
            return LuxCommonAdapterEmptyView(context, null)
                .setMessage(message)
                .setTextTips(tips)
        }
    }

    /**
     * Assigned in init before any setter can run; setters reach it through safe calls.
     */
    private var binding: CommonAdapterEmptyViewBinding? = null

    init {
        // Passing this with attachToParent true adds the inflated layout as a child of this
        // FrameLayout.
        binding = CommonAdapterEmptyViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * 设置图标
     */
    fun setIcon(@DrawableRes resId: Int): LuxCommonAdapterEmptyView {
        binding?.emptyIcon?.setImageResource(resId)
        return this
    }

    /**
     * 设置显示信息
     */
    fun setMessage(message: String?): LuxCommonAdapterEmptyView {
        // Null and "" both count as absent: each passes false to visibleOrGone, and the text is
        // still set to the given value.
        binding?.emptyMessage?.visibleOrGone(!message.isNullOrEmpty())
        binding?.emptyMessage?.text = message
        return this
    }

    /**
     * 设置文案内容
     */
    fun setTextTips(tips: String?): LuxCommonAdapterEmptyView {
        binding?.emptyText?.visibleOrGone(!tips.isNullOrEmpty())
        binding?.emptyText?.text = tips
        return this
    }

    /**
     * 展示更多信息
     */
    fun setMoreBtn(moreText: String?): LuxCommonAdapterEmptyView {
        binding?.emptyMoreBtn?.visibleOrGone(!moreText.isNullOrEmpty())
        binding?.emptyMoreBtn?.text = moreText
        return this
    }

    /**
     * 查看更多信息点击
     */
    fun setMoreBtnClickListener(listener: View.OnClickListener?): LuxCommonAdapterEmptyView {
        // The listener goes to the more button even while it is hidden; passing null replaces any
        // listener set earlier.
        binding?.emptyMoreBtn?.setOnClickListener(listener)
        return this
    }
}
