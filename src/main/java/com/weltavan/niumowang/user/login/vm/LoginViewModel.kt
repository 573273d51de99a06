/*
 * Runs the login screen's network flow. Each action reads input from an ILoginDataProvider, checks
 * it locally, calls an API through one shared MFHttpNet and publishes the result to a LiveData
 * that the screen observes. The same provider also receives button enable states, toasts and the
 * agreement dialog request. login sends whatever agreements fetchAgreements last stored, or null
 * if none arrived. onCleared cancels any request still pending on the shared client.
 */
package com.weltavan.niumowang.user.login.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltavan.module.api.api.CommonOpenApi
import com.weltavan.module.api.api.CommonUserApi
import com.weltavan.module.api.entity.AgreementsEn
import com.weltavan.module.api.entity.VerifyCodeResultEn
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.utils.LLogServiceUtil
import com.weltavan.module.utils.compat.MobileCompatUtil
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.entity.api.UserEn
import com.weltavan.niumowang.user.R
import com.weltavan.niumowang.user.common.data.api.UserApi
import com.weltavan.niumowang.user.common.data.api.UserOpenApi
import com.weltavan.niumowang.user.common.track.UserTrackImpl
import com.weltavan.niumowang.user.entity.api.PhotoCodeEn
import com.weltavan.niumowang.user.helper.UserTrackHelper
import com.weltavan.niumowang.user.login.ILoginDataProvider

class LoginViewModel : ViewModel() {
    /**
     * One client carries every request made here, so onCleared can cancel all of them with a
     * single call.
     */
    private val httpNet: MFHttpNet = MFHttpNet()
    val agreementLiveData = MutableLiveData<AgreementsEn>()
    val smsCodeSuccessLiveData = MutableLiveData<VerifyCodeResultEn>()
    /**
     * Receives the HTTP status from a failed sendVerifyCode call, for screens that react to
     * specific codes.
     */
    val smsCodeFailLiveData = MutableLiveData<Int>()
    val imgCodeSuccessLiveData = MutableLiveData<PhotoCodeEn>()
    val loginSuccessLiveData = MutableLiveData<UserEn?>()
    /**
     * Works only as a failure signal: the failure callback always posts null here.
     */
    val loginFailLiveData = MutableLiveData<Any>()

    /**
     * Only success is handled. A failed fetch leaves agreementLiveData as it was, so a later login
     * sends null agreements unless an earlier fetch succeeded.
     */
    fun fetchAgreements() {
        CommonUserApi.userAgreements(httpNet,object : MFRespListener<AgreementsEn>() {
            override fun onSuccess(data: AgreementsEn?) {
                agreementLiveData.value = data
            }
        })
    }

    /**
     * Disables the send button before validating so repeated taps cannot start duplicate requests.
     * Every early return and both callbacks enable it again.
     */
    fun sendSmsCode(dataProvider: ILoginDataProvider) {
        val uiCellPhone = dataProvider.getUiCellPhone()
        val imgCode = dataProvider.getUiImageCode()
        dataProvider.setSendMsgEnabled(false)
        if (!MobileCompatUtil.validateCellPhone(uiCellPhone)) {
            LuxToast.showToast("手机号格式不正确")
            LLogServiceUtil.trackWarn("手机号格式不正确")
            dataProvider.setSendMsgEnabled(true)
            return
        }
        // The image code is checked only when the provider asks for it. Otherwise imgCode is sent
        // as is, even when it is null or empty.
        if (dataProvider.needImageCode()) {
            if (imgCode.isNullOrEmpty()) {
                LuxToast.showToast(R.string.login_img_code_hint)
                dataProvider.setSendMsgEnabled(true)
                return
            }
        }
        CommonOpenApi.sendVerifyCode(httpNet,uiCellPhone, imgCode, object : MFRespListener<VerifyCodeResultEn?>() {
            override fun onSuccess(data: VerifyCodeResultEn?) {
                smsCodeSuccessLiveData.value = data
                dataProvider.setSendMsgEnabled(true)
                // Tracks the attempt with an empty error and the server's result flag. A null
                // response or result counts as false.
                UserTrackHelper.trackGetSmsCode(uiCellPhone, "", data?.result ?: false)
            }

            override fun onFailure(status: Int, error: String?, throwable: Throwable?) {
                super.onFailure(status, error, throwable)
                smsCodeFailLiveData.value = status
                dataProvider.setSendMsgEnabled(true)
                UserTrackHelper.trackGetSmsCode(uiCellPhone, error, false)
                LuxToast.showToast(error)
            }
        })
    }

