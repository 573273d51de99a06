/*
 * Holds the signed-in user for the whole process as one shared instance, caches it in memory and
 * persists it to MFUserPreference and the network cookies. Login starts in gotoLogin, which picks
 * a one-key or a normal login screen. A one-key success comes back through loginSuccess, which
 * stores the user and then notifies the registered listeners. logout runs the other way: it
 * notifies the same listeners with the old user id, then wipes the stored data.
 */
package com.weltavan.niumowang.user

import android.content.Context
import com.chenenyu.router.Router
import com.weltavan.module.Lux
import com.weltavan.module.MFAccountService
import com.weltavan.module.ktx.runOnUiThread
import com.weltavan.module.manager.sp.MFUserPreference
import com.weltavan.module.manager.sp.SettingPreference
import com.weltavan.module.network.convert.MFNetCookies
import com.weltavan.module.strata.account.IUserChangedListener
import com.weltavan.module.strata.account.IUserManager
import com.weltavan.module.utils.LLogUtils
import com.weltavan.niumowang.app.NMWAppHelper
import com.weltavan.niumowang.app.common.message.JsBridgeMesssage
import com.weltavan.niumowang.app.entity.api.UserEn
import com.weltavan.niumowang.user.helper.UserTrackHelper
import com.weltavan.niumowang.user.loginok.OneLoginAuthCallback
import com.weltavan.niumowang.user.third.auth.OneLoginAuthHelper
import com.reyun.solar.engine.SolarEngineManager
import org.greenrobot.eventbus.EventBus

class UserManager private constructor() :
    IUserManager {
    companion object {
        const val TAG = "UserManager"

        const val SHARE_PREFRENCE_NAME = "niuniu"

        @JvmStatic
        fun get(): UserManager {
            return SingletonHolder.instance
        }
    }

    /**
     * The holder object creates the instance lazily on the first get(), through the JVM's class
     * initialization.
     */
    private object SingletonHolder {
        val instance = UserManager()
    }

    private var loginUser: UserEn? = null

    /**
     * Listeners are stored by key. An unregistered key stays in the map with a null value, and
     * both dispatch methods skip such entries.
     */
    private val accountListenerMap = hashMapOf<String, IUserChangedListener?>()

    fun loginSuccess(userEn: UserEn?) {
        if (userEn == null) {
            LLogUtils.e("loginSuccess ,userEn is null")
            return
        }

        EventBus.getDefault().post(JsBridgeMesssage(JsBridgeMesssage.LOGIN_RESULT_OK))
        // The user is saved before dispatch, so a listener that calls getUserEn inside onLogin
        // already sees the new user.
        saveLoginUser(userEn)
        SolarEngineManager.getInstance().login(userEn.userId)
        dispatchUserLogin(userEn.userId)
        SettingPreference.getInstance().isAllowPacketCapture = userEn.allowPacketCapture
    }

    override fun gotoLogin(context:Context?,reqCode: Int?) {
        if (MFAccountService.isLogin()) {
            LLogUtils.v("gotoLogin has already logined")
            return
        }
        runOnUiThread {

            // The choice runs on the UI thread. Without a successful pre-login, the normal login
            // screen opens instead of the one-key flow.
            if (!OneLoginAuthHelper.isPreLoginSuccess) {
                LLogUtils.v("isPreLoginSuccess == failed")
                gotoLoginForNormal(context,reqCode)
                return@runOnUiThread
            }
            gotoLoginForOneKey(context,reqCode)
        }
    }

    private fun gotoLoginForOneKey(context: Context?,reqCode:Int?){
        OneLoginAuthHelper.gotoLogin(context,object : OneLoginAuthCallback(){
            override fun gotoNormalLogin(reason: String?) {
                super.gotoNormalLogin(reason)
                // The one-key flow can fall back to the normal screen and reuses the same context
                // and request code.
                gotoLoginForNormal(context,reqCode)
            }

            override fun onAuthSuccess(userEn: UserEn?) {
                super.onAuthSuccess(userEn)
                loginSuccess(userEn)
            }
        })
    }

    override fun gotoLoginForNormal(context: Context?,reqCode: Int?){
        Router.build("user_login").apply {
            // requestCode is set only when one is given, and a null context falls back to the
            // application context.
            reqCode?.let {
                requestCode(it)
            }
        }.go(context?: Lux.appContext)
    }

    override fun logout() {
        UserTrackHelper.trackLogout()
        MFNetCookies.get().clear();
        SolarEngineManager.getInstance().logout();
        // The id is read before loginUser is cleared, so listeners receive the id of the user who
        // is logging out; getUserInner may load that user from preferences if none is cached.
        val oid = getUserInner()?.userId
        dispatchUserLogout(oid)
        loginUser = null
        MFUserPreference.getInstance().setUserInfo(null)

        val context = NMWAppHelper.getContext()
        val sharedPreferences = context.getSharedPreferences(SHARE_PREFRENCE_NAME, Context.MODE_PRIVATE)
        // The stored login fields are also removed from the "niuniu" shared preferences file.
        sharedPreferences.edit().remove("login_uid").remove("mtc_user_id").remove("cellphone").remove("nickname").remove("userIconUrl").apply()

        OneLoginAuthHelper.preLogin();
    }

    override fun getUserEn(): UserEn? {
        return getUserInner()
    }

    private fun getUserInner(): UserEn? {
        // Returns the cached user first. Otherwise it parses the stored user info and caches the
        // result, so if that parse gives null, the next call reads preferences again.
        loginUser?.let {
            return it
        }
        val userStr = MFUserPreference.getInstance().getUserInfo()
        loginUser = UserEn.jsonMap2User(userStr)
        return loginUser
    }

    private fun saveLoginUser(user: UserEn) {
        loginUser = user
        val userJson = UserEn.user2JsonMap(user)
        MFUserPreference.getInstance().setUserInfo(userJson)

        val cookies = MFNetCookies.get();
        cookies.saveUUID(user.uuid);
        cookies.saveTSessionId(user.tsessionid);
        cookies.saveAccessToken(user.accessToken);
        cookies.saveRefreshToken(user.refreshToken);
    }

    override fun registerUserListener(key: String?, listener: IUserChangedListener?) {
        listener ?: return
        // Without a key, the listener's hashCode text becomes the key, so registering the same
        // listener twice without a key keeps one entry. Reusing a key replaces the earlier
        // listener.
        val pKey = key ?: listener.hashCode().toString()
        accountListenerMap[pKey] = listener
    }

    override fun unRegisterUserListenerByKey(key: String?) {
        if (key.isNullOrEmpty()) {
            return
        }
        accountListenerMap[key] = null
    }

    private fun dispatchUserLogin(loginOID: String?) {
        accountListenerMap.values.forEach {
            it ?: return@forEach
            it.onLogin(loginOID)
        }
    }

    private fun dispatchUserLogout(loginOID: String?) {
        accountListenerMap.values.forEach {
            it ?: return@forEach
            it.onLogout(loginOID)
        }
    }

}
