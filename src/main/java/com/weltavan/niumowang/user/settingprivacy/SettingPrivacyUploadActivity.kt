/*
 * Shows how many times image or video data was obtained for two features, chat and ticket
 * transfer, within a selected time range. The frequency lists are read once from
 * SettingPermissionPreference in onCreate. nowRange starts at "最近7天" and is changed only through
 * SettingPrivacyRangeDialog opened from the filter row. Each change updates the range label and
 * rebuilds the rows. Each row's count comes from SettingPrivacyRangeDialog.getFreqSizeForStr
 * applied to its list and the current range.
 */
package com.weltavan.niumowang.user.settingprivacy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.manager.sp.SettingPermissionPreference
import com.weltavan.module.third.recyclerview.decorationDivider
import com.weltavan.module.utils.lux.LuxStatusBarHelper
import com.weltavan.niumowang.user.databinding.UserSettingPrivacyCommonActivityBinding
import com.weltavan.niumowang.user.settingprivacy.adapter.ISettingPrivacyInfo
import com.weltavan.niumowang.user.settingprivacy.adapter.SettingPrivacyAdapter
import com.weltavan.niumowang.user.settingprivacy.dialog.SettingPrivacyRangeDialog
import mf.common.res.R

class SettingPrivacyUploadActivity : MFV2Activity() {

    /**
     * Kept as a field because refreshFilterRange needs it after onCreate; it is null before
     * onCreate, hence the safe calls.
     */
    private var binding: UserSettingPrivacyCommonActivityBinding? = null
    private val privacyAdapter = SettingPrivacyAdapter()
    /**
     * Loaded once in onCreate and never reloaded; a range change only changes how these lists are
     * counted.
     */
    private var messageList: List<Long>? = null
    private var transferList: List<Long>? = null
    /**
     * Serves three purposes: the label text, the current selection passed to the dialog, and the
     * range argument used when counting.
     */
    var nowRange :String? = "最近7天"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mBinding = UserSettingPrivacyCommonActivityBinding.inflate(layoutInflater)
        this.binding = mBinding
        setContentView(mBinding.root)
        mBinding.privacyRecyclerView.adapter = privacyAdapter
        mBinding.privacyRecyclerView.layoutManager = LinearLayoutManager(this@SettingPrivacyUploadActivity)
        mBinding.privacyRecyclerView.decorationDivider(1, R.color.color_EAEAEA)
        // This screen makes the shared layout's filter row visible.
        mBinding.filterLayout.visibleOrGone(true)
        mBinding.filterTitle.text = "图片/视频信息及次数"
        mBinding.filterLayout.setOnClickListener {
            // The callback order matters: store the new range, show it in the label, then rebuild
            // the rows so their counts use it.
            SettingPrivacyRangeDialog.newInstance(nowRange){
               nowRange = it
               refreshFilterRange()
               initData()
            }.show(supportFragmentManager)
        }
        // Loaded before the first initData so the rows are not built while both lists are still
        // null.
        messageList = SettingPermissionPreference.getInstance().getPrivacyUploadMessageFreq()
        transferList = SettingPermissionPreference.getInstance().getPrivacyUploadTransferFreq()
        refreshFilterRange()
        initData()
    }

    override fun afterSetContentView() {
        super.afterSetContentView()
        LuxStatusBarHelper.viewTopPaddingStatusBar(findViewById(com.weltavan.niumowang.user.R.id.titleView))
    }

    fun refreshFilterRange(){
        binding?.filterNow?.text = nowRange
    }

    /**
     * Does no loading despite its name: it rebuilds the two rows from the in-memory lists and is
     * called again on every range change.
     */
    fun initData() {
        val arrayList = arrayListOf<ISettingPrivacyInfo>()
        arrayList.add(object : ISettingPrivacyInfo("聊天", false) {
            override fun getRightDesc(): SpannableStringBuilder {
                val spannableStringBuilder = SpannableStringBuilder("获取")
                // The text is "获取", then the count string for this list and range, then "次"; the
                // range is read when the adapter calls this method, not when the row is created.
                spannableStringBuilder.append(SettingPrivacyRangeDialog.getFreqSizeForStr(messageList, nowRange))
                    spannableStringBuilder.append("次")
                return spannableStringBuilder
            }
        })
        arrayList.add(object : ISettingPrivacyInfo("爱转票", false) {
            override fun getRightDesc(): SpannableStringBuilder {
                val spannableStringBuilder = SpannableStringBuilder("获取")
                spannableStringBuilder.append(SettingPrivacyRangeDialog.getFreqSizeForStr(transferList, nowRange))
                spannableStringBuilder.append("次")
                return spannableStringBuilder
            }
        })
        // Replaces the previous rows entirely, which is how a new range takes effect.
        privacyAdapter.setNewInstance(arrayList)
    }


    companion object {
        /**
         * Same launch rules as the trade screen: a null context does nothing, and a context that
         * is not an Activity needs FLAG_ACTIVITY_NEW_TASK.
         */
        fun launch(context: Context?) {
            if (context == null) {
                return
            }
            val intent = Intent()
            intent.setClass(context, SettingPrivacyUploadActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
