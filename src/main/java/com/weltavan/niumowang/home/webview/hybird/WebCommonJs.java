/*
 * Bridges a web page and the app. Its @JavascriptInterface methods take share data, back requests,
 * payment confirmation and status bar mode from page script, and the get…Js methods build
 * javascript: strings that the app loads back into the page. Share data from appShareInfo is kept
 * in shareEn, and its image is fetched into a Bitmap asynchronously; getShareEn and
 * getAppShareAfterJs read that same object. Back, payment and status bar requests do nothing until
 * a VipCardCallBack is set, and their query-string style arguments are parsed by
 * getParametersFromUrl.
 */
package com.weltavan.niumowang.home.webview.hybird;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.JsonArray;
import com.weltavan.module.api.apiconst.PaymentTypeEnum;
import com.weltavan.module.network.convert.MFNetCookies;
import com.weltavan.module.third.glide.MFImageLoaderNew;
import com.weltavan.module.third.gson.GsonUtil;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.entity.AppEntityConstants;
import com.weltavan.niumowang.home.webview.entity.WebShareEn;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("SetJavaScriptEnabled")
public class WebCommonJs {
    static final String TAG = "WebCommonJs";
    Context context;
    public static final String JSJAVA_COMMON = "nmw_android";

    public static final String JS_SHARE_CALLBACK_WXMESSAGE = "WXMessage";
    public static final String JS_SHARE_CALLBACK_WXTimeLine = "WXTimeLine";
    public static final String JS_SHARE_CALLBACK_QZONE = "QZone";
    public static final String JS_SHARE_CALLBACK_QQ = "QQ";
    public static final String JS_SHARE_CALLBACK_SINA = "TinaWeibo";

    WebShareEn shareEn;
    private VipCardCallBack vipCardCallBack;

    public WebCommonJs(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void appShareInfo(String json) {
        // Clearing first means an empty JSON argument drops any earlier share data instead of
        // keeping it.
        shareEn = null;
        if (!TextUtils.isEmpty(json)) {
            shareEn = GsonUtil.INSTANCE.fromJson(json, WebShareEn.class);
        }
        initShareInfoImage();
    }

    @JavascriptInterface
    public void back() {
        if (vipCardCallBack != null) {
            vipCardCallBack.back();
        }
    }

    @JavascriptInterface
    public void confirmPay(String parameter) {
        if (vipCardCallBack != null) {
            JsonArray transationIds = new JsonArray();
            String orderId = "";
            Boolean jumpToMini = false;
            PaymentTypeEnum paymentType = null;
            // parameter is read as a query string, e.g.
            // "?transactionIds=1,2&orderId=9&jumpToMiniPro=true" gives transaction ids ["1","2"],
            // orderId "9" and jumpToMini true.
            Map<String, String> params = getParametersFromUrl(parameter);
            for (Map.Entry<String, String> entry : params.entrySet()) {

                String key = entry.getKey();
                String value = entry.getValue();

                if (TextUtils.equals(key, "payType") && !TextUtils.isEmpty(value)) {
                    // A missing payType leaves paymentType null, and the callback is still invoked
                    // with it.
                    paymentType = AppEntityConstants.PAYMENT_MAP.get(value);
                }
                if (TextUtils.equals(key, "transactionIds") && !TextUtils.isEmpty(value)) {
                    String[] numTemp = value.split(",");
                    for (String temp : numTemp) {
                        transationIds.add(temp);
                    }
                }
                if (TextUtils.equals(key, "orderId") && !TextUtils.isEmpty(value)) {
                    orderId = value;
                }
                if (TextUtils.equals(key, "jumpToMiniPro") && !TextUtils.isEmpty(value)) {
                    // Boolean.valueOf gives true only for "true" in any letter case; any other
                    // text gives false.
                    jumpToMini = Boolean.valueOf(value);
                }
            }
            vipCardCallBack.callBack(paymentType, transationIds, orderId,jumpToMini);
        }
    }

    @JavascriptInterface
    public void setStatusBarLightMode(String parameter) {
        if (vipCardCallBack != null && !TextUtils.isEmpty(parameter)) {
            boolean isLightMode = false;
            Map<String, String> params = getParametersFromUrl(parameter);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                if (TextUtils.equals(key, "isLightMode")) {
                    String value = entry.getValue();
                    // Only the exact value "1" turns light mode on; any other value, or a missing
                    // isLightMode key, passes false.
                    isLightMode = TextUtils.equals(value, "1");
                }
            }
            vipCardCallBack.setStatusBarLightMode(isLightMode);
        }
    }


    private void initShareInfoImage() {
        // Capturing shareEn in a local keeps the bitmap on the object that asked for it, even if a
        // later appShareInfo call replaces shareEn before loading ends.
        final WebShareEn en = shareEn;
        if (en == null || NMWAppHelper.getContext() == null) {
            return;
        }
        // The bitmap arrives later, so getShareEn may return data whose bitmap is still null.
        MFImageLoaderNew.INSTANCE.loadBitmap(en.img, false).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Throwable {
                en.bitmap = bitmap;
            }

        });

    }

    public WebShareEn getShareEn() {
        return shareEn;
    }

    public String getAppShareAfterJs() {
        if (shareEn != null)
            return "javascript:appAfterShare('" + shareEn.id + "','" + shareEn.shareWay + "');";
        return "";
    }

    public String getAppShareInfoJs() {
        return "javascript:getAppShareInfo();";
    }

    public String getAppLoginAfter(String name, String iconUrl) {
        if (context == null) context = NMWAppHelper.getContext();
        // The name and icon URL are escaped before being placed inside the quoted arguments; the
        // UUID and session id from MFNetCookies are inserted as returned.
        return String.format("javascript:appAfterLogin('%s','%s','%s','%s')", escapeJsString(name), escapeJsString(iconUrl), MFNetCookies.get().getUUID(), MFNetCookies.get().getTSessionId());
    }

    private static String escapeJsString(String s) {
        if (s == null) return null;
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '%' || c == '<' || c == '>'
                    || c < 0x20 || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public String getAppPaymentResultJs(boolean isSucceed, String transOID) {
        String jsKey = isSucceed ? "appPaymentSucceed" : "appPaymentFailed";
        String url = "javascript:" + jsKey + "('%s');";
        // transOID fills the single %s, so success with "T1" gives
        // javascript:appPaymentSucceed('T1');.
        url = String.format(url, transOID);
        return url;
    }

    public void setVipCardCallBack(VipCardCallBack vipCardCallBack) {
        this.vipCardCallBack = vipCardCallBack;
    }

    public interface VipCardCallBack {
        void back();

        void callBack(PaymentTypeEnum type, JsonArray transactionIds, String orderId,boolean jumpToMini);

        void setStatusBarLightMode(boolean isLightMode);
    }

    /**
     * Takes everything after the first '?' (or the whole string if there is none) and splits it on
     * & and =. A pair with no value is dropped, a later duplicate key overwrites an earlier one,
     * and for "a=b=c" only b is kept.
     */
    private Map<String, String> getParametersFromUrl(String url) {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(url)) {
            return map;
        }
        // The whole string is URL-decoded before splitting; if decoding throws, the original
        // string is parsed as it is.
        try {
            url = URLDecoder.decode(url, "UTF-8");
        } catch (Exception e) {
        }

        String queryString = url.substring(url.indexOf("?") + 1);
        String[] parameters = queryString.split("&");
        for (String param : parameters) {
            String[] keyAndVal = param.split("=");
            if (keyAndVal.length >= 2) {
                map.put(keyAndVal[0], keyAndVal[1]);
            }
        }
        return map;
    }
}
