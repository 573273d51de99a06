/*
 * Runs a phone-based login flow. It checks the phone, image code and SMS code read from an
 * ILoginWhDataProvider, sends the matching request through one shared MFHttpNet, and reports each
 * outcome through LiveData fields, callbacks or toasts. A typical path fetches the config with
 * fetchWhConfig and then calls loginByWh with its bizSeq. When the server marks the user as not
 * bound, the caller gathers a phone and SMS code, using sendSmsCode and optionally fetchImgCode,
 * and ends with loginByWhBind, passing the bindUserKey it received. Buttons are disabled before a
 * send or bind and re-enabled on each early return, and all requests on the client are cancelled
 * in onCleared.
 */
package com.weltavan.niumowang.user.loginwh.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltavan.module.api.api.CommonOpenApi
import com.weltavan.module.api.entity.VerifyCodeResultEn
import com.weltavan.module.network.ApiNetCode
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.utils.LLogServiceUtil
import com.weltavan.module.utils.compat.MobileCompatUtil
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.entity.api.UserEn
import com.weltavan.niumowang.user.R
import com.weltavan.niumowang.user.common.data.api.UserApi
import com.weltavan.niumowang.user.common.data.api.UserOpenApi
import com.weltavan.niumowang.user.common.data.entity.LoginWhConfig
import com.weltavan.niumowang.user.entity.api.PhotoCodeEn
import com.weltavan.niumowang.user.helper.UserTrackHelper
import com.weltavan.niumowang.user.loginwh.ILoginWhDataProvider
import com.weltavan.niumowang.user.common.track.UserTrackImpl

class LoginWhViewModel : ViewModel() {
    /**
     * Every request of this ViewModel goes through this one client, so onCleared can cancel them
     * all with one call.
     */
    private val httpNet = MFHttpNet()
    val smsCodeSuccessLiveData = MutableLiveData<VerifyCodeResultEn>()
    /**
     * Carries only the status code of a failed SMS send; the reason text is shown as a toast
     * instead.
     */
    val smsCodeFailLiveData = MutableLiveData<Int>()
    val imgCodeSuccessLiveData = MutableLiveData<PhotoCodeEn>()
    /**
     * Nullable because a successful bind response may carry no user body.
     */
    val bindSuccessLiveData = MutableLiveData<UserEn?>()
    val bindFailureLiveData = MutableLiveData<String>()

    fun sendSmsCode(dataProvider: ILoginWhDataProvider) {
        val cellPhone = dataProvider.getUiCellPhone()
        val imgCode = dataProvider.getUiImageCode()

        // The send button stays disabled until validation fails or the request ends. Each early
        // return below re-enables it, so any new exit path must do the same.
        dataProvider.setSendMsgEnabled(false)
        if (!MobileCompatUtil.validateCellPhone(cellPhone)) {
            LuxToast.showToast("手机号格式不正确")
            LLogServiceUtil.trackWarn("手机号格式不正确")
            dataProvider.setSendMsgEnabled(true)
            return
        }
        // The image code is required only when the provider says so; in that case a null or empty
        // code stops the send.
        if (dataProvider.needImageCode() && imgCode.isNullOrEmpty()) {
            LuxToast.showToast(R.string.login_img_code_hint)
            dataProvider.setSendMsgEnabled(true)
            return
        }
        CommonOpenApi.sendVerifyCode(httpNet, cellPhone, imgCode, object : MFRespListener<VerifyCodeResultEn?>() {
            override fun onSuccess(t: VerifyCodeResultEn?) {
                smsCodeSuccessLiveData.setValue(t)
                dataProvider.setSendMsgEnabled(true)
                // A null response is tracked as a failed send, because the missing result defaults
                // to false.
                UserTrackHelper.trackGetSmsCode(cellPhone, "", t?.result ?: false)
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                smsCodeFailLiveData.setValue(statusCode)
                dataProvider.setSendMsgEnabled(true)
                UserTrackHelper.trackGetSmsCode(cellPhone, reason, false)
                LuxToast.showToast(reason)
            }

        })
    }

