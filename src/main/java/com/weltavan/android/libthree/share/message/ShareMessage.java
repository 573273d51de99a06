package com.weltavan.android.libthree.share.message;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

/**
 * 分享内容：标题、描述、链接与配图(网络地址或已加载的 bitmap)
 */
public class ShareMessage {
    public String title;
    public String description;
    public String url;
    public String imageUrl;
    public Bitmap bitmap;

    /**
     * The Weibo form: one text of title, description and link (the empty ones left out), with the
     * loaded bitmap as its picture when there is one.
     */
    public WeiboMultiMessage getSinaMessage() {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{title, description, url}) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) {
                    text.append(' ');
                }
                text.append(part);
            }
        }
        WeiboMultiMessage message = new WeiboMultiMessage();
        message.textObject = new TextObject();
        message.textObject.text = text.toString();
        if (bitmap != null) {
            message.imageObject = new ImageObject();
            message.imageObject.setImageObject(bitmap);
        }
        return message;
    }
}
