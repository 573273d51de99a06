// Stand-in for Aliyun one-tap login's PhoneNumberAuthHelper (com.mobile.auth.gatewayauth). The operator gateway that
// reads the SIM's number is never reachable here: the environment check, the pre-login and the token request all
// fail, so the app falls back to SMS login. The login page is never shown; the app's page settings are kept.
package com.mobile.auth.gatewayauth;

import android.content.Context;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.LinkedHashMap;
import java.util.Map;

public class PhoneNumberAuthHelper {
    /** Not a vendor code: the stand-in's "one-tap login is unavailable". */
    public static final String CODE_UNAVAILABLE = "-1";
    private static final String MSG_UNAVAILABLE = "one-tap login is unavailable (no operator gateway)";
    private static PhoneNumberAuthHelper instance;
    private final PnsReporter reporter = new PnsReporter();
    private final Map<String, AuthRegisterViewConfig> registerViews = new LinkedHashMap<>();
    private TokenResultListener checkListener;
    private TokenResultListener authListener;
    private AuthUIControlClickListener uiClickListener;
    private ActivityResultListener activityResultListener;
    private AuthUIConfig authUIConfig;
    private AuthRegisterXmlConfig privacyXmlConfig;
    private String authSDKInfo;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.checkListener = listener;
        return instance;
    }

    private static String unavailable() {
        return TokenRet.failure(CODE_UNAVAILABLE, MSG_UNAVAILABLE).toJsonString();
    }

    public PnsReporter getReporter() { return reporter; }
    public void setAuthSDKInfo(String info) { authSDKInfo = info; }
    public void setAuthListener(TokenResultListener listener) { authListener = listener; }
    public void setUIClickListener(AuthUIControlClickListener listener) { uiClickListener = listener; }
    public void setActivityResultListener(ActivityResultListener listener) { activityResultListener = listener; }
    public void setAuthUIConfig(AuthUIConfig config) { authUIConfig = config; }
    public void addAuthRegistViewConfig(String id, AuthRegisterViewConfig config) { registerViews.put(id, config); }
    public void removeAuthRegisterViewConfig() { registerViews.clear(); }
    public void addPrivacyRegisterXmlConfig(AuthRegisterXmlConfig config) { privacyXmlConfig = config; }
    public void removePrivacyRegisterXmlConfig() { privacyXmlConfig = null; }

    /** No device identifier is used here anyway. */
    public void prohibitUseUtdid() {
    }

    public void checkEnvAvailable(int type) {
        if (checkListener != null) {
            checkListener.onTokenFailed(unavailable());
        }
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        if (listener != null) {
            listener.onTokenFailed(null, unavailable());
        }
    }

    public void getLoginToken(Context context, int timeout) {
        TokenResultListener listener = authListener != null ? authListener : checkListener;
        if (listener != null) {
            listener.onTokenFailed(unavailable());
        }
    }

    /** The login page and its privacy dialog are never shown, so there is nothing to close. */
    public void quitLoginPage() {
    }

    public void quitPrivacyPage() {
    }

    public void hideLoginLoading() {
    }
}
