// Stand-in for Aliyun one-tap login's AbstractPnsViewDelegate (com.mobile.auth.gatewayauth.ui): sets up a layout
// the app adds to the login page once it is inflated.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
