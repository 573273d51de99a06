package com.weltavan.android.libthree.share.message;

/**
 * 分享网页：打开 url
 */
public class ShareWebpageMessage extends ShareMessage {
}
