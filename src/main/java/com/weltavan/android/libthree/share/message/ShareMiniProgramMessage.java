/*
 * Data for a mini-program card: its ID, its path and a fallback webpage address.
 */
package com.weltavan.android.libthree.share.message;

/**
 * 分享小程序卡片；不支持小程序的渠道打开 webpageUrl
 */
public class ShareMiniProgramMessage extends ShareMessage {
    public String miniProgramID;
    public String miniProgramPath;
    public String webpageUrl;
}
