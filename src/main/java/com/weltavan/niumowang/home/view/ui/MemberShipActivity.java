/*
 * Reuses the web screen for the membership page: init() ignores the launching intent and gives the
 * presenter a new one carrying the membership URL with sharing off.
 */
package com.weltavan.niumowang.home.view.ui;

import android.content.Intent;

import com.chenenyu.router.annotation.Route;
import com.weltavan.niumowang.app.helper.AdHelper;

@Route(value = "membership", interceptors = {"LoginRouteInterceptor","DetailRouteInterceptor"})
public class MemberShipActivity extends WebActivity {

    @Override
    public void init() {
        Intent intent  = new Intent();
        intent.putExtra("data:url", AdHelper.getMemberShipUrl());
        intent.putExtra("data:supportshare", false);
        nmwPresenter.init(intent);
    }

}
