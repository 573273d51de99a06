/*
 * Wraps the loading dialog layout. inflate builds the view tree from its resource and hands the
 * root to bind. bind finds the NMWLoadingProgressBar and the message text by id and keeps both
 * with the root. The progress bar is checked before the message, so when both are absent the error
 * names the progress bar. The root must be a LinearLayout, or the cast in bind fails.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.android.libview.NMWLoadingProgressBar;
import com.weltavan.niumowang.app.R;

public final class LayoutLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NMWLoadingProgressBar loadingProgressBar;

  @NonNull
  public final TextView message;

  private LayoutLoadingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull NMWLoadingProgressBar loadingProgressBar, @NonNull TextView message) {
    this.rootView = rootView;
    this.loadingProgressBar = loadingProgressBar;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the explicit addView below is the only place
    // it joins parent. parent is still used for layout params.
    View root = inflater.inflate(R.layout.layout_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingProgressBar;
      NMWLoadingProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. The cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new LayoutLoadingDialogBinding((LinearLayout) rootView, loadingProgressBar, message);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. A missing
    // message view gives text ending in id/message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
