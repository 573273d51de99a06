package com.weltavan.android.libthree.share.message;

import android.graphics.Bitmap;

/**
 * 分享内容：标题、描述、链接与配图(网络地址或已加载的 bitmap)
 */
public class ShareMessage {
    public String title;
    public String description;
    public String url;
    public String imageUrl;
    public Bitmap bitmap;
}
