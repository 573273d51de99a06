/*
 * Runs an external identity authentication and uses its result to log in. preLoginBegin asks
 * LoginWhViewModel for a config, then WAuthService authenticates with it. On the success code, the
 * id-card data goes to loginByWh. That call either returns a user to whLoginSuccess or returns a
 * bind key that opens LoginWhBindDialog. init must run before preLoginBegin, or viewModel is null
 * and nothing happens. Direct login and the bind dialog both report through the same listener.
 */
package com.weltavan.niumowang.user.third.authwh

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import cn.wh.auth.WAuthService
import cn.wh.auth.bean.WParams
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.entity.api.UserEn
import com.weltavan.niumowang.user.common.data.entity.LoginWhConfig
import com.weltavan.niumowang.user.loginwh.LoginWhBindDialog
import com.weltavan.niumowang.user.loginwh.vm.LoginWhViewModel

class LoginWhHelper {
    companion object {
        private const val WH_TYPE = 0
        private const val CODE_SUCCESS = "C0000000"
        private const val APP_ID = "0001"
        private const val BIZ_SEQ = "00000000000000000000000000000000"
        private const val ORG_ID = "10000005"
    }

    /**
     * Scoped to the activity given to init.
     */
    var viewModel: LoginWhViewModel? = null
        private set
    private var bindDialog: LoginWhBindDialog? = null
    /**
     * Receives the user from a direct login and from the bind dialog.
     */
    private var whLoginSuccess: ((UserEn?) -> Unit)? = null

    fun init(activity: FragmentActivity) {
        viewModel = ViewModelProvider(activity)[LoginWhViewModel::class.java]
    }

    fun setWhLoginSuccessListener(loginSuccess: ((UserEn?) -> Unit)?) {
        this.whLoginSuccess = loginSuccess
    }

    fun preLoginBegin(activity: FragmentActivity) {
        viewModel?.fetchWhConfig {
            startWhAuth(activity, it)
        }
    }

    private fun startWhAuth(activity: FragmentActivity, whConfig: LoginWhConfig?) {
        // A missing config shows a failure toast and ends the flow.
        if (whConfig == null) {
            LuxToast.showToast("身份认证失败~")
            return
        }
        // The auth parameters come from the fetched config, not from the companion constants.
        val mParams = WParams(whConfig.orgId, whConfig.appId, whConfig.bizSeq, whConfig.type)

        val mWAuthService = WAuthService(activity, mParams)
        mWAuthService.getAuthResult {
            val resultCode = it.resultCode
            val resultDesc = it.resultDesc
            LLogUtils.v("result = $resultCode, $resultDesc")
            // Any other code shows the SDK's result description as a toast.
            if (CODE_SUCCESS == it.resultCode) {
                val idCardAuthData = it.resultData?.idCardAuthData
                val keyCryptiData = it.resultData?.certPwdData
                val extrasData = it.resultData?.extrasData
                checkWhAuthData(activity, whConfig, idCardAuthData)
            } else {
                LuxToast.showToast(resultDesc)
            }
        }
    }

    private fun checkWhAuthData(activity: FragmentActivity, whConfig: LoginWhConfig, idCardAuthData: String?) {
        // The first callback delivers a logged-in user. The second delivers a bind key, which
        // opens the bind dialog.
        viewModel?.loginByWh(whConfig, idCardAuthData, { user ->
            this.whLoginSuccess?.invoke(user)
        }, { whBindUserKey ->
            showBindDialog(activity, whBindUserKey)
        })
    }

    private fun showBindDialog(activity: FragmentActivity, whBindUserKey: String?) {
        // An already-visible dialog is left as is, so repeated results do not stack dialogs.
        if (bindDialog?.dialog?.isShowing == true) return
        bindDialog = LoginWhBindDialog.newInstance()
        // The dialog gets this helper and the bind key, and its user result goes to the same
        // success listener.
        bindDialog?.setWhHelper(this, whBindUserKey) { user ->
            this.whLoginSuccess?.invoke(user)
        }
        bindDialog?.show(activity.supportFragmentManager)
    }
}
