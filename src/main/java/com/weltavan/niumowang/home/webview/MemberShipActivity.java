/*
 * Opens the membership web page behind the login route interceptor by reusing the web screen and
 * handing its presenter a fresh intent that carries that page's address, with sharing turned off.
 */
package com.weltavan.niumowang.home.webview;

import android.content.Intent;

import com.chenenyu.router.annotation.Route;
import com.weltavan.module.network.HtmlV2Url;

@Route(value = "membership",interceptors = "LoginRouteInterceptor")
public class MemberShipActivity extends WebActivity {

    @Override
    public void init() {
        Intent intent = new Intent();
        intent.putExtra("data:url", HtmlV2Url.INSTANCE.getMemberShipUrl());
        intent.putExtra("data:supportshare",false);
        nmwPresenter.init(intent);
    }
}
