/*
 * Bottom-anchored dialog for choosing a time window of 7 days, 30 days or one year, plus helpers
 * that count how many timestamps fall inside a chosen window. newInstance passes the current label
 * through the arguments and keeps the callback in a field. The view highlights that label, and
 * tapping an option reports its label through the callback and dismisses.
 */
package com.weltavan.niumowang.user.settingprivacy.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.user.R
import com.weltavan.niumowang.user.databinding.UserSettingPrivacyRangeDialogBinding

/**
 *desc：选择周期时间
 */
class SettingPrivacyRangeDialog : MFV2DialogFragment() {

    companion object {
        private const val KEY_RANGE = "key_range"
        private const val ITEM_B = "最近30天"
        private const val ITEM_C = "最近一年"
        const val ITEM_7 = "最近7天"

        /**
         * Same count as getFreqSizeForInt, capped for display: 120 becomes "99+", while 99 stays
         * "99".
         */
        fun getFreqSizeForStr(freqList: List<Long>?, itemType: String?): String {
            getFreqSizeForInt(freqList, itemType).let {
                return if (it > 99) "99+" else "$it"
            }
        }

        fun getFreqSizeForInt(freqList: List<Long>?, itemType: String?): Int {
            // A null or empty list counts as zero without reading the clock.
            if (freqList.isNullOrEmpty()) return 0
            if (itemType == ITEM_B) return getFreqSizeByDiff(freqList, 30L * 24L * 60L * 60L * 1000L)
            if (itemType == ITEM_C) return getFreqSizeByDiff(freqList, 365L * 24L * 60L * 60L * 1000L)
            // Any other label, including ITEM_7, null or an unknown string, falls through to the
            // 7-day window.
            return getFreqSizeByDiff(freqList, 7L * 24L * 60L * 60L * 1000L)
        }

        /**
         * A timestamp counts only when it is strictly later than now minus the window. For
         * example, with the 7-day window of 604,800,000 ms, a timestamp exactly 7 days old is
         * excluded.
         */
        private fun getFreqSizeByDiff(freqList: List<Long>, freq: Long): Int {
            val nowTime = System.currentTimeMillis() - freq
            return freqList.count { it > nowTime }
        }

        fun newInstance(nowRange: String?, successCallback: ((String) -> Unit)?): SettingPrivacyRangeDialog {
            val bundle = Bundle()
            bundle.putString(KEY_RANGE, nowRange)
            val dialog = SettingPrivacyRangeDialog()
            dialog.arguments = bundle
            dialog.successCallback = successCallback
            return dialog
        }
    }


    private var binding: UserSettingPrivacyRangeDialogBinding? = null
    private var successCallback: ((String) -> Unit)? = null

    override fun getLayoutResId(): Int {
        return R.layout.user_setting_privacy_range_dialog
    }

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT.
     */
    override fun getWidth(): Int {
        return -1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = UserSettingPrivacyRangeDialogBinding.bind(view)
        // A null or unrecognised label leaves no option highlighted.
        selectItem(arguments?.getString(KEY_RANGE))
        // Closing dismisses without invoking the callback.
        binding?.rangeClose?.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
        // Each option highlights itself, passes its label to the callback (the same strings
        // getFreqSizeForInt accepts), then dismisses.
        binding?.rangeA?.setOnClickListener {
            Tracker.onClick(it)
            selectItem(ITEM_7)
            successCallback?.invoke(ITEM_7)
            dismiss()
        }
        binding?.rangeB?.setOnClickListener {
            Tracker.onClick(it)
            selectItem(ITEM_B)
            successCallback?.invoke(ITEM_B)
            dismiss()
        }
        binding?.rangeC?.setOnClickListener {
            Tracker.onClick(it)
            selectItem(ITEM_C)
            successCallback?.invoke(ITEM_C)
            dismiss()
        }
    }

    /**
     * All three rows are reset first, so only the matching one ends up with its check icon and
     * bold title.
     */
    private fun selectItem(range: String?) {
        binding?.apply {
            rangeAIcon.visibleOrGone(false)
            rangeATitle.typeface = Typeface.DEFAULT
            rangeBIcon.visibleOrGone(false)
            rangeBTitle.typeface = Typeface.DEFAULT
            rangeCIcon.visibleOrGone(false)
            rangeCTitle.typeface = Typeface.DEFAULT
            when (range) {
                ITEM_7 -> {
                    rangeAIcon.visibleOrGone(true)
                    rangeATitle.typeface = Typeface.DEFAULT_BOLD
                }
                ITEM_B -> {
                    rangeBIcon.visibleOrGone(true)
                    rangeBTitle.typeface = Typeface.DEFAULT_BOLD
                }
                ITEM_C -> {
                    rangeCIcon.visibleOrGone(true)
                    rangeCTitle.typeface = Typeface.DEFAULT_BOLD
                }
            }
        }
    }
}
