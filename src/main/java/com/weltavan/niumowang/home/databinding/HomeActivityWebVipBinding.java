/*
 * Wraps the WebView VIP screen layout so callers get its root and its three named views as typed
 * fields instead of looking each one up by ID. Callers either call inflate, which builds the
 * layout and hands the new root to bind, or call bind on a view tree that already exists. Only
 * bind checks that the views are present and builds the object.
 */
package com.weltavan.niumowang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.home.R;

public final class HomeActivityWebVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout webViewLayout;

  @NonNull
  public final LinearLayout webVipContainer;

  @NonNull
  public final WebView webview;

  private HomeActivityWebVipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout webViewLayout, @NonNull LinearLayout webVipContainer,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.webViewLayout = webViewLayout;
    this.webVipContainer = webVipContainer;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityWebVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityWebVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false, so it never attaches the view itself. Attaching happens
    // by hand below, and a true attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.home_activity_web_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityWebVipBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so a break out of the labeled block leads
    // to an exception that names the first missing view.
    int id;
    missingId: {
      id = R.id.webViewLayout;
      LinearLayout webViewLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }

      // This view is not searched for; it is the root view itself, so this field and getRoot
      // return the same object.
      LinearLayout webVipContainer = (LinearLayout) rootView;

      id = R.id.webview;
      WebView webview = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new HomeActivityWebVipBinding((LinearLayout) rootView, webViewLayout, webVipContainer,
          webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
