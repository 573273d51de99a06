/*
 * Screen contract for the web presenter: it exposes the WebView and takes page progress, title,
 * share-button visibility and toolbar hiding.
 */
package com.weltavan.niumowang.home.webview.vm;

import android.webkit.WebView;

import com.weltavan.android.baseapp.view.ICommonView;

public interface IWebActView extends ICommonView {
    WebView getWebView();

    void setProgressbar(int newProgress);

    void setTitle(CharSequence title);
    void supportShare(boolean supportShare);
    void hideToolbar();
}
