/*
 * Operations the seat VR presenter calls on its screen: the WebView it drives, visibility, title
 * and the WebGL support result.
 */
package com.weltavan.niumowang.show.selectseatvr.vm;

import com.weltavan.android.baseapp.view.ICommonView;
import com.tencent.smtt.sdk.WebView;

public interface IShowSeatVrView extends ICommonView {
    WebView getWebView();

    void showWebView();

    void vrNotSupport();

    void vrSupport();

    void setTitle(String title);

    void showScenePicture(String imageUrl);

    void setTitleVisible(boolean flag);
}
