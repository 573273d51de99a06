/*
 * Runs an in-app browser screen: it reads the start URL from the launching Intent, sets up the
 * WebView with JavaScript, a page-facing bridge object and its own navigation and Chrome clients,
 * then loads the page with an id appended. Pages call back through the bridge callback (payments,
 * closing, status bar) and through handleJsBridgeMessage (share, login, payment results), and the
 * presenter answers by running scripts from WebCommonJs in the page. Calls must go init, then
 * initWebView, then loading. loadingURL is shared state: it is rewritten after each finished page
 * and read by back handling, link routing and sharing.
 */
package com.weltavan.niumowang.home.webview.vm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bytedance.applog.tracker.Tracker;
import com.google.gson.JsonArray;
import com.weltavan.android.libpay.LibPay;
import com.jaltebex.android.libpay.alipay.IAlipayPayResultListener;
import com.weltavan.android.libthree.share.message.ShareWebpageMessage;
import com.weltavan.module.MFAccountService;
import com.weltavan.module.MFModuleManager;
import com.weltavan.module.api.apiconst.PaymentFromEnum;
import com.weltavan.module.api.apiconst.PaymentTypeEnum;
import com.weltavan.module.api.entity.CommonPaymentEn;
import com.weltavan.module.manager.AppPathManager;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.route.info.PayRequestEn;
import com.weltavan.module.route.react.MF2ReactUtil;
import com.weltavan.module.third.eventbus.app.PayResultEvent;
import com.weltavan.module.utils.LLogUtils;
import com.weltavan.module.utils.compat.SystemIntentCompatUtil;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.module.utils.java.UriParse;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.R;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.base.dialog.NMWLoadingDialog;
import com.weltavan.niumowang.app.base.dialog.NMWShareDialog;
import com.weltavan.niumowang.app.common.message.JsBridgeMesssage;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.helper.NMWShareHelper;
import com.weltavan.niumowang.app.util.MTLBitmapUtils;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.weltavan.niumowang.app.util.NMWViewHelper;
import com.weltavan.niumowang.home.webview.entity.WebShareEn;
import com.weltavan.niumowang.home.webview.hybird.WebCommonJs;
import com.weltavan.niumowang.home.webview.hybird.WebSchemeUtils;
import com.weltavan.niumowang.home.webview.impl.MFWebUrlHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WebPresenter extends NMWPresenter<IWebActView, IWebModel> {
    /**
     * Intent extra keys read in init. A missing share flag means true, and a missing URL leaves
     * both URL fields null.
     */
    public static final String KEY_URL = "data:url";
    public static final String KEY_SUPPORT_SHARE = "data:supportshare";
    public static final int REQUEST_LOGIN_CODE = 100;
    private NMWLoadingDialog loadingDialog;


    /**
     * originalURL keeps the URL the screen was opened with. loadingURL starts equal to it, gets
     * the id appended in loading and is replaced by each finished page's URL, so canWebViewBack
     * can compare the two.
     */
    private String originalURL = null;
    private String loadingURL = null;
    /**
     * Last title the page reported, used by the share fallback when no share entity exists.
     */
    private String loadingTitle = null;

    private boolean supportShare;
    private NMWShareDialog shareDialog;

    /**
     * Passed unchanged to WebSchemeUtils.handle for official-site links.
     */
    private String showEntranceFlag = null;
    LibPay libPay;

    /**
     * Created in initWebView and null before it. share and paymentResult use it without a null
     * check, so they rely on initWebView having run.
     */
    WebCommonJs webCommonJs = null;
    private NMWShareHelper shareHelper;

    /**
     * The model gets the view's activity as its context, and the share helper is bound to the same
     * activity.
     */
    public WebPresenter(IWebActView view) {
        super(view, new WebModel(view.getActivity()));
        shareHelper = new NMWShareHelper(view.getActivity());
    }

    /**
     * Clears the bridge's payment callback so the bridge no longer refers to this presenter,
     * recycles the bitmap held by the share entity, then destroys the WebView. A failure in
     * destroy is logged and not rethrown.
     */
    @Override
    public void onDestory() {
        super.onDestory();
        if (webCommonJs != null) {
            webCommonJs.setVipCardCallBack(null);
            WebShareEn tmpShareEn = webCommonJs.getShareEn();
            if (tmpShareEn != null) {
                MTLBitmapUtils.recycleBitmap(tmpShareEn.bitmap);
            }
        }
        WebView webView = uiView.getWebView();
        if (webView != null) {
            try {
                webView.destroy();
            } catch (Exception e) {
                LLogUtils.INSTANCE.e("close webview is failure", e);
            }
        }
    }

    /**
     * The dialog and its listener are built once and reused. Before each showing, the script from
     * getAppShareInfoJs runs in the page, and the share entity is read only later, when a channel
     * is picked.
     */
    public void share() {
        if (shareDialog == null) {
            shareDialog = new NMWShareDialog();
            shareDialog.setOnShareListener(shareEnum -> {
                WebShareEn tmpShareEn = webCommonJs.getShareEn();
                // With a null channel or no share entity, shareWay stays as it was, but the share
                // still goes ahead using the page-title fallback message. Channels other than
                // these four also leave shareWay unchanged.
                if (shareEnum != null && tmpShareEn != null) {
                    switch (shareEnum) {
                        case QQ:
                            tmpShareEn.shareWay = "QQ";
                            break;
                        case ZONE:
                            tmpShareEn.shareWay = "QZone";
                            break;
                        case WEIXIN:
                            tmpShareEn.shareWay = "WXMessage";
                            break;
                        case WEIXIN_CYCLE:
                            tmpShareEn.shareWay = "WXTimeLine";
                            break;
                    }
                }
                shareHelper.share(shareEnum, getShareWebpageMessage());
            });
        }
        WebView webView = uiView.getWebView();
        if (webView != null) {
            Tracker.loadUrl(webView, webCommonJs.getAppShareInfoJs());
        }
        shareDialog.show(uiView.getActivityFragmentManager());
    }

    /**
     * Overwrites the entity's channel with the page-reported argv1, then runs the after-share
     * script only if it is non-empty. Does nothing without a WebView or bridge object.
     */
    public void shareSuccess(JsBridgeMesssage message) {
        WebView webView = uiView.getWebView();
        if (webView != null) {
            if (webCommonJs != null) {
                WebShareEn tmpShareEn = webCommonJs.getShareEn();
                if (tmpShareEn != null) {
                    tmpShareEn.shareWay = message.argv1;
                }
                String shareSuccessUrl = webCommonJs.getAppShareAfterJs();
                if (StringUtils.isNotEmpty(shareSuccessUrl)) {
                    Tracker.loadUrl(webView, shareSuccessUrl);
                }
            }
        }
    }

    /**
     * Both URL fields start from the same extra, so canWebViewBack returns false until another
     * page finishes loading.
     */
    public void init(Intent intent) {
        originalURL = loadingURL = intent.getStringExtra(KEY_URL);
        supportShare = intent.getBooleanExtra(KEY_SUPPORT_SHARE, true);
        showEntranceFlag = intent.getStringExtra("data:showEntranceFlag");
    }

    /**
     * Compares only URL paths, so the id appended to the query does not count as a navigation. For
     * example, the same path with a different query gives false, and a different path gives true.
     * If either path is null, it checks instead whether the loaded URL string contains the
     * original.
     */
    public boolean canWebViewBack() {
        String tmpLoadingUrl = UriParse.from(loadingURL).getPath();
        String tmpOriginalUrl = UriParse.from(originalURL).getPath();
        if (tmpLoadingUrl != null && tmpOriginalUrl != null) {
            return !TextUtils.equals(tmpLoadingUrl, tmpOriginalUrl);
        }
        return !UriParse.from(loadingURL).toString().contains(originalURL);
    }

    /**
     * Sets up Alipay with the activity and WeChat with the app's id and secret, and routes Alipay
     * results to AlipayPayListener. It runs inside initWebView, so libPay exists before any
     * payment callback can fire.
     */
    private void initPay() {
        libPay = new LibPay();
        libPay.initAlipay(uiView.getActivity());
        libPay.initWeixin(getContext(), NMWAppManager.get().getWeixinAppId(), NMWAppManager.get().getWeixinAppSecret());
        AlipayPayListener listener = new AlipayPayListener();
        libPay.setAlipayResultListener(listener);
    }


    @SuppressLint("AddJavascriptInterface")
    public void initWebView() {
        WebView webView = uiView.getWebView();
        initSetting(webView);
        webCommonJs = new WebCommonJs(webView.getContext());
        initPay();
        webCommonJs.setVipCardCallBack(new WebCommonJs.VipCardCallBack() {
            @Override
            public void callBack(PaymentTypeEnum paymentTypeEnum, JsonArray jsonElements, String orderId, boolean inWechatApp) {
                // A null payment type is ignored.
                if (paymentTypeEnum == null) {
                    return;
                }

                // A WeChat app payment made from inside WeChat opens the mini program instead.
                // This path stores no order id, so toPaymentSuccess would still see the previous
                // one.
                if (paymentTypeEnum == PaymentTypeEnum.WEIXIN_APP && inWechatApp) {
                    toWechatPay(jsonElements);
                    return;
                }
                // Stored so that toPaymentSuccess can open this order later.
                model.setOrderId(orderId);
                model.loadPay(paymentTypeEnum, jsonElements, new MFRespListener<CommonPaymentEn>() {
                    @Override
                    public void onSuccess(@Nullable CommonPaymentEn commonPaymentEn) throws Throwable {
                        if (commonPaymentEn == null) return;
                        LLogUtils.INSTANCE.v("doPayAction start: " + commonPaymentEn.getPaymentProduct());
                        // The Alipay jump URL and the LibPay options are checked separately, so
                        // one response can trigger both.
                        String jumpUrl = commonPaymentEn.getAliPayJumpUrlWithCheck();
                        if (!TextUtils.isEmpty(jumpUrl)) {
                            doAlipay(jumpUrl);
                        }
                        LibPay.Options options = commonPaymentEn.buildPayOption();
                        if (options != null) {
                            libPay.invokePayment(options);
                        }
                    }
                });
            }

            @Override
            public void back() {
                if (uiView.getActivity() != null) {
                    uiView.getActivity().finish();
                }
            }

            @Override
            public void setStatusBarLightMode(boolean lightMode) {
                if (uiView.getActivity() != null) {
                    if (lightMode) {
                        NMWViewHelper.updateStatusBarFontStyleWithTopTransparent(uiView.getActivity(), 17);
                    } else {
                        NMWViewHelper.updateStatusBarFontStyleWithTopTransparent(uiView.getActivity(), 18);
                    }
                }
            }
        });
        webView.addJavascriptInterface(webCommonJs, "nmw_android");
        // Downloads are handed to an external ACTION_VIEW handler. A missing handler or activity
        // is caught and only logged.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    uiView.getActivity().startActivity(intent);
                } catch (Exception e) {
                    LLogUtils.INSTANCE.e("", e);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                super.onPageStarted(view, url, bitmap);
                LLogUtils.INSTANCE.v("onPageStarted:" + url);
            }

            // Both overloads funnel into overrideUrlLoading: this one is used on API 21 and above,
            // the String one below it. Since overrideUrlLoading returns true on every path, super
            // is not reached and the WebView never follows a link by itself.
            @RequiresApi(api = 21)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (!overrideUrlLoading(view, url)) {
                    return super.shouldOverrideUrlLoading(view, request);
                }
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!overrideUrlLoading(view, url)) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LLogUtils.INSTANCE.v("onPageFinished:" + url);
                // Recording the finished URL keeps canWebViewBack, the share fallback and the
                // WebSchemeUtils referer argument in step with what is on screen.
                loadingURL = url;
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Tracker.onProgressChanged(this, view, newProgress);
                super.onProgressChanged(view, newProgress);
                uiView.setProgressbar(newProgress);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                LLogUtils.INSTANCE.v(consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                LLogUtils.INSTANCE.v("onJsPrompt:" + "url=" + url + " message:" + message);
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title is read from the captured WebView rather than from the title
                // parameter, and kept for the share fallback.
                uiView.setTitle(webView.getTitle());
                loadingTitle = webView.getTitle();
            }
        });
    }

    /**
     * The third argument is the text shown if the jump cannot be opened.
     */
    private void doAlipay(String jumpUrl) {
        LLogUtils.INSTANCE.v("doAlipay jumpUrl = " + jumpUrl);
        SystemIntentCompatUtil.INSTANCE.jumpByUrl(uiView.getContext(), jumpUrl, "唤起支付宝失败");
    }

    /**
     * 微信跳转打开小程序
     *
     * @param jsonElements 第一个元素为交易 id
     */
    private void toWechatPay(JsonArray jsonElements) {
        // The first element is read as the transaction id.
        String transationId = !jsonElements.isJsonNull() ? jsonElements.get(0).getAsString() : "";
        String weixin_app_id = NMWAppManager.get().getWeixinAppId();
        IWXAPI wx_api = WXAPIFactory.createWXAPI(uiView.getContext(), weixin_app_id);
        WXLaunchMiniProgram.Req req_minipro = new WXLaunchMiniProgram.Req();
        req_minipro.userName = NMWAppManager.get().getWeixinAssistMiniProgramId();
        // The environment's path template receives the transaction id as its first argument and
        // the literal prod as its second.
        req_minipro.path = String.format(NMWAppHelper.getAppEnvironment().getWeixinOrderProgramPath(), transationId, "prod");
        req_minipro.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        wx_api.sendReq(req_minipro);
    }

    /**
     * Status 200 posts a successful PayResultEvent. 400 and 300 only show a toast and post no
     * event. Any other status posts a failed event. checkMessage shows the content and also posts
     * a failure.
     */
    class AlipayPayListener implements IAlipayPayResultListener {

        @Override
        public void onResult(String code, int paystatus) {
            getContext();
            switch (paystatus) {
                case 200:
                    EventBus.getDefault().post(new PayResultEvent(PaymentTypeEnum.ALIPAY_APP, true));
                    break;
                case 400:
                    LuxToast.INSTANCE.showToast("支付失败");
                    break;
                case 300:
                    LuxToast.INSTANCE.showToast("支付确认中");
                    break;
                default:
                    EventBus.getDefault().post(new PayResultEvent(PaymentTypeEnum.ALIPAY_APP, false));
                    break;
            }
        }

        @Override
        public void checkMessage(String content) {
            LuxToast.INSTANCE.showToast("检查结果为：" + content);
            EventBus.getDefault().post(new PayResultEvent(PaymentTypeEnum.ALIPAY_APP, false));
        }
    }

    /**
     * 处理 url 跳转
     *
     * @return 是否已拦截该 url
     */
    private boolean overrideUrlLoading(WebView view, String url) {
        if (url == null) url = "";
        LLogUtils.INSTANCE.v("shouldOverrideUrlLoading url = " + url);
        if (url.startsWith("tel:")) {
            openUrlDefault(url);
            return true;
        }
        if (MFWebUrlHelper.INSTANCE.isOfficialWebsite(url)) {
            url = MFWebUrlHelper.INSTANCE.addNMWId(url);
            LLogUtils.INSTANCE.v("shouldOverrideUrlLoading isWhiteUrl = " + url);
            if (!WebSchemeUtils.handle(uiView.getActivity(), url, loadingURL, showEntranceFlag)) {
                loadUrlWithHeader(view, url);
            }
            return true;
        } else if (!url.startsWith("http:") && !url.startsWith("https:")) {
            url = MFWebUrlHelper.INSTANCE.addNMWId(url);
            LLogUtils.INSTANCE.v("shouldOverrideUrlLoading else = " + url);
            openUrlDefault(url);
            return true;
        }
        openUrlDefault(url);
        return true;
    }

    /**
     * 默认 打开的途径
     *
     * @param url 打开的url
     */
    private void openUrlDefault(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            uiView.getActivity().startActivity(intent);
        } catch (Exception e) {
            LLogUtils.INSTANCE.e("", e);
        }
    }

    /**
     * Overwrites loadingURL with the id-appended form before loading, then tells the view whether
     * to offer sharing. It needs init for the URL and initWebView for the clients.
     */
    public void loading() {
        loadingURL = addNMWID(loadingURL);
        LLogUtils.INSTANCE.v("loadingURL:" + loadingURL);
        Tracker.loadUrl(uiView.getWebView(), loadingURL);
        uiView.supportShare(supportShare);
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    public void initSetting(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        //启用 DOM 存储
        webSettings.setDomStorageEnabled(true);
        //设置缓存
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        webSettings.setAppCachePath(AppPathManager.INSTANCE.innerCacheDirPath());
        //设置允许访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);

        //在Android 5.0之后，WebView默认禁止混合模式。
        //如果需要在Android 5.0及以上系统加载http和https混合的内容，则需要开启混合模式。
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

    }

    private void loadUrlWithHeader(WebView wv, String url) {
        Tracker.loadUrl(wv, url);
    }

    private String addNMWID(String url) {
        return MFWebUrlHelper.INSTANCE.addNMWId(url);
    }

    /**
     * Only RESULT_OK is handled. Request code 2305 also runs WebSchemeUtils.handle, and every OK
     * result is passed to the share helper's Tencent handler, whatever its request code.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2305) {
                WebSchemeUtils.handle(uiView.getActivity());
            }

            NMWShareHelper.tencentOnActivityResultData(uiView.getActivity(), requestCode, resultCode, data);
        }
    }

    /**
     * With a share entity from the page, it copies text, title, url and image and makes a 120 dp
     * square thumbnail from the entity's bitmap. Without one, it uses loadingURL, the WebView
     * title (or loadingTitle or a fixed fallback when there is no WebView), and a thumbnail of the
     * app icon, whose decoded bitmap is then recycled.
     */
    public ShareWebpageMessage getShareWebpageMessage() {
        ShareWebpageMessage message = new ShareWebpageMessage();
        WebShareEn tmpShareEn = webCommonJs != null ? webCommonJs.getShareEn() : null;
        if (tmpShareEn != null) {
            message.description = tmpShareEn.text;
            message.title = tmpShareEn.title;
            message.url = tmpShareEn.url;
            message.imageUrl = tmpShareEn.img;
            message.bitmap = MTLBitmapUtils.extractThumbNail(tmpShareEn.bitmap, NMWUtils.dipToPx(NMWAppHelper.getContext(), 120F), NMWUtils.dipToPx(NMWAppHelper.getContext(), 120F),
                    false);

        } else {
            WebView webView = uiView.getWebView();
            message.url = loadingURL;
            if (webView != null) {
                message.title = webView.getTitle();
            } else {
                message.title = loadingTitle == null ? "星河演出分享" : loadingTitle;
            }
            message.description = loadingTitle != null ? loadingTitle : "星河演出分享";
            Bitmap tmpBmp = BitmapFactory.decodeResource(uiView.getActivity().getResources(), R.mipmap.app_icon);
            message.bitmap = MTLBitmapUtils.extractThumbNail(tmpBmp, NMWUtils.dipToPx(NMWAppHelper.getContext(), 120F), NMWUtils.dipToPx(NMWAppHelper.getContext(), 120F), false);
            MTLBitmapUtils.recycleBitmap(tmpBmp);

        }
        return message;
    }

    /**
     * Nothing happens without a WebView. Unlisted targets fall through the switch and are ignored.
     */
    public void handleJsBridgeMessage(JsBridgeMesssage message) {
        WebView webView = uiView.getWebView();
        if (webView == null) {
            return;
        }
        switch (message.getTo()) {
            case JsBridgeMesssage.TO_SHARE:
                share();
                break;
            case JsBridgeMesssage.TO_INDEX:
                Activity activity = uiView.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                break;
            case JsBridgeMesssage.SHARE_RESULT:
                shareSuccess(message);
                break;
            case JsBridgeMesssage.PAYMENT_RESULT:
                paymentResult(message.resultOk, message.argv1);
                break;
            case JsBridgeMesssage.TO_PAYMENT_ORDER_TRANSACTIONOID:
                toPaymentOrder(message);
                break;
            // Tells the page who logged in by running the login-after script with the current user
            // id and phone number.
            case JsBridgeMesssage.LOGIN_RESULT_OK:
                if (webCommonJs != null) {
                    Tracker.loadUrl(webView,
                            webCommonJs.getAppLoginAfter(NMWAppManager.get().getLoginUserId(), MFAccountService.INSTANCE.getCellphone()));
                }
                break;
        }
    }

    /**
     * Runs the page's payment-result script with the outcome and order id. It needs a WebView and
     * webCommonJs.
     */
    public void paymentResult(boolean resultOk, String orderID) {
        Tracker.loadUrl(uiView.getWebView(), webCommonJs.getAppPaymentResultJs(resultOk, orderID));
    }

    /**
     * The loading dialog is created once and reused. The order is looked up by the transaction id
     * in argv1. On success the shared payment dialog opens with H5 as the source. On failure the
     * base listener handles it first, then the dialog closes and a toast points the user to their
     * order list.
     */
    public void toPaymentOrder(final JsBridgeMesssage jsBridgeMesssage) {
        //显示支付窗口
        if (loadingDialog == null) {
            loadingDialog = new NMWLoadingDialog();
        }
        loadingDialog.show(uiView.getActivityFragmentManager());
        model.loadingOrderDetailByTransOID(jsBridgeMesssage.argv1, new MFRespListener<OrderEn>() {
            @Override
            public void onSuccess(@Nullable OrderEn orderEn) throws Throwable {
                // The order passed on may be null, as the annotation allows, and is given to
                // PayRequestEn unchecked.
                loadingDialog.dismissDialog();
                PayRequestEn payInfo = PayRequestEn.Companion.newInstance(PaymentFromEnum.H5, orderEn);
                MFModuleManager.INSTANCE.showPaymentDialog(uiView.getActivity(), payInfo);
            }

            @Override
            public void onFailure(int code, @Nullable String message, @Nullable Throwable throwable) throws Throwable {
                super.onFailure(code, message, throwable);
                loadingDialog.dismissDialog();
                LuxToast.INSTANCE.showToast("订单已创建成功，请去我的订单查看");
            }
        });

    }

    /**
     * Uses the order id stored by the last bridge payment; it is null if none has run yet.
     */
    public void toPaymentSuccess() {
        MF2ReactUtil.INSTANCE.gotoOrderSuccess(uiView.getContext(), model.getOrderId());
    }

    private boolean isMemberShip() {
        return loadingURL.contains("membership");
    }
}
