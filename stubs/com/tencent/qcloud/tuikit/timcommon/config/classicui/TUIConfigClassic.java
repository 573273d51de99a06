// Stand-in for TIMCommon's TUIConfigClassic (com.tencent.qcloud.tuikit.timcommon.config.classicui).
package com.tencent.qcloud.tuikit.timcommon.config.classicui;

public class TUIConfigClassic {
    private static int messageListAvatarRadius;

    /**
     * Only stored here and never read, whereas TUIKit rounds the avatars of its message list by
     * this radius.
     */
    public static void setMessageListAvatarRadius(int radius) {
        messageListAvatarRadius = radius;
    }
}
