// Stand-in for Aliyun one-tap login's activity-result listener of the login page (com.mobile.auth.gatewayauth).
package com.mobile.auth.gatewayauth;

import android.content.Intent;

public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
