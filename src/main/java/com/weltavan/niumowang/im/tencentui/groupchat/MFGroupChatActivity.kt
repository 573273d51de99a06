/*
 * Hosts a group chat screen. It reads the group id from the launch intent's targetId extra, shows
 * the chat in an MFGroupChatFragment, and reveals a quit banner when the IM manager reports that
 * the user has left the group. The fragment reference is shared by the quit callback, the banner
 * link, the show-detail callback and returned location results. While the reference is null, each
 * of these skips its fragment call, and show-detail routes with a null id.
 */
package com.weltavan.niumowang.im.tencentui.groupchat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import com.chenenyu.router.Router
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.manager.sp.SettingPreference
import com.weltavan.module.route.info.MapSelectResultInfo
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.keyboard.KeyboardUtil
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.im.common.track.IMTrackImpl
import com.weltavan.niumowang.im.databinding.ImMfGroupChatActivityBinding
import com.weltavan.niumowang.im.third.tencent.IMTencentManager
import com.weltavan.niumowang.im.third.tencent.init.custommsg.ICustomMsgHostCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuikit.tuichat.bean.GroupChatInfo
import mf.common.res.R

class MFGroupChatActivity : MFV2Activity(), ICustomMsgHostCallback {

    companion object {
        const val RC_MAP_SELECT = 100
        /**
         * A null context starts nothing. A non-Activity context, such as an application context,
         * needs FLAG_ACTIVITY_NEW_TASK to start an activity.
         */
        fun launch(context: Context?, groupId: String?) {
            if (context == null) return
            val intent = Intent()
            intent.putExtra("targetId", groupId)
            intent.setClass(context, MFGroupChatActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Builds but does not start an intent for the message list screen, named by a class string
         * in this package. A null context yields null.
         */
        fun createMessageListIntent(context: Context?): Intent? {
            if (context == null) return null
            val intent = Intent()
            intent.setClassName(context.packageName, "com.weltavan.niumowang.message.message.MessageActivity")
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return intent
        }

    }

    private var groupChatFragment: MFGroupChatFragment? = null
    private var targetId: String? = ""

    private var binding: ImMfGroupChatActivityBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ImMfGroupChatActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // targetId must be read before initView and addTencentIMFragment, because both use it.
        targetId = intent.getStringExtra("targetId")
        initView()
        initViewClick()
        addTencentIMFragment()
        initObservers()
        IMTrackImpl.displayGroupChat(targetId)
    }

    override fun afterSetContentView() {
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the statusBarColor and
        // navigationBarColor assignments to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = res2Color(android.R.color.white)
        window.navigationBarColor = res2Color(R.color.color_F7F7F7)

        // 设置状态栏图标为深色 + 导航栏图标深色
        val flags = window.decorView.systemUiVisibility
        // The light flags are OR-ed onto the existing visibility bits, so the other flags stay
        // set.
        val newFlags =
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        window.decorView.systemUiVisibility = newFlags
    }


    private fun initViewClick() {
    }

    private fun initObservers() {

    }

    private fun initView() {
        // The callback's refreshByQuitState reaches the fragment only once groupChatFragment has
        // been assigned. That happens in addTencentIMFragment, which runs after initView.
        IMTencentManager.getInstance().checkIsQuitGroup(targetId) { isQuit ->
            binding?.quitLayout?.visibleOrGone(isQuit)
            handleQuitText()
            groupChatFragment?.refreshByQuitState(isQuit)
        }
    }

    private fun handleQuitText() {
        val builder = SpanUtils()
        builder.append("会话已结束，如遇问题请")
            .appendSpace(2.dp2px)
            .append("联系客服")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    groupChatFragment?.jump2OrderDetail()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Replaces the default link styling with this color and removes the underline.
                    ds.setColor(res2Color(R.color.color_7181FF))
                    ds.setUnderlineText(false)
                }
            })
        // LinkMovementMethod lets the ClickableSpan receive taps; without it, the link text would
        // not respond.
        binding?.quitText?.movementMethod = LinkMovementMethod.getInstance()
        binding?.quitText?.text = builder.create()
    }


    private fun addTencentIMFragment() {

        // A null or empty id shows a toast and adds no fragment, so groupChatFragment stays null.
        if (targetId.isNullOrEmpty()) {
            LuxToast.showToast("targetId is null")
            return
        }

        val chatInfo = GroupChatInfo()
        chatInfo.type = V2TIMConversation.V2TIM_GROUP
        chatInfo.id = targetId

        val chatFragment = MFGroupChatFragment()
        chatFragment.setChatInfo(chatInfo)
        val transaction = supportFragmentManager.beginTransaction()
        // replace swaps out any fragment already in containerView.
        transaction.replace(com.weltavan.niumowang.im.R.id.containerView, chatFragment)
        transaction.commit()
        groupChatFragment = chatFragment
    }


    override fun onResume() {
        super.onResume()
        SettingPreference.getInstance().setTempIMNotifyCutTime()
    }

    override fun gotoShowDetail() {
        // showOID is null if the fragment was never added.
        Router.build("show_detail")
            .with("showOID", groupChatFragment?.getShowId())
            .go(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode is checked, so any RESULT_OK result whose resultInfo extra is a
        // MapSelectResultInfo is sent as a location, whatever its requestCode.
        when (resultCode) {
            RESULT_OK -> {
                val resultInfo = data?.getSerializableExtra("resultInfo")
                if (resultInfo is MapSelectResultInfo) {
                    LLogUtils.v("onActivityResult resultInfo = $resultInfo")
                    groupChatFragment?.sendLocationInfo(resultInfo)
                }
            }
        }
    }

    override fun finish() {
        // Hides the soft keyboard on every finish path before the activity closes.
        KeyboardUtil.hideKeyboard(this)
        super.finish()
    }

}
