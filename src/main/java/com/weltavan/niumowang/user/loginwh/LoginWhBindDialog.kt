/*
 * A bottom-anchored, non-cancelable dialog that collects a phone number, an SMS code and, when
 * required, an image code, then binds the account. The dialog implements ILoginWhDataProvider, so
 * the helper's viewModel reads the inputs and toggles the buttons through it. Clicks are forwarded
 * to the viewModel's sendSmsCode, fetchImgCode and loginByWhBind. LiveData observers then react:
 * SMS success starts a 60-second countdown, one failure code triggers an image-code fetch,
 * image-code success reveals the image input, bind success invokes the callback, and bind failure
 * shows error text. setWhHelper must run before onViewCreated, because the helper is read only
 * once when clicks and observers are wired.
 */
package com.weltavan.niumowang.user.loginwh

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer

import com.jakewharton.rxbinding4.view.clicks
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.entity.api.UserEn
import com.weltavan.niumowang.user.R
import com.weltavan.niumowang.user.databinding.UserLoginWhBindDialogBinding
import com.weltavan.niumowang.user.helper.UserTrackHelper
import com.weltavan.niumowang.user.third.authwh.LoginWhHelper

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

class LoginWhBindDialog : MFV2DialogFragment(), ILoginWhDataProvider {

