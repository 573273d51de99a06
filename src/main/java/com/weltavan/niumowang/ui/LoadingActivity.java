/*
 * Splash screen that binds an image and a skip button, requests loading-ad data over HTTP and
 * queues a first tick for LoadingHandler one second after start. goToMain cancels that tick, opens
 * MainActivity and finishes this screen.
 */
package com.weltavan.niumowang.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.R;
import com.weltavan.niumowang.common.helper.ApiUrlHelper;
import com.weltavan.niumowang.entity.AdHomeEn;
import com.jaltebex.android.net.http.HttpRequestManager;
import com.jaltebex.android.net.http.impl.HttpRequestHelper;

public class LoadingActivity extends Activity {

    SimpleDraweeView splashImage;
    Button skipButton;
    HttpRequestManager httpClient;
    AdHomeEn adData;
    int countdown = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        splashImage = (SimpleDraweeView) findViewById(R.id.splash_image);
        skipButton = (Button) findViewById(R.id.skip_button);
        skipButton.setOnClickListener(new SkipClickListener(this));
        httpClient = new HttpRequestHelper(this);
        loadAd();
        // handler is a field initializer, so it already exists here even though its declaration
        // sits below onCreate.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    private void loadAd() {
        String url = ApiUrlHelper.withCommonParams("http://www.ticketing.example/userapi/mobile/pub/loading");
        httpClient.get(url, new AdLoadCallback(this));
    }

    Handler handler = new LoadingHandler(this);

    /**
     * 跳过Loading 去往首页显示
     */
    public void goToMain() {
        // Drops any pending tick so it is not delivered after this activity has finished.
        handler.removeMessages(0);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