    fun fetchImgCode(dataProvider: ILoginWhDataProvider) {
        val cellPhone = dataProvider.getUiCellPhone()

        if (!MobileCompatUtil.validateCellPhone(cellPhone)) {
            LuxToast.showToast("手机号格式不正确")
            LLogServiceUtil.trackWarn("手机号格式不正确")
            return
        }
        // Tracking happens only after the phone passes validation, so clicks with an invalid phone
        // are not recorded.
        UserTrackHelper.trackClickImageVerifyCode()
        UserOpenApi.getPhotoCode(httpNet, cellPhone, object : MFRespListener<PhotoCodeEn>() {
            override fun onSuccess(t: PhotoCodeEn?) {
                imgCodeSuccessLiveData.setValue(t)
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                LuxToast.showToast(reason)
            }

        })
    }

    /**
     * Unlike the other requests, the config goes to the caller's callback rather than to LiveData.
     * On failure the callback is never invoked, and the user sees only a toast.
     */
    fun fetchWhConfig(callback: ((LoginWhConfig?) -> Unit)?) {
        UserApi.queryWhConfig(httpNet, object : MFRespListener<LoginWhConfig?>() {
            override fun onSuccess(t: LoginWhConfig?) {
                callback?.invoke(t)
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                LuxToast.showToast(reason)
            }

        })
    }

    fun loginByWh(whConfig: LoginWhConfig,
                  idCardAuthData: String?,
                  loginSuccessListener: ((UserEn?) -> Unit)?,
                  bindCaseListener: ((String?) -> Unit)?) {
        UserApi.loginByWh(httpNet, whConfig.bizSeq, idCardAuthData, object : MFRespListener<UserEn?>() {
            override fun onSuccess(t: UserEn?) {
                // Only a non-null user flagged as bound counts as logged in. A null response or an
                // unbound user goes to the bind path, where the key passed on is null if the
                // response itself was null.
                if (null != t && t.bindUser) {
                    UserTrackImpl.trackLoginOrRegister(t, null)
                    loginSuccessListener?.invoke(t)
                } else {
                    bindCaseListener?.invoke(t?.bindUserKey)
                }
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                LLogServiceUtil.trackWarn("登录login:failure:$reason code:$statusCode")
                LuxToast.showToast(reason)
            }
        })
    }

    fun loginByWhBind(dataProvider: ILoginWhDataProvider, bindUserKey: String?) {
        val cellPhone = dataProvider.getUiCellPhone()
        val smsCode = dataProvider.getUiCode()
        val imgCode = dataProvider.getUiImageCode()
        // Checks run in the order phone, image code, SMS code, so only the first failing field is
        // reported to the user.
        dataProvider.setBindBtnEnable(false)
        if (!MobileCompatUtil.validateCellPhone(cellPhone)) {
            LuxToast.showToast("手机号格式不正确")
            LLogServiceUtil.trackWarn("手机号格式不正确")
            dataProvider.setBindBtnEnable(true)
            return
        }
        if (dataProvider.needImageCode() && imgCode.isNullOrEmpty()) {
            LuxToast.showToast("请输入图形码")
            LLogServiceUtil.trackWarn("请输入图形码")
            dataProvider.setBindBtnEnable(true)
            return
        }
        if (smsCode.isNullOrEmpty()) {
            LuxToast.showToast("请输入短信验证码")
            LLogServiceUtil.trackWarn("请输入短信验证码")
            dataProvider.setBindBtnEnable(true)
            return
        }
        UserApi.loginByWhBind(httpNet, bindUserKey, cellPhone, smsCode, object : MFRespListener<UserEn?>() {
            override fun onSuccess(t: UserEn?) {
                // The SMS code is passed to tracking here, while the direct login in loginByWh
                // passes null.
                UserTrackImpl.trackLoginOrRegister(t, smsCode)
                // postValue hands the user to observers later on the main thread, unlike the
                // setValue calls elsewhere. The bind button is not re-enabled on success.
                bindSuccessLiveData.postValue(t)
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                dataProvider.setBindBtnEnable(true)
                // This status code is reported through the LiveData instead of a toast
                if (statusCode == ApiNetCode.WH_BIND_REPEAT) {
                    // Observers receive the server's reason text, which may be null.
                    bindFailureLiveData.setValue(reason)
                } else {
                    LuxToast.showToast(reason)
                }
                LLogServiceUtil.trackWarn("登录login:failure:$reason code:$statusCode")
            }

        })
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels requests still in flight on the shared client when the ViewModel is destroyed.
        httpNet.cancelAll()
    }
}
