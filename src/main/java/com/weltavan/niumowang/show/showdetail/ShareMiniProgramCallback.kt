/*
 * Works as a function object that forwards a mini-program share message, null included, with its
 * fixed share target to the activity's share helper. It does nothing when the helper is null.
 */
package com.weltavan.niumowang.show.showdetail

import com.weltavan.android.libthree.share.ShareEnum
import com.weltavan.android.libthree.share.message.ShareMiniProgramMessage

/**
 * V2: 分享回调 — 分享小程序
 */
internal class ShareMiniProgramCallback(
    private val activity: ShowDetailV2Activity,
    private val shareEnum: ShareEnum
) : (ShareMiniProgramMessage?) -> Unit {
    override fun invoke(message: ShareMiniProgramMessage?) {
        activity.shareHelper?.share(shareEnum, message)
    }
}
