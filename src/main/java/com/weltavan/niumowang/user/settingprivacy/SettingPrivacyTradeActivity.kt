/*
 * Shows a screen of five trade-related data categories, each with a subtitle, an optional count
 * and a tap target that routes to the matching screen. onCreate wires the RecyclerView to the
 * shared adapter, starts the count request, then fills the list at once. Until the request
 * succeeds every count reads 0; on success the response is stored in tradeCount and the whole list
 * is rebuilt. Each row is an anonymous ISettingPrivacyInfo, so its count text is computed from
 * tradeCount whenever the adapter asks for it.
 */
package com.weltavan.niumowang.user.settingprivacy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.recyclerview.widget.LinearLayoutManager
import com.chenenyu.router.Router
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.third.recyclerview.decorationDivider
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.lux.LuxStatusBarHelper
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.user.common.data.api.UserApi
import com.weltavan.niumowang.user.common.data.entity.UserTradeCount
import com.weltavan.niumowang.user.databinding.UserSettingPrivacyCommonActivityBinding
import com.weltavan.niumowang.user.settingprivacy.adapter.ISettingPrivacyInfo
import com.weltavan.niumowang.user.settingprivacy.adapter.SettingPrivacyAdapter
import mf.common.res.R

class SettingPrivacyTradeActivity : MFV2Activity() {

    /**
     * Stays null until the count request succeeds, and a null response also lands here; every
     * count lookup falls back to 0 while it is null.
     */
    private var tradeCount: UserTradeCount? = null
    /**
     * Created with the activity and reused: each refresh swaps its whole data set through
     * setNewInstance instead of updating single rows.
     */
    private val privacyAdapter = SettingPrivacyAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = UserSettingPrivacyCommonActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.privacyRecyclerView.adapter = privacyAdapter
        binding.privacyRecyclerView.layoutManager = LinearLayoutManager(this@SettingPrivacyTradeActivity)
        binding.privacyRecyclerView.decorationDivider(1, R.color.color_EAEAEA)
        // initData is called before refreshListView, yet the list is filled immediately with
        // fallback counts; the success callback rebuilds it once real counts arrive.
        initData()
        refreshListView()
    }

    override fun afterSetContentView() {
        super.afterSetContentView()
        // Runs after the content view is set because titleView is looked up with findViewById and
        // must already exist in the inflated layout.
        LuxStatusBarHelper.viewTopPaddingStatusBar(findViewById(com.weltavan.niumowang.user.R.id.titleView))
    }

    /**
     * Requests the counts once per onCreate; only the success path touches state, so on failure
     * tradeCount keeps its value and the rows keep showing their fallback counts.
     */
    private fun initData() {
        UserApi.getUserTradeCount(
            MFHttpNet(),
            object : MFRespListener<UserTradeCount?>() {
                override fun onSuccess(t: UserTradeCount?) {
                    tradeCount = t
                    refreshListView()
                }

                override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                    super.onFailure(statusCode, reason, error)
                }
            })
    }

    /**
     * Builds a new list of five rows on every call; it is safe to call repeatedly because nothing
     * is kept from the previous list.
     */
    private fun refreshListView() {
        val arrayList = arrayListOf<ISettingPrivacyInfo>()
        arrayList.add(object : ISettingPrivacyInfo("我的订单", true) {
            override fun getSubtitle() = "在您完成订单及订单管理时采集，用于交易履约"

            override fun getRightDesc(): SpannableStringBuilder {
                // With orderCount 12 the text reads "近一年共 12 条"; the colour call comes right after
                // the count is appended, so it is aimed at the number segment.
                val spannableStringBuilder = SpanUtils()
                    .append("近一年共 ")
                    .append((tradeCount?.orderCount ?: 0).toString()).setForegroundColor(res2Color(R.color.color_000000))
                    .append(" 条")
                return spannableStringBuilder.create()
            }

            override fun gotoTarget() {
                Router.build("order_list").go(this@SettingPrivacyTradeActivity)
            }
        })
        arrayList.add(object : ISettingPrivacyInfo("我的收货地址", true) {
            override fun getSubtitle() = "在您添加和管理收货地址时采集，用于交易履约"

            override fun getRightDesc(): SpannableStringBuilder {
                // Same layout as the order row but without the one-year wording; a missing
                // addressCount shows "共 0 条".
                val spannableStringBuilder = SpanUtils()
                    .append("共 ")
                    .append((tradeCount?.addressCount ?: 0).toString()).setForegroundColor(res2Color(R.color.color_000000))
                    .append(" 条")
                return spannableStringBuilder.create()
            }

            override fun gotoTarget() {
                Router.build("address_list").go(this@SettingPrivacyTradeActivity)
            }
        })
        arrayList.add(object : ISettingPrivacyInfo("我的观演人", true) {
            override fun getSubtitle() = "在您添加和管理观演人时采集，用于交易履约"

            override fun getRightDesc(): SpannableStringBuilder {
                val spannableStringBuilder = SpanUtils()
                    .append("共 ")
                    .append((tradeCount?.audienceCount ?: 0).toString()).setForegroundColor(res2Color(R.color.color_000000))
                    .append(" 条")
                return spannableStringBuilder.create()
            }

            override fun gotoTarget() {
                // The audience list has no dedicated route here; it goes through the generic
                // "app_react" route with the module name passed as an extra.
                Router.build("app_react").with("module", "user_audience_list").go(this@SettingPrivacyTradeActivity)
            }
        })
        arrayList.add(object : ISettingPrivacyInfo("想看的演出", true) {
            override fun getSubtitle() = "在您添加和管理关注时采集，用于收藏商品与服务"

            override fun getRightDesc(): SpannableStringBuilder {
                val spannableStringBuilder = SpanUtils()
                    .append("共 ")
                    .append((tradeCount?.favourShowCount ?: 0).toString()).setForegroundColor(res2Color(R.color.color_000000))
                    .append(" 条")
                return spannableStringBuilder.create()
            }

            override fun gotoTarget() {
                Router.build("show_favor_list").go(this@SettingPrivacyTradeActivity)
            }
        })
        // This row overrides no getRightDesc and tradeCount has no field read for it, so it never
        // shows a count from this request.
        arrayList.add(object : ISettingPrivacyInfo("搜索记录", true) {
            override fun getSubtitle() = "在您搜索商品与服务时采集，用于更好的展现商品与服务"

            override fun gotoTarget() {
                Router.build("show_search").go(this@SettingPrivacyTradeActivity)
            }
        })

        // Replaces the adapter's data wholesale.
        privacyAdapter.setNewInstance(arrayList)
    }

    companion object {

        /**
         * A null context makes this a silent no-op. A context that is not an Activity has no task
         * of its own, so FLAG_ACTIVITY_NEW_TASK is added before starting the screen.
         */
        fun launch(context: Context?) {
            if (context == null) {
                return
            }
            val intent = Intent()
            intent.setClass(context, SettingPrivacyTradeActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

}
