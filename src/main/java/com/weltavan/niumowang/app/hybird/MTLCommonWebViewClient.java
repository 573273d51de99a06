/*
 * After each page finishes, this WebView client calls the page's getAllImageUrl script and caches
 * the image URLs it returns. When built with true, it also takes over links. A URL containing
 * "clickimg" opens the image viewer at the clicked index over the cached list. Any other URL is
 * tracked, then opened in "home_web" with sharing enabled.
 */
package com.weltavan.niumowang.app.hybird;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.chenenyu.router.Router;
import com.weltavan.android.libview.utils.ArrayUtils;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.track.NMWAppTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;

public class MTLCommonWebViewClient extends WebViewClient {

	private final boolean isShouldUrlLoading;
 
	public MTLCommonWebViewClient() {
		this(false);
	}

	public MTLCommonWebViewClient(boolean isShouldUrlOverideLoading) {
		this.isShouldUrlLoading = isShouldUrlOverideLoading;
	}


	private void getAllImages(WebView webView){

		// evaluateJavascript exists only from API 19, so older devices never collect image URLs.
		if (webView!=null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			webView.evaluateJavascript("javascript:getAllImageUrl()", new ValueCallback<String>() {
				@Override
				public void onReceiveValue(String value) {
					if(TextUtils.isEmpty(value)) return;

					//onReceiveValue返回值是json格式，这里将前后的双引号去掉
					String urls = value.substring(1,value.length()-1);
					// For a value of "a.jpg,b.jpg", stripping the quotes leaves a.jpg,b.jpg, which
					// splits into two entries.
					String[] imgurls = urls.split(",");

					if(imageUrlList == null)
						imageUrlList = new ArrayList<>();

					// Clearing first means the list holds only the most recently finished page's
					// images.
					imageUrlList.clear();
					imageUrlList.addAll(Arrays.asList(imgurls));
				}
			});
		}

	}

	private ArrayList<String> imageUrlList;

	private void toBigImageActivity(WebView view, String url) {

		// The index is the text after the first colon, so "clickimg:3" gives position 3. A missing
		// or non-numeric index throws, and the caller catches and logs it.
		String[] clickimg = url.split(":");
		String clickImg = clickimg[1];
		if (ArrayUtils.isNotEmpty(imageUrlList)) {
			Bundle bundleImgList = new Bundle();
			bundleImgList.putInt("selet", 2);
			bundleImgList.putInt("position", Integer.valueOf(clickImg));
			bundleImgList.putBoolean("isLocal",true);
			bundleImgList.putStringArrayList("imageList", imageUrlList);

			Router.build("app_view_image").with(bundleImgList).go(view.getContext());
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		getAllImages(view);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning false lets the WebView load every URL itself.
		if (!isShouldUrlLoading) {
			return false;
		}

		if (url.contains("clickimg")) {
			try {
				toBigImageActivity(view, url);
			} catch (Exception e) {
				LogUtils.e("Exception", e.getMessage());
			}
		}else {
			NMWAppTrackHelper.trackShowDetailSiteLink(view.getContext(), url);

			Router.build("home_web")
					.with("data:url",url)
					.with("data:supportshare",  Boolean.TRUE)
					.go(view.getContext());
		}

		// This is always true here, telling the WebView not to load a URL the router has already
		// handled.
		return isShouldUrlLoading;
	}

}
