/*
 * Shows a question-and-answer web page, whose address comes from AppUrlProvider.getAQUrl(), in a
 * WebView with a progress bar that tracks page loading. initView binds both views and installs a
 * chrome client that drives the bar, and initData then loads the address, so it depends on webView
 * having been bound first. The back key steps through the page's own history before leaving the
 * screen. onDestroy tears down the WebView before the base class runs.
 */
package com.weltavan.niumowang.other.view.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.core.app.NavUtils;

import com.chenenyu.router.annotation.Route;
import com.weltavan.android.baseapp.presenter.BasePresenter;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.other.R;
import com.weltavan.niumowang.other.AppUrlProvider;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

@Route("other_question")
public class QuestionActivity extends NMWActivity {

    public static final String TAG = "QuestionActivity";

    /**
     * Stays null until initView binds it, which is why onDestroy checks for null before destroying
     * it.
     */
    WebView webView;
    ProgressBar progressBar;

    @Override
    public void init() {

    }

    @Override
    public void initData() {
        String aqUrl = AppUrlProvider.getAQUrl();
        webView.loadUrl(aqUrl);
        // The same view and address are also handed to the analytics JavaScript hook helper right
        // after the load call.
        JSHookAop.loadUrl(webView, aqUrl);
    }

    @Override
    public void initView() {
        progressBar = findViewById(R.id.progress);
        webView = findViewById(R.id.webview);

        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 100 means the page has finished loading, so the bar is hidden; any
                // lower value shows it at that level, e.g. 40 shows the bar at 40.
                if(newProgress==100){
                    progressBar.setVisibility(View.GONE);
                }else{
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first moves within the WebView's history; the activity only handles back itself
        // when there is no earlier page.
        if(webView.canGoBack()){
            webView.goBack();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_activity_question);

    }

    @Override
    protected void onDestroy() {
        if(webView!=null){
            // A failure while destroying the view is only logged, so super.onDestroy still runs.
            try {
                webView.destroy();
            } catch (Exception e) {
                LogUtils.e(TAG, "close webview is failure");
            }
        }
        super.onDestroy();
    }

    @SensorsDataInstrumented
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id_ = item.getItemId();
        // The up arrow simply finishes the screen; the menu tracking call is made on both this
        // branch and the default branch before returning.
        if(id_==android.R.id.home){
            NavUtils.getParentActivityIntent(this);
            finish();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        boolean result = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return result;
    }

    @Override
    protected BasePresenter createPresenter() {
        // The screen has no presenter.
        return null;
    }
}
