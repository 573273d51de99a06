package com.weltavan.android.libthree.share;

import com.sina.weibo.sdk.api.c.c;
import com.sina.weibo.sdk.api.c.f_2;

/**
 * 分享Handler 接口
 */
public interface IShareHandler extends f_2 {
    /**
     * Outcome is read from errCode; implementations handle 0, 1 and 2.
     */
    @Override
    void onResponse(c baseResponse);
}
