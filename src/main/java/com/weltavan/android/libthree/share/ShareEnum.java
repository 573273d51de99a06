package com.weltavan.android.libthree.share;

/**
 * 分享渠道。POSTER(生成海报)与 SAVE(保存到相册)由调用方自己处理，不经过 ShareHelper 发送。
 */
public enum ShareEnum {
    WEIXIN,
    WEIXIN_CYCLE,
    QQ,
    ZONE,
    POSTER,
    SAVE
}