    private var binding: UserLoginWhBindDialogBinding? = null
    private var whHelper: LoginWhHelper? = null
    private var countDownDisposable: Disposable? = null
    /**
     * Seconds left on the SMS countdown, where 0 means no countdown is running and sending is
     * allowed again.
     */
    private var nowSecond = 0
    private var whBindSuccess: ((user: UserEn) -> Unit)? = null
    /**
     * Passed unchanged to loginByWhBind on every submit.
     */
    private var whBindUserKey: String? = null
    /**
     * Set only by the image-code observer and cleared by resetUIState; the viewModel reads it
     * through needImageCode.
     */
    private var isNeedPhotoCode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With isCancelable false, the back key does not dismiss the dialog, and
        // canceledOnTouchOutside returns false, so the whClose button is the only close path here.
        isCancelable = false
    }

    override fun getLayoutResId(): Int {
        return R.layout.user_login_wh_bind_dialog
    }

    /**
     * Must be called before the view is created, otherwise the viewModel captured in initViewClick
     * and initObservers is null and every click and observer becomes a no-op.
     */
    fun setWhHelper(helper: LoginWhHelper, whBindUserKey: String?, bindSuccess: ((user: UserEn) -> Unit)?) {
        this.whHelper = helper
        this.whBindUserKey = whBindUserKey
        this.whBindSuccess = bindSuccess
    }

    override fun onStart() {
        super.onStart()
        //设置软键盘弹起时dialog方式
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun customWindow(window: Window?) {
        super.customWindow(window)
        //设置软键盘弹起时dialog方式
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = UserLoginWhBindDialogBinding.bind(view)
        initView()
        initViewClick()
        initObservers()
    }

    private fun initView() {
        resetUIState()
        val window = dialog?.window
        fixDialogInput(window, binding?.loginRootView)
    }

    /**
     * 关闭 decorFitsSystemWindows，并根据软键盘高度设置 rootView 的 paddingBottom，
     * 避免软键盘遮挡输入框和底部按钮。
     */
    private fun fixDialogInput(window: Window?, rootView: View?) {
        if (window == null || rootView == null) return
        // Turning off decor fitting makes the IME insets reach the rootView listener below,
        // instead of the window resizing the content by itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Only the bottom padding follows the keyboard, for example a 900px keyboard gives 900*2/3
        // = 600px of padding. Returning compat passes the insets on unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view: View, compat: WindowInsetsCompat ->
            val imeInsets: Insets = compat.getInsets(WindowInsetsCompat.Type.ime())
            // 底部padding设为软键盘高度的2/3
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, imeInsets.bottom * 2 / 3)
            compat
        }
    }

    private fun initViewClick() {
        val viewModel = whHelper?.viewModel
        binding?.whClose?.setOnClickListener {
            dismiss()
        }
        //获取验证码
        binding?.sendCode?.setOnClickListener {
            // Passing this dialog lets the viewModel read the phone number and toggle the buttons
            // through the provider methods.
            viewModel?.sendSmsCode(this@LoginWhBindDialog)
        }
        //获取图片验证码
        binding?.imgCodeIv?.setOnClickListener {
            viewModel?.fetchImgCode(this@LoginWhBindDialog)
        }
        //键盘“发送”按钮监听
        binding?.code?.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // The listener returns true for every action id, so the editor's default handling
                // is suppressed even for actions other than send.
                submitBindWithCheck()
            }
            true
        }
        // throttleFirst drops taps within 1000 ms of an accepted tap; taps at 0, 400 and 1100 ms
        // submit twice, at 0 and 1100.
        binding?.bind?.clicks()?.throttleFirst(1000, TimeUnit.MILLISECONDS)?.subscribe {
            submitBindWithCheck()
        }?.let {
            it.addToComposite()
        }
    }

    private fun initObservers() {
        val viewModel = whHelper?.viewModel
        viewModel?.smsCodeSuccessLiveData?.observe(this) {
            // A null payload or a false result only shows a retry toast; success starts the
            // countdown and enables the bind button.
            if (it?.result != true) {
                LuxToast.showToast("请重试")
            } else {
                startCountDown()
                setBindBtnEnable(true)
            }
        }
        viewModel?.smsCodeFailLiveData?.observe(this, Observer {
            // Only this failure code leads to an image-code fetch; any other code is ignored here.
            if (it == 15012012) {
                viewModel.fetchImgCode(this)
            }
        })
        viewModel?.imgCodeSuccessLiveData?.observe(this) {
            // When isNeed is not true the observer returns early and leaves the current image-code
            // state as it was.
            if (it?.isNeed != true) return@observe
            isNeedPhotoCode = true
            setBindBtnEnable(true)
            UserTrackHelper.displayClickImageVerifyCode()
            setImgCode(it.photoBitmap)
        }
        viewModel?.bindSuccessLiveData?.observe(this) { userEn ->
            userEn?.let { handleBindSuccess(it) }
        }

        viewModel?.bindFailureLiveData?.observe(this) { error ->
            refreshCellphoneError(error)
        }
    }

    private fun submitBindWithCheck() {
        val viewModel = whHelper?.viewModel
        // Clears any previous error before the new request, so a stale message is not left
        // visible.
        refreshCellphoneError(null)
        viewModel?.loginByWhBind(this, whBindUserKey)
    }

    /**
     * 设置图形验证码
     *
     * @param imgBitmap 图形验证码的图片
     */
    private fun setImgCode(imgBitmap: Bitmap) {
        // Clears the old entry and moves focus to the field for the new image.
        binding?.imgCodeEdit?.setText("")
        binding?.imgCodeEdit?.requestFocus()
        binding?.imgCodeIv?.setImageBitmap(imgBitmap)
        binding?.imgCodeLayout.visibleOrGone(true)
    }

    /**
     * 开启短信验证码倒计时
     */
    private fun startCountDown() {

        binding?.code?.requestFocus()
        // Disposing the earlier timer keeps a single ticker running; two tickers would decrement
        // nowSecond twice per second.
        countDownDisposable?.dispose()
        nowSecond = MAX_COUNT
        refreshCountDownText()

        // The interval first fires after one second, so the label shows 60 at once and then 59
        // down to 0. At 0, refreshCountDownText restores the label and disposes this timer.
        countDownDisposable = (Flowable.interval(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                nowSecond -= 1
                refreshCountDownText()
            }).addToComposite()
    }

    /**
     * 刷新短信验证码倒计时秒数
     */
    private fun refreshCountDownText() {
        // The condition <= 0 also covers resetUIState, which sets nowSecond to 0 so that this
        // branch restores the idle label.
        if (nowSecond <= 0) {
            binding?.sendCode?.text = getString(R.string.login_get_sms_code)
            setSendMsgEnabled(true)
            countDownDisposable?.dispose()
        } else {
            binding?.sendCode?.text = getString(R.string.login_sms_count, nowSecond)
            setSendMsgEnabled(false)
        }
    }

    /**
     * 重置所有UI
     * <p>
     * 包括了： 倒计时，按钮禁用启用，手机号和验证码的text
     */
    private fun resetUIState() {

        binding?.cellphone?.setText("")
        binding?.cellphone?.requestFocus()

        binding?.imgCodeLayout?.let {
            it.visibleOrGone(false)
        }
        binding?.imgCodeEdit?.setText("")
        isNeedPhotoCode = false

        binding?.code?.setText("")
        // Stops any running countdown before forcing the idle state below.
        countDownDisposable?.dispose()
        nowSecond = 0
        refreshCountDownText()
        setBindBtnEnable(true)
    }

    /**
     * 绑定成功后的响应
     *
     * @param user 后台返回的用户信息
     */
    private fun handleBindSuccess(user: UserEn) {
        whBindSuccess?.invoke(user)
    }

    private fun refreshCellphoneError(error: String?) {
        // A null or empty error hides the error view.
        binding?.cellphoneError.visibleOrGone(!error.isNullOrEmpty())
        binding?.cellphoneError?.text = error
    }

    override fun setSendMsgEnabled(enable: Boolean) {
        binding?.sendCode?.isEnabled = enable
    }

    override fun setBindBtnEnable(enable: Boolean) {
        binding?.bind?.isEnabled = enable
    }

    override fun getUiCellPhone(): String? {
        // Only the phone number is trimmed; the SMS code and image code are returned as typed.
        return binding?.cellphone?.text?.toString()?.trim()?.toString()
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

    override fun show(fragmentManager: FragmentManager?) {
        super.show(fragmentManager)
        // Resets on every show, so a reused instance starts with empty fields and no countdown.
        // The calls do nothing while binding is still null.
        resetUIState()
    }

    override fun canceledOnTouchOutside(): Boolean {
        return false
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    companion object {
        /**
         * The arguments bundle is empty; the helper, key and callback reach the dialog only
         * through setWhHelper.
         */
        fun newInstance(): LoginWhBindDialog {
            val args = Bundle()
            val fragment = LoginWhBindDialog()
            fragment.arguments = args
            return fragment
        }

        /**
         * Length of the SMS countdown, in seconds.
         */
        private const val MAX_COUNT = 60
    }

}
