/*
 * Visitor-mode home screen that shows a hot-show list under a bottom tab bar and turns most
 * interactions into a request for the user agreement dialog. The view model loads the list and the
 * agreement data, and the activity observes both: it fills the adapter and opens a fresh dialog
 * for each agreement value. Confirming the dialog records privacy consent, runs the post-consent
 * init, then opens the main screen and finishes this one.
 */
package com.weltavan.niumowang.mainvisitor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.chenenyu.router.Router
import com.weltavan.module.api.entity.AgreementsItemEn
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.manager.sp.MFUserPreference
import com.weltavan.module.utils.lux.LuxStatusBarHelper
import com.weltavan.module.view.lux.LuxCommonAdapterEmptyView
import com.weltavan.niumowang.R
import com.weltavan.niumowang.databinding.ActivityMainVisitorBinding
import com.weltavan.niumowang.home.common.dialog.UserAgreementDialog
import com.weltavan.niumowang.home.tabmain.adapter.HomeMultiItemAdapter
import com.weltavan.niumowang.init.MFInitUtil
import com.weltavan.niumowang.mainvisitor.adapter.MainVisitorAdapter
import com.weltavan.niumowang.mainvisitor.vm.MainVisitorViewModel
import com.weltavan.niumowang.widget.BottomTabViewGroup

class MainVisitorActivity : MFV2Activity() {

    private var binding: ActivityMainVisitorBinding? = null
    private var viewModel: MainVisitorViewModel? = null
    private val visitorAdapter: MainVisitorAdapter = MainVisitorAdapter()

    companion object {

        // A null context starts nothing. A context that is not an Activity gets
        // FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started from outside
        // an activity.
        fun launch(context: Context?) {
            context?.let {
                val intent = Intent()
                intent.setClass(it, MainVisitorActivity::class.java)
                if (it !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                it.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainVisitorBinding.inflate(layoutInflater)
        binding?.run { setContentView(root) }
        LuxStatusBarHelper.viewTopPaddingStatusBar(binding?.titleView)

        // The view model must exist before initViewClick and initObservers run. Both reach it
        // through the nullable field and would otherwise silently do nothing.
        viewModel = ViewModelProvider(this@MainVisitorActivity)[MainVisitorViewModel::class.java]

        initView()
        initViewClick()
        initObservers()

        // Observers are already registered, so the results of these first requests reach the
        // adapter and the dialog. requestAgreements gets false here and true when the user tries
        // to go further.
        viewModel?.requestHotShow()
        viewModel?.requestAgreements(false)
    }

    private fun initViewClick() {
        visitorAdapter.onItemClickListener = {
            //随便逛逛
            lookForNext()
        }
        binding?.visitorBottomView?.setTabItemClickListener(object : BottomTabViewGroup.TabItemClickListener {
            // Any tab other than index 0 snaps the bar back to home and asks for the agreement, so
            // the visitor never leaves the home tab.
            override fun onTabItemSelect(index: Int, tabTag: String?) {
                // 只允许选择首页
                if (index != 0) {
                    binding?.visitorBottomView?.selectTabHome()
                    //随便逛逛
                    lookForNext()
                }
            }

            override fun onCurrTabClick(index: Int, tabTag: String?, isScrollTopNow: Boolean) {}

            // No tab is ever blocked here; the redirect happens in onTabItemSelect instead.
            override fun onTabItemBlock(index: Int, tabTag: String?): Boolean = false
        })
    }

    private fun lookForNext() {
        viewModel?.requestAgreements(true)
    }

    private fun initView() {
        this.binding?.titleView?.leftView?.visibleOrGone(false)
        this.binding?.visitorBottomView?.initData()

        binding?.visitorRecycler?.run {
            layoutManager = HomeMultiItemAdapter.buildLayoutManager()
            adapter = visitorAdapter
        }
    }

    private fun initObservers() {
        viewModel?.homeListLiveData?.observe(this) { list ->
            visitorAdapter.setList(list)

            // An empty or null list gets an empty view that also asks for the agreement when
            // clicked. newInstance may return null, and then no empty view is set.
            if (list.isNullOrEmpty()) {
                LuxCommonAdapterEmptyView.newInstance(this, "查看更多")?.apply {
                    this.setOnClickListener { lookForNext() }
                    visitorAdapter.setEmptyView(this)
                }
            }
        }
        viewModel?.agreementLiveData?.observe(this) {
            // A dialog restored after recreation has lost its content and callback, and show() adds
            // nothing while it is there, so it is removed first.
            supportFragmentManager.fragments.filterIsInstance<UserAgreementDialog>().forEach { f ->
                supportFragmentManager.beginTransaction().remove(f).commitNowAllowingStateLoss()
            }
            // The observed value may be null, so the agreements and content can reach the dialog
            // as null.
            UserAgreementDialog.newInstance(
                it?.agreements, it?.content, true,
                object : UserAgreementDialog.OnResultCallback {
                    // Cancel only closes the dialog, leaving the visitor on this screen to ask
                    // again.
                    override fun onCancel(dialogFragment: DialogFragment?) {
                        dialogFragment?.dismiss()
                    }

                    override fun onConfirm(
                        dialogFragment: DialogFragment?,
                        agreeList: List<AgreementsItemEn>
                    ) {
                        // Consent is saved first, then the init that waits for consent runs, and
                        // only then is the main screen opened.
                        MFUserPreference.getInstance().setPrivacyDone(true)
                        MFInitUtil.agreeAfterInit()
                        toMainActivity()
                    }
                }).show(this.supportFragmentManager)

        }
    }

    private fun toMainActivity() {
        // Opens the route registered as app_main with custom enter and exit animations, then
        // finishes so that Back does not return to the visitor screen.
        Router.build("app_main")
            .anim(R.anim.loading_main_in, R.anim.loading_ui_out)
            .go(this)
        finish()
    }

}
