/*
 * Base screen that waits for one Weibo share result and then closes. On creation it shows only a
 * progress bar and builds a ShareHelper. It then hands the launching intent, and any later intent,
 * to that helper with itself as the response handler. onResponse maps the result code to a short
 * toast and calls the subclass hook shareSuccess only on code 0. It then finishes on every path.
 */
package com.weltavan.android.libthree.share.sina;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;

import com.weltavan.android.libthree.share.IShareHandler;
import com.weltavan.android.libthree.share.ShareHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sina.weibo.sdk.api.share.BaseResponse;

public abstract class LibShareSinaActivity extends Activity implements IShareHandler {
    public static final String TAG = "LibShareSinaActivity";
    ShareHelper shareHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bare progress bar is the whole UI, since the screen only waits for the result and then
        // finishes.
        setContentView(new ContentLoadingProgressBar(this));
        // The helper is created and its Weibo share set up before the first handleResponse call
        // here and in onNewIntent, which both rely on this field.
        shareHelper = new ShareHelper(this);
        shareHelper.initShinaShare();
        if (getIntent() != null) {
            shareHelper.handleResponse(getIntent(), this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newest result intent instead of the one that first
        // started the activity.
        setIntent(intent);
        shareHelper.handleResponse(intent, this);
    }


    @Override
    public void onResponse(BaseResponse baseResponse) {
        String msg = null;
        if (baseResponse != null) {
            switch (baseResponse.errCode) {
                case 0:
                    // The string returned by shareSuccess is not used; the toast text is chosen
                    // below.
                    shareSuccess();
                    msg = "分享成功";
                    break;
                case 1:
                    msg = "取消分享";
                    break;
                case 2:
                    msg = "分享失败";
                    break;
            }
        }
        if (msg != null) {
            toastShow(msg);
        }
        // Reached for a null response or an unknown code as well, so the screen closes even when
        // no toast is shown.
        finish();
    }

    protected void toastShow(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 分享成功
     */
    protected abstract String shareSuccess();



}
