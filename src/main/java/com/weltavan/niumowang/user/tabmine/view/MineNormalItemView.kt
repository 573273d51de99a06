/*
 * Builds one row of a list: it inflates its layout, then copies XML attributes into the left icon,
 * left text, right text, arrow visibility and divider visibility. Inflation has to come first,
 * because initAttrs writes through the binding. After that, only the right text can be changed,
 * through setRightText.
 */
package com.weltavan.niumowang.user.tabmine.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.user.R
import com.weltavan.niumowang.user.databinding.UserMineNormalItemViewBinding

class MineNormalItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var binding: UserMineNormalItemViewBinding? = null

    init {
        binding = UserMineNormalItemViewBinding.inflate(LayoutInflater.from(context), this, true)
        initAttrs(context, attrs)
    }

    /**
     * A null value clears the right text that the XML attribute set.
     */
    fun setRightText(rightText: String?) {
        binding?.itemRightText?.text = rightText
    }

    @SuppressLint("UseKtx")
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        // attrs may be null, and every value read below then takes its default.
        val array = context.obtainStyledAttributes(attrs, R.styleable.MineNormalItemView)

        // If no icon attribute is given, the row falls back to user_tab_mine_setting.
        val leftIcon = array.getResourceId(R.styleable.MineNormalItemView_mineitem_left_icon, R.drawable.user_tab_mine_setting)
        binding?.itemLeftIcon?.setImageResource(leftIcon)

        // getString returns null when the attribute is unset, so the text stays empty.
        val leftText = array.getString(R.styleable.MineNormalItemView_mineitem_left)
        binding?.itemLeftText?.text = leftText

        val rightText = array.getString(R.styleable.MineNormalItemView_mineitem_right)
        binding?.itemRightText?.text = rightText

        // The arrow and the line are gone unless their attribute is explicitly true, so they take
        // no layout space by default.
        val isArrowVisible = array.getBoolean(R.styleable.MineNormalItemView_mineitem_arrow_visible, false)
        binding?.itemArrow?.visibleOrGone(isArrowVisible)

        val isLineVisible = array.getBoolean(R.styleable.MineNormalItemView_mineitem_line_visible, false)
        binding?.itemLine.visibleOrGone(isLineVisible)

        // Recycling has to come after the last read, because the array can't be used once it is
        // returned.
        array.recycle()
    }
}
