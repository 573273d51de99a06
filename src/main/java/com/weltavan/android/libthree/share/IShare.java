package com.weltavan.android.libthree.share;

import com.weltavan.android.libthree.share.message.ShareMessage;

/**
 * 一个分享平台的实现
 */
public interface IShare {
    /**
     * @param isCL 分享到朋友圈/空间(true)还是好友(false)
     */
    void share(ShareMessage shareMessage, boolean isCL);

    /**
     * 打开消息里的小程序
     */
    void openMiniProgram(ShareMessage shareMessage);
}
