/*
 * Binds a LinearLayout-rooted screen to typed fields: a title bar, a web view with its progress
 * bar, and a save button inside a frame. Both inflate overloads end in bind, and bind can also
 * take a root that was inflated elsewhere. bind looks up each required child and throws with the
 * missing view's resource name if any lookup returns null.
 */
package com.weltavan.niumowang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.home.R;

public final class HomeActivityWebPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final FrameLayout saveLayout;

  @NonNull
  public final MFTitleView titleView;

  @NonNull
  public final ProgressBar webProgress;

  @NonNull
  public final WebView webview;

  private HomeActivityWebPdfBinding(@NonNull LinearLayout rootView, @NonNull TextView saveBtn,
      @NonNull FrameLayout saveLayout, @NonNull MFTitleView titleView,
      @NonNull ProgressBar webProgress, @NonNull WebView webview) {
    this.rootView = rootView;
    this.saveBtn = saveBtn;
    this.saveLayout = saveLayout;
    this.titleView = titleView;
    this.webProgress = webProgress;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityWebPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityWebPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build layout params
    // from it. The add is done by hand because attaching during inflation would return the parent,
    // not the new root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.home_activity_web_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityWebPdfBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before searching. A break therefore leaves id on the first view not
    // found: if saveBtn exists but saveLayout is missing, the message names saveLayout and later
    // views are never checked.
    missingId: {
      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.saveLayout;
      FrameLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      MFTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.webProgress;
      ProgressBar webProgress = ViewBindings.findChildViewById(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new HomeActivityWebPdfBinding((LinearLayout) rootView, saveBtn, saveLayout, titleView,
          webProgress, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
