/*
 * Starts an audio group call through TUICallKit. It returns silently when the context is null or
 * the group ID is null or empty.
 */
package com.weltavan.niumowang.im.third.tencent.utils

import android.content.Context
import com.weltavan.module.utils.LLogUtils
import com.tencent.cloud.tuikit.engine.call.TUICallDefine
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit

object ImRouterUtil {

    /**
     * 发起语音群呼叫
     * @param context 上下文对象，不能为空
     * @param groupId 群ID，不能为空
     * @param busId 被呼叫的用户ID
     */
    fun audioGroupCallBus(context: Context?, groupId: String?, busId: String?) {
        if (context == null) {
            return
        }
        if (groupId.isNullOrEmpty()) {
            return
        }

        // busId is passed through even when null, so the callee list always has exactly one
        // element.
        val userIds: List<String?> = arrayListOf(busId)
        LLogUtils.v("audioGroupCallBus: $groupId, $busId")
        TUICallKit.createInstance(context)
            .groupCall(groupId, userIds, TUICallDefine.MediaType.Audio)
    }

}
