/*
 * Drives the seat VR screen. It reads the image URLs and title from the launching intent,
 * configures the WebView, exposes a VenueVrJsBridge to the page and loads a local HTML asset. When
 * the page finishes loading, the bridge pushes its configuration and the view is shown, and WebGL
 * support reported by the page is forwarded to the view. Links the page opens are never followed;
 * they are read as signals for mode switches and the gyro setting. init must run before
 * loadingData, because loadingData uses the fields that init fills.
 */
package com.weltavan.niumowang.show.selectseatvr.vm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bytedance.applog.tracker.Tracker;
import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.module.manager.AppPathManager;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper;
import com.weltavan.niumowang.show.selectseatvr.ShowSeatVrActivity;
import com.weltavan.niumowang.show.selectseatvr.hybird.VenueVrJsBridge;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class ShowSeatVrPresenter extends NMWPresenter<IShowSeatVrView, IBaseModel> {
    private static final String TAG = "ShowSeatVrPresenter";
    /**
     * Intent keys; the title extra is also used as the zone name passed to the page.
     */
    public static final String EXTRA_TITLE ="seatVrTitle";
    public static final String EXTRA_MD_IMAGE_URL ="mdImageUrl";
    public static final String EXTRA_LG_IMAGE_URL ="lgImageUrl";

    private String mMdImageUrl;
    private String mLgImageUrl;
    private String mZoneName;

    private boolean isVrModeVisible = false;
    private boolean isOpenGyro = false;


    VenueVrJsBridge venueVrJsBridge;

    /**
     * Gyro setting passed to the page by initVRConfig and updated by the page's gyroOpen and
     * gyroClose links. It starts true and, being static, lasts for the whole process across
     * screens.
     */
    public static boolean isOpenVr = true;

    public static void startShowSeatVr(Context context, String title, String mdImageUrl, String lgImageUrl) {
        Intent intent = new Intent(context, ShowSeatVrActivity.class);
        intent.putExtra(EXTRA_MD_IMAGE_URL, mdImageUrl);
        intent.putExtra(EXTRA_LG_IMAGE_URL, lgImageUrl);
        intent.putExtra(EXTRA_TITLE, title);
        // Started from a context that is not an activity (such as the application), Android needs a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();
        // These fields are null when an extra is missing. The bridge then turns a null title into
        // an empty string and a null large URL into the text null.
        Intent intent = uiView.getActivity().getIntent();
        mMdImageUrl = intent.getStringExtra(EXTRA_MD_IMAGE_URL);
        mLgImageUrl = intent.getStringExtra(EXTRA_LG_IMAGE_URL);
        mZoneName = intent.getStringExtra(EXTRA_TITLE);
    }

    public ShowSeatVrPresenter(IShowSeatVrView uiView) {
        super(uiView, new NMWModel(uiView.getActivity()));
    }

    public void loadingData() {
        // The bridge must exist before initVrWebview runs, because the page-finished callback
        // installed there calls venueVrJsBridge.
        venueVrJsBridge = new VenueVrJsBridge(uiView.getWebView(), mLgImageUrl, mZoneName);
        uiView.setTitle(mZoneName);
        venueVrJsBridge.setVenueVrJsListener(mVenueVrJsListener);
        initVrWebview();

        // The medium image is shown natively, while the large URL goes to the page through the
        // bridge.
        uiView.showScenePicture(mMdImageUrl);
        showVrWebView();
    }

    public void showVrWebView() {
        WebView webView = uiView.getWebView();

        // Registered before the page loads so that its scripts can reach getVrImgUrl and
        // setSupportWebGL as androidJsBridge.
        webView.addJavascriptInterface(venueVrJsBridge, VenueVrJsBridge.ANDROID_JS_BRIDGE);
        Tracker.loadUrl(webView, "file:///android_asset/html/detail2.html");
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public void openVrScene() {
        // Orientation is forced to landscape before the page enters VR mode.
        uiView.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        venueVrJsBridge.openVrScreen();
		uiView.showWebView();

        // Tracked as a switch into VR mode; open360Scene records no event itself.
        ShowTrackHelper.trackClickVrModeSwitch(uiView.getActivity(), mLgImageUrl, true);
    }

    public void open360Scene() {
        venueVrJsBridge.open360Screen();
    }

    /**
     * Relays the page's WebGL result, which the bridge has already posted to the UI thread, to the
     * view.
     */
    private VenueVrJsBridge.VenueVrJsListener mVenueVrJsListener = new VenueVrJsBridge.VenueVrJsListener() {
        @Override
        public void webGLnotSupport() {
            uiView.vrNotSupport();
        }

        @Override
        public void webGLSupport() {
            uiView.vrSupport();
        }
    };

    /**
     * init WebView
     */
    private void initVrWebview() {
        WebView webView = uiView.getWebView();
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//打开js开关
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);

        // Cache files go to the app's WebView cache path, and LOAD_DEFAULT uses cached data under
        // the normal HTTP cache rules.
        webSettings.setAppCachePath(AppPathManager.INSTANCE.pathForWebViewCache());
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCacheEnabled(true);


        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError error) {
                super.onReceivedError(webView, webResourceRequest, error);
            }

            @Override
            public void onLoadResource(WebView webView, String s) {
                super.onLoadResource(webView, s);

            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {

                // Returning true for every URL means the WebView never navigates, so keyword links
                // act as messages. The checks run in order, so a URL containing both exitVR and
                // enterVR counts as exit. For example, a link containing gyroClose sets isOpenVr
                // to false, and the next setupConfig call passes that value.
                if (!TextUtils.isEmpty(url) && url.contains("exitVR")) {
                    // Leaving VR hides the title; entering VR shows it again.
                    uiView.setTitleVisible(false);
                    ShowTrackHelper.trackClickVrModeSwitch(uiView.getActivity(), mLgImageUrl, false);
                } else if (!TextUtils.isEmpty(url) && url.contains("enterVR")) {
                    uiView.setTitleVisible(true);

                    ShowTrackHelper.trackClickVrModeSwitch(uiView.getActivity(), mLgImageUrl, true);
                } else if (!TextUtils.isEmpty(url) && url.contains("gyroClose")) {
                    ShowSeatVrPresenter.isOpenVr = false;
                } else if (!TextUtils.isEmpty(url) && url.contains("gyroOpen")) {
                    ShowSeatVrPresenter.isOpenVr = true;
                }

                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }


            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Runs on every finished page load, so the configuration is pushed again each
                // time. After the first push the gyro-first flag is already cleared.
                venueVrJsBridge.initVRConfig();
				uiView.showWebView();
			}
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int i) {
                // Progress is reported to the tracking library before the default handling runs.
                Tracker.onProgressChanged(this, webView, i);
                super.onProgressChanged(webView, i);
            }
        });
    }
}