    /**
     * Unlike sendSmsCode, this changes no button state. The image-code click is tracked only after
     * the phone number passes validation.
     */
    fun fetchImgCode(dataProvider: ILoginDataProvider) {
        val cellPhone = dataProvider.getUiCellPhone()
        if (!MobileCompatUtil.validateCellPhone(cellPhone)) {
            LuxToast.showToast("手机号格式不正确")
            LLogServiceUtil.trackWarn("手机号格式不正确")
            return
        }
        UserTrackHelper.trackClickImageVerifyCode()
        UserOpenApi.getPhotoCode(httpNet, cellPhone, object : MFRespListener<PhotoCodeEn>() {
            override fun onSuccess(data: PhotoCodeEn?) {
                imgCodeSuccessLiveData.value = data
            }

            override fun onFailure(status: Int, error: String?, throwable: Throwable?) {
                super.onFailure(status, error, throwable)
                LuxToast.showToast(error)
            }
        })
    }

    /**
     * Checks run in this order: phone, then image code when required, then SMS code, then
     * agreement consent. The first failed check enables the button again and returns. Example: a
     * valid phone with an empty SMS code shows a toast and stops before consent is checked.
     */
    fun login(dataProvider: ILoginDataProvider) {
        val cellPhone = dataProvider.getUiCellPhone()
        val code = dataProvider.getUiCode()
        val imgCode = dataProvider.getUiImageCode()
        dataProvider.setLoginBtnEnable(false)
        if (!MobileCompatUtil.validateCellPhone(cellPhone)) {
            LuxToast.showToast("手机号格式不正确")
            LLogServiceUtil.trackWarn("手机号格式不正确")
            dataProvider.setLoginBtnEnable(true)
            return
        }
        if (dataProvider.needImageCode()) {
            if (imgCode.isNullOrEmpty()) {
                LuxToast.showToast("请输入图形码")
                LLogServiceUtil.trackWarn("请输入图形码")
                dataProvider.setLoginBtnEnable(true)
                return
            }
        }
        if (code.isNullOrEmpty()) {
            LuxToast.showToast("请输入短信验证码")
            LLogServiceUtil.trackWarn("请输入短信验证码")
            dataProvider.setLoginBtnEnable(true)
            return
        }
        // Without consent, the confirmation dialog is shown instead of logging in, and the user
        // must tap login again.
        if (!dataProvider.getUiAgreeProtocol()) {
            dataProvider.showAgreementConfirmDialog()
            dataProvider.setLoginBtnEnable(true)
            return
        }
        UserApi.login(httpNet, cellPhone, code, agreementLiveData.value?.agreements
                ,object : MFRespListener<UserEn?>() {
            // The login button stays disabled after success; only the failure path enables it
            // again.
            override fun onSuccess(data: UserEn?) {
                UserTrackImpl.trackLoginOrRegister(data, code)
                loginSuccessLiveData.setValue(data)
            }

            override fun onFailure(status: Int, error: String?, throwable: Throwable?) {
                super.onFailure(status, error, throwable)
                loginFailLiveData.value = null
                dataProvider.setLoginBtnEnable(true)
                LLogServiceUtil.trackWarn("登录login:failure:$error code:$status")
                LuxToast.showToast(error)
            }
        })
    }

    /**
     * Cancels every request still running on the shared client when the ViewModel is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        httpNet.cancelAll()
    }
}
