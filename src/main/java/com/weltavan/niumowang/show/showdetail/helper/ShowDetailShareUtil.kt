/*
 * Builds two kinds of share message for a show, a web page and a mini program, and passes each one
 * to a callback once its thumbnail bitmap is ready. Both messages use the same link: the app's
 * HTTP origin, then /content/, then the show's OID. The poster loads asynchronously at a fixed
 * square size, and the callback fires from the subscription, so the message is not ready when the
 * method returns. A null show skips the load and calls back at once.
 */
package com.weltavan.niumowang.show.showdetail.helper

import android.graphics.BitmapFactory
import com.weltavan.android.libthree.share.message.ShareMiniProgramMessage
import com.weltavan.android.libthree.share.message.ShareWebpageMessage
import com.weltavan.module.Lux
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.third.glide.MFImageLoaderNew
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.app.entity.api.ShowEn
import mf.common.res.R

object ShowDetailShareUtil {

    fun buildShareWebpageMessage(showEn: ShowEn?, callback: ((ShareWebpageMessage) -> Unit)?) {
        val shareWebpageMessage = ShareWebpageMessage()
        shareWebpageMessage.url = getShowShareUrl(showEn)
        // With a null show, both placeholders print as the word null, giving [null]null, and the
        // description becomes null-null.
        shareWebpageMessage.title = "[%s]%s".format(showEn?.cityName, showEn?.showName)
        shareWebpageMessage.description = "${showEn?.venueName}-${showEn?.venueAddress}"
        shareWebpageMessage.imageUrl = showEn?.posterNormalUrl
        if (showEn == null) {
            callback?.invoke(shareWebpageMessage)
            return
        }
        // Asks for a 120dp square thumbnail and sets the bitmap to whatever the loader emits. The
        // callback runs only when the loader emits.
        MFImageLoaderNew.loadBitmap(
            showEn.posterNormalUrl,
            120.dp2px,
            120.dp2px
        ).subscribe { given ->
            shareWebpageMessage.bitmap = given
            callback?.invoke(shareWebpageMessage)
        }
    }

    fun buildShareMiniProgramMessage(showEn: ShowEn?, callback: ((ShareMiniProgramMessage) -> Unit)?) {
        val shareMiniProgramMessage = ShareMiniProgramMessage()
        shareMiniProgramMessage.miniProgramID = NMWAppManager.get().weixinMiniProgramID
        shareMiniProgramMessage.webpageUrl = getShowShareUrl(showEn)
        if (showEn != null) {
            // The configured path is a format pattern that receives the show OID.
            shareMiniProgramMessage.miniProgramPath = NMWAppManager.get().weixinMiniProgramPath.format(showEn.showOID)
            shareMiniProgramMessage.title = showEn.showName
            shareMiniProgramMessage.description = "${showEn.venueName}-${showEn.venueAddress}"
        }
        // A null show has no poster URL to load, so it gets the default logo bitmap straight away.
        if (showEn == null) {
            shareMiniProgramMessage.bitmap =
                BitmapFactory.decodeResource(Lux.appContext.resources, R.drawable.common_default_image_logo)
            callback?.invoke(shareMiniProgramMessage)
            return
        }
        // Asks for a larger 260dp image. A null result falls back to the default logo, so this
        // callback always receives a bitmap.
        MFImageLoaderNew.loadBitmap(
            showEn.posterNormalUrl,
            260.dp2px,
            260.dp2px
        ).subscribe { given ->
            shareMiniProgramMessage.bitmap = given
                ?: BitmapFactory.decodeResource(Lux.appContext.resources, R.drawable.common_default_image_logo)
            callback?.invoke(shareMiniProgramMessage)
        }
    }

    /**
     * A null show yields a link ending in /content/null.
     */
    private fun getShowShareUrl(showEn: ShowEn?) = NMWAppManager.get().httpUrlOrigin + "/content/" + showEn?.showOID
}
