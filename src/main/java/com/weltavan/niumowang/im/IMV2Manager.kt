/*
 * Holds a single process-wide IM entry point that initializes the Tencent IM layer once and
 * connects the user to IM. init and checkInit both go through initInner, which hasInit guards.
 * init also registers with PropertyManager to rerun that guarded step. fetchTokenAndConnectIM
 * reports success at once when IMTencentManager is already logged in. Otherwise it fetches a token
 * from IMApiManager and hands the token and the caller's callback to IMTencentManager.
 */
package com.weltavan.niumowang.im

import android.app.Application
import android.content.Context
import com.weltavan.module.manager.property.PropertyManager
import com.weltavan.niumowang.im.common.IMResultCallback
import com.weltavan.niumowang.im.common.manager.IMApiManager
import com.weltavan.niumowang.im.tencentui.groupchat.MFGroupChatActivity
import com.weltavan.niumowang.im.third.tencent.IMTencentManager
import com.weltavan.niumowang.im.third.tencent.init.TencentInitImpl
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.niumowang.im.common.api.entity.Token

class IMV2Manager private constructor() {

    private var hasInit: Boolean? = null

    private var tencentInitImpl: TencentInitImpl? = null

    fun init(application: Application?) {
        initInner(application)
        PropertyManager.getInstance().register("IMV2Manager") { initInner(application) }
    }

    fun checkInit(application: Application?) {
        initInner(application)
    }

    private fun initInner(application: Application?) {
        if (hasInit == true) return
        // The flag is set before TencentInitImpl is created, so at most one instance is built per
        // manager.
        hasInit = true
        tencentInitImpl = TencentInitImpl()
        tencentInitImpl?.init(application)
    }

    fun launchGroupChatActivity(context: Context?, groupId: String?) {
        MFGroupChatActivity.launch(context, groupId)
    }

    fun fetchTokenAndConnectIM(callback: IMResultCallback?) {
        if (IMTencentManager.getInstance().isLogin) {
            callback?.onSuccess()
            return
        }
        IMApiManager.instance.getToken(object : MFRespListener<Token>() {
            override fun onSuccess(t: Token?) {
                // A null response passes a null token to loginIM.
                IMTencentManager.getInstance().loginIM(t?.token, callback)
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                // Only the status code and reason are forwarded; the throwable goes to the base
                // listener alone.
                callback?.onFailure(code = statusCode, reason = reason)
            }
        })
    }

    companion object {
        @JvmStatic
        fun getInstance(): IMV2Manager = SingletonHolder.instance
    }

    private object SingletonHolder {
        val instance = IMV2Manager()
    }

}
