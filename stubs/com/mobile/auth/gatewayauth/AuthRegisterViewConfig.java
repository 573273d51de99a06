// Stand-in for Aliyun one-tap login's AuthRegisterViewConfig (com.mobile.auth.gatewayauth): a view the app adds to
// the login page, with its click handler.
package com.mobile.auth.gatewayauth;

import android.view.View;

public class AuthRegisterViewConfig {
    private final View view;
    private final int rootViewId;
    private final CustomInterface customInterface;

    private AuthRegisterViewConfig(Builder builder) {
        view = builder.view;
        rootViewId = builder.rootViewId;
        customInterface = builder.customInterface;
    }

    public static class Builder {
        private View view;
        private int rootViewId;
        private CustomInterface customInterface;

        public Builder setView(View view) { this.view = view; return this; }
        public Builder setRootViewId(int rootViewId) { this.rootViewId = rootViewId; return this; }
        public Builder setCustomInterface(CustomInterface customInterface) { this.customInterface = customInterface; return this; }

        public AuthRegisterViewConfig build() {
            return new AuthRegisterViewConfig(this);
        }
    }
}
