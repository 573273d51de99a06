/*
 * Shows audience entries and, while selection mode is on, lets the user toggle them into one
 * shared selection list that is capped by a target count and can require a phone number. Each row
 * bind works out from the current selection whether the row is selected, blocked or free. From
 * that it picks the icon, hint and text color, and it attaches a click handler that changes the
 * selection, redraws every row and reports the new count. The setters do not refresh rows, so
 * their values show only on the next bind.
 */
package com.weltavan.niumowang.other.audience.adapter


import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.MFStringUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.module.ktx.visibleOrGone
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.api.entity.CommonAudienceEn
import com.weltavan.niumowang.other.R
import com.weltavan.niumowang.other.databinding.OtherLayoutAudienceItemBinding


class AudienceListAdapter : BaseQuickAdapter<CommonAudienceEn, BaseViewHolder>(R.layout.other_layout_audience_item), LoadMoreModule {


    /**
     * 当前是否为选择状态
     */
    private var showSelect = false

    /**
     * 是否强制要求持票人手机号
     */
    private var forcePhone = false

    /**
     * Entries are matched with contains and remove, so by equals. Every row's bind and click
     * handler reads and changes this one list.
     */
    private val selectedAudiences = ArrayList<CommonAudienceEn>()

    /**
     * 目标选中数量
     */
    private var targetSelectNum = Integer.MAX_VALUE

    /**
     * Receives selection count changes and delete taps. When it is null, clicks still change the
     * selection but report nothing.
     */
    private var itemListener: SelectionListener? = null

    override fun convert(holder: BaseViewHolder, item: CommonAudienceEn) {
        val binding = OtherLayoutAudienceItemBinding.bind(holder.itemView)
        // Becomes true once the cap is reached. With targetSelectNum 3 and three selected, every
        // unselected row draws as disabled. The default MAX_VALUE means the cap is never reached
        // in practice.
        val selectArriveSize = selectedAudiences.size >= targetSelectNum
        // A missing phone blocks a row only when forcePhone is on.
        val hasNoPhone = forcePhone && (item.cellphone.isNullOrEmpty())
        // A null enable flag counts as enabled.
        val enabled = item.enable ?: true
        val selected = selectedAudiences.contains(item)
        if (showSelect) {
            binding.audienceSelectIv.visibleOrGone(true)
            // Selected is checked first, so a selected row keeps the selected look even if it is
            // now over the cap, disabled or missing a phone, and can still be deselected.
            if (selected) { // 被选中
                binding.audienceSelectIv.setImageResource(R.drawable.audience_icon_selected)
            } else {
                if (selectArriveSize || hasNoPhone || !enabled) { // 无法选择情形
                    binding.audienceSelectIv.setImageResource(R.drawable.audience_icon_disable_selected)
                } else { //可以选择状态
                    binding.audienceSelectIv.setImageResource(R.drawable.audience_icon_unselected)
                }
            }
            if (hasNoPhone) { //人信息缺少手机号文字提示
                binding.aiPhoneHint.visibleOrGone(true)
                binding.aiPhoneHint.text = "请补充持票人手机号"
            } else if (!enabled) { // 不许选中需文字提示
                // A disabled row shows its tips text, and the hint is hidden when tips is empty.
                binding.aiPhoneHint.visibleOrGone(!item.tips.isNullOrEmpty())
                binding.aiPhoneHint.text = item.tips
            } else {
                binding.aiPhoneHint.visibleOrGone(false)
            }
        } else {
            binding.audienceSelectIv.visibleOrGone(false)
            binding.aiPhoneHint.visibleOrGone(false)
        }
        // Text turns grey under the same conditions that give the disabled icon, and stays dark
        // outside selection mode.
        val textColor: Int = if (!showSelect){
            res2Color(R.color.color_333333)
        }else{
            if (selected) {
                res2Color(R.color.color_333333)
            } else {
                if (selectArriveSize || hasNoPhone || !enabled) { // 无法选择情形
                    res2Color(R.color.color_CCCCCC)
                } else {
                    res2Color(R.color.color_333333)
                }
            }
        }
        binding.aiName.text = item.getNamePure()
        binding.aiName.setTextColor(textColor)
        binding.aiIdType.text = item.description
        binding.aiIdType.setTextColor(textColor)
        binding.aiIdNo.text = MFStringUtils.idCardDesensitize(item.idNo)
        binding.aiIdNo.setTextColor(textColor)
        // The phone row depends only on whether a phone exists, whatever the mode.
        binding.aiPhoneLayout.visibleOrGone(!item.cellphone.isNullOrEmpty())
        binding.aiPhoneType.text = "手机号"
        binding.aiPhoneType.setTextColor(textColor)
        binding.aiPhoneNo.text = item.cellphone
        binding.aiPhoneNo.setTextColor(textColor)
        binding.root.setOnClickListener {
            // Order matters: deselecting is always allowed; otherwise the disabled, missing-phone
            // and cap checks each show a toast and return without changing anything.
            if (!showSelect) return@setOnClickListener
            if (selectedAudiences.contains(item)) {
                selectedAudiences.remove(item)
            } else if (!enabled) {
                LuxToast.showToast(item.tips)
                return@setOnClickListener
            } else if (hasNoPhone) {
                LuxToast.showToast("请补充持票人手机号")
                return@setOnClickListener
            } else if (selectArriveSize) {
                LuxToast.showToast("最多选择${targetSelectNum}位观演人！")
                return@setOnClickListener
            } else {
                selectedAudiences.add(item)
            }
            // Every row is redrawn, because reaching or leaving the cap changes the icon and color
            // of other rows, not only the clicked one.
            notifyDataSetChanged()
            itemListener?.onSelectedChanged(selectedAudiences.size)
        }
        // Delete is only forwarded and leaves the selection alone; removing the entry from the
        // selection is left to deleteSelect.
        binding.aiDelete.setOnClickListener { itemListener?.onDeleteClick(item) }
    }

    interface SelectionListener {
        fun onSelectedChanged(selectNum: Int)

        fun onDeleteClick(audienceEn: CommonAudienceEn)
    }

    /**
     * 基于数据删除
     */
    fun deleteSelect(audienceEn: CommonAudienceEn?) {
        // Changes only the selection list, with no redraw and no listener call.
        if (audienceEn != null) {
            selectedAudiences.remove(audienceEn)
        }
    }

    fun setOnItemClickListener(aListener: SelectionListener?) {
        itemListener = aListener
    }

    fun setSelectForcePhone(forcePhone: Boolean) {
        this.forcePhone = forcePhone
    }

    fun setTargetSelectNum(targetSelectNum: Int) {
        this.targetSelectNum = targetSelectNum
    }

    fun setShowSelect(showSelect: Boolean) {
        this.showSelect = showSelect
    }

    fun setSelectAudienceList(audienceList: List<CommonAudienceEn>?) {
        // A null list leaves the current selection as it is. A non-null list replaces it, and
        // nothing is redrawn here.
        audienceList?.apply {
            selectedAudiences.clear()
            selectedAudiences.addAll(this)
        }
        LLogUtils.v("$showSelect, $targetSelectNum, $forcePhone;")
    }

    fun getNowSelectedList(): ArrayList<CommonAudienceEn> {
        // Hands out the internal list itself, so edits by the caller change the selection without
        // a redraw.
        return selectedAudiences
    }
}
