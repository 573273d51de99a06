/*
 * Gives typed access to the oversea web layout: its LinearLayout root, an inner LinearLayout and
 * the WebView. inflate creates the layout and passes it to bind, which looks up the two children
 * by ID and throws a NullPointerException naming the first absent one. The root is exposed both by
 * getRoot and as webOverseaContainer.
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

/**
 * 网页
 */
public final class HomeActivityWebOverseaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout webOverseaContainer;

  @NonNull
  public final LinearLayout webViewLayout;

  @NonNull
  public final WebView webview;

  private HomeActivityWebOverseaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout webOverseaContainer, @NonNull LinearLayout webViewLayout,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.webOverseaContainer = webOverseaContainer;
    this.webViewLayout = webViewLayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityWebOverseaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityWebOverseaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the parent's layout parameters; addView then attaches only if
    // asked, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.home_activity_web_oversea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityWebOverseaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root doubles as webOverseaContainer; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      LinearLayout webOverseaContainer = (LinearLayout) rootView;

      // Setting id first lets the exception after the block report this view's resource name if
      // the lookup returns null.
      id = R.id.webViewLayout;
      LinearLayout webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new HomeActivityWebOverseaBinding((LinearLayout) rootView, webOverseaContainer,
          webViewLayout, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
