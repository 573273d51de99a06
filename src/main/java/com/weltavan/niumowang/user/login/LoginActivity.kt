/*
 * Runs a phone-number login screen that uses an SMS code, with an optional image code and a second
 * login route through whHelper. The activity implements ILoginDataProvider, so LoginViewModel
 * reads the phone, codes and consent state from the views and switches the buttons on and off
 * through it. The activity observes the view model's LiveData to start the resend countdown, show
 * the image code or finish the login. Agreements fetched in initData build the clickable consent
 * text. If consent is unticked, a confirm dialog ticks it and retries the same action.
 */
package com.weltavan.niumowang.user.login

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import com.chenenyu.router.annotation.Route
import com.jakewharton.rxbinding4.view.clicks
import com.weltavan.module.MFAccountService
import com.weltavan.module.api.entity.AgreementsItemEn
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.ktx.delayOnUiThread
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.lux.LuxStatusBarHelper
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.entity.api.UserEn
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.app.util.SoftKeyboardHelper
import com.weltavan.niumowang.user.R
import com.weltavan.niumowang.user.UserManager
import com.weltavan.niumowang.user.common.track.LoginTrackImpl
import com.weltavan.niumowang.user.databinding.UserActivityLoginBinding
import com.weltavan.niumowang.user.helper.UserTrackHelper
import com.weltavan.niumowang.user.login.dialog.LoginAgreementConfirmDialog
import com.weltavan.niumowang.user.login.span.LoginAgreementClickSpan
import com.weltavan.niumowang.user.login.vm.LoginViewModel
import com.weltavan.niumowang.user.third.auth.OneLoginAuthHelper
import com.weltavan.niumowang.user.third.authwh.LoginWhHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

@Route("user_login")
class LoginActivity : MFV2Activity(), ILoginDataProvider {

    companion object {
        private const val MAX_COUNT = 60   //发送验证码倒计时的最大秒数
    }

    private var binding: UserActivityLoginBinding? = null
    /**
     * Set back to MAX_COUNT by startCountDown and lowered once per tick, so the send button shows
     * 60, 59 … and is re-enabled when the value reaches zero.
     */
    private var nowSecond = MAX_COUNT
    /**
     * Kept apart from the composite so that a new countdown can cancel the running one and
     * refreshCountDownText can stop it at zero.
     */
    private var countDownDisposable: Disposable? = null
    /**
     * Becomes true once the server asks for an image code and is never set back to false here; the
     * view model reads it through needImageCode.
     */
    private var isNeedPhotoCode = false
    private var viewModel: LoginViewModel? = null

    /**
     * Because it starts true, the first callback that reports the keyboard hidden takes the second
     * branch, which sets the full height and shows the logo.
     */
    private var isKeyboadShow = true//键盘是否显示//默认键盘显示

    private val whHelper = LoginWhHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding and viewModel must exist before the init calls below, since those reach every
        // view through binding?. and would silently do nothing otherwise.
        binding = UserActivityLoginBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        setContentView(binding!!.root)

