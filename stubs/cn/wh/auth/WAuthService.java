// Stand-in for the WH identity-auth SDK's WAuthService (cn.wh.auth). The identity-auth app and service are not
// here, so every check ends with a failure result (not a vendor code) and no data.
package cn.wh.auth;

import android.app.Activity;

import cn.wh.auth.bean.WParams;
import cn.wh.auth.bean.WResult;

public class WAuthService {
    public static final String CODE_UNAVAILABLE = "UNAVAILABLE";
    private final Activity activity;
    private final WParams params;

    public interface AuthResultCallback {
        void onResult(WResult result);
    }

    public WAuthService(Activity activity, WParams params) {
        this.activity = activity;
        this.params = params;
    }

    public void getAuthResult(AuthResultCallback callback) {
        callback.onResult(new WResult(CODE_UNAVAILABLE, "身份认证服务不可用", null));
    }
}
