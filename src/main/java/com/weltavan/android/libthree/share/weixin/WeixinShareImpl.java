/*
 * Builds WeChat open-SDK requests from ShareMessages and sends them through one IWXAPI registered
 * in the constructor. share chooses a media object from the message type and the isCL flag, and
 * attaches a JPEG thumbnail made from the message's bitmap by thumbData. It sends to the timeline
 * when isCL is true and to a chat otherwise. openMiniProgram launches the release build of a
 * mini-program directly. When WeChat is not installed, a toast is shown and nothing is sent.
 */
package com.weltavan.android.libthree.share.weixin;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weltavan.android.libthree.share.IShare;
import com.weltavan.android.libthree.share.message.ShareImageMessage;
import com.weltavan.android.libthree.share.message.ShareMessage;
import com.weltavan.android.libthree.share.message.ShareMiniProgramMessage;
import com.weltavan.android.libthree.utils.NmwShareLog;

import java.io.ByteArrayOutputStream;

/**
 * 微信好友/朋友圈分享。小程序消息只能发给好友，发朋友圈时改为分享它的网页地址。
 */
public class WeixinShareImpl implements IShare {
    public static final String TAG = "WeixinShareImpl";
    /**
     * 微信对缩略图大小的限制：普通消息 32KB，小程序卡片 128KB
     */
    private static final int THUMB_LIMIT = 32 * 1024;
    private static final int MINI_PROGRAM_THUMB_LIMIT = 128 * 1024;
    /**
     * Longest side in pixels that a thumbnail is scaled down to; mini-program cards get the larger
     * size.
     */
    private static final int THUMB_SIZE = 150;
    private static final int MINI_PROGRAM_THUMB_SIZE = 500;

    private final Context applicationContext;
    private final IWXAPI api;

    public WeixinShareImpl(Context context, String appId) {
        // The application context is kept, so neither the toast nor the API holds an Activity.
        this.applicationContext = context.getApplicationContext();
        this.api = WXAPIFactory.createWXAPI(applicationContext, appId, true);
        // Registers appId with WeChat before any request is sent.
        this.api.registerApp(appId);
    }

    @Override
    public void share(ShareMessage shareMessage, boolean isCL) {
        if (shareMessage == null) {
            NmwShareLog.e(TAG, "shareMessage is null");
            return;
        }
        if (!api.isWXAppInstalled()) {
            Toast.makeText(applicationContext, "未安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXMediaMessage mediaMessage;
        // Mini-program cards go only to chats. With isCL true, such a message falls through to the
        // webpage branch and shares its webpageUrl.
        if (shareMessage instanceof ShareMiniProgramMessage && !isCL) {
            ShareMiniProgramMessage message = (ShareMiniProgramMessage) shareMessage;
            WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
            miniProgramObject.webpageUrl = message.webpageUrl;
            miniProgramObject.userName = message.miniProgramID;
            miniProgramObject.path = message.miniProgramPath;
            // The release build of the mini-program is always the one shared.
            miniProgramObject.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
            mediaMessage = new WXMediaMessage(miniProgramObject);
            // Mini-program cards get a larger thumbnail, up to 500 px and 128 KB, instead of 150
            // px and 32 KB.
            mediaMessage.thumbData = thumbData(message.bitmap, MINI_PROGRAM_THUMB_SIZE, MINI_PROGRAM_THUMB_LIMIT);
        } else if (shareMessage instanceof ShareImageMessage) {
            ShareImageMessage message = (ShareImageMessage) shareMessage;
            WXImageObject imageObject;
            // A live bitmap is sent as image data; otherwise WeChat gets the local file path. A
            // recycled bitmap cannot be compressed, so it counts as absent.
            if (message.bitmap != null && !message.bitmap.isRecycled()) {
                imageObject = new WXImageObject(message.bitmap);
            } else {
                imageObject = new WXImageObject();
                imageObject.imagePath = message.imageLocalUrl;
            }
            mediaMessage = new WXMediaMessage(imageObject);
            // The thumbnail comes from the same bitmap and is null when the image is given only as
            // a path.
            mediaMessage.thumbData = thumbData(message.bitmap, THUMB_SIZE, THUMB_LIMIT);
        } else {
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = shareMessage instanceof ShareMiniProgramMessage
                    ? ((ShareMiniProgramMessage) shareMessage).webpageUrl : shareMessage.url;
            mediaMessage = new WXMediaMessage(webpageObject);
            mediaMessage.thumbData = thumbData(shareMessage.bitmap, THUMB_SIZE, THUMB_LIMIT);
        }
        mediaMessage.title = shareMessage.title;
        mediaMessage.description = shareMessage.description;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp makes the transaction string differ from one request to the next.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = mediaMessage;
        req.scene = isCL ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    @Override
    public void openMiniProgram(ShareMessage shareMessage) {
        // Only a mini-program message carries the ID and path needed to launch a mini-program; any
        // other type is logged and ignored.
        if (!(shareMessage instanceof ShareMiniProgramMessage)) {
            NmwShareLog.e(TAG, "openMiniProgram needs a ShareMiniProgramMessage");
            return;
        }
        ShareMiniProgramMessage message = (ShareMiniProgramMessage) shareMessage;
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = message.miniProgramID;
        req.path = message.miniProgramPath;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /**
     * 缩放到 size 以内并压缩到 limit 字节以内的 JPEG；没有图片时为 null
     */
    private static byte[] thumbData(Bitmap bitmap, int size, int limit) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        // The scale never goes above 1, so small images are not enlarged. Example: a 1000x600
        // bitmap with size 150 gives a scale of 0.15 and a 150x90 thumbnail.
        float scale = Math.min(1f, (float) size / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        // Math.max(1, ...) keeps each side at least 1 pixel, so very thin images still scale to a
        // valid size.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 90;
        // Quality goes 90, 80 and so on down to 10 until the JPEG fits within limit. If even
        // quality 10 is too large, that last encoding is returned anyway.
        do {
            output.reset();
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, output);
            quality -= 10;
        } while (output.size() > limit && quality > 0);
        // createScaledBitmap can return the source itself when the size does not change, so only a
        // new bitmap is recycled and the caller's bitmap stays usable.
        if (thumb != bitmap) {
            thumb.recycle();
        }
        return output.toByteArray();
    }
}
