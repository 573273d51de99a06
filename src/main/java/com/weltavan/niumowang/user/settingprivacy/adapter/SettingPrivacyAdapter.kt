/*
 * Binds each privacy-setting item into a list row: the title always, the right-side text and
 * subtitle only when the item supplies them, and an arrow plus click-through to the item's target
 * only when needJump is set.
 */
package com.weltavan.niumowang.user.settingprivacy.adapter

import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.user.R
import com.weltavan.niumowang.user.databinding.UserSettingPrivacyAdapterBinding

class SettingPrivacyAdapter : BaseQuickAdapter<ISettingPrivacyInfo, BaseViewHolder>(R.layout.user_setting_privacy_adapter) {

    override fun convert(holder: BaseViewHolder, item: ISettingPrivacyInfo) {
        val binding = UserSettingPrivacyAdapterBinding.bind(holder.itemView)
        binding.privacyTitle.setText(item.title)
        binding.privacyNext.visibleOrGone(item.getRightDesc() != null)
        binding.privacyNext.setText(item.getRightDesc())
        binding.privacyNextIcon.visibleOrGone(item.needJump)
        // The subtitle is hidden for both null and empty strings, while the right-side text above
        // is hidden only for null.
        binding.privacySubtitle.visibleOrGone(!item.getSubtitle().isNullOrEmpty())
        binding.privacySubtitle.setText(item.getSubtitle())
        binding.root.setOnClickListener {
            Tracker.onClick(it)
            // Every click is reported to the tracker, but only rows showing the arrow (needJump)
            // run gotoTarget.
            if (item.needJump) {
                item.gotoTarget()
            }
        }
    }
}
