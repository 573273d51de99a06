/*
 * Re-declares the Weibo SDK response callback as the share-result type that share screens
 * implement.
 */
package com.weltavan.android.libthree.share;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

/**
 * 分享Handler 接口
 */
public interface IShareHandler extends IWeiboHandler.Response {
    @Override
    void onResponse(BaseResponse baseResponse);
}
