// Stand-in for Aliyun one-tap login's click listener for the login page's controls (com.mobile.auth.gatewayauth).
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
