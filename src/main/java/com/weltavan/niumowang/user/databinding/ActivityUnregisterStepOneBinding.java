/*
 * Binds the first unregister step layout, whose views include a WebView, a title bar, a confirm
 * text view and a clickable-looking agree row. inflate creates the tree and hands it to bind. bind
 * resolves five children in field order, and a missing one stops it with an error naming that ID.
 * On success, the private constructor stores the root and the five views in final fields that
 * callers read directly.
 */
package com.weltavan.niumowang.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.user.R;

public final class ActivityUnregisterStepOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAgreeLicense;

  @NonNull
  public final LinearLayout llAgreeLicense;

  @NonNull
  public final MFTitleView titleBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final WebView webView;

  private ActivityUnregisterStepOneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAgreeLicense, @NonNull LinearLayout llAgreeLicense,
      @NonNull MFTitleView titleBar, @NonNull TextView tvConfirm, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivAgreeLicense = ivAgreeLicense;
    this.llAgreeLicense = llAgreeLicense;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnregisterStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout params are taken from a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnregisterStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching stays false, so the tree is never added
    // twice when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_unregister_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnregisterStepOneBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order ivAgreeLicense, llAgreeLicense, titleBar, tvConfirm, webView.
    // Because id is overwritten before each lookup, only the first absent view appears in the
    // error.
    missingId: {
      id = R.id.ivAgreeLicense;
      ImageView ivAgreeLicense = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreeLicense == null) {
        break missingId;
      }

      id = R.id.llAgreeLicense;
      LinearLayout llAgreeLicense = ViewBindings.findChildViewById(rootView, id);
      if (llAgreeLicense == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The lookup returns whatever type the variable asks for. A view with this ID that is not an
      // MFTitleView throws ClassCastException rather than the missing-view error.
      MFTitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.webView;
      // The WebView is found like any other child. Nothing here loads content into it.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which keeps the constructor's
      // @NonNull fields true.
      return new ActivityUnregisterStepOneBinding((LinearLayout) rootView, ivAgreeLicense,
          llAgreeLicense, titleBar, tvConfirm, webView);
    }
    // If only webView were absent, id would hold R.id.webView at this point, and the message would
    // end in id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
