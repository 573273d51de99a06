/*
 * Maps a route name sent by an H5 page to a native screen: home and mine open app_main (mine with
 * TAB_TYPE set to mine), im_room opens a group chat once IM connects, and show_detail opens with
 * the given showOID.
 */
package com.weltavan.niumowang.home.weboversea.bridge

import android.content.Context
import com.chenenyu.router.Router
import com.weltavan.module.ktx.safeGetString
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.im.IMV2Manager
import com.weltavan.niumowang.im.common.IMResultCallback
import org.json.JSONObject

object OverseaRouteUtil {

    /**
     * An unknown or null routeName is only logged; context is passed to Router and IMV2Manager as
     * given.
     */
    fun handle(context: Context?, routeName: String?, params: JSONObject?) {
        when (routeName) {
            "home" -> Router.build("app_main").go(context)
            "mine" -> Router.build("app_main").with("TAB_TYPE", "mine").go(context)
            "im_room" -> {
                val groupId = params.safeGetString("groupId")
                // The chat launches only after fetchTokenAndConnectIM reports success; on failure
                // the reason is shown as a toast and nothing opens.
                IMV2Manager.getInstance().fetchTokenAndConnectIM(object : IMResultCallback {
                    override fun onSuccess() {
                        IMV2Manager.getInstance().launchGroupChatActivity(context, groupId)
                    }

                    override fun onFailure(code: Int, reason: String?) {
                        LuxToast.showToast(reason)
                    }
                })
            }
            "show_detail" -> {
                // A missing showOID still opens the screen, with whatever safeGetString returns.
                val showOID = params.safeGetString("showOID")
                Router.build("show_detail").with("showOID", showOID).go(context)
            }
            else -> LLogUtils.e("OverseaRouteUtil 暂不支持；routeName = $routeName")
        }
    }
}
