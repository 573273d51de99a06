/*
 * Shows a loading screen. Setting the layout runs the base class's setup, and loadData queues
 * message 0 on the handler 800 ms later. If showSplashImage is called, the image loads from the
 * URL and becomes clickable, and the pending message is replaced by one due in 2000 ms, so the
 * message arrives later.
 */
package com.weltavan.niumowang.view.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.R;
import com.weltavan.niumowang.loading.vm.LoadingPresenter;
import com.weltavan.niumowang.view.LoadingView;

public class LoadingActivity extends NMWActivity implements LoadingView {

    Handler handler = new LoadingHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
    }

    @Override
    public void initPresenter() {
        presenter = new LoadingPresenter(this);

    }

    @Override
    public void initViews() {
    }

    @Override
    public void loadData() {
        handler.sendEmptyMessageDelayed(0, 800);
    }

    LoadingPresenter presenter;

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.nmw_stay, R.anim.nmw_stay);
    }

    @Override
    public void showSplashImage(String url) {
        SimpleDraweeView draweeView = (SimpleDraweeView) findViewById(R.id.splash_image);
        draweeView.setVisibility(View.VISIBLE);
        draweeView.setImageURI(Uri.parse(url));
        draweeView.setOnClickListener(new SplashClickListener(this));
        // Removing first leaves just one message 0 queued, so the earlier 800 ms message does not
        // also arrive.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 2000);
    }
}
