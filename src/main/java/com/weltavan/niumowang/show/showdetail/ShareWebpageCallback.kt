/*
 * Works as a function object that forwards a webpage share message, null included, with its fixed
 * share target to the activity's share helper. It does nothing when the helper is null.
 */
package com.weltavan.niumowang.show.showdetail

import com.weltavan.android.libthree.share.ShareEnum
import com.weltavan.android.libthree.share.message.ShareWebpageMessage

/**
 * V2: 分享回调 — 分享网页
 */
internal class ShareWebpageCallback(
    private val activity: ShowDetailV2Activity,
    private val shareEnum: ShareEnum
) : (ShareWebpageMessage?) -> Unit {
    override fun invoke(message: ShareWebpageMessage?) {
        activity.shareHelper?.share(shareEnum, message)
    }
}
