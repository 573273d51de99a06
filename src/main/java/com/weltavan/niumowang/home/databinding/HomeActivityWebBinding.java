/*
 * Gives typed access to the web page layout, which holds a progress bar, a title bar and a
 * WebView. inflate creates the layout and passes it to bind, which finds each child by ID and
 * throws an exception naming the first missing one. The root appears twice: getRoot returns
 * rootView_, and the public rootView field holds the same RelativeLayout, so callers may use
 * either.
 */
package com.weltavan.niumowang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.home.R;

/**
 * 网页
 */
public final class HomeActivityWebBinding implements ViewBinding {
  /**
   * Backs getRoot; holds the same object as the public rootView field.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MFTitleView titleView;

  @NonNull
  public final WebView webview;

  private HomeActivityWebBinding(@NonNull RelativeLayout rootView_, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rootView, @NonNull MFTitleView titleView,
      @NonNull WebView webview) {
    this.rootView_ = rootView_;
    this.progress = progress;
    this.rootView = rootView;
    this.titleView = titleView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static HomeActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here lets the parent supply layout parameters without attaching;
    // attaching happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is reused as the rootView field instead of being looked up, so it has no null
      // check.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.titleView;
      MFTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root cast is passed first, as rootView_, and the local rootView_ second, as rootView,
      // so both fields hold the inflated root; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new HomeActivityWebBinding((RelativeLayout) rootView, progress, rootView_, titleView,
          webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
