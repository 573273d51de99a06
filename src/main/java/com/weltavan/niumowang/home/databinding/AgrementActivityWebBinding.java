/*
 * Binds the web page layout's toolbar, progress bar and WebView to typed fields, so callers need
 * no repeated view lookups. inflate builds the layout and passes it to bind, which finds each
 * required child by ID and throws if any is absent. getRoot returns the RelativeLayout that the
 * layout was inflated as.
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
public final class AgrementActivityWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MFTitleView agreementToolbar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final WebView webview;

  private AgrementActivityWebBinding(@NonNull RelativeLayout rootView,
      @NonNull MFTitleView agreementToolbar, @NonNull ProgressBar progress,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.agreementToolbar = agreementToolbar;
    this.progress = progress;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgrementActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgrementActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters while the
    // attach is left to the explicit addView below; when attachToParent is true, the parent must
    // be non-null.
    View root = inflater.inflate(R.layout.agrement_activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgrementActivityWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup, so when a lookup fails and breaks out of this block,
    // id still names the missing view for the exception message.
    missingId: {
      id = R.id.agreement_toolbar;
      MFTitleView agreementToolbar = ViewBindings.findChildViewById(rootView, id);
      if (agreementToolbar == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new AgrementActivityWebBinding((RelativeLayout) rootView, agreementToolbar, progress,
          webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
