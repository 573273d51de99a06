/*
 * Shows a long toast for a Weibo share result: error code 0 shows success, 1 shows cancelled and 2
 * shows failed, while any other code or a null response shows nothing.
 */
package com.weltavan.android.libthree.share;

import android.content.Context;
import android.widget.Toast;

import com.sina.weibo.sdk.api.share.BaseResponse;

/**
 * 默认分享Handler
 */
public class ShareHandler {
    /**
     * Context for the toasts. It is package-visible and not assigned in this class, so it has to
     * be set before onResponse runs.
     */
    static Context applicationContext;

    public static void onResponse(BaseResponse baseResponse) {
        if (baseResponse != null) {
            switch (baseResponse.errCode) {
                case 0:
                    Toast.makeText(applicationContext, "分享成功", Toast.LENGTH_LONG).show();
                    break;
                case 1:
                    Toast.makeText(applicationContext, "取消分享", Toast.LENGTH_LONG).show();
                    break;
                case 2:
                    Toast.makeText(applicationContext, "分享失败", Toast.LENGTH_LONG).show();
                    break;
            }
        }
    }
}
