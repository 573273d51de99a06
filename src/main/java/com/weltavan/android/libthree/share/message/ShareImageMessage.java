/*
 * Image share message: the inherited bitmap, or a local image path.
 */
package com.weltavan.android.libthree.share.message;

/**
 * 分享图片：bitmap 或本地图片路径 imageLocalUrl
 */
public class ShareImageMessage extends ShareMessage {
    public String imageLocalUrl;
}
