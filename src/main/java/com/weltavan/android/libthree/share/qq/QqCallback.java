package com.weltavan.android.libthree.share.qq;

import com.tencent.tauth.IUiListener;

/**
 * QQ、QQ空间分享结果的回调
 */
public interface QqCallback extends IUiListener {
}