        //延迟关闭授权页面
        delayOnUiThread(200L) {
            OneLoginAuthHelper.finishAuthLoginPage()
        }
        // Initialised before initViewClick registers its success listener.
        whHelper.init(this)
        initView()
        initViewClick()
        initObservers()
        initData()
    }

    override fun afterSetContentView() {
        super.afterSetContentView()
        LuxStatusBarHelper.viewTopPaddingStatusBar(binding?.loginMainLayout)
    }

    private fun initView() {
        binding?.ivAgree.visibleOrGone(true);
        binding?.ivAgree?.isSelected = false

        // Each branch runs only on a change of keyboard state, guarded by isKeyboadShow, so
        // repeated callbacks do not resize the layout again.
        SoftKeyboardHelper.doMonitorSoftKeyWord(binding?.loginRootView) { isSoftKeyWordShow, touchY, rootH ->
            if (isSoftKeyWordShow && !isKeyboadShow) {
                // Shrinks the main layout to the space above the touch point, e.g. rootH 2000 and
                // touchY 1200 give a height of 800, and swaps the logo for the smaller title so
                // the form fits.
                binding?.loginMainLayout?.layoutParams?.height = rootH - touchY
                binding?.loginLogoIv.visibleOrGone(false)
                binding?.loginTitleTv.visibleOrGone(true)
                binding?.loginMainLayout?.requestLayout()
                isKeyboadShow = true
            } else if (!isSoftKeyWordShow && isKeyboadShow) {
                binding?.loginMainLayout?.layoutParams?.height = rootH
                binding?.loginTitleTv.visibleOrGone(false)
                binding?.loginLogoIv.visibleOrGone(true)
                binding?.loginMainLayout?.requestLayout()
                isKeyboadShow = false
            }
        }
    }

    private fun initViewClick() {
        binding?.ivAgree?.setOnClickListener {
            LoginTrackImpl.clickLoginAgreement()
            // Toggles the tick by reading the current state; tapping the consent text below does
            // the same.
            binding?.ivAgree?.isSelected = !getUiAgreeProtocol()
        }
        binding?.closeBtn?.setOnClickListener {
            onBackPressed()
        }
        binding?.loginNotifyTv?.setOnClickListener {
            LoginTrackImpl.clickLoginAgreement()
            binding?.ivAgree?.isSelected = !getUiAgreeProtocol()
        }
        binding?.sendCode?.setOnClickListener {
            viewModel?.sendSmsCode(this)
        }
        binding?.imgCodeIv?.setOnClickListener {
            viewModel?.fetchImgCode(this)
        }
        //虚拟键盘发送事件
        binding?.code?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                submitLoginWithCheck()
            }
            true
        }
        binding?.login?.let {
            (it.clicks()
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe {
                    submitLoginWithCheck()
                }).addToComposite()
        }
        binding?.loginWh?.let {
            (it.clicks()
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe {
                    handleWhLoginClick()
                }).addToComposite()
        }
        // Success on the second route ends in the same handleLoginSuccess as the SMS login.
        whHelper.setWhLoginSuccessListener {
            handleLoginSuccess(it)
        }
    }

    private fun initObservers() {
        viewModel?.agreementLiveData?.observe(this) { agreementsResult ->
            setupAgreements(agreementsResult?.agreements)
        }
        viewModel?.smsCodeSuccessLiveData?.observe(this) { smsCodeResult ->
            if (smsCodeResult == null || !smsCodeResult.result) {
                LuxToast.showToast("请重试")
            } else {
                startCountDown()
                setLoginBtnEnable(true)
            }
        }
        viewModel?.smsCodeFailLiveData?.observe(this) {
            // Only this failure code makes the screen fetch an image code; other codes are ignored
            // here.
            if (it == 15012012) {
                viewModel?.fetchImgCode(this)
            }
        }
        viewModel?.imgCodeSuccessLiveData?.observe(this) {
            // A response whose isNeed is false leaves the image code hidden and the flag
            // unchanged.
            if (it != null && it.isNeed) {
                isNeedPhotoCode = true
                setLoginBtnEnable(true)
                UserTrackHelper.displayClickImageVerifyCode()
                setImgCode(it.photoBitmap)
            }
        }
        viewModel?.loginSuccessLiveData?.observe(this) {
            handleLoginSuccess(it)
        }
    }

    private fun setupAgreements(agreementsList: List<AgreementsItemEn>?) {
        // A null or empty list leaves the consent text as the layout defines it.
        if (!agreementsList.isNullOrEmpty()) {
            binding?.ivAgree.visibleOrGone(true)
            binding?.loginNotifyTv?.setHighlightColor(res2Color(mf.common.res.R.color.color_EEF0FF))
            binding?.loginNotifyTv?.movementMethod = LinkMovementMethod.getInstance()
            val style = SpanUtils().append("我同意")
            // For agreements A and B this builds "我同意《A》和《B》", and each bracketed name opens its
            // own agreementUrl; "和" goes only between items.
            for ((i, agreement) in agreementsList.withIndex()) {
                style.append("《${agreement.agreementName}》")
                    .setClickSpan(LoginAgreementClickSpan(this, agreement.agreementUrl))
                if (i != agreementsList.size - 1) {
                    style.append("和")
                }
            }
            binding?.loginNotifyTv?.text = style.create()
        }
    }

    private fun submitLoginWithCheck() {
        // All validation lives in the view model, which pulls the inputs back through the provider
        // methods below.
        viewModel?.login(this)
    }

    private fun handleWhLoginClick() {
        // Without consent, confirming the dialog ticks the box and calls this method again, which
        // now passes the check and starts the pre-login.
        if (!getUiAgreeProtocol()) {
            LoginAgreementConfirmDialog.newInstance(viewModel?.agreementLiveData?.value) {
                LoginTrackImpl.clickLoginAgreementAlert()
                binding?.ivAgree?.isSelected = true
                handleWhLoginClick()
            }.show(supportFragmentManager)
            return
        }
        whHelper.preLoginBegin(this)
    }

    private fun initData() {
        // Prefills the stored phone number, if there is one.
        MFAccountService.getCellphone().let {
            if (it.isNotEmpty()) {
                binding?.cellphone?.setText(it)
            }
        }
        viewModel?.fetchAgreements()
    }

    private fun handleLoginSuccess(userEn: UserEn?) {
        // The user is handed to UserManager before the result is set, so the caller sees RESULT_OK
        // only after the login is recorded.
        UserManager.get().loginSuccess(userEn)
        val intent = Intent()
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun startCountDown() {
        //获取验证码之后验证码输入框自动获取焦点
        binding?.code?.requestFocus()
        // Cancels any running countdown so that two intervals never lower nowSecond together.
        countDownDisposable?.dispose()
        nowSecond = MAX_COUNT
        refreshCountDownText()
        // The first tick comes after one second, so "60" shows immediately via the call above,
        // then 59 down to 0, when the first branch disposes the interval.
        val disposable = Flowable.interval(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            nowSecond--
            refreshCountDownText()
        }
        // Kept both in the activity's composite and in the field, so it can be disposed on its
        // own.
        countDownDisposable = disposable.addToComposite()
    }

    private fun refreshCountDownText() {
        when {
            // Uses <= rather than == so that a tick past zero still restores the button.
            nowSecond <= 0 -> {
                binding?.sendCode?.text = getString(R.string.login_get_sms_code)
                setSendMsgEnabled(true)
                countDownDisposable?.dispose()
            }
            else -> {
                binding?.sendCode?.text = getString(R.string.login_sms_count, nowSecond)
                setSendMsgEnabled(false)
            }
        }
    }

    private fun setImgCode(imgBitmap: Bitmap) {
        // Clears any earlier entry and focuses the field so the user can type the new image code
        // straight away.
        binding?.imgCodeEdit?.setText("")
        binding?.imgCodeEdit?.requestFocus()
        binding?.imgCodeIv?.setImageBitmap(imgBitmap)
        binding?.imgCodeLayout.visibleOrGone(true)
    }

    override fun setSendMsgEnabled(enable: Boolean) {
        binding?.sendCode?.isEnabled = enable
    }

    override fun setLoginBtnEnable(enable: Boolean) {
        // false means a request is running: the button shows a loading label and ignores taps.
        binding?.login?.text = if (enable) "登录" else "登录中..."
        binding?.login?.isEnabled = enable
    }

    override fun getUiCellPhone(): String? {
        // Only the phone is trimmed; the code fields below return their raw text.
        return binding?.cellphone?.text?.toString()?.trim()
    }

    override fun getUiCode(): String? {
        return binding?.code?.text?.toString()
    }

    override fun needImageCode(): Boolean {
        return isNeedPhotoCode
    }

    override fun getUiImageCode(): String? {
        return binding?.imgCodeEdit?.text?.toString()
    }

    override fun getUiAgreeProtocol(): Boolean {
        // With no binding, consent counts as not given.
        return binding?.ivAgree?.isSelected ?: false
    }

    override fun getScreenEnum(): MTLScreenTrackEnum {
        return MTLScreenTrackEnum.LOGIN
    }

    override fun showAgreementConfirmDialog() {
        // Same dialog as the second route, but after confirming it continues with the SMS login.
        LoginAgreementConfirmDialog.newInstance(viewModel?.agreementLiveData?.value) {
            LoginTrackImpl.clickLoginAgreementAlert()
            binding?.ivAgree?.isSelected = true
            submitLoginWithCheck()
        }.show(supportFragmentManager)
    }

    override fun onResume() {
        super.onResume()
        LoginTrackImpl.displayPage(false)
    }

    override fun onPause() {
        super.onPause()
        LoginTrackImpl.hidePage()
    }

    override fun finish() {
        super.finish()
        // Applies the exit animation on every finish, including after a successful login.
        overridePendingTransition(0, R.anim.login_out)
    }

    override fun onDestroy() {
        // Stops the countdown before teardown so no tick updates the views of a destroyed
        // activity.
        countDownDisposable?.dispose()
        super.onDestroy()
    }
}
