/*
 * Configures the shared NetLibManager at startup. It initializes the library with the application
 * context. It then registers how to build the session-refresh URL and store the refreshed tokens,
 * registers BaseApiHelper.getBaseEn as the response parser, and sets the API origin from the app
 * environment. initlize runs first, and the later steps configure NetLibManager.getInstance().
 */
package com.weltavan.niumowang.app.network;

import android.content.Context;
import android.util.Base64;

import com.android.volley.i;
import com.weltavan.android.libnet.IRefreshSessionRequestUrl;
import com.weltavan.android.libnet.IResponseDataParser;
import com.weltavan.android.libnet.NMWResponse;
import com.weltavan.android.libnet.NetLibManager;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.app.AppEnvironment;
import com.weltavan.niumowang.app.entity.api.BaseEn;
import com.weltavan.niumowang.app.entity.api.UserEn;

import org.json.JSONObject;

public class MtlNetworkHelper {
    public static final String TAG = "MtlNetworkHelper";

    public static void initialize(Context applicationContext) {
        NetLibManager.initlize(applicationContext);

        setRefreshSessionRequestUrl();
        NetLibManager.getInstance().setResponseDataParser(new IResponseDataParser() {
            @Override
            public NMWResponse parseData(String reponseData) {
                // Turns raw text into the BaseEn that BaseEnResponseListener casts to.
                return BaseApiHelper.getBaseEn(reponseData);
            }
        });

        initIpManager();
    }

    private static void initIpManager() {
        AppEnvironment appEnvironment = NMWAppHelper.getAppEnvironment();
        //设置请求前缀链接
        NetLibManager.getInstance().setHttpRequestDomain(appEnvironment.getHttpApiOrigin(),null);
    }

    public static void setRefreshSessionRequestUrl() {
        IRefreshSessionRequestUrl refreshSessionRequestUrl = new IRefreshSessionRequestUrl() {
            @Override
            public String generateRequestUrl() {
                // Returns null when no user is logged in, so no refresh URL is given.
                if (NMWAppManager.get().isHasLogined()) {
                    // The service uuid's bytes are Base64 encoded, and trim drops the trailing
                    // line break that Base64.DEFAULT adds.
                    String uuid = Base64.encodeToString(NetLibManager.getServiceUuid().getBytes(), Base64.DEFAULT).trim();
                    String refreshToken = NetLibManager.getRefreshToken();
                    String url = BaseApiHelper.getUserUrl("/pub/v1/user_refresh?uuid=%s&refreshToken=%s");
                    // The two %s placeholders are filled with the encoded uuid and the refresh
                    // token after getUserUrl has appended the common parameters.
                    url = String.format(url, uuid, refreshToken);
                    return url;
                } else {
                    return null;
                }
            }

            @Override
            public void refreshSessionSuccess(NMWResponse nmwResponse) {
                BaseEn<JSONObject> baseEn = (BaseEn<JSONObject>) nmwResponse;
                // The refreshed user is parsed from the envelope's top-level data text.
                UserEn userEn = BaseApiHelper.convertString2Object(baseEn.data, UserEn.class);
                // The four values are saved only when both userEn and i.get() are non-null;
                // otherwise nothing is stored.
                if (null != userEn && null != i.get()) {
                    i.get().save("accessToken", userEn.getAccessToken());
                    i.get().save("tsessionid", userEn.getTsessionid());
                    i.get().save("uuid", userEn.getUuid());
                    i.get().save("refreshToken", userEn.getRefreshToken());
                }
            }
        };
        NetLibManager.getInstance().setRefreshSessionRequestUrl(refreshSessionRequestUrl);
    }
}
